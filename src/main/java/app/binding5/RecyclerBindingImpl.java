/*
 * Concrete binding that only wires up its two views: the RecyclerView is located by id through
 * sViewsWithIds and the ConstraintLayout root sits at slot 0. Its setters store the view model and
 * header without marking anything dirty or requesting a rebind, and executeBindings only zeroes
 * the flags, so neither variable changes any view here. With no observed fields, onFieldChange
 * returns false for every call.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleInfoOptions;
import app.article.EntranceAdapter;
import resources.BR;
import resources.ViewIds;

public class RecyclerBindingImpl extends RecyclerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // ViewIds.recyclerView maps to slot 1 of the bindings array, which the constructor casts to
    // RecyclerView.
    sViewsWithIds.put(ViewIds.recyclerView, 1);
  }

  public long mDirtyFlags = -1L;

  public RecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));

  }

  public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, so no LiveData can trigger a rebind of this binding.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x4 is the invalidate bit; it keeps hasPendingBindings true until the next
            // executeBindings zeroes it.
            mDirtyFlags = 0x4L;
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
    if (BR.article == variableId) {
      setViewModel((ArticleInfoOptions) variable);
    } else if (BR.header == variableId) {
      setHeader((EntranceAdapter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ArticleInfoOptions ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setHeader(@Nullable EntranceAdapter Header) {
    this.mHeader = Header;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
