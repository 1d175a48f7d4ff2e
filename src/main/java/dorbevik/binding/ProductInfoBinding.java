/*
 * Abstract base for layouts bound to a ProductInfo and a recommend view model, both held as public
 * bindable fields. ProductTitleBinding's setters store them, flag them dirty and schedule a
 * rebind.
 */
package dorbevik.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dorbevik.DorbevikRecommendViewModel;

public abstract class ProductInfoBinding extends ViewDataBinding {

    @Bindable
    public com.zenmenix.android.component_dorbevik.info.ProductInfo productInfo;
    @Bindable
    public DorbevikRecommendViewModel viewModel;

    public ProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setProductInfo(@Nullable com.zenmenix.android.component_dorbevik.info.ProductInfo productInfo);
    public abstract void setViewModel(@Nullable DorbevikRecommendViewModel viewModel);

}
