/*
 * Base binding for the product-selection screen: twelve non-null view references plus two bindable
 * variables, a SelectProductFragmentHW and a SelectProductViewModelHW. SelectProductHWBindingImpl
 * fills these fields through the constructor and implements the setters, reading the view model's
 * LiveData to drive the views and forwarding clicks to the fragment.
 */
package pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_pay.fragment.SelectProductFragmentHW;
import com.google.android.material.appbar.AppBarLayout;

import pay.vm.SelectProductViewModelHW;

public abstract class SelectProductHWBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The implementation reads this field when a click arrives, not when it binds, so clicks reach
   * whichever fragment was set most recently.
   */
  @Bindable
  public SelectProductFragmentHW fragment;

  @Bindable
  public SelectProductViewModelHW viewModel;

  /**
   * The parameters come in a different order from the field declarations and are matched by name.
   * A subclass must therefore pass the views in this parameter order, not in field order, or a
   * view of the same type would land in the wrong field.
   */
  public SelectProductHWBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView closeIcon, TextView subtitleText, LinearLayout container,
      View divider, RecyclerView productList, ConstraintLayout bottomBar,
      RelativeLayout headerLayout, AppBarLayout appBar, TextView priceText, TextView titleText,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.closeIcon = closeIcon;
    this.subtitleText = subtitleText;
    this.container = container;
    this.divider = divider;
    this.productList = productList;
    this.bottomBar = bottomBar;
    this.headerLayout = headerLayout;
    this.appBar = appBar;
    this.priceText = priceText;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
  }

  public abstract void setFragment(@Nullable SelectProductFragmentHW fragment);

  public abstract void setViewModel(@Nullable SelectProductViewModelHW viewModel);
}
