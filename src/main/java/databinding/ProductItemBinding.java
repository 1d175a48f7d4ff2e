/*
 * Binds a product row to a ProductInfo. setProductInfo sets bit 0x1 under the object lock and
 * requests a rebind. executeBindings then takes and clears the flags, sets the name text and loads
 * an image into placeholderView. An index of 14 selects the info's placeholder drawable with an
 * empty image string. Any other index, including a null one, selects the info's icon with no
 * drawable. The presenter is stored, but no binding reads it.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.BindingIds;
import app.resource.ViewIds;

public class ProductItemBinding extends ProductImageBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sparseIds = new android.util.SparseIntArray();
    static {
        // iconView has no binding expression, so it is found by id into slot 3; slots 0 to 2 are
        // the tagged root, placeholder and name views.
        sparseIds.put(ViewIds.iconView, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameView;

    public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
    }
    public ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are used, so the count is 0 and onFieldChange handles nothing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.placeholderView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in mask 0x5, so an invalidate reruns the product group just as a new
                // info would.
                mDirtyFlags = 0x4L;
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
        // The viewModel id is routed to setPresenter; unmatched ids return false.
        if (BindingIds.productInfo == variableId) {
            setProductInfo((com.zenmenix.android.component_data.info.ProductInfo) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setPresenter((calvavio.CalvaVioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductInfo(@Nullable com.zenmenix.android.component_data.info.ProductInfo ProductInfo) {
        this.mProductInfo = ProductInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.productInfo);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable calvavio.CalvaVioViewModel presenter) {
        // Only stores the presenter: no bit is set and no rebind is requested, since
        // executeBindings never reads it.
        this.mPresenter = presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered, so there is no field change to handle.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so bits set during the pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenmenix.android.component_data.info.ProductInfo productInfo = mProductInfo;
        java.lang.String productInfoIcon = null;
        android.graphics.drawable.Drawable productInfoPlaceholderDrawable = null;
        java.lang.String productInfoName = null;
        int productInfoIndexBox = 0;
        java.lang.Integer productInfoIndexObject = null;
        boolean productInfoIndexDrawableIds14 = false;
        boolean productInfoIndexNot14 = false;

        // This block runs on bit 0x1 (info) or bit 0x4 (invalidate). safeUnbox turns a null index,
        // or a null info, into 0, so that case takes the non-14 path.
        if ((dirtyFlags & 0x5L) != 0) {
            if (productInfo != null) {
                // read productInfo.index
                productInfoIndexObject = productInfo.getIndex();
                // read productInfo.name
                productInfoName = productInfo.getName();
            }
            // read ProductInfo_indexBox
            productInfoIndexBox = androidx.databinding.ViewDataBinding.safeUnbox(productInfoIndexObject);
            // read ProductInfo_indexBox == 14
            productInfoIndexDrawableIds14 = productInfoIndexBox == 14;
            // read ProductInfo_indexBox != 14
            productInfoIndexNot14 = productInfoIndexBox != 14;
            // These branches record the outcome of each index test in the local flags, so the next
            // blocks read only the field they need: 0x10 for index 14 and 0x40 otherwise.
            if((dirtyFlags & 0x5L) != 0) {
                if(productInfoIndexDrawableIds14) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(productInfoIndexNot14) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // For example, index 14 sets 0x10 and 0x20, so only the placeholder drawable is read.
        // Index 3 sets 0x8 and 0x40, so only the icon is read.
        if ((dirtyFlags & 0x10L) != 0) {
            if (productInfo != null) {
                // read productInfo.placeholderDrawable
                productInfoPlaceholderDrawable = productInfo.getPlaceholderDrawable();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (productInfo != null) {
                // read productInfo.icon
                productInfoIcon = productInfo.getIcon();
            }
        }
        java.lang.String productInfoIconOrEmpty = null;
        // Index 14 passes an empty string instead of the icon. Other indexes pass the icon, which
        // is null when the info is null.
        if ((dirtyFlags & 0x5L) != 0) {
            if(productInfoIndexNot14) {
                    productInfoIconOrEmpty = productInfoIcon;
            }
            else {
                    productInfoIconOrEmpty = "";
            }
        }
        android.graphics.drawable.Drawable productInfoPlaceholderDrawableProductInfoIconNullProductInfoPlaceholderDrawable = null;
        // The drawable is passed only for index 14; for any other index it is null.
        if ((dirtyFlags & 0x5L) != 0) {
            if(productInfoIndexDrawableIds14) {
                    productInfoPlaceholderDrawableProductInfoIconNullProductInfoPlaceholderDrawable = productInfoPlaceholderDrawable;
            }
            else {
                    productInfoPlaceholderDrawableProductInfoIconNullProductInfoPlaceholderDrawable = null;
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, productInfoName);
            // The image goes into placeholderView, not iconView, which has no binding here.
            adapters.BindingAdaptersKt.loadImage(this.placeholderView, productInfoIconOrEmpty, null, productInfoPlaceholderDrawableProductInfoIconNullProductInfoPlaceholderDrawable, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): productInfo.index == 14 is false
        flag 4 (0x10L): productInfo.index == 14 is true
        flag 5 (0x20L): productInfo.index != 14 is false
        flag 6 (0x40L): productInfo.index != 14 is true
    flag mapping end*/
}
