/*
 * Runs on the UI thread with the visible percent the rotator thread measured. It acts only if that
 * percent is unchanged when the task runs.
 */
package app.ads;

import app.download.QuabevikLogger;
import com.quabevik.main.QuabevikBannerAd;
import com.xxx.ads.AdVideoView;

// starts or restarts the banner video for the current visible percent
public final class VideoRestartTask implements Runnable {
    public BannerRotator rotator;
    public int index;
    public AdVideoView videoView;
    
    public VideoRestartTask(BannerRotator rotator, int index, AdVideoView videoView) {
        this.rotator = rotator;
        this.index = index;
        this.videoView = videoView;
    }


    @Override
    public void run() {
        if (QuabevikBannerAd.computeVisibilityPercents(this.rotator.adView) == this.index) {
            // At 0% or less with no restart pending, the video is played and videoRestarting is
            // set. At 1%, or at 0% with a restart pending, nothing happens.
            if (this.index > 0 || BannerRotator.isVideoRestarting(this.rotator)) {
                // Above 1%, the controls are shown if the banner is paused. A pending restart or
                // pause resumes the video when it is prepared and its countdown is not negative,
                // and both flags are then cleared.
                if (this.index > 1) {
                    if (QuabevikBannerAd.isPaused(this.rotator.adView)) {
                        this.videoView.showControls();
                    }
                    if (BannerRotator.isVideoRestarting(this.rotator) || QuabevikBannerAd.isPaused(this.rotator.adView)) {
                        if (this.videoView.getCountdown() >= 0 && this.videoView.isVideoPrepared()) {
                            QuabevikLogger.logError("restartVideo", "restart2" + BannerRotator.isVideoRestarting(this.rotator));
                            this.videoView.resumeVideo();
                        }
                        QuabevikBannerAd.setPaused(this.rotator.adView, false);
                        BannerRotator.setVideoRestarting(this.rotator, false);
                        return;
                    }
                    return;
                }
                return;
            }
            this.videoView.playVideo();
            BannerRotator.setVideoRestarting(this.rotator, true);
        }
    }
}
