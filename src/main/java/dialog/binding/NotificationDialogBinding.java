/*
 * An abstract data-binding base for a notification dialog layout. It holds the confirm button, the
 * subtitle and title text views and the container. It also holds the @Bindable
 * NotificationViewModel and NotificationDialog, which a concrete binding fills through the two
 * setters.
 */
package dialog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_dialog.notification.NotificationDialog;
import notification.NotificationViewModel;

public abstract class NotificationDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;
    @Bindable
    public NotificationViewModel viewModel;
    @Bindable
    public NotificationDialog dialog;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots a concrete binding
     * may register. The four views arrive already mapped from the layout.
     */
    public NotificationDialogBinding(Object bindingComponent, View view, int localFieldCount, TextView confirmButton, TextView subtitleText, ConstraintLayout container, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.confirmButton = confirmButton;
        this.subtitleText = subtitleText;
        this.container = container;
        this.titleText = titleText;
    }

    /**
     * Both setters accept null.
     */
    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

    public abstract void setDialog(@Nullable NotificationDialog dialog);
}
