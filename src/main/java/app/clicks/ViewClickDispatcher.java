/*
 * Turns a View click into a callback call that also carries the fixed int position given at
 * construction, so one callback can serve many views.
 */
package app.clicks;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

public final class ViewClickDispatcher implements View.OnClickListener {

    public final ViewClickCallback callback;
    public final int position;

    public ViewClickDispatcher(ViewClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Both tracking calls run before the callback, so they have already fired even if the
        // callback throws.
        ClickTracker.trackClick(v);
        VdsAgent.onClick(this, v);
        callback.onViewClick(position, v);
    }


    public interface ViewClickCallback {
        void onViewClick(int position, View view);
    }
}
