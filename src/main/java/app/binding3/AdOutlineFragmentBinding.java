/*
 * Declares the binding for the ad outline fragment layout. It holds a final reference to each view
 * of that layout and three bindable variables: the navigation info, the fragment and the outline
 * view model. A concrete subclass supplies the views through the constructor and implements the
 * three setters, which is where a change would reach the views. The getters only return the last
 * stored field. The static inflate methods inflate the layout by its id and return the binding
 * typed as this class, and the three-argument form fills in the default binding component.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;
import com.zenmenix.android.component_content.outline.AdOutLineFragment;
import com.zenmenix.android.component_content.outline.info.NavInfo;
import com.zenmenix.android.component_content.view.xgvideo.VideoEnabledWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import outline.OutLineViewModel;

/**
 * Abstract because the setters and the binding logic live in a subclass, which the data binding
 * library creates when inflate is called.
 */
public abstract class AdOutlineFragmentBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor, so each reference stays the
     * same view for the binding's whole lifetime and is non-null by contract.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final ClassicsHeader classicsHeader;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView refreshIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout errorLayout;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView fullscreenIcon;

    @NonNull
    public final FrameLayout webContainer;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final VideoEnabledWebView webView;

    /**
     * The bindable variables are public, but they should be changed through the setters: writing a
     * field directly skips whatever change tracking the subclass adds.
     */
    @Bindable
    public NavInfo mNavInfo;

    @Bindable
    public AdOutLineFragment mFragment;

    @Bindable
    public OutLineViewModel mOutlineState;

    /**
     * _localFieldCount is the number of observable slots the base class reserves for change
     * listeners. The views arrive already found in the inflated hierarchy and are stored under the
     * matching parameter names.
     */
    public AdOutlineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, FrameLayout headerContainer, ImageView shareIcon,
        ImageView closeIcon, RelativeLayout emptyLayout, ClassicsHeader classicsHeader,
        ImageView searchIcon, ImageView refreshIcon, View divider, AppCompatTextView titleText,
        FrameLayout loadingContainer, ProgressBar progressBar, ImageView menuIcon,
        SmartRefreshLayout refreshLayout, RelativeLayout errorLayout, ImageView favoriteIcon,
        FrameLayout videoContainer, ImageView playIcon, ImageView fullscreenIcon,
        FrameLayout webContainer, TextView titleView, AppBarLayout appBarLayout,
        ImageView moreIcon, FrameLayout adContainer, VideoEnabledWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.headerContainer = headerContainer;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.emptyLayout = emptyLayout;
        this.classicsHeader = classicsHeader;
        this.searchIcon = searchIcon;
        this.refreshIcon = refreshIcon;
        this.divider = divider;
        this.titleText = titleText;
        this.loadingContainer = loadingContainer;
        this.progressBar = progressBar;
        this.menuIcon = menuIcon;
        this.refreshLayout = refreshLayout;
        this.errorLayout = errorLayout;
        this.favoriteIcon = favoriteIcon;
        this.videoContainer = videoContainer;
        this.playIcon = playIcon;
        this.fullscreenIcon = fullscreenIcon;
        this.webContainer = webContainer;
        this.titleView = titleView;
        this.appBarLayout = appBarLayout;
        this.moreIcon = moreIcon;
        this.adContainer = adContainer;
        this.webView = webView;
    }

    /**
     * Abstract so the subclass can record the change and schedule a rebind; the getter below only
     * reads mNavInfo, so it reflects whatever the subclass stored.
     */
    public abstract void setNavInfo(@Nullable NavInfo navInfo);

    @Nullable
    public NavInfo getNavInfo() {
        return mNavInfo;
    }

    /**
     * Same pattern as setNavInfo: the subclass stores into mFragment, and getFragment returns that
     * field unchanged.
     */
    public abstract void setFragment(@Nullable AdOutLineFragment fragment);

    @Nullable
    public AdOutLineFragment getFragment() {
        return mFragment;
    }

    /**
     * Same pattern again for mOutlineState; a null argument is allowed by the annotation.
     */
    public abstract void setOutlineState(@Nullable OutLineViewModel outlineState);

    @Nullable
    public OutLineViewModel getOutlineState() {
        return mOutlineState;
    }

    /**
     * Deprecated form that takes an explicit binding component. The layout id selects the ad
     * outline layout, and when attachToParent is true the inflated root is added to parent; with a
     * null parent nothing is attached.
     */
    @Deprecated
    @NonNull
    public static AdOutlineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.ad_outline_fragment, parent, attachToParent, component);
    }

    @NonNull
    public static AdOutlineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates using DataBindingUtil's default component, which is null unless the
        // application has set one.
        return AdOutlineFragmentBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
