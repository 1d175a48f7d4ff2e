/*
 * Drawable ids from R.drawable of this package, one field per resource with no shared aliases.
 */
package app.attrs;

/**
 * Drawable resources of the news part, as the code names them.
 */
public final class DrawableIds {
    /**
     * Paired drawables: divider dark and light, screen checked and unchecked, search icon normal
     * and selected, all-tab selected and unselected.
     */
    public static final int dividerDark = R.drawable.divider_dark;
    public static final int dividerLight = R.drawable.divider_light;
    /**
     * rank1, rank2 and rank3 are three separate drawables.
     */
    public static final int rank1 = R.drawable.rank1;
    public static final int rank2 = R.drawable.rank2;
    public static final int rank3 = R.drawable.rank3;
    public static final int screenChecked = R.drawable.screen_checked;
    public static final int screenUnchecked = R.drawable.screen_unchecked;
    public static final int searchIconNormal = R.drawable.search_icon_normal;
    public static final int searchIconSelected = R.drawable.search_icon_selected;
    public static final int tabAllSelected = R.drawable.tab_all_selected;
    public static final int tabAllUnselected = R.drawable.tab_all_unselected;
    public static final int topicIcon = R.drawable.topic_icon;
}
