/*
 * Declares an icon, a background view and a label for an item layout, plus an FmInfoOptions input
 * that subclasses store through setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fm.home.item.FmInfoOptions;

public abstract class ImageItemBinding extends ViewDataBinding  {
    
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View background;
    @NonNull
    public final TextView label;
    @Bindable
    public FmInfoOptions mViewModel;
    
    public abstract void setViewModel(@Nullable FmInfoOptions Variable);
    
    /**
     * Stores the three views as given and passes localFieldCount up to size the subclass's
     * observable slots.
     */
    public ImageItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon, View background, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.background = background;
        this.label = label;
    }
    
};
