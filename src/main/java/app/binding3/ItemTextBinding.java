/*
 * Abstract binding for a list item holding one bindable ContentViewModel and references to an icon
 * and two text views. A subclass supplies the three views found by mapBindings and implements
 * setItem, while getItem returns the stored field.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
    // variables
    @Bindable
    public app.content.ui.ContentViewModel mItem;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageIcon;
    @NonNull
    public final android.widget.TextView textLabel;
    @NonNull
    public final android.widget.TextView textValue;

    public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageIcon
        , android.widget.TextView textLabel
        , android.widget.TextView textValue
        ) {
        // _localFieldCount tells ViewDataBinding how many observable slots a subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.textLabel = textLabel;
        this.textValue = textValue;
    }
    public abstract void setItem(@Nullable app.content.ui.ContentViewModel Item);

    @Nullable
    public app.content.ui.ContentViewModel getItem() {
        return mItem;
    }
}
