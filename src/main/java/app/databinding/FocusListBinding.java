/*
 * Declares the data binding contract for a refreshable list: a SmartRefreshLayout with a
 * ClassicsFooter around a RecyclerView. It also declares bindable slots for the owning
 * FocusListFragment and a FocusAuthorViewModel state. Concrete subclasses implement the abstract
 * setters, and the constructor only stores the views handed in after layout mapping.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_focus.focus.FocusListFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import focus.FocusAuthorViewModel;

public abstract class FocusListBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public FocusListFragment mFocusListFragment;

  @Bindable
  public FocusAuthorViewModel mFocusListState;

  public FocusListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsFooter footer, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setFocusListFragment(@Nullable FocusListFragment focusListFragment);

  public abstract void setFocusListState(@Nullable FocusAuthorViewModel focusListState);
}
