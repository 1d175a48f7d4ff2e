/*
 * Holds the views of a layout built around a SmartRefreshLayout: a ClassicsFooter, the
 * SmartRefreshLayout itself, a RecyclerView and a RelativeLayout container, all as final fields
 * filled once through the constructor. Two bindable fields carry a BoughtNextFragmentViewModel and
 * a BoughtNextFragment. An implementing class supplies the setters so each assignment can flag its
 * part of the layout and schedule a rebind; the getters only read the fields and give null until
 * set.
 */
package app.bought.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bought.list.BoughtNextFragmentViewModel;

import com.zenmenix.android.component_bought.bought.BoughtNextFragment;

public abstract class AbstractBoughtNextBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.footer.ClassicsFooter footer;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    public BoughtNextFragmentViewModel mViewModel;
    @Bindable
    public BoughtNextFragment mBoughtNextFragment;
    @NonNull
    public final android.widget.RelativeLayout container;

/**
 * The views arrive already cast from the bindings array that the implementing class builds.
 */
public AbstractBoughtNextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.footer.ClassicsFooter footer, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.footer = footer;
            this.refreshLayout = refreshLayout;
            this.recyclerView = recyclerView;
            this.container = container;
        }

    public abstract void setViewModel(@Nullable BoughtNextFragmentViewModel viewModel);

    public abstract void setBoughtNextFragment(@Nullable BoughtNextFragment boughtNextFragment);

    @Nullable
    public BoughtNextFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public BoughtNextFragment getBoughtNextFragment() {
        return mBoughtNextFragment;
    }
}
