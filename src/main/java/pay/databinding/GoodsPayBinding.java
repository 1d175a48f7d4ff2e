/*
 * Declares the check box, title and price views of one goods row, together with its two bindable
 * variables: the row's pay-state view model and its GoodsBean. GoodsPayBindingImpl supplies the
 * views and implements both setters.
 */
package pay.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_pay.info.GoodsBean;
import pay.vm.SelectProductItemViewModel;

public abstract class GoodsPayBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView titleText;
    @Bindable
    public SelectProductItemViewModel payState;
    @Bindable
    public GoodsBean goods;

    /**
     * Parameters arrive as checkBox, priceText, titleText; the implementation passes slots 1, 3
     * and 2 in that order.
     */
    public GoodsPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, TextView priceText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    public abstract void setPayState(@Nullable SelectProductItemViewModel payState);

    public abstract void setGoods(@Nullable GoodsBean goods);
}
