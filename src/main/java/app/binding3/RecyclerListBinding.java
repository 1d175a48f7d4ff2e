/*
 * Declares the binding for a layout holding a single RecyclerView, with one bindable variable, a
 * ContentViewModel named item. A concrete subclass implements setItem, getItem returns the stored
 * field, and the static inflate methods create the binding from the recycler list layout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ui.ContentViewModel;
import app.resources2.LayoutIds;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public ContentViewModel mItem;

    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Abstract so the subclass decides how a new item reaches the views; mItem is only read back
     * by getItem.
     */
    public abstract void setItem(@Nullable ContentViewModel item);

    @Nullable
    public ContentViewModel getItem() {
        return mItem;
    }

    @Deprecated
    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true the inflated root is added to parent; the three-argument
        // overload below supplies the default component.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.recycler_list, parent, attachToParent, component);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return RecyclerListBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
