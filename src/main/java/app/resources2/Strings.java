package app.resources2;

/**
 * String resources of the content component's image page, under the names that its binding uses.
 */
public final class Strings {
    public static final int content_screen_search = R.string.tipsFirst;
    public static final int content_screen_title = R.string.tipsSecond;
}
