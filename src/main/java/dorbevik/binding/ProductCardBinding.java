/*
 * Declares a product card binding holding one ImageView and three TextViews for title, summary and
 * data update time, plus bindable ProductInfo and recommend view model variables. The constructor
 * forwards the framework arguments to ViewDataBinding and keeps the four views as final fields. A
 * concrete subclass implements both setters, storing each value and scheduling a rebind.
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

public abstract class ProductCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final TextView dataUpdateTimeView;

    @Bindable
    public ProductInfo mProductInfo;
    @Bindable
    public DorbevikRecommendViewModel mViewModel;

    public ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleView, TextView summaryView, TextView dataUpdateTimeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.dataUpdateTimeView = dataUpdateTimeView;
    }

    public abstract void setProductInfo(@Nullable ProductInfo productInfo);

    public abstract void setViewModel(@Nullable DorbevikRecommendViewModel viewModel);
}
