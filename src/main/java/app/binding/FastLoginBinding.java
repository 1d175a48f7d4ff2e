/*
 * Declares the base binding of the fast-login dialog: seven views as final fields, plus the view
 * model and the dialog as bindable variables. A concrete subclass supplies the views through the
 * constructor and implements the two setters. The getters return the protected fields as
 * subclasses last assigned them, which is null before any assignment.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_usercenter.fast.FastLoginDialog;

import fastlogin.FastLoginViewModel;

/** Base binding of the fast-login dialog: its views with ids and the view model and dialog variables. */
public abstract class FastLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final CheckedTextView checkText;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ImageView thirdChannelIcon;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final ImageView phoneButton;
    @NonNull
    public final ImageView wechatButton;
    @Bindable
    protected FastLoginViewModel mViewModel;
    @Bindable
    protected FastLoginDialog mDialog;

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
     * watches. The view arguments are stored as given, with no null check.
     */
    protected FastLoginBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeButton,
            CheckedTextView checkText, ImageView checkIcon, ImageView thirdChannelIcon, ImageView moreButton,
            ImageView phoneButton, ImageView wechatButton) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.checkText = checkText;
        this.checkIcon = checkIcon;
        this.thirdChannelIcon = thirdChannelIcon;
        this.moreButton = moreButton;
        this.phoneButton = phoneButton;
        this.wechatButton = wechatButton;
    }

    public abstract void setViewModel(@Nullable FastLoginViewModel viewModel);

    public abstract void setDialog(@Nullable FastLoginDialog dialog);

    public FastLoginViewModel getViewModel() {
        return mViewModel;
    }

    public FastLoginDialog getDialog() {
        return mDialog;
    }
}
