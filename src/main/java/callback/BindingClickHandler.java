/*
 * Click listener that first reports each click to ClickTracker and VdsAgent, then forwards it with
 * the id fixed at construction to whichever of its two callback kinds it was made with.
 */
package callback;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

/**
 * Click listener of the data-binding classes: hands the click with its source id to the binding.
 */
public final class BindingClickHandler implements View.OnClickListener {
    private final Listener mListener;
    private final ClickCallback mClickCallback;
    private final int mSourceId;

    /**
     * Each constructor sets exactly one callback and leaves the other null, so onClick forwards
     * only to that one.
     */
    public BindingClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mClickCallback = null;
        mSourceId = sourceId;
    }

    public BindingClickHandler(ClickCallback listener, int sourceId) {
        mListener = null;
        mClickCallback = listener;
        mSourceId = sourceId;
    }

    @Override
    @Instrumented
    public void onClick(View callbackArg_0) {
        ClickTracker.trackClick(callbackArg_0);
        VdsAgent.onClick(this, callbackArg_0);
        // Tracking runs before forwarding, so the click is recorded even when the callback passed
        // in was null.
        if (mListener != null) mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
        if (mClickCallback != null) mClickCallback._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    public interface ClickCallback {
        /** The same call under another name; a binding overrides one of them. */
        default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
            onCallbackClick(sourceId, callbackArg_0);
        }
        default void onCallbackClick(int sourceId, View callbackArg_0) {
            _internalCallbackOnClick(sourceId, callbackArg_0);
        }
    }
}
