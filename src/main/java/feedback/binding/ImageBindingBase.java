/*
 * Abstract data-binding base for a layout holding one ImageView and a bindable Drawable icon;
 * ImageBindingImpl stores the icon through setIcon and pushes it into imageView on rebind.
 */
package feedback.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
    @Bindable
    public Drawable icon;
    @NonNull
    public final ImageView imageView;

    public ImageBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setIcon(@Nullable Drawable icon);
}
