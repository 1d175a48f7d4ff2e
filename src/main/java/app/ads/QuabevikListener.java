/*
 * Callbacks a banner reports to its host: loaded, shown, clicked, failed, closed, and error with a
 * code. onAdClick's result decides whether BannerClickListener lets a URL match.
 */
package app.ads;

import com.quabevik.main.QuabevikBannerAd;

public interface QuabevikListener {
   void onAdLoaded(QuabevikBannerAd ad);

   void onAdShown(QuabevikBannerAd ad);

   boolean onAdClick(String url);

   void onAdFailed(QuabevikBannerAd ad);

   void onAdClosed();

   void onAdError(QuabevikBannerAd ad, int code);
}
