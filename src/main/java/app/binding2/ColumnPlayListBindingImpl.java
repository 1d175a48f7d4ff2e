/*
 * Applies theme colors to the column play list views and routes a tap on the title to the
 * fragment's openAddColumnPage. Setters store a variable, set a dirty bit and request a rebind.
 * executeBindings then reads the view model's theme LiveData, which it observes as local field 0,
 * and repaints the app bar, the title and the root. The fragment is not read during binding; it is
 * read only when the title is tapped, through the IndexedClickListener built in the constructor.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.generated2.BR;
import app.generated2.FmViewModel;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import com.zenmenix.android.component_fm.playlist.pager.ColumnPlayListFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ColumnPlayListBindingImpl extends ColumnPlayListBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views have ids but no binding expressions, so mapBindings fills slots 3 to 5
        // by id. Slots 0 to 2 hold the root, the app bar and the title.
        sViewsWithIds.put(ViewIds.playListContainer, 3);
        sViewsWithIds.put(ViewIds.refreshLayout, 4);
        sViewsWithIds.put(ViewIds.recyclerView, 5);
    }
    // views
    @NonNull
    public final CoordinatorLayout root;
    /**
     * Built once in the constructor with this binding as callback and source id 1. It is attached
     * to the title on the first full pass.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    public ColumnPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ColumnPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the theme LiveData. bindings[4] and bindings[5] are
        // passed as refreshLayout and recyclerView, and bindings[3] as container.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[2]
            , (SmartRefreshLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (FrameLayout) bindings[3]
            );
        this.appBar.setTag(null);
        this.title.setTag(null);
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks in executeBindings, so the first pass both attaches the
                // click listener and paints the colors.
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
        if (BR.fragment == variableId) {
            setFragment((ColumnPlayListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ColumnPlayListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is outside both masks (0xd and 0x8), so a fragment change repaints nothing.
            // The new fragment takes effect on the next tap, because onIndexedClick reads the
            // field at that point.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLight((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsLight(ThemeState ViewModelIsLight, int fieldId) {
        // Handles the theme LiveData at index 0. On BR._all it sets bit 0x1, which is part of mask
        // 0xd.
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
            mDirtyFlags = 0;
        }
        // The FmViewModel is read through its BaseViewModel type, which supplies getTheme.
        BaseViewModel viewModel = this.mViewModel;
        LiveData<ThemeColors> viewModelTheme = null;
        ThemeColors colors = null;
        int titleBackgroundColor = 0;
        int backgroundColor = 0;
        int titleTextColor = 0;

        // 0xd joins theme 0x1, view model 0x4 and full rebind 0x8. For example, a theme change
        // gives 0x1 & 0xd = 0x1, so the colors are re-read, while the listener line under mask 0x8
        // is skipped.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.getTheme()
                viewModelTheme = viewModel.getTheme();
            }
            // Passing null when there is no view model or no theme drops the old observer, so a
            // LiveData that is no longer current stops triggering passes.
            updateLiveDataRegistration(0, viewModelTheme);


            if (viewModelTheme != null) {
                // read viewModel.getTheme().getValue()
                colors = viewModelTheme.getValue();
            }


            // Without a theme value, the three colors stay 0.
            if (colors != null) {
                titleBackgroundColor = colors.color("#FFFFFFFF", "#FF1F1F1F");
                backgroundColor = colors.color("#FFF5F6F8", "#FF121212");
                titleTextColor = colors.color("#FF181818", "#FFE0E0E0");
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full pass, because mCallback1 is final and never changes.
            this.title.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The app bar and the root share backgroundColor; the title gets its own background
            // and text color.
            ViewBindingAdapter.setBackground(this.appBar, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.title, Converters.convertColorToDrawable(titleBackgroundColor));
            this.title.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(backgroundColor));
        }
    }
    // callback impls
    @Override
    public final void onIndexedClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        ColumnPlayListFragment fragment = this.mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // A tap before setFragment, or after the fragment was set to null, does nothing. sourceId
        // is not checked because 1 is the only listener.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            fragment.openAddColumnPage();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getTheme()
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
