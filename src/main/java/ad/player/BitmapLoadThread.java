package ad.player;

import android.graphics.Bitmap;
import android.os.Message;

import app.download.AdFileStore;
import app.download.BitmapCache;
import com.xxx.ads.RemoteImageView;

/**
   * Background thread for loading Bitmap asynchronously.
   * First checks the cache, then downloads with retry logic.
   * Retries up to 3 times (retryCount counter) if the download returns no bitmap.
   */
public final class BitmapLoadThread extends Thread {
    
    public RemoteImageView imageView;
    
    public String url;
    
    public String fileName;
    
    public BitmapLoadThread(RemoteImageView imageView, String url, String fileName) {
        this.imageView = imageView;
        this.url = url;
        this.fileName = fileName;
    }

    /**
     * A cached bitmap is posted straight away and skips downloading.
     */
    public final void run() {
        // Check cache first
        Bitmap cachedBitmap = BitmapCache.getInstance().getBitmap(RemoteImageView.getUrl(this.imageView), this.url, true);
        if (cachedBitmap != null) {
          Message message = new Message();
          message.obj = cachedBitmap;
          this.imageView.handler.sendMessage(message);
          return;
        }
        
        // Download with retry logic (up to 3 attempts)
        this.imageView.retryCount = 3;
        while (this.imageView.retryCount > 0) {
            try {
                Bitmap bitmap = RemoteImageView.fetchBitmap(this.imageView, this.fileName);
                if (bitmap != null) {
                    // Download successful
                    this.imageView.retryCount = 0;
                    // Cache the downloaded bitmap
                    BitmapCache.getInstance().putBitmap(RemoteImageView.getUrl(this.imageView), this.url, true, bitmap);
                    Message message2 = new Message();
                    message2.obj = bitmap;
                    this.imageView.handler.sendMessage(message2);
                    
                    // Save to file system based on format
                    String fileExt = this.fileName.substring(this.fileName.lastIndexOf("."));
                    if (".PNG".equalsIgnoreCase(fileExt)) {
                        AdFileStore.getInstance().saveBitmapWithFormat(RemoteImageView.getUrl(this.imageView), this.url, bitmap, Bitmap.CompressFormat.PNG);
                    } else {
                        AdFileStore.getInstance().saveBitmap(RemoteImageView.getUrl(this.imageView), this.url, bitmap);
                    }
                } else {
                    // Download failed, decrement retry counter and wait
                    this.imageView.retryCount--;
                    // The wait between attempts is 30 000 ms.
                    Thread.sleep(30000L);
                }
            } catch (Exception e) {
              // Ignore download/cache exceptions
            }
        }
    }
}
