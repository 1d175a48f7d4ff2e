/*
 * Abstract data-binding base for a header layout with an image and two text views. It exposes the
 * three views as final fields and holds a bindable BaseViewModel item that subclasses set through
 * setItem.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.BaseViewModel;

public abstract class HeaderBinding3 extends ViewDataBinding {

    @Bindable
    public BaseViewModel mItem;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public HeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView titleView
        , TextView subtitleView) {
        // The local field count goes to ViewDataBinding, and the views supplied by the subclass
        // are stored once and never replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(@Nullable BaseViewModel Item);

}
