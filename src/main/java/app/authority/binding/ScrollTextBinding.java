/*
 * Declares the binding of a scrollable text panel: a ScrollView with a title and a subtitle
 * TextView, plus an InterestViewModel variable set through an abstract setter.
 */
package app.authority.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import authority.InterestViewModel;

public abstract class ScrollTextBinding extends ViewDataBinding {

  public ScrollTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public final ScrollView scrollView;

  /**
   * ScrollTextBindingImpl finds titleView by id and binds nothing to it; it colors only scrollView
   * and subtitleView.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public InterestViewModel viewModel;

  public abstract void setViewModel(@Nullable InterestViewModel viewModel);
}
