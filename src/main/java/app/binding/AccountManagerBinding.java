/*
 * Abstract data-binding holder for one layout. It keeps final references to eleven views, which a
 * subclass constructor passes in, and declares two @Bindable variables: a fragment and an
 * AccountManagerViewModel. The base ViewDataBinding receives the binding component, the root view
 * and the observable-field count. The setters for the two variables are abstract, so each concrete
 * subclass decides how a change marks its views for rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import account.AccountManagerViewModel;

import com.zenmenix.android.component_usercenter.account.AccountManagerFragment;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AccountManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ImageView avatarView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final ImageView settingsButton;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final AppBarLayout appBarLayout;
  /**
   * Public and writable, but setFragment is abstract. A direct assignment therefore skips whatever
   * dirty marking and rebind scheduling a subclass's setter performs.
   */
  @Bindable
  public AccountManagerFragment fragment;
  @Bindable
  public AccountManagerViewModel viewModel;
  /**
   * Views arrive by position. Three are TextViews and three are ImageViews, so swapping two
   * arguments of the same type still compiles but binds the wrong widget.
   */
  public AccountManagerBinding(Object _bindingComponent, View _root,
    int _localFieldCount, RecyclerView recyclerView, ImageView avatarView,
    TextView titleView, TextView subtitleView, Guideline guideline,
    ImageView closeButton, ImageView settingsButton,
    CoordinatorLayout coordinatorLayout, NestedScrollView scrollView,
    TextView nameView, AppBarLayout appBarLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields a subclass will register
    // by index.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.avatarView = avatarView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.guideline = guideline;
    this.closeButton = closeButton;
    this.settingsButton = settingsButton;
    this.coordinatorLayout = coordinatorLayout;
    this.scrollView = scrollView;
    this.nameView = nameView;
    this.appBarLayout = appBarLayout;
  }

  public abstract void setFragment(@Nullable AccountManagerFragment fragment);

  public abstract void setViewModel(@Nullable AccountManagerViewModel viewModel);
}
