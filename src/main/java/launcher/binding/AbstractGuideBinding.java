/*
 * Base binding of the guide screen. The constructor stores the five indicator images and the
 * ViewPager2 it is given, and a subclass implements the setters that fill the two bindable
 * variables. setFragment is a second name for setGuideFragment, so a caller using either name
 * reaches the same variable.
 */
package launcher.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmenix.android.component_launcher.guide.GuideFragment;

import fm.guide.GuideViewModel;

/**
 * Holds the views of the guide layout: five indicator images and the pager.
 */
abstract public class AbstractGuideBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    public GuideFragment guideFragment;
    @Bindable
    public GuideViewModel viewModel;

    /**
     * The views arrive already looked up from the inflated layout. _localFieldCount goes to
     * ViewDataBinding unchanged, where it sizes the table of observed fields.
     */
    public AbstractGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView1
        , ImageView imageView2
        , ImageView imageView3
        , ImageView imageView4
        , ImageView imageView5
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.viewPager = viewPager;
    }

    public abstract void setGuideFragment(@Nullable GuideFragment guideFragment);

    /**
     * Adds nothing of its own: it forwards to the abstract setGuideFragment, null included.
     */
    public void setFragment(@Nullable GuideFragment fragment) {
        setGuideFragment(fragment);
    }

    public abstract void setViewModel(@Nullable GuideViewModel viewModel);
}
