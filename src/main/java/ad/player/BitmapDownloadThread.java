/*
 * Downloads the bytes at a URL on a background thread and stores them through AdFileStore under
 * the GifView's URL and the cache key. It then posts the bytes as an in-memory InputStream to the
 * given Handler, which reads message.obj on its own thread. The GifView's public status field also
 * controls the loop: it is set to 3 before the download and to 0 after a successful pass, so the
 * body runs once unless another thread changes status. An exception before the send prints its
 * stack trace and ends the thread with no message posted.
 */
package ad.player;

import android.os.Handler;
import android.os.Message;

import app.download.AdFileStore;
import app.download.AppUtil;
import com.xxx.ads.GifView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
   * Background thread for downloading an image as an InputStream asynchronously.
   */
public final class BitmapDownloadThread extends Thread {
    public GifView imageView;
    
    public String url;
    
    public String cacheKey;
    
    public Handler handler;
    
    public BitmapDownloadThread(GifView imageView, String url, String key, Handler handler) {
        this.imageView = imageView;
        this.url = url;
        this.cacheKey = key;
        this.handler = handler;
    }

    public final void run() {
        try {
            this.imageView.status = 3;
            while (this.imageView.status > 0) {
                URL url = new URL(this.url);
                InputStream stream = url.openStream();
                // Read stream into byte array for caching
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Reads in 4096-byte chunks. read returns -1 only at end of stream, and a short
                // read copies just the bytes it returned.
                byte[] bytes = new byte[4096];
                while (true) {
                    int read = stream.read(bytes);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(bytes, 0, read);
                }
                byte[] bitmapBytes = byteArrayOutputStream.toByteArray();
                // Wrapping the buffered bytes gives the receiver a stream that needs no network
                // access.
                InputStream bitmapStream = new ByteArrayInputStream(bitmapBytes);
                AppUtil.logMessage(imageView.status+" request bitmap="+bitmapStream);
                // Cache the raw bytes for future use
                if (bitmapBytes != null) {
                    AdFileStore.getInstance().saveBytes(GifView.getUrl(this.imageView), 
                            this.cacheKey, bitmapBytes);
                }
                // Clearing status ends the outer loop after this single pass.
                this.imageView.status = 0;
                Message message = new Message();
                message.obj = bitmapStream;
                this.handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
