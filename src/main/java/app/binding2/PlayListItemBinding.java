/*
 * Abstract binding for one playlist row: a container holding an image and a title, with a single
 * bindable ThemeState item. The inflate methods use LayoutIds.playListItem.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated2.LayoutIds;
import theme.ThemeState;

public abstract class PlayListItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @Bindable
    public ThemeState mItem;


    /**
     * Arguments are positional: image first, then the container, then the title.
     */
    public PlayListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ConstraintLayout container, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
    }

    @NonNull
    public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; attachToRoot has the same meaning as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PlayListItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.playListItem, root, attachToRoot, component);
    }

    /**
     * The only variable; a subclass decides how it reaches the views.
     */
    public abstract void setItem(@Nullable ThemeState themeState);
}
