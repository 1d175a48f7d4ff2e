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

/**
 * Abstract binding for the bind-mobile screen. It holds one final reference per view plus the
 * fragment and view model that the layout expressions read.
 */
public abstract class BindMobileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearPhoneButton;

  @NonNull
  public final TextView phoneLabelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView clearCodeButton;

  @NonNull
  public final ImageView clearPhoneIcon;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView clearCodeIcon;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final EditText captchaInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView bottomText;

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

  /**
   * Holds whatever setFragment last stored. The setter accepts null, so readers must allow for it.
   */
  @Bindable
  public BindMobileFragment fragment;

  @Bindable
  public BindMobileViewModel viewModel;

  /**
   * Each view argument is stored in the field of the same name. A subclass must pass the views in
   * this exact parameter order, because many neighbours share a type and a swap would still
   * compile.
   */
  public BindMobileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearPhoneButton, TextView phoneLabelText, TextView titleText, EditText phoneInput,
      ImageView clearCodeButton, ImageView clearPhoneIcon, EditText codeInput,
      ImageView clearCodeIcon, TextView sendCodeText, TextView submitText, EditText captchaInput,
      TextView hintText, ImageView closeButton, AppCompatTextView toolbarTitle,
      TextView agreementText, ImageView backButton, TextView loginText, TextView bottomText,
      CoordinatorLayout rootLayout, NestedScrollView scrollView, TextView footerText,
      AppBarLayout appBarLayout, TextView confirmText) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve. It must be at
    // least the highest slot id a subclass registers, plus one.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearPhoneButton = clearPhoneButton;
    this.phoneLabelText = phoneLabelText;
    this.titleText = titleText;
    this.phoneInput = phoneInput;
    this.clearCodeButton = clearCodeButton;
    this.clearPhoneIcon = clearPhoneIcon;
    this.codeInput = codeInput;
    this.clearCodeIcon = clearCodeIcon;
    this.sendCodeText = sendCodeText;
    this.submitText = submitText;
    this.captchaInput = captchaInput;
    this.hintText = hintText;
    this.closeButton = closeButton;
    this.toolbarTitle = toolbarTitle;
    this.agreementText = agreementText;
    this.backButton = backButton;
    this.loginText = loginText;
    this.bottomText = bottomText;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.footerText = footerText;
    this.appBarLayout = appBarLayout;
    this.confirmText = confirmText;
  }

  /**
   * Both setters take null. A subclass decides what a change triggers.
   */
  public abstract void setFragment(@Nullable BindMobileFragment fragment);

  public abstract void setViewModel(@Nullable BindMobileViewModel viewModel);
}
