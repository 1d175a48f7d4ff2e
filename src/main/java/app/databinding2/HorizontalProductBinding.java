/*
 * Holds the views of a product row and its two bindable variables, and leaves the setters to a
 * concrete subclass. The constructor passes the root to ViewDataBinding and keeps each view in a
 * final field, so the view references never change after construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_mine.dorbevik.info.ProductInfo;

import lannoto.MineTabViewModel;
import model.BaseViewModel;

/**
 * Views and variables of one product in a horizontal product list
 * (component_mine_dorbevik_image_text_card_item_layout).
 */
public abstract class HorizontalProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView dataUpdateText;
    @NonNull
    public final TextView iconText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView titleText;
    public ConstraintLayout rootLayout;

    @Bindable
    protected ProductInfo productInfo;
    @Bindable
    protected BaseViewModel viewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields it must track for this
     * layout.
     */
    protected HorizontalProductBinding(Object bindingComponent, View root, int localFieldCount, ImageView productImage,
            TextView dataUpdateText, TextView iconText, TextView summaryText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.productImage = productImage;
        this.dataUpdateText = dataUpdateText;
        this.iconText = iconText;
        this.summaryText = summaryText;
        this.titleText = titleText;
    }

    public abstract void setProductInfo(@Nullable ProductInfo info);

    public abstract void setViewModel(@Nullable MineTabViewModel viewModel);
}
