package ad.player;

import android.os.Handler;
import android.os.Message;

import com.xxx.ads.GifView;

import java.io.InputStream;

/**
   * Handler for images loaded as InputStream.
   * Passes stream directly to GifView for decoding.
   */
public final class StreamDecodeHandler extends Handler {
    public GifView imageView;
    
    public StreamDecodeHandler(GifView imageView) {
        this.imageView = imageView;
    }
    
    public final void handleMessage(Message message) {
        // Message contains raw InputStream
        InputStream illustration_stream = (InputStream) message.obj;
        // Pass stream to GifView for decoding
        GifView.onStreamLoaded(this.imageView, illustration_stream);
        // Trigger redraw
        this.imageView.invalidate();
    }
}
