package app.ads;

import android.app.Activity;

import com.quabevik.main.QuabevikBannerAd;

// Background countdown task that fires every second.
// Posts CountdownUiUpdater to the Activity's UI thread via runOnUiThread().
public final class CountdownTask implements Runnable {

    public final QuabevikBannerAd banner;
    public int tickCount;

    public CountdownTask(QuabevikBannerAd banner) {
        this.banner = banner;
        this.tickCount = 0;
    }

    @Override
    public void run() {
        // The loop ends only when the banner reports the countdown stopped. Failed ticks,
        // including an interrupted sleep, are swallowed.
        while (QuabevikBannerAd.isCountdownRunning(banner)) {
            try {
                ((Activity) QuabevikBannerAd.currentContext(banner))
                        .runOnUiThread(new CountdownUiUpdater(this));
                Thread.sleep(1000);
            } catch (Exception e) {
                // continue countdown even if a tick fails
            }
        }
    }
}
