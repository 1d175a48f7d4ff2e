/*
 * Base binding for the set-password screen. It holds the close icon and tip text views plus a
 * PaySetPasswordFragment and a UrlViewModel, which a concrete subclass assigns through the
 * abstract setters.
 */
package pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_pay.fragment.PaySetPasswordFragment;

import pay.vm.UrlViewModel;

public abstract class PaySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView tipText;

  @Bindable
  public PaySetPasswordFragment fragment;

  @Bindable
  public UrlViewModel viewModel;

  /**
   * The two views are stored once in final fields; the observed-field count goes to
   * ViewDataBinding as given.
   */
  public PaySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.tipText = tipText;
  }

  public abstract void setFragment(@Nullable PaySetPasswordFragment fragment);

  public abstract void setViewModel(@Nullable UrlViewModel viewModel);
}
