/*
 * Forwards a view click to a callback together with the position fixed when the listener was
 * built, after first reporting the click to ClickTracker and then to VdsAgent.
 */
package app.clicks2;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

@SuppressWarnings({ "ClassCanBeRecord", "unused" })
public final class ViewClickListener implements View.OnClickListener {
    public final ViewClickCallback callback;
    // Set once per listener, so each position needs its own instance.
    public final int position;

    public ViewClickListener(ViewClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        VdsAgent.onClick(this, view);
        this.callback.onViewClick(this.position, view);
    }

    public interface ViewClickCallback {
        void onViewClick(int position, View view);
    }
}
