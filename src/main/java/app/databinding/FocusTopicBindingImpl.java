/*
 * Keeps a topic list screen in step with a FocusTopicViewModel. Theme colors set the count view's
 * text color. The empty-state flag, and its inverse, go to a visibility adapter for the count view
 * and the refresh layout. Setters and change callbacks mark bits in dirtyFlags and request a
 * rebind; executeBindings consumes the bits and reruns only the blocks whose masks they hit. Local
 * slot 0 watches the theme-colors LiveData and slot 1 the empty-state LiveData, both re-registered
 * whenever their block runs.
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

import com.zenmenix.android.component_focus.focus.FocusTopicFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import adapters.BindingAdaptersKt;
import app.BR;
import app.focus.ViewIds;
import focus.FocusTopicViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class FocusTopicBindingImpl extends FocusTopicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the recycler view and footer are located by id, into slots 3 and 4; the root,
        // refresh layout and count view take slots 0, 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 3);
        sViewsWithIds.put(ViewIds.footer, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView countView;

    // 0x1: theme colors, 0x2: empty state, 0x8: view model, 0x10: everything
    public long dirtyFlags = -1L;

    /**
     * The array size 5 must cover the highest slot used, 4 for the footer.
     */
    public FocusTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FocusTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives onFieldChange its cases 0 and 1.
        super(bindingComponent, root, 2, (ClassicsFooter) bindings[4], (SmartRefreshLayout) bindings[1], (RecyclerView) bindings[3]);
        this.refreshLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countView = (TextView) bindings[2];
        this.countView.setTag(null);
        setRootTag(root);
        // Resets the -1 start value to the all-bits 16 and schedules the first full pass.
        invalidateAll();
    }

    /**
     * True while any bit remains, which holds from construction until the first executeBindings.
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
     * Slot 0 carries theme-colors changes and slot 1 empty-state changes; any other slot is
     * ignored and returns false.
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
    /**
     * Sets 0x1 so the next pass refreshes the count view's color and skips visibility, since 0x1 &
     * 0x1a = 0.
     */
    public final boolean onChangeViewState(ThemeState themeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveData(MutableLiveData<Boolean> emptyState, int fieldId) {
        // Only BR._all marks 0x2. Returning false for other ids requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The fragment and view model are the only variables accepted; any other id returns false
     * without touching state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((FocusTopicFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FocusTopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment only; nothing in executeBindings reads it, so no bit or rebind is
     * needed.
     */
    @Override
    public void setFragment(@Nullable FocusTopicFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Marking 0x8 matches both 0x19 and 0x1a, so the next pass re-reads both LiveData objects from
     * the new view model and re-registers them.
     */
    @Override
    public void setViewModel(@Nullable FocusTopicViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the bits under the same lock the setters use means each bit is
        // handled by exactly one pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FocusTopicViewModel viewModelState = this.viewModel;
        int viewModelThemeColorsTitleColor = 0;
        boolean colorValue = false;
        boolean colorValueInverse = false;

        // Example: after setViewModel the bits are 0x8, and 0x8 & 0x19 = 0x8, so this runs; after
        // only an empty-state change, 0x2 & 0x19 = 0 and it is skipped.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData viewModelStateThemeColors = null;
            if (viewModelState != null) {
                viewModelStateThemeColors = viewModelState.getThemeColors();
            }
            updateLiveDataRegistration(0, viewModelStateThemeColors);

            ThemeColors themeColors = null;
            if (viewModelStateThemeColors != null) {
                themeColors = (ThemeColors) viewModelStateThemeColors.getValue();
            }
            // A missing theme value leaves the color at 0, a transparent color int.
            if (themeColors != null) {
                viewModelThemeColorsTitleColor = themeColors.getColor("#FF999999", "#FF747474");
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData viewModelStateEmptyState = null;
            if (viewModelState != null) {
                viewModelStateEmptyState = viewModelState.getEmptyState();
            }
            // Passing null when there is no view model drops the slot 1 observation left from an
            // earlier one.
            updateLiveDataRegistration(1, viewModelStateEmptyState);

            Boolean viewModelStateEmptyStateGetValue = null;
            if (viewModelStateEmptyState != null) {
                viewModelStateEmptyStateGetValue = (Boolean) viewModelStateEmptyState.getValue();
            }
            // A null Boolean unboxes to false, making colorValue false and colorValueInverse true.
            colorValue = ViewDataBinding.safeUnbox(viewModelStateEmptyStateGetValue);
            colorValueInverse = ViewDataBinding.safeUnbox(Boolean.valueOf(!colorValue));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.refreshLayout, colorValueInverse);
            BindingAdaptersKt.setVisibleOrGone(this.countView, colorValue);
        }
        // Kept apart from the visibility block so a theme-only pass, bits 0x1, never touches
        // visibility.
        if ((dirtyFlags & 0x19L) != 0) {
            this.countView.setTextColor(viewModelThemeColorsTitleColor);
        }
    }
}
