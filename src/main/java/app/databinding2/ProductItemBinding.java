package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_mine.dorbevik.info.ProductInfo;

import lannoto.MineTabViewModel;

/**
 * Abstract base for a product item binding. It holds a ProductInfo and a MineTabViewModel as
 * bindable variables, plus the name and price views, and a subclass implements both setters.
 */
public abstract class ProductItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    public @Nullable ProductInfo mProductInfo;
    @Bindable
    public @Nullable MineTabViewModel mVm;
    /**
     * Used only by <code>Data Binding</code> framework.
     * <p>
     * <b>This API is not intended to be called by clients.</b>
     * </p>
     *
     * @param bindingComponent The bindings for binding expressions and listeners and
     *                         access to binding adapters. Defined in the data binding xml
     *                         layout file.
     * @param root The view that the ViewDataBinding is associated with.
     * @param localFieldCount The number of fields ViewDataBinding should reserve
     *                        space for local variables specific to the subclass.
     */
    public ProductItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView nameView
        , android.widget.TextView priceView
    ) {
        // Both views are stored as given. Their fields are final and marked @NonNull, so callers
        // must pass real views.
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.priceView = priceView;
    }
    public abstract void setProductInfo(@Nullable ProductInfo ProductInfo);
    public abstract void setVm(@Nullable MineTabViewModel Vm);

    // views
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView priceView;
}
