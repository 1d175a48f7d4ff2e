/*
 * Declares the abstract binding for a layout holding a recycler view, an empty-state image, a
 * constraint-layout root and a title, plus two bindable variables: an ArticleInfoOptions view
 * model and a FocusAdapter. A concrete subclass supplies the two setters and the rebind logic,
 * while this class stores the view references handed to its constructor.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleInfoOptions;
import app.article.FocusAdapter;

public abstract class ExtendRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final com.zenmenix.android.lib_core.widgets.RecyclerViewExtendIntercept recyclerView;
    @NonNull
    public final android.widget.ImageView emptyView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @Bindable
    public ArticleInfoOptions mViewModel;
    @Bindable
    public FocusAdapter mDetailInfo;

    public ExtendRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenmenix.android.lib_core.widgets.RecyclerViewExtendIntercept recyclerView
        , android.widget.ImageView emptyView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView titleView
    ) {
        // The view arguments are resolved by the subclass from the inflated layout before this
        // call, and the final fields keep them for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
    public abstract void setViewModel(@Nullable ArticleInfoOptions ViewModel);
    public abstract void setDetailInfo(@Nullable FocusAdapter detailInfo);
    @Nullable
    public FocusAdapter getDetailInfo() {
        return mDetailInfo;
    }
}
