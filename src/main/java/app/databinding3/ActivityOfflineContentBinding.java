/*
 * Holds the views of an offline reading screen and two bindable variables: a reading view model
 * and the hosting activity. A concrete subclass supplies the view references through the
 * constructor. It also implements the two setters, so that assigning a variable also schedules a
 * rebind.
 */
package app.databinding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.reader.ReadingViewModel;

import com.zenmenix.android.component_download.offline.OfflineContentContainerActivity;

public abstract class ActivityOfflineContentBinding extends ViewDataBinding {

    @Bindable
    public ReadingViewModel viewModel;

    @NonNull
    public final ImageView ivBack;

    @Bindable
    public OfflineContentContainerActivity activity;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    /**
     * View references are final and assigned once here. The local field count passed up sizes the
     * slots a subclass uses to observe LiveData values.
     */
    public ActivityOfflineContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView ivBack, ImageView ivShare, RelativeLayout rlContainer, ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.rlContainer = rlContainer;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind rather than updating
     * views directly.
     */
    public abstract void setViewModel(@Nullable ReadingViewModel viewModel);

    public abstract void setActivity(@Nullable OfflineContentContainerActivity activity);
}
