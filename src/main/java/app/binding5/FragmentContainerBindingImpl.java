/*
 * Binds a layout whose only captured view is a FragmentContainerView at the root. There are no
 * variables and no observed fields, so a rebind has nothing to update.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentContainerBindingImpl extends FragmentContainerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray VIEW_ID_MAP = null;

  public long mDirtyFlags = -1;

  public FragmentContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A single slot, index 0, with no id map, because the one view is found by tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, VIEW_ID_MAP));
  }

  public FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observer slots are needed, since nothing is observed.
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[0]
        );
    this.fragmentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Returns true for any id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the pending flag set by invalidateAll, so hasPendingBindings turns false after a
    // pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
