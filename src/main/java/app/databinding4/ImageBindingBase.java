/*
 * Abstract holder for a binding over an ImageView and its root ConstraintLayout, carrying a
 * bindable ThemeState item that subclasses store and react to through setItem.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeState;

public abstract class ImageBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Set by the subclass setItem and read when that subclass binds.
     */
    @Bindable
    public ThemeState item;

    /**
     * The field count is handed to ViewDataBinding, which sizes its observable slots from it; the
     * views are fixed once assigned.
     */
    public ImageBindingBase(Object _bindingComponent, View _root, int _localeFieldCount, ImageView _fieldImgView, ConstraintLayout _fieldRootCon) {
        super(_bindingComponent, _root, _localeFieldCount);

        this.imageView = _fieldImgView;
        this.rootLayout = _fieldRootCon;
    }

    public abstract void setItem(@Nullable ThemeState item);
}
