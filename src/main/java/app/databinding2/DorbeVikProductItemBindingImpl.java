/*
 * Pushes a ProductInfo and the theme colors of a MineTabViewModel into one product row. Setters
 * and the observed theme LiveData only OR bits into mDirtyFlags and request a rebind;
 * executeBindings then snapshots and clears the bits and updates just the views whose inputs
 * changed. Bit 1 is the theme LiveData, bit 2 the product, bit 4 the view model and bit 8 a full
 * invalidation, so each mask below is a sum of these.
 */
package app.databinding2;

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

import com.zenmenix.android.component_mine.dorbevik.info.ProductInfo;

import adapters.BindingAdaptersKt;
import app.DrawableIds;
import com.bumptech.glide.request.RequestOptions;
import lannoto.BR;
import lannoto.MineTabViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class DorbeVikProductItemBindingImpl extends DorbeVikProductItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView2;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then narrows it to 8. Every
     * access is inside synchronized(this), so a setter running on another thread cannot lose a bit
     * while executeBindings clears them.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DorbeVikProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has four bound views, returned in bindings slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DorbeVikProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 is the ConstraintLayout kept as mboundView2, 1 the image, 2 the title and
        // 3 the summary. The 1 passed up reserves one observed field, index 0, which holds the
        // theme LiveData.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.productImage.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.summaryText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone matches every mask in executeBindings (14, 10, 13 and 15), so the next pass
            // rewrites all views.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BR.productInfo == variableId) {
            setProductInfo((ProductInfo) variable);
        } else if (BR.viewModel != variableId) {
            handled = false;
        } else {
            setViewModel((MineTabViewModel) variable);
        }
        return handled;
    }

    @Override
    public void setProductInfo(@Nullable ProductInfo productInfo) {
        this.mProductInfo = productInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.productInfo);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MineTabViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear happen under one lock, so bits set after this point wait for the
            // next pass.
            this.mDirtyFlags = 0;
        }
        ProductInfo productInfo = this.mProductInfo;
        MineTabViewModel mineTabViewModel = this.mViewModel;
        // 14 = 2|4|8, because the image depends on the product URL and on the view model's crop
        // options. Example: a theme-only change gives dirtyFlags 1, so imageDirty is 0 and the
        // image is not reloaded.
        long imageDirty = dirtyFlags & 14L;
        ThemeColors themeColors = null;
        String title;
        String summary;
        String picUrl;
        if (imageDirty != 0) {
            // The texts need only the product (10 = 2|8); a null product leaves both texts null,
            // and the setText calls below then write that null.
            if ((dirtyFlags & 10) != 0 && productInfo != null) {
                title = productInfo.getTitle();
                summary = productInfo.getSummary();
            } else {
                title = null;
                summary = null;
            }
            picUrl = productInfo != null ? productInfo.getPicUrl() : null;
        } else {
            title = null;
            summary = null;
            picUrl = null;
        }
        int titleColor;
        RequestOptions circleCropOptions;
        int backgroundColor;
        if ((15 & dirtyFlags) != 0) {
            // Crop options are read only when the image will be reloaded; with no view model they
            // are null.
            circleCropOptions = (imageDirty == 0 || mineTabViewModel == null) ? null : mineTabViewModel.getCircleCropOptions();
            if ((dirtyFlags & 13) != 0) {
                LiveData<ThemeColors> themeLiveData = mineTabViewModel != null ? mineTabViewModel.getThemeLiveData() : null;
                // Points observed field 0 at the view model's current theme LiveData, or clears it
                // when that is null, so later theme changes reach onFieldChange.
                updateLiveDataRegistration(0, themeLiveData);
                if (themeLiveData != null) {
                    themeColors = (ThemeColors) themeLiveData.getValue();
                }
                // Without theme colors, both the background and the title color fall back to 0.
                if (themeColors != null) {
                    backgroundColor = themeColors.pick("#FFFFFFFF", "#FF202022");
                    titleColor = themeColors.pick("#FF181818", "#FFE0E0E0");
                } else {
                    backgroundColor = 0;
                    titleColor = 0;
                }
            } else {
                backgroundColor = 0;
                titleColor = 0;
            }
        } else {
            circleCropOptions = null;
            backgroundColor = 0;
            titleColor = 0;
        }
        if (imageDirty != 0) {
            BindingAdaptersKt.loadImage(this.productImage, picUrl, AppCompatResources.getDrawable(this.productImage.getContext(), DrawableIds.placeholder), AppCompatResources.getDrawable(this.productImage.getContext(), DrawableIds.placeholder), null, circleCropOptions);
        }
        // 13 = 1|4|8, so the background and the title color follow the theme, a new view model or
        // a full invalidation.
        if ((dirtyFlags & 13) != 0) {
            BindingAdaptersKt.applyBackground(this.mboundView2, null, backgroundColor, 2.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.titleText.setTextColor(titleColor);
        }
        // Example: setProductInfo alone gives dirtyFlags 2. 2 & 10 rewrites both texts and 2 & 14
        // reloads the image, while 2 & 13 is 0, so the colors stay as they were.
        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, summary);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewState((ThemeState) object, fieldId);
    }

    /**
     * Only a whole-object change (BR._all) marks bit 1. Returning true lets ViewDataBinding
     * schedule a rebind, and with dirtyFlags 1 that rebind refreshes only the background and title
     * colors.
     */
    public final boolean onChangeViewState(ThemeState object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
        }
    }
}
