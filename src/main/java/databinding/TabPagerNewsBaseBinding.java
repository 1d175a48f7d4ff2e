/*
 * Abstract base binding for a news tab page. It holds three bindable variables (tab info, fragment
 * and pager view model) and six views. A subclass looks up the views in its layout and passes them
 * to the constructor. The same subclass implements the setters, which must store the value and
 * schedule a rebind.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.news.viewmodel.DataTabPagerNewsViewModel;
import com.zenmenix.android.component_data.info.TabInfo;
import com.zenmenix.android.component_data.news.DataTabPagerNewsFragment;

public abstract class TabPagerNewsBaseBinding extends ViewDataBinding {

    @Bindable
    public TabInfo tabInfo;

    @Bindable
    public DataTabPagerNewsFragment fragment;

    @Bindable
    public DataTabPagerNewsViewModel pagerViewModel;

    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final TextView descriptionText;

    /**
     * localFieldCount is the number of observables the subclass registers. The six views are
     * stored as given, in constructor order.
     */
    public TabPagerNewsBaseBinding(Object binding, View view, int localFieldCount, AppCompatImageView closeButton, RecyclerView recyclerView, ConstraintLayout container, View dividerView, TextView actionButton, TextView descriptionText) {
        super(binding, view, localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.container = container;
        this.dividerView = dividerView;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
    }


    /**
     * Subclasses store the value and mark their own dirty bit before requesting a rebind.
     */
    public abstract void setTabInfo(@Nullable TabInfo tabInfo);

    public abstract void setFragment(@Nullable DataTabPagerNewsFragment fragment);

    public abstract void setPagerViewModel(@Nullable DataTabPagerNewsViewModel viewModel);
}
