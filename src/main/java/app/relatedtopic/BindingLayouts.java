/*
 * Gives the related-topic component's layout resources constant names in two groups: first one
 * constant per layout resource, then short aliases holding the same values as some of those
 * constants, so code can inflate a layout by either name.
 */
package app.relatedtopic;

import com.zenmenix.android.R;

/**
 * Layouts of the related-topic component, under the names the code uses.
 */
public final class BindingLayouts {
    public static final int componentRelatedTopicContainerLayout = R.layout.component_related_topic_container_layout;
    /**
     * This component-prefixed name points at the related_topic_detail resource, not a
     * component_-prefixed one, and so does the tab item constant below.
     */
    public static final int componentRelatedTopicLayout = R.layout.related_topic_detail;
    public static final int componentRelatedTopicListFragment = R.layout.component_related_topic_list_fragment;
    public static final int componentRelatedTopicListItemSection = R.layout.component_related_topic_list_item_section;
    public static final int componentRelatedTopicListItemSectionFooterLoadMore = R.layout.component_related_topic_list_item_section_footer_load_more;
    public static final int componentRelatedTopicListLayoutCompanyItem = R.layout.component_related_topic_list_layout_company_item;
    public static final int componentRelatedTopicListLayoutPersonItem = R.layout.component_related_topic_list_layout_person_item;
    public static final int componentRelatedTopicListLayoutTopicItem = R.layout.component_related_topic_list_layout_topic_item;
    public static final int componentRelatedTopicTabItemLayout = R.layout.related_topic_tab_item;
    public static final int componentRelatedTopicGroupHeader = R.layout.component_related_topic_group_header;
    public static final int componentRelatedTopicGroupFooter = R.layout.component_related_topic_group_footer;

    /**
     * Each alias copies a constant above when the class loads, so both names give the same id;
     * topic_header_base is the topic item layout and topic_item_base is the person item layout.
     */
    public static final int relatedTopicContainer = componentRelatedTopicContainerLayout;
    public static final int relatedTopicList = componentRelatedTopicListFragment;
    public static final int related_topic_company = componentRelatedTopicListLayoutCompanyItem;
    public static final int topic_header_base = componentRelatedTopicListLayoutTopicItem;
    public static final int topic_item_base = componentRelatedTopicListLayoutPersonItem;
}
