/*
 * Abstract data-binding base for a product row. It holds three bound views, an image and two text
 * views, and two bindable inputs, a ProductInfo and a MineTabViewModel. A subclass implements the
 * setters that push these inputs into the views.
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

public abstract class DorbeVikProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ProductInfo mProductInfo;

  @Bindable
  public MineTabViewModel mViewModel;

  /**
   * Stores the views the subclass pulls from the inflated layout; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  public DorbeVikProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImage, TextView summaryText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  public abstract void setProductInfo(@Nullable ProductInfo productInfo);

  public abstract void setViewModel(@Nullable MineTabViewModel viewModel);
}
