/*
 * Declares the abstract binding for a screen with a toolbar, a tab layout, a view pager, a
 * container and a row of icon views. It holds the view references a generated subclass passes in,
 * plus three bindable variables: a MiniFragment, a Boolean flag and a MiniViewModel. The subclass
 * implements the setters, which store the value, mark it dirty and request a rebind.
 */
package mini.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmenix.android.component_mini.mini.MiniFragment;
import com.google.android.material.tabs.TabLayout;

import mini2.MiniViewModel;

public abstract class MiniBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final ImageView channelIcon;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final ImageView fontIcon;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView settingsIcon;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    public MiniFragment mFragment;

    /**
     * A Boolean object, so it can be null; the subclass unboxes null as false.
     */
    @Bindable
    public Boolean mEnabled;

    @Bindable
    public MiniViewModel mViewModel;

    /**
     * The view arguments are assigned to the same-named fields in the order given; the subclass
     * takes each one from a different slot of its bindings array.
     */
    public MiniBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ImageView backIcon, FrameLayout container, ImageView shareIcon, ImageView searchIcon, ImageView closeIcon, ImageView menuIcon, ImageView channelIcon, ImageView moreIcon, ImageView fontIcon, TabLayout tabLayout, ImageView settingsIcon, Toolbar toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.container = container;
        this.shareIcon = shareIcon;
        this.searchIcon = searchIcon;
        this.closeIcon = closeIcon;
        this.menuIcon = menuIcon;
        this.channelIcon = channelIcon;
        this.moreIcon = moreIcon;
        this.fontIcon = fontIcon;
        this.tabLayout = tabLayout;
        this.settingsIcon = settingsIcon;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setFragment(@Nullable MiniFragment miniFragment);

    /**
     * In the subclass, true shows fontIcon and settingsIcon, while false or null shows channelIcon
     * instead.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setViewModel(@Nullable MiniViewModel viewModel);
}
