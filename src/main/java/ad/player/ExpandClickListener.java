/*
 * Expands only when the banner has an ActionAd item, expansion is still allowed and the banner's
 * parent is a QuabevikBannerAd; in every other case the click goes on to the banner's own handler.
 * Before the animation starts it stores the height to go back to. It then posts a
 * LayoutUpdateRunnable for the end of the animation. The animation listener and the posted
 * runnable both get this listener, and the static accessors let outside code read the saved height
 * and reset the flag.
 */
package ad.player;

import android.view.View;
import android.view.ViewGroup;

import com.quabevik.main.QuabevikBannerAd;
import com.xxx.ads.BannerView;
import com.xxx.ads.RemoteImageView;

import model.ActionAd;

import tracking.ClickTracker;

/**
 * A click on an animated slice grows the banner to the slice's size over its duration, then swaps
 * the banner's top and bottom views and gives the banner back its height.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public BannerView container;
    public RemoteImageView button;
    public int savedHeight;
    /**
     * Cleared by the first expanding click, so clicks during the animation fall through to the
     * banner; after that, only enableExpanded sets it again.
     */
    public boolean expandEnabled = true;

    public ExpandClickListener(BannerView container, RemoteImageView button) {
        this.container = container;
        this.button = button;
    }

    public static int getSavedHeight(ExpandClickListener listener) {
        return listener.savedHeight;
    }

    public static boolean enableExpanded(ExpandClickListener listener, boolean enabled) {
        listener.expandEnabled = enabled;
        return enabled;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackViewClick(view);
        ActionAd item = BannerView.getAdItem(container);
        if (item == null || !expandEnabled || !(container.getParent() instanceof QuabevikBannerAd)) {
            container.onClick(view);
            return;
        }
        expandEnabled = false;
        ViewGroup.LayoutParams params = ((QuabevikBannerAd) container.getParent()).getLayoutParams();
        // With no layout params, the banner's measured height is used instead. A params height can
        // also be -1 or -2 (match or wrap parent) rather than pixels.
        savedHeight = params != null ? params.height : container.getHeight();
        BannerView.animateSize(container, item.width, item.height, item.duration, item.repeat, new AnimationStateListener(this));
        // postDelayed takes milliseconds: a duration of 500 runs the layout update half a second
        // after the click, when the size animation should be done.
        container.postDelayed(new LayoutUpdateRunnable(this), item.duration);
    }
}
