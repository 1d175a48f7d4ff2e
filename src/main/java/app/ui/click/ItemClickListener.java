/*
 * Wraps a fixed list position and a callback as a view click listener. Each click is first
 * reported to ClickTracker and VdsAgent, then forwarded to the callback with the stored position.
 */
package app.ui.click;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

public final class ItemClickListener implements View.OnClickListener {
    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    public final ItemClickCallback callback;
    /**
     * Captured once at construction, so the listener always reports this value whatever the
     * clicked item's position later becomes.
     */
    public final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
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

}
