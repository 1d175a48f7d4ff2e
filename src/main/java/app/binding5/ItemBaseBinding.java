/*
 * Abstract base for an item row binding: it holds the icon, divider and title views that a
 * subclass constructor passes in, together with the bindable viewModel that the abstract
 * setViewModel receives.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleInfoOptions;

public abstract class ItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public ArticleInfoOptions viewModel;

  /**
   * The local field count tells ViewDataBinding how many observable slots the subclass may
   * register.
   */
  public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, View dividerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable ArticleInfoOptions viewModel);
}
