package app.ads;

import android.os.Handler;
import android.os.Message;

import app.download.QuabevikLogger;
import com.quabevik.main.QuabevikBannerAd;

// Handler that releases the banner.
// Calls banner.destroy() on the banner the handler was created with.
public final class BannerReleaseHandler extends Handler {

    public QuabevikBannerAd banner;

    public BannerReleaseHandler(QuabevikBannerAd banner) {
        this.banner = banner;
    }

    /**
     * Every message releases the banner, whatever its what value, and logs the time in
     * milliseconds.
     */
    @Override
    public void handleMessage(Message msg) {
        banner.destroy();
        QuabevikLogger.logError("release", "" + System.currentTimeMillis());
    }
}
