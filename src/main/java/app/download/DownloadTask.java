/*
 * Runnable for one download: it fetches url into basePath/relativePath with ViewUtils.downloadFile
 * and unpacks type-3 archives. It then sends each registered Handler a message: what 1 with obj =
 * url when the result is 0, otherwise what 2. The handlers set can grow after construction when
 * DownloadQueue merges a duplicate request into this task. A URL that does not start with "http"
 * does nothing and notifies no one.
 */
package app.download;

import android.os.Handler;
import android.os.Message;

import app.ui.ViewUtils;

import java.io.File;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DownloadTask implements Runnable {
   public String fileName;
   public Set handlers = new HashSet();
   public String name;
   public String relativePath;
   public int type;
   public String url;

   public DownloadTask(int type, String url, String relativePath, String name, Handler handler) {
      this.url = url;
      this.type = type;
      this.name = name;
      this.relativePath = relativePath;
      this.handlers.add(handler);
   }

   public final String getUrl() {
      return this.url;
   }

   @Override
   public final void run() {
      try {
         String fileName;
         if(this.url.startsWith("http")) {
            // Type 3 saves under the URL's base name and is then unzipped into name; other types
            // save directly as name.
            if(this.type == 3) {
               fileName = AdFileStore.baseName(this.url);
            } else {
               fileName = this.name;
            }

            this.fileName = fileName;
            String path = AdFileStore.getInstance().getBasePath() + File.separator + this.relativePath;
            int result = ViewUtils.downloadFile(this.url, path, this.fileName, this.handlers);
            if(result == 0 && this.type == 3) {
               // The unpack result does not change the messages below; only the download result
               // decides what.
               AdFileStore.getInstance().unzipAndRename(this.relativePath, this.fileName, this.name);
            }

            for(Iterator iterator = this.handlers.iterator(); iterator.hasNext();) {
               Handler handler = (Handler)iterator.next();
               // A null Handler passed to the constructor sits in the set and is skipped here.
               if(handler != null) {
                  Message message = handler.obtainMessage();
                  if(result == 0) {
                     message.obj = this.url;
                     message.what = 1;
                     PrintStream out = System.out;
                     out.println(this.url + " executed OK!");
                  } else {
                     message.what = 2;
                     System.out.println(this.url + " executed fail!");
                  }
                  message.sendToTarget();
               }
            }

            return;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
