package app.poster;

import com.zenmenix.android.R;

/**
 * Drawables of the poster dialog (close button, poster background) by the names the binding uses.
 */
public final class DrawableRes {
    public static final int closeIcon = R.drawable.component_poster_close_icon;
    public static final int closeIconNight = R.drawable.component_poster_close_icon_night;
    public static final int posterBackground = R.drawable.component_poster_background;
    public static final int posterBackgroundNight = R.drawable.component_poster_background_night;
}
