/*
 * Declares a list item binding with a title TextView and an icon ImageView, plus bindable
 * GoodsInfo and purchased-screen view model variables. The constructor passes the framework
 * arguments to ViewDataBinding and keeps the two views. A subclass stores each variable and
 * schedules a rebind in the two abstract setters.
 */
package dorbevik.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_dorbevik.info.GoodsInfo;
import dorbevik.DorbevikPurchasedViewModel;

public abstract class GoodsItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;

    @Bindable
    public GoodsInfo mGoodsInfo;
    @Bindable
    public DorbevikPurchasedViewModel mViewModel;

    public GoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
    }

    public abstract void setGoodsInfo(@Nullable GoodsInfo goodsInfo);

    public abstract void setViewModel(@Nullable DorbevikPurchasedViewModel viewModel);
}
