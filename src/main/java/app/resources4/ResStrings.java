/*
 * Names the comment pages' strings. Most copy a resource of the same name, but the collapse and
 * expand texts reuse tipsSecond and tipsFirst, the same strings that resources2 Strings maps to
 * its screen title and search.
 */
package app.resources4;

import com.zenmenix.android.R;

/**
 * Strings of the comment pages by the names the code uses.
 */
public final class ResStrings {
    /**
     * Collapse takes tipsSecond and expand takes tipsFirst. Swapping the two would swap the labels
     * wherever the expand toggle reads them.
     */
    public static final int collapseText = R.string.tipsSecond;
    public static final int expandText = R.string.tipsFirst;
    public static final int componentCommentReplyText = R.string.component_comment_reply_text;
    public static final int component_comment_cancel = R.string.component_comment_cancel;
    public static final int component_comment_delete = R.string.component_comment_delete;
    public static final int component_comment_hint = R.string.component_comment_hint;
    public static final int component_comment_more_text01 = R.string.component_comment_more_text01;
    public static final int component_comment_ok = R.string.component_comment_ok;
    public static final int component_comment_show_all = R.string.component_comment_show_all;
    public static final int idleText = R.string.component_comment_idle;
    public static final int loadingText = R.string.component_comment_loading;
}
