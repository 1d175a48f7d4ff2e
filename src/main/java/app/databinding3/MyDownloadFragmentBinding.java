/*
 * Holds the views of the my-downloads screen and two bindable variables: the fragment and its
 * MyDownloadViewModel. The view model field is named viewModelLazy but is read through
 * getViewModel and written through the abstract setViewModel. The fragment has a setter but no
 * getter, so the public field is the only way to read it back.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zenmenix.android.component_download.download.MyDownloadFragment;
import download.ui.MyDownloadViewModel;

/**
 * Base binding of MyDownloadFragmentBindingImpl: its views and bindable variables; the subclass binds them.
 */
public abstract class MyDownloadFragmentBinding extends ViewDataBinding {
    @Bindable
    public MyDownloadFragment fragment;
    @Bindable
    public MyDownloadViewModel viewModelLazy;
    @NonNull
    public final ConstraintLayout phoneRoot;
    @NonNull
    public final TextView textViewDowning;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout appBar;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView textViewAll;
    @NonNull
    public final TextView textViewTopic;
    @NonNull
    public final TextView textViewMagazine;

    /**
     * Arguments of the same type (two ConstraintLayouts, four TextViews) must keep this order,
     * since a swap compiles yet fills the wrong field; _localFieldCount sets how many observable
     * fields ViewDataBinding tracks.
     */
    public MyDownloadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout phoneRoot
        , TextView textViewDowning
        , RecyclerView recyclerView
        , RelativeLayout appBar
        , ConstraintLayout rootView
        , TextView textViewAll
        , TextView textViewTopic
        , TextView textViewMagazine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneRoot = phoneRoot;
        this.textViewDowning = textViewDowning;
        this.recyclerView = recyclerView;
        this.appBar = appBar;
        this.rootView = rootView;
        this.textViewAll = textViewAll;
        this.textViewTopic = textViewTopic;
        this.textViewMagazine = textViewMagazine;
    }

    public abstract void setFragment(@Nullable MyDownloadFragment fragment);

    /**
     * Returns viewModelLazy unchanged, or null until it is assigned.
     */
    @Nullable
    public MyDownloadViewModel getViewModel() {
        return viewModelLazy;
    }

    public abstract void setViewModel(@Nullable MyDownloadViewModel viewModel);
}
