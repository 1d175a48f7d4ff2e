/*
 * Each constant copies one R.drawable id; most resources carry a content_ prefix that the constant
 * drops, while the two avatar placeholders keep their resource names.
 */
package app.resources2;

/**
 * Drawable resources of the content component's image and outline pages, under the names that the
 * bindings use.
 */
public final class Drawables {
    public static final int thumbnailIcon = R.drawable.content_thumbnail_icon;
    public static final int prevIcon = R.drawable.content_prev_icon;
    /**
     * Fullscreen and page image icons come in on and off pairs; the last three groups come in
     * pairs with a _dark suffix for the second variant.
     */
    public static final int fullscreenOnIcon = R.drawable.content_fullscreen_on_icon;
    public static final int fullscreenOffIcon = R.drawable.content_fullscreen_off_icon;
    public static final int pageImageOnIcon = R.drawable.content_page_image_on_icon;
    public static final int pageImageOffIcon = R.drawable.content_page_image_off_icon;
    public static final int fullscreen_icon = R.drawable.content_fullscreen_icon;
    public static final int fullscreen_icon_dark = R.drawable.content_fullscreen_icon_dark;
    public static final int more_icon = R.drawable.content_more_icon;
    public static final int more_icon_dark = R.drawable.content_more_icon_dark;
    public static final int avatar_placeholder = R.drawable.avatar_placeholder;
    public static final int avatar_placeholder_dark = R.drawable.avatar_placeholder_dark;
}
