/*
 * Binds a product item layout to a ProductInfo and a view model. The title and summary texts and a
 * third text view showing the info's icon text come from the info, while text colours come from
 * the view model's themeColors LiveData. Setters and LiveData changes OR bits into mDirtyFlags:
 * 0x1 theme, 0x2 info, 0x4 view model, 0x8 full rebind. executeBindings copies and clears those
 * bits under the lock, then runs the info part under mask 0xa and the colour part under mask 0xd.
 * A theme change therefore never re-sets text, and a new info never re-reads colours.
 */
package dorbevik.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_dorbevik.info.ProductInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import resources.BR;
import component.dorbevik.ViewIds;
import dorbevik.DorbevikRecommendViewModel;

public class ProductInfoItemBindingImpl extends ProductCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // The icon is the only view without a binding expression, so it is found by id into slot
        // 4. Slots 0–3 come from layout tags.
        viewIdMap.put(ViewIds.icon, 4);
    }

    public ProductInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, three tagged text views and the icon.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public ProductInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the themeColors LiveData. The views are passed in the
        // order the superclass constructor takes them.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags are cleared once mapBindings has used them to locate the views.
        this.rootLayout.setTag(null);
        this.summaryView.setTag(null);
        this.titleView.setTag(null);
        this.dataUpdateTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is the full-rebind bit and lies in both 0xa and 0xd, so the next pass sets the
            // text, the visibility and the colours.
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
        // Returns true only for the two variable ids this layout declares. A value of the wrong
        // type fails at the cast.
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
        synchronized(this) {
            // Bit 0x2 is in mask 0xa only, so a new info redoes the text and visibility but not
            // the colours.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.productInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DorbevikRecommendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd only, so a new view model re-reads and re-registers
            // themeColors without touching the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the themeColors LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(theme.ThemeState State, int fieldId) {
        // Only a whole-object change (BR._all) sets the theme bit 0x1. Returning true tells the
        // base class to schedule a rebind.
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
        // queues a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductInfo productInfo = mProductInfo;
        java.lang.String productInfoTitle = null;
        java.lang.String productInfoIconText = null;
        boolean productInfoIconTextJavaLangObjectNullBooleanIsEmpty = false;
        boolean productInfoIconTextJavaLangObjectNull = false;
        java.lang.String productInfoSummary = null;
        int productInfoIconTextJavaLangObjectNullInt84Int81 = 0;
        int vmThemeColorsGetColorForOldVmThemeColorsTVSecondaryOldVmThemeColorsPrimary = 0;
        int vmThemeColorsGetColorForOldVmThemeColorsPrimaryOldVmThemeColorsSecondary = 0;
        model.BaseViewModel vmValue = mViewModel;
        androidx.lifecycle.LiveData vmThemeColors = null;
        theme.ThemeColors vmThemeColorsGetValue = null;

        if ((dirtyFlags & 0xaL) != 0) {



                // A null info leaves the title, summary and icon text null. All three texts are
                // then cleared, and the icon text view is hidden.
                if (productInfo != null) {
                    // read productInfo.title
                    productInfoTitle = productInfo.getTitle();
                    // read productInfo.iconText
                    productInfoIconText = productInfo.getIconText();
                    // read productInfo.summary
                    productInfoSummary = productInfo.getSummary();
                }


                // read productInfo.iconText == null
                productInfoIconTextJavaLangObjectNull = (productInfoIconText) == (null);
                // 0x80 marks a null icon text and 0x40 a non-null one, both only in the local
                // copy. Bit 0x40 decides below whether the length is read.
                if((dirtyFlags & 0xaL) != 0) {
                    if(productInfoIconTextJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // Runs for a theme change, a new view model or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vmValue != null) {
                    // read vm.themeColors
                    vmThemeColors = vmValue.getThemeColors();
                }
            // Registering even a null value replaces whatever LiveData sat in slot 0, so a cleared
            // view model is no longer observed.
            updateLiveDataRegistration(0, vmThemeColors);


                if (vmThemeColors != null) {
                    // read vm.themeColors.getValue()
                    vmThemeColorsGetValue = (theme.ThemeColors) vmThemeColors.getValue();
                }


                // Without a current ThemeColors value, both colours stay 0 and are still applied
                // below.
                if (vmThemeColorsGetValue != null) {
                    // colorFor takes two hex colour strings and returns an int colour. Each text
                    // view gets its own pair.
                    vmThemeColorsGetColorForOldVmThemeColorsPrimaryOldVmThemeColorsSecondary = vmThemeColorsGetValue.colorFor("#808080", "#959595");
                    vmThemeColorsGetColorForOldVmThemeColorsTVSecondaryOldVmThemeColorsPrimary = vmThemeColorsGetValue.colorFor("#FF181818", "#FFE0E0E0");
                }
        }
        // The length is read only for a non-null icon text (bit 0x40). For example, "abc" has
        // length 3, so the result is false.
        if ((dirtyFlags & 0x40L) != 0) {



                // read productInfo.iconText.length() == 0
                productInfoIconTextJavaLangObjectNullBooleanIsEmpty = (productInfoIconText != null ? productInfoIconText.length() : 0) == 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // A null icon text counts as empty, so null text and zero-length text both end up
                // hidden.
                if (productInfoIconTextJavaLangObjectNull) {
                    productInfoIconTextJavaLangObjectNullBooleanIsEmpty = true;
                }
                // 0x20 records the empty branch and 0x10 the non-empty one, again only in the
                // local copy.
                if((dirtyFlags & 0xaL) != 0) {
                    if(productInfoIconTextJavaLangObjectNullBooleanIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // the icon text is hidden when it is null or empty
                productInfoIconTextJavaLangObjectNullInt84Int81 = ((productInfoIconTextJavaLangObjectNullBooleanIsEmpty) ? (8) : (0));
        }
        // Text and visibility are applied only under the info mask, so a theme-only rebind leaves
        // them untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, productInfoSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, productInfoTitle);
            this.dataUpdateTimeView.setVisibility(productInfoIconTextJavaLangObjectNullInt84Int81);
            VdsAgent.onSetViewVisibility(this.dataUpdateTimeView, productInfoIconTextJavaLangObjectNullInt84Int81);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataUpdateTimeView, productInfoIconText);
        }
        // Colours are applied only under the theme mask.
        if ((dirtyFlags & 0xdL) != 0) {

            this.summaryView.setTextColor(vmThemeColorsGetColorForOldVmThemeColorsPrimaryOldVmThemeColorsSecondary);
            this.titleView.setTextColor(vmThemeColorsGetColorForOldVmThemeColorsTVSecondaryOldVmThemeColorsPrimary);
        }
    }
}
