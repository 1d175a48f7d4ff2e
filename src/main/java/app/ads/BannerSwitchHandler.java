/*
 * Performs a banner switch on the handler's thread after HideViewTask has built the incoming view.
 * msg.obj is the outgoing view and the rotator's currentView holds the incoming one. The handler
 * retires the oldest child once three are attached and animates to the next child when nextAd is
 * set. It then reports the switch and shows ads according to their page state.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;

import app.ui.ViewUtils;
import com.quabevik.main.QuabevikBannerAd;
import com.xxx.ads.BannerView;

// banner switch handler
public final class BannerSwitchHandler extends Handler {
    public final BannerRotator rotator;

    public BannerSwitchHandler(BannerRotator rotator) {
        this.rotator = rotator;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            BannerView view = (BannerView) msg.obj;
            // With three or more children, the first is marked free (defaultIndex -1) so
            // createAdView can reuse it. Its removal is posted so that it runs after this message.
            if (this.rotator.adView.getChildCount() >= 3) {
                BannerView child = (BannerView) this.rotator.adView.getChildAt(0);
                child.defaultIndex = -1;
                if (child.hasInteractive) {
                    child.findInnerView().onRelease();
                }
                post(new RemoveViewTask(this, child));
            }
            if (BannerRotator.getNextAd(this.rotator) != null) {
                int direction = view.getAdModel().getDirection();
                float pivotX = view.getAdModel().getWidth() / 2;
                float pivotY = view.getAdModel().getHeight() / 2;
                int slideDistance = view.getAdModel().getSlideDistance();
                Animation anim = ViewUtils.createEntryAnimation(slideDistance, direction, pivotX, pivotY);
                this.rotator.adView.setInAnimation(anim);
                // The out animation mirrors the in animation by negating the slide distance.
                Animation outAnim = ViewUtils.createEntryAnimation(-slideDistance, direction, pivotX, pivotY);
                this.rotator.adView.setOutAnimation(outAnim);
                this.rotator.adView.showNext();
            }
            // The switch is reported with the outgoing view's ad first and the incoming ad, or
            // null, second.
            QuabevikBannerAd.switchAd(this.rotator.adView, view.getAdModel(), BannerRotator.getCurrentView(this.rotator) == null ? null : BannerRotator.getCurrentView(this.rotator).getAdModel());
            if (view.getAdModel().getPageState() == 1) {
                this.rotator.adView.showAd(view.getAdModel());
            }
            // An incoming page-state-0 ad is shown. Without an incoming view, the outgoing ad is
            // shown instead if its state is 0.
            if (BannerRotator.getCurrentView(this.rotator) != null) {
                if (BannerRotator.getCurrentView(this.rotator).getAdModel().getPageState() == 0) {
                    this.rotator.adView.showAd(BannerRotator.getCurrentView(this.rotator).getAdModel());
                }
            } else if (view.getAdModel().getPageState() == 0) {
                this.rotator.adView.showAd(view.getAdModel());
            }
            QuabevikBannerAd.applyTestInfo(this.rotator.adView, this.rotator.adSource);
        } catch (Exception e) {
        }
    }
}
