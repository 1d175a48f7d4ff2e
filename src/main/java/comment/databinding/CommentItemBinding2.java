/*
 * Declares the binding for a single comment row. It holds the seven row views that a concrete
 * subclass passes in, plus two bindable variables: the comment data and the view model. The
 * getters return the stored fields directly. The setters are abstract so the subclass can mark its
 * own dirty state and schedule a rebind when either variable changes.
 */
package comment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.mycomment.CommentViewModel;
import com.zenmenix.android.component_comment.comment.service.CommentInfo;

public abstract class CommentItemBinding2 extends ViewDataBinding {

    /**
     * Set this through setCommentInfo, because writing the field directly flags no change and no
     * rebind follows.
     */
    @Bindable
    public CommentInfo mCommentInfo;
    @Bindable
    public CommentViewModel mViewModel;

    /**
     * Each view argument is stored once in its matching final field, and _localFieldCount tells
     * the base class how many observable slots the subclass registers.
     */
    public CommentItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView cardView, TextView contentText, ImageView likeIcon, AppCompatImageView articlePicView, TextView timeText, TextView articleTitleText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentText = contentText;
        this.likeIcon = likeIcon;
        this.articlePicView = articlePicView;
        this.timeText = timeText;
        this.articleTitleText = articleTitleText;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(@Nullable CommentViewModel ViewModel);

    @Nullable
    public CommentViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setCommentInfo(@Nullable CommentInfo CommentInfo);

    @Nullable
    public CommentInfo getCommentInfo() {
        return mCommentInfo;
    }
    @NonNull
    public final AppCompatImageView cardView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final AppCompatImageView articlePicView;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView articleTitleText;
    @NonNull
    public final View dividerView;

}
