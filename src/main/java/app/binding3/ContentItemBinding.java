/*
 * Declares a binding for a layout holding one TextView, with a bindable ContentViewModel and
 * static factories that inflate the contentItem layout. inflate delegates to inflateWithComponent
 * with the default DataBindingComponent registered through DataBindingUtil.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.content.ui.ContentViewModel;
import app.resources2.R2;

public abstract class ContentItemBinding extends ViewDataBinding {
    @Bindable
    public ContentViewModel viewModel;
    @NonNull
    public final TextView textView;

    /**
     * localFieldCount is passed through to ViewDataBinding to size its observer table.
     */
    public ContentItemBinding(Object component, View root, int localFieldCount, TextView textView) {
        super(component, root, localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static ContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Uses whatever component DataBindingUtil currently holds as default, which may be null.
        return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout into container, attaching it only when
        // attachToParent is true, and returns the binding created for that layout.
        return ViewDataBinding.<ContentItemBinding>inflateInternal(inflater, R2.LayoutIds.contentItem,
                container, attachToParent, component);
    }
}
