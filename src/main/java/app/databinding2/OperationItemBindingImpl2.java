/*
 * Binds an operation item row: the item's icon URL, default image and title go to the image and
 * text views, while the view model's theme LiveData supplies an icon tint and a title color. The
 * theme LiveData is registered as local field 0, so its changes arrive through onFieldChange and
 * set bit 0x1. setViewModel sets 0x2, setOperationItemInfo sets 0x4 and invalidateAll sets 0x8.
 * executeBindings updates the theme colors for mask 0xb (bits 0x1, 0x2, 0x8) and the item content
 * for mask 0xc (bits 0x4, 0x8).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lannoto.BR;

@SuppressWarnings("unchecked")
public class OperationItemBindingImpl2 extends OperationItemBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Stays -1L, all bits set, only until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public OperationItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing a null sViewsWithIds means all three views are located by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OperationItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses for the theme LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone falls in both the 0xb and 0xc masks, so it reruns the theme and item
            // updates.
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
        // Returns false for unknown ids; a wrongly typed value throws at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((lannoto.MineTabViewModel) variable);
        }
        else if (BR.operationItem == variableId) {
            setOperationItemInfo((com.zenmenix.android.component_mine.operation.OperationItemInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable lannoto.MineTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 re-enters the theme block, since a new view model may hold a different theme
            // LiveData that has to be registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setOperationItemInfo(@Nullable com.zenmenix.android.component_mine.operation.OperationItemInfo OperationItemInfo) {
        this.mOperationItem = OperationItemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.operationItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme LiveData, is watched; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(theme.ThemeState object, int fieldId) {
        // Only BR._all marks bit 0x1. Returning true makes ViewDataBinding request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String operationItemLigIcon = null;
        com.zenmenix.android.component_mine.operation.OperationItemInfo operationItem = mOperationItem;
        android.graphics.drawable.Drawable operationItemImgDefault = null;
        // Held as model.BaseViewModel, the type whose getTheme is called below.
        model.BaseViewModel viewModel = mViewModel;
        java.lang.String operationItemTitle = null;
        int inverseBindingAdaptersGetColorUtilResImageView0xFF222222ImageView0xFFE0E0E0 = 0;
        theme.ThemeColors value = null;
        int inverseBindingAdaptersGetColorUtilResTextView0xFF181818TextView0xFFE0E0E0 = 0;
        androidx.lifecycle.LiveData viewModelTheme = null;

        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.theme
                    viewModelTheme = viewModel.getTheme();
                }
                // Registers the current theme LiveData, or drops the old registration when it is
                // null, so later theme changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelTheme);


                if (viewModelTheme != null) {
                    // read viewModel.theme.getValue()
                    value = (theme.ThemeColors) viewModelTheme.getValue();
                }


                // With no view model, no theme or no theme value, both colors stay 0, so the tint
                // and the title color are set to 0.
                if (value != null) {
                    inverseBindingAdaptersGetColorUtilResImageView0xFF222222ImageView0xFFE0E0E0 = value.getColor("#FF222222", "#FFE0E0E0");
                }
                if (value != null) {
                    inverseBindingAdaptersGetColorUtilResTextView0xFF181818TextView0xFFE0E0E0 = value.getColor("#FF181818", "#FFE0E0E0");
                }
        }
        // A null operationItem leaves the URL, default image and title null, and they are still
        // pushed to the views.
        if ((dirtyFlags & 0xcL) != 0) {



                if (operationItem != null) {
                    // read operationItem.ligIcon
                    operationItemLigIcon = operationItem.getLigIcon();
                    // read operationItem.imgDefault
                    operationItemImgDefault = operationItem.getImgDefault();
                    // read operationItem.title
                    operationItemTitle = operationItem.getTitle();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Theme colors are written before the image load below, which targets the same
            // iconImage.
            adapters.BindingAdaptersKt.setTint(this.iconImage, inverseBindingAdaptersGetColorUtilResImageView0xFF222222ImageView0xFFE0E0E0);
            this.titleText.setTextColor(inverseBindingAdaptersGetColorUtilResTextView0xFF181818TextView0xFFE0E0E0);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Unlike the member-level layouts, the default drawable is the fourth loadImage
            // argument here, not the third.
            adapters.BindingAdaptersKt.loadImage(this.iconImage, operationItemLigIcon, null, operationItemImgDefault, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, operationItemTitle);
        }
    }
}
