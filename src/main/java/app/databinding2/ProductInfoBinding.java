/*
 * Declares the bound views and variables of a product info layout: an icon image, a title, an
 * update time and an icon text, plus a ProductInfo and a MineTabViewModel that
 * ProductInfoBindingImpl writes into them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_mine.dorbevik.info.ProductInfo;

import lannoto.MineTabViewModel;

public abstract class ProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView updateTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView iconText;

  @Bindable
  public ProductInfo mProductInfo;

  @Bindable
  public MineTabViewModel mViewModel;

  /**
   * The view arguments come in the order icon image, update time, title, icon text;
   * ProductInfoBindingImpl passes binding slots 1, 3, 2 and 4 in that order.
   */
  public ProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView updateTimeText, TextView titleText, TextView iconText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.updateTimeText = updateTimeText;
    this.titleText = titleText;
    this.iconText = iconText;
  }

  public abstract void setProductInfo(@Nullable ProductInfo productInfo);

  public abstract void setViewModel(@Nullable MineTabViewModel viewModel);

}
