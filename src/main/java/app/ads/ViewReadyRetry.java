/*
 * Waits for the banner's current view and then adds a close button with the stored layout params.
 * It checks once and then up to three more times, each 100 ms after the last. If the view is still
 * missing after the third retry, it stops without adding the button.
 */
package app.ads;

import android.widget.FrameLayout;
import com.quabevik.main.QuabevikBannerAd;
import com.xxx.ads.BannerView;

public final class ViewReadyRetry implements Runnable {
   public QuabevikBannerAd ad;
   public int retries = 0;
   public FrameLayout.LayoutParams params;

   public ViewReadyRetry(QuabevikBannerAd ad, FrameLayout.LayoutParams params) {
      this.ad = ad;
      this.params = params;
   }

   public final void run() {
      if(this.retries >= 3) {
         return;
      } else {
         // The cast assumes any non-null current view is a BannerView.
         BannerView view = (BannerView)this.ad.getCurrentView();
         if(view == null) {
            this.ad.postDelayed(this, 100L);
            ++this.retries;
         } else {
            QuabevikBannerAd.addCloseButton(this.ad, view, this.params);
         }
      }
   }
}
