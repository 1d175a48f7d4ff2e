/*
 * Holds the views of a downloaded item row and two bindable variables: a TopicIndexViewModel and a
 * DormeVioInfo. Unlike the other download rows, this layout has no image views, only text, the
 * root ConstraintLayout and a divider. The view model is reached through getItemViewModel and
 * setItemViewModel, while the field itself is named viewModel.
 */
package app.databinding3;

import adapters.BindingAdaptersKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.download2.BR;
import com.zenmenix.android.component_download.database.info.DormeVioInfo;
import theme.ThemeColors;
import theme.ThemeState;
import topic2.TopicIndexViewModel;
import androidx.databinding.Bindable;

/**
 * Base binding of DownloadItemBinding: its views and bindable variables; the subclass binds them.
 */
public abstract class ItemDownloadBaseBinding extends ViewDataBinding {
    @Bindable
    public TopicIndexViewModel viewModel;
    @Bindable
    public DormeVioInfo info;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerView;

    /**
     * _root goes to ViewDataBinding as the layout root; rootLayout is kept separately as the first
     * of the seven view fields.
     */
    public ItemDownloadBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView sizeText
        , TextView tagText
        , TextView typeText
        , TextView dateText
        , TextView titleText
        , View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.sizeText = sizeText;
        this.tagText = tagText;
        this.typeText = typeText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Nullable
    public TopicIndexViewModel getItemViewModel() {
        return viewModel;
    }

    public abstract void setItemViewModel(@Nullable TopicIndexViewModel itemViewModel);

    /**
     * Returns the info field as stored, or null when nothing was set.
     */
    @Nullable
    public DormeVioInfo getInfo() {
        return info;
    }

    /**
     * Abstract, so a concrete subclass decides how info is stored and shown.
     */
    public abstract void setInfo(@Nullable DormeVioInfo info);
}
