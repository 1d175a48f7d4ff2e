package widget;

/**
 * View ids of the home-screen widget layouts: the lists and the views shown while a list is empty.
 */
public final class ThemeSwitchMap {

    public static final int searchList = R.id.widget_search_list;

    public static final int searchEmptyView = R.id.widget_search_empty;

    public static final int newsList = R.id.widget_news_list;

    public static final int productList = R.id.widget_product_list;

    public static final int emptyView = R.id.widget_empty_view;
}
