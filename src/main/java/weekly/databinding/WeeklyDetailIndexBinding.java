/*
 * Binds the detail index layout to the current theme. A view-model setter or a theme change sets
 * bits in mDirtyFlags (0x1 theme, 0x4 view model, 0x10 full refresh), and executeBindings re-reads
 * the theme and paints the backgrounds of the divider and the content layout. Views and variables
 * are declared in the base class; this class maps the five view slots and keeps the dirty bits.
 * The fragment and info setters only store their values and set no bit.
 */
package weekly.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.weekly.WeeklyDetailViewModel;
import com.zenmenix.android.component_weekly.fragment.WeeklyDetailIndexFragment;
import com.zenmenix.android.component_weekly.info.WeeklyDetailInfo;
import weekly.BR;

public class WeeklyDetailIndexBinding extends WeeklyDetailIndexBindingBase  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views are found by id, at slots 2, 3 and 4. Slots 0 and 1 come from tagged views.
        sViewsWithIds.put(weekly.ResId.indexRecycler, 2);
        sViewsWithIds.put(weekly.ResId.indexLayout, 3);
        sViewsWithIds.put(weekly.ResId.indexText, 4);
    }

    public WeeklyDetailIndexBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WeeklyDetailIndexBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the theme its single observed slot, 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            );
        // Only the two views painted in executeBindings have their tags cleared.
        this.dividerView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Runs after the initializer has set every dirty bit, and replaces them with 0x10 for the
        // first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // The fragment variable id is routed to setIndexFragment. Any id that is not fragment,
        // viewModel or info returns false.
        if (BR.fragment == variableId) {
            setIndexFragment((WeeklyDetailIndexFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((WeeklyDetailViewModel) variable);
        }
        else if (BR.info == variableId) {
            setInfo((WeeklyDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the info without setting a dirty bit or requesting a rebind, and executeBindings does
     * not read it.
     */
    public void setInfo(@Nullable WeeklyDetailInfo Info) {
        this.info = Info;
    }
    /**
     * Like setInfo, this only stores the fragment; nothing in this class reads it back.
     */
    @Override
    public void setIndexFragment(@Nullable WeeklyDetailIndexFragment IndexFragment) {
        this.indexFragment = IndexFragment;
    }
    /**
     * Sets 0x4, which lies in the 0x15 mask. The next pass re-reads the theme from the new model
     * and moves the slot 0 registration to it.
     */
    @Override
    public void setViewModel(@Nullable WeeklyDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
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
                return onChangeObservable((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeObservable(theme.ThemeState Observable, int fieldId) {
        // Only a whole-object change, BR._all, marks the theme bit 0x1; any other field id returns
        // false.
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
        // The bits are copied and cleared under the lock, so a change arriving mid-pass sets a bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        model.BaseViewModel viewModel = this.viewModel;
        int colorAccent = 0;
        theme.ThemeColors value = null;
        int bgColor = 0;
        androidx.lifecycle.LiveData<theme.ThemeColors> viewModelTheme = null;

        // 0x15 covers a full refresh, a new view model and a theme change. With no view model or
        // no theme value, both colours stay 0.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                // read viewModel.theme
                viewModelTheme = viewModel.getTheme();
            }
            updateLiveDataRegistration(0, viewModelTheme);
            if (viewModelTheme != null) {
                // read viewModel.theme.value
                value = viewModelTheme.getValue();
            }
            if (value != null) {
                // read colorAccent
                colorAccent = value.pickColor("#FFF6AC31", "#FFf8ad18");
                // read bgColor
                bgColor = value.pickColor("#FFF8F8F8", "#FF242424");
            }
        }
        // Uses the same mask as the read above, so the colours applied are the ones just computed.
        // A colour of 0 becomes a ColorDrawable of 0 on both views.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(colorAccent));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(bgColor));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
