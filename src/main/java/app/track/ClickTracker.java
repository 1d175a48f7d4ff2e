package app.track;

import android.view.View;

/**
 * Click tracking entry of the app's listeners; hands each click to the tracking manager.
 */
public final class ClickTracker {
    private ClickTracker() {
    }

    public static void trackClick(View view) {
        tracking.ClickTracker.trackClick(view);
    }
}
