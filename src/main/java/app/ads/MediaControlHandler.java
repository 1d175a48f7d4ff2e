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

    /**
     * 17 refreshes progress only while playing. 18 toggles the controls, and hiding also removes
     * K's pending callbacks. 19 finishes the player.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 17:
                if (QuabevikMediaPlayer.C(this.player) != null && QuabevikMediaPlayer.C(this.player).isPlaying()) {
                    QuabevikMediaPlayer.q(this.player, true);
                    QuabevikMediaPlayer.m(this.player, QuabevikMediaPlayer.C(this.player).getCurrentPosition());
                    ProgressBar seekBar = QuabevikMediaPlayer.E(this.player);
                    seekBar.setProgress(QuabevikMediaPlayer.r(this.player, QuabevikMediaPlayer.D(this.player)));
                    TextView currentText = QuabevikMediaPlayer.F(this.player);
                    currentText.setText(QuabevikMediaPlayer.f(this.player, QuabevikMediaPlayer.D(this.player), "mm:ss"));
                    TextView durationText = QuabevikMediaPlayer.H(this.player);
                    durationText.setText(QuabevikMediaPlayer.f(this.player, QuabevikMediaPlayer.G(this.player), "mm:ss"));
                    return;
                }
                return;
            case 18:
                if (QuabevikMediaPlayer.I(this.player)) {
                    QuabevikMediaPlayer.u(this.player, false);
                    View controls = QuabevikMediaPlayer.J(this.player);
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    controls.setVisibility(8);
                    VdsAgent.onSetViewVisibility(controls, 8);
                    QuabevikMediaPlayer.L(this.player).removeCallbacks(QuabevikMediaPlayer.K(this.player));
                    return;
                }
                QuabevikMediaPlayer.u(this.player, true);
                View controls = QuabevikMediaPlayer.J(this.player);
                controls.setVisibility(0);
                VdsAgent.onSetViewVisibility(controls, 0);
                return;
            case 19:
                // The order is kept: the two setters run before finish(), and M runs after it.
                QuabevikMediaPlayer.v(this.player, 0);
                QuabevikMediaPlayer.y(this.player, true);
                this.player.finish();
                QuabevikMediaPlayer.M(this.player);
                Settings.System.getInt(this.player.getContentResolver(), "accelerometer_rotation", 0);
                return;
            default:
                return;
        }
    }

}
