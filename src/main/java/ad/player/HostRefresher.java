package ad.player;

import com.xxx.ads.AdVideoView;

/**
 * Kept by a video player to reach the view that shows it.
 */
public final class HostRefresher {
    public AdVideoView host;

    public HostRefresher(AdVideoView host) {
        this.host = host;
    }
}
