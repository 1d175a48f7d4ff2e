package swipe;

/**
 * A view holder that reacts when a drag or swipe picks it up and when it is let go.
 */
public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemCleared();
}
