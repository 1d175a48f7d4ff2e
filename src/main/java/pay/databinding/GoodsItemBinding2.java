/*
 * Holds the views of one goods item: tag, original price, highlight, day price, name and discount
 * texts inside a RelativeLayout container. The constructor keeps each view in a final @NonNull
 * field. The item binds a SelectProductItemViewModel and a GoodsBean, both set later through
 * abstract setters that accept null.
 */
package pay.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_pay.info.GoodsBean;
import pay.vm.SelectProductItemViewModel;

public abstract class GoodsItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView highlightText;
    @NonNull
    public final TextView dayPriceText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final RelativeLayout container;
    @Bindable
    public SelectProductItemViewModel viewModel;
    @Bindable
    public GoodsBean goodsBean;

    public GoodsItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tagText, TextView originalPriceText, TextView highlightText, TextView dayPriceText,
            TextView nameText, TextView discountText, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
        this.originalPriceText = originalPriceText;
        this.highlightText = highlightText;
        this.dayPriceText = dayPriceText;
        this.nameText = nameText;
        this.discountText = discountText;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable SelectProductItemViewModel viewModel);

    /**
     * The setter is setGoodsBean with field goodsBean, while GoodsItemBinding3 and
     * GoodsItemWideBinding use setGoods and goods for the same GoodsBean type. Code shared across
     * these bindings has to call each one by its own name.
     */
    public abstract void setGoodsBean(@Nullable GoodsBean goodsBean);
}
