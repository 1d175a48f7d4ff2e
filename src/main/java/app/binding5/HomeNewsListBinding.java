/*
 * Holds the home news list views (a RecyclerView, an empty-state text and a SmartRefreshLayout)
 * plus two bindable variables: the hosting fragment and a view model. A subclass implements the
 * setters for both.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_news.list.home.HomeNewsListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import home.HomeNewsListViewModel;

public abstract class HomeNewsListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Fragment bound to the layout; null until setFragment stores one.
     */
    @Bindable
    public HomeNewsListFragment mFragment;
    /**
     * View model bound to the layout; null until setViewModel stores one.
     */
    @Bindable
    public HomeNewsListViewModel mViewModel;

    public HomeNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView emptyText, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The subclass decides whether storing the fragment also schedules a rebind.
     */
    public abstract void setFragment(@Nullable HomeNewsListFragment fragment);

    public abstract void setViewModel(@Nullable HomeNewsListViewModel viewModel);
}
