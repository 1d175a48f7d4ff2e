package commonres;

import com.zenmenix.android.R;

/**
 * Drawable ids under the names the code uses.
 */
public final class CommonDrawables {
    public static final int check_mine_praise_bg = R.drawable.check_mine_praise_bg;
    public static final int check_mine_praise_bg_night = R.drawable.check_mine_praise_bg_night;
}
