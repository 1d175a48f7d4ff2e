package res;

import resources.R;

/**
 * String resources of the news part, as the code names them.
 */
public final class SearchStrings {
    public static final int component_search_all_text = R.string.component_search_all_text;
    public static final int component_search_net_fail = R.string.component_search_net_fail;
    public static final int component_search_no_data = R.string.component_search_no_data;
    public static final int component_search_no_data_tip = R.string.component_search_no_data_tip;
    public static final int searchKeywordEmpty = R.string.searchKeywordEmpty;
}
