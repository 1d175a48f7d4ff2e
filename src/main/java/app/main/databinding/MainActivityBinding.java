/*
 * Declares the typed view references of the main screen layout and its two bindable variables, a
 * MainViewModel and an activity. Subclasses pass every view to the constructor and implement the
 * two setters. The view fields are final and set once, so a binding instance stays tied to the
 * views it was given. Only mViewModel and mActivity change after construction.
 */
package app.main.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import main.bus.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
        /**
         * Every view field is final and marked non-null and is assigned exactly once in the
         * constructor, so nothing here re-fetches a view or swaps one out later.
         */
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
        public final android.widget.ImageView menuIcon;
        @NonNull
        public final android.widget.TextView menuText;
        @NonNull
        public final android.widget.ImageView menuImage;
        @NonNull
        public final android.view.View footerView;
        @NonNull
        public final android.widget.TextView footerText;
        @NonNull
        public final android.widget.ImageView footerImage;
        @NonNull
        public final android.view.View spacerView;
        // variables

        @Bindable
        public MainViewModel mViewModel;
        @Bindable
        public com.zenmenix.android.component_main.MainActivity mActivity;

    /**
     * _localFieldCount goes to the base class as the number of observed fields it tracks. The
     * views follow in a fixed order that callers must match. Many parameters share a type such as
     * View, ImageView or TextView, so swapping two of them still compiles and binds the wrong
     * view.
     */
    public MainActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View dividerView, android.widget.ImageView backIcon, android.widget.FrameLayout contentFrame, android.view.View tabBar, android.widget.TextView titleText, android.widget.ImageView actionIcon, android.view.View bottomBar, androidx.fragment.app.FragmentContainerView fragmentContainer, android.widget.TextView tabTitle, android.widget.ImageView tabIcon, android.widget.TextView tabLabel, android.widget.ImageView tabImage, android.view.View indicatorView, android.widget.ImageView menuIcon, android.widget.TextView menuText, android.widget.ImageView menuImage, android.view.View footerView, android.widget.TextView footerText, android.widget.ImageView footerImage, android.view.View spacerView) {
        // The base class is set up before any view is stored.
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
        this.spacerView = spacerView;
    }
    /**
     * Both setters accept null. The abstract class leaves it to implementations how a new value
     * reaches the views.
     */
    public abstract void setViewModel(@Nullable MainViewModel ViewModel);
    public abstract void setActivity(@Nullable com.zenmenix.android.component_main.MainActivity Activity);
}
