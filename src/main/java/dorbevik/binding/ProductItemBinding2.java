/*
 * Declares the abstract binding for a product row: an image, summary, title and tag views captured
 * once, plus the bindable product and presenter. The implementing class resolves these views from
 * its layout. Its setters mark the binding dirty so that text, tag visibility and theme colors get
 * recomputed.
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

public abstract class ProductItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tagText;
    @Bindable
    public ProductInfo product;
    @Bindable
    public DorbevikRecommendViewModel presenter;
    /**
     * The constructor receives the views already resolved; _localFieldCount is the number of
     * observed slots, which the row implementation sets to 1 for theme live data.
     */
    public ProductItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView productImage, TextView summaryText, TextView titleText, TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.tagText = tagText;
    }
    public abstract void setProduct(@Nullable ProductInfo product);
    public abstract void setPresenter(@Nullable DorbevikRecommendViewModel presenter);
}
