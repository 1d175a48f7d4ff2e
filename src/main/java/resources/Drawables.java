package resources;

/**
 * Drawable resources of the news part, as the code names them.
 */
public final class Drawables {
    public static final int closeDark = R.drawable.close_dark;
    public static final int closeLight = R.drawable.close_light;
    public static final int thumbnailDark = R.drawable.thumbnail_dark;
    public static final int thumbnailLight = R.drawable.thumbnail_light;
    public static final int ic_listen_drawable_new = R.drawable.ic_listen_drawable_new;
    public static final int ic_unlisten_drawable_new = R.drawable.ic_unlisten_drawable_new;
}
