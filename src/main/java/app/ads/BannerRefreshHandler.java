/*
 * Re-runs the banner's ad-box handling on every message, whatever its code, using the ad's adBox
 * as it is when the message arrives.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;
import com.quabevik.main.QuabevikBannerAd;

public final class BannerRefreshHandler extends Handler {
   public QuabevikBannerAd ad;

   public BannerRefreshHandler(QuabevikBannerAd ad) {
      this.ad = ad;
   }

   public final void handleMessage(Message msg) {
      QuabevikBannerAd.handleAdBox(this.ad, this.ad.adBox);
   }
}
