package app.ads;

import android.view.View;

import com.quabevik.main.QuabevikBannerAd;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import tracking.ClickTracker;

// OnClickListener for the banner's close image and video view.
// A click on either is passed to QuabevikBannerAd.performClose().
public final class BannerClickListener2 implements View.OnClickListener {

    public QuabevikBannerAd banner;

    public BannerClickListener2(QuabevikBannerAd banner) {
        this.banner = banner;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Tracking runs before the check, so every click is recorded. Clicks on other views go no
        // further.
        ClickTracker.trackClick(v);
        VdsAgent.onClick(this, v);
        if (v == banner.closeImageView || v == QuabevikBannerAd.getVideoView(banner)) {
            QuabevikBannerAd.performClose(banner, v);
        }
    }
}
