/*
 * Abstract binding base that keeps the RecyclerView found in the layout, assigned once in the
 * constructor, and a bindable SettingViewModel field, leaving setViewModel abstract for the
 * concrete binding to store the model and react to it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mine.operation2.SettingViewModel;

public abstract class RecyclerViewBindingBase extends ViewDataBinding {

    @Bindable
    public SettingViewModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable SettingViewModel viewModel);
}
