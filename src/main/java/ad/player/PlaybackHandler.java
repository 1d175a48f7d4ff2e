package ad.player;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.xxx.ads.AdVideoView;

/**
   * Handler for playback control messages.
   * Message types:
   * - 0: if the main button is not visible, apply the volume setting and resume
   * - 1: restart playback from the start
   * - 2: if the main button is not visible, release the player
   */
public final class PlaybackHandler extends Handler {
    public AdVideoView view;
    
    public PlaybackHandler(AdVideoView view) {
        this.view = view;
    }

    /**
     * Every exception is swallowed, so a failed message leaves the player in its current state.
     */
    public final void handleMessage(Message message) {
        try {
            switch (message.what) {
                case 0: // resume
                    // Acts only when the video view and main button exist and the button is not
                    // VISIBLE (0).
                    if (AdVideoView.getVideoView(this.view) != null && AdVideoView.getMainButton(this.view) != null &&
                            AdVideoView.getMainButton(this.view).getVisibility() != 0) {
                        // An initial volume of 0 starts muted. The mute flag, sound button and
                        // player volume are set together so they agree.
                        if (AdVideoView.getInitialVolume(this.view) == 0) {
                            AdVideoView.setMuted(this.view, true);
                            AdVideoView.setSoundButtonStatic(this.view, true);
                            AdVideoView.getVideoView(this.view).getMediaPlayer().setVolume(0.0F, 0.0F);
                        } else {
                            AdVideoView.setMuted(this.view, false);
                            AdVideoView.setSoundButtonStatic(this.view, false);
                            AdVideoView.applyVolume(this.view);
                        }
                        this.view.onCancel();
                    }
                    break;
                case 1: // restart
                    // Unlike cases 0 and 2, there is no null check; a missing video view throws
                    // and is swallowed.
                    AdVideoView.getVideoView(this.view).playFromStart();
                    Log.e("restart", "restart");
                    break;
                case 2: // release
                    if (AdVideoView.getVideoView(this.view) != null && AdVideoView.getMainButton(this.view) != null &&
                            AdVideoView.getMainButton(this.view).getVisibility() != 0)
                        AdVideoView.getVideoView(this.view).releaseIfWorker();
                    break;
            }
        } catch (Exception e) {
            // Ignore playback handler exceptions
        }
    }
}
