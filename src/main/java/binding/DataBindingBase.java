/*
 * Declares the download list's binding base. Every view the layout needs in code is a final public
 * field, filled once by the constructor from arguments the subclass passes in a fixed order. The
 * fragment and view model are @Bindable, writable fields. The subclass implements setFragment and
 * setViewModel, so it can mark its bindings stale and rebind when either changes. Nothing here
 * reads these fields or handles clicks.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.download.all.AllDownloadViewModel;
import com.zenmenix.android.component_download.all.AllDownloadFragment;
import com.zenmenix.android.lib_core.recyclerview.RecyclerViewExtend;

/**
 * Base binding of app.databinding3.AllDownloadFragmentBinding: its views and bindable variables; the subclass binds them.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    @Bindable
    public AllDownloadFragment fragment;
    @Bindable
    public AllDownloadViewModel viewModel;
    /**
     * The view fields are final, so the constructor is the only place they are assigned. A binding
     * never swaps a view after it is built.
     */
    @NonNull
    public final View view4;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final ConstraintLayout deleteButtonLayout;
    @NonNull
    public final ConstraintLayout titleHeader;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final TextView createTimeSortText;
    @NonNull
    public final ImageView selectAllIcon;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ImageView screenIcon;
    @NonNull
    public final ImageView sortIcon;
    /**
     * A RecyclerViewExtend rather than a plain RecyclerView, so the subclass must pass an instance
     * of that class.
     */
    @NonNull
    public final RecyclerViewExtend recyclerView;
    @NonNull
    public final RelativeLayout deleteLayout;
    @NonNull
    public final RelativeLayout selectAllLayout;
    @NonNull
    public final RelativeLayout sortLayout;
    @NonNull
    public final TextView view3;
    @NonNull
    public final TextView view2;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final TextView flagYText;
    @NonNull
    public final TextView editTimeSortText;
    @NonNull
    public final TextView normalSortText;
    @NonNull
    public final TextView sortLabelText;
    @NonNull
    public final TextView screenText;
    @NonNull
    public final TextView sortText;
    @NonNull
    public final TextView partialText;
    @NonNull
    public final TextView screenLabelText;
    @NonNull
    public final TextView flagXText;
    @NonNull
    public final View divider;

    /**
     * The views arrive by position and many share a type, such as the run of TextViews. Swapping
     * two same-typed arguments in the subclass still compiles but wires the wrong view to the
     * field.
     */
    public DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View view4
        , TextView countText
        , ConstraintLayout bottomBar
        , ConstraintLayout deleteButtonLayout
        , ConstraintLayout titleHeader
        , ConstraintLayout toolbarLayout
        , TextView createTimeSortText
        , ImageView selectAllIcon
        , ImageView editIcon
        , ImageView screenIcon
        , ImageView sortIcon
        , RecyclerViewExtend recyclerView
        , RelativeLayout deleteLayout
        , RelativeLayout selectAllLayout
        , RelativeLayout sortLayout
        , TextView view3
        , TextView view2
        , TextView deleteText
        , TextView flagYText
        , TextView editTimeSortText
        , TextView normalSortText
        , TextView sortLabelText
        , TextView screenText
        , TextView sortText
        , TextView partialText
        , TextView screenLabelText
        , TextView flagXText
        , View divider
    ) {
        // The superclass gets the count of observable local fields the subclass tracks before any
        // view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.view4 = view4;
        this.countText = countText;
        this.bottomBar = bottomBar;
        this.deleteButtonLayout = deleteButtonLayout;
        this.titleHeader = titleHeader;
        this.toolbarLayout = toolbarLayout;
        this.createTimeSortText = createTimeSortText;
        this.selectAllIcon = selectAllIcon;
        this.editIcon = editIcon;
        this.screenIcon = screenIcon;
        this.sortIcon = sortIcon;
        this.recyclerView = recyclerView;
        this.deleteLayout = deleteLayout;
        this.selectAllLayout = selectAllLayout;
        this.sortLayout = sortLayout;
        this.view3 = view3;
        this.view2 = view2;
        this.deleteText = deleteText;
        this.flagYText = flagYText;
        this.editTimeSortText = editTimeSortText;
        this.normalSortText = normalSortText;
        this.sortLabelText = sortLabelText;
        this.screenText = screenText;
        this.sortText = sortText;
        this.partialText = partialText;
        this.screenLabelText = screenLabelText;
        this.flagXText = flagXText;
        this.divider = divider;
    }

    /**
     * Abstract so the subclass can store the fragment and schedule a rebind in one step.
     */
    public abstract void setFragment(@Nullable AllDownloadFragment fragment);

    /**
     * Same contract as setFragment, for the view model.
     */
    public abstract void setViewModel(@Nullable AllDownloadViewModel viewModel);
}
