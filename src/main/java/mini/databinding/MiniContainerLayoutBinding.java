/*
 * Binding with no variables and no bound views. Construction maps the layout, clears the root's
 * tag, attaches the binding to the root and marks a full rebind, and executeBindings only clears
 * the dirty flags.
 */
package mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of component_minil_container_layout, the mini-program activity's frame; it binds no
 * variables.
 */
public class MiniContainerLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, so hasPendingBindings is true until invalidateAll sets 0x1 and the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public MiniContainerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The mapped array is not kept, since with one slot and no view ids there is no child view
        // to hold.
        mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so setting a variable on this binding never takes effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
