package ad.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 257: while the video plays, passes its position (arg1) and duration (arg2) in ms to the
 * player's listener handler, once a second.
 */
public final class PlayerHandler extends Handler {
    public VideoPlayer player;

    public PlayerHandler(VideoPlayer player) {
        super(Looper.getMainLooper());
        this.player = player;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != 257) return;
        try {
            if (player.isPlaying()) {
                if (player.listenerHandler != null) {
                    Message progress = player.listenerHandler.obtainMessage(0, player.getMediaPlayer().getCurrentPosition(), player.getDuration());
                    progress.sendToTarget();
                }
                sendEmptyMessageDelayed(257, 1000L);
            }
        } catch (Exception e) {
        }
    }
}
