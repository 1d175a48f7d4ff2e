/*
 * Holds references to the email-binding form's views and two bindable variables, a fragment and a
 * view model. The views cover the email, verification-code and password inputs, their clear icons
 * and error texts, a submit button and a help text. The constructor only stores the views it is
 * given; a subclass maps them from the layout and implements both setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import usercenter.bind.BindEmailViewModel;

import com.zenmenix.android.component_usercenter.bind.BindEmailFragment;

public abstract class BindEmailBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout emailContainer;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final ImageView emailClearIcon;
    @NonNull
    public final TextView emailError;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final RelativeLayout codeContainer;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final ImageView codeClearIcon;
    @NonNull
    public final TextView codeSendButton;
    @NonNull
    public final TextView codeError;
    @NonNull
    public final ImageView passwordToggle;
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final ImageView passwordVisibilityIcon;
    @NonNull
    public final TextView passwordError;
    @NonNull
    public final ImageView submitIcon;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final TextView helpText;

    @Bindable
    public BindEmailFragment fragment;
    @Bindable
    public BindEmailViewModel viewModel;

    /**
     * Views arrive in parameter order, one per final field; the subclass decides which layout slot
     * feeds each one, and _localFieldCount passes through to the base class as the number of
     * observed-field slots.
     */
    public BindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            RelativeLayout emailContainer, EditText emailInput, ImageView emailClearIcon,
                            TextView emailError, TextView emailLabel, RelativeLayout codeContainer,
                            EditText codeInput, ImageView codeClearIcon, TextView codeSendButton,
                            TextView codeError, ImageView passwordToggle, EditText passwordField,
                            ImageView passwordVisibilityIcon, TextView passwordError, ImageView submitIcon,
                            TextView submitButton, TextView helpText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailContainer = emailContainer;
        this.emailInput = emailInput;
        this.emailClearIcon = emailClearIcon;
        this.emailError = emailError;
        this.emailLabel = emailLabel;
        this.codeContainer = codeContainer;
        this.codeInput = codeInput;
        this.codeClearIcon = codeClearIcon;
        this.codeSendButton = codeSendButton;
        this.codeError = codeError;
        this.passwordToggle = passwordToggle;
        this.passwordField = passwordField;
        this.passwordVisibilityIcon = passwordVisibilityIcon;
        this.passwordError = passwordError;
        this.submitIcon = submitIcon;
        this.submitButton = submitButton;
        this.helpText = helpText;
    }

    /**
     * Implementations receive null as well as a fragment, so later reads of the field must check
     * for it.
     */
    public abstract void setFragment(@Nullable BindEmailFragment fragment);

    public abstract void setViewModel(@Nullable BindEmailViewModel viewModel);
}
