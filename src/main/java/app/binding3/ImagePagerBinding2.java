/*
 * Declares the typed binding base for the image_pager layout. It holds one final field per view
 * with an id, all set once by the constructor, plus three bindable variables whose setters are
 * left abstract for a subclass. The inflate factory passes the default DataBindingComponent to
 * inflateWithComponent, which calls ViewDataBinding.inflateInternal on LayoutIds.image_pager and
 * casts the result to this type.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.content.ui.ContentViewModel;
import app.resources2.LayoutIds;
import com.zenmenix.android.component_content.content.image.ImagePagerFragment;
import com.zenmenix.android.component_content.content.info.Image;
import com.zenmenix.android.component_content.view.photoview.PhotoView;
import com.zenmenix.android.lib_core.widgets.EllipsizeTextView;

public abstract class ImagePagerBinding2 extends ViewDataBinding {

    /**
     * The bindable variables are written through the abstract setters below; a concrete subclass
     * decides how a change reaches the views.
     */
    @Bindable public Image image;

    @Bindable public ImagePagerFragment imagePagerFragment;

    @Bindable public ContentViewModel viewModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView sourceText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView authorText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final AppCompatTextView rightText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final EllipsizeTextView descriptionText;

    @NonNull
    public final EllipsizeTextView summaryText;

    /**
     * _localFieldCount goes to ViewDataBinding and fixes how many observable slots a subclass can
     * register. Each view argument is stored as given, with no null check.
     */
    public ImagePagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, LinearLayout bottomLayout, ImageView imageView,
        PhotoView photoView, ProgressBar progressBar, LinearLayout infoLayout,
        AppCompatTextView titleText, ConstraintLayout contentLayout, AppCompatTextView subtitleText,
        AppCompatTextView sourceText, AppCompatTextView dateText, AppCompatTextView authorText,
        AppCompatTextView countText, FrameLayout frameLayout, AppCompatTextView captionText,
        CoordinatorLayout coordinatorLayout, NestedScrollView scrollView,
        AppCompatTextView leftText, AppCompatTextView rightText, AppCompatTextView footerText,
        EllipsizeTextView descriptionText, EllipsizeTextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.imageView = imageView;
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.sourceText = sourceText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.countText = countText;
        this.frameLayout = frameLayout;
        this.captionText = captionText;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.leftText = leftText;
        this.rightText = rightText;
        this.footerText = footerText;
        this.descriptionText = descriptionText;
        this.summaryText = summaryText;
    }

    /**
     * Abstract: the concrete binding stores the value in the matching public field and decides
     * what to refresh.
     */
    public abstract void setImage(@Nullable Image image);

    public abstract void setImagePagerFragment(@Nullable ImagePagerFragment imagePagerFragment);

    public abstract void setViewModel(@Nullable ContentViewModel viewModel);

    /**
     * Uses DataBindingUtil's default component. root and attachToRoot behave as they do for
     * LayoutInflater.
     */
    @NonNull
    public static ImagePagerBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Still does the inflation for inflate. The cast succeeds only if inflateInternal returns a
     * subclass of this type; otherwise it throws ClassCastException.
     */
    @Deprecated
    @NonNull
    public static ImagePagerBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ImagePagerBinding2) ViewDataBinding.inflateInternal(
        inflater, LayoutIds.image_pager, root, attachToRoot, bindingComponent);
    }
}
