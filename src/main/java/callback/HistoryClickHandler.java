package callback;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

/**
 * A click listener that hands the click to its binding together with the id it was made with.
 */
public final class HistoryClickHandler implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public HistoryClickHandler(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        VdsAgent.onClick(this, view);
        mListener.onClick(mSourceId, view);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
