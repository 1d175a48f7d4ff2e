package ad.player;

import com.xxx.ads.TextAdView;

/**
 * Told when a text ad view is ready to act as clicked.
 */
public interface HostCallback {
    void onHostReady(TextAdView view);
}
