/*
 * Posts a log to the ad box's log URL on a background thread. Type 1 reads the persisted serverlog
 * entry from the store and deletes it after a response containing OK. Other types send the first
 * string argument. Any exception makes the result an empty string.
 */
package app.ads;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import com.quabevik.main.QuabevikBannerAd;
import app.download.AdFileStore;
import app.ui.ViewUtils;

public final class LogUploadTask extends AsyncTask {
   public QuabevikBannerAd ad;
   public int type;

   public LogUploadTask(QuabevikBannerAd ad, int type) {
      this.ad = ad;
      this.type = type;
   }

   public final String uploadLog(String... logs) {
      String log;
      try {
         if(this.type == 1) {
            log = AdFileStore.getInstance().readString("serverlog", "log");
         } else {
            log = logs[0];
         }

         log = log.trim();
         if(log == null || log.length() <= 0) {
            return "";
         }

         // Without a configured log URL nothing is sent.
         if(TextUtils.isEmpty(this.ad.adBox.logUrl)) {
            return "";
         }

         // The banner's common parameters are appended to the URL as a query string, and the log
         // text is posted as the form body.
         String url = this.ad.adBox.logUrl + ViewUtils.buildQueryString(QuabevikBannerAd.getCommonParams(this.ad));
         // loadCount is a static counter shared by all banners. It is bumped before the post,
         // whether or not the post succeeds.
         QuabevikBannerAd.loadCount = 1 + QuabevikBannerAd.loadCount;
         Log.i("SendLogToServer", "success");
         log = ViewUtils.postForm(url, log);
         return log;
      } catch (Exception e) {
         return "";
      }
   }

   protected final Object doInBackground(Object[] params) {
      return this.uploadLog((String[])params);
   }

   protected final void onPostExecute(Object result) {
      String response = (String)result;

      try {
         // Only type 1 clears the stored log, so a log passed as an argument leaves the store
         // untouched.
         if(response.contains("OK") && 1 == this.type && AdFileStore.getInstance() != null) {
            AdFileStore.getInstance().removeFile("serverlog", "log");
         }
      } catch (Exception e) {
         ;
      }

   }
}
