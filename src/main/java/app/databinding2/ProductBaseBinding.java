/*
 * Abstract data binding for product item layouts. It keeps an icon, summary, title and badge view,
 * plus two bindable variables: a product info and a tab view model. A subclass passes the views
 * from its layout to the constructor and implements both setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_mine.dorbevik.info.ProductInfo;

import lannoto.MineTabViewModel;

public abstract class ProductBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView summaryView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView badgeView;
    @Bindable
    public ProductInfo mProductInfo;

    @Bindable
    public MineTabViewModel mViewModel;

    /**
     * The subclass supplies the four views already cast. Each is stored under the field of the
     * same name, so the argument order must match.
     */
    public ProductBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView summaryView, TextView titleView, TextView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.summaryView = summaryView;
        this.titleView = titleView;
        this.badgeView = badgeView;
    }

    public abstract void setProductInfo(@Nullable ProductInfo product);

    public abstract void setViewModel(@Nullable MineTabViewModel viewModel);
}
