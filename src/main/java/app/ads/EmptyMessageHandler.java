/*
 * Handler that ignores the banner given to its constructor and leaves every message to the default
 * Handler handling.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import com.quabevik.main.QuabevikBannerAd;

// No-op handler subclass of android.os.Handler.
public final class EmptyMessageHandler extends Handler {

    public EmptyMessageHandler(QuabevikBannerAd banner) {
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
