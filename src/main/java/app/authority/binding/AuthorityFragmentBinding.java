/*
 * Declares the typed view handles and the two bindable variables of the authority screen's
 * binding, and leaves the setters abstract. A subclass, AuthorityFragmentBindingImpl, fills these
 * fields from its mapped views and implements setFragment and setViewModel, which store the
 * variable, mark it dirty and request a rebind. Callers read the final view fields directly and
 * pass the fragment and view model in through the setters. Each view field is set once in the
 * constructor and, being final, is never replaced.
 */
package app.authority.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import authority.AuthorityViewModel;
import com.zenmenix.android.component_authority.right.AuthorityFragment;
import com.zenmenix.android.component_authority.widget.TriangleView;

public abstract class AuthorityFragmentBinding extends ViewDataBinding {

  /**
   * Stores each view the subclass has already cast. _localFieldCount is passed on to
   * ViewDataBinding and sets how many observable slots the subclass may register.
   */
  public AuthorityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage,
      View topBarView, View dividerView, ConstraintLayout rootLayout, ImageView arrowImage,
      View maskView,
      TextView sureText, TriangleView triangleView, RecyclerView rightsList,
      RelativeLayout titleLayout,
      ImageView helpImage, TextView cancelText, TextView confirmText, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.topBarView = topBarView;
    this.dividerView = dividerView;
    this.rootLayout = rootLayout;
    this.arrowImage = arrowImage;
    this.maskView = maskView;
    this.sureText = sureText;
    this.triangleView = triangleView;
    this.rightsList = rightsList;
    this.titleLayout = titleLayout;
    this.helpImage = helpImage;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.pager = pager;
  }

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final View topBarView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TriangleView triangleView;

  /**
   * rightsList, pager and dividerView are stored here, but no binding expression in
   * AuthorityFragmentBindingImpl writes to them.
   */
  @NonNull
  public final RecyclerView rightsList;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ViewPager pager;

  /**
   * The subclass's click cases read this field when a click arrives; while it is null, clicks do
   * nothing.
   */
  @Bindable
  public AuthorityFragment fragment;

  @Bindable
  public AuthorityViewModel viewModel;

  public abstract void setFragment(@Nullable AuthorityFragment fragment);

  public abstract void setViewModel(@Nullable AuthorityViewModel viewModel);
}
