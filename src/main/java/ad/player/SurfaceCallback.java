/*
 * Relays SurfaceView lifecycle events to the player. Creation marks the surface ready and queues
 * command 0. Destruction releases the player through handleSurfaceDestroyed.
 */
package ad.player;

import android.view.SurfaceHolder;

import app.download.QuabevikLogger;

public final class SurfaceCallback implements SurfaceHolder.Callback {
	public VideoPlayer player;

	public SurfaceCallback(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		QuabevikLogger.logError("NSMediaPlayerView", "surfaceCreated");
		VideoPlayer player = this.player;
		// Set before the command is sent, so playFromStart, resumeIfReady and prepareIfReady
		// accept requests from now on.
		player.surfaceReady = true;
		VideoPlayer.requestCommand(player, 0);
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		VideoPlayer.handleSurfaceDestroyed(player);
		QuabevikLogger.logError("NSMediaPlayerView", "surfaceDestroyed");
	}
}
