/*
 * Reports the click, then picks unmute or mute from the view's muted flag, so each tap turns the
 * sound the other way.
 */
package ad.player;

import android.view.View;

import com.xxx.ads.AdVideoView;

import tracking.ClickTracker;

/**
 * The sound button: mutes or unmutes the video.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public AdVideoView host;

    public ToggleClickListener(AdVideoView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackViewClick(view);
        if (host.muted) {
            host.unmuteAudio();
        } else {
            host.muteAudio();
        }
    }
}
