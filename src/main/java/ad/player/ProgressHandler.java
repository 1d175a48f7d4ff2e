/*
 * Turns position and duration messages, such as the ones PlayerHandler sends each second, into
 * whole seconds on the countdown banner.
 */
package ad.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xxx.ads.AdVideoView;

/**
 * Shows the playing video's progress (position arg1, duration arg2, in ms) on the view's countdown.
 */
public final class ProgressHandler extends Handler {
    public AdVideoView host;

    public ProgressHandler(AdVideoView host) {
        super(Looper.getMainLooper());
        this.host = host;
    }

    @Override
    public void handleMessage(Message message) {
        int position = message.arg1;
        int duration = message.arg2;
        if (host.adView == null || host.adView.config == null || duration <= 0) return;
        host.adView.config.total = duration / 1000;
        // Remaining time rounded up: duration 30000 and position 29500 give (500+999)/1000 = 1;
        // max keeps an overrun position from going below 0.
        host.adView.config.current = Math.max((duration - position + 999) / 1000, 0);
        host.adView.refresh();
    }
}
