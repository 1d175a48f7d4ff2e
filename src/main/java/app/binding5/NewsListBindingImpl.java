/*
 * Binds the common news list layout to its view model's theme. setViewModel, a theme change and
 * invalidateAll each mark a bit in mDirtyFlags and request a rebind; executeBindings then reads
 * the current ThemeColors to colour the root, the refresh layout and the title. Bit 0x1 is the
 * observed theme, 0x4 the view model and 0x8 a full refresh. The fragment is stored but sets no
 * bit, so changing it alone redraws nothing.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_news.list.common.CommonNewsListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import adapters.BindingAdaptersKt;
import model.BaseViewModel;
import news.CommonNewsListViewModel;
import resources.BindingVariables;
import resources.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

public class NewsListBindingImpl extends NewsListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Four views are found by id at slots 3 to 6. Slots 0 to 2 hold the root, the refresh
        // layout and the title, whose tags the constructor resets.
        sViewsWithIds.put(ViewIds.recyclerView, 3);
        sViewsWithIds.put(ViewIds.listSubtitleText, 4);
        sViewsWithIds.put(ViewIds.listContainer, 5);
        sViewsWithIds.put(ViewIds.footerText, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public NewsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public NewsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one LiveData observer slot, slot 0, which holds the theme.
        super(bindingComponent, root, 1, (TextView) bindings[2], (RecyclerView) bindings[3], (LinearLayout) bindings[5], (TextView) bindings[4], (SmartRefreshLayout) bindings[1], (TextView) bindings[6]);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first pass can colour all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches the 0xd mask, so the first pass applies the theme even before a view
            // model is set, using colour 0.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variables are recognised; any other id returns false.
        if (BindingVariables.fragment == variableId) {
            setFragment((CommonNewsListFragment) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((CommonNewsListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the theme LiveData registered in executeBindings.
                return onThemeChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onThemeChanged(ThemeState object, int fieldId) {
        // Only a whole-object change marks the theme bit. Returning true asks the base class to
        // rebind.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the bits under the lock, so bits set in the meantime start a
        // new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rootBackgroundColor = 0;
        int titleTextColor = 0;
        int refreshBackgroundColor = 0;
        BaseViewModel viewModel = mViewModel;
        // 0xd is theme 0x1 | view model 0x4 | full refresh 0x8. For example, setViewModel alone
        // gives 0x4; 0x4 & 0xd = 0x4, so the colours are recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData viewModelTheme = null;
            ThemeColors viewModelThemeValue = null;
            if (viewModel != null) {
                viewModelTheme = viewModel.getTheme();
            }
            // Called even when the view model is null, in which case slot 0 stops observing any
            // earlier theme.
            updateLiveDataRegistration(0, viewModelTheme);

            if (viewModelTheme != null) {
                viewModelThemeValue = (ThemeColors) viewModelTheme.getValue();
            }
            // With no theme value, all three colours stay 0, which is fully transparent.
            if (viewModelThemeValue != null) {
                rootBackgroundColor = viewModelThemeValue.pickColor("#FFF5F6F8", "#FF121212");
                // Both arguments are the same colour, so the theme does not affect this value.
                titleTextColor = viewModelThemeValue.pickColor("#FFFFFFFF", "#FFFFFFFF");
                refreshBackgroundColor = viewModelThemeValue.pickColor("#FFFFFFFF", "#FF18181A");
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes the title colour to the shared applyBackground adapter; every other argument
            // is fixed.
            BindingAdaptersKt.applyBackground(this.titleText, null, titleTextColor, 13.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
            ViewBindingAdapter.setBackground(this.refreshLayout, Converters.convertColorToDrawable(refreshBackgroundColor));
        }
    }

    @Override
    public void setFragment(@Nullable CommonNewsListFragment Fragment) {
        // No dirty bit and no requestRebind, because the fragment feeds no binding expression
        // here.
        this.mFragment = Fragment;
    }

    @Override
    public void setViewModel(@Nullable CommonNewsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks only the view-model bit, which falls inside the 0xd mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
