/*
 * Declares the abstract base for a search-list layout binding. The constructor stores seven views
 * handed in by a subclass, and the bindable fields hold the fragment and view model that the
 * subclass's bindings read. Only the view-model setter is declared here; storing the value and
 * triggering a rebind is left to the subclass.
 */
package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_search.search.SearchListContentFragment;

import app.search.SearchListContentFragmentViewModel;

public abstract class SearchListBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.footer.ClassicsFooter refreshFooter;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.ImageView emptyImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultList;


    /**
     * The views arrive already found and cast by the subclass. _localFieldCount is the number of
     * observable slots that subclass registers.
     */
    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smart.refresh.footer.ClassicsFooter refreshFooter, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.ImageView emptyImage, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView countText, androidx.recyclerview.widget.RecyclerView resultList
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshFooter = refreshFooter;
        this.refreshLayout = refreshLayout;
        this.emptyImage = emptyImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.resultList = resultList;
    }

    public abstract void setViewModel(@Nullable SearchListContentFragmentViewModel viewModel);
    /**
     * There is no setter for the fragment here, so a subclass assigns mFragment directly.
     */
    @Bindable
    public SearchListContentFragment mFragment;
    @Bindable
    public SearchListContentFragmentViewModel mViewModel;
}
