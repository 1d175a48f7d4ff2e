/*
 * Holds the RecyclerView and the bindable view model for a subclass that binds the theme
 * background.
 */
package weekly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import model.BaseViewModel;

public abstract class WeeklyIndexBindingBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public BaseViewModel viewModel;

    public WeeklyIndexBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The subclass implementation marks the binding dirty and requests a rebind; writing the field
     * directly does not.
     */
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

}
