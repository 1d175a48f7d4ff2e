/*
 * Holds the views of an audio control screen and two bindable variables: the fragment that
 * receives clicks and an audio info model. The views are a back, play and next image button, a tab
 * strip, a toolbar and a view pager. The constructor only stores the views it is handed; a
 * subclass locates them and implements the two setters.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.audio.FallbackViewModel;
import com.zenmenix.android.component_fm.control.AudioControlFragment;
import com.google.android.material.tabs.TabLayout;

abstract public class AudioControlBinding extends ViewDataBinding {

    @NonNull public final ImageView backButton;

    @NonNull public final ImageView playButton;

    @NonNull public final ImageView nextButton;

    @NonNull public final TabLayout tabLayout;

    @NonNull public final Toolbar toolbar;

    @NonNull public final ViewPager2 viewPager;

    /**
     * Assign these through the setters rather than directly, since a direct write skips whatever
     * dirty marking or rebind the implementing setter performs.
     */
    @Bindable public AudioControlFragment fragment;
    @Bindable public FallbackViewModel audioInfo;

    public AudioControlBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, ImageView playButton, ImageView nextButton, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setFragment(@Nullable AudioControlFragment fragment);

    public abstract void setAudioInfo(@Nullable FallbackViewModel audioInfo);
}
