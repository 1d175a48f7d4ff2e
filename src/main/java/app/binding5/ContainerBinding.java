/*
 * Abstract data-binding base for a layout with an ImageView and a ConstraintLayout. It exposes
 * both views as final fields and holds a bindable view model slot that subclasses fill through
 * setViewModel.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleInfoOptions;

public abstract class ContainerBinding extends ViewDataBinding {

    @Bindable
    public ArticleInfoOptions mViewModel;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ConstraintLayout rootLayout) {
        // The views are handed in by a concrete subclass and are fixed for the life of the
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable ArticleInfoOptions ViewModel);

}
