/*
 * Starts a banner ad load when a message arrives. A message whose what is not -101 must bring the
 * domain string in obj. Next comes an optional network check, then the ad URL is built from the
 * banner's cid, size type and dimensions. An AdLayoutLoader is created, stored on the banner, and
 * given size fields copied from the banner, with an explicit width and height overriding the
 * default index and state values. Any exception thrown along the way is swallowed, so a start that
 * fails partway reports nothing to the listener.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import app.download.AppUtil;
import app.download.ResolutionValues;
import ad.loader.AdLayoutLoader;
import com.quabevik.main.QuabevikBannerAd;

// Handler that builds the ad URL and starts the ad layout loader.
// A message other than -101 carries the domain in obj; a null domain fails with 501.
public final class AdLoadHandler extends Handler {

    public QuabevikBannerAd banner;

    public AdLoadHandler(QuabevikBannerAd banner) {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // With what == -101 obj is not read, so the domain stored in the shared static field
            // by an earlier message stays in use.
            if (msg.what != -101) {
                QuabevikBannerAd.domainPlaceholder = (String) msg.obj;
                if (QuabevikBannerAd.domainPlaceholder == null) {
                    QuabevikBannerAd.getAdListener(banner).onAdError(banner, 501);
                    return;
                }
            }
            if (ConnectivityChecker.shouldCheckNetwork()) {
                // The connectivity check only applies when a listener exists, since the failure is
                // reported through it.
                if (QuabevikBannerAd.getAdListener(banner) != null && !AppUtil.isNetworkConnected(QuabevikBannerAd.currentContext(banner))) {
                    QuabevikBannerAd.getAdListener(banner).onAdError(banner, 501);
                    return;
                }
            }

            // construct final ad URL and launch loader
            String adUrl = QuabevikBannerAd.buildAdUrl(banner, QuabevikBannerAd.cidOf(banner), banner.bannerSizeType,
                    banner.adWidth, banner.adHeight);
            if (banner.logger != null) {
                banner.logger.writeLog("adress-url:" + adUrl);
            }
            // This fallback runs after the URL is built: with adHeight 0 and bannerHeight 50, the
            // URL gets height 0 while the loader gets screenHeight 50.
            if (banner.adHeight == 0) {
                banner.adHeight = banner.bannerHeight;
            }
            QuabevikBannerAd.setLoader(banner, new AdLayoutLoader(QuabevikBannerAd.currentContext(banner),
                    QuabevikBannerAd.cidOf(banner), adUrl, banner));
            // Landscape banners give the loader a retry limit of 1.
            if (QuabevikBannerAd.isLandscape(banner)) {
                QuabevikBannerAd.getLoader(banner).limitRetries(1);
            }
            QuabevikBannerAd.getLoader(banner).screenWidth = banner.adWidth;
            QuabevikBannerAd.getLoader(banner).screenHeight = banner.adHeight;
            QuabevikBannerAd.getLoader(banner).index = banner.bannerHeight;
            QuabevikBannerAd.getLoader(banner).state = banner.maxWidth;
            // Example: adWidth 320 and adHeight 50 set index to 50 and state to
            // ResolutionValues.selectedHeight in place of bannerHeight and maxWidth; with adWidth
            // 0 the defaults stay.
            if (banner.adWidth > 0 && banner.adHeight > 0) {
                QuabevikBannerAd.getLoader(banner).index = banner.adHeight;
                QuabevikBannerAd.getLoader(banner).state = ResolutionValues.selectedHeight;
            }
            QuabevikBannerAd.getLoader(banner).forceRefresh = QuabevikBannerAd.isUseCache(banner);
        } catch (Exception e) {
            // errors while starting the load are ignored
        }
    }
}
