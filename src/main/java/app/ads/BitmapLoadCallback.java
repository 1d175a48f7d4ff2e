/*
 * Forwards the stored AdConstants value to the ad's load-over callback once a bitmap arrives. The
 * callback is read at that moment, so one set after loading began still receives it. When it is
 * null, nothing happens.
 */
package app.ads;

import android.graphics.Bitmap;
import com.quabevik.main.QuabevikBannerAd;
import model.AdConstants;
import ad.player.BitmapCallback;

public final class BitmapLoadCallback implements BitmapCallback {
   public QuabevikBannerAd ad;
   public AdConstants callback;

   public BitmapLoadCallback(QuabevikBannerAd ad, AdConstants callback) {
      this.ad = ad;
      this.callback = callback;
   }

   public final void onBitmapLoaded(Bitmap bitmap) {
      if(this.ad.loadOverCallback != null) {
         this.ad.loadOverCallback.onLoadOver(this.callback);
      }

   }
}
