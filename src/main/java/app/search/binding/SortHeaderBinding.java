/*
 * Declares the binding for a header with a single label. The label view is fixed at construction,
 * while the sort info and view model are bindable variables that implementations receive through
 * the two abstract setters.
 */
package app.search.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_search.search.service.SortInfo;

import app.search.SearchResultViewModel;

public abstract class SortHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @Bindable
    public SortInfo mSortInfo;
    @Bindable
    public SearchResultViewModel mViewModel;
    public SortHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

    /**
     * Implementations receive the sort info to display in the label. Null is accepted.
     */
    public abstract void setSortInfo(@Nullable SortInfo sortInfo);
}
