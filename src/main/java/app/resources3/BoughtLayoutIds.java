/*
 * Names the five layouts of the bought screens twice: once as upper-case constants and once as
 * camel-case aliases. Each alias points at one of the same five R layouts.
 */
package app.resources3;

import com.zenmenix.android.R;

/**
 * Layout resource ids of the pay, buy, bought and authority screens.
 */
public final class BoughtLayoutIds {
    public static final int CONTAINER_ACTIVITY_LAYOUT = R.layout.component_bought_container_activity_layout;
    public static final int FRAGMENT_ITEM_LAYOUT = R.layout.component_bought_fragment_item_layout;
    public static final int FRAGMENT_LAYOUT = R.layout.component_bought_fragment_layout;
    public static final int NEXT_FRAGMENT_ITEM_LAYOUT = R.layout.component_bought_next_fragment_item_layout;
    public static final int NEXT_FRAGMENT_LAYOUT = R.layout.component_bought_next_fragment_layout;
    /**
     * activityLayout through itemLayout repeat the upper-case values. For example, articleItem
     * equals NEXT_FRAGMENT_ITEM_LAYOUT, so either name can be used.
     */
    public static final int activityLayout = R.layout.component_bought_container_activity_layout;
    public static final int articleItem = R.layout.component_bought_next_fragment_item_layout;
    public static final int boughtNextFragment = R.layout.component_bought_next_fragment_layout;
    public static final int fragmentLayout = R.layout.component_bought_fragment_layout;
    public static final int itemLayout = R.layout.component_bought_fragment_item_layout;
}
