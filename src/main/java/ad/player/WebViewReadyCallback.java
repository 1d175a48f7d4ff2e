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

    public WebViewReadyCallback(BannerView banner, AdElement adElement, int i, Html5Ad bannerAdConfig, String landingUrl, RelativeLayout webLayout, String logContent) {
        this.container = banner;
        this.source = adElement;
        this.index = i;
        this.config = bannerAdConfig;
        this.url = landingUrl;
        this.layout = webLayout;
        this.label = logContent;
    }

    @Override
    public final void onResult(Object obj) {
        // The HTML5 layer is set up on every result, even when the layout is already attached.
        BannerView.setupHtml5Layer(this.container, this.source, this.index, this.config, this.url, this.layout);
        int i = 0;
        // Scans the children so the layout is added only once. addView rejects a view that already
        // has a parent.
        for (int i2 = 0; i2 < this.container.getChildCount(); i2++) {
            if (this.layout.equals(this.container.getChildAt(i2))) {
                i = 1;
                break;
            }
        }
        if (i == 0) {
            this.container.addView(this.layout);
            BannerView.showView(this.container, this.source.x, this.layout);
            System.out.println("add webview " + this.label);
        }
        if (this.container.adListener != null) {
            // Passes null, since an HTML5 result carries no bitmap. Listeners must accept null.
            this.container.adListener.onBitmapLoaded(null);
        }
        // The icon is raised after the web layout is added, so it stays on top.
        if (BannerView.getIconView(this.container) != null) {
            BannerView.getIconView(this.container).bringToFront();
        }
    }
}
