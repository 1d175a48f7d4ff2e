/*
 * Holds the views of a wide goods item: the same checkBox, name, price and explanation views as
 * GoodsItemBinding3, plus originalPriceText. Its outer LinearLayout is goodsWideContent instead of
 * goodsContent. The constructor sets each view once into a final @NonNull field. The
 * SelectProductItemViewModel and GoodsBean come later through abstract setters that accept null.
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

public abstract class GoodsItemWideBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView explanationLabel;
    @NonNull
    public final TextView explanationText;
    /**
     * originalPriceText is the one view this item has beyond GoodsItemBinding3, so code shared by
     * both kinds can set it only on this binding.
     */
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LinearLayout goodsWideContent;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView shortExplanationText;
    @NonNull
    public final LinearLayout explanationLayout;
    @Bindable
    public SelectProductItemViewModel viewModel;
    @Bindable
    public GoodsBean goods;

    /**
     * The argument order differs from GoodsItemBinding3: here goodsWideContent comes before
     * nameText, while there nameText precedes goodsContent, so arguments cannot be carried across
     * by position.
     */
    public GoodsItemWideBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, TextView explanationLabel, TextView explanationText, TextView originalPriceText,
            TextView priceText, LinearLayout goodsWideContent, TextView nameText, TextView shortExplanationText,
            LinearLayout explanationLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.explanationLabel = explanationLabel;
        this.explanationText = explanationText;
        this.originalPriceText = originalPriceText;
        this.priceText = priceText;
        this.goodsWideContent = goodsWideContent;
        this.nameText = nameText;
        this.shortExplanationText = shortExplanationText;
        this.explanationLayout = explanationLayout;
    }

    public abstract void setViewModel(@Nullable SelectProductItemViewModel viewModel);

    public abstract void setGoods(@Nullable GoodsBean goods);
}
