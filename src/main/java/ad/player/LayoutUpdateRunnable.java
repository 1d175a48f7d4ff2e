package ad.player;

import com.quabevik.main.QuabevikBannerAd;
import com.xxx.ads.BannerView;

/**
   * Runnable that swaps the banner views, restores the container height
   * and updates the button size.
   */
public final class LayoutUpdateRunnable implements Runnable {
    public ExpandClickListener controller;
    
    public LayoutUpdateRunnable(ExpandClickListener expandClickListener) {
        this.controller = expandClickListener;
    }
    
    public final void run() {
        // Swap the top and bottom views of the container
        BannerView.swapViews(this.controller.container, BannerView.getTopView(this.controller.container), 
                BannerView.getBottomView(this.controller.container), this.controller.button);
        // Restore the saved container height
        ((QuabevikBannerAd)this.controller.container.getParent()).getLayoutParams().height = ExpandClickListener.getSavedHeight(this.controller);
        // Update the button size from the ad item
        this.controller.button.updateSize(BannerView.getAdItem(this.controller.container).width, BannerView.getAdItem(this.controller.container).height);
        // Runs last, so expansion is enabled only after the swap and resize are done.
        ExpandClickListener.enableExpanded(this.controller, true);
    }
}
