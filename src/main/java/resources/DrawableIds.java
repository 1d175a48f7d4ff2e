package resources;

/**
 * Drawable resources of the news part, as the code names them.
 */
public final class DrawableIds {
    public static final int statusBackgroundDay = R.drawable.status_background_day;
    public static final int statusBackgroundNight = R.drawable.status_background_night;
}
