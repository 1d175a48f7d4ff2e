/*
 * Wraps a callback as a View.OnClickListener that carries a position fixed at construction. Each
 * click is first reported to ClickTracker and VdsAgent, then passed to the callback with that
 * position and the clicked view.
 */
package growing.clicks;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

final public class PositionClickListener implements android.view.View.OnClickListener {

    public final PositionClickCallback listener;
    public final int position;

    public PositionClickListener(PositionClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        VdsAgent.onClick(this, v);
        listener.onPositionClick(position, v);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }
}
