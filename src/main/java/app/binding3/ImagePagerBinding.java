/*
 * Holds the image pager layout's back button, close view, root container and ViewPager2, plus two
 * bindable variables: a view model and a fragment. inflate turns LayoutIds.imagePager into the
 * matching binding. The abstract setters leave rebind scheduling to the subclass, while the
 * getters return the stored fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmenix.android.component_content.content.image.ImageFromContentFragment;
import com.zenmenix.android.component_content.view.DropdownCloseView;

import app.resources2.LayoutIds;
import app.content.ui.ContentViewModel;

public abstract class ImagePagerBinding extends ViewDataBinding {

    @Bindable
    public ContentViewModel mViewModel;
    @Bindable
    public ImageFromContentFragment mFragment;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final DropdownCloseView closeView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The views come from the binding's slot array, already cast to their types. The three leading
     * arguments go to ViewDataBinding, where _localFieldCount sets how many observable fields can
     * be registered.
     */
    public ImagePagerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton, DropdownCloseView closeView, ConstraintLayout container, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeView = closeView;
        this.container = container;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable ContentViewModel viewModel);

    @Nullable
    public ContentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the fragment and requests a rebind; getFragment returns it, or null if
     * it was never set.
     */
    public abstract void setFragment(@Nullable ImageFromContentFragment fragment);

    @Nullable
    public ImageFromContentFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes LayoutIds.imagePager yields this binding type; a different layout would
        // fail here with ClassCastException.
        return (ImagePagerBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.imagePager, root, attachToRoot, component);
    }
}
