/*
 * Binds one product item layout. Setters and the theme LiveData callback set bits in mDirtyFlags
 * and request a rebind. executeBindings clears the bits and updates only the affected views. The
 * product info fills the title, summary and badge text, and the badge is hidden when its text is
 * null or empty. The view model's theme colors set the title and summary colors. The icon's corner
 * radius is set only on a full rebind, which the constructor starts through invalidateAll.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ProductItemBinding2 extends ProductBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all five views are found through binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProductItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array. The second constructor reads fixed slots from it: 1
        // icon, 3 summary, 2 title, 4 badge, 0 root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ProductItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each binding tag after lookup frees the tag slot. setRootTag then ties this
        // binding to the root view.
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summaryView.setTag(null);
        this.titleView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial bits with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 matches the 0xa and 0xd masks and the 0x8 check in executeBindings, so
                // the first pass applies everything, including the icon radius.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The productInfo and viewModel ids are handled. Any other id returns false.
        if (lannoto.BR.productInfo == variableId) {
            setProductInfo((com.zenmenix.android.component_mine.dorbevik.info.ProductInfo) variable);
        }
        else if (lannoto.BR.viewModel == variableId) {
            setViewModel((lannoto.MineTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductInfo(@Nullable com.zenmenix.android.component_mine.dorbevik.info.ProductInfo ProductInfo) {
        this.mProductInfo = ProductInfo;
        synchronized(this) {
            // Bit 0x2 matches only the 0xa mask: the texts and badge visibility update, but the
            // colors and icon radius do not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(lannoto.BR.productInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable lannoto.MineTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches the 0xd mask, so the next pass reads the new view model's theme
            // LiveData and registers it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(lannoto.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0, the theme LiveData, is the only local field, matching the count of 1
                // passed to the base constructor.
                return onObservableChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(theme.ThemeState observable, int fieldId) {
        // Only BR._all marks the theme bit 0x1. Other field ids return false, and no rebind
        // follows.
        if (fieldId == lannoto.BR._all) {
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
        synchronized(this) {
            // Copy and clear under the lock, so a setter running during binding triggers another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelThemeColorsGetColor = 0;
        int productInfoIconTextLengthProductInfoIconTextLength = 0;
        java.lang.String productInfoIconText = null;
        java.lang.String productInfoTitle = null;
        int viewModelThemeColorsGetColor1 = 0;
        java.lang.String productInfoSummary = null;
        com.zenmenix.android.component_mine.dorbevik.info.ProductInfo productInfo = mProductInfo;
        model.BaseViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<theme.ThemeColors> viewModelThemeColorsGetThemeColorsLiveData = null;
        theme.ThemeColors viewModelThemeColorsValue = null;
        boolean productInfoIconTextIsNull = false;
        boolean productInfoIconTextIsEmpty = false;
        boolean productInfoIconTextIsNullOrEmpty = false;
        int productInfoIconTextVisibility = 0;

        // Mask 0xa is product info (0x2) or full rebind (0x8). A null product info leaves all
        // three texts null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (productInfo != null) {
                    // read productInfo.title
                    productInfoTitle = productInfo.getTitle();
                    // read productInfo.iconText
                    productInfoIconText = productInfo.getIconText();
                    // read productInfo.summary
                    productInfoSummary = productInfo.getSummary();
                }


                // read productInfo.iconText == null
                productInfoIconTextIsNull = (productInfoIconText) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(productInfoIconTextIsNull) {
                        // The 0x80/0x40 bit in the local copy records whether iconText was null.
                        // Bit 0x40 then gates the length check below.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Mask 0xd is theme change (0x1), view model (0x4) or full rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.themeColors
                    viewModelThemeColorsGetThemeColorsLiveData = viewModel.getThemeColorsLiveData();
                }
                // Passing null drops any earlier registration. A non-null LiveData is observed, so
                // its value changes reach onFieldChange through slot 0.
                updateLiveDataRegistration(0, viewModelThemeColorsGetThemeColorsLiveData);


                if (viewModelThemeColorsGetThemeColorsLiveData != null) {
                    // read viewModel.themeColors.value
                    viewModelThemeColorsValue = viewModelThemeColorsGetThemeColorsLiveData.getValue();
                }


                // Both colors come from the same current value. If it, the LiveData or the view
                // model is null, both stay 0, which setTextColor treats as fully transparent.
                if (viewModelThemeColorsValue != null) {
                    // read viewModel.themeColors.value.select("#808080", "#959595")
                    viewModelThemeColorsGetColor = viewModelThemeColorsValue.select("#808080", "#959595");
                    // read viewModel.themeColors.value.select("#FF181818", "#FFE0E0E0")
                    viewModelThemeColorsGetColor1 = viewModelThemeColorsValue.select("#FF181818", "#FFE0E0E0");
                }
        }
        // This runs only when iconText was found non-null above, so length() is never called on
        // null.
        if ((dirtyFlags & 0x40L) != 0) {
                if (productInfoIconText != null) {
                    // read productInfo.iconText.length()
                    productInfoIconTextLengthProductInfoIconTextLength = productInfoIconText.length();
                }
                // read productInfo.iconText.length() == 0
                productInfoIconTextIsEmpty = (productInfoIconTextLengthProductInfoIconTextLength) == (0);
        }

        if ((dirtyFlags & 0xaL) != 0) {

                // read productInfo.iconText == null ? true : productInfo.iconText.length() == 0
                productInfoIconTextIsNullOrEmpty = ((productInfoIconTextIsNull) ? (true) : (productInfoIconTextIsEmpty));
            if((dirtyFlags & 0xaL) != 0) {
                if(productInfoIconTextIsNullOrEmpty) {
                        // Bits 0x20 and 0x10 record the visibility branch in the local copy only.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // hide the badge when productInfo.iconText is null or empty
                productInfoIconTextVisibility = ((productInfoIconTextIsNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The 2.0f corner radius depends on no variable, so it is applied only on a full rebind
        // and not on later changes.
        if ((dirtyFlags & 0x8L) != 0) {

            adapters.BindingAdaptersKt.setCoRadius(this.iconView, 2.0f);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, productInfoSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, productInfoTitle);
            // The badge text is set even when the badge is about to be hidden. A null text clears
            // it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, productInfoIconText);
            this.badgeView.setVisibility(productInfoIconTextVisibility);
            // Reports the badge's new visibility to the GrowingIO agent.
            VdsAgent.onSetViewVisibility(this.badgeView, productInfoIconTextVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Summary and title get the two different theme selections. Both are reapplied on any
            // theme, view model or full-rebind change.
            this.summaryView.setTextColor(viewModelThemeColorsGetColor);
            this.titleView.setTextColor(viewModelThemeColorsGetColor1);
        }
    }
    // Dirty bits: 0x1 theme colors, 0x2 product info, 0x4 view model, 0x8 full rebind,
    // 0x10 / 0x20 badge shown / hidden, 0x40 / 0x80 iconText non-null / null
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
