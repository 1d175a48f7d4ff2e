/*
 * Holds typed references to the views of the history screen layout, along with its two bindable
 * variables, a HistoryFragment and a HistoryViewModel, for a concrete subclass to bind. The
 * constructor hands the binding bookkeeping to ViewDataBinding and stores each view once, so the
 * view fields never change after construction. The variables change only through the abstract
 * setters that a subclass supplies.
 */
package app.binding.history;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_history.history.HistoryFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import history.ui.HistoryViewModel;

public abstract class HistoryFragmentBaseBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView counterText;

  @Bindable
  public HistoryFragment mFragment;

  @Bindable
  public HistoryViewModel mViewModel;

  /**
   * The subclass passes in views it has already resolved, and their order must match these
   * parameters. Two of them are TextViews next to each other, so swapping emptyText and
   * counterText would still compile.
   */
  public HistoryFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsFooter footer, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
      RelativeLayout headerLayout, FrameLayout contentLayout, TextView emptyText,
      TextView counterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.counterText = counterText;
  }

  public abstract void setFragment(@Nullable HistoryFragment fragment);

  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);
}
