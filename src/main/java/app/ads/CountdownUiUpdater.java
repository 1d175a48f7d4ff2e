/*
 * Runs one countdown tick on the UI thread for the CountdownTask that posted it. It returns
 * quietly unless the ad box, video view, full banner and the video view's config all exist. It
 * then writes the duration minus the ticks so far into the config and redraws the view on top.
 */
package app.ads;

import com.quabevik.main.QuabevikBannerAd;

// UI thread countdown updater.
// Updates the video ad view's countdown and sets its click listener once the countdown is finished.
public final class CountdownUiUpdater implements Runnable {

    public CountdownTask task;

    public CountdownUiUpdater(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.banner.adBox == null) return;
        if (QuabevikBannerAd.getVideoView(task.banner) == null) return;
        if (task.banner.fullBanner == null) return;
        if (QuabevikBannerAd.getVideoView(task.banner).config == null) return;

        int totalSeconds = task.banner.fullBanner.getDuration();
        // tickCount only grows on ticks that pass the checks; with a 15-second duration the values
        // written are 15, 14, 13 and so on, going negative if ticks continue.
        int remainingSeconds = totalSeconds - task.tickCount++;
        QuabevikBannerAd.getVideoView(task.banner).config.current = remainingSeconds;

        // Once the config reports finished, the banner click listener is attached, and it is set
        // again on every later tick.
        if (QuabevikBannerAd.getVideoView(task.banner).config.isFinished()) {
            QuabevikBannerAd.getVideoView(task.banner).setOnClickListener(QuabevikBannerAd.getBannerClickListener(task.banner));
        }

        QuabevikBannerAd.getVideoView(task.banner).refresh();
        QuabevikBannerAd.getVideoView(task.banner).bringToFront();
    }
}
