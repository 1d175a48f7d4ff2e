package resources;

/**
 * Drawable resources of the news part, as the code names them.
 */
public final class GradientIds {
    public static final int iconDay = R.drawable.icon_day;
    public static final int iconNight = R.drawable.icon_night;
}
