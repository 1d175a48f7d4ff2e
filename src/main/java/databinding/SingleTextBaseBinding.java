/*
 * Abstract base for single-text layouts, giving them a shared text view field and a @Bindable view
 * model field; the constructor only stores the view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tabs.DataViewModel;

public abstract class SingleTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  public DataViewModel viewModel;

  public SingleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
