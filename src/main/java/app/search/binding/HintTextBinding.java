/*
 * Declares the abstract base for a one-view layout binding. It holds the bound text view and a
 * view-model reference, and leaves storing that model and scheduling the rebind to a subclass.
 */
package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.search.SearchHotViewModel;

public abstract class HintTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView hintText;


    public HintTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView hintText
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintText = hintText;
    }

    /**
     * A subclass must store the model in mViewModel and request a rebind.
     */
    public abstract void setViewModel(@Nullable SearchHotViewModel viewModel);
    @Bindable
    public SearchHotViewModel mViewModel;
}
