package base;

import com.zenmenix.android.R;

/**
 * Drawable resource ids of the pay, buy, bought and authority screens.
 */
public final class DrawableIds {
    public static final int indicator_day = R.drawable.indicator_day;
    public static final int indicator_night = R.drawable.indicator_night;
}
