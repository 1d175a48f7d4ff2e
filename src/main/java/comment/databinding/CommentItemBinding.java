/*
 * Abstract binding for one comment row. It exposes the row's text views, image views and
 * constraint layouts as final fields, together with two bindable variables: a DialogListViewModel
 * for theme, formatting and drawables, and the CommentInfo being shown. A concrete subclass such
 * as CommentItemBindingImpl pulls these views out of a mapped bindings array. When either variable
 * changes, that subclass decides which views to refresh.
 */
package comment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.comment.viewmodel.DialogListViewModel;

import com.zenmenix.android.component_comment.source.service.CommentInfo;

public abstract class CommentItemBinding extends ViewDataBinding  {


  @NonNull
  public final TextView tvReplyLabel;
  @NonNull
  public final TextView tvReplyCount;
  @NonNull
  public final ConstraintLayout layoutReply;
  @NonNull
  public final ConstraintLayout layoutContent;
  @NonNull
  public final ConstraintLayout layoutFooter;
  @NonNull
  public final TextView tvComment;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final TextView tvCity;
  @NonNull
  public final TextView tvUserName;
  @NonNull
  public final TextView tvOp;
  @NonNull
  public final ImageView ivSpFlag;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvSp;
  @NonNull
  public final ImageView ivOp;
  @NonNull
  public final ImageView ivOpFlag;
  @NonNull
  public final TextView tvTime;
  /**
   * Set through the subclass's setViewModel; rows that share one view model see the same theme and
   * formatting.
   */
  @Bindable
  public DialogListViewModel mViewModel;
  /**
   * The row's data; a null value makes the subclass clear the texts and disable the content and
   * footer layouts.
   */
  @Bindable
  public CommentInfo mCommentInfo;

  /**
   * The views are passed in the order the subclass casts them out of its bindings array, so this
   * parameter order and those array indexes must change together.
   */
  public CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvReplyLabel, TextView tvReplyCount, ConstraintLayout layoutReply,
      ConstraintLayout layoutContent, ConstraintLayout layoutFooter, TextView tvComment,
      ImageView ivAvatar, TextView tvCity, TextView tvUserName, TextView tvOp, ImageView ivSpFlag,
      ImageView ivIcon, TextView tvTitle, TextView tvSp, ImageView ivOp, ImageView ivOpFlag,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReplyLabel = tvReplyLabel;
    this.tvReplyCount = tvReplyCount;
    this.layoutReply = layoutReply;
    this.layoutContent = layoutContent;
    this.layoutFooter = layoutFooter;
    this.tvComment = tvComment;
    this.ivAvatar = ivAvatar;
    this.tvCity = tvCity;
    this.tvUserName = tvUserName;
    this.tvOp = tvOp;
    this.ivSpFlag = ivSpFlag;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSp = tvSp;
    this.ivOp = ivOp;
    this.ivOpFlag = ivOpFlag;
    this.tvTime = tvTime;
  }
}
