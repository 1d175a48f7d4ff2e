/*
 * Removes a retired banner from the rotator's view. BannerSwitchHandler posts it so the removal
 * happens after the current switch message finishes.
 */
package app.ads;

import com.xxx.ads.BannerView;

// remove old banner
public final class RemoveViewTask implements Runnable {
    public BannerView view;
    public BannerSwitchHandler switcher;
    
    public RemoveViewTask(BannerSwitchHandler switcher, BannerView view) {
        this.switcher = switcher;
        this.view = view;
    }

    @Override
    public void run() {
        this.switcher.rotator.adView.removeView(this.view);
    }
}
