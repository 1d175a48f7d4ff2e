/*
 * Binds a host layout that has one fragment container and no variables or observed data. The
 * constructor locates the container, clears its tag and requests a rebind. executeBindings only
 * clears the dirty mask, so a pass does nothing more than mark the bindings as current.
 */
package app.binding.history;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class HostFragmentBinding extends HostFragmentBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // long in bits indicating which field is dirty so we only update the new value instead of whole value
    public long dirtyFlags = -1L;

    public HostFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks for 1 view, and valueMap[0] is the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public HostFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] valueMap) {
        // A local field count of 0 means nothing is observed, which is consistent with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (FragmentContainerView) valueMap[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit, so hasPendingBindings reports true until the next
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, although the value is not stored anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
