/*
 * Declares the views and bindable variables of the weekly detail index layout: a divider, a
 * RecyclerView, header and content layouts and a title. A subclass supplies the views in
 * constructor order and implements the view-model and index-fragment setters.
 */
package weekly.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.weekly.WeeklyDetailViewModel;
import com.zenmenix.android.component_weekly.fragment.WeeklyDetailIndexFragment;
import com.zenmenix.android.component_weekly.info.WeeklyDetailInfo;

public abstract class WeeklyDetailIndexBindingBase extends ViewDataBinding {

    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;

    @Bindable
    public WeeklyDetailViewModel viewModel;
    /**
     * This class declares no abstract setter for info, unlike the other two variables.
     */
    @Bindable
    public WeeklyDetailInfo info;
    @Bindable
    public WeeklyDetailIndexFragment indexFragment;

    /**
     * The parameter order must match the subclass's binding casts. _localFieldCount sets how many
     * observer slots ViewDataBinding keeps.
     */
    public WeeklyDetailIndexBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView, RecyclerView recyclerView, ConstraintLayout headerLayout, ConstraintLayout contentLayout, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable WeeklyDetailViewModel viewModel);

    public abstract void setIndexFragment(@Nullable WeeklyDetailIndexFragment indexFragment);

}
