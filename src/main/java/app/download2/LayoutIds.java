/*
 * Names the download component's layouts twice: first one field per layout mirroring its resource
 * name, then shorter aliases that copy those fields. The aliases read the first group by simple
 * name, so Java requires them to stay below it; moving an alias above the field it reads is an
 * illegal forward reference. Changing a first-group field redirects every alias built on it.
 */
package app.download2;

import com.zenmenix.android.R;

/**
 * Layouts of the download component, under the names the code uses.
 */
public final class LayoutIds {
    /**
     * Layouts with no alias below, such as this one and the choose, delete, phone size and
     * all-item layouts, are reachable only under their full names.
     */
    public static final int component_download_all_download_fragment_layout = R.layout.component_download_all_download_fragment_layout;
    public static final int component_download_choose_fragment_item_layout = R.layout.component_download_choose_fragment_item_layout;
    public static final int component_download_choose_fragment_layout = R.layout.component_download_choose_fragment_layout;
    public static final int component_download_container_activity_layout = R.layout.component_download_container_activity_layout;
    public static final int component_download_delete_fragment_item_layout = R.layout.component_download_delete_fragment_item_layout;
    public static final int component_download_delete_fragment_layout = R.layout.component_download_delete_fragment_layout;
    public static final int component_download_downloading_fragment_item_layout = R.layout.component_download_downloading_fragment_item_layout;
    public static final int component_download_downloading_fragment_layout = R.layout.component_download_downloading_fragment_layout;
    public static final int component_download_fragment_all_item_layout = R.layout.component_download_fragment_all_item_layout;
    public static final int component_download_fragment_layout = R.layout.component_download_fragment_layout;
    public static final int component_download_fragment_look_all_item_layout = R.layout.component_download_fragment_look_all_item_layout;
    public static final int component_download_fragment_magazine_item_layout = R.layout.component_download_fragment_magazine_item_layout;
    public static final int component_download_fragment_topic_item_layout = R.layout.component_download_fragment_topic_item_layout;
    public static final int component_download_magazine_fragment_layout = R.layout.component_download_magazine_fragment_layout;
    public static final int component_download_magazine_index_item_header_layout = R.layout.component_download_magazine_index_item_header_layout;
    public static final int component_download_magazine_index_item_layout = R.layout.component_download_magazine_index_item_layout;
    public static final int component_download_magazine_index_layout = R.layout.component_download_magazine_index_layout;
    public static final int component_download_offline_fragment_layout = R.layout.component_download_offline_fragment_layout;
    public static final int component_download_phone_size_layout = R.layout.component_download_phone_size_layout;
    public static final int component_download_topic_fragment_layout = R.layout.component_download_topic_fragment_layout;
    public static final int component_download_topic_index_item_layout = R.layout.component_download_topic_index_item_layout;
    public static final int component_download_topic_index_layout = R.layout.component_download_topic_index_layout;

    /**
     * Each alias takes the value of a field above rather than reading R directly, so it always
     * matches the layout under its full name.
     */
    public static final int downloadContainer = component_download_container_activity_layout;
    public static final int magazineIndex = component_download_magazine_index_layout;
    public static final int magazineItem = component_download_magazine_index_item_layout;
    /**
     * magazineHeader and itemDownloadTitle both point to the magazine index header, so the same
     * header layout serves both names.
     */
    public static final int magazineHeader = component_download_magazine_index_item_header_layout;
    public static final int fragmentMagazine = component_download_magazine_fragment_layout;
    public static final int itemMagazine = component_download_fragment_magazine_item_layout;
    public static final int topicIndex = component_download_topic_index_layout;
    /**
     * itemDownloadBase uses the topic index item layout, not a magazine one, even though it sits
     * among generic item names.
     */
    public static final int itemDownloadBase = component_download_topic_index_item_layout;
    public static final int itemDownloadTitle = component_download_magazine_index_item_header_layout;
    public static final int topicFragment = component_download_topic_fragment_layout;
    public static final int topicItem = component_download_fragment_topic_item_layout;
    public static final int fragmentMyDownload = component_download_fragment_layout;
    /**
     * itemMyDownload takes the look-all item layout, while fragmentMyDownload above takes the
     * plain download fragment layout.
     */
    public static final int itemMyDownload = component_download_fragment_look_all_item_layout;
    public static final int fragment_downloading = component_download_downloading_fragment_layout;
    public static final int item_downloading = component_download_downloading_fragment_item_layout;
    /**
     * offlineContentLayout is the last alias and the only name for the offline fragment layout
     * besides its full name.
     */
    public static final int offlineContentLayout = component_download_offline_fragment_layout;
}
