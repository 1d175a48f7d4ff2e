/*
 * Abstract base for the text-background binding; it holds the shared text view and the view model
 * that the subclass reads when it binds.
 */
package weekly.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.BaseViewModel;

public abstract class TextViewBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read in executeBindings; it may be null.
     */
    @Bindable
    public BaseViewModel mViewModel;

    public TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
                ,TextView textView
                ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    @NonNull
    public final TextView textView;

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
