/*
 * Names the drawables of the package's own R class as int constants, most of them in pairs or sets
 * that differ only by a day or night, dark or light, logged-in or dot suffix.
 */
package resources;

/**
 * Drawable resources of the news part, as the code names them.
 */
public final class BackgroundDrawables {
    /**
     * bottomBarBackground, coverPlaceholder and defaultImage have no day or night counterpart
     * among these constants.
     */
    public static final int bottomBarBackground = R.drawable.bottom_bar_background;
    public static final int coverPlaceholder = R.drawable.cover_placeholder;
    public static final int darkBackground = R.drawable.dark_background;
    public static final int day = R.drawable.day;
    public static final int defaultImage = R.drawable.default_image;
    public static final int emptyDark = R.drawable.empty_dark;
    public static final int emptyLight = R.drawable.empty_light;
    public static final int icMsgCloseDay = R.drawable.ic_msg_close_day;
    public static final int icMsgCloseNight = R.drawable.ic_msg_close_night;
    public static final int iconDark = R.drawable.icon_dark;
    public static final int iconLight = R.drawable.icon_light;
    public static final int labelBackgroundDark = R.drawable.label_background_dark;
    public static final int labelBackgroundLight = R.drawable.label_background_light;
    /**
     * The left icon has four constants, for day and night each with or without login, so a caller
     * choosing one must know both states.
     */
    public static final int leftIconDay = R.drawable.left_icon_day;
    public static final int leftIconLoggedIn = R.drawable.left_icon_logged_in;
    public static final int leftIconNight = R.drawable.left_icon_night;
    public static final int leftIconNightLoggedIn = R.drawable.left_icon_night_logged_in;
    public static final int lightBackground = R.drawable.light_background;
    public static final int night = R.drawable.night;
    public static final int openDay = R.drawable.open_day;
    public static final int openNight = R.drawable.open_night;
    /**
     * The title icon has six constants, named by which of night, logged in and dot apply, with no
     * Day suffix on the dot and logged-in forms.
     */
    public static final int titleIconDay = R.drawable.title_icon_day;
    public static final int titleIconDot = R.drawable.title_icon_dot;
    public static final int titleIconLoggedIn = R.drawable.title_icon_logged_in;
    public static final int titleIconLoggedInDot = R.drawable.title_icon_logged_in_dot;
    public static final int titleIconNight = R.drawable.title_icon_night;
    public static final int titleIconNightDot = R.drawable.title_icon_night_dot;
}
