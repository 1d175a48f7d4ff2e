/*
 * Declares the detail screen binding: nine non-null views fixed at construction plus two bindable
 * variables, viewModel and item. The viewModel setter is abstract. item has a concrete getter, and
 * its setter is left to DetailBindingImpl, which only stores the value without triggering a
 * rebind.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.article.ArticleInfoOptions;
import app.article.FooterItemProvider;

public abstract class DetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView emptyView;

  @Bindable
  public ArticleInfoOptions viewModel;

  @Bindable
  public FooterItemProvider item;

  /**
   * Views are assigned in parameter order. Five of them are TextViews, so the caller's argument
   * order alone decides which text view each field refers to.
   */
  public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView avatarView, RecyclerView listView, TextView countView,
      TextView subtitleView, TextView actionView, FrameLayout footerContainer,
      ConstraintLayout rootContainer, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.avatarView = avatarView;
    this.listView = listView;
    this.countView = countView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.footerContainer = footerContainer;
    this.rootContainer = rootContainer;
    this.emptyView = emptyView;
  }

  public abstract void setViewModel(@Nullable ArticleInfoOptions viewModel);

  @Nullable
  public FooterItemProvider getItem() {
    return item;
  }

  public abstract void setItem(@Nullable FooterItemProvider item);
}
