/*
 * Binds a recommend item layout whose root container takes a theme-colored background. The
 * structure matches the header binding: setters and the theme LiveData callback set bits in
 * mDirtyFlags and request a rebind. executeBindings clears the bits and updates only what changed.
 * The info sets the title text and the visibility and clickability of the more text, arrow and
 * title. The view model's theme colors set the title color and the root background. The
 * constructor ends with invalidateAll, so the first pass binds everything.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class DorbeVikRecommendItemBinding extends DorbeVikRecommendBaseBinding2 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The icon and the recycler view are found by view id into slots 4 and 5 of the bindings
        // array. The other views are found through binding tags.
        sViewsWithIds.put(lannoto.ViewIds.iconView, 4);
        sViewsWithIds.put(lannoto.ViewIds.recyclerView, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public DorbeVikRecommendItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array. The second constructor reads fixed slots from it: 4
        // icon, 2 arrow, 1 title, 5 recycler, 0 root, 3 more text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DorbeVikRecommendItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Only the tag-found views have their binding tags cleared. The two id-mapped views are
        // left as they are.
        this.arrowView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial bits with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone satisfies both the 0xa and 0xd masks, so every view is rebound.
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
        // The info variable id routes to setRecommendInfo. Ids other than info and viewModel
        // return false.
        if (lannoto.BR.info == variableId) {
            setRecommendInfo((com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo) variable);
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
    public void setRecommendInfo(@Nullable com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo Info) {
        this.mRecommendInfo = Info;
        synchronized(this) {
            // Bit 0x2 only matches the 0xa mask: the title text and the more views update, but the
            // colors and background do not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(lannoto.BR.info);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable lannoto.MineTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches the 0xd mask, so the next pass reads the new view model's theme
            // LiveData and registers it in slot 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(lannoto.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only local field, matching the count of 1 passed to the base
                // constructor.
                return onObservableChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(theme.ThemeState observable, int fieldId) {
        // Only BR._all marks the theme bit 0x1. Other field ids return false and cause no rebind.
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
        synchronized(this) {
            // Copy and clear under the lock, so bits set by a concurrent setter cause another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoName = null;
        boolean infoIsMore = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGet1 = 0;
        int viewModelThemeColorsGetColor = 0;
        int infoIsMoreViewVISIBLEViewGONE = 0;
        com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo info = mRecommendInfo;
        int viewModelThemeColorsGetColor1 = 0;
        model.BaseViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<theme.ThemeColors> viewModelThemeColorsGetThemeColorsLiveData = null;
        theme.ThemeColors viewModelThemeColorsValue = null;

        // Mask 0xa is info (0x2) or full rebind (0x8). Example: isMore() returning 1 makes the
        // more text and arrow VISIBLE and the three views clickable. Any other value, or a null
        // info (read as 0), makes them GONE and unclickable.
        if ((dirtyFlags & 0xaL) != 0) {



                if (info != null) {
                    // read info.name
                    infoName = info.getName();
                    // read info.more
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGet1 = info.isMore();
                }


                // read info.more == 1
                infoIsMore = (androidxDatabindingViewDataBindingSafeUnboxViewModelGet1) == (1);
            if((dirtyFlags & 0xaL) != 0) {
                if(infoIsMore) {
                        // Bits 0x20 and 0x10 record the branch in the local copy only. mDirtyFlags
                        // is not changed.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read info.more == 1 ? View.VISIBLE : View.GONE
                infoIsMoreViewVISIBLEViewGONE = ((infoIsMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xd is theme change (0x1), view model (0x4) or full rebind (0x8). Both colors are
        // computed together here.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.themeColors
                    viewModelThemeColorsGetThemeColorsLiveData = viewModel.getThemeColorsLiveData();
                }
                // Passing null drops any earlier registration. A non-null LiveData is observed, so
                // its value changes reach onFieldChange through slot 0.
                updateLiveDataRegistration(0, viewModelThemeColorsGetThemeColorsLiveData);


                if (viewModelThemeColorsGetThemeColorsLiveData != null) {
                    // read viewModel.themeColors.value
                    viewModelThemeColorsValue = viewModelThemeColorsGetThemeColorsLiveData.getValue();
                }


                // Both colors come from the same current value. If it, the LiveData or the view
                // model is null, both stay 0.
                if (viewModelThemeColorsValue != null) {
                    // read viewModel.themeColors.value.select("#FF181818", "#FF9F9F9F")
                    viewModelThemeColorsGetColor = viewModelThemeColorsValue.select("#FF181818", "#FF9F9F9F");
                    // read viewModel.themeColors.value.select("#FFFFFFFF", "#FF202022")
                    viewModelThemeColorsGetColor1 = viewModelThemeColorsValue.select("#FFFFFFFF", "#FF202022");
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The root background takes the second selected color, with the fixed 2.0f and zero or
            // null for the other arguments. It is redrawn only when theme, view model or
            // full-rebind bits are set.
            adapters.BindingAdaptersKt.applyBackground(this.mboundView0, null, viewModelThemeColorsGetColor1, 2.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.titleView.setTextColor(viewModelThemeColorsGetColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView3.setClickable(infoIsMore);
            this.mboundView3.setVisibility(infoIsMoreViewVISIBLEViewGONE);
            // Reports the more text's new visibility to the GrowingIO agent.
            VdsAgent.onSetViewVisibility(this.mboundView3, infoIsMoreViewVISIBLEViewGONE);
            this.arrowView.setClickable(infoIsMore);
            this.arrowView.setVisibility(infoIsMoreViewVISIBLEViewGONE);
            this.titleView.setClickable(infoIsMore);
            // A null info leaves infoName null, so the title text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, infoName);
        }
    }
    // Dirty bits: 0x1 theme colors, 0x2 info, 0x4 view model, 0x8 full rebind,
    // 0x10 / 0x20 info.more != 1 / == 1
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
