/*
 * For the screen-off broadcast only, pauses the given player and shows its controls through a
 * static call on the player class.
 */
package ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quabevik.main.QuabevikMediaPlayer;

/**
 * Pauses the full-screen player when the screen goes off.
 */
public final class ScreenOffReceiver extends BroadcastReceiver {
    /**
     * Public and mutable; the value held when the broadcast arrives is the one passed on.
     */
    public QuabevikMediaPlayer player;

    public ScreenOffReceiver(QuabevikMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            QuabevikMediaPlayer.pauseAndShowControls(player);
        }
    }
}
