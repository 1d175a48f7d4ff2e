/*
 * Gives the data tab's view ids camel-case names over their snake-case resource names. Each
 * constant copies an R.id value, so two constants naming one resource compare equal. For example,
 * fragmentContainer and fragment_container both hold R.id.fragment_container, and hotWordName and
 * singleText both hold R.id.single_text.
 */
package app.resource;

/**
 * View ids of the data tab layouts.
 */
public final class ViewIds {
    public static final int adContainer = R.id.ad_container;
    public static final int appBarLayout = R.id.app_bar_layout;
    public static final int appCompatImageView = R.id.app_compat_image_view;
    public static final int container = R.id.container;
    public static final int dialogButtons = R.id.dialog_buttons;
    public static final int dialogContent = R.id.dialog_content;
    public static final int dialogImage = R.id.dialog_image;
    public static final int dialogText = R.id.dialog_text;
    public static final int expandableTextView = R.id.expandable_text_view;
    /**
     * The numbered image views (first to fourth) and relative layouts (first and second) each have
     * their own separate id.
     */
    public static final int firstImageView = R.id.first_image_view;
    public static final int firstRelativeLayout = R.id.first_relative_layout;
    public static final int fourthImageView = R.id.fourth_image_view;
    public static final int fragmentContainer = R.id.fragment_container;
    public static final int fragment_container = R.id.fragment_container;
    /**
     * hotWordName breaks the pattern of the other names; it points at single_text, so a lookup by
     * hotWordName finds the same view as singleText.
     */
    public static final int hotWordName = R.id.single_text;
    public static final int iconView = R.id.icon_view;
    public static final int pairSubtitle = R.id.pair_subtitle;
    public static final int pairTitle = R.id.pair_title;
    public static final int pollLayout = R.id.poll_layout;
    public static final int pollRecyclerView = R.id.poll_recycler_view;
    public static final int progressBar = R.id.progress_bar;
    public static final int recyclerList = R.id.recycler_list;
    /**
     * recyclerList and recyclerView are two different ids, recycler_list and recycler_view, so a
     * lookup only finds the view whose layout uses that same id.
     */
    public static final int recyclerView = R.id.recycler_view;
    public static final int refreshHeader = R.id.refresh_header;
    public static final int refreshLayout = R.id.refresh_layout;
    public static final int scrollIcon = R.id.scroll_icon;
    public static final int scrollLayout = R.id.scroll_layout;
    public static final int scrollRecyclerView = R.id.scroll_recycler_view;
    public static final int secondImageView = R.id.second_image_view;
    public static final int secondRelativeLayout = R.id.second_relative_layout;
    public static final int singleText = R.id.single_text;
    public static final int staticTextView = R.id.static_text_view;
    public static final int tabIcon = R.id.tab_icon;
    public static final int tabLayout = R.id.tab_layout;
    public static final int tagContainer = R.id.tag_container;
    public static final int thirdImageView = R.id.third_image_view;
    public static final int thumbnail = R.id.thumbnail;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarLayout = R.id.toolbar_layout;
    public static final int viewPager = R.id.view_pager;
}
