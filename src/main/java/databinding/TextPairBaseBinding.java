/*
 * Abstract base for a layout of two text views, held as subtitle and title, plus a @Bindable view
 * model field; the constructor takes the views in the order subtitle, then title.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tabs.DataViewModel;

public abstract class TextPairBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public DataViewModel viewModel;

  public TextPairBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
