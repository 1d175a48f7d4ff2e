/*
 * Re-exports the weekly module's layout resource ids as constants, so code can refer to every
 * weekly layout through one class. Some constants use shorter camel-case names than the layout
 * files they point to, such as downloadDialog and top_bar. Each constant equals its matching
 * R.layout id.
 */
package weekly;

/**
 * Layouts of the weekly pages.
 */
public final class LayoutIds {

    public static final int component_weekly_footer = R.layout.component_weekly_footer;

    public static final int downloadDialog = R.layout.weekly_download_dialog;

    public static final int fragment_weekly_cover = R.layout.fragment_weekly_cover;

    public static final int fragment_weekly_shelf = R.layout.fragment_weekly_shelf;

    public static final int item_weekly_shelf = R.layout.item_weekly_shelf;

    public static final int popup_year_list = R.layout.popup_year_list;

    public static final int top_bar = R.layout.weekly_top_bar;

    public static final int weeklyDetail = R.layout.weekly_detail;

    public static final int weeklyDetailCover = R.layout.weekly_detail_cover;

    public static final int weeklyDetailIndexFragment = R.layout.weekly_detail_index_fragment;

    public static final int weekly_activity_container = R.layout.weekly_activity_container;

    public static final int weekly_activity_weekly_detail = R.layout.weekly_activity_weekly_detail;
}
