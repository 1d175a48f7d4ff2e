/*
 * Binds a product title layout: the info's summary goes into the content view and its title into
 * the title view. Both views get text colours from the view model's themeColors LiveData. Bits 0x1
 * (theme), 0x2 (info), 0x4 (view model) and 0x8 (full rebind) collect in mDirtyFlags until
 * executeBindings copies and clears them. Text is redone under mask 0xa and colours under mask
 * 0xd.
 */
package dorbevik.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_dorbevik.info.ProductInfo;
import resources.BR;
import dorbevik.DorbevikRecommendViewModel;

public class ProductTitleBindingImpl extends ProductTitleBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because every view in this layout is found by its binding tag rather than by id.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = null;
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the title view and the content view.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public ProductTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the themeColors LiveData registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 lies in both masks, so the first pass sets both the text and the colours.
            mDirtyFlags = 8L;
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
            setProductInfo((ProductInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DorbevikRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductInfo(@Nullable ProductInfo ProductInfo) {
        this.mProductInfo = ProductInfo;
        // Bit 0x2 is in mask 0xa only, so a new info updates the text but not the colours.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.productInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DorbevikRecommendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x4 is in mask 0xd only, so a new view model re-reads and re-registers themeColors.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the themeColors LiveData, the only observed field.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(theme.ThemeState State, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Returning true tells the base class
        // to schedule a rebind.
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // queues a fresh rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductInfo productInfo = mProductInfo;
        java.lang.String productInfoSummary = null;
        java.lang.String productInfoTitle = null;
        int vmThemeColorsGetColorForOldVmThemeColorsPrimaryOldVmThemeColorsSecondary = 0;
        int vmThemeColorsGetColorForOldVmThemeColorsTitleSecondaryOldVmThemeColorsPrimary = 0;
        model.BaseViewModel vmValue = mViewModel;
        androidx.lifecycle.LiveData vmThemeColors = null;
        theme.ThemeColors vmThemeColorsGetValue = null;

        if ((dirtyFlags & 0xaL) != 0) {



                // A null info leaves both strings null, which clears both text views.
                if (productInfo != null) {
                    // read productInfo.summary
                    productInfoSummary = productInfo.getSummary();
                    // read productInfo.title
                    productInfoTitle = productInfo.getTitle();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                if (vmValue != null) {
                    // read vm.themeColors
                    vmThemeColors = vmValue.getThemeColors();
                }
            // Registering even a null value replaces any earlier LiveData in slot 0.
            updateLiveDataRegistration(0, vmThemeColors);


                if (vmThemeColors != null) {
                    // read vm.themeColors.getValue()
                    vmThemeColorsGetValue = (theme.ThemeColors) vmThemeColors.getValue();
                }


                // Without a current ThemeColors value, both colours stay 0 and are still applied
                // below.
                if (vmThemeColorsGetValue != null) {
                    vmThemeColorsGetColorForOldVmThemeColorsTitleSecondaryOldVmThemeColorsPrimary = vmThemeColorsGetValue.colorFor("#FF181818", "#FFE0E0E0");
                    vmThemeColorsGetColorForOldVmThemeColorsPrimaryOldVmThemeColorsSecondary = vmThemeColorsGetValue.colorFor("#FF808080", "#FF959595");
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The content view shows the info's summary.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, productInfoSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, productInfoTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.contentView.setTextColor(vmThemeColorsGetColorForOldVmThemeColorsPrimaryOldVmThemeColorsSecondary);
            this.titleView.setTextColor(vmThemeColorsGetColorForOldVmThemeColorsTitleSecondaryOldVmThemeColorsPrimary);
        }
    }
}
