/*
 * Shows a product's title in a TextView and colors it through the theme state exposed by the view
 * model. Each setter stores its variable, sets one dirty bit and requests a rebind.
 * executeBindings then reads the title and either the product's own title color or a grey default,
 * and resolves it through ThemeColors. The theme LiveData is registered as local field 0, so its
 * changes come back through onFieldChange and set bit 0x1 for the next pass.
 */
package dorbevik.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_dorbevik.info.ProductInfo;

import model.BaseViewModel;
import component.dorbevik.BindingVariables;
import dorbevik.DorbevikRecommendViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ProductTitleBinding extends ProductInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray views = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final TextView titleView;

    public ProductTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and titleView at 1, both found by binding tag because no views
        // map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, views));
    }
    public ProductTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the theme LiveData observed in executeBindings.
        super(bindingComponent, root, 1
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; 0x1, 0x2 and 0x4 belong to the theme state,
                // productInfo and viewModel respectively.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.productInfo == variableId) {
            setProductInfo((com.zenmenix.android.component_dorbevik.info.ProductInfo) variable);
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
    public void setProductInfo(@Nullable com.zenmenix.android.component_dorbevik.info.ProductInfo ProductInfo) {
        this.productInfo = ProductInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.productInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DorbevikRecommendViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleState((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleState(ThemeState titleState, int fieldId) {
        // Only a change of the whole LiveData value marks the color dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductInfo productInfo = this.productInfo;
        BaseViewModel viewModel = this.viewModel;
        // Any of the four low bits means the title, the color and the theme state are read again.
        long themeDirty = dirtyFlags & 0xfL;
        int titleColor = 0;
        String productInfoTitle;
        String productInfoTitleColor = null;
        boolean hasTitleColor;
        ThemeColors colors;
        if (themeDirty != 0) {
            // The title is read only when productInfo (0x2) or a full refresh (0x8) is dirty,
            // which matches the setText guard below. For example, a viewModel-only change (0x4)
            // leaves the title null here but also skips setText.
            productInfoTitle = (dirtyFlags & 0xaL) != 0 && productInfo != null ? productInfo.getTitle() : null;
            if (productInfo != null) {
                productInfoTitleColor = productInfo.getTitleColor();
            }
            LiveData titleState = viewModel != null ? viewModel.getTitleState() : null;
            // Registering on every pass moves the observer to whatever LiveData the current view
            // model returns, or drops it when there is none.
            updateLiveDataRegistration(0, titleState);
            hasTitleColor = productInfoTitleColor != null;
            if (themeDirty != 0) {
                dirtyFlags |= hasTitleColor ? 0x20L : 0x10L;
            }
            // When the view model or its theme value is absent, colors stays null and titleColor
            // keeps its starting 0.
            colors = titleState != null ? (ThemeColors) titleState.getValue() : null;
        } else {
            hasTitleColor = false;
            colors = null;
            productInfoTitle = null;
        }
        long colorDirty = dirtyFlags & 0xfL;
        if (colorDirty != 0) {
            // a product without its own title color falls back to light grey
            if (!hasTitleColor) {
                productInfoTitleColor = "#FFE0E0E0";
            }
            if (colors != null) {
                colors.getColor(productInfoTitleColor, productInfoTitleColor);
                // Both arguments are the same string, either the product's own color or the grey
                // default, and the result becomes the title's text color.
                titleColor = colors.getColor(productInfoTitleColor, productInfoTitleColor);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, productInfoTitle);
        }
        if (colorDirty != 0) {
            this.titleView.setTextColor(titleColor);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
