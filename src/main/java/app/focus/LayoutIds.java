/*
 * Names the focus component's layouts, first under their resource names and then under shorter
 * aliases. The aliases copy the first group by simple name, so they must stay below it to avoid an
 * illegal forward reference.
 */
package app.focus;

import com.zenmenix.android.R;

/**
 * Layouts of the focus component, under the names the code uses.
 */
public final class LayoutIds {
    public static final int component_focus_container_activity_layout = R.layout.component_focus_container_activity_layout;
    public static final int component_focus_fragment_layout = R.layout.component_focus_fragment_layout;
    public static final int component_focus_list_fragment_item_layout = R.layout.component_focus_list_fragment_item_layout;
    public static final int component_focus_list_fragment_layout = R.layout.component_focus_list_fragment_layout;
    public static final int component_focus_tab_item_layout = R.layout.component_focus_tab_item_layout;
    public static final int component_focus_topic_fragment_item_layout = R.layout.component_focus_topic_fragment_item_layout;
    public static final int component_focus_topic_fragment_layout = R.layout.component_focus_topic_fragment_layout;

    /**
     * fragment_container here is the layout id of the container activity, not the view id with a
     * similar name in ViewIds.
     */
    public static final int fragment_container = component_focus_container_activity_layout;
    public static final int focus = component_focus_fragment_layout;
    /**
     * imageTitle is the alias for the tab item layout.
     */
    public static final int imageTitle = component_focus_tab_item_layout;
    public static final int focusListFragment = component_focus_list_fragment_layout;
    public static final int focusAuthorItem = component_focus_list_fragment_item_layout;
    public static final int focusTopicFragment = component_focus_topic_fragment_layout;
    public static final int focusTopicItem = component_focus_topic_fragment_item_layout;
}
