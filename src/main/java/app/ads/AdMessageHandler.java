package app.ads;

import android.os.Handler;
import android.os.Message;

import com.quabevik.main.QuabevikBannerAd;

// Handler for banner display updates.
// On what==0, shows the close button on the banner.
public final class AdMessageHandler extends Handler {

    public QuabevikBannerAd banner;

    public AdMessageHandler(QuabevikBannerAd banner) {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // Only what==0 acts, and failures while showing the close button are swallowed.
            if (msg.what == 0) {
                QuabevikBannerAd.showCloseButton(banner);
            }
        } catch (Exception e) {
            // errors are ignored
        }
    }
}
