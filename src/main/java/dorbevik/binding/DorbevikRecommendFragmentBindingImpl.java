/*
 * Binds a fragment layout to a fragment and a view model. The layout has a root ConstraintLayout,
 * two icon views, and four views located by id: a refresh header, a list, a refresh container and
 * a toolbar. Setters and LiveData changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and applies only the parts they
 * cover. Theme colours come from the view model's themeColors LiveData, and a click on the right
 * icon reaches the fragment's refreshParent through onViewClick.
 */
package dorbevik.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import adapters.BindingAdaptersKt;
import app.clicks2.ViewClickListener;
import com.zenmenix.android.component_dorbevik.dorbevik.DorbevikRecommendFragment;
import resources.BR;
import component.dorbevik.ViewIds;
import dorbevik.DorbevikRecommendViewModel;

public class DorbevikRecommendFragmentBindingImpl extends DorbevikRecommendBinding  implements ViewClickListener.ViewClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // views
    @NonNull
    public final ImageView leftIconView;
    @NonNull
    public final ImageView rightIconView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    static {
        // These views have no binding expression, so they are found by id. Slots 0–2 of the
        // bindings array hold the tagged root and icons, so these views fill slots 3–6.
        viewIdMap.put(ViewIds.toolbar, 3);
        viewIdMap.put(ViewIds.refreshLayout, 4);
        viewIdMap.put(ViewIds.refreshHeader, 5);
        viewIdMap.put(ViewIds.recyclerView, 6);
    }

    public DorbevikRecommendFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns seven views indexed by tag or by
        // viewIdMap slot. The next constructor unpacks that array.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public DorbevikRecommendFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: slot 0, where executeBindings registers the themeColors
        // LiveData.
        super(bindingComponent, root, 1
                , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tags were needed only by mapBindings to find these views, so they are cleared
        // once the views are stored.
        this.rootLayout.setTag(null);
        this.leftIconView = (android.widget.ImageView) bindings[1];
        this.leftIconView.setTag(null);
        this.rightIconView = (android.widget.ImageView) bindings[2];
        this.rightIconView.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings applies the colours and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 8 replaces any pending bits rather than OR-ing into them. Because 8 falls
            // inside both masks tested in executeBindings (0xd and 0x8), every binding is redone.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is queued but not yet executed.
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
            setFragment((DorbevikRecommendFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DorbevikRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable DorbevikRecommendFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // onViewClick reads mFragment at click time, so bit 0x2 is not part of either mask in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DorbevikRecommendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so a new view model causes its themeColors to be read
            // and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the themeColors LiveData registered in executeBindings, and it is the
        // only field this binding observes.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(theme.ThemeState State, int fieldId) {
        // Only a whole-object change (BR._all) sets the theme bit 0x1. Returning true tells the
        // base class to schedule a rebind.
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
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore queues a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmThemeColorsGetColorForOldVmThemeColorsPrimaryOldVmThemeColorsSecondary = 0;
        int vmThemeColorsGetColorForOldVmThemeColorsPrimaryOldVmThemeColorsSecondaryJavaLangString1LangString = 0;
        int vmThemeColorsGetColorForOldVmThemeColorsSecondaryOldVmThemeColorsPrimary = 0;
        model.BaseViewModel vmValue = mViewModel;
        androidx.lifecycle.LiveData vmThemeColors = null;
        theme.ThemeColors vmThemeColorsGetValue = null;

        // Mask 0xd covers a theme change (0x1), a new view model (0x4) and a full rebind (0x8). In
        // each of these cases the LiveData is read and its registration refreshed.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vmValue != null) {
                    // read vm.themeColors
                    vmThemeColors = vmValue.getThemeColors();
                }
            // Registering even a null value replaces whatever LiveData sat in slot 0. A replaced
            // or cleared view model is therefore no longer observed.
            updateLiveDataRegistration(0, vmThemeColors);


                if (vmThemeColors != null) {
                    // read vm.themeColors.getValue()
                    vmThemeColorsGetValue = (theme.ThemeColors) vmThemeColors.getValue();
                }


                // If there is no view model, no LiveData or no current value, all three colours
                // stay 0 and are still applied below.
                if (vmThemeColorsGetValue != null) {
                    // colorFor takes two hex colour strings and returns an int colour. Each of the
                    // three views gets its own pair.
                    vmThemeColorsGetColorForOldVmThemeColorsPrimaryOldVmThemeColorsSecondaryJavaLangString1LangString = vmThemeColorsGetValue.colorFor("#181818", "#999999");
                    vmThemeColorsGetColorForOldVmThemeColorsPrimaryOldVmThemeColorsSecondary = vmThemeColorsGetValue.colorFor("#FFF8F8F8", "#FF242424");
                    vmThemeColorsGetColorForOldVmThemeColorsSecondaryOldVmThemeColorsPrimary = vmThemeColorsGetValue.colorFor("#000000", "#FFFFFF");
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setBackground needs a Drawable, so Converters wraps the colour int before it is set
            // on the root.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(vmThemeColorsGetColorForOldVmThemeColorsPrimaryOldVmThemeColorsSecondary));
            BindingAdaptersKt.setTint(this.leftIconView, vmThemeColorsGetColorForOldVmThemeColorsSecondaryOldVmThemeColorsPrimary);
            BindingAdaptersKt.setTint(this.rightIconView, vmThemeColorsGetColorForOldVmThemeColorsPrimaryOldVmThemeColorsSecondaryJavaLangString1LangString);
        }
        // The listener is attached only when bit 0x8 is set, which happens from the constructor
        // and on later invalidateAll calls.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rightIconView.setOnClickListener(this.clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View label) {
        // The fragment is read when the click arrives, so one set after the last rebind is still
        // used. If no fragment is set, the click does nothing.
        DorbevikRecommendFragment fragment = this.mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            fragment.refreshParent();
        }
    }
}
