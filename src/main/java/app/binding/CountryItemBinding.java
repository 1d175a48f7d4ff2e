/*
 * Fills one country row from a CountriesInfo and recolors the row from the view model's theme
 * LiveData. Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the mask under the instance lock and updates only the views whose bits are set.
 * A change to the observed theme LiveData comes back through onFieldChange as bit 1, so the row is
 * repainted without any setter being called.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

import com.zenmenix.android.component_usercenter.userinfo.UserLocationFragment;
import com.zenmenix.android.component_usercenter.userinfo.service.CountriesInfo;

import adapters.BindingAdaptersKt;
import app.generated.BR;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import usercenter.UserLocationViewModel;

public class CountryItemBinding extends CountryInfoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit layout: 1 is the theme LiveData, 2 is countriesInfo, 8 is viewModel and 16 is
     * invalidateAll. Bit 4 is never set because setLocationFragment does not mark anything dirty.
     */
    public long mDirtyFlags;
    @NonNull
    public final View divider;

    public CountryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 tagged views. Their array slots are 0 root layout, 1 code text, 2
        // name text, 3 flag image and 4 divider, and the next constructor unpacks them by those
        // indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CountryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, which reserves slot 0 for the theme LiveData that
        // executeBindings observes.
        super(bindingComponent, root, 1, (ImageView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.flagImage.setTag(null);
        View view = (View) bindings[4];
        this.divider = view;
        view.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        setRootTag(root);
        // Replaces the -1 mask with 16 so that the first executeBindings applies both the name
        // block (mask 18) and the theme block (mask 25).
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only for slot 0 when the change is reported as BR._all. Returning true
        // makes the framework schedule a rebind, which executeBindings then handles as bit 1.
        if (localFieldId != 0) {
            return false;
        }
        return onThemeChanged((ThemeState) object, fieldId);
    }

    public final boolean onThemeChanged(ThemeState truncatedPropertyName, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than the three handled here, which tells the
        // caller that this layout does not declare that variable.
        if (BR.countriesInfo == variableId) {
            setCountriesInfo((CountriesInfo) variable);
        } else if (BR.locationFragment == variableId) {
            setLocationFragment((UserLocationFragment) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((UserLocationViewModel) variable);
        }
        return true;
    }

    /**
     * Stores the fragment only, without a dirty bit, notify or rebind, and executeBindings never
     * reads it.
     */
    public void setLocationFragment(@Nullable UserLocationFragment LocationFragment) {
        this.locationFragment = LocationFragment;
    }

    @Override // app.binding.CountryInfoBinding
    public void setCountriesInfo(@Nullable CountriesInfo CountriesInfo) {
        this.mCountriesInfo = CountriesInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.countriesInfo);
        super.requestRebind();
    }

    @Override // app.binding.CountryInfoBinding
    public void setViewModel(@Nullable UserLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the mask under the same lock the setters use, so a setter running
        // during the bind leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CountriesInfo countriesInfo = this.mCountriesInfo;
        BaseViewModel viewModel = this.mViewModel;
        // 18 is 16|2: for example, setCountriesInfo alone gives mask 2, which passes this test but
        // not the theme test (25 & 2 = 0), so only the code text is rewritten.
        long nameFlags = 18 & dirtyFlags;
        ThemeColors themeColors = null;
        String name = (nameFlags == 0 || countriesInfo == null) ? null : countriesInfo.getName();
        // 25 is 16|8|1, meaning a full invalidate, a new view model or a theme change. Each of
        // these re-reads the colors.
        long themeFlags = 25 & dirtyFlags;
        int tintColor = 0;
        int nameTextColor;
        int rootColor;
        int dividerColor;
        int codeTextColor;
        if (themeFlags != 0) {
            LiveData<?> themeState = viewModel != null ? viewModel.getThemeColors() : null;
            // Re-registers slot 0 on the current view model's LiveData. Passing null when there is
            // no view model drops the earlier observation, so a replaced view model stops
            // triggering rebinds.
            updateLiveDataRegistration(0, themeState);
            if (themeState != null) {
                themeColors = (ThemeColors) themeState.getValue();
            }
        }
        // If there is no view model or the LiveData holds null, every color stays 0, and the views
        // below are then given color value 0.
        if (themeColors != null) {
            tintColor = themeColors.getColor("#FFBBBBBB", "#FF555555");
            nameTextColor = themeColors.getColor("#FF999999", "#FF747474");
            rootColor = themeColors.getColor("#FFFFFFFF", "#FF202022");
            dividerColor = themeColors.getColor("#FFF5F6F8", "#FF18181A");
            codeTextColor = themeColors.getColor("#FF181818", "#FF999999");
        } else {
            nameTextColor = 0;
            rootColor = 0;
            dividerColor = 0;
            codeTextColor = 0;
        }
        if (themeFlags != 0) {
            BindingAdaptersKt.setTint(this.flagImage, tintColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootColor));
            this.nameText.setTextColor(nameTextColor);
            this.codeText.setTextColor(codeTextColor);
        }
        if (nameFlags != 0) {
            // The country name is written into codeText; nameText only receives a color in this
            // method.
            TextViewBindingAdapter.setText(this.codeText, name);
        }
    }
}
