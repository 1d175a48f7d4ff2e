package resources;

/**
 * Drawable resources of the news part, as the code names them.
 */
public final class Drawables {
    public static final int closeDark = R.drawable.close_dark;
    public static final int closeLight = R.drawable.close_light;
    public static final int thumbnailDark = R.drawable.thumbnail_dark;
    public static final int thumbnailLight = R.drawable.thumbnail_light;
}
