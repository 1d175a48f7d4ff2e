/*
 * Abstract binding for the my-play-list fragment layout, with static factories that inflate that
 * layout through the data binding library. Callers use inflate to get the concrete subclass for
 * the layout, then set the handler view model and the fragment through the abstract setters. The
 * view fields are fixed at construction.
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
import app.generated2.R;
import com.zenmenix.android.component_fm.playlist.pager.MyPlayListFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for R.layout.component_fm_fragment_my_playlist: app bar, title, refresh layout, list and container
 * views, plus the bindable handler and fragment. Subclasses implement the setters.
 */
public abstract class MyPlayListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout container;

    @Bindable
    public FmViewModel handler;

    @Bindable
    public MyPlayListFragment playListFragment;

    public MyPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , TextView titleView
        , SmartRefreshLayout refreshLayout
        , RecyclerView recyclerView
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.titleView = titleView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public abstract void setFragment(@Nullable MyPlayListFragment fragment);

    public abstract void setHandler(@Nullable FmViewModel fmViewModel);

    @NonNull
    public static MyPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application's default DataBindingComponent, which is null unless one has been
        // set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its generated binding; the cast requires
        // that binding to extend MyPlayListBinding. attachToRoot decides whether the new view is
        // added to root.
        return (MyPlayListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.component_fm_fragment_my_playlist, root, attachToRoot, component);
    }
}
