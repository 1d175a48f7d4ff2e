package app.share;

import com.zenmenix.android.component_share.R;

/**
 * Layout ids of the share component, as the data-binding mapper names them.
 */
public final class ComponentShareIds {

    public static final int component_share_dialog_layout = R.layout.component_share_dialog_layout;

    public static final int component_share_dialog_layout_item = R.layout.component_share_dialog_layout_item;

    private ComponentShareIds() {
    }
}
