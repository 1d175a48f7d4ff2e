/*
 * Declares the typed binding base for a layout with a web view, a progress bar and back, close,
 * favorite and share images. It keeps a final reference to each view, set once by the constructor,
 * and two bindable variables, a PlayerIconViewModel and an UnderLinedWordFragment, whose setters
 * are abstract for a subclass to implement.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.content.ui.PlayerIconViewModel;
import com.zenmenix.android.component_content.content.UnderLinedWordFragment;
import com.zenmenix.android.component_content.view.WebViewExtension;

public abstract class UnderLinedWordBinding extends ViewDataBinding {

    @Bindable public PlayerIconViewModel viewModel;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView closeImage;

    @Bindable public UnderLinedWordFragment fragment;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final WebViewExtension webView;

    /**
     * Arguments are matched to fields by name, not by declaration order: shareImage comes before
     * progressBar in this parameter list.
     */
    public UnderLinedWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backImage, ImageView closeImage, CoordinatorLayout coordinatorLayout,
        ImageView favoriteImage, ImageView shareImage, ProgressBar progressBar,
        WebViewExtension webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.coordinatorLayout = coordinatorLayout;
        this.favoriteImage = favoriteImage;
        this.shareImage = shareImage;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    /**
     * Abstract setters. The variable fields are public, so code can also read them directly.
     */
    public abstract void setFragment(@Nullable UnderLinedWordFragment fragment);

    public abstract void setViewModel(@Nullable PlayerIconViewModel viewModel);
}
