package pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_pay.info.GoodsBean;
import pay.vm.SelectProductItemViewModel;

/**
 * Binding for one goods row. It holds the name and price views, plus the goods and its item view
 * model as bindable variables.
 */
public abstract class GoodsItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView priceView;
    @Bindable
    public GoodsBean mGoods;
    @Bindable
    public SelectProductItemViewModel mGoodsViewModel;

    public GoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView nameView, TextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.priceView = priceView;
    }
}
