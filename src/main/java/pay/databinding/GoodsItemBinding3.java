/*
 * Holds the views of a goods item laid out in a goodsContent LinearLayout: a checkBox, name and
 * price texts, and an explanation made of a label, a text and a short text inside
 * explanationLayout. The constructor fixes each view in a final @NonNull field and passes its
 * first three arguments to ViewDataBinding unchanged. The item binds a SelectProductItemViewModel
 * and a GoodsBean, both passed later through abstract setters that accept null.
 */
package pay.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_pay.info.GoodsBean;
import pay.vm.SelectProductItemViewModel;

public abstract class GoodsItemBinding3 extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView explanationLabel;
    @NonNull
    public final TextView explanationText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView nameText;
    /**
     * GoodsItemWideBinding has goodsWideContent in this place and also adds originalPriceText.
     */
    @NonNull
    public final LinearLayout goodsContent;
    @NonNull
    public final TextView shortExplanationText;
    @NonNull
    public final LinearLayout explanationLayout;
    @Bindable
    public SelectProductItemViewModel viewModel;
    @Bindable
    public GoodsBean goods;

    public GoodsItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, TextView explanationLabel, TextView explanationText, TextView priceText,
            TextView nameText, LinearLayout goodsContent, TextView shortExplanationText,
            LinearLayout explanationLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.explanationLabel = explanationLabel;
        this.explanationText = explanationText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.goodsContent = goodsContent;
        this.shortExplanationText = shortExplanationText;
        this.explanationLayout = explanationLayout;
    }

    public abstract void setViewModel(@Nullable SelectProductItemViewModel viewModel);

    /**
     * Named setGoods, like GoodsItemWideBinding, whereas GoodsItemBinding2 uses setGoodsBean.
     */
    public abstract void setGoods(@Nullable GoodsBean goods);
}
