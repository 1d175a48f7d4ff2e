/*
 * Base binding for a web-view page layout: it exposes the refresh header, refresh layout,
 * container and NestedScrollWebView, and holds a bindable fragment and view model. The view
 * references are fixed at construction. The abstract setters let the implementation decide whether
 * setting a variable marks anything for rebinding.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_content.mini.MiniWebViewFragment;
import com.zenmenix.android.component_content.view.NestedScrollWebView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import mini.webview.MiniWebViewModel;

public abstract class MiniWebViewBinding extends ViewDataBinding {
    @NonNull
    public final ClassicsHeader header;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final NestedScrollWebView webView;
    /**
     * Plain holders returned by the getters; they stay null until set.
     */
    @Bindable
    public MiniWebViewFragment mFragment;
    @Bindable
    public MiniWebViewModel mViewModel;

    public MiniWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ClassicsHeader header
            , SmartRefreshLayout refreshLayout
            , FrameLayout container
            , NestedScrollWebView webView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.refreshLayout = refreshLayout;
        this.container = container;
        this.webView = webView;
    }
    public abstract void setFragment(@Nullable MiniWebViewFragment fragment);

    @Nullable
    public MiniWebViewFragment getFragment() {
        return mFragment;
    }
    public abstract void setViewModel(@Nullable MiniWebViewModel viewModel);

    @Nullable
    public MiniWebViewModel getViewModel() {
        return mViewModel;
    }
}
