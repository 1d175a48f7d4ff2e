/*
 * Receives item dismissals and moves by adapter position; onItemMoved returns whether the move was
 * accepted.
 */
package swipe;

public interface ItemTouchAdapter {
    void onItemDismissed(int position);
    boolean onItemMoved(int fromPosition, int toPosition);
}
