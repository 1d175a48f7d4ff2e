/*
 * Binds the subject list screen's background colours to the theme colours of a
 * SubjectListViewModel. setState stores the view model and requests a rebind. executeBindings then
 * fetches its theme LiveData, registers it as local field 0 so later values arrive through
 * onFieldChange, and paints the refresh layout and the root. The fragment is only stored, and no
 * binding reads it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import model.BaseViewModel;
import app.presenter.SubjectListViewModel;

public class SubjectListBinding2 extends SubjectListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // RecyclerView and footer are placed by id into slots 2 and 3. Slot 0 is the root and slot
        // 1 the refresh layout.
        sViewsWithIds.put(ViewIds.subjectRecyclerView, 2);
        sViewsWithIds.put(ViewIds.footer, 3);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public SubjectListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SubjectListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the theme LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.refreshLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, and 0x8 & 0xd is non-zero, so the first pass runs the theme
                // block before any view model is set. It paints both backgrounds with colour 0.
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
            setFragment((com.zenmenix.android.component_fm.home.subjects.pager.SubjectListFragment) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            // The viewModel id is routed to setState, and unknown ids return false.
            setState((SubjectListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_fm.home.subjects.pager.SubjectListFragment Fragment) {
        // Sets no dirty bit and requests no rebind, since executeBindings never reads the
        // fragment.
        this.fragment = Fragment;
    }
    @Override
    public void setState(@Nullable SubjectListViewModel State) {
        this.state = State;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so the next pass fetches the new view model's LiveData and
            // moves the field 0 registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeState(theme.ThemeState State, int fieldId) {
        // A new value of the theme LiveData (field id _all) marks the colours dirty.
        if (fieldId == BindingVariables._all) {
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
            // Snapshot and clear under the lock, so a bit set during the pass is kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateThemeGetColorColorFFF5f6f8ColorFF121212 = 0;
        BaseViewModel state = this.state;
        int stateThemeGetColorColorFFFFFFFFColorFF18181a = 0;
        androidx.lifecycle.LiveData<theme.ThemeColors> stateGetThemeColors = null;
        theme.ThemeColors stateGetThemeColorsGetValue = null;

        // Mask 0xd covers the theme, view model and initial bits. A null view model registers
        // null, dropping any earlier observation, and a null LiveData or value leaves both colours
        // at 0.
        if ((dirtyFlags & 0xdL) != 0) {

                if (state != null) {
                    // read state.getThemeColors()
                    stateGetThemeColors = state.getThemeColors();
                }
                updateLiveDataRegistration(0, stateGetThemeColors);

                if (stateGetThemeColors != null) {
                    // read state.getThemeColors().getValue()
                    stateGetThemeColorsGetValue = stateGetThemeColors.getValue();
                }

                if (stateGetThemeColorsGetValue != null) {
                    // read state.theme.getColor(#FFF5F6F8, #FF121212)
                    stateThemeGetColorColorFFF5f6f8ColorFF121212 = stateGetThemeColorsGetValue.getColor("#FFF5F6F8", "#FF121212");
                    // read state.theme.getColor(#FFFFFFFF, #FF18181A)
                    stateThemeGetColorColorFFFFFFFFColorFF18181a = stateGetThemeColorsGetValue.getColor("#FFFFFFFF", "#FF18181A");
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Each colour becomes a drawable through convertColorToDrawable. One goes to the
            // refresh layout and the other to the coordinator root.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.refreshLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(stateThemeGetColorColorFFFFFFFFColorFF18181a));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.coordinatorLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(stateThemeGetColorColorFFF5f6f8ColorFF121212));
        }
    }
    // dirty flag
    // bits: 0x1 theme, 0x4 view model, 0x8 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
