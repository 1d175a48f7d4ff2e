/*
 * Gives the download pages named string ids, and many fields are aliases of one resource under
 * different spellings, such as ALL, all and component_download_all, or TITLE and title. A field
 * only holds an id, so the text, its language and any format arguments it expects come from the
 * string resource. Editing that resource changes every alias at once.
 */
package app.download2;

import com.zenmenix.android.R;

/**
 * Texts of the download pages.
 */
public final class DownloadStrings {
    /**
     * Like the format fields below, available_size is an id to pass to getString or a similar
     * lookup. Whether it takes arguments is decided by the resource text.
     */
    public static final int available_size = R.string.component_download_available_size;
    /**
     * Upper-case and lower-case names sit side by side for the same texts: ALL matches all,
     * SORT_LABEL matches sortLabel, and SELECTED_SUMMARY matches selectedSummary.
     */
    public static final int ALL = R.string.component_download_all;
    public static final int ALL_LABEL = R.string.component_download_all_label;
    public static final int DONE = R.string.component_download_done;
    public static final int FAIL = R.string.component_download_fail;
    public static final int PAUSE = R.string.component_download_pause;
    public static final int SELECTED_COUNT_FORMAT = R.string.component_download_selected_count_format;
    public static final int SELECTED_SUMMARY = R.string.component_download_selected_summary;
    public static final int SORT_LABEL = R.string.component_download_sort_label;
    public static final int TITLE = R.string.component_download_title;
    public static final int WAIT = R.string.component_download_wait;
    public static final int all = R.string.component_download_all;
    public static final int allSizeFormat = R.string.component_download_all_size_format;
    /**
     * allText is its own resource, separate from all and ALL_LABEL, so it can read differently
     * even though the names are close.
     */
    public static final int allText = R.string.component_download_all_text;
    /**
     * The batch delete hint is a separate resource from deleteArticleHint. deleteArticleHint
     * shares its resource with delete_article_hint.
     */
    public static final int batchDeleteArticleHint = R.string.component_download_batch_delete_article_hint;
    public static final int completedTitle = R.string.component_download_completed_title;
    public static final int component_download_all = R.string.component_download_all;
    /**
     * The field name keeps the resource's spelling cancle, so lookups under either name must use
     * it as written.
     */
    public static final int component_download_cancle = R.string.component_download_cancle;
    public static final int component_download_hint4 = R.string.component_download_hint4;
    public static final int component_download_hint5 = R.string.component_download_hint5;
    public static final int component_download_sure = R.string.component_download_sure;
    /**
     * defaultTitle, title and titleDefault point to three different resources, so picking the
     * wrong one shows different text with no error.
     */
    public static final int defaultTitle = R.string.component_download_default_title;
    public static final int delete = R.string.component_download_delete;
    public static final int deleteArticleHint = R.string.component_download_delete_article_hint;
    public static final int deleteText = R.string.component_download_delete_text;
    public static final int delete_article_hint = R.string.component_download_delete_article_hint;
    public static final int doneText = R.string.component_download_done_text;
    public static final int downloadCount = R.string.component_download_download_count;
    public static final int downloadNone = R.string.component_download_download_none;
    public static final int edit = R.string.component_download_edit;
    public static final int editModeOffTitle = R.string.component_download_edit_mode_off_title;
    public static final int editModeOnTitle = R.string.component_download_edit_mode_on_title;
    public static final int edit_mode_title = R.string.component_download_edit_mode_title;
    public static final int failText = R.string.component_download_fail_text;
    public static final int failed_download = R.string.component_download_failed_download;
    public static final int finishEdit = R.string.component_download_finish_edit;
    public static final int itemsCountLabel = R.string.component_download_items_count_label;
    public static final int loginRequired = R.string.component_download_login_required;
    public static final int networkUnavailable = R.string.component_download_network_unavailable;
    /**
     * networkUnavailable and network_disconnected_hint are separate resources, and so are
     * noItemSelected, noSelectionHint and no_chosen_hint. Each can be edited without touching the
     * others.
     */
    public static final int network_disconnected_hint = R.string.component_download_network_disconnected_hint;
    public static final int noItemSelected = R.string.component_download_no_item_selected;
    public static final int noItemsLabel = R.string.component_download_no_items_label;
    public static final int noSelectionHint = R.string.component_download_no_selection_hint;
    public static final int no_chosen_hint = R.string.component_download_no_chosen_hint;
    public static final int not_wifi_hint = R.string.component_download_not_wifi_hint;
    public static final int pauseText = R.string.component_download_pause_text;
    public static final int selectedFormat = R.string.component_download_selected_format;
    public static final int selectedLabel = R.string.component_download_selected_label;
    public static final int selectedSizeFormat = R.string.component_download_selected_size_format;
    public static final int selectedSummary = R.string.component_download_selected_summary;
    /**
     * Each sort order has a short text and a separate Label resource, giving two strings per
     * order.
     */
    public static final int sortCreateTimeAsc = R.string.component_download_sort_create_time_asc;
    public static final int sortCreateTimeAscLabel = R.string.component_download_sort_create_time_asc_label;
    public static final int sortCreateTimeDesc = R.string.component_download_sort_create_time_desc;
    public static final int sortCreateTimeDescLabel = R.string.component_download_sort_create_time_desc_label;
    public static final int sortDownloadTime = R.string.component_download_sort_download_time;
    public static final int sortDownloadTimeLabel = R.string.component_download_sort_download_time_label;
    public static final int sortLabel = R.string.component_download_sort_label;
    public static final int sortLabelText = R.string.component_download_sort_label_text;
    public static final int storage_max_hint = R.string.component_download_storage_max_hint;
    public static final int swipeDelete = R.string.component_download_swipe_delete;
    public static final int title = R.string.component_download_title;
    public static final int titleDefault = R.string.component_download_title_default;
    public static final int topicTitle = R.string.component_download_topic_title;
    public static final int unselectedLabel = R.string.component_download_unselected_label;
    public static final int waitText = R.string.component_download_wait_text;
}
