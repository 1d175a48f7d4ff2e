/*
 * Adapts View clicks to an indexed callback. Each instance carries a fixed index chosen at
 * construction; a click is first reported to two tracking hooks, then forwarded with that index
 * and the clicked view.
 */
package listeners;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

public final class IndexedClickListener implements View.OnClickListener {
    public interface OnIndexedClickListener {
        void onIndexedClick(int index, View v);
    }

    public final OnIndexedClickListener listener;
    public final int index;

    public IndexedClickListener(OnIndexedClickListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        VdsAgent.onClick(this, v);
        listener.onIndexedClick(index, v);
    }
}
