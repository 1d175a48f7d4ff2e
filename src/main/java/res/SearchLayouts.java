package res;

import resources.R;

/**
 * Layout resources of the news part, as the code names them.
 */
public final class SearchLayouts {
    public static final int component_search_fragment_list_content = R.layout.component_search_fragment_list_content;
}
