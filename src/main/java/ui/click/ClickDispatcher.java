/*
 * Forwards a click on a view to a ClickCallback and tags the call with a fixed position, so that
 * one callback can serve many views. Each click is first reported to ClickTracker and VdsAgent,
 * and only then passed on.
 */
package ui.click;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import tracking.ClickTracker;

public final class ClickDispatcher implements View.OnClickListener {

    public final ClickCallback callback;

    public final int position;

    public ClickDispatcher(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        // The two reporting calls run before the callback. If one of them throws, the callback
        // does not run.
        ClickTracker.trackClick(v);
        VdsAgent.onClick(this, v);
        callback.onItemClick(position, v);
    }

    public interface ClickCallback {
        void onItemClick(int position, View v);
    }
}
