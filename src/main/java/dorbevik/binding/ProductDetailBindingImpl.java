/*
 * Shows a ProductInfo as an image, a title view and a summary view under a constraint layout,
 * styled by the theme live data of a DorbevikRecommendViewModel. The mask bits are 0x1 for a theme
 * live data event, 0x2 for new product info, 0x4 for a new view model and 0x8 for a full rebind.
 * executeBindings reads each input only when a bit that affects it is set, and it re-registers
 * observed slot 0 whenever the view model may have changed. A theme update reaches onFieldChange
 * as local field 0 and triggers a color-only rebind.
 */
package dorbevik.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_dorbevik.info.ProductInfo;

import adapters.BindingAdaptersKt;
import app.DrawableIds;
import component.dorbevik.BindingVariables;
import com.bumptech.glide.request.RequestOptions;
import dorbevik.DorbevikRecommendViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ProductDetailBindingImpl extends ProductBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There is no id map, so every child is found through its binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then three tagged children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed slot 0 for the theme live data. Slot 1 becomes
        // iconView, slot 3 titleView and slot 2 summaryView.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root);
        // Triggers a first full bind. With no product and no view model, texts and the image URL
        // are null and the summary color is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes every mask tested in executeBindings, so all views update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The productInfo id sets the product and the viewModel id sets the view model. Other ids
        // return false.
        if (BindingVariables.productInfo == variableId) {
            setProductInfo((ProductInfo) variable);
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
    public void setProductInfo(@Nullable ProductInfo ProductInfo) {
        this.mProductInfo = ProductInfo;
        synchronized(this) {
            // 0x2 reaches the text block (0xa) and the image block (0xe), but not the color block
            // (0xd).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.productInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DorbevikRecommendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 reaches the image block (0xe) and the color block (0xd): a new view model can
            // bring new circle options and a different theme live data.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the live data registered in executeBindings. Events for other slot numbers are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(ThemeState ThemeState, int fieldId) {
        // Live data changes set 0x1. Returning true tells the base class to schedule a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id leaves the mask alone and asks for no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Drains the mask under the setters' lock, so bits set during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductInfo productInfo = this.mProductInfo;
        DorbevikRecommendViewModel viewModel = this.mViewModel;
        int summaryViewTextColor = 0;
        java.lang.String productInfoSummary = null;
        java.lang.String productInfoPicUrl = null;
        java.lang.String productInfoTitle = null;
        RequestOptions viewModelCircleOptions = null;
        ThemeColors colorLiveDataValue = null;

        // 0xe means product (0x2), view model (0x4) or full rebind (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
                // Title and summary depend only on the product. For a view-model-only change, 0x4
                // & 0xa is 0, so they are skipped, and so is the text block that would use them.
                if ((dirtyFlags & 0xaL) != 0 && productInfo != null) {
                    // read productInfo.title
                    productInfoTitle = productInfo.getTitle();
                    // read productInfo.summary
                    productInfoSummary = productInfo.getSummary();
                }
                // picUrl is read even on a view model change because loadImage needs the URL
                // together with the new circle options.
                if (productInfo != null) {
                    // read productInfo.picUrl
                    productInfoPicUrl = productInfo.getPicUrl();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {
                    // read viewModel.circleOptions
                    viewModelCircleOptions = viewModel.getCircleOptions();
                }
            // 0xd means theme event (0x1), view model (0x4) or full rebind (0x8). A product-only
            // change skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                    LiveData<?> colorLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.colorLiveData
                        colorLiveData = viewModel.getThemeState();
                    }
                    // Points slot 0 at the current view model's theme live data, or at nothing
                    // when there is no view model, so later emissions arrive in onFieldChange.
                    updateLiveDataRegistration(0, colorLiveData);
                    if (colorLiveData != null) {
                        colorLiveDataValue = (ThemeColors) colorLiveData.getValue();
                    }
                    if (colorLiveDataValue != null) {
                        // Two color strings go to pickColor, and its int result becomes the
                        // summary color. With no theme value the color stays 0.
                        summaryViewTextColor = colorLiveDataValue.pickColor("#FF181818", "#FFE0E0E0");
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            Context iconViewContext = this.iconView.getContext();
            // The same placeholder drawable is passed twice, with null and the circle options as
            // the last two arguments. With a null view model the options are null.
            BindingAdaptersKt.loadImage(this.iconView, productInfoPicUrl, AppCompatResources.getDrawable(iconViewContext, DrawableIds.imagePlaceholder), AppCompatResources.getDrawable(this.iconView.getContext(), DrawableIds.imagePlaceholder), null, viewModelCircleOptions);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // titleView receives the summary and summaryView receives the title.
            TextViewBindingAdapter.setText(this.titleView, productInfoSummary);
            TextViewBindingAdapter.setText(this.summaryView, productInfoTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A color of 0 is a fully transparent ARGB value, which is what applies until the
            // theme live data holds a value.
            this.summaryView.setTextColor(summaryViewTextColor);
        }
    }
    // 0x1: color live data changed, 0x2: product info, 0x4: view model, 0x8: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
