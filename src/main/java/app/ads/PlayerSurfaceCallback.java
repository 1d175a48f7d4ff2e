/*
 * Ties the media player to the life of its drawing surface: a newly created surface reloads the
 * player, and a destroyed one pauses it and shows its controls.
 */
package app.ads;

import android.view.SurfaceHolder;

import com.quabevik.main.QuabevikMediaPlayer;

// SurfaceHolder.Callback for the player's SurfaceView.
// Manages media player lifecycle based on surface availability.
public final class PlayerSurfaceCallback implements SurfaceHolder.Callback {

    public QuabevikMediaPlayer player;

    public PlayerSurfaceCallback(QuabevikMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        QuabevikMediaPlayer.reloadPlayer(player);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        QuabevikMediaPlayer.pauseAndShowControls(player);
    }

    /**
     * Size or format changes need no action.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
}
