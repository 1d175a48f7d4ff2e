package swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons on one side of a list item, filled by a {@link SwipeMenuCreator}.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    public boolean hasMenuItems() {
        return !items.isEmpty();
    }
}
