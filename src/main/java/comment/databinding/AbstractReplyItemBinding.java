/*
 * Declares the base binding for one reply row. It mirrors the comment row's shape but has no
 * trash, good, expand or reply-list view, and adds a moreIcon. The row's views are final fields
 * set once by a subclass constructor. Two bindable variables, the Reply and the shared
 * DialogListViewModel, are set through abstract setters, so the subclass decides which dirty bits
 * to mark before requesting a rebind.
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

import com.zenmenix.android.component_comment.source.service.Reply;
import app.comment.viewmodel.DialogListViewModel;

public abstract class AbstractReplyItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView apCountView;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView ipLocationView;

    @NonNull
    public final TextView userNameView;

    @NonNull
    public final ImageView dislikeIcon;

    @NonNull
    public final TextView opCountView;

    @NonNull
    public final ImageView moreIcon;


    @Bindable
    public Reply mReply;

    @Bindable
    public DialogListViewModel mViewModel;


    /**
     * Arguments are assigned to fields in the same order, so a subclass must pass its casts in
     * exactly this sequence. localFieldCount goes straight to ViewDataBinding and sizes its table
     * of observed local fields.
     */
    public AbstractReplyItemBinding(Object bindingComponent, View root ,
        int localFieldCount,
        TextView apCountView,
        ConstraintLayout itemLayout,
        ConstraintLayout contentLayout,
        TextView contentView,
        ImageView avatarView,
        ImageView likeIcon,
        TextView timeView,
        TextView ipLocationView,
        TextView userNameView,
        ImageView dislikeIcon,
        TextView opCountView,
        ImageView moreIcon
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.apCountView = apCountView;
        this.itemLayout = itemLayout;
        this.contentLayout = contentLayout;
        this.contentView = contentView;
        this.avatarView = avatarView;
        this.likeIcon = likeIcon;
        this.timeView = timeView;
        this.ipLocationView = ipLocationView;
        this.userNameView = userNameView;
        this.dislikeIcon = dislikeIcon;
        this.opCountView = opCountView;
        this.moreIcon = moreIcon;
    }

    /**
     * A null reply is accepted. getReply then returns null until a later call stores another
     * value.
     */
    public abstract void setReply(@Nullable Reply element);

    /**
     * Returns whatever a setter last stored, without triggering any binding work.
     */
    @Nullable
    public Reply getReply() {
        return mReply;
    }

    public abstract void setViewModel(@Nullable DialogListViewModel element);

    @Nullable
    public DialogListViewModel getViewModel() {
        return mViewModel;
    }
}
