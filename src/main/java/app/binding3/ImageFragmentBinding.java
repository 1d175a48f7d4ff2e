/*
 * Declares the abstract data-binding class for the image-fragment layout. It holds final
 * references to the toolbar, the navigation, zoom, fullscreen and close controls, the page images,
 * and the ViewPager2 with its frame. It also holds two bindable variables, a ContentViewModel and
 * an ImageFragment. Static inflate methods build a binding for LayoutIds.imageFragment, and the
 * concrete subclass implements both setters and decides how those variables reach the views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmenix.android.component_content.content.image.ImageFragment;
import com.zenmenix.android.component_content.view.DropdownCloseView;

import app.resources2.LayoutIds;
import app.content.ui.ContentViewModel;

public abstract class ImageFragmentBinding extends ViewDataBinding {

    @Bindable
    public ContentViewModel viewModel;
    @Bindable
    public ImageFragment fragment;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView pageImage;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView pageNumber;
    @NonNull
    public final TextView title;
    @NonNull
    public final View shadow;
    @NonNull
    public final ImageView prevButton;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final ImageView zoomButton;
    @NonNull
    public final ImageView fullscreenButton;
    @NonNull
    public final DropdownCloseView closeView;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final FrameLayout pagerFrame;

    /**
     * Each view parameter is stored by position, not by type, so callers must pass the sixteen
     * views in exactly this order. For example, the first ConstraintLayout becomes root and the
     * second becomes toolbar. Swapping two ImageView arguments would quietly attach prevButton or
     * zoomButton to the wrong view.
     */
    public ImageFragmentBinding(Object bindingComponent, View root_, int localFieldCount, AppCompatImageView AppCompatImageView, ConstraintLayout ConstraintLayout, ImageView ImageView, ImageView ImageView2, TextView TextView, TextView TextView2, View View, ImageView ImageView3, ImageView ImageView4, ImageView ImageView5, ImageView ImageView6, DropdownCloseView DropdownCloseView, ImageView ImageView7, ConstraintLayout ConstraintLayout2, ViewPager2 ViewPager2, FrameLayout FrameLayout) {
        super(bindingComponent, root_, localFieldCount);
        this.backButton = AppCompatImageView;
        this.root = ConstraintLayout;
        this.pageImage = ImageView;
        this.thumbnail = ImageView2;
        this.pageNumber = TextView;
        this.title = TextView2;
        this.shadow = View;
        this.prevButton = ImageView3;
        this.nextButton = ImageView4;
        this.zoomButton = ImageView5;
        this.fullscreenButton = ImageView6;
        this.closeView = DropdownCloseView;
        this.backgroundImage = ImageView7;
        this.toolbar = ConstraintLayout2;
        this.pager = ViewPager2;
        this.pagerFrame = FrameLayout;
    }

    /**
     * Left to the subclass; assigning the public viewModel field directly skips whatever that
     * implementation does when the variable changes.
     */
    public abstract void setViewModel(@Nullable ContentViewModel viewModel);

    /**
     * Same contract as setViewModel, but for the fragment variable.
     */
    public abstract void setFragment(@Nullable ImageFragment fragment);


    @NonNull
    public static ImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; this is the usual entry point for
        // callers.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflation path ends here with the fixed image-fragment layout id.
        return inflateInternal(inflater, LayoutIds.imageFragment, root, attachToRoot, bindingComponent);
    }

}
