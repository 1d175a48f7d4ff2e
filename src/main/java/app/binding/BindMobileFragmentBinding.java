/*
 * Holds direct references to the views of a mobile-binding screen, so callers reach them without
 * lookups. The views are the phone, code and password inputs with their clear buttons, the
 * send-code and submit controls, the error texts, and the coordinator, scroll view and app bar
 * that frame them. A concrete subclass supplies the view instances through the constructor and
 * implements the two setters for the fragment and view model. Every view field is final and marked
 * non-null, so each view is fixed for the life of the binding. The two @Bindable fields are the
 * only non-final fields declared here.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_usercenter.bind.BindMobileFragment;
import com.google.android.material.appbar.AppBarLayout;

import usercenter.bind.BindMobileViewModel;

public abstract class BindMobileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearPhoneButton;

  @NonNull
  public final TextView sendCodeButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView clearPasswordButton;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView clearCaptchaButton;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final TextView voiceHintText;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView areaCodeText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatTextView countryNameText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView phoneErrorText;

  @NonNull
  public final TextView passwordErrorText;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView confirmText;

  @Bindable
  public BindMobileFragment fragment;

  @Bindable
  public BindMobileViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable sources a subclass will track. The
   * views must arrive in this exact parameter order, and nothing checks it: swapping two arguments
   * of the same type, such as two TextViews or two ImageViews, still compiles but binds the wrong
   * view.
   */
  public BindMobileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearPhoneButton, TextView sendCodeButton, TextView submitButton, EditText passwordInput,
      ImageView clearPasswordButton, ImageView passwordToggle, EditText codeInput,
      ImageView clearCaptchaButton, TextView sendCodeText, TextView voiceHintText, EditText phoneInput,
      TextView areaCodeText, ImageView closeButton, AppCompatTextView countryNameText,
      TextView agreementText, ImageView backButton, TextView phoneErrorText, TextView passwordErrorText,
      CoordinatorLayout rootLayout, NestedScrollView scrollView, TextView footerText,
      AppBarLayout appBarLayout, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearPhoneButton = clearPhoneButton;
    this.sendCodeButton = sendCodeButton;
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.clearPasswordButton = clearPasswordButton;
    this.passwordToggle = passwordToggle;
    this.codeInput = codeInput;
    this.clearCaptchaButton = clearCaptchaButton;
    this.sendCodeText = sendCodeText;
    this.voiceHintText = voiceHintText;
    this.phoneInput = phoneInput;
    this.areaCodeText = areaCodeText;
    this.closeButton = closeButton;
    this.countryNameText = countryNameText;
    this.agreementText = agreementText;
    this.backButton = backButton;
    this.phoneErrorText = phoneErrorText;
    this.passwordErrorText = passwordErrorText;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.footerText = footerText;
    this.appBarLayout = appBarLayout;
    this.confirmText = confirmText;
  }

  /**
   * Abstract, so each concrete binding decides how storing a new fragment marks its state for
   * rebinding; null is accepted.
   */
  public abstract void setFragment(@Nullable BindMobileFragment fragment);

  public abstract void setViewModel(@Nullable BindMobileViewModel viewModel);
}
