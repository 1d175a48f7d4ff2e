/*
 * Binds a ProductInfo and the theme state of the view model to a product card. priceText shows "￥"
 * followed by the price, tagText shows the summary, and titleText shows the icon text, which is
 * hidden when that text is null or empty. The theme LiveData sits in observed slot 0, and its
 * changes flow through onFieldChange and onStateChanged into the dirty bits. Setters and field
 * changes set bits under the instance lock. executeBindings then snapshots the bits and refreshes
 * the product views and the tag color independently of each other.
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

public class ProductBindingImpl extends ProductBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The cover image is found by id in slot 4 and gets no binding expression. Its tag is
        // therefore never cleared in the constructor.
        sViewsWithIds.put(ViewIds.coverImage, 4);
    }
    // dirty flags: 0x1 viewModel.state, 0x2 product, 0x4 viewModel, 0x8 full rebind,
    // 0x10/0x20 icon text shown/hidden, 0x40/0x80 icon text present/null
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because a single LiveData, the theme state, is observed
        // through slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // This starts with the full-rebind bit 0x8, which both the 0xa and 0xd masks include, so
        // the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BindingVariables.product == variableId) {
            setProduct((ProductInfo) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((DorbevikRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductInfo Product) {
        this.mProduct = Product;
        synchronized(this) {
            // The product bit 0x2 feeds only the 0xa block: the price, the summary and the icon
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.product);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DorbevikRecommendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model bit 0x4 feeds only the 0xd block. That block re-reads the theme
            // LiveData and moves the slot 0 observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so every other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(ThemeState ViewModelState, int fieldId) {
        // Only a change reported as BindingVariables._all counts. Returning true tells the base
        // class to schedule a rebind with the 0x1 bit set.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and reset happen under one lock, so a change that arrives mid-bind sets
            // fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        ProductInfo product = mProduct;
        BaseViewModel viewModel = mViewModel;
        String productGetSummary = null;
        String productPrice = null;
        String productGetIconText = null;
        String titleTextTextJavaLangObjectProductPrice = null;
        boolean productIconTextNull = false;
        int viewModelStateColor = 0;
        boolean iconTextEmpty;
        int iconTextVisibility = 0;

        // The mask 0xa is the product bit plus the full-rebind bit. A null product leaves the
        // summary, price and icon text all null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (product != null) {
                // read product.summary
                productGetSummary = product.getSummary();
                // read product.price
                productPrice = product.getPrice();
                // read product.iconText
                productGetIconText = product.getIconText();
            }

                // read "￥" + product.price
                titleTextTextJavaLangObjectProductPrice = "￥" + productPrice;

            // read product.iconText == null
            productIconTextNull = (productGetIconText) == (null);

            // Branch bit 0x40 means the icon text is present and 0x80 means it is null. The
            // emptiness test below reads 0x40.
            if((dirtyFlags & 0xaL) != 0) {
                if(productIconTextNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The mask 0xd is the theme state, the view model or a full rebind. A product change alone
        // does not re-read the theme color.
        if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelState = null;
                ThemeColors viewModelStateGetValue = null;

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getThemeState();
                }
                // Registering under slot 0 moves the observer to the current LiveData. Passing
                // null drops the observer when there is no view model.
                updateLiveDataRegistration(0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = (ThemeColors) viewModelState.getValue();
                }

                if (viewModelStateGetValue != null) {
                    // The color stays 0 when the view model, the LiveData or its value is null,
                    // and in that case 0 is written to tagText below.
                    viewModelStateColor = viewModelStateGetValue.getColor("#808080", "#959595");
                }
        }
        // the icon text is hidden when it is null or empty
        iconTextEmpty = (dirtyFlags & 0x40L) != 0 && (productGetIconText != null ? productGetIconText.length() : 0) == 0;
        // For example, an icon text of "" sets 0x40 and has length 0, so it is hidden with GONE.
        // "New" has length 3 and stays VISIBLE. A null icon text takes the null branch and is
        // hidden.
        if ((dirtyFlags & 0xaL) != 0) {
            if (productIconTextNull) {
                iconTextEmpty = true;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= iconTextEmpty ? 0x20L : 0x10L;
            }
            iconTextVisibility = iconTextEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // titleText carries the icon text and its visibility, while tagText carries the
            // summary.
            TextViewBindingAdapter.setText(this.priceText, titleTextTextJavaLangObjectProductPrice);
            TextViewBindingAdapter.setText(this.tagText, productGetSummary);
            View iconTextView = this.titleText;
            iconTextView.setVisibility(iconTextVisibility);
            // VdsAgent is told about the visibility change right after the view is updated.
            VdsAgent.onSetViewVisibility(iconTextView, iconTextVisibility);
            TextViewBindingAdapter.setText(this.titleText, productGetIconText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The tag color is written only in passes where the theme branch ran. A product-only
            // change keeps the current color.
            this.tagText.setTextColor(viewModelStateColor);
        }
    }
}
