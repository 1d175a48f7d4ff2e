package topic.callback;

import android.view.View;

/**
 * Click listener of a bound view: hands the click on to the binding with the id of its source.
 */
public final class TopicClickHandler implements View.OnClickListener {
    final TopicClickListener mListener;
    final int mSourceId;

    public TopicClickHandler(TopicClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface TopicClickListener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
