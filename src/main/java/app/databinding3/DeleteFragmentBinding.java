/*
 * Declares the abstract binding for a delete screen: it holds eight layout views passed in once
 * through the constructor, plus two bindable variables, a DeleteFragment and a DeleteViewModel.
 * The getters return mFragment and mViewModel directly, so they reflect whatever a subclass's
 * setter stored there, or null before any set.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.download4.DeleteViewModel;

import com.zenmenix.android.component_download.delete.DeleteFragment;
import com.zenmenix.android.lib_core.recyclerview.RecyclerViewExtend;

public abstract class DeleteFragmentBinding extends ViewDataBinding {

    /**
     * Starts null because the constructor never assigns it; getFragment hands it back as is.
     */
    @Bindable
    public DeleteFragment mFragment;
    @Bindable
    public DeleteViewModel mViewModel;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout deleteLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerViewExtend recyclerView;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView emptyText;

    /**
     * _localFieldCount is passed to ViewDataBinding to size its table of observed fields. The
     * eight views are stored once here and are final, so they cannot be swapped later.
     */
    public DeleteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, ConstraintLayout deleteLayout, ConstraintLayout contentLayout,
        TextView progressText, ImageView iconImage, RecyclerViewExtend recyclerView,
        RelativeLayout bottomLayout, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.deleteLayout = deleteLayout;
        this.contentLayout = contentLayout;
        this.progressText = progressText;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.emptyText = emptyText;
    }
    @Nullable
    public DeleteFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public DeleteViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Each subclass decides how a new value is stored and rebound; the annotation allows null.
     */
    public abstract void setFragment(@Nullable DeleteFragment Fragment);

    public abstract void setViewModel(@Nullable DeleteViewModel ViewModel);

}
