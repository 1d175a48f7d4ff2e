package app.ads;

import com.quabevik.main.QuabevikBannerAd;

// Runnable that clears all views from the banner layout.
public final class ViewClearTask implements Runnable {

    public QuabevikBannerAd banner;

    public ViewClearTask(QuabevikBannerAd banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // Children are removed without requesting a new layout pass.
        banner.removeAllViewsInLayout();
    }
}
