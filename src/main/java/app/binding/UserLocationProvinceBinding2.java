/*
 * Abstract data-binding holder for a layout of five views and two @Bindable variables: a fragment
 * and an EmptyViewModel. Their setters are abstract, so a subclass records each change and
 * schedules rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import usercenter.EmptyViewModel;

import com.zenmenix.android.component_usercenter.userinfo.UserLocationProvinceFragment;
import com.google.android.material.appbar.AppBarLayout;

public abstract class UserLocationProvinceBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final AppBarLayout appBarLayout;
  @Bindable
  public UserLocationProvinceFragment fragment;
  @Bindable
  public EmptyViewModel viewModel;
  /**
   * A subclass passes the views in this order from its mapped binding array, so this parameter
   * order and the subclass's indexes must change together.
   */
  public UserLocationProvinceBinding2(Object _bindingComponent, View _root,
    int _localFieldCount, ImageView backButton, RecyclerView recyclerView,
    CoordinatorLayout coordinatorLayout, TextView titleView,
    AppBarLayout appBarLayout) {
    // _localFieldCount sizes the slots a subclass fills with observed fields, such as the theme
    // LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.coordinatorLayout = coordinatorLayout;
    this.titleView = titleView;
    this.appBarLayout = appBarLayout;
  }

  /**
   * Null is allowed. The header binding checks the fragment for null before calling it on a click.
   */
  public abstract void setFragment(@Nullable UserLocationProvinceFragment fragment);

  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);
}
