/*
 * Declares the weekly shelf screen's view references (two grids, two icons, top and bottom
 * dividers and shadows, a list layout, header and empty layouts, a title and the root layout) and
 * two bindable variables, a weekly fragment view model and a shelf fragment. A subclass passes
 * every view to the constructor, where each is stored once in a public final field, and implements
 * the two abstract setters that bind the variables. The base class receives the observed-slot
 * count for whatever LiveData the subclass registers.
 */
package weekly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WeeklyShelfBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.zenmenix.android.component_weekly.widget.MyGridView gridOne;
    @NonNull
    public final com.zenmenix.android.component_weekly.widget.MyGridView gridTwo;
    @NonNull
    public final android.widget.ImageView iconOne;
    @NonNull
    public final android.widget.ImageView iconTwo;
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final android.widget.LinearLayout listLayout;
    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.RelativeLayout emptyLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View shadowTop;
    @NonNull
    public final android.view.View shadowBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Bindable
    public app.weekly.WeeklyFragmentViewModel mViewModel;
    /**
     * Both variables are public and may be null. Setting them goes through the abstract setters
     * below, which decide what gets rebound.
     */
    @Bindable
    public com.zenmenix.android.component_weekly.fragment.WeeklyShelfFragment mFragment;

    /**
     * Subclasses pass their observed-slot count and all thirteen views, in this parameter order. A
     * mismatch between this order and the subclass's bindings slots would put the wrong view in a
     * field or fail the cast there.
     */
    public WeeklyShelfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenmenix.android.component_weekly.widget.MyGridView gridOne
        , com.zenmenix.android.component_weekly.widget.MyGridView gridTwo
        , android.widget.ImageView iconOne
        , android.widget.ImageView iconTwo
        , android.view.View dividerTop
        , android.widget.LinearLayout listLayout
        , android.view.View dividerBottom
        , android.widget.RelativeLayout headerLayout
        , android.widget.RelativeLayout emptyLayout
        , android.widget.TextView titleText
        , android.view.View shadowTop
        , android.view.View shadowBottom
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridOne = gridOne;
        this.gridTwo = gridTwo;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.dividerTop = dividerTop;
        this.listLayout = listLayout;
        this.dividerBottom = dividerBottom;
        this.headerLayout = headerLayout;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.shadowTop = shadowTop;
        this.shadowBottom = shadowBottom;
        this.rootLayout = rootLayout;
    }
    /**
     * Implementations decide which dirty bits a new view model sets and whether a rebind is
     * requested. Null is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable app.weekly.WeeklyFragmentViewModel ViewModel);

    /**
     * Null is accepted, and what happens to a pending click with no fragment is left to the
     * implementation.
     */
    public abstract void setFragment(@Nullable com.zenmenix.android.component_weekly.fragment.WeeklyShelfFragment Fragment);
}
