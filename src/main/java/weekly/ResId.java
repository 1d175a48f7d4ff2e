/*
 * Re-exports the view ids of the weekly layouts as constants. Most are camel case where the R id
 * uses underscores, while others keep the underscore name. Each constant equals its R.id value, so
 * findViewById or a binding's id map gets the same id under either spelling.
 */
package weekly;

/**
 * View ids of the weekly layouts.
 */
public final class ResId {

    /**
     * backImage, bottomLayout, headerLayout and shareImage key the unbound views in the detail row
     * binding's viewsWithIds map, so renaming them there needs both places changed.
     */
    public static final int backImage = R.id.back_image;

    public static final int back_icon = R.id.back_icon;

    public static final int bottomLayout = R.id.bottom_layout;

    public static final int commentLayoutRoot = R.id.comment_layout_root;

    public static final int constraintLayout = R.id.constraint_layout;

    public static final int containerLayout = R.id.container_layout;

    /**
     * contentLayout and content_layout both name R.id.content_layout, so either constant finds the
     * same view.
     */
    public static final int contentLayout = R.id.content_layout;

    public static final int content_layout = R.id.content_layout;

    public static final int def_container = R.id.def_container;

    public static final int favoriteImage = R.id.favorite_image;

    public static final int footer_progress = R.id.footer_progress;

    public static final int footer_retry = R.id.footer_retry;

    public static final int footer_status = R.id.footer_status;

    public static final int headerLayout = R.id.header_layout;

    public static final int indexLayout = R.id.index_layout;

    public static final int indexRecycler = R.id.index_recycler;

    public static final int indexText = R.id.index_text;

    public static final int iv_dl = R.id.iv_dl;

    public static final int iv_img = R.id.iv_img;

    public static final int likeImage = R.id.like_image;

    public static final int list_view = R.id.list_view;

    public static final int ll_no_prio = R.id.ll_no_prio;

    public static final int more_view = R.id.more_view;

    public static final int pager = R.id.pager;

    public static final int refresh_layout = R.id.refresh_layout;

    public static final int shareImage = R.id.share_image;

    public static final int shelfGrid = R.id.shelf_grid;

    /**
     * shelfGrid2 is a separate id from shelfGrid, not an alias of it.
     */
    public static final int shelfGrid2 = R.id.shelf_grid2;

    public static final int shelfIcon = R.id.shelf_icon;

    public static final int shelfImage = R.id.shelf_image;

    public static final int shelfLine = R.id.shelf_line;

    public static final int shelfMask = R.id.shelf_mask;

    public static final int shelfPanel = R.id.shelf_panel;

    public static final int shelfText = R.id.shelf_text;

    public static final int subtitle_view = R.id.subtitle_view;

    public static final int textView = R.id.text_view;

    public static final int title_view = R.id.title_view;

    public static final int tv_buy = R.id.tv_buy;

    public static final int tv_date = R.id.tv_date;

    public static final int tv_read = R.id.tv_read;

    public static final int tv_try = R.id.tv_try;
}
