/*
 * Holds all view references and both binding variables for one data-bound layout with three
 * EditText inputs. The constructor stores the twenty-one views once, and they are never
 * reassigned. The fragment and view model variables start null and are assigned through the two
 * abstract setters that a concrete subclass implements. Code that uses the binding reads the views
 * straight from the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmenix.android.component_usercenter.password.ModifyPasswordFragment;

import password.ModifyPasswordViewModel;

public abstract class ModifyPasswordBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView backButton;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final TextView subtitleView;

  @androidx.annotation.NonNull
  public final View dividerView;

  @androidx.annotation.NonNull
  public final View headerDivider;

  @androidx.annotation.NonNull
  public final View footerDivider;

  @androidx.annotation.NonNull
  public final EditText oldPasswordInput;

  @androidx.annotation.NonNull
  public final EditText newPasswordInput;

  @androidx.annotation.NonNull
  public final ImageView oldPasswordToggle;

  @androidx.annotation.NonNull
  public final TextView submitHintView;

  @androidx.annotation.NonNull
  public final ImageView newPasswordToggle;

  @androidx.annotation.NonNull
  public final ImageView confirmPasswordToggle;

  @androidx.annotation.NonNull
  public final TextView strengthLabel;

  @androidx.annotation.NonNull
  public final ImageView clearButton;

  @androidx.annotation.NonNull
  public final EditText confirmPasswordInput;

  @androidx.annotation.NonNull
  public final ImageView visibilityToggle;

  @androidx.annotation.NonNull
  public final TextView errorView;

  @androidx.annotation.NonNull
  public final ImageView helpIcon;

  /**
   * The last three fields are the layout's containers rather than leaf views: a CoordinatorLayout,
   * a NestedScrollView and an AppBarLayout. Each is typed by its exact class, so callers can use
   * that class's own API without a cast.
   */
  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView contentScrollView;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  /**
   * Binding variable for the fragment; it stays null until setFragment is called.
   */
  @androidx.databinding.Bindable
  public com.zenmenix.android.component_usercenter.password.ModifyPasswordFragment mFragment;

  @androidx.databinding.Bindable
  public ModifyPasswordViewModel mViewModel;

  /**
   * Arguments are positional and many share a type (seven ImageViews, five TextViews, three plain
   * Views). Passing two same-typed views in swapped order still compiles but wires each field to
   * the wrong view, so the order here must match the assignments below.
   */
  public ModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView titleView, TextView subtitleView, View dividerView,
      View headerDivider, View footerDivider, EditText oldPasswordInput,
      EditText newPasswordInput, ImageView oldPasswordToggle, TextView submitHintView,
      ImageView newPasswordToggle, ImageView confirmPasswordToggle, TextView strengthLabel,
      ImageView clearButton, EditText confirmPasswordInput, ImageView visibilityToggle,
      TextView errorView, ImageView helpIcon,
      androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout,
      androidx.core.widget.NestedScrollView contentScrollView,
      com.google.android.material.appbar.AppBarLayout appBarLayout) {
    // The superclass receives the binding component, root view and local field count before any
    // view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
    this.headerDivider = headerDivider;
    this.footerDivider = footerDivider;
    this.oldPasswordInput = oldPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.oldPasswordToggle = oldPasswordToggle;
    this.submitHintView = submitHintView;
    this.newPasswordToggle = newPasswordToggle;
    this.confirmPasswordToggle = confirmPasswordToggle;
    this.strengthLabel = strengthLabel;
    this.clearButton = clearButton;
    this.confirmPasswordInput = confirmPasswordInput;
    this.visibilityToggle = visibilityToggle;
    this.errorView = errorView;
    this.helpIcon = helpIcon;
    this.rootLayout = rootLayout;
    this.contentScrollView = contentScrollView;
    this.appBarLayout = appBarLayout;
  }

  public abstract void setFragment(@androidx.annotation.Nullable ModifyPasswordFragment fragment);

  public abstract void setViewModel(@androidx.annotation.Nullable ModifyPasswordViewModel viewModel);
}
