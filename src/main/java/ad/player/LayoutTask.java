/*
 * Builds the countdown banner from the ad's countdown settings and adds it to the view as a
 * wrap-content child, placed by ViewUtils from the same config.
 */
package ad.player;

import android.widget.FrameLayout;

import app.ui.ViewUtils;

import com.xxx.ads.AdVideoView;
import com.xxx.ads.BannerContainer;

import model.AdConfig;

/**
 * Adds the video's countdown once its size is known.
 */
public final class LayoutTask implements Runnable {
    public AdVideoView host;

    public LayoutTask(AdVideoView host) {
        this.host = host;
    }

    @Override
    public void run() {
        // A second run does nothing once the countdown exists, and with no ad config there is
        // nothing to build from.
        if (host.adView != null || host.adConfig == null) return;
        AdConfig config = ViewUtils.parseAdConfig(host.adConfig.countdownInfo, host.getCountdown(), host.adConfig.showMode, 10);
        host.adView = new BannerContainer(host.getContext(), config);
        host.adView.setOnClickListener(host);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        ViewUtils.applyLayoutParams(host.getContext(), config, params);
        host.addView(host.adView, params);
    }
}
