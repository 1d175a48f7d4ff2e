/*
 * Holds the view references and the two bindable variables of the related-topic page binding, and
 * leaves the variable setters to a subclass. The constructor receives each view, stores it, then
 * stores six of the same parameters again in alias fields, so each alias and its source refer to
 * the same view object. The fragment and view model reach the layout only through the two abstract
 * setters.
 */
package app.relatedtopic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenmenix.android.component_related_topic.RelatedTopicFragment;

import app.relatedtopic.RelatedTopicViewModel;

/**
 * Base of the related-topic page binding: the collapsing header (image, title, intro, follow
 * button), the toolbar (back, title, share) and the tab pager. Some views are also offered under
 * the names the page uses for them (topPic, toolbarTitle, infoView, toolbarContainer, backIcon,
 * shareIcon).
 */
public abstract class BindingBase extends ViewDataBinding {
    @NonNull public final AppBarLayout appBar;
    @NonNull public final TextView attentionButton;
    @NonNull public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull public final CoordinatorLayout coordinatorLayout;
    @NonNull public final ConstraintLayout headerLayout;
    @NonNull public final ImageView backButton;
    @NonNull public final ImageView shareButton;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final Toolbar toolbar;
    @NonNull public final ImageView headerImage;
    @NonNull public final TextView titleView;
    @NonNull public final TextView subtitleView;
    @NonNull public final TextView tipView;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final TextView followButton;
    @NonNull public final View topView;
    @NonNull public final View tabDivider;

    /**
     * Alias fields get no constructor parameters of their own; each is assigned from a parameter
     * that also fills a primary field, so changing topPic changes headerImage, and likewise for
     * the rest.
     */
    @NonNull public final ImageView topPic;
    @NonNull public final TextView toolbarTitle;
    @NonNull public final TextView infoView;
    @NonNull public final Toolbar toolbarContainer;
    @NonNull public final ImageView backIcon;
    @NonNull public final ImageView shareIcon;

    @Bindable
    public RelatedTopicFragment fragment;

    @Bindable
    public RelatedTopicViewModel viewModel;

    /**
     * localFieldCount goes unchanged to ViewDataBinding and sets how many observable fields the
     * binding tracks; attentionButton and followButton are separate parameters, not aliases of
     * each other.
     */
    public BindingBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
            TextView attentionButton, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
            ConstraintLayout headerLayout, ImageView backButton, ImageView shareButton, TabLayout tabLayout,
            Toolbar toolbar, ImageView headerImage, TextView titleView, TextView subtitleView, TextView tipView,
            ViewPager2 viewPager, TextView followButton, View topView, View tabDivider) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.attentionButton = attentionButton;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.headerImage = headerImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tipView = tipView;
        this.viewPager = viewPager;
        this.followButton = followButton;
        this.topView = topView;
        this.tabDivider = tabDivider;
        // Aliases take the same parameters as primary fields: headerImage to topPic, tipView (not
        // titleView) to toolbarTitle, subtitleView to infoView, toolbar to toolbarContainer,
        // backButton to backIcon, shareButton to shareIcon.
        this.topPic = headerImage;
        this.toolbarTitle = tipView;
        this.infoView = subtitleView;
        this.toolbarContainer = toolbar;
        this.backIcon = backButton;
        this.shareIcon = shareButton;
    }

    /**
     * The concrete binding decides how a new fragment or view model is stored and rebound; either
     * argument may be null.
     */
    public abstract void setFragment(@Nullable RelatedTopicFragment fragment);

    public abstract void setViewModel(@Nullable RelatedTopicViewModel viewModel);
}
