/*
 * Binds a product row: the ProductInfo summary and title fill two text views, and the
 * MineTabViewModel's theme-color LiveData gives their text colors. Each setter or theme change
 * sets one dirty bit under the lock and requests a rebind. executeBindings takes and clears the
 * bits and runs only the text block (mask 0xa) or the color block (mask 0xd) whose bits are set,
 * with a full rebind running both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_mine.dorbevik.info.ProductInfo;
import lannoto.BR;
import lannoto.MineTabViewModel;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class TextItemLayoutBinding extends ProductItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;

    // dirty flags: 0x1 theme colors, 0x2 productInfo, 0x4 viewModel, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TextItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound slots are mapped, indices 0 to 2, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TextItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field slot is reserved for the theme-color LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which lies in both 0xa and 0xd, so the first pass fills texts
                // and colors.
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
        // The view model arrives under BR.tabViewModel and goes to setVm; unknown ids return
        // false.
        if (BR.tabViewModel == variableId) {
            setVm((MineTabViewModel) variable);
        }
        else if (BR.productInfo == variableId) {
            setProductInfo((ProductInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable MineTabViewModel viewModel) {
        this.mVm = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tabViewModel);
        super.requestRebind();
    }
    @Override
    public void setProductInfo(@Nullable ProductInfo productInfo) {
        this.mProductInfo = productInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.productInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThemeColors((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelThemeColors(ThemeState viewModelThemeColors, int fieldId) {
        // Only BR._all sets 0x1; returning true lets the framework schedule a rebind.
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
        // Taking and zeroing the flags together means a change during this pass sets a new bit for
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String productInfoSummary = null;
        String productInfoTitle = null;
        int viewModelThemeColorsGetValueGetColorStringFF181818StringFFE0E0E0 = 0;
        LiveData<ThemeColors> viewModelThemeColors = null;
        int viewModelThemeColorsGetValueGetColorStringFF808080StringFF959595 = 0;
        ProductInfo productInfo = mProductInfo;
        BaseViewModel viewModel = mVm;
        ThemeColors viewModelThemeColorsGetValue = null;

        // 0xa is full rebind or productInfo: a theme-only change (0x1) gives 0x1 & 0xa = 0 and
        // leaves the texts alone.
        if ((dirtyFlags & 0xaL) != 0) {



                // With no product both strings stay null and the views receive null text.
                if (productInfo != null) {
                    // read productInfo.summary
                    productInfoSummary = productInfo.getSummary();
                    // read productInfo.title
                    productInfoTitle = productInfo.getTitle();
                }
        }
        // 0xd is full rebind, viewModel or theme colors: setting only the product (0x2) gives 0x2
        // & 0xd = 0 and skips it.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.themeColors
                    viewModelThemeColors = viewModel.getThemeColors();
                }
                // Slot 0 follows the current model's theme LiveData; a null model clears the slot.
                updateLiveDataRegistration(0, viewModelThemeColors);


                if (viewModelThemeColors != null) {
                    // read viewModel.themeColors.value
                    viewModelThemeColorsGetValue = viewModelThemeColors.getValue();
                }


                if (viewModelThemeColorsGetValue != null) {
                    // read viewModel.themeColors.value.getColor("#FF181818","#FFE0E0E0")
                    viewModelThemeColorsGetValueGetColorStringFF181818StringFFE0E0E0 = viewModelThemeColorsGetValue.getColor("#FF181818","#FFE0E0E0");
                    // read viewModel.themeColors.value.getColor("#FF808080","#FF959595")
                    viewModelThemeColorsGetValueGetColorStringFF808080StringFF959595 = viewModelThemeColorsGetValue.getColor("#FF808080","#FF959595");
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.nameView, productInfoSummary);
            TextViewBindingAdapter.setText(this.priceView, productInfoTitle);
        }
        // Both colors stay 0 when the theme value is missing, and 0 is still set as the text
        // color.
        if ((dirtyFlags & 0xdL) != 0) {

            this.nameView.setTextColor(viewModelThemeColorsGetValueGetColorStringFF808080StringFF959595);
            this.priceView.setTextColor(viewModelThemeColorsGetValueGetColorStringFF181818StringFFE0E0E0);
        }
    }
}
