package events;

import android.view.View;

/**
 * Click listener of the data-binding layouts: a click is passed to the binding with the id of
 * the view's click expression.
 */
public final class ClickActionHandler implements View.OnClickListener {

    /**
     * The binding that handles the clicks. Bindings name the handler either way; each implements
     * one of the two methods, and each method forwards to the other by default.
     */
    public interface ClickActionListener {
        default void _internalCallbackOnItemClick(int sourceId, View view) {
            onItemClick(sourceId, view);
        }

        default void onItemClick(int sourceId, View view) {
            _internalCallbackOnItemClick(sourceId, view);
        }
    }

    private final ClickActionListener listener;
    private final int sourceId;

    public ClickActionHandler(ClickActionListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnItemClick(sourceId, view);
    }
}
