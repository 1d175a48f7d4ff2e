package ad.loader;

import model.AdConstants;

/**
 * Receives the parsed layout of an ad request, or null when none could be had.
 */
public interface AdEventListener {
    void onAdReceived(AdConstants adConstants);
}
