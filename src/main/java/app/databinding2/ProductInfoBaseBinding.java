/*
 * Abstract data binding base holding a product icon and three labels for price, summary and icon
 * text, with bindable ProductInfo and MineTabViewModel fields and abstract setters for both. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores the views in the order icon, price, summary, icon text.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductInfoBaseBinding extends ViewDataBinding {
    @Bindable
    public com.zenmenix.android.component_mine.dorbevik.info.ProductInfo productInfo;
    @Bindable
    public lannoto.MineTabViewModel viewModel;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView iconText;

    public ProductInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView priceText
        , TextView summaryText
        , TextView iconText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.priceText = priceText;
        this.summaryText = summaryText;
        this.iconText = iconText;
    }


    public abstract void setProductInfo(@Nullable com.zenmenix.android.component_mine.dorbevik.info.ProductInfo ProductInfo);

    public abstract void setViewModel(@Nullable lannoto.MineTabViewModel ViewModel);
}
