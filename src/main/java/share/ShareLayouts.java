package share;

import com.zenmenix.android.component_share.R;

/**
 * The share dialog's layouts, as named constants.
 */
public final class ShareLayouts {

    public static final int shareDialogLayout = R.layout.component_share_dialog_layout;

    public static final int platformItemLayout = R.layout.component_share_dialog_layout_item;

    private ShareLayouts() {
    }
}
