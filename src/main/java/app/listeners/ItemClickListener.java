/*
 * Reports a click to ClickTracker and VdsAgent, then hands the clicked view and the position
 * captured at construction to an ItemClickCallback.
 */
package app.listeners;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

@SuppressWarnings({ "ClassCanBeRecord", "unused" })
public final class ItemClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        VdsAgent.onClick(this, view);
        // Runs last, so both tracking calls have already seen the click even if the callback
        // throws.
        this.callback.onItemClick(this.position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
