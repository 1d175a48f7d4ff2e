package ad.player;

import android.view.View;

import com.quabevik.main.QuabevikBannerAd;
import com.xxx.ads.AdVideoView;

import tracking.ClickTracker;

/**
 * The full-screen button: opens the video in the full-screen player at its current position.
 */
public final class BannerClickListener implements View.OnClickListener {
    public AdVideoView host;

    public BannerClickListener(AdVideoView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackViewClick(view);
        if (host.player != null) host.player.pause();
        QuabevikBannerAd.openVideoPlayer(host.getContext(), host.cacheDir, host.adConfig.url, host.adConfig.fileName, host.adConfig.lockRotate, host.getPosition());
    }
}
