/*
 * Holds direct references to the views of the search result layout, plus two bindable variables: a
 * fragment and a view model. A subclass finds each view and passes it through the constructor, and
 * the fields never change after that. Callers reach views through these fields and supply the view
 * model through setViewModel, which drives the data-bound updates.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmenix.android.component_search.search.SearchResultFragment;
import com.zenmenix.android.lib_depend.widgets.tab.TabLayout;

import app.search.SearchResultViewModel;

public abstract class SearchResultBinding extends ViewDataBinding {
    @NonNull
    public final View loadingMask;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ViewPager2 resultPager;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final TextView sortLabel;
    @NonNull
    public final TextView filterLabel;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    /**
     * Stored by the subclass setters. Assigning these fields directly bypasses the setters, so no
     * dirty bit is set and no rebind is requested.
     */
    @Bindable
    public SearchResultFragment mFragment;
    @Bindable
    public SearchResultViewModel mViewModel;
    /**
     * Parameter order is the contract with subclasses. Several parameters share a type (TextView,
     * View, ImageView, RecyclerView), so arguments passed in the wrong order still compile but
     * attach the wrong view to a field. _localFieldCount is the number of observable slots the
     * base class tracks for this layout.
     */
    public SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, View loadingMask, TextView titleText, ImageView iconView, ImageView closeButton, TextView hintText, ViewPager2 resultPager, RelativeLayout headerLayout, RecyclerView historyList, TextView emptyText, TabLayout tabLayout, View divider, RecyclerView resultList, TextView sortLabel, TextView filterLabel, TextView countText, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingMask = loadingMask;
        this.titleText = titleText;
        this.iconView = iconView;
        this.closeButton = closeButton;
        this.hintText = hintText;
        this.resultPager = resultPager;
        this.headerLayout = headerLayout;
        this.historyList = historyList;
        this.emptyText = emptyText;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.resultList = resultList;
        this.sortLabel = sortLabel;
        this.filterLabel = filterLabel;
        this.countText = countText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * The implementation stores the model, marks every bound value dirty and schedules a rebind,
     * so the views pick up the new model's values. Null is accepted.
     */
    public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);
}
