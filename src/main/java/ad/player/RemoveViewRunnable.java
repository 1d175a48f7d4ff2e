package ad.player;

import com.xxx.ads.BannerView;

/**
   * Runnable that removes the bottom view from the banner.
   */
public final class RemoveViewRunnable implements Runnable {
  public BannerView container;
  
  public RemoveViewRunnable(BannerView banner) {
    this.container = banner;
  }
  
  /**
   * Removes whatever view is at the bottom when this runs, not when it was posted.
   */
  public final void run() {
    this.container.removeView(BannerView.getBottomView(this.container));
  }
}
