/*
 * Click listener that tracks each click and then reports it, with the source id fixed at
 * construction, to Callback.onFeedbackAction.
 */
package listeners;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

/**
 * Click listener of the data-binding classes: hands the click with its source id to the binding.
 */
public final class ClickHandler implements View.OnClickListener {
    private final Callback mCallback;
    private final int mSourceId;

    public ClickHandler(Callback listener, int sourceId) {
        mCallback = listener;
        mSourceId = sourceId;
    }

    @Override
    @Instrumented
    public void onClick(View callbackArg_0) {
        ClickTracker.trackClick(callbackArg_0);
        VdsAgent.onClick(this, callbackArg_0);
        // A null callback still lets both tracking calls run; only the forwarding is skipped.
        if (mCallback != null) mCallback.onFeedbackAction(mSourceId, callbackArg_0);
    }

    public interface Callback {
        void onFeedbackAction(int sourceId, View callbackArg_0);
    }
}
