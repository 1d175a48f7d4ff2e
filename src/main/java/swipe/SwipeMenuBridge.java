package swipe;

/**
 * Handed to an {@link OnItemMenuClickListener}: which button was chosen, and a way to close the menu.
 */
public class SwipeMenuBridge {
    private final Runnable closer;
    private final int position;

    public SwipeMenuBridge(Runnable closer, int position) {
        this.closer = closer;
        this.position = position;
    }

    public void closeMenu() {
        closer.run();
    }

    public int getPosition() {
        return position;
    }
}
