/*
 * Binds a list layout made of a ConstraintLayout root and a RecyclerView, and accepts a
 * ContentViewModel without pushing any value to the views. The RecyclerView is found through
 * sViewsWithIds and passed to RecyclerListBinding, while rootLayout is kept here. executeBindings
 * only clears the dirty flags.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ui.ContentViewModel;
import app.resources2.BR;
import app.resources2.ViewIds;

public class OutlineListBinding extends RecyclerListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // The recyclerView id maps to slot 1. The root sits at slot 0.
        sViewsWithIds.put(ViewIds.recyclerView, 1);
    }

    public OutlineListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the mapped array: the root and the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    public OutlineListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        rootLayout = ((ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setItem((ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ContentViewModel Item) {
        // Stores the model without marking a bit or requesting a rebind. executeBindings never
        // reads it.
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on a variable, so a pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks bit 0x2 and schedules a pass, which then just clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
