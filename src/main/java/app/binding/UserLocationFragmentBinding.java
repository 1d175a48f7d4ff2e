/*
 * Binds a location screen's five views to a UserLocationViewModel. Texts come from two String
 * LiveData, visibilities from two Integer LiveData, and text and background colors from a theme
 * value. Setters and observers only OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, re-reads only the sources whose bits (or the
 * viewModel or full-refresh bits) are set, and writes the results to the views, also reporting
 * each visibility change to the VdsAgent hook.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.generated.BR;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * The view fields and the mFragment and mViewModel variables used here are inherited from
 * UserLocationBaseBinding.
 */
public class UserLocationFragmentBinding extends UserLocationBaseBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra views found only
     * by id.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-work bits: 0x1 to 0x10 are LiveData slots 0 to 4, 0x40 a new viewModel and 0x80 a
     * full refresh; this class never sets 0x20. The field starts at -1 until the constructor's
     * invalidateAll replaces it with 0x80. It is guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public UserLocationFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Collects the layout's five bound views, array indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public UserLocationFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 5 passed to super is the number of observable slots, matching slots 0 to 4
        // registered in executeBindings.
        super(bindingComponent, root, 5
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.nameView.setTag(null);
        this.provinceView.setTag(null);
        this.cityIndexView.setTag(null);
        this.rootLayout.setTag(null);
        this.cityView.setTag(null);
        setRootTag(root);
        // Requests a full refresh, so the first pass reads every source and applies every color,
        // text and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing loses nothing, because 0x80 is inside every mask in
            // executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown BR ids leave the binding unchanged and return false.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zenmenix.android.component_usercenter.userinfo.UserLocationFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((usercenter.UserLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the fragment: it sets no dirty bit, sends no notification and requests no
     * rebind, and executeBindings never reads mFragment.
     */
    public void setFragment(@Nullable com.zenmenix.android.component_usercenter.userinfo.UserLocationFragment Fragment) {
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable usercenter.UserLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every read mask. The next pass re-reads and re-registers all five
            // sources, or registers null in each slot when the viewModel is null.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Slots 0 to 4 go to
        // the onChange methods below, and any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeLocation((theme.ThemeState) object, fieldId);
            case 2:
                return onChangeAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks slot 0 (bit 0x1) only for the whole-object notification BR._all and returns true.
     * Other field ids are ignored.
     */
    public final boolean onChangeName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (bit 0x2), the getTheme source, follows the same BR._all rule.
     */
    public final boolean onChangeLocation(theme.ThemeState ViewModelLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (bit 0x4), the getCity source, follows the same rule.
     */
    public final boolean onChangeAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (bit 0x8), the getCountryIndex source, follows the same rule.
     */
    public final boolean onChangeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (bit 0x10), the getCityIndex source, follows the same rule.
     */
    public final boolean onChangeStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets new bits and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        int safeUnboxViewModelStatusGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelStatusGet = null;
        int textColor = 0;
        androidx.lifecycle.LiveData<?> viewModelLocationGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameGet1 = null;
        java.lang.String viewModelAddressGetValue = null;
        java.lang.Integer viewModelStatusGetValue = null;
        int backgroudDrawable = 0;
        int itemBackgroundColor = 0;
        int safeUnboxViewModelCountGetValue = 0;
        theme.ThemeColors viewModelLocationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddressGet = null;
        int cityTextColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCountGet = null;
        java.lang.Integer viewModelCountGetValue = null;
        // mViewModel is read once so the whole pass uses one instance.
        usercenter.UserLocationViewModel viewModel = mViewModel;

        // 0xdf covers every bit except 0x20.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Runs for 0x80, 0x40 or 0x1. Example: a getProvince emit sets 0x1, and 0x1 & 0xc1 =
            // 0x1, so this block runs while blocks such as 0xc4 (0x1 & 0xc4 = 0) are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.name
                    if (viewModel != null) {
                        viewModelNameGet1 = viewModel.getProvince();
                    }
                    updateLiveDataRegistration(0, viewModelNameGet1);


                    if (viewModelNameGet1 != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelNameGet1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.theme
                    if (viewModel != null) {
                        // The theme source's current value is cast to ThemeColors, and four colors
                        // are resolved from it, each from a pair of color strings.
                        viewModelLocationGet = viewModel.getTheme();
                    }
                    updateLiveDataRegistration(1, viewModelLocationGet);


                    if (viewModelLocationGet != null) {
                        // read viewModel.theme.get()
                        viewModelLocationGetValue = (theme.ThemeColors) viewModelLocationGet.getValue();
                    }


                    // With no theme value, all four colors stay 0, and 0 is what the views receive
                    // below as both background color and text color.
                    if (viewModelLocationGetValue != null) {
                        // read viewModel.theme.get().resolveColor
                        textColor = viewModelLocationGetValue.resolveColor("#FF999999", "#FF747474");
                        // read viewModel.theme.get().resolveColor
                        backgroudDrawable = viewModelLocationGetValue.resolveColor("#FFFFFFFF", "#FF202022");
                        // read viewModel.theme.get().resolveColor
                        itemBackgroundColor = viewModelLocationGetValue.resolveColor("#FFF5F6F8", "#FF18181A");
                        // read viewModel.theme.get().resolveColor
                        cityTextColor = viewModelLocationGetValue.resolveColor("#FF181818", "#FF999999");
                    }
            }
            // Slot 2 reads getCity, whose String becomes provinceView's text.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.address
                    if (viewModel != null) {
                        viewModelAddressGet = viewModel.getCity();
                    }
                    updateLiveDataRegistration(2, viewModelAddressGet);


                    if (viewModelAddressGet != null) {
                        // read viewModel.address.get()
                        viewModelAddressGetValue = viewModelAddressGet.getValue();
                    }
            }
            // getCountryIndex's Integer is used as a raw visibility value. safeUnbox turns null
            // into 0, which is View.VISIBLE.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.count
                    if (viewModel != null) {
                        viewModelCountGet = viewModel.getCountryIndex();
                    }
                    updateLiveDataRegistration(3, viewModelCountGet);


                    if (viewModelCountGet != null) {
                        // read viewModel.count.get()
                        viewModelCountGetValue = viewModelCountGet.getValue();
                    }


                    // read safeUnbox(viewModel.count.get())
                    safeUnboxViewModelCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountGetValue);
            }
            // getCityIndex's Integer is unboxed the same way, with null giving 0, and sets
            // provinceView's visibility.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.status
                    if (viewModel != null) {
                        viewModelStatusGet = viewModel.getCityIndex();
                    }
                    updateLiveDataRegistration(4, viewModelStatusGet);


                    if (viewModelStatusGet != null) {
                        // read viewModel.status.get()
                        viewModelStatusGetValue = viewModelStatusGet.getValue();
                    }


                    // read safeUnbox(viewModel.status.get())
                    safeUnboxViewModelStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusGetValue);
                }
            }
        // Views are recolored only on a theme change, a new viewModel or a full refresh.
        // rootLayout takes backgroudDrawable as its background, and cityView gets only a text
        // color.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nameView, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBackgroundColor));
            this.nameView.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.provinceView, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBackgroundColor));
            this.provinceView.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cityIndexView, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBackgroundColor));
            this.cityIndexView.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroudDrawable));
            this.cityView.setTextColor(cityTextColor);
        }
        // provinceView's text comes from getCity; a null value is set as null.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.provinceView, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The Integer goes straight to setVisibility, so it must hold View.VISIBLE (0),
            // INVISIBLE (4) or GONE (8). The same value is then reported to the VdsAgent hook.
            this.provinceView.setVisibility(safeUnboxViewModelStatusGetValue);
            VdsAgent.onSetViewVisibility(this.provinceView, safeUnboxViewModelStatusGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // One getCountryIndex value sets the visibility of both cityIndexView and cityView,
            // and each change is reported to the hook.
            this.cityIndexView.setVisibility(safeUnboxViewModelCountGetValue);
            VdsAgent.onSetViewVisibility(this.cityIndexView, safeUnboxViewModelCountGetValue);
            this.cityView.setVisibility(safeUnboxViewModelCountGetValue);
            VdsAgent.onSetViewVisibility(this.cityView, safeUnboxViewModelCountGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // cityView's text comes from getProvince; a null value is set as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityView, viewModelNameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.theme
        flag 2 (0x4L): viewModel.address
        flag 3 (0x8L): viewModel.count
        flag 4 (0x10L): viewModel.status
        flag 5 (0x20L): fragment
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
