/*
 * Binds the floating item layout without any variables or observed fields. A static table gives
 * each view id a slot in the bindings array, and the constructor casts those slots into the
 * base-class fields. pendingFlags only records whether a rebind is due; executeBindings clears it
 * and updates no view.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import floatwindow.ViewIds;

public class FloatItemBindingImpl extends FloatItemBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long pendingFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Gives ids slots 1 to 10. Slot 0 is left for the root view, which is why mapBindings is asked
    // for 11 slots.
    sViewsWithIds.put(ViewIds.closeImage, 1);
    sViewsWithIds.put(ViewIds.container, 2);
    sViewsWithIds.put(ViewIds.iconImage, 3);
    sViewsWithIds.put(ViewIds.loadingProgress, 4);
    sViewsWithIds.put(ViewIds.coverImage, 5);
    sViewsWithIds.put(ViewIds.smallProgress, 6);
    sViewsWithIds.put(ViewIds.playImage, 7);
    sViewsWithIds.put(ViewIds.subtitleText, 8);
    sViewsWithIds.put(ViewIds.titleText, 9);
    sViewsWithIds.put(ViewIds.shareImage, 10);
  }

  public FloatItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public FloatItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast by position to match the table above. For example, slot 3, registered for
    // ViewIds.iconImage, becomes iconImage, and slot 0, the root, becomes rootLayout.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8], (com.zenmenix.android.component_float.view.CircleProgressBar) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[10], (android.widget.FrameLayout) bindings[2], (android.widget.ProgressBar) bindings[6], (android.widget.ImageView) bindings[5]);
    this.rootLayout.setTag(null);
    // setRootTag attaches this binding to the root view.
    setRootTag(root);
    // invalidateAll raises the pending flag and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit used. hasPendingBindings treats any nonzero value as pending,
        // including the initial -1.
        pendingFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as set without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change notification never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      pendingFlags = 0;
    }
  }
}
