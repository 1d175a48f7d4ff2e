/*
 * Forwards a view click, with the source id fixed at construction, to a ClickCallback after
 * reporting it to the click trackers.
 */
package app.click;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

/**
 * Click listener of the data-binding classes: hands the click with its source id to the binding.
 */
public final class ClickHandler implements View.OnClickListener {
    private final ClickCallback mClickCallback;
    private final int mSourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        mClickCallback = listener;
        mSourceId = sourceId;
    }

    @Override
    @Instrumented
    public void onClick(View callbackArg_0) {
        // Both trackers see every click, even when no callback is set.
        ClickTracker.trackClick(callbackArg_0);
        VdsAgent.onClick(this, callbackArg_0);
        // A null callback makes the click do nothing beyond the tracking.
        if (mClickCallback != null) mClickCallback._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
