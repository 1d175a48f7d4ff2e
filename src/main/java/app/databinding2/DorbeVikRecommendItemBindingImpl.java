/*
 * Binds a recommendation card to a DorbeVikRecommendInfo and a view model: it sets the item name,
 * and it shows or hides and enables or disables the name, mboundView3 and shareImage. The setters
 * and the theme LiveData observer only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and refreshes only the views
 * whose inputs changed. Each theme-related pass registers the theme LiveData again as local field
 * 0, so its later changes come back through onFieldChange.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

import lannoto.BR;
import lannoto.MineTabViewModel;
import lannoto.ViewIds;
import adapters.BindingAdaptersKt;
import model.BaseViewModel;
import theme.ThemeColors;

/**
 * Binds one recommendation card to a DorbeVikRecommendInfo and a MineTabViewModel. The bits in
 * mDirtyFlags are 0x1 theme, 0x2 info, 0x4 vm and 0x8 full rebind.
 */
public class DorbeVikRecommendItemBindingImpl extends DorbeVikRecommendBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings finds the views with ids 4 and 5 by their id, and no expression binds them;
        // slots 0 to 3 are found through binding tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.product_list_title, 4);
        sViewsWithIds.put(ViewIds.recommendList, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    // one bit per observed field and variable; 0x8 requests a full rebind
    public long mDirtyFlags = -1L;

    public DorbeVikRecommendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, indices 0 to 5, and the other constructor casts
        // each slot to its concrete view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DorbeVikRecommendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses for the theme LiveData
        // registered as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings matched on, so the marker
        // does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.shareImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit here makes the first executeBindings run every block,
        // because 0x8 is in both the 0xa mask and the 0xd mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x8 on its own matches every mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one added since the last executeBindings, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, which tells the caller that the variable is not part of
        // this layout.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((DorbeVikRecommendInfo) variable);
        }
        else if (BR.vm == variableId) {
            setViewModel((MineTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable DorbeVikRecommendInfo Info) {
        this.info = Info;
        synchronized(this) {
            // Only the info bit is marked, so the next pass refreshes the name, visibility and
            // clickable state but leaves the theme colors alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MineTabViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // The vm bit 0x4 is in the 0xd mask, so a new view model makes the next pass read and
            // register its theme LiveData again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmThemeObservable((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmThemeObservable(theme.ThemeState VmThemeObservable, int fieldId) {
        // Only a whole-value change (BR._all) marks the theme bit; any other field id returns
        // false and marks nothing.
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
            // Reading and clearing under the lock means that a change arriving during binding sets
            // fresh bits and leads to another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DorbeVikRecommendInfo info = this.info;
        BaseViewModel vm = this.viewModel;
        int vmThemeColorsPickColorLightFF181818DarkFF9F9F9F = 0;
        java.lang.String infoName = null;
        int infoIsMore = 0;
        int vmThemeColorsPickColorLightFFFFFFFFDarkFF202022 = 0;
        boolean infoHasMore = false;
        int infoIsMoreVisibility = 0;
        ThemeColors vmThemeColorsGetValue = null;
        LiveData vmThemeColors = null;
        // 0xa is the info bit plus the full-rebind bit. If info is null, isMore stays 0 and the
        // name stays null. For example, isMore 1 gives VISIBLE and clickable views, while 0 or 2
        // gives GONE and non-clickable views.
        if ((dirtyFlags & 0xaL) != 0) {
                if (info != null) {
                    // read info.name
                    infoName = info.getName();
                    // read info.isMore
                    infoIsMore = info.isMore();
                }
                // read info.isMore == 1
                infoHasMore = infoIsMore == 1;
            if((dirtyFlags & 0xaL) != 0) {
                if(infoHasMore) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                infoIsMoreVisibility = infoHasMore ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // 0xd covers theme, vm or full rebind. If the view model or the theme value is null, both
        // colors stay 0 and are still applied below.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.themeObservable
                    vmThemeColors = vm.getThemeObservable();
                }

                // Registering as local field 0 routes theme changes to onFieldChange; registering
                // null drops any earlier observation.
                updateLiveDataRegistration(0, vmThemeColors);

                if (vmThemeColors != null) {
                    // read vm.themeObservable.getValue()
                    vmThemeColorsGetValue = (ThemeColors) vmThemeColors.getValue();
                }

                if (vmThemeColorsGetValue != null) {
                    vmThemeColorsPickColorLightFF181818DarkFF9F9F9F = vmThemeColorsGetValue.pickColor("#FF181818", "#FF9F9F9F");
                    vmThemeColorsPickColorLightFFFFFFFFDarkFF202022 = vmThemeColorsGetValue.pickColor("#FFFFFFFF", "#FF202022");
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The card color is the third argument, alongside 2.0F; every other argument is null
            // or zero.
            BindingAdaptersKt.setCardCorner(this.mboundView0, null, vmThemeColorsPickColorLightFFFFFFFFDarkFF202022, 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.nameText.setTextColor(vmThemeColorsPickColorLightFF181818DarkFF9F9F9F);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView3.setClickable(infoHasMore);
            this.mboundView3.setVisibility(infoIsMoreVisibility);
            VdsAgent.onSetViewVisibility(this.mboundView3, infoIsMoreVisibility);
            this.shareImage.setClickable(infoHasMore);
            this.shareImage.setVisibility(infoIsMoreVisibility);
            this.nameText.setClickable(infoHasMore);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, infoName);
        }
    }

}
