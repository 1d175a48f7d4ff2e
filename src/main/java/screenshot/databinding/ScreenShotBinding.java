/*
 * Holds the screenshot share dialog's views as final fields, filled once by the protected
 * constructor from its subclass. It also holds two bindable variables, the dialog fragment and the
 * view model. The subclass implements their setters, and the getters read the protected fields.
 */
package screenshot.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_screenshot.ScreenShotDialogFragment;
import screenshot.ScreenShotViewModel;

/**
 * Base binding of the screenshot share dialog: its views, in the order that ScreenShotDialogBinding
 * passes them, and the dialog fragment and view model variables.
 */
public abstract class ScreenShotBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout shareWechatFrame;
    @NonNull
    public final FrameLayout shareMoreFrame;
    @NonNull
    public final FrameLayout deleteFrame;
    @NonNull
    public final FrameLayout friendShareFrame;
    @NonNull
    public final FrameLayout qqShareFrame;
    @NonNull
    public final ImageView ivScreenShot;
    @NonNull
    public final RelativeLayout shareTopAnchor;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout contentRow;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView closeText;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final ImageView dismissIcon;
    /**
     * previewItem is a HorizontalScrollView, unlike the other layout fields, so its row scrolls
     * sideways.
     */
    @NonNull
    public final HorizontalScrollView previewItem;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final ImageView shareWechatIcon;
    @NonNull
    public final TextView shareFriendText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final ImageView copyLinkIcon;
    @NonNull
    public final TextView editText;
    @NonNull
    public final TextView sharePreviewText;
    @NonNull
    public final ImageView shareMoreIcon;
    @NonNull
    public final View divider;

    @Bindable
    protected ScreenShotDialogFragment mDialogFragment;

    @Bindable
    protected ScreenShotViewModel mViewModel;

    /**
     * The view parameters come in the same order as the fields, and many share a type, so two
     * TextViews passed in swapped order still compile but bind each field to the other view.
     */
    protected ScreenShotBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout shareWechatFrame, FrameLayout shareMoreFrame, FrameLayout deleteFrame,
        FrameLayout friendShareFrame, FrameLayout qqShareFrame, ImageView ivScreenShot,
        RelativeLayout shareTopAnchor, ConstraintLayout rootLayout, RelativeLayout contentRow,
        TextView titleText, TextView closeText, ImageView deleteIcon, TextView saveText,
        ImageView dismissIcon, HorizontalScrollView previewItem, TextView shareText,
        ImageView shareWechatIcon, TextView shareFriendText, TextView deleteText,
        ImageView copyLinkIcon, TextView editText, TextView sharePreviewText,
        ImageView shareMoreIcon, View divider) {
        // The superclass receives the binding component, the root view and the count of observed
        // local fields before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.shareWechatFrame = shareWechatFrame;
        this.shareMoreFrame = shareMoreFrame;
        this.deleteFrame = deleteFrame;
        this.friendShareFrame = friendShareFrame;
        this.qqShareFrame = qqShareFrame;
        this.ivScreenShot = ivScreenShot;
        this.shareTopAnchor = shareTopAnchor;
        this.rootLayout = rootLayout;
        this.contentRow = contentRow;
        this.titleText = titleText;
        this.closeText = closeText;
        this.deleteIcon = deleteIcon;
        this.saveText = saveText;
        this.dismissIcon = dismissIcon;
        this.previewItem = previewItem;
        this.shareText = shareText;
        this.shareWechatIcon = shareWechatIcon;
        this.shareFriendText = shareFriendText;
        this.deleteText = deleteText;
        this.copyLinkIcon = copyLinkIcon;
        this.editText = editText;
        this.sharePreviewText = sharePreviewText;
        this.shareMoreIcon = shareMoreIcon;
        this.divider = divider;
    }

    /**
     * Returns the rootLayout field typed as ConstraintLayout, unlike getRoot, which returns a
     * plain View.
     */
    @NonNull
    public ConstraintLayout getRootCl() {
        return rootLayout;
    }

    /**
     * getDialogFragment only reads mDialogFragment, so a value set here is visible through it only
     * if the subclass's setter writes that field.
     */
    public abstract void setDialogFragment(@Nullable ScreenShotDialogFragment dialogFragment);

    /**
     * Null until a setter has stored a fragment.
     */
    @Nullable
    public ScreenShotDialogFragment getDialogFragment() {
        return mDialogFragment;
    }

    /**
     * The same contract as setDialogFragment applies: getViewModel reads mViewModel, so it sees
     * only what the subclass's setter writes to that field.
     */
    public abstract void setViewModel(@Nullable ScreenShotViewModel viewModel);

    @Nullable
    public ScreenShotViewModel getViewModel() {
        return mViewModel;
    }
}
