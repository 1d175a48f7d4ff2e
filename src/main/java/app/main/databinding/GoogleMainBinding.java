/*
 * Holds the views of the Google Play main layout that data binding found, plus two layout
 * variables: a MainViewModel and the MainActivity. A subclass inflates the layout, passes each
 * view to the constructor in a fixed order and implements the two setters that fill mViewModel and
 * mActivity. All view fields are final and set once in the constructor.
 */
package app.main.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import main.bus.MainViewModel;

/**
 * Base of the main page binding of the Google Play flavour: ad overlay, tab fragment container and
 * the five bottom tabs (news, weekly, point store, data, mine), each with icon, label and point.
 */
public abstract class GoogleMainBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.view.View tabBar;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView actionIcon;
    @NonNull
    public final android.view.View bottomBar;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @NonNull
    public final android.widget.TextView tabTitle;
    @NonNull
    public final android.widget.ImageView tabIcon;
    @NonNull
    public final android.widget.TextView tabLabel;
    @NonNull
    public final android.widget.ImageView tabImage;
    @NonNull
    public final android.view.View indicatorView;
    @NonNull
    public final android.widget.TextView menuIcon;
    @NonNull
    public final android.widget.ImageView menuText;
    @NonNull
    public final android.view.View menuImage;
    @NonNull
    public final android.widget.TextView footerView;
    @NonNull
    public final android.widget.ImageView footerText;
    @NonNull
    public final android.view.View footerImage;

    @Bindable
    public MainViewModel mViewModel;
    /**
     * Also null until setActivity is called.
     */
    @Bindable
    public com.zenmenix.android.component_main.MainActivity mActivity;

    /**
     * The subclass passes the views in exactly this parameter order. Several parameters share a
     * type, so a swapped pair would still compile but bind the wrong views.
     */
    public GoogleMainBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View dividerView, android.widget.ImageView backIcon, android.widget.FrameLayout contentFrame, android.view.View tabBar, android.widget.TextView titleText, android.widget.ImageView actionIcon, android.view.View bottomBar, androidx.fragment.app.FragmentContainerView fragmentContainer, android.widget.TextView tabTitle, android.widget.ImageView tabIcon, android.widget.TextView tabLabel, android.widget.ImageView tabImage, android.view.View indicatorView, android.widget.TextView menuIcon, android.widget.ImageView menuText, android.view.View menuImage, android.widget.TextView footerView, android.widget.ImageView footerText, android.view.View footerImage) {
        // ViewDataBinding stores the binding component, the root view and the number of observed
        // local fields before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.backIcon = backIcon;
        this.contentFrame = contentFrame;
        this.tabBar = tabBar;
        this.titleText = titleText;
        this.actionIcon = actionIcon;
        this.bottomBar = bottomBar;
        this.fragmentContainer = fragmentContainer;
        this.tabTitle = tabTitle;
        this.tabIcon = tabIcon;
        this.tabLabel = tabLabel;
        this.tabImage = tabImage;
        this.indicatorView = indicatorView;
        this.menuIcon = menuIcon;
        this.menuText = menuText;
        this.menuImage = menuImage;
        this.footerView = footerView;
        this.footerText = footerText;
        this.footerImage = footerImage;
    }

    /**
     * Accepts null, as marked; the subclass decides how the bound expressions react.
     */
    public abstract void setViewModel(@Nullable MainViewModel ViewModel);

    /**
     * Accepts null like setViewModel.
     */
    public abstract void setActivity(@Nullable com.zenmenix.android.component_main.MainActivity Activity);
}
