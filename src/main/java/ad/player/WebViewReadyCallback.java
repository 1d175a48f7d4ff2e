/*
 * Handles the result of HTML5 ad loading for one banner element. It sets up the HTML5 layer, adds
 * the web layout to the banner only if it is not already a child, then notifies the banner's
 * listener and raises the icon view. The result object itself is never read.
 */
package ad.player;

import android.widget.RelativeLayout;

import app.download.AdCallback;
import model.AdElement;
import model.Html5Ad;
import com.xxx.ads.BannerView;

/**
   * Callback that sets up the HTML5 layer and adds its layout to the banner.
   */
public final class WebViewReadyCallback implements AdCallback {
    public BannerView container;
    public AdElement source;
    public int index;
    public Html5Ad config;
    public String url;
    public RelativeLayout layout;
    public String label;

    public WebViewReadyCallback(BannerView banner, AdElement adElement, int index, Html5Ad bannerAdConfig, String landingUrl, RelativeLayout webLayout, String logContent) {
        this.container = banner;
        this.source = adElement;
        this.index = index;
        this.config = bannerAdConfig;
        this.url = landingUrl;
        this.layout = webLayout;
        this.label = logContent;
    }

    @Override
    public final void onResult(Object result) {
        BannerView.setupHtml5Layer(this.container, this.source, this.index, this.config, this.url, this.layout);
        // The scan uses equals against each child, so a repeated callback for the same layout only
        // reruns setup and does not add the layout twice.
        int attached = 0;
        for (int childIndex = 0; childIndex < this.container.getChildCount(); childIndex++) {
            if (this.layout.equals(this.container.getChildAt(childIndex))) {
                attached = 1;
                break;
            }
        }
        if (attached == 0) {
            this.container.addView(this.layout);
            // showView receives the element's x value only when the layout is first attached.
            BannerView.showView(this.container, this.source.x, this.layout);
            System.out.println("add webview " + this.label);
        }
        if (this.container.adListener != null) {
            // The listener is notified with a null bitmap because no image is produced here.
            this.container.adListener.onBitmapLoaded(null);
        }
        // Raising the icon last keeps it above a newly added web layout.
        if (BannerView.getIconView(this.container) != null) {
            BannerView.getIconView(this.container).bringToFront();
        }
    }
}
