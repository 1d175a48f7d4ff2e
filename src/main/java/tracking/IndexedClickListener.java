/*
 * Passes a view click on to a callback together with a fixed index, after reporting it to
 * ClickTracker and the GrowingIO VdsAgent.
 */
package tracking;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

public final class IndexedClickListener implements View.OnClickListener {

    public interface IndexedClickCallback {
        void onItemClick(int pos, View view);
    }

    public final IndexedClickCallback callback;
    public final int index;

    public IndexedClickListener(IndexedClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        VdsAgent.onClick(this, v);
        // Both tracking calls run before the callback, so they happen even if it throws; a null
        // callback fails only here, at click time.
        callback.onItemClick(index, v);
    }

}
