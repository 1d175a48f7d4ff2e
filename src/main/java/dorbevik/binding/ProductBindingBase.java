/*
 * Declares an abstract binding for a product card with a cover image and three text views. The
 * constructor stores the four views, and subclasses implement setProduct and setViewModel. The
 * bindable product and view model fields are what the subclass reads when it writes the text, the
 * visibility and the theme color.
 */
package dorbevik.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView tagText;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Bindable
    public com.zenmenix.android.component_dorbevik.info.ProductInfo mProduct;
    @Bindable
    public dorbevik.DorbevikRecommendViewModel mViewModel;

    /**
     * The argument order matters. ProductBindingImpl passes bindings[4], [1], [2] and [3] in this
     * order to fill coverImage, priceText, tagText and titleText.
     */
    public ProductBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView coverImage
        , android.widget.TextView priceText
        , android.widget.TextView tagText
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.priceText = priceText;
        this.tagText = tagText;
        this.titleText = titleText;
    }
    /**
     * Implementations mark the product as dirty and request a rebind, so the card text follows the
     * new product.
     */
    public abstract void setProduct(@Nullable com.zenmenix.android.component_dorbevik.info.ProductInfo Product);
    public abstract void setViewModel(@Nullable dorbevik.DorbevikRecommendViewModel ViewModel);
}
