/*
 * Abstract data-binding base for one comment row. It holds final references to the row's views,
 * set once by the constructor, and two bindable variables: the comment view model and the comment
 * info. The setters are abstract, so a concrete subclass decides how a new value is stored and
 * rebound, while the getters just read the public fields. ViewDataBinding receives the binding
 * component, root view and local field count unchanged.
 */
package comment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.comment.SourceIdCommentViewModel;
import com.zenmenix.android.component_comment.source.service.CommentInfo;

/**
 * Base binding of one comment row of a source's comment list (layout
 * component_comment_source_fragment_item_layout): the comment, its reply, the support and oppose
 * buttons with their counts and "+1" labels.
 */
public abstract class CommentItemBinding4 extends ViewDataBinding {

    /**
     * These fields are public and mutable, so code may also assign them directly, bypassing the
     * setters and any rebind those trigger.
     */
    @Bindable
    public SourceIdCommentViewModel mCommentViewModel;
    @Bindable
    public CommentInfo mCommentInfo;

    /**
     * Each view field is non-null by annotation only; the constructor copies whatever it is given
     * without checking.
     */
    @NonNull public final TextView shareText;
    @NonNull public final TextView replyText;
    @NonNull public final ConstraintLayout headerLayout;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ConstraintLayout footerLayout;
    @NonNull public final ConstraintLayout replyLayout;
    @NonNull public final TextView contentText;
    @NonNull public final ImageView avatarView;
    @NonNull public final TextView cityView;
    @NonNull public final TextView userNameView;
    @NonNull public final ConstraintLayout opLayout;
    @NonNull public final TextView opView;
    @NonNull public final ImageView spFlagIcon;
    @NonNull public final ImageView replyButton;
    @NonNull public final TextView titleView;
    @NonNull public final TextView addOp;
    @NonNull public final TextView spView;
    @NonNull public final ImageView opFlagIcon;
    @NonNull public final ImageView menuIcon;
    @NonNull public final TextView createTimeView;
    @NonNull public final TextView addSp;

    /**
     * The views are positional and many share a type, so passing them in another order still
     * compiles but wires the wrong view to each field.
     */
    public CommentItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            TextView shareText, TextView replyText, ConstraintLayout headerLayout, ConstraintLayout contentLayout,
            ConstraintLayout footerLayout, ConstraintLayout replyLayout, TextView contentText, ImageView avatarView,
            TextView cityView, TextView userNameView, ConstraintLayout opLayout, TextView opView, ImageView spFlagIcon,
            ImageView replyButton, TextView titleView, TextView addOp, TextView spView, ImageView opFlagIcon,
            ImageView menuIcon, TextView createTimeView, TextView addSp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareText = shareText;
        this.replyText = replyText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.replyLayout = replyLayout;
        this.contentText = contentText;
        this.avatarView = avatarView;
        this.cityView = cityView;
        this.userNameView = userNameView;
        this.opLayout = opLayout;
        this.opView = opView;
        this.spFlagIcon = spFlagIcon;
        this.replyButton = replyButton;
        this.titleView = titleView;
        this.addOp = addOp;
        this.spView = spView;
        this.opFlagIcon = opFlagIcon;
        this.menuIcon = menuIcon;
        this.createTimeView = createTimeView;
        this.addSp = addSp;
    }

    /**
     * Subclasses implement these setters; nothing here stores the value or notifies listeners.
     */
    public abstract void setCommentViewModel(@Nullable SourceIdCommentViewModel commentViewModel);

    public abstract void setCommentInfo(@Nullable CommentInfo commentInfo);

    @Nullable
    public SourceIdCommentViewModel getCommentViewModel() {
        // Returns the field as it stands, which is null until something assigns it.
        return mCommentViewModel;
    }

    @Nullable
    public CommentInfo getCommentInfo() {
        return mCommentInfo;
    }
}
