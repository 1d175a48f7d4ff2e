/*
 * Holds the common news list views: title, subtitle and footer texts, the RecyclerView, a
 * LinearLayout container and the SmartRefreshLayout. It also holds the hosting fragment and view
 * model. NewsListBindingImpl fills these fields from the inflated layout and implements both
 * setters.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_news.list.common.CommonNewsListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import news.CommonNewsListViewModel;

public abstract class NewsListBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView footerText;
    /**
     * Stored by setFragment; no binding expression in NewsListBindingImpl reads it.
     */
    @Bindable
    public CommonNewsListFragment mFragment;
    /**
     * Source of the theme LiveData that NewsListBindingImpl observes to colour the screen.
     */
    @Bindable
    public CommonNewsListViewModel mViewModel;

    public NewsListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RecyclerView recyclerView, LinearLayout container, TextView subtitleText, SmartRefreshLayout refreshLayout, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.container = container;
        this.subtitleText = subtitleText;
        this.refreshLayout = refreshLayout;
        this.footerText = footerText;
    }

    /**
     * In NewsListBindingImpl this only stores the fragment and does not trigger a rebind.
     */
    public abstract void setFragment(@Nullable CommonNewsListFragment fragment);

    /**
     * Setting it marks a dirty bit and schedules a rebind of the theme colours.
     */
    public abstract void setViewModel(@Nullable CommonNewsListViewModel viewModel);
}
