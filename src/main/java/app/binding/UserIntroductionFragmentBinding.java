/*
 * Gives typed, final references to the views of an introduction-editing screen: a back button,
 * title, text input, hint and confirm texts, set inside a coordinator, scroll view and app bar. A
 * subclass passes the views to the constructor in a fixed order and implements the setters for the
 * nullable fragment and view model, which are the only non-final fields here.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_usercenter.userinfo.UserIntroductionFragment;
import com.google.android.material.appbar.AppBarLayout;

import usercenter.UserIntroductionViewModel;

public abstract class UserIntroductionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @Bindable
  public UserIntroductionFragment fragment;

  @Bindable
  public UserIntroductionViewModel viewModel;

  /**
   * The TextView parameters titleText, confirmText and hintText are not checked, so a caller that
   * swaps two of them still compiles but binds the wrong view.
   */
  public UserIntroductionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, TextView titleText, EditText inputText,
      CoordinatorLayout rootLayout, NestedScrollView scrollView, TextView confirmText,
      TextView hintText, AppBarLayout appBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.inputText = inputText;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.confirmText = confirmText;
    this.hintText = hintText;
    this.appBarLayout = appBarLayout;
  }

  public abstract void setFragment(@Nullable UserIntroductionFragment fragment);

  public abstract void setViewModel(@Nullable UserIntroductionViewModel viewModel);
}
