/*
 * Abstract holder for a root ConstraintLayout, a TextView and a bindable ThemeState item, with
 * setItem left to subclasses.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeState;

public abstract class TextBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textView;
    /**
     * Written by the subclass setItem and read in its executeBindings.
     */
    @Bindable
    public ThemeState item;

    /**
     * The local field count sizes ViewDataBinding's observable slots; the root comes before the
     * TextView in this signature.
     */
    public TextBindingBase(Object _bindingComponent, View _root, int _localeFieldCount, ConstraintLayout _fieldRootCon, TextView _fieldTxtView) {
        super(_bindingComponent, _root, _localeFieldCount);

        this.rootLayout = _fieldRootCon;
        this.textView = _fieldTxtView;
    }

    public abstract void setItem(@Nullable ThemeState item);
}
