/*
 * Abstract base for the purchased-items fragment layout. It keeps public final references to its
 * eleven views and to two bindable variables: a purchased view model and the fragment itself. A
 * subclass chooses which binding slot each view comes from, passes the views in, and implements
 * both setters.
 */
package dorbevik.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_dorbevik.dorbevik.DorbevikPurchasedFragment;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import dorbevik.DorbevikPurchasedViewModel;

public abstract class PurchasedFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final ClassicsHeader refreshHeader;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Read by the subclass's executeBindings to reach the LiveData sources shown on screen.
     */
    @Bindable
    public DorbevikPurchasedViewModel viewModel;
    /**
     * In the shown subclass, this is read only when a view is clicked, to forward the click to a
     * fragment method.
     */
    @Bindable
    public DorbevikPurchasedFragment fragment;

    /**
     * Each view arrives already cast from its binding slot, in the order of the parameters below.
     */
    public PurchasedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView avatarView
        , View divider
        , TextView nameView
        , ConstraintLayout headerLayout
        , ImageView closeView
        , ClassicsHeader refreshHeader
        , TextView priceView
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , Toolbar toolbar
        ) {
        // _localFieldCount sizes the table of observed fields; the shown subclass passes five.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.divider = divider;
        this.nameView = nameView;
        this.headerLayout = headerLayout;
        this.closeView = closeView;
        this.refreshHeader = refreshHeader;
        this.priceView = priceView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable DorbevikPurchasedViewModel viewModel);
    public abstract void setFragment(@Nullable DorbevikPurchasedFragment fragment);

}
