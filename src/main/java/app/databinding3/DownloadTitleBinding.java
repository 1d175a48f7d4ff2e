/*
 * Exposes one view and two bindable variables, a view model and a title string, with the setters
 * left to a subclass.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.BaseViewModel;

public abstract class DownloadTitleBinding extends ViewDataBinding {
  @NonNull
  public final View view;

  /**
   * mTitle is a plain String, so only the subclass's setTitle flags it for rebinding.
   */
  @Bindable
  public BaseViewModel mViewModel;

  @Bindable
  public String mTitle;

  public DownloadTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  public abstract void setTitle(@Nullable String title);
}
