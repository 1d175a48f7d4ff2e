/*
 * Declares an abstract data-binding base for a product title block with a content and a title text
 * view. It also holds bindable product info and view model fields whose setters the subclass
 * implements. The constructor stores the two views and hands the binding component, root and local
 * field count to ViewDataBinding.
 */
package dorbevik.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_dorbevik.info.ProductInfo;
import dorbevik.DorbevikRecommendViewModel;

public abstract class ProductTitleBinding2 extends ViewDataBinding {

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public ProductInfo mProductInfo;

  @Bindable
  public DorbevikRecommendViewModel mViewModel;

  public ProductTitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.titleView = titleView;
  }

  public abstract void setProductInfo(@Nullable ProductInfo productInfo);

  public abstract void setViewModel(@Nullable DorbevikRecommendViewModel viewModel);
}
