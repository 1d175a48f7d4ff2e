/*
 * Concrete tab-strip binding that finds four views by id and keeps the ConstraintLayout root as an
 * extra field of its own. setTabItem only stores the value, with no dirty bit or rebind, and
 * executeBindings just zeroes the flags, so the tab item is not pushed into any view here. Nothing
 * is observed, so onFieldChange returns false.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import relatedtopic.CompanyPersonBinder;
import resources.BR;
import resources.ViewIds;

public class TabsBindingImpl extends TabsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its slot in the bindings array: ivLogo 1, tvMore 2, scrollTabs 3 and
    // layoutTabs 4, matching the casts in the constructor, with slot 0 left for the root.
    sViewsWithIds.put(ViewIds.ivLogo, 1);
    sViewsWithIds.put(ViewIds.tvMore, 2);
    sViewsWithIds.put(ViewIds.scrollTabs, 3);
    sViewsWithIds.put(ViewIds.layoutTabs, 4);
  }

  @NonNull
  public final ConstraintLayout layoutRoot;

  public long mDirtyFlags = -1L;

  public TabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));

  }

  public TabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, because this binding watches no LiveData.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.HorizontalScrollView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Only the root gets its tag cleared, since the other four views are found by id rather than
    // by tag.
    this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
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
    if (BR.tabItem == variableId) {
      setTabItem((CompanyPersonBinder) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTabItem(@Nullable CompanyPersonBinder TabItem) {
    this.mTabItem = TabItem;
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
