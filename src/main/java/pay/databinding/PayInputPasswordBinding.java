/*
 * Base binding for the password-entry screen. It holds the five views the layout binds and two
 * bindable variables, a PayInputPasswordFragment and an OrderSnViewModel, whose setters are left
 * to a concrete subclass.
 */
package pay.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_pay.fragment.PayInputPasswordFragment;

import pay.vm.OrderSnViewModel;

public abstract class PayInputPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView confirmButton;

  @Bindable
  public PayInputPasswordFragment fragment;

  @Bindable
  public OrderSnViewModel viewModel;

  /**
   * The observed-field count goes to ViewDataBinding unchanged, and each view argument is stored
   * in the final field of the same name, so the fields are fixed once the binding is built.
   */
  public PayInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText passwordInput, ImageView closeIcon, TextView clearText, TextView errorText,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
    this.closeIcon = closeIcon;
    this.clearText = clearText;
    this.errorText = errorText;
    this.confirmButton = confirmButton;
  }

  public abstract void setFragment(@Nullable PayInputPasswordFragment fragment);

  public abstract void setViewModel(@Nullable OrderSnViewModel viewModel);
}
