/*
 * Abstract base for the recommended-news list binding: it holds the list, empty-text and
 * refresh-layout views, plus the bindable fragment and list state, and declares the setters that a
 * subclass must provide.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_news.list.recommend.RecommendNewsListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import news.recommend.RecommendNewsListViewModel;

public abstract class RecommendNewsListBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  public RecommendNewsListFragment fragment;

  /**
   * This field is filled by setListState; the names differ, and the subclass accepts it under
   * BR.viewModel.
   */
  @Bindable
  public RecommendNewsListViewModel viewState;

  public RecommendNewsListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, TextView emptyText, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.emptyText = emptyText;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setFragment(@Nullable RecommendNewsListFragment fragment);

  /**
   * Implementations take the list state whose LiveData supplies the theme colors.
   */
  public abstract void setListState(@Nullable RecommendNewsListViewModel viewState);
}
