/*
 * Holds R.drawable ids for the mini-program toolbar icons in pairs: each name without a suffix is
 * the day image, and the same name ending in Night is its night image.
 */
package minires;

import com.zenmenix.android.R;

/**
 * Icons of the mini-program page's toolbar, day and night.
 */
public final class Drawables {
    public static final int avatarPlaceholder = R.drawable.mini_avatar_placeholder;
    public static final int avatarPlaceholderNight = R.drawable.mini_avatar_placeholder_night;
    public static final int fontIcon = R.drawable.mini_font_icon;
    public static final int fontIconNight = R.drawable.mini_font_icon_night;
    public static final int searchIcon = R.drawable.mini_search_icon;
    public static final int searchIconNight = R.drawable.mini_search_icon_night;
    public static final int settingsIcon = R.drawable.mini_settings_icon;
    public static final int settingsIconNight = R.drawable.mini_settings_icon_night;
}
