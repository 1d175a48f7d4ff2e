/*
 * Declares the detail screen's views (three images, a pager container and a ViewPager2) and two
 * bindable variables, a detail fragment and a detail view model. A subclass supplies the views at
 * construction and implements the two abstract setters that bind the variables.
 */
package weekly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WeeklyDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imageLeft;
    @NonNull
    public final android.widget.ImageView imageCenter;
    @NonNull
    public final android.widget.ImageView imageRight;
    @NonNull
    public final android.widget.RelativeLayout pagerContainer;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    // variables
    @Bindable
    public com.zenmenix.android.component_weekly.fragment.WeeklyDetailFragment mFragment;
    @Bindable
    public app.weekly.WeeklyDetailViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed slots the subclass tracks. The implementation
     * passes 1, used for the theme.
     */
    public WeeklyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageLeft
        , android.widget.ImageView imageCenter
        , android.widget.ImageView imageRight
        , android.widget.RelativeLayout pagerContainer
        , androidx.viewpager2.widget.ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;
        this.pagerContainer = pagerContainer;
        this.pager = pager;
    }
    /**
     * Null is accepted for either variable. The implementation's click handlers skip their action
     * when the fragment is null.
     */
    public abstract void setFragment(@Nullable com.zenmenix.android.component_weekly.fragment.WeeklyDetailFragment Fragment);

    public abstract void setViewModel(@Nullable app.weekly.WeeklyDetailViewModel ViewModel);
}
