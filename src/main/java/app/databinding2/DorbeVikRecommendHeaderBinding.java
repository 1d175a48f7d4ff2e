/*
 * Binds a recommend header layout by tracking changed inputs as bits in mDirtyFlags. Setters and
 * the theme LiveData callback only set bits and ask for a rebind. executeBindings then reads and
 * clears the bits and touches only the views whose inputs changed. The info sets the title text
 * and whether the more text, icon and title are visible or clickable. The view model's theme
 * colors set the title color. The constructor ends with invalidateAll, so the first pass binds
 * every view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class DorbeVikRecommendHeaderBinding extends ScrollProductBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The recycler view is found by its view id and placed in slot 4 of the bindings array,
        // instead of being found by a binding tag.
        sViewsWithIds.put(lannoto.ViewIds.recyclerView, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public DorbeVikRecommendHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array: slots 0 to 3 come from binding
        // tags and slot 4 from sViewsWithIds. The three-argument constructor then takes each view
        // from its fixed slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DorbeVikRecommendHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags after lookup frees each view's tag. setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The field initializer leaves all bits set. This call replaces them with the single
        // full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. Bit 0x8 alone matches both the 0xa and 0xd masks,
                // so every view is rebound.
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
        // Any id other than info or viewModel returns false, telling the caller this layout has no
        // such variable.
        if (lannoto.BR.info == variableId) {
            setInfo((com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo) variable);
        }
        else if (lannoto.BR.viewModel == variableId) {
            setViewModel((lannoto.MineTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x2 only matches the 0xa mask in executeBindings, so the title color is not
            // recomputed on an info change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(lannoto.BR.info);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable lannoto.MineTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches the 0xd mask. The next pass therefore re-reads the new view model's
            // theme LiveData and registers it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(lannoto.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The constructor declared one local field, so slot 0, the theme LiveData
                // registered in executeBindings, is the only one handled.
                return onObservableChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(theme.ThemeState observable, int fieldId) {
        // Only a whole-object change (BR._all) marks the theme bit 0x1. Any other field id returns
        // false, and no rebind follows.
        if (fieldId == lannoto.BR._all) {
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
        // Copy and clear under the lock. A setter that runs during binding then sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoName = null;
        boolean infoIsMore = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGet1 = 0;
        int viewModelThemeColorsGetColor = 0;
        int infoIsMoreViewVISIBLEViewGONE = 0;
        com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo info = mInfo;
        model.BaseViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<theme.ThemeColors> viewModelThemeColorsGetThemeColorsLiveData = null;
        theme.ThemeColors viewModelThemeColorsValue = null;

        // Mask 0xa is info (0x2) or full rebind (0x8). Example: an info whose isMore() returns 1
        // makes the more views VISIBLE and clickable. If isMore() returns 2, or the info is null,
        // they become GONE and unclickable. A null info also leaves infoName null, which clears
        // the title.
        if ((dirtyFlags & 0xaL) != 0) {



                if (info != null) {
                    // read info.more
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGet1 = info.isMore();
                    // read info.name
                    infoName = info.getName();
                }


                // read info.more == 1
                infoIsMore = (androidxDatabindingViewDataBindingSafeUnboxViewModelGet1) == (1);
            if((dirtyFlags & 0xaL) != 0) {
                if(infoIsMore) {
                        // Bits 0x20 and 0x10 go into the local copy only, recording which
                        // visibility branch was taken. mDirtyFlags is not changed.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read info.more == 1 ? View.VISIBLE : View.GONE
                infoIsMoreViewVISIBLEViewGONE = ((infoIsMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xd is theme change (0x1), view model (0x4) or full rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.themeColors
                    viewModelThemeColorsGetThemeColorsLiveData = viewModel.getThemeColorsLiveData();
                }
                // With no view model this passes null and drops any earlier registration in slot
                // 0. A non-null LiveData is observed there, so later value changes reach
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelThemeColorsGetThemeColorsLiveData);


                if (viewModelThemeColorsGetThemeColorsLiveData != null) {
                    // read viewModel.themeColors.value
                    viewModelThemeColorsValue = viewModelThemeColorsGetThemeColorsLiveData.getValue();
                }


                // If the view model, its LiveData or the current value is null, the color stays 0.
                // setTextColor treats 0 as fully transparent.
                if (viewModelThemeColorsValue != null) {
                    // read viewModel.themeColors.value.select("#FF181818", "#FF9F9F9F")
                    viewModelThemeColorsGetColor = viewModelThemeColorsValue.select("#FF181818", "#FF9F9F9F");
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView3.setClickable(infoIsMore);
            this.mboundView3.setVisibility(infoIsMoreViewVISIBLEViewGONE);
            // Reports the more text's new visibility to the GrowingIO agent.
            VdsAgent.onSetViewVisibility(this.mboundView3, infoIsMoreViewVISIBLEViewGONE);
            this.iconImage.setClickable(infoIsMore);
            this.iconImage.setVisibility(infoIsMoreViewVISIBLEViewGONE);
            this.titleText.setClickable(infoIsMore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, infoName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This block uses the same 0xd mask, so the title color is reapplied whenever the
            // theme, the view model or a full rebind is pending.
            this.titleText.setTextColor(viewModelThemeColorsGetColor);
        }
    }
    // Dirty bits: 0x1 theme colors, 0x2 info, 0x4 view model, 0x8 full rebind,
    // 0x10 / 0x20 info.more != 1 / == 1
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
