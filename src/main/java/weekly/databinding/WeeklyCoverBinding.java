/*
 * Declares the weekly cover screen's ten view references and its two bindable variables, a cover
 * fragment and a weekly fragment view model. A subclass constructor passes in every view, and each
 * is stored once in a public final field. The two abstract setters leave it to the subclass to
 * turn a new variable into dirty bits and a rebind. The base class supplies the observed-slot
 * count, and the subclass later registers LiveData into those slots.
 */
package weekly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WeeklyCoverBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    /**
     * Views are fixed at construction. Declaring them non-null means callers can use them without
     * checks, so the subclass must pass a real view for every parameter.
     */
    @NonNull
    public final android.widget.ImageView imageOne;
    @NonNull
    public final android.widget.ImageView imageTwo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView tagText;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    // variables
    @Bindable
    public com.zenmenix.android.component_weekly.fragment.WeeklyCoverFragment mFragment;
    /**
     * Both variables may be null. The subclass's click handlers check before using either one, and
     * the view model's LiveData is read only when it is present.
     */
    @Bindable
    public app.weekly.WeeklyFragmentViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots the subclass will track. The implementation
     * passes 3, one each for the tag-visibility flag, the theme and the weekly info, and it must
     * cover every slot index it registers.
     */
    public WeeklyCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout containerLayout
        , android.widget.ImageView imageOne
        , android.widget.ImageView imageTwo
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , android.widget.LinearLayout infoLayout
        , android.widget.TextView titleText
        , android.widget.TextView dateText
        , android.widget.TextView tagText
        , android.widget.TextView actionText
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.tagText = tagText;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
    }
    /**
     * The implementation stores the fragment and requests a rebind. Null is accepted, and it makes
     * every click action that needs the fragment do nothing.
     */
    public abstract void setFragment(@Nullable com.zenmenix.android.component_weekly.fragment.WeeklyCoverFragment Fragment);

    /**
     * A new view model makes the implementation re-read and re-register all three LiveData sources
     * on the next binding pass.
     */
    public abstract void setViewModel(@Nullable app.weekly.WeeklyFragmentViewModel ViewModel);
}
