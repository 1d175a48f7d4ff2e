/*
 * Holds a back icon, a ConstraintLayout root and a title TextView for one data-bound layout. It
 * also holds three binding variables: an EmptyViewModel, a UserLocationProvinceFragment and a
 * CityInfo.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmenix.android.component_usercenter.userinfo.UserLocationProvinceFragment;
import com.zenmenix.android.component_usercenter.userinfo.service.CityInfo;

import usercenter.EmptyViewModel;

public abstract class UserLocationProvinceBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView backIcon;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.databinding.Bindable
  public EmptyViewModel mProvinceViewModel;

  @androidx.databinding.Bindable
  public UserLocationProvinceFragment mProvinceFragment;

  @androidx.databinding.Bindable
  public CityInfo mCityInfo;

  /**
   * Forwards the first three arguments to ViewDataBinding, then stores the three views, which stay
   * fixed afterward.
   */
  public UserLocationProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  public abstract void setProvinceViewModel(@androidx.annotation.Nullable EmptyViewModel provinceViewModel);

  public abstract void setCityInfo(@androidx.annotation.Nullable CityInfo cityInfo);
}
