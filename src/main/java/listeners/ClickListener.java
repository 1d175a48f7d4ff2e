/*
 * Forwards a view click, after reporting it to ClickTracker and VdsAgent, to a ClickAction along
 * with the fixed position given at construction, so one handler can serve several views told apart
 * by position.
 */
package listeners;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

public final class ClickListener implements View.OnClickListener {
    public final int position;
    public final ClickAction handler;

    public interface ClickAction {
        void onPositionClicked(int position, View view);
    }

    public ClickListener(ClickAction handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        VdsAgent.onClick(this, view);
        handler.onPositionClicked(this.position, view);
    }
}
