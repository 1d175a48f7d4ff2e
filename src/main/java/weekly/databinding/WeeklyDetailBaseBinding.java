/*
 * Abstract base for an article detail binding that keeps references to twelve views and three
 * bindable variables: a CommentLauncher presenter, a WeeklyDetailIndexFragment and an ArticleBean.
 * The constructor only stores the views it is handed, and a concrete subclass must supply the
 * three setters. The views and variables are public fields, so the subclass and its callers read
 * them directly.
 */
package weekly.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.weekly.CommentLauncher;
import com.zenmenix.android.component_weekly.fragment.WeeklyDetailIndexFragment;
import com.zenmenix.android.component_weekly.info.ArticleBean;

public abstract class WeeklyDetailBaseBinding extends ViewDataBinding {
    /**
     * All three variables are public and may be null, and each setter below is declared to accept
     * null.
     */
    @Bindable
    public CommentLauncher mPresenter;
    @Bindable
    public WeeklyDetailIndexFragment mFragment;
    @Bindable
    public ArticleBean mArticle;

    public WeeklyDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
                ,ImageView backImage
                ,LinearLayout bottomLayout
                ,ImageView shareImage
                ,View divider
                ,ConstraintLayout contentLayout
                ,View firstDivider
                ,View secondDivider
                ,ConstraintLayout headerLayout
                ,TextView titleView
                ,TextView commentCountView
                ,TextView summaryView
                ,TextView categoryView
                ) {
        // The local field count is passed straight through, so the subclass decides how many
        // observables it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Views are assigned in parameter order. Swapping two arguments of the same type, such as
        // two of the three dividers or two of the four text views, still compiles but wires the
        // wrong view.
        this.backImage = backImage;
        this.bottomLayout = bottomLayout;
        this.shareImage = shareImage;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.commentCountView = commentCountView;
        this.summaryView = summaryView;
        this.categoryView = categoryView;
    }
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
    public final TextView titleView;
    @NonNull
    public final TextView commentCountView;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final TextView categoryView;

    /**
     * The concrete binding defines how storing each value leads to a rebind.
     */
    public abstract void setPresenter(@Nullable CommentLauncher presenter);
    public abstract void setArticle(@Nullable ArticleBean article);
    public abstract void setFragment(@Nullable WeeklyDetailIndexFragment fragment);
}
