/*
 * Base type for a data-binding class that exposes the views of an audio column screen as public
 * final fields: a collapsing app bar header with cover, title, share and play icons, then a tab
 * bar and a pager. It also carries a view model and a fragment as bindable variables. A concrete
 * subclass locates the views, passes them up through the constructor and implements the two
 * setters, while this class only stores what it is given.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Callers reach the views through these fields instead of looking them up by id, so the references
 * stay fixed for the lifetime of the binding.
 */
public abstract class AudioColumnBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final androidx.cardview.widget.CardView coverCard;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final android.widget.ImageView shareImage;
    @NonNull
    public final android.widget.ImageView playImage;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView followText;
    @NonNull
    public final android.widget.RelativeLayout toolbarLayout;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    // variables
    @Bindable
    public audio.column.viewmodel.AudioColumnViewModel viewModel;
    /**
     * Holds whatever the last setFragment call stored; writing this field, or viewModel above,
     * directly skips any dirty-flag marking or rebind that the concrete setter performs.
     */
    @Bindable
    public com.zenmenix.android.component_fm.column.AudioColumnFragment fragment;

    /**
     * The argument order is the contract with the subclass: each view must be passed in exactly
     * this position. _localFieldCount tells the base binding how many observable fields it will
     * track.
     */
    public AudioColumnBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , android.widget.ImageView coverImage
            , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
            , androidx.cardview.widget.CardView coverCard
            , android.widget.ImageView backImage
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , androidx.constraintlayout.widget.ConstraintLayout headerLayout
            , android.widget.ImageView shareImage
            , android.widget.ImageView playImage
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
            , android.widget.LinearLayout contentLayout
            , android.widget.TextView followText
            , android.widget.RelativeLayout toolbarLayout
            , android.widget.TextView descriptionText
            , com.google.android.material.tabs.TabLayout tabLayout
            , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        // Java requires the ViewDataBinding super call to come before the final fields are
        // assigned; the assignments that follow only copy references.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coverImage = coverImage;
        this.collapsingToolbar = collapsingToolbar;
        this.coverCard = coverCard;
        this.backImage = backImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.shareImage = shareImage;
        this.playImage = playImage;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.followText = followText;
        this.toolbarLayout = toolbarLayout;
        this.descriptionText = descriptionText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Implemented by the concrete binding, which decides how a new view model is stored and when
     * the views are refreshed; null is accepted, as it is for setFragment.
     */
    public abstract void setViewModel(
            @Nullable audio.column.viewmodel.AudioColumnViewModel ViewModel);

    public abstract void setFragment(
            @Nullable com.zenmenix.android.component_fm.column.AudioColumnFragment Fragment);

}
