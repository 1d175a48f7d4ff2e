/*
 * Declares the abstract binding for the topic screen layout. It keeps sixteen view references and
 * two bindable variables, a TopicViewModel and a TopicFragment. The views include a
 * RecyclerViewExtend list, a header and footer, and three containers. A concrete subclass passes
 * the views into the constructor and implements both setters, so screen code reaches every view
 * through these public final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_download.topic.TopicFragment;
import com.zenmenix.android.lib_core.recyclerview.RecyclerViewExtend;
import topic2.TopicViewModel;

public abstract class TopicFragmentBinding extends ViewDataBinding {

    @NonNull
    public final View emptyView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout topContainer;
    @NonNull
    public final ConstraintLayout middleContainer;
    @NonNull
    public final ConstraintLayout bottomContainer;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView expandIcon;
    /**
     * Typed as RecyclerViewExtend rather than a plain RecyclerView, so callers using topicList get
     * that type directly.
     */
    @NonNull
    public final RecyclerViewExtend topicList;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final View divider;

    @Bindable
    public TopicViewModel mViewModel;
    @Bindable
    public TopicFragment mFragment;
    public TopicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View emptyView
        , TextView titleText
        , ConstraintLayout topContainer
        , ConstraintLayout middleContainer
        , ConstraintLayout bottomContainer
        , TextView countText
        , ImageView expandIcon
        , RecyclerViewExtend topicList
        , LinearLayout headerLayout
        , RelativeLayout footerLayout
        , TextView dateText
        , TextView sourceText
        , TextView authorText
        , TextView commentText
        , TextView shareText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.titleText = titleText;
        this.topContainer = topContainer;
        this.middleContainer = middleContainer;
        this.bottomContainer = bottomContainer;
        this.countText = countText;
        this.expandIcon = expandIcon;
        this.topicList = topicList;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.dateText = dateText;
        this.sourceText = sourceText;
        this.authorText = authorText;
        this.commentText = commentText;
        this.shareText = shareText;
        this.divider = divider;
    }
    /**
     * Implemented by the concrete binding. Null is accepted for both the view model and the
     * fragment.
     */
    public abstract void setViewModel(@Nullable TopicViewModel viewModel);

    public abstract void setFragment(@Nullable TopicFragment fragment);

}
