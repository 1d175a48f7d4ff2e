/*
 * Passes a view click on to a callback together with a fixed index, after first reporting the
 * click to ClickTracker and VdsAgent, so one callback can serve many views and tell them apart by
 * the index each listener was built with.
 */
package app.listener2;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

public final class IndexedClickListener implements View.OnClickListener {
    public final IndexedClickCallback callback;
    public final int index;


    public IndexedClickListener(IndexedClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        VdsAgent.onClick(this, view);
        callback.onIndexedClick(index, view);
    }

    public interface IndexedClickCallback {
        void onIndexedClick(int index, View view);
    }

}
