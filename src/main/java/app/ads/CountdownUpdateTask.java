package app.ads;

import com.quabevik.main.QuabevikBannerAd;
import com.xxx.ads.BannerView;

// update skip countdown
public final class CountdownUpdateTask implements Runnable {
    public BannerRotator rotator;
    public BannerView adView;
    
    public CountdownUpdateTask(BannerRotator rotator, BannerView adView) {
        this.rotator = rotator;
        this.adView = adView;
    }
    
    @Override
    public void run() {
        // For an ordered ad (ordered above 0), H is added before rounding up. 2500 ms gives 3 s, and -200 ms
        // gives ceil(-0.2), which is 0, so the seconds >= 0 check still passes.
        long remaining = this.rotator.adSource != null && this.rotator.adSource.ordered > 0 ? QuabevikBannerAd.getAnimStartTime(this.rotator.adView) + QuabevikBannerAd.getLastVisibleTime(this.rotator.adView) : QuabevikBannerAd.getAnimStartTime(this.rotator.adView);
        int seconds = (int) Math.ceil(((double) remaining) / 1.0E3d);
        // An ad that is not ordered gets 0 for both count and interval.
        if (this.rotator.adSource == null || this.rotator.adSource.ordered <= 0) {
            this.adView.showSkipCountdown(0, seconds, 0);
            return;
        }
        if (seconds >= 0) {
            if (QuabevikBannerAd.getVideoView(this.rotator.adView) != null) {
                QuabevikBannerAd.getVideoView(this.rotator.adView).config.current = seconds;
            }
            if (QuabevikBannerAd.getVideoView(this.rotator.adView) != null && QuabevikBannerAd.getVideoView(this.rotator.adView).config.isClickable()) {
                QuabevikBannerAd.getVideoView(this.rotator.adView).setOnClickListener(QuabevikBannerAd.getBannerClickListener(this.rotator.adView));
            }
            QuabevikBannerAd.setVideoView(this.rotator.adView, this.adView.showSkipCountdown(this.rotator.adSource.ordered, seconds, this.rotator.adSource.getIntervalSeconds()));
        }
    }
}
