/*
 * Binds a framed item layout that has no binding expressions: it maps the root, container and
 * divider views, and the item setter only stores the value. No LiveData is observed, so
 * onFieldChange has nothing to handle and executeBindings only clears the pending flags.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleInfoOptions;
import resources.BR;
import resources.ViewIds;

public class ItemFrameBinding extends FrameBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    // Container and divider are found by id at indexes 1 and 2; index 0 is the root, found by its
    // tag.
    viewIds.put(ViewIds.container, 1);
    viewIds.put(ViewIds.divider, 2);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only bit 0x2, full rebind, is ever set, and it is set by invalidateAll.
   */
  public long dirtyFlags = -1L;

  public ItemFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  public ItemFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: this layout registers no observable slots.
    super(bindingComponent, root, 0
        ,(FrameLayout) bindings[1]
        ,(View) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setViewModel((ArticleInfoOptions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ArticleInfoOptions item) {
    // Stored in mItem without setting a dirty bit, so no rebind follows.
    this.mItem = item;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
          // Clearing the flags is all the binding pass does, after which hasPendingBindings
          // reports false.
          this.dirtyFlags = 0;
    }
  }
}
