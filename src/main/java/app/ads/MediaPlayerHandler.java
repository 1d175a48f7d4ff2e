/*
 * Handles the player's loading messages: a total value, buffered progress, a downloaded file that
 * is ready, and a request to play the player's local file.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import com.quabevik.main.QuabevikMediaPlayer;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;

// player duration, buffering and video file messages
public final class MediaPlayerHandler extends Handler {

    public QuabevikMediaPlayer player;
    
    public MediaPlayerHandler(QuabevikMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Must arrive before any message 2, because message 2 divides by this value.
                QuabevikMediaPlayer.setPendingValue(this.player, (Integer) msg.obj);
                return;
            case 2:
                // Shown with one decimal place: 512 of 2048 gives 0.25, displayed as 25.0%.
                double buffercompleted = ((double) ((Integer) msg.obj).intValue()) / QuabevikMediaPlayer.getPendingValue(this.player);
                NumberFormat nf = new DecimalFormat("0.0%");
                QuabevikMediaPlayer.getLoadingText(this.player).setText(nf.format(buffercompleted));
                return;
            case 3:
                // The loading state is cleared before the file carried in msg.obj is prepared.
                QuabevikMediaPlayer.clearLoading(this.player, false);
                File file = (File) msg.obj;
                QuabevikMediaPlayer.prepareFrom(this.player, file);
                return;
            case 4:
                // Message 4 carries no object and prepares the player's own local file.
                QuabevikMediaPlayer.prepareFrom(this.player, QuabevikMediaPlayer.getLocalFile(this.player));
                return;
            default:
                return;
        }
    }

}
