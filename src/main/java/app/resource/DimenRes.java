/*
 * Each drawable constant copies an R.drawable id, so renaming a resource only means changing its
 * one line here; the placeholder size is two plain numbers and is not looked up from resources.
 */
package app.resource;

/**
 * Drawables of the data tab (day and night), and the placeholder size of its news pictures in pixels.
 */
public final class DimenRes {
    public static final int audioDayIcon = R.drawable.data_audio_day_icon;
    public static final int audioNightIcon = R.drawable.data_audio_night_icon;
    public static final int bookmarkIconDay = R.drawable.data_bookmark_icon_day;
    public static final int bookmarkIconNight = R.drawable.data_bookmark_icon_night;
    public static final int d_audio_pause_icon_day = R.drawable.data_d_audio_pause_icon_day;
    public static final int d_audio_play_icon_day = R.drawable.data_d_audio_play_icon_day;
    public static final int headerImage = R.drawable.data_header_image;
    public static final int iconAdd = R.drawable.data_icon_add;
    public static final int iconRemove = R.drawable.data_icon_remove;
    public static final int nightImage = R.drawable.data_night_image;
    public static final int secondaryImage = R.drawable.data_secondary_image;
    /**
     * 330 by 220 is a 3:2 ratio (330 / 220 = 1.5), so changing one number without the other
     * changes the placeholder's shape.
     */
    public static final int placeholderWidth = 330;
    public static final int placeholderHeight = 220;
}
