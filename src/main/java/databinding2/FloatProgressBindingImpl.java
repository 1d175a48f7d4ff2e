/*
 * Binds the floating progress layout without variables, using the same slot-table pattern as
 * FloatItemBindingImpl. The difference is that the root ConstraintLayout is kept in this class's
 * own rootLayout field rather than in the base class. executeBindings only clears pendingFlags.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import floatwindow.ViewIds;

public class FloatProgressBindingImpl extends FloatProgressBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  public long pendingFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 5, with slot 0 left for the root, so mapBindings is asked for 6 slots.
    sViewsWithIds.put(ViewIds.container, 1);
    sViewsWithIds.put(ViewIds.iconImage, 2);
    sViewsWithIds.put(ViewIds.loadingProgress, 3);
    sViewsWithIds.put(ViewIds.coverImage, 4);
    sViewsWithIds.put(ViewIds.topImage, 5);
  }

  public FloatProgressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FloatProgressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots map by position. Slot 2 (ViewIds.iconImage) becomes leftImage, slot 3 becomes
    // progressBar, slot 1 (ViewIds.container) becomes rootFrame, slot 4 (ViewIds.coverImage)
    // becomes rightImage, and slot 5 becomes topImage.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (com.zenmenix.android.component_float.view.CircleProgressBar) bindings[3], (android.widget.FrameLayout) bindings[1], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5]);
    // Slot 0, the root, is stored here because the base class has no ConstraintLayout field.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero flag makes hasPendingBindings return true, until executeBindings resets it to
        // 0.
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
      pendingFlags = 0;
    }
  }
}
