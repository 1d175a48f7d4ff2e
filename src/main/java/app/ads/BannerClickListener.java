/*
 * Filters URLs for a banner ad. Allow-list matching logs the URL and lets the banner's ad listener
 * decide. Block-list matching always answers false.
 */
package app.ads;

import com.quabevik.main.QuabevikBannerAd;
import app.download.QuabevikLogger;
import ad.player.UrlFilter;

public final class BannerClickListener implements UrlFilter {
   public QuabevikBannerAd ad;

   public BannerClickListener(QuabevikBannerAd ad) {
      this.ad = ad;
   }

   public final boolean matchesAllowList(String url) {
      StringBuilder message = (new StringBuilder()).append(QuabevikBannerAd.getAdListener(this.ad)).append("  ");
      QuabevikLogger.logError("onclic", message.append(url).toString());
      // With no registered listener no URL matches. Otherwise the listener's onAdClick result is
      // returned as is.
      return QuabevikBannerAd.getAdListener(this.ad) != null?QuabevikBannerAd.getAdListener(this.ad).onAdClick(url):false;
   }

   public final boolean matchesBlockList(String url) {
      QuabevikBannerAd.getH5AdListener(this.ad);
      return false;
   }
}
