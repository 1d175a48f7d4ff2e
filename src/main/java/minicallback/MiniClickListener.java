/*
 * Click listener that passes each click to ClickTracker.trackClick and VdsAgent.onClick, then
 * calls the handler's onClick with the source id fixed at construction, so one handler can tell
 * its views apart.
 */
package minicallback;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

/**
 * Click listener of the data-binding classes: hands the click with its source id to the binding.
 */
public final class MiniClickListener implements View.OnClickListener {
    final MiniClickCallback mHandler;
    final int mSourceId;

    public MiniClickListener(MiniClickCallback handler, int sourceId) {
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

    /**
     * One method serves every view the handler covers, and sourceId is the only thing that tells
     * them apart.
     */
    public interface MiniClickCallback {
        void onClick(int sourceId, View callbackArg_0);
    }
}
