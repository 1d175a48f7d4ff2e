/*
 * Concrete binding for the fragment-container layout, which declares no binding variables.
 * mDirtyFlags only tracks whether a rebind is pending. invalidateAll sets it and asks for a
 * rebind, hasPendingBindings reads it, and executeBindings resets it while leaving every view
 * untouched.
 */
package weekly.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentBindingImpl extends FragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Begins as all ones. invalidateAll in the constructor turns it into 1, and executeBindings is
     * the only method that sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a one-entry array from the root with no includes and no id table. The next
        // constructor casts entry 0 to the container view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[0]);
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every id and value is accepted without being stored, and the result is always true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}
