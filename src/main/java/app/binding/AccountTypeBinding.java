/*
 * Holds two TextViews and an ImageView of one data-bound layout, fixed at construction, plus two
 * binding variables: an account view model and account-type info. Both variables start null, and a
 * concrete subclass implements the setters that assign them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmenix.android.component_usercenter.account.service.AccountTypeInfo;

import account.AccountManagerViewModel;

public abstract class AccountTypeBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final TextView subtitleView;

  @androidx.annotation.NonNull
  public final ImageView iconView;

  @androidx.databinding.Bindable
  public AccountManagerViewModel mAccountViewModel;

  @androidx.databinding.Bindable
  public AccountTypeInfo mAccountType;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding unchanged,
   * then stores the three views.
   */
  public AccountTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
  }

  public abstract void setAccountViewModel(
      @androidx.annotation.Nullable AccountManagerViewModel accountViewModel);

  public abstract void setAccountType(@androidx.annotation.Nullable AccountTypeInfo accountType);
}
