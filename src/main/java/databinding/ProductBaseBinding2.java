/*
 * Abstract base binding that holds one icon ImageView and two @Bindable variables: a DataViewModel
 * and a ProductInfo. Their setters are left to a subclass. The constructor only forwards the slot
 * count and stores the view.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;
    @Bindable
    public app.tabs.DataViewModel mViewModel;
    @Bindable
    public com.zenmenix.android.component_data.info.ProductInfo mProductInfo;

    public ProductBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
    public abstract void setViewModel(@Nullable app.tabs.DataViewModel viewModel);
    public abstract void setProductInfo(@Nullable com.zenmenix.android.component_data.info.ProductInfo ProductInfo);
}
