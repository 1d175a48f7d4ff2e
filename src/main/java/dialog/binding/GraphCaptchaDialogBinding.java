/*
 * An abstract data-binding base for the graphical captcha dialog layout. It holds eight view
 * references, passed in by a subclass constructor such as GraphCaptchaBinding's, and the two
 * @Bindable variables that the subclass setters fill before requesting a rebind.
 */
package dialog.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import captcha.GraphCaptchaViewModel;
import com.zenmenix.android.component_dialog.captcha.GraphCaptchaDialog;

public abstract class GraphCaptchaDialogBinding extends ViewDataBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final EditText captchaInput;
    @NonNull
    public final ImageView captchaImage;
    @NonNull
    public final TextView refreshText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView messageText;
    /**
     * Written by setViewModel and read in GraphCaptchaBinding.executeBindings. When it is null,
     * every bound value falls back to its default.
     */
    @Bindable
    public GraphCaptchaViewModel viewModel;
    /**
     * Written by setDialog and read only when a click is handled.
     */
    @Bindable
    public GraphCaptchaDialog dialog;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots a subclass may
     * register; GraphCaptchaBinding passes 3.
     */
    public GraphCaptchaDialogBinding(Object bindingComponent, View view, int localFieldCount, View rootView, EditText captchaInput, ImageView captchaImage, TextView refreshText, ImageView closeIcon, TextView confirmText, ConstraintLayout rootLayout, TextView messageText) {
        super(bindingComponent, view, localFieldCount);
        this.rootView = rootView;
        this.captchaInput = captchaInput;
        this.captchaImage = captchaImage;
        this.refreshText = refreshText;
        this.closeIcon = closeIcon;
        this.confirmText = confirmText;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    /**
     * In GraphCaptchaBinding, each setter stores its value, sets its dirty bit, notifies the
     * property and requests a rebind.
     */
    public abstract void setViewModel(@Nullable GraphCaptchaViewModel viewModel);

    public abstract void setDialog(@Nullable GraphCaptchaDialog dialog);
}
