/*
 * Abstract binding for the topic detail screen. It holds the bindable fragment and view model and
 * exposes twenty views as final fields, all supplied by the subclass constructor in a fixed order.
 * The subclass does the work: its setters store these fields and mark them dirty, and its binding
 * pass reads the view model's LiveData to color and fill the views. Its click handlers read the
 * fragment field at tap time.
 */
package topic.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_topic.TopicDetailFragment;
import com.zenmenix.android.component_topic.view.MyExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import topic.TopicDetailViewModel;

public abstract class TopicDetailBinding extends ViewDataBinding {
    /**
     * Read by the subclass's click handlers when a tap happens; null makes those taps do nothing.
     */
    @Bindable
    public TopicDetailFragment mFragment;

    /**
     * The subclass reads its theme, show-category, topic list and download-power LiveData during
     * each binding pass.
     */
    @Bindable
    public TopicDetailViewModel mViewModel;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final View dividerView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout tagContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView summaryLabel;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final MyExpandableTextView expandableText;


    /**
     * The view arguments arrive in the same order as the fields; the local field count is the
     * number of LiveData slots the subclass observes.
     */
    public TopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, TextView subtitleView, FrameLayout bottomContainer, AppBarLayout appBar
        , View dividerView, CollapsingToolbarLayout collapsingToolbar, LinearLayout tabContainer, ImageView leftIcon
        , ImageView rightIcon, RecyclerView recyclerView, FrameLayout headerContainer, HorizontalScrollView scrollView
        , LinearLayout tagContainer, Toolbar toolbar, ImageView backIcon, TextView titleLabel
        , TextView summaryLabel, TextView dateLabel, ImageView shareIcon, MyExpandableTextView expandableText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bottomContainer = bottomContainer;
        this.appBar = appBar;
        this.dividerView = dividerView;
        this.collapsingToolbar = collapsingToolbar;
        this.tabContainer = tabContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.recyclerView = recyclerView;
        this.headerContainer = headerContainer;
        this.scrollView = scrollView;
        this.tagContainer = tagContainer;
        this.toolbar = toolbar;
        this.backIcon = backIcon;
        this.titleLabel = titleLabel;
        this.summaryLabel = summaryLabel;
        this.dateLabel = dateLabel;
        this.shareIcon = shareIcon;
        this.expandableText = expandableText;
    }

    @Nullable
    public TopicDetailFragment getFragment() {
        // Returns the last fragment given to setFragment, or null before any call.
        return mFragment;
    }

    @Nullable
    public TopicDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the fragment, sets its own dirty bit and requests a rebind.
     */
    public abstract void setFragment(@Nullable TopicDetailFragment fragment);

    /**
     * The subclass stores the model, sets the bit that makes every LiveData be read again, and
     * requests a rebind.
     */
    public abstract void setViewModel(@Nullable TopicDetailViewModel viewModel);

}
