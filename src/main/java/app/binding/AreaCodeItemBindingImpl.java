/*
 * Binds one area-code row. Setters and LiveData callbacks set bits in mDirtyFlags and request a
 * rebind; executeBindings later reads and clears those bits to decide which views to refresh. Bit
 * 1 marks a theme LiveData change, bit 2 the area-code info, bit 4 the view model and bit 8 a full
 * invalidation. Text comes from the AreaCodeInfo. Colors come from the view model's theme
 * LiveData, which is registered again as local field 0 whenever the view model changes, so theme
 * updates reach onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.generated.BR;
import areacode.AreaCodeChooseViewModel;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_usercenter.areacode.service.AreaCodeInfo;

public class AreaCodeItemBindingImpl extends AreaCodeItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll call replaces it with 8
     * straight away.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    public AreaCodeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views: index 0 is the root layout, 1 the area-code text
        // and 2 the country-name text. The casts in the next constructor rely on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AreaCodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; executeBindings uses it for the theme LiveData.
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2]);
        // The views are already held as fields, so their tags are cleared after mapping.
        this.areaCodeText.setTag(null);
        this.countryNameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass fills texts and colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // bit 8 is part of every dirty mask, so every binding runs again
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setAreaCodeInfo(@Nullable AreaCodeInfo areaCodeInfo) {
        this.areaCodeInfo = areaCodeInfo;
        synchronized (this) {
            // Bit 2 is only in mask 10, so a new info refreshes the texts but not the colors.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.areaCodeInfo);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AreaCodeChooseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in mask 13, so a new view model registers its theme LiveData again and
            // reapplies the colors while the texts stay as they are.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme LiveData registered in executeBindings; any other id returns
        // false.
        if (localFieldId == 0) {
            return onThemeChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onThemeChanged(ThemeState state, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 1, and returning true tells the base class
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        AreaCodeInfo areaCodeInfoRef = this.areaCodeInfo;
        BaseViewModel viewModelRef = this.viewModel;
        String countryName = null;
        String areaCode = null;
        int backgroundColor = 0;
        int textColor = 0;

        // Mask 10 is bits 2 and 8. With a null info both strings stay null and are applied as null
        // below.
        if ((dirtyFlags & 10L) != 0 && areaCodeInfoRef != null) {
            countryName = areaCodeInfoRef.getCountriesZh();
            areaCode = areaCodeInfoRef.getAreaCode();
        }

        // Mask 13 is bits 1, 4 and 8. Registering slot 0 on each pass moves observation to the
        // current view model's LiveData, or drops it when the view model is null.
        if ((dirtyFlags & 13L) != 0) {
            LiveData<ThemeColors> liveData = viewModelRef != null ? viewModelRef.getThemeColors() : null;
            updateLiveDataRegistration(0, liveData);
            ThemeColors themeColors = liveData != null ? liveData.getValue() : null;
            // While the LiveData holds no value, both colors stay 0 and are still applied under
            // the same mask below.
            if (themeColors != null) {
                backgroundColor = themeColors.select("#FFF8F8F8", "#FF242424");
                textColor = themeColors.select("#FF181818", "#FFE0E0E0");
            }
        }

        if ((dirtyFlags & 10L) != 0) {
            TextViewBindingAdapter.setText(this.areaCodeText, areaCode);
            TextViewBindingAdapter.setText(this.countryNameText, countryName);
        }

        if ((dirtyFlags & 13L) != 0) {
            this.areaCodeText.setTextColor(textColor);
            this.countryNameText.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.areaCodeInfo == variableId) {
            setAreaCodeInfo((AreaCodeInfo) value);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((AreaCodeChooseViewModel) value);
        }
        return true;
    }
}
