/*
 * Base binding for an article list row: it holds final references to the row's nine child views
 * and four @Bindable variable slots (a view model, a count, an item list and a selected index).
 * The constructor hands the binding component, root view and count of observed local fields to
 * ViewDataBinding, then stores each view reference once, so the view fields are never reassigned.
 * The four abstract setters are the way this class offers to change the variables, and a concrete
 * subclass decides how each one schedules a rebind.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.lib_core.widgets.EllipsizeTextView;

import java.util.ArrayList;

import app.article.ArticleInfoOptions;

public abstract class ArticleListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final EllipsizeTextView tvSummary;

  @Bindable
  public ArticleInfoOptions mViewModel;

  @Bindable
  public Integer mCount;

  @Bindable
  public ArrayList mItems;

  @Bindable
  public Integer mSelectedIndex;

  /**
   * Argument order must match the order in which a subclass casts views out of its bindings array,
   * since two ImageView or RelativeLayout arguments swapped would still compile.
   */
  public ArticleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivCover, TextView tvTitle, RelativeLayout layoutFooter,
      View divider, ImageView ivBadge, ImageView ivArrow, RelativeLayout layoutContent, EllipsizeTextView tvSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.layoutFooter = layoutFooter;
    this.divider = divider;
    this.ivBadge = ivBadge;
    this.ivArrow = ivArrow;
    this.layoutContent = layoutContent;
    this.tvSummary = tvSummary;
  }

  public abstract void setViewModel(@Nullable ArticleInfoOptions viewModel);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setItems(@Nullable ArrayList items);

  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);
}
