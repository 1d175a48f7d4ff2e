/*
 * Forwards a click on a view to an AltClickCallback along with the position given at construction.
 * One callback can therefore tell many listeners apart by that number. Each click is reported to
 * ClickTracker and then to VdsAgent before it is forwarded.
 */
package ui.click.alt;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import tracking.ClickTracker;

public final class AltClickDispatcher implements View.OnClickListener {

    public final AltClickCallback callback;

    public final int position;

    public AltClickDispatcher(AltClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The order is reporting first and the callback last, so the click is recorded even if the
        // callback throws.
        ClickTracker.trackClick(v);
        VdsAgent.onClick(this, v);
        callback.onItemClick(position, v);
    }

    public interface AltClickCallback {
        void onItemClick(int position, View v);
    }
}
