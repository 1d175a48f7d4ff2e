package swipe;

/**
 * Told when a menu button of the item at position is chosen.
 */
public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int position);
}
