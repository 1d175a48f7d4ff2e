/*
 * Holds the views of the image page layout and three bindable variables: a view model, an image
 * and a pager fragment. Callers get an instance through inflate, which inflates
 * LayoutIds.imagePage and casts the binding the library returns. The setters are abstract, so a
 * concrete subclass decides how a new value marks the layout for rebinding. The getters only
 * return whatever was last stored, which is null until a setter runs.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_content.content.image.ImageFromContentPagerFragment;
import com.zenmenix.android.component_content.content.info.Image;
import com.zenmenix.android.component_content.view.MaxHeightFrameLayout;
import com.zenmenix.android.component_content.view.photoview.PhotoView;

import app.resources2.LayoutIds;
import app.content.ui.ContentViewModel;

public abstract class ImagePageBinding extends ViewDataBinding {

    @Bindable
    public ContentViewModel mViewModel;
    @Bindable
    public Image mImage;
    @Bindable
    public ImageFromContentPagerFragment mPagerFragment;
    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final MaxHeightFrameLayout container;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView indexText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView creditText;

    /**
     * The view arguments arrive already found in the inflated hierarchy and are kept for the
     * binding's lifetime. The first three arguments go to ViewDataBinding, where _localFieldCount
     * sizes the table of observed fields that a subclass may register.
     */
    public ImagePageBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView photoView, ProgressBar loadingBar, MaxHeightFrameLayout container, AppCompatTextView titleText, AppCompatTextView indexText, AppCompatTextView descriptionText, AppCompatTextView creditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.loadingBar = loadingBar;
        this.container = container;
        this.titleText = titleText;
        this.indexText = indexText;
        this.descriptionText = descriptionText;
        this.creditText = creditText;
    }

    /**
     * Abstract so that the subclass can store the value and schedule a rebind; getViewModel
     * returns the stored field as is.
     */
    public abstract void setViewModel(@Nullable ContentViewModel viewModel);

    @Nullable
    public ContentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same contract as setViewModel: store the value, then let the subclass decide what needs
     * rebinding.
     */
    public abstract void setImage(@Nullable Image image);

    @Nullable
    public Image getImage() {
        return mImage;
    }

    public abstract void setPagerFragment(@Nullable ImageFromContentPagerFragment fragment);

    @Nullable
    public ImageFromContentPagerFragment getPagerFragment() {
        return mPagerFragment;
    }

    @NonNull
    public static ImagePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default binding component to the four-argument overload, which does
        // the actual inflation and cast.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImagePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to it. The cast
        // holds only while LayoutIds.imagePage is the layout bound to this type; any other layout
        // gives a ClassCastException here.
        return (ImagePageBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.imagePage, root, attachToRoot, component);
    }
}
