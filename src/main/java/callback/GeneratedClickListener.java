/*
 * Click listener that reports each click to ClickTracker and VdsAgent and then calls its handler's
 * onClick with the id it was made with.
 */
package callback;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

/**
 * Click listener of the data-binding classes: hands each click with its source id back to the
 * binding's onClick (or _internalCallbackOnClick).
 */
public final class GeneratedClickListener implements View.OnClickListener {
    final ClickHandler mHandler;
    final int mSourceId;

    public GeneratedClickListener(ClickHandler handler, int sourceId) {
        mHandler = handler;
        mSourceId = sourceId;
    }

    @Override
    @Instrumented
    public void onClick(View callbackArg_0) {
        ClickTracker.trackClick(callbackArg_0);
        VdsAgent.onClick(this, callbackArg_0);
        mHandler.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        default void onClick(int sourceId, View callbackArg_0) {
            _internalCallbackOnClick(sourceId, callbackArg_0);
        }

        /**
         * Does nothing by default, so a handler that overrides neither method ignores clicks;
         * overriding either one receives them.
         */
        default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        }
    }
}
