/*
 * Toggles the player's controls through message 18 on its UI handler, then schedules the player's
 * hide-controls runnable to run 5 s later.
 */
package app.ads;

import com.quabevik.main.QuabevikMediaPlayer;

// toggle video controls
public final class ControlHideTask implements Runnable {
    public QuabevikMediaPlayer player;
    
    public ControlHideTask(QuabevikMediaPlayer player) {
        this.player = player;
    }


    @Override
    public void run() {
        QuabevikMediaPlayer.getUiHandler(this.player).sendEmptyMessage(18);
        QuabevikMediaPlayer.getUiHandler(this.player).postDelayed(QuabevikMediaPlayer.getHideControlsRunnable(this.player), 5000L);
    }
}
