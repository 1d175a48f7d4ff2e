/*
 * Base binding for a layout with a SmartRefreshLayout, a root ConstraintLayout and an
 * ExtendedWebView, plus a bindable view model and fragment. The views are set once in the
 * constructor. The abstract setters leave dirty tracking to a subclass, and the getters return
 * whatever was last stored, possibly null.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import rennelix.RenneLixViewModel;
import com.zenmenix.android.component_content.rennelix.RenneLixWebViewFragment;
import com.zenmenix.android.component_content.view.ExtendedWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RenneLixWebViewBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ExtendedWebView webView;
    /**
     * Held for a subclass to set through the abstract setters; null until then.
     */
    @Bindable
    public RenneLixViewModel mViewModel;
    @Bindable
    public RenneLixWebViewFragment mFragment;

    public RenneLixWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SmartRefreshLayout refreshLayout
            , ConstraintLayout rootLayout
            , ExtendedWebView webView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.webView = webView;
    }
    public abstract void setViewModel(@Nullable RenneLixViewModel viewModel);

    @Nullable
    public RenneLixViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setFragment(@Nullable RenneLixWebViewFragment fragment);

    @Nullable
    public RenneLixWebViewFragment getFragment() {
        return mFragment;
    }
}
