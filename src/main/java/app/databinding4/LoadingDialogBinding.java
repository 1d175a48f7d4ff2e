/*
 * Holds the message text view, the LoadingView and the content constraint layout of a loading
 * dialog's layout, plus the bindable LoadingDialog whose LiveData feed them. The views are fixed
 * by the constructor; LoadingDialogBindingImpl implements setDialog and observes the dialog's
 * message and content-visibility LiveData, applying both to the message view.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.lib_core.dialog.LoadingDialog;
import com.zenmenix.android.lib_depend.widgets.loading.LoadingView;

@SuppressWarnings({
    "FieldCanBeLocal",
    "FieldCanBePrivate",
    "unused",
})
public abstract class LoadingDialogBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    public LoadingDialog dialog;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final ConstraintLayout contentLayout;

    public LoadingDialogBinding(
        Object dataBindingComponent,
        View rootView,
        int localFieldCount,
        TextView messageView,
        LoadingView loadingView,
        ConstraintLayout contentLayout
    ) {
        super(dataBindingComponent, rootView, localFieldCount);
        this.messageView = messageView;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
    }

    public abstract void setDialog(@Nullable LoadingDialog dialog);
}
