/*
 * Holds the thumbnail and icon image views and the product and view-model variables for a product
 * layout. The subclass passes the two views to the constructor, thumbnail first, and implements
 * both setters.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.news.viewmodel.DataTabPagerNewsViewModel;

import com.zenmenix.android.component_data.info.ProductInfo;

public abstract class ProductBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView icon;

  /**
   * Written by the subclass setters and read in its executeBindings.
   */
  @Bindable
  public ProductInfo mProduct;

  @Bindable
  public DataTabPagerNewsViewModel mViewModel;

  public ProductBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.icon = icon;
  }

  public abstract void setProduct(@Nullable ProductInfo product);

  public abstract void setViewModel(@Nullable DataTabPagerNewsViewModel viewModel);
}
