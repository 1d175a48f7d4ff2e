/*
 * Colors a title TextView from a theme. setThemeModel stores the ThemeState, observes it as
 * LiveData slot 0 and marks bit 0x1 dirty, and invalidateAll marks bit 0x2. executeBindings reads
 * the current ThemeColors and picks one of two color strings for the text. Theme changes reported
 * through onFieldChange set the same bit, so a new theme value triggers a fresh color pass. Flag
 * access is synchronized on the instance.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.BindingVariables;
import theme.ThemeColors;
import theme.ThemeState;

public class ColorTextBinding extends LayoutBaseBinding {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public ColorTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots, root layout and title, both found by tag because sViewsWithIds is null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public ColorTextBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // One local field: the theme LiveData observed in slot 0.
        super(bindingComponent, view, 1, (ConstraintLayout) objects[0], (TextView) objects[1]);
        rootLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags) != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.themeModel == variableId) {
            setThemeModel((ThemeState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setThemeModel(@Nullable ThemeState ThemeModel) {
        // Registering here means later theme emissions reach onFieldChange with local field id 0.
        // A null model is registered as well, and the next pass then leaves the color at zero.
        updateLiveDataRegistration(0, ThemeModel);
        this.viewModel = ThemeModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.themeModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onThemeChanged(ThemeState ThemeModel, int fieldId) {
        // Only all-properties changes, which the LiveData observer reports, mark the binding
        // dirty. Other field ids return false and cause no rebind.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Zero is used as the text color whenever the model or its current value is null.
        int themeModelPickColor = 0;
        ThemeState themeModel = viewModel;
        // Mask 3 covers both the model bit and the invalidateAll bit. For example, flags of 2
        // after construction or 1 after a theme change both recompute and apply the color.
        if ((dirtyFlags & 3) != 0) {
            ThemeColors themeModelValue = themeModel != null ? themeModel.getValue() : null;
            if (themeModelValue != null) {
                themeModelPickColor = themeModelValue.pickColor("#FF181818", "#FFE0E0E0");
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.titleView.setTextColor(themeModelPickColor);
        }
    }
}
