/*
 * Holds the views of a downloaded-magazine row, with its MagazineDownloadInfo and
 * MagazineViewModel as bindable variables. The fields keep the names binding2 and viewModelLazy,
 * while the accessors are getMagazineInfo, setMagazineInfo, getViewModel and setViewModel. Each
 * getter returns its field unchanged, and each setter is abstract. The constructor passes the
 * layout root to ViewDataBinding, then stores the eight views in final fields.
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
import app.magazine.MagazineViewModel;
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo;
import theme.ThemeColors;
import theme.ThemeState;
import androidx.databinding.Bindable;

/**
 * Base binding of MagazineDownloadItemBindingImpl: its views and bindable variables; the subclass binds them.
 */
public abstract class MagazineDownloadItemBinding extends ViewDataBinding {
    /**
     * Both variables are public, so they can be read either directly or through the getters; each
     * is null until assigned.
     */
    @Bindable
    public MagazineDownloadInfo binding2;
    @Bindable
    public MagazineViewModel viewModelLazy;
    @NonNull
    public final ImageView imageViewCheck;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textViewFileCount;
    @NonNull
    public final ImageView imageViewCover;
    @NonNull
    public final TextView textViewSize;
    @NonNull
    public final TextView textViewDate;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final View divider;

    /**
     * Two ImageViews and four TextViews share types, so callers must keep this order: a swapped
     * argument compiles yet lands in the wrong field.
     */
    public MagazineDownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewCheck
        , ConstraintLayout rootLayout
        , TextView textViewFileCount
        , ImageView imageViewCover
        , TextView textViewSize
        , TextView textViewDate
        , TextView textViewTitle
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewCheck = imageViewCheck;
        this.rootLayout = rootLayout;
        this.textViewFileCount = textViewFileCount;
        this.imageViewCover = imageViewCover;
        this.textViewSize = textViewSize;
        this.textViewDate = textViewDate;
        this.textViewTitle = textViewTitle;
        this.divider = divider;
    }

    /**
     * Returns binding2, the stored magazine info.
     */
    @Nullable
    public MagazineDownloadInfo getMagazineInfo() {
        return binding2;
    }

    public abstract void setMagazineInfo(@Nullable MagazineDownloadInfo magazineInfo);

    @Nullable
    public MagazineViewModel getViewModel() {
        return viewModelLazy;
    }

    /**
     * Abstract, so a concrete subclass decides how the view model is kept and used.
     */
    public abstract void setViewModel(@Nullable MagazineViewModel viewModel);
}
