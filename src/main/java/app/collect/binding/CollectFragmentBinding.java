/*
 * Declares the binding for the collect fragment layout. It holds final references to five views of
 * that layout: a refresh footer, a refresh layout, a recycler view, an empty-state layout and a
 * container. It also holds two bindable variables, the view model and the fragment, whose setters
 * a subclass supplies.
 */
package app.collect.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_collect.collect.CollectFragment;
import com.zenmenix.android.lib_core.recyclerview.RecyclerViewExtend;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import collect.CollectFragmentViewModel;

public abstract class CollectFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ClassicsFooter footer;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerViewExtend recyclerView;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final FrameLayout container;

    /**
     * This class itself never assigns viewModel or fragment, so both start null.
     */
    @Bindable
    public CollectFragmentViewModel viewModel;

    @Bindable
    public CollectFragment fragment;

    /**
     * The view arguments are stored exactly as given, so callers must pass the views already
     * located in the inflated layout.
     */
    public CollectFragmentBinding(Object mComponent, View mRoot, int mRebindCallbackId, @NonNull ClassicsFooter footer, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerViewExtend recyclerView, @NonNull RelativeLayout emptyLayout, @NonNull FrameLayout container) {
        super(mComponent, mRoot, mRebindCallbackId);
        this.footer = footer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable CollectFragmentViewModel vm);

    public abstract void setFragment(@Nullable CollectFragment fragment);
}
