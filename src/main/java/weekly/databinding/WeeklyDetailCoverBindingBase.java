/*
 * Holds the views and the three bindable variables of the weekly detail cover layout for a
 * subclass to fill and bind. The subclass passes the views in constructor order and implements the
 * three setters, which store into these fields and mark them dirty.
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

import app.weekly.WeeklyDetailViewModel;
import com.zenmenix.android.component_weekly.fragment.WeeklyDetailCoverFragment;
import com.zenmenix.android.component_weekly.info.WeeklyDetailInfo;

public abstract class WeeklyDetailCoverBindingBase extends ViewDataBinding {

    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The subclass setters write these fields; executeBindings reads viewModel, and onClick reads
     * info and coverFragment.
     */
    @Bindable
    public WeeklyDetailViewModel viewModel;
    @Bindable
    public WeeklyDetailInfo info;
    @Bindable
    public WeeklyDetailCoverFragment coverFragment;

    /**
     * The parameter order must match the casts in the subclass constructor. _localFieldCount sets
     * how many observer slots ViewDataBinding keeps.
     */
    public WeeklyDetailCoverBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View topDivider, View bottomDivider, ImageView coverImage, ImageView iconImage, ImageView arrowImage, LinearLayout menuLayout, LinearLayout contentLayout, ConstraintLayout constraintLayout, LinearLayout bottomLayout, LinearLayout actionLayout, TextView titleText, TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.menuLayout = menuLayout;
        this.contentLayout = contentLayout;
        this.constraintLayout = constraintLayout;
        this.bottomLayout = bottomLayout;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Assigning the public field directly skips the dirty bit and the rebind request that the
     * setter adds.
     */
    public abstract void setViewModel(@Nullable WeeklyDetailViewModel viewModel);

    public abstract void setInfo(@Nullable WeeklyDetailInfo info);

    public abstract void setCoverFragment(@Nullable WeeklyDetailCoverFragment coverFragment);

}
