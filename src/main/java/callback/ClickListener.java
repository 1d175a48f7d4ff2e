package callback;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

/**
 * Click listener of the data-binding classes: hands the click with its source id to the binding,
 * which takes it as onClick or as _internalCallbackOnClick.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler mHandler;
    final int mSourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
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

        default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        }
    }
}
