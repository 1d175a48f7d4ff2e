/*
 * Gives each string resource of these screens an int constant, so callers can write StringRes.name
 * instead of an R.string reference. No import names R, so each R.string here is resolved from the
 * package app.generated2. A few resources are listed under two names, one camelCase and one with
 * underscores, and both hold the same id, so either name shows the same text. The class has no
 * methods or state beyond these ids.
 */
package app.generated2;

/**
 * Strings of the audio and FM screens, as named constants.
 */
public final class StringRes {

    public static final int addAudioSucceed = R.string.add_audio_succeed;
    public static final int collapsedTitle = R.string.collapsed_title;
    /**
     * The three component_fm_ ids are separate texts for an invalid item, a failed network call
     * and an empty comment list.
     */
    public static final int component_fm_invalid_tips = R.string.component_fm_invalid_tips;
    public static final int component_fm_net_fail = R.string.component_fm_net_fail;
    public static final int component_fm_no_comment = R.string.component_fm_no_comment;
    public static final int createPlayListSucceed = R.string.create_play_list_succeed;
    public static final int defaultTag = R.string.default_tag;
    public static final int deleteFailed = R.string.delete_failed;
    public static final int deleteLabel = R.string.delete_label;
    /**
     * Same id as deleteFailed above, so the two names are interchangeable and compare equal.
     */
    public static final int delete_failed = R.string.delete_failed;
    public static final int delete_item = R.string.delete_item;
    public static final int emptyData = R.string.empty_data;
    public static final int expandedTitle = R.string.expanded_title;
    /**
     * Three separate resources numbered 1 to 3, not one text with a format argument.
     */
    public static final int from_my_play_list_toast_1 = R.string.from_my_play_list_toast_1;
    public static final int from_my_play_list_toast_2 = R.string.from_my_play_list_toast_2;
    public static final int from_my_play_list_toast_3 = R.string.from_my_play_list_toast_3;
    public static final int invalid_column_tips = R.string.invalid_column_tips;
    public static final int list_tab_title = R.string.list_tab_title;
    public static final int listened = R.string.listened;
    public static final int listenedPercent = R.string.listened_percent;
    public static final int listening = R.string.listening;
    public static final int networkError = R.string.network_error;
    public static final int networkUnavailable = R.string.network_unavailable;
    /**
     * Same id as networkUnavailable. Repointing only one of the two would split callers between
     * two texts.
     */
    public static final int network_unavailable = R.string.network_unavailable;
    public static final int noPowerSubText = R.string.no_power_sub_text;
    public static final int noPowerToast = R.string.no_power_toast;
    public static final int notListened = R.string.not_listened;
    public static final int notLoginFreeToast = R.string.not_login_free_toast;
    public static final int notLoginPaidToast = R.string.not_login_paid_toast;
    public static final int notLoginSubText = R.string.not_login_sub_text;
    public static final int overLimit = R.string.over_limit;
    public static final int playListEmpty = R.string.play_list_empty;
    public static final int playListNameEmpty = R.string.play_list_name_empty;
    public static final int playTabTitle = R.string.play_tab_title;
    /**
     * Same id as playTabTitle.
     */
    public static final int play_tab_title = R.string.play_tab_title;
    /**
     * Not a duplicate of playListEmpty: this names playlist_empty, a different resource from
     * play_list_empty.
     */
    public static final int playlist_empty = R.string.playlist_empty;
    public static final int selectionLimit = R.string.selection_limit;
    public static final int totalCount = R.string.total_count;
    /**
     * Separate from addAudioSucceed at the top, which names its own resource.
     */
    public static final int addSuccess = R.string.add_success;
    public static final int addFailed = R.string.add_failed;
}
