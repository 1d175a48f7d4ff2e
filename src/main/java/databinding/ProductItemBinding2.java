/*
 * Binds one product item in a list. The product name goes to the label, and the label's text color
 * comes from the view model's theme colors. The icon view shows either the product icon or its
 * placeholder drawable, depending on whether the product's index equals a value read from the view
 * model. Setters record which input changed as a bit in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The theme colors LiveData is registered as observed field 0, so its
 * changes come back through onFieldChange.
 */
package databinding;

import android.graphics.drawable.Drawable;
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

import adapters.BindingAdaptersKt;
import com.zenmenix.android.component_data.info.ProductInfo;
import app.resource.BindingIds;
import theme.ThemeColors;
import theme.ThemeState;
import app.tabs.DataViewModel;

public class ProductItemBinding2 extends ProductBaseBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView label;

    /**
     * Three binding slots: 0 is the root container, 1 the icon and 2 the label, all located by
     * binding tag because no view-id table is given.
     */
    public ProductItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot used for the theme colors
        // LiveData.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.iconView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidation bit; the masks 0xa, 0xd and 0xe in executeBindings all
            // include it, so invalidateAll refreshes text, color and image together.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than product or viewModel returns false, telling the caller this layout has
        // no such variable.
        if (BindingIds.product == variableId) {
            setProductInfo((ProductInfo) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((DataViewModel) variable);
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
            // Bit 0x2 marks the product as changed; it feeds the name, index and image steps of
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.product);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as changed; it feeds both the theme color step and the
            // index comparison.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductState((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProductState(ThemeState ProductState, int fieldId) {
        // Only a whole-object change sets bit 0x1 and returns true, which asks for a rebind; any
        // other field id is ignored.
        if (fieldId == BindingIds.all) {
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
            // Taking and clearing the flags in one locked step means a setter that runs during the
            // rebind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field
        ProductInfo productInfo = this.mProductInfo;
        // Field
        DataViewModel viewModel = this.mViewModel;
        // 0xe covers product, view model and full invalidation, so a theme-only change (0x1) skips
        // the name, index and image work.
        long productDirtyFlags = dirtyFlags & 0xeL;
        int productIndex = 0;
        String stringValueBinding = null;
        int styleBinding2 = 0;
        boolean productIndexActiveBoolean = false;
        boolean productIndexBlankBoolean = false;

        if (productDirtyFlags != 0) {
            // safeUnbox turns a missing index into 0, so a null product is treated as index 0.
            productIndex = ViewDataBinding.safeUnbox(productInfo != null ? productInfo.getIndex() : null);
            if ((dirtyFlags & 0xaL) != 0 && productInfo != null) {
                // read productInfo.name
                stringValueBinding = productInfo.getName();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<?> themeColorsLiveData = null;
                if (viewModel != null) {
                    themeColorsLiveData = viewModel.getThemeColors();
                }
                // Registering on each color pass moves the observation to the current view model's
                // LiveData; when there is no view model, null is passed and the observation is
                // dropped.
                updateLiveDataRegistration(0, themeColorsLiveData);

                ThemeColors themeColors = null;
                if (themeColorsLiveData != null) {
                    themeColors = (ThemeColors) themeColorsLiveData.getValue();
                }

                // With no colors available, styleBinding2 stays 0, and setTextColor(0) makes the
                // label text fully transparent.
                if (themeColors != null) {
                    styleBinding2 = themeColors.getColor(
                            "#FF181818",
                            "#FFE0E0E0"
                    );
                }
            }
            if (productDirtyFlags != 0) {
                int activeIndex = 0;
                if (viewModel != null) {
                    // read viewModel.activeIndex
                    activeIndex = viewModel.getPageSize();
                }

                // Example: index 2 against a value of 2 gives active true and blank false, so bits
                // 0x20 and 0x40 are set; index 1 against 2 sets 0x10 and 0x80. With no view model
                // the value is 0, so a product with index 0 counts as active.
                productIndexActiveBoolean = productIndex == activeIndex;
                productIndexBlankBoolean = productIndex != activeIndex;

                // 0x20 / 0x10: this product is / is not the active one
                if (productDirtyFlags != 0) {
                    if (productIndexActiveBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // 0x80 / 0x40: this product is not / is the active one
                if ((dirtyFlags & 0xeL) != 0) {
                    if (productIndexBlankBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        Drawable productIndexBlankDrawable = null;
        // Bits 0x20 and 0x80 exist only in the local copy; they limit the reads to the drawable
        // for the active product and to the icon URL for every other product.
        if ((dirtyFlags & 0x20L) != 0 && productInfo != null) {
            productIndexBlankDrawable = productInfo.getPlaceholderDrawable();
        }
        String iconUrl = null;
        if ((dirtyFlags & 0x80L) != 0 && productInfo != null) {
            iconUrl = productInfo.getIcon();
        }
        long imageDirtyFlags = dirtyFlags & 0xeL;
        String imageUrl = null;
        Drawable imagePlaceholder = null;
        if (imageDirtyFlags != 0) {
            // the active product shows its placeholder drawable, the others their icon
            imageUrl = productIndexBlankBoolean ? iconUrl : "";
            imagePlaceholder = productIndexActiveBoolean ? productIndexBlankDrawable : null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.label, stringValueBinding);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.label.setTextColor(styleBinding2);
        }
        if (imageDirtyFlags != 0) {
            // The icon view is reloaded whenever the product or view model changed, even if the
            // comparison result is unchanged.
            BindingAdaptersKt.loadImage(this.iconView, imageUrl, null, imagePlaceholder, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
