/*
 * Binds the settings list container: the root ConstraintLayout's background color comes from the
 * SettingViewModel's theme-color LiveData, while the RecyclerView is only located and handed to
 * the base class. Setting the model or a theme change sets a dirty bit under the lock and requests
 * a rebind. executeBindings takes the bits, re-registers the observed LiveData in slot 0 and
 * reapplies the background.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import lannoto.BR;
import lannoto.ViewIds;
import model.BaseViewModel;
import app.mine.operation2.SettingViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class SettingOperationLayoutBinding extends RecyclerViewBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The recycler has an id but no binding expression, so it is registered here to land at
        // bindings[1] when mapBindings scans the layout.
        sViewsWithIds.put(ViewIds.recyclerView, 1);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    // dirty flags: 0x1 theme colors, 0x2 viewModel, 0x4 full rebind
    public long dirtyFlags = -1L;

    public SettingOperationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root layout and index 1 the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SettingOperationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used only for the theme-color LiveData.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit 0x4 lies inside the 0x7 mask, so the first pass computes and applies
            // the background.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.viewModel is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelThemeColors((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelThemeColors(ThemeState themeColors, int fieldId) {
        // Only BR._all sets bit 0x1; returning true lets the framework schedule the rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local dirtyFlags shadows the field, hence this.dirtyFlags for the shared copy,
            // which is read and zeroed under the same lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel viewModel = this.viewModel;

        LiveData<ThemeColors> viewModelThemeColors = null;
        int viewModelThemeColorsGetValueGetColorStringFFFFFFFFStringFF202022 = 0;

        ThemeColors viewModelThemeColorsGetValue = null;

        // 0x7 covers all three bits, so any pending change recomputes the color and then applies
        // it.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.themeColors
                viewModelThemeColors = viewModel.getThemeColors();
            }
            // A null model clears slot 0, and the color then stays 0 and is still passed to
            // applyBackground.
            updateLiveDataRegistration(0, viewModelThemeColors);


            if (viewModelThemeColors != null) {
                // read viewModel.themeColors.value
                viewModelThemeColorsGetValue = viewModelThemeColors.getValue();
            }


            if (viewModelThemeColorsGetValue != null) {
                // read viewModel.themeColors.value.getColor("#FFFFFFFF","#FF202022")
                viewModelThemeColorsGetValueGetColorStringFFFFFFFFStringFF202022 = viewModelThemeColorsGetValue.getColor("#FFFFFFFF", "#FF202022");
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdaptersKt.applyBackground(this.rootLayout, null, viewModelThemeColorsGetValueGetColorStringFFFFFFFFStringFF202022, 2.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
        }
    }
}
