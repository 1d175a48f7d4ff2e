/*
 * Binds a product info row: title, update time and icon text come from a ProductInfo, text colors
 * come from the view model's theme LiveData, and the icon text view is hidden when its text is
 * null or empty. Setters and the theme observer mark dirty bits: 0x1 for a theme change, 0x2 for
 * the product info, 0x4 for the view model and 0x8 for a full invalidation. executeBindings clears
 * them and picks the blocks to run: 0xa for product values, 0xd for theme colors and 0x8 alone for
 * the icon corner radius. Bits 0x10 to 0x80 exist only in the local copy during one pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;

import lannoto.BR;

@SuppressWarnings("unchecked")
public class ProductInfoBindingImpl extends ProductInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ProductInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is reserved, used for the theme LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.updateTimeText.setTag(null);
        this.titleText.setTag(null);
        this.iconText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 hits every mask in executeBindings (0xa, 0xd and 0x8), so it is the only way the
            // corner radius gets applied.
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
        if (BR.productInfo == variableId) {
            setProductInfo((com.zenmenix.android.component_mine.dorbevik.info.ProductInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            // Only BR.viewModel reaches this setter. Other ids fall through and return false.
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
            // Bit 0x2 falls only in the 0xa mask, so a new product info rewrites texts and
            // visibility but not colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.productInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable lannoto.MineTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in 0xd, which refreshes the theme registration and both text colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mineViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme LiveData; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(theme.ThemeState object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is in the 0xd mask, so a theme change recolors both texts.
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock lets setters that run during the pass
            // queue another pass.
            mDirtyFlags = 0;
        }
        boolean productInfoIconTextNull = false;
        boolean productInfoIconTextEmpty = false;
        int BooleanUtilsToVisibilityProductInfoIconTextEmptyViewGONEViewVISIBLE = 0;
        com.zenmenix.android.component_mine.dorbevik.info.ProductInfo productInfo = mProductInfo;
        model.BaseViewModel viewModel = mViewModel;
        java.lang.String productInfoDataUpdateTime = null;
        java.lang.String productInfoIconText = null;
        java.lang.String productInfoTitle = null;
        int inverseBindingAdaptersGetColorUtilResTextView0xFF808080TextView0x959595 = 0;
        theme.ThemeColors value = null;
        int inverseBindingAdaptersGetColorUtilResTextView0xFF181818TextView0xFFE0E0E0 = 0;
        androidx.lifecycle.LiveData viewModelTheme = null;

        if ((dirtyFlags & 0xaL) != 0) {


            if (productInfo != null) {
                // read productInfo.iconText
                productInfoIconText = productInfo.getIconText();
                // read productInfo.dataUpdateTime
                productInfoDataUpdateTime = productInfo.getDataUpdateTime();
                // read productInfo.title
                productInfoTitle = productInfo.getTitle();
            }


            // read productInfo.iconText == null
            productInfoIconTextNull = productInfoIconText == null;
            // Records whether the icon text was null, 0x80 for null and 0x40 for present, so the
            // length check below runs only on a non-null string.
            if((dirtyFlags & 0xaL) != 0) {
                if(productInfoIconTextNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // With no view model, theme or theme value, both colors stay 0, which Android draws as
        // fully transparent.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.theme
                    viewModelTheme = viewModel.getTheme();
                }
                // Re-registering on each entry moves observation to the current view model's theme
                // LiveData, or stops it when that is null.
                updateLiveDataRegistration(0, viewModelTheme);


                if (viewModelTheme != null) {
                    // read viewModel.theme.getValue()
                    value = (theme.ThemeColors) viewModelTheme.getValue();
                }


                if (value != null) {
                    inverseBindingAdaptersGetColorUtilResTextView0xFF808080TextView0x959595 = value.getColor("#808080", "#959595");
                }
                if (value != null) {
                    inverseBindingAdaptersGetColorUtilResTextView0xFF181818TextView0xFFE0E0E0 = value.getColor("#FF181818", "#FFE0E0E0");
                }
        }

        // Example: an icon text of "" has length 0 and counts as empty; a text with three
        // characters is not empty.
        if ((dirtyFlags & 0x40L) != 0) {

                // read (productInfo.iconText.length())==(0)
                productInfoIconTextEmpty = (productInfoIconText != null ? productInfoIconText.length() : 0) == 0;
        }


        // Null text skips the length check but is forced to empty here, so both null and "" end up
        // GONE and only non-empty text is VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

                // a missing icon text counts as empty
                if (productInfoIconTextNull) {
                    productInfoIconTextEmpty = true;
                }
        if((dirtyFlags & 0xaL) != 0) {
            if(productInfoIconTextEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // read productInfoIconTextEmpty ? View.GONE : View.VISIBLE
                BooleanUtilsToVisibilityProductInfoIconTextEmptyViewGONEViewVISIBLE = productInfoIconTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when invalidateAll has set 0x8, as the constructor does; no setter sets
            // that bit.
            adapters.BindingAdaptersKt.setCoRadius(this.iconImage, 2.0f);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateTimeText, productInfoDataUpdateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productInfoTitle);
            // Visibility is applied first and then reported to the GrowingIO VdsAgent with the
            // same value, before the text is set.
            this.iconText.setVisibility(BooleanUtilsToVisibilityProductInfoIconTextEmptyViewGONEViewVISIBLE);
            VdsAgent.onSetViewVisibility(this.iconText, BooleanUtilsToVisibilityProductInfoIconTextEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconText, productInfoIconText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The first color pair from the theme goes to the update time and the second to the
            // title.
            this.updateTimeText.setTextColor(inverseBindingAdaptersGetColorUtilResTextView0xFF808080TextView0x959595);
            this.titleText.setTextColor(inverseBindingAdaptersGetColorUtilResTextView0xFF181818TextView0xFFE0E0E0);
        }
    }
}
