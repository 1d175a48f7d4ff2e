/*
 * Holds the icon, item container and title views of a theme item layout together with a bindable
 * BaseViewModel. The constructor stores the three views after ViewDataBinding is set up, and
 * setViewModel is left abstract for a subclass to record the model and schedule binding.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.BaseViewModel;

public abstract class ThemeItemBinding extends ViewDataBinding {
	 @NonNull
    public final ImageView icon;
  @NonNull
    public final LinearLayout item;
  @NonNull
    public final TextView itemTitle;
    public ThemeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , LinearLayout item
        , TextView itemTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.item = item;
        this.itemTitle = itemTitle;
    }

    public abstract void setViewModel(@Nullable BaseViewModel _item);
    @Bindable
    public BaseViewModel viewModel;
}
