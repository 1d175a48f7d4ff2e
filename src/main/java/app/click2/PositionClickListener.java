/*
 * Click listener that holds a fixed position. Each click is reported to ClickTracker and VdsAgent
 * first, then passed with that position and the clicked view to the stored handler.
 */
package app.click2;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

public final class PositionClickListener implements View.OnClickListener {
    public final ItemClickHandler callback;
    public final int position;

    public PositionClickListener(ItemClickHandler callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        VdsAgent.onClick(this, v);
        // The position is fixed when the listener is built, so a reused view needs a new listener
        // if its index changes.
        this.callback.onItemClick(this.position, v);
    }

    public interface ItemClickHandler {
        void onItemClick(int index, View view);
    }
}
