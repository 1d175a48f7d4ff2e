package ad.player;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Message;

import app.download.QuabevikLogger;
import com.xxx.ads.RemoteImageView;

/**
   * Handler that updates the ImageButton's drawable based on load result.
   * Handles both single Bitmap and Bitmap[] (normal, pressed) states.
   */
public final class DrawableUpdateHandler extends Handler {
    public RemoteImageView imageView;
    
    public DrawableUpdateHandler(RemoteImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * obj must be a Bitmap or a Bitmap[] of at least two. Null or a shorter array throws.
     */
    public final void handleMessage(Message message) {
        Object obj = message.obj;
        if (obj instanceof Bitmap) {
            // Single bitmap - set as image directly
            this.imageView.setImageBitmap((Bitmap) obj);
            QuabevikLogger.logInfo("NSImageView", " setImageBitmap");
            return;
        }
        
        // Bitmap[] - create state list drawable for pressed state
        Bitmap[] bitmaps = (Bitmap[]) obj;
        BitmapDrawable normalDrawable = new BitmapDrawable(this.imageView.getResources(), bitmaps[0]);
        BitmapDrawable pressedDrawable = new BitmapDrawable(this.imageView.getResources(), bitmaps[1]);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable returns the first matching state set, so the order of addState calls
        // matters.
        stateListDrawable.addState(RemoteImageView.getPressedEnabledStateSet(), pressedDrawable);
        stateListDrawable.addState(RemoteImageView.getEnabledStateSet(), normalDrawable);
        this.imageView.setImageDrawable(stateListDrawable);
    }
}
