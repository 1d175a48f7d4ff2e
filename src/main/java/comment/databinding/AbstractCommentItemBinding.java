/*
 * Declares the base binding for one comment row. It holds final references to the row's views,
 * which a subclass constructor passes in after pulling them from its bindings array. It also holds
 * two bindable variables: the Comment shown and the DialogListViewModel the subclass reads theme
 * colors and drawables from. The setters are abstract so each subclass can mark its own dirty bits
 * and request a rebind. The getters here only return the stored fields, which stay null until a
 * setter runs.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_comment.source.service.Comment;
import app.comment.viewmodel.DialogListViewModel;

public abstract class AbstractCommentItemBinding extends ViewDataBinding {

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
    public final ImageView trashIcon;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView replyCountView;

    @NonNull
    public final TextView userNameView;

    @NonNull
    public final TextView opCountView;

    @NonNull
    public final ImageView goodIcon;

    @NonNull
    public final TextView ipLocationView;

    @NonNull
    public final RecyclerView replyList;

    @NonNull
    public final ImageView dislikeIcon;

    @NonNull
    public final ImageView expandIcon;


    @Bindable
    public Comment mComment;

    @Bindable
    public DialogListViewModel mViewModel;


    /**
     * Each view argument is stored as-is into a non-null field. The order must match the
     * positional casts a subclass makes, because two TextView arguments swapped would still
     * compile but bind data to the wrong view. localFieldCount tells ViewDataBinding how many
     * observable local fields, such as a LiveData, the subclass may register.
     */
    public AbstractCommentItemBinding(Object bindingComponent, View root ,
        int localFieldCount,
        TextView apCountView,
        ConstraintLayout itemLayout,
        ConstraintLayout contentLayout,
        TextView contentView,
        ImageView avatarView,
        ImageView likeIcon,
        ImageView trashIcon,
        TextView timeView,
        TextView replyCountView,
        TextView userNameView,
        TextView opCountView,
        ImageView goodIcon,
        TextView ipLocationView,
        RecyclerView replyList,
        ImageView dislikeIcon,
        ImageView expandIcon
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.apCountView = apCountView;
        this.itemLayout = itemLayout;
        this.contentLayout = contentLayout;
        this.contentView = contentView;
        this.avatarView = avatarView;
        this.likeIcon = likeIcon;
        this.trashIcon = trashIcon;
        this.timeView = timeView;
        this.replyCountView = replyCountView;
        this.userNameView = userNameView;
        this.opCountView = opCountView;
        this.goodIcon = goodIcon;
        this.ipLocationView = ipLocationView;
        this.replyList = replyList;
        this.dislikeIcon = dislikeIcon;
        this.expandIcon = expandIcon;
    }

    /**
     * Implementations store the value in mComment and mark it dirty. Assigning mComment directly
     * skips that marking, so executeBindings in the shown subclass would not reread the comment.
     */
    public abstract void setComment(@Nullable Comment element);

    @Nullable
    public Comment getComment() {
        return mComment;
    }

    public abstract void setViewModel(@Nullable DialogListViewModel element);

    @Nullable
    public DialogListViewModel getViewModel() {
        return mViewModel;
    }
}
