/*
 * Abstract binding for the recently-played screen. It holds a title, a refresh layout with a
 * ClassicsFooter, a RecyclerView inside a container and an emptyView text, plus an FmViewModel and
 * the fragment as bindable variables. The static inflate methods create the concrete binding for
 * the recentlyPlayed layout, and subclasses implement the two setters.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated2.FmViewModel;
import app.generated2.LayoutIds;

public abstract class RecentlyPlayedBinding extends ViewDataBinding {

    @Bindable
    public FmViewModel viewModel;
    @Bindable
    public com.zenmenix.android.component_fm.playlist.pager.RecentlyPlayedFragment fragment;
    @NonNull
    public final com.scwang.smart.refresh.footer.ClassicsFooter footer;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Argument order differs from field order. titleView and emptyView are both TextView, so
     * swapping them would still compile and bind each field to the wrong view.
     */
    public RecentlyPlayedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , com.scwang.smart.refresh.footer.ClassicsFooter footer
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.FrameLayout container
        , android.widget.TextView emptyView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.container = container;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @NonNull
    public static RecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent from DataBindingUtil, which is null unless one
        // has been set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecentlyPlayedBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates LayoutIds.recentlyPlayed and returns its binding. The cast
        // throws ClassCastException if that layout's binding is not a RecentlyPlayedBinding.
        return (RecentlyPlayedBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.recentlyPlayed, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable FmViewModel viewModel);
    public abstract void setFragment(@Nullable com.zenmenix.android.component_fm.playlist.pager.RecentlyPlayedFragment fragment);
}
