/*
 * Abstract data-binding holder that keeps final references to twenty-six views of one layout and
 * declares two @Bindable variables, fragment and viewModel, with abstract setters. It performs no
 * binding work itself. A concrete subclass maps the inflated views, passes them through the
 * constructor in a fixed order, and implements the setters that store the variables and schedule
 * rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import password.PasswordFindBackViewModel;

import com.zenmenix.android.component_usercenter.password.PasswordFindBackFragment;

public abstract class PasswordFindBackBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;
  @NonNull
  public final RelativeLayout phoneLayout;
  @NonNull
  public final TextView phoneLabel;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final View divider;
  @NonNull
  public final EditText phoneInput;
  @NonNull
  public final ImageView phoneClearButton;
  @NonNull
  public final TextView sendCodeLabel;
  @NonNull
  public final TextView sendCodeHint;
  @NonNull
  public final RelativeLayout codeLayout;
  @NonNull
  public final EditText codeInput;
  @NonNull
  public final ImageView codeClearButton;
  @NonNull
  public final TextView codeTimerLabel;
  @NonNull
  public final TextView nextStepLabel;
  @NonNull
  public final ImageView passwordToggleButton;
  @NonNull
  public final EditText passwordInput;
  @NonNull
  public final ImageView passwordClearButton;
  @NonNull
  public final TextView passwordHintLabel;
  @NonNull
  public final ImageView confirmToggleButton;
  @NonNull
  public final EditText confirmInput;
  @NonNull
  public final ImageView confirmClearButton;
  @NonNull
  public final TextView submitLabel;
  @NonNull
  public final TextView errorLabel;
  @NonNull
  public final TextView helpLabel;
  @NonNull
  public final View bottomDivider;
  @NonNull
  public final TextView footerLabel;
  /**
   * Public and writable, but its setter is abstract. A direct assignment bypasses whatever rebind
   * scheduling the subclass's setter adds.
   */
  @Bindable
  public PasswordFindBackFragment fragment;
  @Bindable
  public PasswordFindBackViewModel viewModel;
  /**
   * Parameters are positional and many share a type: four EditTexts, six ImageViews and two plain
   * Views. Two swapped arguments of the same type therefore compile but bind the wrong widget, so
   * this order must match the subclass's binding indexes exactly.
   */
  public PasswordFindBackBinding(Object _bindingComponent, View _root,
    int _localFieldCount, TextView titleView, RelativeLayout phoneLayout,
    TextView phoneLabel, LinearLayout contentLayout, View divider,
    EditText phoneInput, ImageView phoneClearButton,
    TextView sendCodeLabel, TextView sendCodeHint,
    RelativeLayout codeLayout, EditText codeInput,
    ImageView codeClearButton, TextView codeTimerLabel,
    TextView nextStepLabel, ImageView passwordToggleButton,
    EditText passwordInput, ImageView passwordClearButton,
    TextView passwordHintLabel, ImageView confirmToggleButton,
    EditText confirmInput, ImageView confirmClearButton,
    TextView submitLabel, TextView errorLabel, TextView helpLabel,
    View bottomDivider, TextView footerLabel) {
    // _localFieldCount tells ViewDataBinding how many observable fields a subclass will register
    // by index, so it must cover every slot that subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    // @NonNull on these fields is not checked at runtime. A null argument is stored as is and only
    // fails when that view is first used.
    this.titleView = titleView;
    this.phoneLayout = phoneLayout;
    this.phoneLabel = phoneLabel;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.phoneInput = phoneInput;
    this.phoneClearButton = phoneClearButton;
    this.sendCodeLabel = sendCodeLabel;
    this.sendCodeHint = sendCodeHint;
    this.codeLayout = codeLayout;
    this.codeInput = codeInput;
    this.codeClearButton = codeClearButton;
    this.codeTimerLabel = codeTimerLabel;
    this.nextStepLabel = nextStepLabel;
    this.passwordToggleButton = passwordToggleButton;
    this.passwordInput = passwordInput;
    this.passwordClearButton = passwordClearButton;
    this.passwordHintLabel = passwordHintLabel;
    this.confirmToggleButton = confirmToggleButton;
    this.confirmInput = confirmInput;
    this.confirmClearButton = confirmClearButton;
    this.submitLabel = submitLabel;
    this.errorLabel = errorLabel;
    this.helpLabel = helpLabel;
    this.bottomDivider = bottomDivider;
    this.footerLabel = footerLabel;
  }

  public abstract void setFragment(@Nullable PasswordFindBackFragment fragment);

  /**
   * The same contract holds for the view model: null is an accepted value.
   */
  public abstract void setViewModel(@Nullable PasswordFindBackViewModel viewModel);
}
