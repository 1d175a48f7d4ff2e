/*
 * Declares the bound views and variables of the topic list binding. The footer, refresh layout and
 * recycler view are handed in by the implementation's constructor. The bindable fragment and view
 * model fields are written by subclasses through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_focus.focus.FocusTopicFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import focus.FocusTopicViewModel;

public abstract class FocusTopicBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public FocusTopicFragment fragment;

  @Bindable
  public FocusTopicViewModel viewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the three views arrive
   * already cast from the mapped bindings array.
   */
  public FocusTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsFooter footer, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setFragment(@Nullable FocusTopicFragment fragment);

  public abstract void setViewModel(@Nullable FocusTopicViewModel viewModel);
}
