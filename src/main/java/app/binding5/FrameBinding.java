/*
 * Holds a frame layout container and a divider view together with a bindable article item. Unlike
 * the other item bindings, it declares no abstract setter for that item.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleInfoOptions;

public abstract class FrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View divider;
    @Bindable
    public ArticleInfoOptions mItem;

    public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
    }
}
