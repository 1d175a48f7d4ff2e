/*
 * Holds the title text and background views of a selectable title row, together with the title
 * String and HistoryViewModel it displays. The views are fixed at construction, and the variables
 * change only through abstract setters that a subclass implements.
 */
package app.binding.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import history.ui.HistoryViewModel;

public abstract class SelectableTitleBaseBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView titleText;

  @Bindable
  public String mTitle;

  @Bindable
  public HistoryViewModel mViewModel;

  /**
   * The title comes before the background in the parameters, which is the reverse of the field
   * order, and subclasses must follow it.
   */
  public SelectableTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backgroundView = backgroundView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);
}
