/*
 * Abstract base binding for a product image layout. It stores an icon view and a placeholder view
 * given by a subclass constructor. It also declares @Bindable ProductInfo and presenter variables,
 * whose setters a subclass implements.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.ImageView placeholderView;
    @Bindable
    public com.zenmenix.android.component_data.info.ProductInfo mProductInfo;
    @Bindable
    public calvavio.CalvaVioViewModel mPresenter;

    public ProductImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.ImageView placeholderView
        ) {
        // The local field count passed here sizes the base binding's table of observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.placeholderView = placeholderView;
    }
    public abstract void setPresenter(@Nullable calvavio.CalvaVioViewModel presenter);
    public abstract void setProductInfo(@Nullable com.zenmenix.android.component_data.info.ProductInfo ProductInfo);
}
