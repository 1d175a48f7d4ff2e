package events;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

/**
 * Passes a fixed index to a shared callback, so one callback can tell many views apart.
 */
public final class IndexedClickListener implements View.OnClickListener {

    /**
     * The bindings name the handler in several ways; each implements one of these methods, and
     * each method passes on to the next by default, so a click reaches the one implemented.
     */
    public static interface IndexedClickCallback {
        default void onItemClick(int pos, View view) {
            _internalCallbackOnItemClick(pos, view);
        }

        default void _internalCallbackOnItemClick(int pos, View view) {
            onClick(pos, view);
        }

        default void onClick(int pos, View view) {
            onCallbackClick(pos, view);
        }

        default void onCallbackClick(int pos, View view) {
            onIndexedClick(pos, view);
        }

        default void onIndexedClick(int pos, View view) {
            _internalCallbackOnIndexedClick(pos, view);
        }

        default void _internalCallbackOnIndexedClick(int pos, View view) {
            onItemClick(pos, view);
        }
    }

    /** {@link IndexedClickCallback} under the other names the bindings use. */
    public static interface Callback extends IndexedClickCallback {
    }

    public static interface Listener extends IndexedClickCallback {
    }

    public static interface OnIndexedClickListener extends IndexedClickCallback {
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
        // Both trackers run before the callback, so a click is recorded even if the callback
        // throws or is null.
        ClickTracker.trackClick(v);
        VdsAgent.onClick(this, v);
        callback.onItemClick(index, v);
    }

}
