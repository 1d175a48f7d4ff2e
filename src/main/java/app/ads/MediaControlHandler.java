/*
 * Dispatches the player's UI messages: 17 refreshes the seek bar and time labels from the playing
 * MediaPlayer, and 18 hides or shows the control bar. 19 resets the saved position and closes the
 * player. ProgressUpdateTask sends 17 and ControlHideTask sends 18.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quabevik.main.QuabevikMediaPlayer;
import com.growingio.android.sdk.autoburry.VdsAgent;

// player progress, control toggling and completion messages
public final class MediaControlHandler extends Handler {

    public QuabevikMediaPlayer player;
    
    public MediaControlHandler(QuabevikMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 17:
                // Nothing is updated while the media player is absent or not playing, so the
                // labels keep their last values.
                if (QuabevikMediaPlayer.getMediaPlayer(this.player) != null && QuabevikMediaPlayer.getMediaPlayer(this.player).isPlaying()) {
                    QuabevikMediaPlayer.markPlaying(this.player, true);
                    QuabevikMediaPlayer.setPlayPosition(this.player, QuabevikMediaPlayer.getMediaPlayer(this.player).getCurrentPosition());
                    ProgressBar seekBar = QuabevikMediaPlayer.getSeekBar(this.player);
                    // The seek bar gets the position as mapped by progressFor, and both labels are
                    // formatted with the mm:ss pattern.
                    seekBar.setProgress(QuabevikMediaPlayer.progressFor(this.player, QuabevikMediaPlayer.getPlayPosition(this.player)));
                    TextView currentText = QuabevikMediaPlayer.getCurrentTimeText(this.player);
                    currentText.setText(QuabevikMediaPlayer.formatTimeFor(this.player, QuabevikMediaPlayer.getPlayPosition(this.player), "mm:ss"));
                    TextView durationText = QuabevikMediaPlayer.getDurationText(this.player);
                    durationText.setText(QuabevikMediaPlayer.formatTimeFor(this.player, QuabevikMediaPlayer.getDuration(this.player), "mm:ss"));
                    return;
                }
                return;
            case 18:
                if (QuabevikMediaPlayer.isPlaying(this.player)) {
                    QuabevikMediaPlayer.setControlsVisible(this.player, false);
                    View controls = QuabevikMediaPlayer.getControlBar(this.player);
                    controls.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(controls, View.GONE);
                    // Hiding also cancels the pending hide-controls runnable, which
                    // ControlHideTask posts right after sending 18, so no second hide follows.
                    QuabevikMediaPlayer.getUiHandler(this.player).removeCallbacks(QuabevikMediaPlayer.getHideControlsRunnable(this.player));
                    return;
                }
                // When isPlaying reports false, the bar is shown and any hide-controls runnable
                // scheduled 5 s ahead stays queued.
                QuabevikMediaPlayer.setControlsVisible(this.player, true);
                View controls = QuabevikMediaPlayer.getControlBar(this.player);
                controls.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(controls, View.VISIBLE);
                return;
            case 19:
                // On completion, the saved position is reset to 0 and current-duration tracking is
                // enabled before the player finishes.
                QuabevikMediaPlayer.clearSavedPosition(this.player, 0);
                QuabevikMediaPlayer.enableCurrentDuration(this.player, true);
                this.player.finish();
                QuabevikMediaPlayer.getUnusedHelper(this.player);
                Settings.System.getInt(this.player.getContentResolver(), "accelerometer_rotation", 0);
                return;
            default:
                return;
        }
    }

}
