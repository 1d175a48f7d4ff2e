/*
 * Holds final references to a progress bar, a message text view and a plain divider view from one
 * layout, set once by the constructor. It declares no bindable variable, so it only gives typed
 * access to these views.
 */
package app.databinding4;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({
    "FieldCanBeLocal",
    "FieldCanBePrivate",
    "unused",
})
public abstract class ProgressLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final View dividerView;

    public ProgressLayoutBinding(
        Object dataBindingComponent,
        View rootView,
        int localFieldCount,
        ProgressBar progressBar,
        TextView messageView,
        View dividerView
    ) {
        super(dataBindingComponent, rootView, localFieldCount);
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.dividerView = dividerView;
    }
}
