package listener;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

/**
 * Click listener of the bought-list data-binding classes: hands the click with its source id to the binding.
 */
public final class BoughtClickListener implements View.OnClickListener {
    final BoughtClickCallback mCallback;
    final int mSourceId;

    public BoughtClickListener(BoughtClickCallback callback, int sourceId) {
        mCallback = callback;
        mSourceId = sourceId;
    }

    @Override
    @Instrumented
    public void onClick(View callbackArg_0) {
        ClickTracker.trackClick(callbackArg_0);
        VdsAgent.onClick(this, callbackArg_0);
        mCallback._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /** A binding implements one of the two names; each hands on to the other. */
    public interface BoughtClickCallback {
        default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
            onClick(sourceId, callbackArg_0);
        }

        default void onClick(int sourceId, View callbackArg_0) {
            _internalCallbackOnClick(sourceId, callbackArg_0);
        }
    }
}
