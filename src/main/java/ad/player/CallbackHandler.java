package ad.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xxx.ads.TextAdView;

/**
 * Tells the text view's owner on the main thread that the view is ready.
 */
public final class CallbackHandler extends Handler {
    public TextAdView view;

    public CallbackHandler(TextAdView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        HostCallback callback = TextAdView.getOwnerListener(view);
        if (callback != null) {
            callback.onHostReady(view);
        }
    }
}
