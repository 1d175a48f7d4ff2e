/*
 * Holds the web page layout's views: header and toolbar, refresh layout and header, progress bar,
 * loading, web and video containers, and a VideoEnabledWebView. It also keeps three bindable
 * variables: a PageStateViewModel, a privacy fragment and NavInfo. inflate turns LayoutIds.webPage
 * into this binding. The view model and fragment setters are abstract, so the concrete binding
 * decides what each change rebinds, while the getters return the stored fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_content.outline.info.NavInfo;
import com.zenmenix.android.component_content.privacy.PrivacyWebViewFragment;
import com.zenmenix.android.component_content.view.xgvideo.VideoEnabledWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources2.LayoutIds;
import state.PageStateViewModel;

public abstract class WebPageBinding extends ViewDataBinding {

    /**
     * Typed as PageStateViewModel, not ContentViewModel as in the image bindings. The concrete
     * binding reads its LiveData getters and top padding.
     */
    @Bindable
    public PageStateViewModel mViewModel;
    @Bindable
    public PrivacyWebViewFragment mPrivacyFragment;
    /**
     * Assigned only by the subclass's setNavInfo, which setVariable calls for BR.navInfo.
     */
    @Bindable
    public NavInfo mNavInfo;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ClassicsHeader refreshHeader;
    @NonNull
    public final FrameLayout webContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final VideoEnabledWebView webView;

    /**
     * Each view parameter comes from a fixed slot of the bindings array filled during inflation.
     * _localFieldCount sizes the table of observed LiveData fields.
     */
    public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, RelativeLayout headerLayout, ClassicsHeader refreshHeader, FrameLayout webContainer, ProgressBar progressBar, SmartRefreshLayout refreshLayout, RelativeLayout toolbarLayout, FrameLayout loadingContainer, TextView titleText, AppBarLayout appBar, FrameLayout videoContainer, VideoEnabledWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.refreshHeader = refreshHeader;
        this.webContainer = webContainer;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.toolbarLayout = toolbarLayout;
        this.loadingContainer = loadingContainer;
        this.titleText = titleText;
        this.appBar = appBar;
        this.videoContainer = videoContainer;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable PageStateViewModel viewModel);

    @Nullable
    public PageStateViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract so the subclass can store the fragment and request a rebind. getPrivacyFragment
     * returns the stored value or null.
     */
    public abstract void setPrivacyFragment(@Nullable PrivacyWebViewFragment fragment);

    @Nullable
    public PrivacyWebViewFragment getPrivacyFragment() {
        return mPrivacyFragment;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the inflated binding; LayoutIds.webPage must map to this type or a
        // ClassCastException follows.
        return (WebPageBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.webPage, root, attachToRoot, component);
    }
}
