/*
 * Toggles playback of the AdVideoView's inner video view on each click. A video that is not
 * playing is started and show(0) is called on it. A playing video is paused and the view is
 * flagged as suspended. The play button is then updated from the inner view's paused field, and
 * any exception falls back to replayVideo(false) and logs the message.
 */
package ad.player;

import android.view.View;

import app.download.QuabevikLogger;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xxx.ads.AdVideoView;
import tracking.ClickTracker;

/**
   * Click listener for play/pause button.
   * Toggles video playback and updates button state.
   */
public final class PlayButtonClickListener implements View.OnClickListener {
    public AdVideoView view;
    
    public PlayButtonClickListener(AdVideoView view) {
        this.view = view;
    }
    
    @Override
    @Instrumented
    public final void onClick(View view) {
        ClickTracker.trackViewClick(view);
        VdsAgent.onClick(this, view);
        try {
            if (!AdVideoView.getVideoView(this.view).isPlaying()) {
                AdVideoView.getVideoView(this.view).startPlayback();
                AdVideoView.getVideoView(this.view).show(0);
            } else {
                AdVideoView.getVideoView(this.view).pause();
                // suspended marks a pause made by the user. VideoEventHandler's prepare case reads
                // it to choose onCancel over startPlayback.
                this.view.suspended = true;
            }
            AdVideoView.setPlayButtonStatic(this.view, AdVideoView.getVideoView(this.view).paused);
        } catch (Exception e) {
            this.view.replayVideo(false);
            QuabevikLogger.logError("NSVideoView", e.getMessage());
        }
    }
}
