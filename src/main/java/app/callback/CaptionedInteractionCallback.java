package app.callback;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tracking.ClickTracker;

/**
 * Click listener of a binding: hands each click to the binding's listener with the id that the
 * binding gave this view.
 */
public final class CaptionedInteractionCallback implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public CaptionedInteractionCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        VdsAgent.onClick(this, v);
        listener._internalCallbackOnPositionClick(sourceId, v);
    }

    public interface Listener {
        void _internalCallbackOnPositionClick(int sourceId, View view);
    }
}
