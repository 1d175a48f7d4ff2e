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

/**
 * Base binding for the playlist screen, with tabs over a ViewPager2, set up with a fragment and an
 * AddAudioViewModel.
 */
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
     * Parameter order differs from field order: the container ConstraintLayout comes after the tab
     * layout, and callers must pass views in this order.
     */
    public PlayListBinding(Object obj, View view, int i, ImageView imageView2, TabLayout tabLayout2, ConstraintLayout constraintLayout, ViewPager2 viewPager2) {
        super(obj, view, i);
        this.imageView = imageView2;
        this.tabLayout = tabLayout2;
        this.container = constraintLayout;
        this.viewPager = viewPager2;
    }

    @NonNull
    public static PlayListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent. z is attachToParent, as in
        // LayoutInflater.inflate.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds only if LayoutIds.playListFragment inflates to a subclass of this type.
        return (PlayListBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.playListFragment, viewGroup, z, obj);
    }

    public abstract void setFragment(@Nullable PlayListFragment playListFragment);

    public abstract void setViewModel(@Nullable AddAudioViewModel addAudioViewModel);
}
