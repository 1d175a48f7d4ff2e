/*
 * Lists the ten comment layouts under their resource names, then adds shorter names that read
 * those fields, so each short name stays in step with its long one. The layouts cover the
 * container activity, a dialog with its list and items, the fragment and its items, comment and
 * reply items, and the source fragment and its items.
 */
package app.resources4;

import com.zenmenix.android.R;

/**
 * Layouts of the comment pages, under the names that the code and the data-binding mapper use.
 */
public final class CommentLayoutConstants {
    public static final int component_comment_container_activity_layout = R.layout.component_comment_container_activity_layout;
    public static final int component_comment_dialog_item_layout = R.layout.component_comment_dialog_item_layout;
    public static final int component_comment_dialog_layout = R.layout.component_comment_dialog_layout;
    public static final int component_comment_dialog_list_fragment_layout = R.layout.component_comment_dialog_list_fragment_layout;
    public static final int component_comment_fragment_item_layout = R.layout.component_comment_fragment_item_layout;
    public static final int component_comment_fragment_layout = R.layout.component_comment_fragment_layout;
    public static final int component_comment_item_layout = R.layout.component_comment_item_layout;
    public static final int component_comment_reply_item_layout = R.layout.component_comment_reply_item_layout;
    public static final int component_comment_source_fragment_item_layout = R.layout.component_comment_source_fragment_item_layout;
    public static final int component_comment_source_fragment_layout = R.layout.component_comment_source_fragment_layout;

    /**
     * The name says fragment, but the value is the container activity layout, so inflating
     * base_fragment gives that activity's layout.
     */
    public static final int base_fragment = component_comment_container_activity_layout;
    public static final int commentListDialog = component_comment_dialog_list_fragment_layout;
    public static final int fragmentSourceIdComment = component_comment_source_fragment_layout;
    public static final int itemSourceIdComment = component_comment_source_fragment_item_layout;
    /**
     * layoutId resolves to the plain comment item layout, not to the fragment, dialog or source
     * item layouts above.
     */
    public static final int layoutId = component_comment_item_layout;
    public static final int reply_item = component_comment_reply_item_layout;
    public static final int fragmentItem = component_comment_fragment_item_layout;
}
