package ad.player;

import android.graphics.Bitmap;

/**
 * Callback interface for Bitmap loading results.
 */
public interface BitmapCallback {
    /**
     * @param bitmap The loaded bitmap, may be null
     */
    void onBitmapLoaded(Bitmap bitmap);
}
