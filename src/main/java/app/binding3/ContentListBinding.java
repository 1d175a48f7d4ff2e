/*
 * Declares the abstract data-binding class for the content-list layout: it exposes that layout's
 * RecyclerView and text view as final fields and holds a bindable ContentViewModel. Its static
 * inflate methods create a binding for LayoutIds.contentList. Subclasses such as ImageListBinding
 * supply setViewModel and the binding logic.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.content.ui.ContentViewModel;

public abstract class ContentListBinding extends ViewDataBinding {

    @Bindable
    public ContentViewModel viewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView textView;

    public ContentListBinding(Object bindingComponent, View root_, int localFieldCount, RecyclerView RecyclerView, AppCompatTextView AppCompatTextView) {
        super(bindingComponent, root_, localFieldCount);
        // Views arrive by position, so a subclass must pass the recycler first and the text view
        // second.
        this.recyclerView = RecyclerView;
        this.textView = AppCompatTextView;
    }


    public abstract void setViewModel(@Nullable ContentViewModel viewModel);


    @NonNull
    public static ContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component, so callers do not have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflation path ends here with the fixed layout id, so pointing the binding at
        // another layout means changing only this id.
        return inflateInternal(inflater, LayoutIds.contentList, root, attachToRoot, bindingComponent);
    }
}
