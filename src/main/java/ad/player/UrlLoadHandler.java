package ad.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xxx.ads.AdWebView;

import tracking.ClickTracker;

/**
 * Loads a resolved URL (message obj) in the web view on the main thread.
 */
public final class UrlLoadHandler extends Handler {
    public AdWebView view;

    public UrlLoadHandler(AdWebView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.obj instanceof String) {
            ClickTracker.onLoadUrl(view, (String) message.obj);
        }
    }
}
