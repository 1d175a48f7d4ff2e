/*
 * Holds the content component's drawables as constants, mostly in pairs where one member serves
 * the day theme and the other the night theme, plus two magazine backgrounds split into dark and
 * light. Callers pick the member of a pair by theme. normalIconDay and selectedIconDay hold the
 * same drawables as R2.ResourceIds.iconNormal and iconSelected.
 */
package app.resources2;

/**
 * Drawable resources of the content component, under the names that its code uses.
 */
public final class ResourceIds {

    public static final int closeIconDay = R.drawable.content_close_day;

    public static final int closeIconNight = R.drawable.content_close_night;

    public static final int contributorBackgroundDay = R.drawable.content_contributor_bg_day;

    public static final int contributorBackgroundNight = R.drawable.content_contributor_bg_night;

    public static final int inputBackgroundDay = R.drawable.content_input_bg_day;

    public static final int inputBackgroundNight = R.drawable.content_input_bg_night;

    public static final int magazineBackgroundDark = R.drawable.content_magazine_bg_dark;

    public static final int magazineBackgroundLight = R.drawable.content_magazine_bg_light;

    public static final int normalIconDay = R.drawable.content_icon_normal_day;

    public static final int normalIconNight = R.drawable.content_icon_normal_night;

    /**
     * Like videoCloseIcon, this entry has no day or night variant, so one image serves both
     * themes.
     */
    public static final int placeholder = R.drawable.content_placeholder;

    public static final int selectedIconDay = R.drawable.content_icon_selected_day;

    public static final int selectedIconNight = R.drawable.content_icon_selected_night;

    public static final int videoCloseIcon = R.drawable.content_video_close;
}
