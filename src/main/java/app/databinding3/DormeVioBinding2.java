/*
 * Holds the views of one downloaded-article row and two bindable variables: a MyDownloadViewModel
 * and a DormeVioInfo. The views come in through the constructor and are fixed in final fields. The
 * variables are public fields, read by the getters and written by whatever implements the abstract
 * setters. Unlike the other row bindings here, it keeps no separate root layout field, so only the
 * root passed to ViewDataBinding stands for the whole row.
 */
package app.databinding3;

import adapters.BindingAdaptersKt;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.download2.BR;
import com.zenmenix.android.component_download.database.info.DormeVioInfo;
import download.ui.MyDownloadViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import androidx.databinding.Bindable;

/**
 * Base binding of DormeVioItemBinding: its views and bindable variables; the subclass binds them.
 */
public abstract class DormeVioBinding2 extends ViewDataBinding {
    @Bindable
    public MyDownloadViewModel viewModel;
    @Bindable
    public DormeVioInfo dormeVioInfo;
    @NonNull
    public final ImageView downloadIcon;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;

    /**
     * Each view is stored in the field of its own name; _localFieldCount tells ViewDataBinding how
     * many observable fields it tracks.
     */
    public DormeVioBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView downloadIcon
        , TextView sizeText
        , TextView progressText
        , TextView typeText
        , TextView stateText
        , TextView titleText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadIcon = downloadIcon;
        this.sizeText = sizeText;
        this.progressText = progressText;
        this.typeText = typeText;
        this.stateText = stateText;
        this.titleText = titleText;
        this.divider = divider;
    }

    /**
     * Returns the view model field unchanged, or null when it is unset.
     */
    @Nullable
    public MyDownloadViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable MyDownloadViewModel viewModel);

    /**
     * Returns the dormeVioInfo field under the name getDownloadInfo, or null if nothing has been
     * stored.
     */
    @Nullable
    public DormeVioInfo getDownloadInfo() {
        return dormeVioInfo;
    }

    public abstract void setDownloadInfo(@Nullable DormeVioInfo dormeVioInfo);
}
