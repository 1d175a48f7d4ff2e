/*
 * Binds one product row: ProductInfo supplies four strings and decides whether the icon text label
 * shows, while the theme LiveData of the recommend view model supplies two text colors. Setters
 * and theme callbacks OR bits into dirtyFlags under the instance lock and request a rebind.
 * executeBindings copies and clears the bits, then updates only the views whose inputs changed.
 * The theme LiveData is observed as local field 0. Each new label visibility is also passed to the
 * imported onSetViewVisibility hook.
 */
package dorbevik.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_dorbevik.info.ProductInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import component.dorbevik.BindingVariables;
import component.dorbevik.ViewIds;
import model.BaseViewModel;
import dorbevik.DorbevikRecommendViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ProductItemBindingImpl extends ProductItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;
    // Dirty bits: 1 theme, 2 product info, 4 view model, 8 invalidate all.
    public long dirtyFlags = -1;

    static {
        // Slot 5 of the bindings array is the view whose id is the image id.
        sViewsWithIds.put(ViewIds.image, 5);
    }

    public ProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: 0 is the root layout, 1 to 4 are text views and 5 is the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters out of order: 5 image, 3 title, 2 update time, 1 summary, 4 icon
        // text. One local field slot is reserved for the theme LiveData.
        super(bindingComponent, root, 1, (ImageView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.dataUpdateTimeView.setTag(null);
        this.summaryView.setTag(null);
        this.iconTextView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 passes both masks 10 and 13, so every text, visibility and color is refreshed.
            this.dirtyFlags = 8;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sets bit 1 when the theme LiveData reports a change to theme or to all properties; returning
     * true makes the base class schedule a rebind.
     */
    public final boolean onChangeViewModelTheme(ThemeState viewModel, int id) {
        if (BindingVariables._all == id || BindingVariables.theme == id) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int id) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the theme LiveData; other slot ids are not observed.
                return this.onChangeViewModelTheme((ThemeState) observable, id);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock keeps bits set by a concurrent setter for the
            // next pass.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final ProductInfo productInfo = this.mProductInfo;
        @Nullable String productInfoTitle = null;
        @Nullable String productInfoIconText = null;
        @Nullable String productInfoDataUpdateTime = null;
        @Nullable String productInfoSummary = null;
        boolean viewIsVisibleFlag = false;
        int titleViewColorId_textColor = 0;
        int titleTextViewColorId_textColor = 0;
        int viewIsVisibleFlag_iconTextViewVisibility = 0;

        final BaseViewModel viewModel = this.mViewModel;

        // Mask 10 is bits 2 and 8, so product strings are reread only after setProductInfo or
        // invalidateAll; with null ProductInfo all four stay null.
        if ((localDirtyFlags & 10) != 0) {
            if(productInfo != null) {
                productInfoTitle = productInfo.getTitle();
                productInfoIconText = productInfo.getIconText();
                productInfoDataUpdateTime = productInfo.getDataUpdateTime();
                productInfoSummary = productInfo.getSummary();
            }

            boolean fragmentProductsProductInfoIconTextNull = (productInfoIconText == null);
            // A null icon text already settles that the label is hidden.
            viewIsVisibleFlag = fragmentProductsProductInfoIconTextNull;

            if ((localDirtyFlags & 10) != 0) {
                // Bit 0x40 records that the icon text was non-null, which gates the length check
                // below; 0x80 records the null case.
                localDirtyFlags |= ((viewIsVisibleFlag) ? 0x80L : 0x40L);
            }
        } 

        if ((localDirtyFlags & 13) != 0) {
            @Nullable LiveData<?> viewModelTheme = (viewModel != null) ? viewModel.getThemeState() : null;
            // Registering slot 0 follows the current view model's theme LiveData, or stops
            // observing when there is none.
            updateLiveDataRegistration(0, viewModelTheme);

            @Nullable ThemeColors viewModelThemeGetValue = (viewModelTheme != null) ? (ThemeColors) viewModelTheme.getValue() : null;

            // The first color pair feeds the title and update time views, the second the summary
            // view; both are 0 with no view model or theme value.
            titleViewColorId_textColor = (viewModelThemeGetValue != null) ? viewModelThemeGetValue.getColor("#808080", "#959595") : 0;
            titleTextViewColorId_textColor = (viewModelThemeGetValue != null) ? viewModelThemeGetValue.getColor("#FF181818", "#FFE0E0E0") : 0;
        }

        boolean fragmentProductProductsProductInfoIconTextLengthEqualZeroFlag = false;

        if ((localDirtyFlags & 64) != 0) {
            // Runs only when 0x40 was set, so the text is non-null here. Example: "" has length 0
            // and gives true; a three-letter text gives false.
            fragmentProductProductsProductInfoIconTextLengthEqualZeroFlag = ((productInfoIconText != null) ? productInfoIconText.length() : 0) == 0;
        }

        if ((localDirtyFlags & 10) != 0) {
            // The label is hidden when the icon text is null or empty.
            viewIsVisibleFlag = (viewIsVisibleFlag) || (fragmentProductProductsProductInfoIconTextLengthEqualZeroFlag);
            if ((localDirtyFlags & 10) != 0) {
                localDirtyFlags |= ((viewIsVisibleFlag) ? 0x20L : 0x10L);
            }
            // GONE also takes the label out of layout, so it leaves no gap.
            viewIsVisibleFlag_iconTextViewVisibility = (viewIsVisibleFlag) ? View.GONE : View.VISIBLE;
        } 

        // The writes share mask 10 with the reads above, so they never use the null defaults when
        // product data changed.
        if ((localDirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.titleView, productInfoSummary);
            TextViewBindingAdapter.setText(this.dataUpdateTimeView, productInfoDataUpdateTime);
            TextViewBindingAdapter.setText(this.summaryView, productInfoTitle);
            this.iconTextView.setVisibility(viewIsVisibleFlag_iconTextViewVisibility);
            // The hook gets the same visibility value just applied to the view.
            VdsAgent.onSetViewVisibility(this.iconTextView, viewIsVisibleFlag_iconTextViewVisibility);
            TextViewBindingAdapter.setText(this.iconTextView, productInfoIconText);
        }

        // Mask 13 is bits 1, 4 and 8. Example: setViewModel alone leaves 4, 4 & 10 = 0, so texts
        // stay as they are while all three colors are rewritten.
        if ((localDirtyFlags & 13) != 0) {
            this.titleView.setTextColor(titleViewColorId_textColor);
            this.dataUpdateTimeView.setTextColor(titleViewColorId_textColor);
            this.summaryView.setTextColor(titleTextViewColorId_textColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {

        if (BindingVariables.productInfo == variableId) {
            setProductInfo((ProductInfo) object);
            return true;
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((DorbevikRecommendViewModel) object);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setProductInfo(@Nullable ProductInfo productInfo) {
        this.mProductInfo = productInfo;
        synchronized (this) {
            // Bit 2 passes only mask 10, so new product data rewrites text and label visibility
            // but not colors.
            this.dirtyFlags = this.dirtyFlags | 2L;
        }
        notifyPropertyChanged(BindingVariables.productInfo);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DorbevikRecommendViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 passes only mask 13, refreshing colors from the new view model's theme.
            this.dirtyFlags = this.dirtyFlags | 4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
