/*
 * Declares the binding type for the empty play list layout: final references to its icon,
 * container, divider and label views, supplied by a subclass, and no bindable variables.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PlayListEmptyBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigns the views before any subclass code runs, so they are set once super returns.
     */
    public PlayListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView , androidx.constraintlayout.widget.ConstraintLayout container , android.view.View divider , android.widget.TextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.divider = divider;
        this.labelText = labelText;
    }


    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView labelText;

}
