/*
 * Abstract base for the image-background binding; it holds the shared image view and the view
 * model that the subclass reads when it binds.
 */
package weekly.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.BaseViewModel;

public abstract class ImageViewBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read in executeBindings; it may be null.
     */
    @Bindable
    public BaseViewModel mViewModel;

    public ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
                ,ImageView imageView
                ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    @NonNull
    public final ImageView imageView;

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
