/*
 * Binds a ProductInfo row: the title, the update time as summary, and an optional tag, colored
 * from the presenter's theme live data. The mask bits are 0x1 for a theme event, 0x2 for the
 * product, 0x4 for the presenter and 0x8 for a full rebind. executeBindings drains them under the
 * binding's lock. Product bits drive the texts and tag visibility, while presenter and theme bits
 * drive the two text colors and the live data registration in slot 0. A theme emission arrives
 * through onFieldChange, sets 0x1 and causes a color-only pass.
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
import dorbevik.DorbevikRecommendViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ProductItemBindingImpl2 extends ProductItemBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // productImage is resolved into slot 4 by id, so it has no binding tag and is absent from
        // the tag clearing below.
        sViewsWithIds.put(ViewIds.productImage, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ProductItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, three tagged text views at 1 to 3, and the id-mapped image at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ProductItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot holds the theme live data. Slot 4 is productImage, slot 2 summaryText,
        // slot 1 titleText and slot 3 tagText.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryText.setTag(null);
        this.titleText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // A first full bind with no product yet sets both texts to null, hides the tag and uses
        // color 0 for both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x8, which passes both the 0xa and 0xd tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The productInfo id sets the product and the viewModel id sets the presenter. Other ids
        // return false.
        if (BindingVariables.productInfo == variableId) {
            setProduct((ProductInfo) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setPresenter((DorbevikRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductInfo Product) {
        this.product = Product;
        synchronized(this) {
            // 0x2 counts toward 0xa, the texts and the tag, but not toward 0xd, the colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.productInfo);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable DorbevikRecommendViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // 0x4 counts toward 0xd, so a new presenter moves the live data registration and
            // recomputes colors while the texts stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the live data registered in executeBindings. Other slot numbers produce no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(ThemeState ThemeState, int fieldId) {
        // Live data changes set 0x1; returning true schedules a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Only the _all field id dirties the binding. Other ids return false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the setters' lock, so a change made mid-pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductInfo product = this.product;
        DorbevikRecommendViewModel presenter = this.presenter;
        ThemeColors colorLiveDataValue = null;
        java.lang.String productTitle = null;
        java.lang.String productDataUpdateTime = null;
        java.lang.String productIconText = null;
        boolean productIconTextIsNull = false;
        int timeColor = 0;
        int titleColor = 0;

        // 0xa means product change (0x2) or full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
                if (product != null) {
                    // read product.title
                    productTitle = product.getTitle();
                    // read product.iconText
                    productIconText = product.getIconText();
                    // read product.dataUpdateTime
                    productDataUpdateTime = product.getDataUpdateTime();
                }

                // Whether the icon text is null is recorded here because it selects the branch
                // that decides tag visibility below.
                productIconTextIsNull = productIconText == null;
            if((dirtyFlags & 0xaL) != 0) {
                if(productIconTextIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // 0xd means theme event (0x1), presenter change (0x4) or full rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
                LiveData<?> colorLiveData = null;
                if (presenter != null) {
                    // read presenter.colorLiveData
                    colorLiveData = presenter.getThemeState();
                }
                // Moves slot 0 to the current presenter's theme live data, or to nothing when the
                // presenter is null, so later emissions reach onChangeData.
                updateLiveDataRegistration(0, colorLiveData);
                if (colorLiveData != null) {
                    colorLiveDataValue = (ThemeColors) colorLiveData.getValue();
                }
                if (colorLiveDataValue != null) {
                    // pickColor turns each pair of color strings into an int. Without a theme
                    // value both colors stay 0, a fully transparent ARGB value.
                    timeColor = colorLiveDataValue.pickColor("#808080", "#959595");
                    titleColor = colorLiveDataValue.pickColor("#FF181818", "#FFE0E0E0");
                }
        }
        // the tag is hidden when the icon text is null or empty
        boolean productIconTextIsEmpty = (dirtyFlags & 0x40L) != 0 && (productIconText != null ? productIconText.length() : 0) == 0;
        // Starts at 0, which equals View.VISIBLE, but is only applied in a pass where it is
        // recomputed below.
        int tagTextVisibility = 0;
        if ((dirtyFlags & 0xaL) != 0) {
                // A null icon text counts as empty. Traced: null gives empty true and GONE; ""
                // gives length 0, empty true and GONE; "New" gives length 3, empty false and
                // VISIBLE.
                if (productIconTextIsNull) {
                    productIconTextIsEmpty = true;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(productIconTextIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                tagTextVisibility = ((productIconTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, productDataUpdateTime);
            TextViewBindingAdapter.setText(this.titleText, productTitle);
            // Sets the visibility, then passes the same value to VdsAgent.onSetViewVisibility.
            View tagView = this.tagText;
            tagView.setVisibility(tagTextVisibility);
            VdsAgent.onSetViewVisibility(tagView, tagTextVisibility);
            // The tag text is set even when the tag is GONE, so a later non-empty value only needs
            // the visibility to flip.
            TextViewBindingAdapter.setText(this.tagText, productIconText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // summaryText, which shows the update time, takes timeColor, and titleText takes
            // titleColor.
            this.summaryText.setTextColor(timeColor);
            this.titleText.setTextColor(titleColor);
        }
    }
    // 0x1: color live data changed, 0x2: product, 0x4: presenter, 0x8: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
