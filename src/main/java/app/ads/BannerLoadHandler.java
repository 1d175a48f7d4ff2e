/*
 * Shows the first banner when none is on screen. BannerRotator.run posts the chosen AdModel here,
 * and the rotator builds its view. The switch is reported with no previous ad when selectedCount
 * is above 1 or the layer type isn't 1, and page-state-0 ads are shown at once.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import model.AdModel;
import com.quabevik.main.QuabevikBannerAd;

// banner pre-load handler
public final class BannerLoadHandler extends Handler {
    public BannerRotator rotator;

    public BannerLoadHandler(BannerRotator rotator) {
        this.rotator = rotator;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            AdModel ad = (AdModel) msg.obj;
            BannerRotator.createViewFor(this.rotator, ad);
            // V is called only when selectedCount exceeds 1 or the layer type is not 1.
            if (this.rotator.adView.selectedCount > 1 || ad.getLayer().getLayerType() != 1) {
                QuabevikBannerAd.switchAd(this.rotator.adView, ad, null);
            }
            if (ad.getPageState() == 0) {
                this.rotator.adView.bannerShown = true;
                this.rotator.adView.showAd(ad);
            }
            QuabevikBannerAd.applyTestInfo(this.rotator.adView, this.rotator.adSource);
        } catch (Exception e) {
            // A failure such as a non-AdModel obj is only printed, so the rotator thread keeps
            // going.
            e.printStackTrace();
        }
    }
}
