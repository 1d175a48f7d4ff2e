package pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_pay.info.GoodsBean;
import pay.vm.SelectProductItemViewModel;

/**
 * Binding for one goods row. It holds the description and name views, plus the goods and its item view
 * model as bindable variables.
 */
public abstract class GoodsItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView describeText;
    @NonNull
    public final TextView goodsNameText;
    @Bindable
    public GoodsBean goodsBean;
    @Bindable
    public SelectProductItemViewModel viewModel;

    public GoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView describeText, TextView goodsNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.describeText = describeText;
        this.goodsNameText = goodsNameText;
    }
}
