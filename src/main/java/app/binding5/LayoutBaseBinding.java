/*
 * Abstract base for a layout binding with a root ConstraintLayout and a title view, plus a
 * bindable ThemeState viewModel. It declares no setter for that field.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeState;

public abstract class LayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @Bindable
  public ThemeState viewModel;

  /**
   * Both views come from the subclass constructor after mapBindings has located them.
   */
  public LayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

}
