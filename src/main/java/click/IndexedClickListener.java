/*
 * Lets one callback serve many views by pairing it with a fixed position. Each click is reported
 * to ClickTracker and VdsAgent first, and only then forwarded to the callback with the stored
 * position and the clicked view.
 */
package click;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

/**
 * OnClickListener 包装器，携带一个整数 index。
 */
public final class IndexedClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    public final ItemClickCallback callback;
    public final int position;

    public IndexedClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        VdsAgent.onClick(this, v);
        callback.onItemClick(position, v);
    }
}
