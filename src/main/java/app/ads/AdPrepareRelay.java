/*
 * Passes AdStateListener calls on to the inner view of the BannerView the banner is showing.
 * isValid() has to run first. It finds the displayed view, which is child 0 in landscape. Only
 * when that view has hasInteractive does it store the view's inner listener in delegate and set
 * ready. Until a call succeeds, onCancel() and onRelease() do nothing.
 */
package app.ads;

import android.view.View;

import com.quabevik.main.QuabevikBannerAd;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.xxx.ads.RemoteImageView;
import com.xxx.ads.AdVideoView;
import com.xxx.ads.BannerView;

// AdStateListener that relays to the listener of the banner's current ad view.
// onRelease() also cancels and hides the first video view, making hidden image buttons
// before it visible again.
public final class AdPrepareRelay implements AdStateListener {

    public QuabevikBannerAd banner;
    public boolean ready;
    public AdStateListener delegate;

    public AdPrepareRelay(QuabevikBannerAd banner) {
        this.banner = banner;
        this.ready = false;
    }

    @Override
    public void onCancel() {
        if (delegate != null) delegate.onCancel();
    }

    @Override
    public boolean isValid() {
        // ready is reset on each call, so a missing view or failed cast returns false, while
        // delegate keeps whatever an earlier successful call stored.
        ready = false;
        try {
            BannerView adView = (BannerView) (QuabevikBannerAd.isLandscape(banner)
                    ? banner.getChildAt(0) : banner.getCurrentView());
            if (adView != null && adView.hasInteractive) {
                delegate = adView.findInnerView();
                ready = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ready;
    }

    @Override
    public void onRelease() {
        if (delegate != null) {
            delegate.onRelease();
            BannerView adView = (BannerView) banner.getCurrentView();
            if (adView != null) {
                // Children are scanned in order: invisible RemoteImageViews before the first
                // AdVideoView are made visible, then that video view is cancelled and hidden and
                // the scan stops, leaving later children untouched.
                for (int i = 0; i < adView.getChildCount(); i++) {
                    View child = adView.getChildAt(i);
                    if (child instanceof AdVideoView) {
                        ((AdVideoView) child).onCancel();
                        child.setVisibility(View.INVISIBLE);
                        VdsAgent.onSetViewVisibility(child, View.INVISIBLE);
                        return;
                    } else if (child instanceof RemoteImageView) {
                        if (child.getVisibility() == View.INVISIBLE) {
                            child.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(child, View.VISIBLE);
                        }
                    }
                }
            }
        }
    }
}
