/*
 * Declares an abstract data-binding base for a product item with an icon, a title and a summary
 * view. It also holds bindable product info and view model fields. Subclasses pass the located
 * views to the constructor and implement both setters, which store the values in these fields.
 */
package dorbevik.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_dorbevik.info.ProductInfo;
import dorbevik.DorbevikRecommendViewModel;

public abstract class ProductBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView summaryView;

  @Bindable
  public ProductInfo mProductInfo;

  @Bindable
  public DorbevikRecommendViewModel mViewModel;

  /**
   * The views are stored as passed, and the field count goes to ViewDataBinding.
   */
  public ProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, TextView summaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.summaryView = summaryView;
  }

  public abstract void setProductInfo(@Nullable ProductInfo productInfo);

  public abstract void setViewModel(@Nullable DorbevikRecommendViewModel viewModel);
}
