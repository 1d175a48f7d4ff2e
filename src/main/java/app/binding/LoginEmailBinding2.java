/*
 * Declares the abstract binding shape for an email login layout: twelve final view references,
 * each handed in once through the constructor, plus two bindable variables, a view model and a
 * fragment. A concrete subclass stores and rebinds those variables through the two abstract
 * setters. Callers reach the views directly through the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_usercenter.email.LoginEmailFragment;

import app.login.email.LoginEmailViewModel;

public abstract class LoginEmailBinding2 extends ViewDataBinding {
    @NonNull
    public final EditText emailInput;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final ImageView passwordIcon;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView actionText;

    /**
     * These two fields receive their values through the abstract setters below, and this base
     * class never reads them itself.
     */
    @Bindable
    public LoginEmailViewModel viewModel;
    @Bindable
    public LoginEmailFragment fragment;

    /**
     * _localFieldCount goes straight to ViewDataBinding and fixes how many observable-field slots
     * a subclass may register. The view arguments are stored in the order given and are declared
     * non-null.
     */
    public LoginEmailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , EditText emailInput
        , ImageView clearButton
        , TextView titleText
        , TextView subtitleText
        , ImageView iconView
        , TextView hintText
        , EditText passwordInput
        , ImageView passwordIcon
        , TextView errorText
        , ImageView closeIcon
        , TextView footerText
        , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.clearButton = clearButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.hintText = hintText;
        this.passwordInput = passwordInput;
        this.passwordIcon = passwordIcon;
        this.errorText = errorText;
        this.closeIcon = closeIcon;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    /**
     * Both setters accept null, so a subclass must tolerate a missing view model or fragment when
     * it rebinds.
     */
    public abstract void setViewModel(@Nullable LoginEmailViewModel viewModel);
    public abstract void setFragment(@Nullable LoginEmailFragment fragment);
}
