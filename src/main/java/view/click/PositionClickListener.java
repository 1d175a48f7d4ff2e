/*
 * Click listener that keeps a fixed list position. It reports each click to the two tracking
 * hooks, then passes that position and the clicked view to an ItemClickCallback.
 */
package view.click;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

public final class PositionClickListener implements View.OnClickListener {

    public final ItemClickCallback listener;
    public final int position;

    public PositionClickListener(ItemClickCallback listener, int position) {
        super();
        this.listener = listener;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View it) {
        ClickTracker.trackClick(it);
        VdsAgent.onClick(this, it);
        // Passes the position first and the view second, the reverse of
        // ChannelListAdapter.ItemClickListener.
        this.listener.onItemClick(this.position, it);
    }

    public interface ItemClickCallback {

        void onItemClick(int position, View v);
    }
}
