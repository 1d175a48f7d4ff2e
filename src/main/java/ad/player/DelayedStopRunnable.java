package ad.player;

import app.download.QuabevikLogger;

import com.xxx.ads.AdVideoView;

/**
   * Runnable that logs the player state and replays the video when the state is 4.
   */
public final class DelayedStopRunnable implements Runnable {
  public AdVideoView view;
  
  public DelayedStopRunnable(AdVideoView view) {
    this.view = view;
  }
  
  /**
   * Logs the player state under the "postDelayed" tag. It replays only when the state equals 4 at
   * run time.
   */
  public final void run() {
    QuabevikLogger.logError("postDelayed", String.valueOf(AdVideoView.getVideoView(this.view).getState()));
    
    if (AdVideoView.getVideoView(this.view).getState() == 4) {
      this.view.replayVideo(false);
    }
  }
}
