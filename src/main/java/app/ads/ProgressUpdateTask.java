/*
 * Asks the player's UI handler for a progress refresh (message 17) and reposts the player's
 * progress updater one second later. This repeats every second when that updater is this task.
 */
package app.ads;

import com.quabevik.main.QuabevikMediaPlayer;

// update player seekbar
public final class ProgressUpdateTask implements Runnable {
    public QuabevikMediaPlayer player;
    
    public ProgressUpdateTask(QuabevikMediaPlayer player) {
        this.player = player;
    }


    @Override
    public void run() {
        QuabevikMediaPlayer.getUiHandler(this.player).sendEmptyMessage(17);
        QuabevikMediaPlayer.getUiHandler(this.player).postDelayed(QuabevikMediaPlayer.getProgressUpdater(this.player), 1000L);
        
    }
}
