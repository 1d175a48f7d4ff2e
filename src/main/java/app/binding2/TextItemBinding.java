/*
 * Declares an icon and a title view plus two bindable inputs, a String and an
 * AudioColumnViewModel, that subclasses store through setText and setData. TitleTextBinding is one
 * subclass: it puts the text in titleView and colors it from the view model's theme state.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import audio.column.viewmodel.AudioColumnViewModel;

public abstract class TextItemBinding extends ViewDataBinding  {
    
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleView;
    @Bindable
    public String mText;
    @Bindable
    public AudioColumnViewModel mData;
    
    public TextItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
    }

    public abstract void setText(@Nullable String Variable) ;public abstract void setData(@Nullable AudioColumnViewModel Variable);
};
