/*
 * Abstract binding for the playlist screen: an image, a TabLayout and a ViewPager2 inside a
 * container, plus bindable PlayListFragment and AddAudioViewModel variables. The inflate methods
 * build it from LayoutIds.playListFragment.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmenix.android.component_fm.playlist.PlayListFragment;
import com.google.android.material.tabs.TabLayout;

import app.generated2.LayoutIds;
import app.addaudio.AddAudioViewModel;

public abstract class PlayListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @Bindable
    public PlayListFragment mFragment;
    @Bindable
    public AddAudioViewModel mViewModel;


    /**
     * Argument order differs from field order: imageView, tabLayout, container, then viewPager, so
     * callers must pass them in this order.
     */
    public PlayListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TabLayout tabLayout, ConstraintLayout container, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.container = container;
        this.viewPager = viewPager;
    }

    @NonNull
    public static PlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. attachToRoot is as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout maps to a binding of another class.
        return (PlayListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.playListFragment, root, attachToRoot, component);
    }

    /**
     * Abstract, so a subclass decides whether setting the fragment or view model triggers a
     * rebind.
     */
    public abstract void setFragment(@Nullable PlayListFragment playListFragment);

    public abstract void setViewModel(@Nullable AddAudioViewModel addAudioViewModel);
}
