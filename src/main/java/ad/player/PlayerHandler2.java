/*
 * Handler on the player's worker looper that passes each message code to
 * VideoPlayer.dispatchMessage, so the command runs on that thread.
 */
package ad.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class PlayerHandler2 extends Handler {
	public VideoPlayer player;

	public PlayerHandler2(VideoPlayer player, Looper looper) {
		super(looper);
		this.player = player;
	}

	@Override
	public final void handleMessage(Message msg) {
		VideoPlayer.dispatchMessage(player, msg.what);
	}
}
