/*
 * Deletes stale cached ad resources on a background thread, at most once per interval measured
 * from the store's saved last-clean time. It walks the store's top-level directories with numeric
 * names and removes files older than the ad box's cacheDays. Then it saves the current time as the
 * new last-clean mark.
 */
package app.ads;

import android.os.AsyncTask;
import com.quabevik.main.QuabevikBannerAd;
import app.download.AdFileStore;
import app.download.AppUtil;
import java.io.File;

public final class CacheCleanTask extends AsyncTask {
   public QuabevikBannerAd ad;

   public CacheCleanTask(QuabevikBannerAd ad) {
      this.ad = ad;
   }

   public final String cleanExpiredCache() {
      try {
         String lastClean = AdFileStore.getInstance().readString("sysdata", "delrescachelast");
         // Cleans at most once a week.
         if(lastClean != null && lastClean.length() > 0 && System.currentTimeMillis() - AppUtil.parseLongSafe(lastClean) < 604800000L) {
            return "";
         }

         File[] dirs = AdFileStore.getInstance().getDir().listFiles();
         int dirCount = dirs.length;

         for(int i = 0; i < dirCount; ++i) {
            File dir = dirs[i];
            if(dir.isDirectory()) {
               String name = dir.getName();
               // Only directories with numeric names are scanned. serverlog and other named
               // folders are left alone.
               if(!name.equals("serverlog") && AppUtil.isNumeric(name)) {
                  File[] files = dir.listFiles();
                  if(files != null) {
                     int fileCount = files.length;

                     for(int j = 0; j < fileCount; ++j) {
                        File file = files[j];
                        name = file.getName();
                        // Files starting with solutionlog_ and files ending in .json are kept
                        // whatever their age. Example: with cacheDays 3, a file last modified 4
                        // days ago is deleted and one modified 2 days ago stays.
                        if(!name.startsWith("solutionlog_") && !name.endsWith(".json") && System.currentTimeMillis() - file.lastModified() > this.ad.adBox.cacheDays * 86400000) {
                           AdFileStore.getInstance().deleteFile(file);
                        }
                     }
                  }
               }
            }
         }

         // The mark is written only after a full pass. An exception skips it, so the next run
         // scans again.
         AdFileStore.getInstance().saveString("sysdata", "delrescachelast", "" + System.currentTimeMillis());
      } catch (Exception e) {
      }

      return null;
   }

   protected final Object doInBackground(Object[] params) {
      return this.cleanExpiredCache();
   }
}
