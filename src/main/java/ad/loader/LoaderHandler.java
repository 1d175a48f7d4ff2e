package ad.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import model.AdConstants;

/**
 * Hands the loader thread's result (the parsed layout, or null) to the listener on the main thread.
 */
public final class LoaderHandler extends Handler {
    public AdLayoutLoader loader;

    public LoaderHandler(AdLayoutLoader loader) {
        super(Looper.getMainLooper());
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message message) {
        if (loader.listener != null) {
            loader.listener.onAdReceived((AdConstants) message.obj);
        }
    }
}
