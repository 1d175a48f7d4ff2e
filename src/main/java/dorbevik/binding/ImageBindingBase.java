/*
 * Declares an abstract binding for a layout that holds a single image view. The constructor stores
 * the view, and subclasses must implement setViewModel.
 */
package dorbevik.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView imageView;

    // variables
    @Bindable
    public dorbevik.DorbevikRecommendViewModel mViewModel;

    /**
     * The image view is stored as passed in. The int argument is the number of observable local
     * fields, which the base class uses when it registers listeners.
     */
    public ImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setViewModel(@Nullable dorbevik.DorbevikRecommendViewModel ViewModel);
}
