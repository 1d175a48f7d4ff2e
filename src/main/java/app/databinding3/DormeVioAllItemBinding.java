/*
 * Holds the views of a row in the all-downloads list, with a view model and a DormeVioInfo as
 * bindable variables. The fields keep their own names, viewModelLazy and binding2, while the
 * setters for the same types are setViewModel and setArticleInfo. No getters are declared, so the
 * public fields are the only way to read the values back.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.download.all.AllDownloadViewModel;
import com.zenmenix.android.component_download.database.info.DormeVioInfo;

/**
 * Base binding of DormeVioItemBindingImpl (a row of the all-downloads list): its views and bindable variables.
 */
public abstract class DormeVioAllItemBinding extends ViewDataBinding {
    @Bindable
    public AllDownloadViewModel viewModelLazy;
    @Bindable
    public DormeVioInfo binding2;
    @NonNull
    public final ImageView imageViewCheck;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textViewSize;
    @NonNull
    public final TextView textViewLabel;
    @NonNull
    public final TextView textViewType;
    @NonNull
    public final TextView textViewTime;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final View divider;

    /**
     * _root is the layout root for ViewDataBinding and is a different argument from rootLayout,
     * which is kept as a plain view field; _localFieldCount is how many observable fields
     * ViewDataBinding tracks.
     */
    public DormeVioAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewCheck
        , ConstraintLayout rootLayout
        , TextView textViewSize
        , TextView textViewLabel
        , TextView textViewType
        , TextView textViewTime
        , TextView textViewTitle
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewCheck = imageViewCheck;
        this.rootLayout = rootLayout;
        this.textViewSize = textViewSize;
        this.textViewLabel = textViewLabel;
        this.textViewType = textViewType;
        this.textViewTime = textViewTime;
        this.textViewTitle = textViewTitle;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable AllDownloadViewModel viewModel);

    public abstract void setArticleInfo(@Nullable DormeVioInfo articleInfo);
}
