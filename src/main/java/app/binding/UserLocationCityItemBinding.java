/*
 * Binds one city row: a container, a divider and a city text view take their colors from the view
 * model's theme LiveData, and the text view shows cityName. setCityName and setViewModel set dirty
 * bits and request a rebind, and a theme change sets its bit through onFieldChange.
 * executeBindings then consumes the bits under the lock and updates only the affected views. The
 * fragment is stored but no view uses it.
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

import com.zenmenix.android.component_usercenter.userinfo.UserLocationCityFragment;

import app.generated.BR;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import usercenter.UserLocationCityViewModel;

public class UserLocationCityItemBinding extends UserLocationCityBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /*
     * Dirty flags:
     * 0x1 viewModel theme, 0x2 fragment, 0x4 cityName, 0x8 viewModel, 0x10 full rebind
     */
    public long mDirtyFlags = -1L;
    /**
     * The divider is held only here, outside the superclass, and is bound only for its background
     * color.
     */
    @NonNull
    public final View dividerView;

    public UserLocationCityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the container at 0, the city text at 1 and the divider at 2, matching the
        // casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UserLocationCityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot, the theme, which executeBindings registers as slot 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        this.containerLayout.setTag(null);
        this.cityTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in both masks, 0x19 and 0x14, so a full rebind sets both the colors
                // and the text.
                mDirtyFlags = 0x10L;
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
        if (BR.fragment == variableId) {
            setFragment((UserLocationCityFragment) variable);
        }
        else if (BR.cityName == variableId) {
            setCityName((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((UserLocationCityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike the other setters, this sets no dirty bit and requests no rebind, and no method sets
     * bit 0x2.
     */
    public void setFragment(@Nullable UserLocationCityFragment Fragment) {
        this.fragment = Fragment;
    }
    @Override
    public void setCityName(@Nullable String CityName) {
        this.cityName = CityName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cityName);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable UserLocationCityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThemeState((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelThemeState(ThemeState ViewModelThemeState, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a change that arrives mid-update mark a bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        String cityName = this.cityName;
        // Read as BaseViewModel because getTheme is the only call made on it here.
        BaseViewModel viewModel = this.viewModel;
        int dividerBackgroundColor = 0;
        int cityTextColor = 0;
        int containerBackgroundColor = 0;

        // 0x19 covers theme (0x1), view model (0x8) and full rebind (0x10). For example,
        // setCityName alone leaves 0x4, which skips the colors and only resets the text.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<?> viewModelTheme = null;
            if (viewModel != null) {
                viewModelTheme = viewModel.getTheme();
            }
            // Passing null unregisters slot 0, so a removed view model stops driving theme
            // updates.
            updateLiveDataRegistration(0, viewModelTheme);
            ThemeColors themeColors = null;
            if (viewModelTheme != null) {
                themeColors = (ThemeColors) viewModelTheme.getValue();
            }
            // Without a theme value all three colors stay 0, giving transparent backgrounds and
            // transparent text.
            if (themeColors != null) {
                dividerBackgroundColor = themeColors.getColor("#FFF5F6F8", "#FF18181A");
                cityTextColor = themeColors.getColor("#FF181818", "#FF999999");
                containerBackgroundColor = themeColors.getColor("#FFFFFFFF", "#FF202022");
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerBackgroundColor));
            ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(containerBackgroundColor));
            this.cityTextView.setTextColor(cityTextColor);
        }
        // 0x14 is cityName or a full rebind, so a new view model alone does not reset the text.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.cityTextView, cityName);
        }
    }
}
