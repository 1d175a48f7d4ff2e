/*
 * Binds a product row: the price label shows the price after a ￥ sign, the summary and icon-text
 * labels show their strings, the icon gets a 2f corner radius, and the summary color comes from
 * the view model's theme. Setters and the theme observer OR bits into mDirtyFlags under a lock and
 * request a rebind. executeBindings snapshots and clears the bits and updates only the views they
 * select. Bit 0x1 is the theme LiveData, 0x2 the product info, 0x4 the view model and 0x8 a full
 * invalidation.
 */
package app.databinding2;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

import lannoto.BR;

public class ProductInfoBinding2 extends ProductInfoBaseBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, mapBindings locates all five views through their layout tags.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductInfoBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: index 0 is the root layout, 1 the icon, and 2 to 4 the price, summary and
        // icon-text labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ProductInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the theme LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.summaryText.setTag(null);
        this.iconText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 lies in masks 0xa and 0xd and is the only bit
                // gating the corner-radius call, so a full pass redoes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids reach the else branch and return false.
        if (BR.productInfo == variableId) {
            setProductInfo((com.zenmenix.android.component_mine.dorbevik.info.ProductInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((lannoto.MineTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductInfo(@androidx.annotation.Nullable com.zenmenix.android.component_mine.dorbevik.info.ProductInfo ProductInfo) {
        this.productInfo = ProductInfo;
        synchronized(this) {
            // Bit 0x2 refreshes the three labels and the icon-text visibility through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.productInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable lannoto.MineTabViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes executeBindings re-read and re-register the theme through mask 0xd.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the theme LiveData registered in executeBindings; other slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(theme.ThemeState ViewModel, int fieldId) {
        // Only BR._all marks bit 0x1. Other ids return false and queue no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so bits set by a concurrent setter survive
        // and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productInfoGetIconText = null;
        java.lang.String productInfoPrice = null;
        boolean productInfoIconTextLength0Int1 = false;
        com.zenmenix.android.component_mine.dorbevik.info.ProductInfo productInfo1 = this.productInfo;
        model.BaseViewModel viewModel = this.viewModel;
        java.lang.String productInfoAppendProductInfoPrice = null;
        boolean productInfoIconTextIsNull = false;
        java.lang.String productInfoGetSummary = null;
        int iconTextVisibility = 0;

        // A null product info leaves price, icon text and summary null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (productInfo1 != null) {
                // read productInfo.getPrice()
                productInfoPrice = productInfo1.getPrice();
                // read productInfo.getIconText()
                productInfoGetIconText = productInfo1.getIconText();
                // read productInfo.getSummary()
                productInfoGetSummary = productInfo1.getSummary();
            }


            // read ("￥") + (productInfo.getPrice())
            productInfoAppendProductInfoPrice = ("￥") + (productInfoPrice);
            // read productInfo.getIconText() == null
            productInfoIconTextIsNull = (productInfoGetIconText) == (null);
            // Bit 0x40 records non-null icon text and gates the length check below, while 0x80
            // records null icon text.
            if((dirtyFlags & 0xaL) != 0) {
                if(productInfoIconTextIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        theme.ThemeColors themeColors = null;
        int viewModelViewModelcColorTextColor = 0;
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData themeLiveData = null;
            if (viewModel != null) {
                // read viewModel.getTheme()
                themeLiveData = viewModel.getTheme();
            }
            // Registering slot 0 routes later theme emissions to onFieldChange; a null LiveData
            // drops any earlier registration.
            updateLiveDataRegistration(0, themeLiveData);
            if (themeLiveData != null) {
                themeColors = (theme.ThemeColors) themeLiveData.getValue();
            }
            // If the view model, its theme LiveData or that LiveData's value is null, the color
            // stays 0 and is still applied to the summary.
            if (themeColors != null) {
                viewModelViewModelcColorTextColor = themeColors.getColor("#808080", "#959595");
            }
        }
        // Empty icon text counts like missing text here: "" yields true.
        if ((dirtyFlags & 0x40L) != 0) {
            // read productInfo.getIconText().length() == 0
            productInfoIconTextLength0Int1 = ((productInfoGetIconText != null) ? productInfoGetIconText.length() : 0) == 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Null icon text is forced to true, so null and "" both give GONE, while "hot" gives
            // VISIBLE.
            if (productInfoIconTextIsNull) {
                productInfoIconTextLength0Int1 = true;
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(productInfoIconTextLength0Int1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                iconTextVisibility = productInfoIconTextLength0Int1 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Only invalidateAll sets bit 0x8, so the corner radius is applied on full passes and not
        // on info or theme changes.
        if ((dirtyFlags & 0x8L) != 0) {
            adapters.BindingAdaptersKt.setCoRadius(this.icon, 2f);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // For example, a price of "9.9" shows as ￥9.9.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productInfoAppendProductInfoPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, productInfoGetSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconText, productInfoGetIconText);
            this.iconText.setVisibility(iconTextVisibility);
            // VdsAgent is told of the visibility change the binding makes on the icon-text label.
            VdsAgent.onSetViewVisibility(this.iconText, iconTextVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Mask 0xd reapplies the theme color on theme, view model or full updates.
            this.summaryText.setTextColor(viewModelViewModelcColorTextColor);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces them with 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
