/*
 * Binds the theme colors and three click targets of an FM home list screen. Setting the view model
 * or the fragment sets a bit in mDirtyFlags and requests a rebind. When the view model changed or
 * everything is stale, executeBindings fetches the view model's theme LiveData, observes it at
 * slot 0 and recolors the header views, root and refresh layout from its value. Theme updates then
 * arrive through onFieldChange as bit 0x1, and clicks go through onIndexedClick to the fragment
 * held at that moment.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import app.fm.state.FmHomeListViewModel;
import app.listener2.IndexedClickListener;
import com.zenmenix.android.component_fm.home.FmHomeListFragment;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class FmHomeListFragmentBinding extends FmHomeListBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views have no binding expressions, but mapBindings must still find them by id: the
        // toolbar, refresh header, recycler view and refresh footer, in slots 6 to 9.
        sViewsWithIds.put(ViewIds.toolbar, 6);
        sViewsWithIds.put(ViewIds.refreshHeader, 7);
        sViewsWithIds.put(ViewIds.recyclerView, 8);
        sViewsWithIds.put(ViewIds.refreshFooter, 9);
    }
    // dirty bits of the pending rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public FmHomeListFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 5 for views bound here and 6 to 9 for the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FmHomeListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[9]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.backgroundView.setTag(null);
        this.imageView.setTag(null);
        // Slot 0, the root ConstraintLayout, is not passed to the parent constructor, so this
        // class keeps it itself to set its background.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.shadowView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-refresh bit 0x8; 0x1 marks a theme value change, 0x2 a new fragment and 0x4 a
            // new view model.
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
        if (BindingVariables.viewModel == variableId) {
            setViewModel((FmHomeListViewModel) variable);
        }
        else if (BindingVariables.fragment == variableId) {
            setFragment((com.zenmenix.android.component_fm.home.FmHomeListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FmHomeListViewModel ViewModel) {
        // Nothing is observed here; executeBindings registers the view model's theme LiveData once
        // it sees bit 0x4.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_fm.home.FmHomeListFragment Fragment) {
        // Bit 0x2 is outside every mask in executeBindings, so a new fragment changes no views;
        // onIndexedClick reads mFragment on each click.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeState(ThemeState ViewModel, int fieldId) {
        // Only a whole-object change counts; other field ids return false and leave the bits
        // alone.
        if (fieldId == BindingVariables.all) {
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
        // Takes and zeroes the bits under the lock, so changes made during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = mViewModel;
        LiveData viewModelGetThemeLiveData = null;
        ThemeColors viewModelGetThemeLiveValue = null;
        int imageTint = 0;
        int foregroundColor = 0;
        int refreshBackgroundColor = 0;
        int backgroundColor = 0;

        // 0xd is 0x1 | 0x4 | 0x8. For example, setFragment alone leaves 0x2, and 0x2 & 0xd is 0,
        // so nothing is recolored; setViewModel leaves 0x4, which passes and re-reads the theme.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getThemeLiveData()
                    viewModelGetThemeLiveData = viewModel.getThemeLiveData();
                }
                // Registers at slot 0 whatever LiveData the current view model returns, replacing
                // the one observed before, so theme updates follow a swapped view model.
                updateLiveDataRegistration(0, viewModelGetThemeLiveData);
                if (viewModelGetThemeLiveData != null) {
                    viewModelGetThemeLiveValue = (ThemeColors) viewModelGetThemeLiveData.getValue();
                }
                // Without a view model, a LiveData or a value, all four colors stay 0 and are
                // still applied.
                if (viewModelGetThemeLiveValue != null) {
                    backgroundColor = viewModelGetThemeLiveValue.selectColor("#FFF5F6F8", "#FF121212");
                    imageTint = viewModelGetThemeLiveValue.selectColor("#FF212121", "#FFE0E0E0");
                    refreshBackgroundColor = viewModelGetThemeLiveValue.selectColor("#FFFFFFFF", "#FF18181A");
                    foregroundColor = viewModelGetThemeLiveValue.selectColor("#FF171717", "#FF999999");
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // foregroundColor is shared by both tinted views and the title text; imageView gets
            // its own tint.
            BindingAdaptersKt.setTint(this.backgroundView, foregroundColor);
            BindingAdaptersKt.setTint(this.imageView, imageTint);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            BindingAdaptersKt.setTint(this.shadowView, foregroundColor);
            ViewBindingAdapter.setBackground(this.refreshLayout, Converters.convertColorToDrawable(refreshBackgroundColor));
            this.titleView.setTextColor(foregroundColor);
        }
        // The listeners are set only on a full refresh; they do not need resetting, because the
        // handler target is read at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backgroundView.setOnClickListener(mCallback3);
            this.imageView.setOnClickListener(mCallback1);
            this.shadowView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onIndexedClick(int sourceId, android.view.View callbackArg_0) {
        // Reads mFragment at click time; with no fragment, or an id outside 1 to 3, the click is
        // dropped.
        FmHomeListFragment fragment = mFragment;
        // fragment != null
        java.lang.Boolean fragmentJavaLangObjectNull = false;
        fragmentJavaLangObjectNull = (fragment) != (null);

        switch(sourceId) {
            case 2: {
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickMyFm();
                }
                break;
            }
            case 1: {
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickBack();
                }
                break;
            }
            case 3: {
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickAllFm();
                }
                break;
            }
        }
    }
}
