/*
 * Holds the views of a row in the downloading list, with a DownloadingViewModel and a DormeVioInfo
 * as bindable variables. The constructor hands the layout root to ViewDataBinding and keeps the
 * nine views in final fields. The variables are public and the getters return them unchanged. The
 * abstract setters leave storing and applying the values to a concrete subclass.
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
import download.ui.DownloadingViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import androidx.databinding.Bindable;

/**
 * Base binding of DownloadArticleItemBinding: its views and bindable variables; the subclass binds them.
 */
public abstract class DownloadArticleItemBindingBase extends ViewDataBinding {
    @Bindable
    public DownloadingViewModel viewModel;
    @Bindable
    public DormeVioInfo dormeVioInfo;
    @NonNull
    public final ImageView icon;
    /**
     * This root is a ConstraintLayout field of its own, not the layout root given to
     * ViewDataBinding as _root; getRoot() from ViewDataBinding still returns that layout root.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView stateIcon;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;

    public DownloadArticleItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , ConstraintLayout root
        , ImageView stateIcon
        , TextView sizeText
        , TextView stateText
        , TextView typeText
        , TextView dateText
        , TextView titleText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.root = root;
        this.stateIcon = stateIcon;
        this.sizeText = sizeText;
        this.stateText = stateText;
        this.typeText = typeText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.divider = divider;
    }

    /**
     * Returns the view model field unchanged, or null when it is unset.
     */
    @Nullable
    public DownloadingViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable DownloadingViewModel viewModel);

    /**
     * Returns the dormeVioInfo field under a getter name that differs from the field's; the result
     * is null if nothing was stored.
     */
    @Nullable
    public DormeVioInfo getDownloadInfo() {
        return dormeVioInfo;
    }

    /**
     * Takes the info as downloadInfo; a concrete subclass defines how it is kept and shown.
     */
    public abstract void setDownloadInfo(@Nullable DormeVioInfo downloadInfo);
}
