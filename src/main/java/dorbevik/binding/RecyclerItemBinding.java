/*
 * Abstract base that holds a RecyclerView reference and a bindable recommend view model.
 * PurchasedItemBinding supplies the RecyclerView from its id-mapped slot and implements
 * setViewModel to store the model.
 */
package dorbevik.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dorbevik.DorbevikRecommendViewModel;

public abstract class RecyclerItemBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public DorbevikRecommendViewModel viewModel;

    public RecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        // Passes the observed-field count straight through; the shown subclass uses zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable DorbevikRecommendViewModel viewModel);

}
