/*
 * Declares a product row binding with an image, title, data update time, summary and icon text
 * view, plus bindable ProductInfo and recommend view model variables. The constructor forwards the
 * framework arguments to ViewDataBinding and keeps the five views as final fields; its parameters
 * list update time before summary, so callers must pass views in exactly that order. A concrete
 * subclass implements both setters.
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

public abstract class ProductItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView dataUpdateTimeView;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final TextView iconTextView;

    @Bindable
    public ProductInfo mProductInfo;
    @Bindable
    public DorbevikRecommendViewModel mViewModel;

    public ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleView, TextView dataUpdateTimeView, TextView summaryView, TextView iconTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.dataUpdateTimeView = dataUpdateTimeView;
        this.summaryView = summaryView;
        this.iconTextView = iconTextView;
    }

    public abstract void setProductInfo(@Nullable ProductInfo productInfo);

    public abstract void setViewModel(@Nullable DorbevikRecommendViewModel viewModel);
}
