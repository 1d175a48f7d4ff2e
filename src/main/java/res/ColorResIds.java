package res;

import com.zenmenix.android.R;

/**
 * Colours of the download pages' swipe menus.
 */
public final class ColorResIds {
    public static final int swipeMenuBackground = R.color.swipe_delete_background;
}
