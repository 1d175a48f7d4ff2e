/*
 * Layout ids from R.layout for the loading dialog, the list refresh header and footer, and the
 * empty, error, loading and no-network status pages. The upper-case fields hold the ids and the
 * later fields are second names for them.
 */
package app;

/**
 * The core's layouts (loading dialog, list refresh header and footer, status pages).
 */
public final class LayoutIds {

    public static final int LIB_CORE_DIALOG_LOADING_LAYOUT = R.layout.lib_core_dialog_loading_layout;
    public static final int LIB_LIST_REFRESH_FOOTER_LAYOUT = R.layout.lib_list_refresh_footer_layout;
    public static final int LIB_LIST_REFRESH_HEADER_LAYOUT = R.layout.lib_list_refresh_header_layout;
    /**
     * Four empty-page layouts, numbered 01 to 04. The aliases below map them in order to
     * statusEmpty, statusEmptyLabel, statusEmptyCaption and statusEmptyBadge.
     */
    public static final int LIB_STATUS_EMPTY_LAYOUT_01 = R.layout.lib_status_empty_layout_01;
    public static final int LIB_STATUS_EMPTY_LAYOUT_02 = R.layout.lib_status_empty_layout_02;
    public static final int LIB_STATUS_EMPTY_LAYOUT_03 = R.layout.lib_status_empty_layout_03;
    public static final int LIB_STATUS_EMPTY_LAYOUT_04 = R.layout.lib_status_empty_layout_04;
    public static final int LIB_STATUS_ERROR_LAYOUT_01 = R.layout.lib_status_error_layout_01;
    public static final int LIB_STATUS_ERROR_LAYOUT_02 = R.layout.lib_status_error_layout_02;
    public static final int LIB_STATUS_LOADING_LAYOUT_01 = R.layout.lib_status_loading_layout_01;
    public static final int LIB_STATUS_LOADING_LAYOUT_02 = R.layout.lib_status_loading_layout_02;
    public static final int LIB_STATUS_NO_NETWORK_LAYOUT_01 = R.layout.lib_status_no_network_layout_01;

    /**
     * Each alias holds the same id as the field it names, so both resolve to one layout.
     */
    public static final int LOADING_DIALOG = LIB_CORE_DIALOG_LOADING_LAYOUT;
    public static final int newsListRefreshHeader = LIB_LIST_REFRESH_HEADER_LAYOUT;
    public static final int newsListRefreshFooter = LIB_LIST_REFRESH_FOOTER_LAYOUT;
    public static final int statusEmpty = LIB_STATUS_EMPTY_LAYOUT_01;
    public static final int statusEmptyLabel = LIB_STATUS_EMPTY_LAYOUT_02;
    public static final int statusEmptyCaption = LIB_STATUS_EMPTY_LAYOUT_03;
    public static final int statusEmptyBadge = LIB_STATUS_EMPTY_LAYOUT_04;
    /**
     * Error layouts 01 and 02 become statusErrorBackground and statusErrorImage; loading 01 and 02
     * become statusLoading and statusLoadingStub.
     */
    public static final int statusErrorBackground = LIB_STATUS_ERROR_LAYOUT_01;
    public static final int statusErrorImage = LIB_STATUS_ERROR_LAYOUT_02;
    public static final int statusLoading = LIB_STATUS_LOADING_LAYOUT_01;
    public static final int statusLoadingStub = LIB_STATUS_LOADING_LAYOUT_02;
    public static final int statusNoNetwork = LIB_STATUS_NO_NETWORK_LAYOUT_01;
}
