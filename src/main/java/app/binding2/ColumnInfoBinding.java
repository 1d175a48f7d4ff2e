/*
 * Declares the views of a column info header (an icon, a title and a subtitle) together with two
 * bindable variables, a column and an info view model, whose setters a subclass must implement.
 * The constructor only stores the views it is given.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.generated2.FmViewModel;
import com.zenmenix.android.component_fm.playlist.info.Column;

abstract public class ColumnInfoBinding extends ViewDataBinding {

    @NonNull public final ImageView icon;

    @NonNull public final TextView title;

    @NonNull public final TextView subtitle;

    @Bindable public Column column;
    @Bindable public FmViewModel info;

    public ColumnInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setColumn(@Nullable Column column);

    public abstract void setInfo(@Nullable FmViewModel info);
}
