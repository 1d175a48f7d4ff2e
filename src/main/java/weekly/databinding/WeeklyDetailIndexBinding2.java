/*
 * Abstract base for the article detail binding used by WeeklyDetailItemBinding, with the same
 * three bindable variables as the detail base. It holds fifteen views handed in by the subclass.
 * It also looks up three more views (the audio layout, the play icon and the play state image) by
 * id on the root itself. The subclass passes mapped views in parameter order, and then implements
 * the setters that store each variable.
 */
package weekly.databinding;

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

import app.weekly.CommentLauncher;
import com.zenmenix.android.component_weekly.fragment.WeeklyDetailIndexFragment;
import com.zenmenix.android.component_weekly.info.ArticleBean;

public abstract class WeeklyDetailIndexBinding2 extends ViewDataBinding {
    @Bindable
    public CommentLauncher mPresenter;
    @Bindable
    public WeeklyDetailIndexFragment mFragment;
    @Bindable
    public ArticleBean mArticle;

    public WeeklyDetailIndexBinding2(Object _bindingComponent, View _root, int _localFieldCount
                ,ImageView backImage
                ,LinearLayout bottomLayout
                ,ImageView shareImage
                ,View divider
                ,ConstraintLayout contentLayout
                ,View firstDivider
                ,View secondDivider
                ,ConstraintLayout headerLayout
                ,ImageView favoriteImage
                ,ImageView likeImage
                ,RelativeLayout commentLayoutRoot
                ,TextView titleView
                ,TextView commentCountView
                ,TextView summaryView
                ,TextView categoryView
                ) {
        // The extra views are looked up only after super returns, using findViewById on the root
        // rather than slots from mapBindings.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters of the same type are matched by position only: there are four ImageViews,
        // three plain Views used as dividers and four TextViews.
        this.backImage = backImage;
        this.bottomLayout = bottomLayout;
        this.shareImage = shareImage;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.headerLayout = headerLayout;
        this.favoriteImage = favoriteImage;
        this.likeImage = likeImage;
        this.commentLayoutRoot = commentLayoutRoot;
        this.titleView = titleView;
        this.commentCountView = commentCountView;
        this.summaryView = summaryView;
        this.categoryView = categoryView;
        // findViewById returns null when the root has no view with that id, so these three fields
        // carry no @NonNull and must be checked before use.
        this.audioLayout = _root.findViewById(weekly.R.id.audio_layout);
        this.playIcon = _root.findViewById(weekly.R.id.play_icon);
        this.playStateImage = _root.findViewById(weekly.R.id.play_state_image);
    }
    /**
     * Final but possibly null; each is set once in the constructor.
     */
    public final View audioLayout;
    public final View playIcon;
    public final ImageView playStateImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView favoriteImage;
    @NonNull
    public final ImageView likeImage;
    @NonNull
    public final RelativeLayout commentLayoutRoot;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView commentCountView;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final TextView categoryView;

    /**
     * The subclass implements these setters to store the value and schedule a rebind.
     */
    public abstract void setPresenter(@Nullable CommentLauncher presenter);
    public abstract void setArticle(@Nullable ArticleBean article);
    public abstract void setFragment(@Nullable WeeklyDetailIndexFragment fragment);
}
