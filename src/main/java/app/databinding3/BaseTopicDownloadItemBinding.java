/*
 * Keeps the views of a downloaded-topic row together with its view model and download info. Each
 * view is passed to the constructor and held in a final non-null field. The two variables are
 * public fields, read back by the getters and written by whatever implements the abstract setters.
 * Nothing here touches the views after construction; applying values to them is left to the
 * concrete binding.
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
import app.download2.DownloadDrawables;
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo;
import theme.ThemeColors;
import theme.ThemeState;
import topic2.TopicViewModel;
import androidx.databinding.Bindable;

/**
 * Base binding of TopicDownloadItemBinding: its views and bindable variables; the subclass binds them.
 */
public abstract class BaseTopicDownloadItemBinding extends ViewDataBinding {
    @Bindable
    public TopicViewModel mViewModel;
    @Bindable
    public TopicDownloadInfo mDownloadInfo;
    @NonNull
    public final ImageView downloadIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;

    /**
     * _root goes to ViewDataBinding as the layout root, while rootLayout is stored as a field of
     * its own; _localFieldCount sets how many observable fields ViewDataBinding tracks.
     */
    public BaseTopicDownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView downloadIcon
        , ConstraintLayout rootLayout
        , TextView countText
        , ImageView coverImage
        , TextView sizeText
        , TextView detailText
        , TextView titleText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadIcon = downloadIcon;
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.coverImage = coverImage;
        this.sizeText = sizeText;
        this.detailText = detailText;
        this.titleText = titleText;
        this.divider = divider;
    }

    /**
     * Returns the stored view model, or null when none has been set.
     */
    @Nullable
    public TopicViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable TopicViewModel ViewModel);

    @Nullable
    public TopicDownloadInfo getDownloadInfo() {
        return mDownloadInfo;
    }

    /**
     * Abstract, so a concrete subclass decides how the info reaches the views.
     */
    public abstract void setDownloadInfo(@Nullable TopicDownloadInfo DownloadInfo);
}
