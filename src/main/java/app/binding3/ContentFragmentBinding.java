/*
 * Declares the view fields and the two bindable variables of the article-page binding. A subclass
 * must supply every view through the constructor and implement the two setters. The static inflate
 * methods create a binding for the fragment_content layout, and a few getters expose some views
 * under a second name. Reading a variable through its getter returns whatever the subclass setter
 * last stored in the matching public field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_content.content.ContentFragment;
import app.content.ui.ContentViewModel;
import com.zenmenix.android.component_content.view.xgvideo.VideoPlayerView;
import com.zenmenix.android.lib_depend.widgets.webview.CustomMenuWebView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import app.resources2.LayoutIds;

/**
 * A subclass must implement setFragment and setViewModel, the only abstract members.
 */
public abstract class ContentFragmentBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned once in the constructor from the argument of the same
     * name, so it always holds the view that was passed in at construction.
     */
    @NonNull
    public final FrameLayout frameLayout1;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final FrameLayout frameLayout3;

    @NonNull
    public final FrameLayout frameLayout4;

    @NonNull
    public final FrameLayout frameLayout5;

    @NonNull
    public final FrameLayout frameLayout6;

    @NonNull
    public final FrameLayout frameLayout7;

    @NonNull
    public final FrameLayout frameLayout8;

    @NonNull
    public final FrameLayout frameLayout9;

    @NonNull
    public final FrameLayout frameLayout10;

    @NonNull
    public final FrameLayout frameLayout11;

    @NonNull
    public final FrameLayout frameLayout12;

    @NonNull
    public final FrameLayout frameLayout13;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final AppCompatTextView appCompatTextView1;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ConstraintLayout constraintLayout1;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final View view1;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final AppCompatImageView appCompatImageView1;

    @NonNull
    public final AppCompatTextView appCompatTextView2;

    /**
     * Typed as CustomMenuWebView, so code can use that class's own methods without a cast.
     */
    @NonNull
    public final CustomMenuWebView nestedWebView;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final AppCompatImageView appCompatImageView2;

    @NonNull
    public final View view2;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final AppCompatImageView appCompatImageView3;

    @NonNull
    public final AppCompatImageView appCompatImageView4;

    @NonNull
    public final ImageView imageView11;

    /**
     * Like the other fields, typed as the concrete view class, so no cast is needed to reach its
     * methods.
     */
    @NonNull
    public final VideoPlayerView videoPlayerView;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final FrameLayout frameLayout14;

    @NonNull
    public final RecyclerView recyclerView3;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final ImageView imageView12;

    /**
     * coordinatorLayout, scrollContent and appBar are plain references; this class sets no
     * behavior on them.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final ImageView imageView14;

    @NonNull
    public final ImageView imageView15;

    @NonNull
    public final ImageView imageView16;

    @NonNull
    public final ImageView imageView17;

    @NonNull
    public final ImageView imageView18;

    @NonNull
    public final ImageView imageView19;

    @NonNull
    public final ImageView imageView20;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final ImageView imageView21;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final ImageView imageView22;

    @NonNull
    public final View view3;

    @NonNull
    public final FrameLayout frameLayout15;

    /**
     * Typed as FlexboxLayout, so the flex-wrapping layout's API is available on this field
     * directly.
     */
    @NonNull
    public final FlexboxLayout layoutAudio;

    @NonNull
    public final ImageView imageView23;

    @NonNull
    public final AppBarLayout appBar;

    @Bindable
    public ContentFragment mFragment;

    /**
     * Read directly by getViewModel; written only through the subclass implementation of
     * setViewModel.
     */
    @Bindable
    public ContentViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observed slots the subclass may
     * use. The view arguments must be passed in exactly this order, since each is stored in the
     * field of the same name.
     */
    public ContentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout1, FrameLayout frameLayout2, FrameLayout frameLayout3,
        FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6,
        FrameLayout frameLayout7, FrameLayout frameLayout8, FrameLayout frameLayout9,
        FrameLayout frameLayout10, FrameLayout frameLayout11, FrameLayout frameLayout12,
        FrameLayout frameLayout13, ImageView imageView1, RecyclerView recyclerView1,
        AppCompatTextView appCompatTextView1, TextView textView1, ImageView imageView2,
        ConstraintLayout constraintLayout1, ImageView imageView3, ImageView imageView4,
        TextView textView2, TextView textView3, View view1, ImageView imageView5,
        ImageView imageView6, ImageView imageView7, ImageView imageView8,
        ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView1,
        AppCompatTextView appCompatTextView2, CustomMenuWebView nestedWebView,
        ConstraintLayout constraintLayout3, TextView textView4, ImageView imageView9,
        RecyclerView recyclerView2, RelativeLayout relativeLayout1, TextView textView5,
        AppCompatImageView appCompatImageView2, View view2, ImageView imageView10,
        AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4,
        ImageView imageView11, VideoPlayerView videoPlayerView, ProgressBar progressLoading,
        FrameLayout frameLayout14, RecyclerView recyclerView3, RelativeLayout relativeLayout2,
        TextView textView6, LinearLayout linearLayout1, ImageView imageView12,
        CoordinatorLayout coordinatorLayout, NestedScrollView scrollContent,
        LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView13,
        ImageView imageView14, ImageView imageView15, ImageView imageView16,
        ImageView imageView17, ImageView imageView18, ImageView imageView19,
        ImageView imageView20, TextView textView7, ImageView imageView21, TextView textView8,
        ImageView imageView22, View view3, FrameLayout frameLayout15, FlexboxLayout layoutAudio,
        ImageView imageView23, AppBarLayout appBar) {
        // The base class must be set up before the fields are assigned; super is required first in
        // any Java constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.frameLayout4 = frameLayout4;
        this.frameLayout5 = frameLayout5;
        this.frameLayout6 = frameLayout6;
        this.frameLayout7 = frameLayout7;
        this.frameLayout8 = frameLayout8;
        this.frameLayout9 = frameLayout9;
        this.frameLayout10 = frameLayout10;
        this.frameLayout11 = frameLayout11;
        this.frameLayout12 = frameLayout12;
        this.frameLayout13 = frameLayout13;
        this.imageView1 = imageView1;
        this.recyclerView1 = recyclerView1;
        this.appCompatTextView1 = appCompatTextView1;
        this.textView1 = textView1;
        this.imageView2 = imageView2;
        this.constraintLayout1 = constraintLayout1;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.view1 = view1;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.constraintLayout2 = constraintLayout2;
        this.appCompatImageView1 = appCompatImageView1;
        this.appCompatTextView2 = appCompatTextView2;
        this.nestedWebView = nestedWebView;
        this.constraintLayout3 = constraintLayout3;
        this.textView4 = textView4;
        this.imageView9 = imageView9;
        this.recyclerView2 = recyclerView2;
        this.relativeLayout1 = relativeLayout1;
        this.textView5 = textView5;
        this.appCompatImageView2 = appCompatImageView2;
        this.view2 = view2;
        this.imageView10 = imageView10;
        this.appCompatImageView3 = appCompatImageView3;
        this.appCompatImageView4 = appCompatImageView4;
        this.imageView11 = imageView11;
        this.videoPlayerView = videoPlayerView;
        this.progressLoading = progressLoading;
        this.frameLayout14 = frameLayout14;
        this.recyclerView3 = recyclerView3;
        this.relativeLayout2 = relativeLayout2;
        this.textView6 = textView6;
        this.linearLayout1 = linearLayout1;
        this.imageView12 = imageView12;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollContent = scrollContent;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.imageView20 = imageView20;
        this.textView7 = textView7;
        this.imageView21 = imageView21;
        this.textView8 = textView8;
        this.imageView22 = imageView22;
        this.view3 = view3;
        this.frameLayout15 = frameLayout15;
        this.layoutAudio = layoutAudio;
        this.imageView23 = imageView23;
        this.appBar = appBar;
    }

    /** The views of the article page under the names that its code uses. */
    @NonNull
    public ConstraintLayout getAudioColumnLayout() {
        // Returns the same object as constraintLayout3, so both names can be used for one view.
        // Passing a different view in that constructor position changes what this getter returns
        // as well.
        return constraintLayout3;
    }

    @NonNull
    public TextView getAudioColumnName() {
        // The same instance as textView4.
        return textView4;
    }

    @NonNull
    public ImageView getAudioColumnCover() {
        // The same instance as imageView9.
        return imageView9;
    }

    @NonNull
    public TextView getAudioColumnCount() {
        // The same instance as textView5.
        return textView5;
    }

    @NonNull
    public ImageView getIvRedpacketGuide() {
        // Returns imageView23, the image view just before appBar in the constructor's parameter
        // list.
        return imageView23;
    }

    public abstract void setFragment(@Nullable ContentFragment fragment);

    @Nullable
    public ContentFragment getFragment() {
        // Returns null until a subclass setter has stored a fragment.
        return mFragment;
    }

    public abstract void setViewModel(@Nullable ContentViewModel viewModel);

    @Nullable
    public ContentViewModel getViewModel() {
        // Returns null until a subclass setter has stored a view model.
        return mViewModel;
    }

    @NonNull
    public static ContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null
        // when none was set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // Inflates fragment_content under parent, attaching it only if attachToParent is true. The
        // cast holds only if that layout's binding extends this class; otherwise it throws
        // ClassCastException.
        return (ContentFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_content, parent, attachToParent, component);
    }
}
