/*
 * Declares the view references and bindable variables of a card layout binding. It holds four
 * non-null views fixed at construction and three nullable variables: viewModel, title and
 * expanded. Their setters are left abstract for an implementing class.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleInfoOptions;

public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @Bindable
  public ArticleInfoOptions viewModel;

  @Bindable
  public String title;

  @Bindable
  public Boolean expanded;

  /**
   * The view arguments arrive already resolved from the inflated layout. _localFieldCount goes
   * straight to ViewDataBinding, which uses it to size the slots for observed fields.
   */
  public CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleView, View separatorView, ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.separatorView = separatorView;
    this.rootContainer = rootContainer;
  }

  public abstract void setViewModel(@Nullable ArticleInfoOptions viewModel);

  public abstract void setTitle(@Nullable String title);

  public abstract void setExpanded(@Nullable Boolean expanded);
}
