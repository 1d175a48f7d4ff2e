/*
 * Wraps each newly available texture in a Surface, hands it to the player and then asks it to set
 * up. Destruction of the texture goes to the player too; size changes and frame updates are
 * ignored.
 */
package ad.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

/**
 * Gives a texture view's surface to the player and takes it back when it goes away.
 */
public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener {
    public VideoPlayer player;

    public VideoSurfaceListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        VideoPlayer.setSurface(player, new Surface(texture));
        player.initSurface();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        VideoPlayer.handleSurfaceDestroyed(player);
        // Returning true tells TextureView to release the SurfaceTexture itself once this returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
