/*
 * Attaches a fixed list position to a click listener so that one callback can serve many items. On
 * each click it reports the view to ClickTracker and VdsAgent, then passes the stored position and
 * the clicked view to the callback.
 */
package app.click;

import android.view.View;

import app.track.ClickTracker;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class PositionClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    /**
     * The position is fixed at construction and never updated afterwards.
     */
    public PositionClickListener(final ClickCallback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        VdsAgent.onClick(this, v);
        callback.onItemClick(position, v);
    }

    public interface ClickCallback {
        default void onItemClick(final int position, View v) {
            _internalCallbackOnItemClick(position, v);
        }

        default void _internalCallbackOnItemClick(int position, View v) {
            onItemClick(position, v);
        }
    }
}
