/*
 * Declares the views of the column play list layout that code uses (app bar, title, refresh
 * layout, recycler view and container) and two bindable variables, a fragment and a view model.
 * inflate builds the binding for LayoutIds.columnPlayList, and subclasses implement the two
 * setters.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.generated2.FmViewModel;
import app.generated2.LayoutIds;
import com.zenmenix.android.component_fm.playlist.pager.ColumnPlayListFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ColumnPlayListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  @Bindable
  public ColumnPlayListFragment mFragment;

  @Bindable
  public FmViewModel mViewModel;

  /**
   * Subclasses must pass appBar, title, refreshLayout, recyclerView and container in exactly this
   * sequence. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ColumnPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView title, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.title = title;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  public abstract void setFragment(@Nullable ColumnPlayListFragment fragment);

  public abstract void setViewModel(@Nullable FmViewModel viewModel);

  @NonNull
  public static ColumnPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColumnPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is added to root only when attachToRoot is true, and root may be null.
    return ViewDataBinding.<ColumnPlayListBinding>inflateInternal(inflater, LayoutIds.columnPlayList, root, attachToRoot, component);
  }
}
