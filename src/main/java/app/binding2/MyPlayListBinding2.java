/*
 * Binds the my-playlist screen. Theme colours come from the view model's theme LiveData, the app
 * bar's visibility comes from the fragment's type, and a title click calls
 * showCreatePlayListDialog on the fragment. Setters store a value, set a dirty bit and request a
 * rebind. executeBindings snapshots and clears the bits and runs only the blocks whose masks
 * match. It also fetches the theme LiveData from the view model and registers it as local field 0,
 * so later values return through onFieldChange.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.generated2.BindingVariables;
import app.generated2.FmViewModel;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import model.BaseViewModel;

public class MyPlayListBinding2 extends MyPlayListBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Container, refresh layout and RecyclerView are placed by id into slots 3, 4 and 5. Slots
        // 0 to 2 hold the root, the app bar and the title.
        sViewsWithIds.put(ViewIds.container, 3);
        sViewsWithIds.put(ViewIds.refreshLayout, 4);
        sViewsWithIds.put(ViewIds.recyclerView, 5);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public MyPlayListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MyPlayListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the theme LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.FrameLayout) bindings[3]
        );
        this.appBar.setTag(null);
        this.titleView.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes every mask in executeBindings, since 0x8 & 0xa, 0x8 & 0xd
                // and 0x8 & 0x8 are all non-zero. invalidateAll therefore redraws everything and
                // re-registers the LiveData.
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
        if (BindingVariables.fragment == variableId) {
            setFragment((com.zenmenix.android.component_fm.playlist.pager.MyPlayListFragment) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            // The viewModel id is routed to setHandler, which stores into the handler field.
            // Unknown ids return false.
            setHandler((FmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_fm.playlist.pager.MyPlayListFragment Fragment) {
        this.playListFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 reruns only the app bar visibility block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable FmViewModel Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x4 reruns the theme block, which fetches the view model's theme LiveData again
            // and moves the field 0 registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(theme.ThemeState ModelTheme, int fieldId) {
        // A new value of the theme LiveData (field id _all) marks the colours dirty. Any other
        // field id returns false and causes no rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onIndexedClick(int index, android.view.View view) {
        // fragment
        com.zenmenix.android.component_fm.playlist.pager.MyPlayListFragment playListFragment = this.playListFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // Nothing happens when the fragment is null.
        fragmentJavaLangObjectNull = (playListFragment) != (null);
        if (fragmentJavaLangObjectNull) {
            playListFragment.showCreatePlayListDialog();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a bit a setter sets during this pass survives
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelThemeGetColorColorFFFFFFFFColorFF1f1f1f = 0;
        int modelThemeGetColorColorFFF5f6f8ColorFF121212 = 0;
        androidx.lifecycle.LiveData<theme.ThemeColors> modelGetThemeColors = null;
        theme.ThemeColors modelGetThemeColorsGetValue = null;
        int modelThemeGetColorColorFF181818ColorFFE0e0e0 = 0;
        com.zenmenix.android.component_fm.playlist.pager.MyPlayListFragment playListFragment = this.playListFragment;
        boolean booleanFragmentGetPageType = false;
        BaseViewModel handler = this.handler;
        boolean fragmentJavaLangObjectNull = false;

        // Mask 0xa is the fragment bit plus the initial bit. A null fragment yields (0 != 2),
        // which is true. A fragment whose getType() returns 2 yields false, and any other type
        // yields true.
        if ((dirtyFlags & 0xaL) != 0) {

                // read fragment != null
                fragmentJavaLangObjectNull = (playListFragment) != (null);
                // read (fragment != null ? fragment.getType() : 0) != 2
                booleanFragmentGetPageType = (fragmentJavaLangObjectNull ? playListFragment.getType() : 0) != 2;
        }
        // Mask 0xd covers the theme, view model and initial bits, and the LiveData is
        // re-registered on each run. A null handler registers null, dropping the earlier
        // observation. A null LiveData or value leaves all three colours at 0, and they are still
        // applied.
        if ((dirtyFlags & 0xdL) != 0) {

                if (handler != null) {
                    // read model.getThemeColors()
                    modelGetThemeColors = handler.getThemeColors();
                }
                updateLiveDataRegistration(0, modelGetThemeColors);

                if (modelGetThemeColors != null) {
                    // read model.getThemeColors().getValue()
                    modelGetThemeColorsGetValue = modelGetThemeColors.getValue();
                }

                if (modelGetThemeColorsGetValue != null) {
                    // read model.theme.getColor(#FFFFFFFF, #FF1F1F1F)
                    modelThemeGetColorColorFFFFFFFFColorFF1f1f1f = modelGetThemeColorsGetValue.getColor("#FFFFFFFF", "#FF1F1F1F");
                    // read model.theme.getColor(#FFF5F6F8, #FF121212)
                    modelThemeGetColorColorFFF5f6f8ColorFF121212 = modelGetThemeColorsGetValue.getColor("#FFF5F6F8", "#FF121212");
                    // read model.theme.getColor(#FF181818, #FFE0E0E0)
                    modelThemeGetColorColorFF181818ColorFFE0e0e0 = modelGetThemeColorsGetValue.getColor("#FF181818", "#FFE0E0E0");
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            adapters.BindingAdaptersKt.setVisibleOrGone(this.appBar, booleanFragmentGetPageType);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The app bar and the coordinator root get the same background colour, while the title
            // gets its own background and text colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.appBar, androidx.databinding.adapters.Converters.convertColorToDrawable(modelThemeGetColorColorFFF5f6f8ColorFF121212));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, androidx.databinding.adapters.Converters.convertColorToDrawable(modelThemeGetColorColorFFFFFFFFColorFF1f1f1f));
            this.titleView.setTextColor(modelThemeGetColorColorFF181818ColorFFE0e0e0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.coordinatorLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(modelThemeGetColorColorFFF5f6f8ColorFF121212));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    // bits: 0x1 theme, 0x2 fragment, 0x4 view model, 0x8 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
