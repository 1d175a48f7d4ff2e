/*
 * Binds a list screen's views to a FocusAuthorViewModel. The view model's theme-colors LiveData
 * sets the title view's text color. Its empty-state LiveData supplies a flag, and the opposite
 * flag, to a visibility adapter for the title view and the refresh layout. Setters and LiveData
 * change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and reruns just the blocks whose masks match. Both LiveData objects are
 * watched through local slots 0 and 1 and re-registered each time their block runs, so a new view
 * model replaces the old observations.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_focus.focus.FocusListFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import adapters.BindingAdaptersKt;
import app.BR;
import app.focus.ViewIds;
import focus.FocusAuthorViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class FocusListBindingImpl extends FocusListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views found only by id get fixed slots in the bindings array: the recycler view at 3 and
        // the footer at 4, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 3);
        sViewsWithIds.put(ViewIds.footer, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;

    // 0x1: theme colors, 0x2: empty state, 0x8: view model, 0x10: everything
    public long dirtyFlags = -1L;

    /**
     * mapBindings fills a five-slot array, with slot 0 the root layout, 1 the refresh layout and 2
     * the title view.
     */
    public FocusListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FocusListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, slot 0 for theme colors and slot 1 for the empty state,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (ClassicsFooter) bindings[4], (SmartRefreshLayout) bindings[1], (RecyclerView) bindings[3]);
        // Once mapBindings has filled the array the binding tags are no longer needed, so they are
        // cleared.
        this.refreshLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with the all-bits value 16, so the first executeBindings
        // runs every block.
        invalidateAll();
    }

    /**
     * Any set bit counts as pending, including the -1 held before the constructor resets it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Returning true tells the base class a rebind is needed; unknown slots return false.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((ThemeState) object, fieldId);
            case 1 :
                return onChangeLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewState(ThemeState themeState, int fieldId) {
        // Only BR._all changes mark bits dirty. Returning false for other ids requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks only the empty-state bit, so the next pass recomputes visibility without re-reading
     * theme colors, since 0x2 & 0x19 = 0.
     */
    public final boolean onChangeLiveData(MutableLiveData<Boolean> emptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare, so callers can tell the variable was not
     * accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFocusListFragment((FocusListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setFocusListState((FocusAuthorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the fragment: no dirty bit is set and no rebind is requested, as no binding
     * expression here reads it.
     */
    @Override
    public void setFocusListFragment(@Nullable FocusListFragment fragment) {
        this.mFocusListFragment = fragment;
    }
    /**
     * Bit 0x8 is in both masks 0x19 and 0x1a, so a new view model reruns the theme block and the
     * empty-state block. Both LiveData observations therefore move to the new object.
     */
    @Override
    public void setFocusListState(@Nullable FocusAuthorViewModel viewModel) {
        this.mFocusListState = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copy then zero under the lock so a change arriving mid-pass sets fresh bits for the next
        // pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FocusAuthorViewModel viewModelState = mFocusListState;
        // With no view model or no theme value this stays 0, which Android treats as a fully
        // transparent color.
        int viewModelThemeColorsTitleColor = 0;
        boolean colorValue = false;
        boolean colorValueInverse = false;

        // 0x19 is 0x10 | 0x8 | 0x1: a full refresh, a new view model or a theme change. A lone
        // empty-state change, 0x2, gives 0x2 & 0x19 = 0 and skips this block.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData viewModelStateThemeColors = null;
            if (viewModelState != null) {
                viewModelStateThemeColors = viewModelState.getThemeColors();
            }
            // Registering even a null LiveData clears whatever slot 0 watched before, so an old
            // view model stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelStateThemeColors);

            ThemeColors themeColors = null;
            if (viewModelStateThemeColors != null) {
                themeColors = (ThemeColors) viewModelStateThemeColors.getValue();
            }
            if (themeColors != null) {
                viewModelThemeColorsTitleColor = themeColors.getColor("#FF999999", "#FF747474");
            }
        }
        // 0x1a is 0x10 | 0x8 | 0x2, so a theme-only change (0x1) leaves visibility untouched.
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData viewModelStateEmptyState = null;
            if (viewModelState != null) {
                viewModelStateEmptyState = viewModelState.getEmptyState();
            }
            updateLiveDataRegistration(1, viewModelStateEmptyState);

            Boolean viewModelStateEmptyStateGetValue = null;
            if (viewModelStateEmptyState != null) {
                viewModelStateEmptyStateGetValue = (Boolean) viewModelStateEmptyState.getValue();
            }
            // safeUnbox turns a null Boolean into false, so an empty state that has no value yet
            // gives the refresh layout true and the title view false.
            colorValue = ViewDataBinding.safeUnbox(viewModelStateEmptyStateGetValue);
            colorValueInverse = ViewDataBinding.safeUnbox(Boolean.valueOf(!colorValue));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The two views always receive opposite flags from the same unboxed value.
            BindingAdaptersKt.setVisibleOrGone(this.refreshLayout, colorValueInverse);
            BindingAdaptersKt.setVisibleOrGone(this.titleView, colorValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.titleView.setTextColor(viewModelThemeColorsTitleColor);
        }
    }
}
