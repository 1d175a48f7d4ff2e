/*
 * Base for filter-option row bindings. It keeps the single title text view that the subclass
 * constructor passes in, plus the FiltrateInfo item and the SearchResultViewModel. It declares the
 * setters that subclasses implement to store each variable and request a rebind.
 */
package app.search.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_search.search.service.FiltrateInfo;

import app.search.SearchResultViewModel;

public abstract class BaseFiltrateBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  public FiltrateInfo mFilterParam;

  @Bindable
  public SearchResultViewModel mViewModel;

  public BaseFiltrateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setFiltrate(@Nullable FiltrateInfo FilterParam);

  public abstract void setViewModel(@Nullable SearchResultViewModel ViewModel);
}
