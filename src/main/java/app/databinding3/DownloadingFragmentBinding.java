/*
 * Declares the abstract binding for the downloading screen layout. It keeps eleven view references
 * passed in through the constructor and two bindable variables, a DownloadingViewModel and a
 * DownloadingFragment. A concrete subclass supplies the views and implements both setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_download.download.DownloadingFragment;
import download.ui.DownloadingViewModel;

public abstract class DownloadingFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ConstraintLayout itemContainer;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView downloadList;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView cancelText;

    @Bindable
    public DownloadingViewModel mViewModel;
    @Bindable
    public DownloadingFragment mFragment;
    /**
     * _localFieldCount goes to ViewDataBinding unchanged. Each view parameter is stored once into
     * its matching final field, in parameter order.
     */
    public DownloadingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ConstraintLayout toolbarLayout
        , ConstraintLayout contentLayout
        , TextView sizeText
        , TextView statusText
        , ConstraintLayout itemContainer
        , ImageView iconImage
        , RecyclerView downloadList
        , RelativeLayout emptyLayout
        , TextView actionText
        , TextView cancelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.itemContainer = itemContainer;
        this.iconImage = iconImage;
        this.downloadList = downloadList;
        this.emptyLayout = emptyLayout;
        this.actionText = actionText;
        this.cancelText = cancelText;
    }
    /**
     * Implemented by the concrete binding. Null is accepted for both the view model and the
     * fragment.
     */
    public abstract void setViewModel(@Nullable DownloadingViewModel viewModel);

    public abstract void setFragment(@Nullable DownloadingFragment fragment);

}
