/*
 * Layout ids from R.layout for the search activity and fragment and for five kinds of search
 * result row.
 */
package app.attrs;

/**
 * Layout resources of the news part, as the code names them.
 */
public final class SearchIds {
    /**
     * Each field reads R.layout of this package, so renaming a layout file breaks the build here.
     */
    public static final int activityLayout = R.layout.component_search_activity_layout;
    public static final int articleItem = R.layout.component_search_item_article;
    public static final int hintTextItem = R.layout.component_search_item_hint_text;
    public static final int hotNewsItem = R.layout.component_search_item_hot_news;
    public static final int pictureGroupItem = R.layout.component_search_item_picture_group;
    public static final int searchFragment = R.layout.component_search_fragment_layout;
    public static final int topicItem = R.layout.component_search_item_topic;
}
