/*
 * Binds one list row for a city: it puts the `CityInfo` name into the title text and colors the
 * back icon, divider, title and row background from the theme `LiveData` of the assigned view
 * model. Setters and the theme `LiveData` callback only store values, set bits in `mDirtyFlags`
 * and request a rebind. `executeBindings` later takes and clears those bits and writes only the
 * views whose bits are set. The bits are 0x1 for a theme `LiveData` change, 0x2 for a new city,
 * 0x8 for a new view model and 0x10 for a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_usercenter.userinfo.UserLocationProvinceFragment;
import com.zenmenix.android.component_usercenter.userinfo.service.CityInfo;

import adapters.BindingAdaptersKt;
import app.generated.BR;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import usercenter.EmptyViewModel;

public class CityItemBinding extends UserLocationProvinceBinding {

    /**
     * Both tables are null because this layout has no included layouts and no views found by id
     * alone, so every bound view is found through its binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final View divider;

    public CityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` fills a 4-slot array from the tagged views in the layout, and indices 0 to
        // 3 are then unpacked by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 is the theme `LiveData` registered
        // in `executeBindings`. The array positions are 2 for the back icon, 0 for the root layout
        // and 1 for the title; the divider at 3 is kept in this class.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each view's tag removes the binding marker `mapBindings` matched on, and
        // `setRootTag` then links the root view to this binding.
        this.backIcon.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // `invalidateAll` runs last so that the first binding pass it schedules sees every view
        // field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR, so any earlier bits are replaced by the
            // full-refresh bit. Both masks in `executeBindings` (0x12 and 0x19) contain 0x10, so
            // everything is recomputed.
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
        // Only the three ids this layout declares are accepted; any other id returns false and
        // leaves every field unchanged.
        boolean variableSet = true;
        if (BR.cityInfo == variableId) {
            setCityInfo((CityInfo) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((UserLocationProvinceFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setProvinceViewModel((EmptyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProvinceViewModel(@Nullable EmptyViewModel ProvinceViewModel) {
        this.mProvinceViewModel = ProvinceViewModel;
        synchronized(this) {
            // 0x8 appears only in mask 0x19, so a new view model reruns the theme colors and
            // re-registers slot 0 but leaves the title text alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setFragment(@Nullable UserLocationProvinceFragment Fragment) {
        // This setter only stores the reference: it sets no dirty bit and requests no rebind, and
        // `executeBindings` does not read this field.
        this.mProvinceFragment = Fragment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the slot number given to `updateLiveDataRegistration`. Only slot 0
        // exists here, and any other slot returns false so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onColorsChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onColorsChanged(ThemeState ColorsViewModel, int fieldId) {
        // `LiveData` observers report a new value as `BR._all`, which sets bit 0x1. Returning true
        // makes the base class schedule a rebind, while any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCityInfo(@Nullable CityInfo CityInfo) {
        this.mCityInfo = CityInfo;
        synchronized(this) {
            // 0x2 appears only in mask 0x12, so a new city updates the title text without
            // reapplying colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cityInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and gets its own rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cityInfoName = null;
        int dividerColor = 0;
        int iconColor = 0;
        int titleColor = 0;
        int backgroundColor = 0;
        CityInfo cityInfo = this.mCityInfo;
        BaseViewModel viewModel = this.mProvinceViewModel;
        ThemeColors themeColors = null;


        // For example, after only `setCityInfo` the flags are 0x2. Then 0x2 & 0x12 is nonzero, so
        // this block runs, while 0x2 & 0x19 is 0, so the colors are skipped. A null city leaves
        // the name null, and that null is still passed to `setText`.
        if ((dirtyFlags & 0x12L) != 0) {
                if (cityInfo != null) {
                    // read cityInfo.getName()
                    cityInfoName = cityInfo.getName();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                    LiveData colorsLiveData = null;
                    if (viewModel != null) {
                        colorsLiveData = viewModel.getTheme();
                    }
                    // Registering on every color pass moves slot 0 to the current view model's
                    // `LiveData`; passing null stops observing the previous one.
                    updateLiveDataRegistration(0, colorsLiveData);

                    if (colorsLiveData != null) {
                        themeColors = (ThemeColors) colorsLiveData.getValue();
                    }
                    // With no view model, no `LiveData` or no value yet, all four colors stay 0
                    // and are still applied below.
                    if (themeColors != null) {
                        dividerColor = themeColors.pickColor("#FFF5F6F8", "#FF18181A");
                        iconColor = themeColors.pickColor("#FFBBBBBB", "#FF555555");
                        titleColor = themeColors.pickColor("#FF181818", "#FF999999");
                        backgroundColor = themeColors.pickColor("#FFFFFFFF", "#FF202022");
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // The apply phase reuses the compute masks, so a view is written only in a pass that
            // just computed its value.
            BindingAdaptersKt.setTint(this.backIcon, iconColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            this.titleView.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, cityInfoName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
