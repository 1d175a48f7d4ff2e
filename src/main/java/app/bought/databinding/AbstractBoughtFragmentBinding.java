/*
 * Holds four views that the subclass passes in once through the constructor: divider,
 * recyclerView, header and container. It also holds two bindable fields: the
 * BoughtFragmentViewModel that supplies state and the BoughtFragment that receives clicks.
 * BoughtFragmentBinding implements the setters to flag and schedule rebinding, while the getters
 * only return the fields, which are null until set.
 */
package app.bought.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bought.list.BoughtFragmentViewModel;

import com.zenmenix.android.component_bought.bought.BoughtFragment;

public abstract class AbstractBoughtFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    public BoughtFragmentViewModel mViewModel;
    @Bindable
    public BoughtFragment mBoughtFragment;
    @NonNull
    public final android.widget.RelativeLayout header;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

/**
 * The subclass takes these views from its mapped bindings array and passes them here, so the final
 * fields are set before any binding pass runs.
 */
public AbstractBoughtFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider, androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout header
        , androidx.constraintlayout.widget.ConstraintLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.divider = divider;
            this.recyclerView = recyclerView;
            this.header = header;
            this.container = container;
        }

    public abstract void setViewModel(@Nullable BoughtFragmentViewModel viewModel);

    public abstract void setBoughtFragment(@Nullable BoughtFragment boughtFragment);

    @Nullable
    public BoughtFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public BoughtFragment getBoughtFragment() {
        return mBoughtFragment;
    }
}
