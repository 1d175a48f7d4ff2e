/*
 * Declares the abstract data binding for the area-code chooser layout. It keeps final references
 * to the layout's views, among them two lists, a refresh container with its header and footer, an
 * index bar and a search field. A concrete subclass supplies those views once through the
 * constructor, while the fragment and view model arrive later through the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import areacode.AreaCodeChooseViewModel;
import com.zenmenix.android.component_usercenter.areacode.AreaCodeChooseFragment;
import com.zenmenix.android.component_usercenter.widgets.IndexBar;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AreaCodeChooseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final IndexBar indexBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ClassicsFooter footer;
    @NonNull
    public final ClassicsHeader header;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final RecyclerView resultRecyclerView;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final AppBarLayout appBar;
    @Bindable
    public AreaCodeChooseFragment mFragment;
    @Bindable
    public AreaCodeChooseViewModel mViewModel;

    /**
     * Passes the observable-slot count to ViewDataBinding and stores each view as given. The
     * caller supplies every view already cast to its type, and nothing here checks the arguments.
     */
    public AreaCodeChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView backButton
        , IndexBar indexBar
        , RecyclerView recyclerView
        , ClassicsFooter footer
        , ClassicsHeader header
        , SmartRefreshLayout refreshLayout
        , TextView emptyText
        , CoordinatorLayout coordinatorLayout
        , EditText searchEdit
        , ImageView clearButton
        , RecyclerView resultRecyclerView
        , TextView cancelText
        , AppBarLayout appBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backButton = backButton;
        this.indexBar = indexBar;
        this.recyclerView = recyclerView;
        this.footer = footer;
        this.header = header;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.coordinatorLayout = coordinatorLayout;
        this.searchEdit = searchEdit;
        this.clearButton = clearButton;
        this.resultRecyclerView = resultRecyclerView;
        this.cancelText = cancelText;
        this.appBar = appBar;
    }

    public abstract void setFragment(@Nullable AreaCodeChooseFragment Fragment);

    /**
     * Also accepts null; the concrete binding implements how the view model is stored and bound.
     */
    public abstract void setViewModel(@Nullable AreaCodeChooseViewModel ViewModel);

}
