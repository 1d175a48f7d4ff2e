package click;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

/**
 * A click listener that hands the click to its binding together with the id it was made with.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickCallback mCallback;
    final int mSourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        mCallback = callback;
        mSourceId = sourceId;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        VdsAgent.onClick(this, view);
        mCallback.onCallbackClick(mSourceId, view);
    }

    public interface ClickCallback {
        void onCallbackClick(int sourceId, View view);
    }
}
