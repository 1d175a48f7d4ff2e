/*
 * Names the comment layouts' view ids, all prefixed with comment in R, under the shorter or
 * upper-case names the bindings use. Several ids appear twice, so two fields can find the same
 * view.
 */
package app.resources4;

import com.zenmenix.android.R;

/**
 * View ids of the comment layouts, under the names that the bindings and screens use.
 */
public final class ViewIds {
    public static final int fragment = R.id.comment_fragment;
    /**
     * COMMENT_LIST and recyclerView both hold comment_list; there is no separate recyclerView id
     * in the comment layouts.
     */
    public static final int COMMENT_LIST = R.id.comment_list;
    public static final int CONTENT_LAYOUT = R.id.comment_content_layout;
    /**
     * FOOTER_VIEW and footer share comment_footer, and REFRESH_LAYOUT and refreshLayout share
     * comment_refresh_layout. Changing one R id affects both names.
     */
    public static final int FOOTER_VIEW = R.id.comment_footer;
    public static final int ITEM_LAYOUT = R.id.comment_item_layout;
    public static final int PLACEHOLDER_CONTAINER = R.id.comment_placeholder_container;
    public static final int REFRESH_LAYOUT = R.id.comment_refresh_layout;
    public static final int REPLY_LIST = R.id.comment_reply_list;
    public static final int TRASH_ICON = R.id.comment_trash_icon;
    public static final int dialogDividerVC = R.id.comment_dialog_divider;
    public static final int editSpace = R.id.comment_edit_space;
    public static final int emptyView = R.id.comment_empty_view;
    public static final int footer = R.id.comment_footer;
    public static final int recyclerView = R.id.comment_list;
    public static final int refreshLayout = R.id.comment_refresh_layout;
    public static final int commentCountText = R.id.comment_count_text;
    public static final int commentHeaderLayout = R.id.comment_header_layout;
    public static final int commentLabelText = R.id.comment_label_text;
    public static final int commentMenuIcon = R.id.comment_menu_icon;
    public static final int commentReplyIcon = R.id.comment_reply_icon;
    public static final int commentReplyText = R.id.comment_reply_text;
    public static final int commentShareText = R.id.comment_share_text;
    public static final int replyFooterLayout = R.id.comment_reply_footer_layout;
    public static final int replyHeaderLayout = R.id.comment_reply_header_layout;
    public static final int replyMenuIcon = R.id.comment_reply_menu_icon;
}
