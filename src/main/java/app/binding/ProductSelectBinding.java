/*
 * Holds the views of a register form and two bindable variables. The form has phone, password and
 * captcha inputs, each paired with a clear button and an error text, plus region, agreement,
 * header and submit views. A concrete subclass passes all twenty-two views to the constructor and
 * implements setFragment and setViewModel. This class has no getters and never writes the two
 * bindable fields, so subclass code is what assigns them.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_usercenter.register.RegisterFragment;

import app.viewmodel.RegisterViewModel;

/** Base binding of the register screen: its views with ids and the fragment and view model variables. */
public abstract class ProductSelectBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout regionLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final CheckedTextView agreeText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView regionArrowIcon;
    @NonNull
    public final TextView regionCodeText;
    /**
     * Each EditText in this class has its own clear ImageView and error TextView declared right
     * after it: captcha here, then password and phone below.
     */
    @NonNull
    public final EditText captchaInput;
    @NonNull
    public final ImageView clearCaptchaButton;
    @NonNull
    public final TextView captchaErrorText;
    @NonNull
    public final TextView countdownButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final ImageView clearPasswordButton;
    @NonNull
    public final TextView passwordErrorText;
    /**
     * An ImageView next to the password input and its error text, separate from the input itself.
     */
    @NonNull
    public final ImageView passwordVisibleIcon;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final ImageView clearPhoneButton;
    @NonNull
    public final TextView phoneErrorText;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final TextView registerButton;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final TextView alternativeCaptchaText;
    /**
     * Stays null until a subclass setter assigns it; subclasses read it directly because no getter
     * exists.
     */
    @Bindable
    protected RegisterFragment fragment;
    @Bindable
    protected RegisterViewModel viewModel;

    /**
     * Arguments are stored unchanged, in the same order as the fields are declared. Many
     * parameters share a type, such as the TextViews and ImageViews, so swapping two of them in
     * the subclass call still compiles but puts views into the wrong fields.
     */
    protected ProductSelectBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout regionLayout, TextView subtitleText, CheckedTextView agreeText, RelativeLayout headerLayout, ImageView regionArrowIcon, TextView regionCodeText, EditText captchaInput, ImageView clearCaptchaButton, TextView captchaErrorText, TextView countdownButton, ImageView backButton, EditText passwordInput, ImageView clearPasswordButton, TextView passwordErrorText, ImageView passwordVisibleIcon, EditText phoneInput, ImageView clearPhoneButton, TextView phoneErrorText, TextView submitButton, TextView registerButton, TextView headerTitle, TextView alternativeCaptchaText) {
        super(bindingComponent, root, localFieldCount);
        this.regionLayout = regionLayout;
        this.subtitleText = subtitleText;
        this.agreeText = agreeText;
        this.headerLayout = headerLayout;
        this.regionArrowIcon = regionArrowIcon;
        this.regionCodeText = regionCodeText;
        this.captchaInput = captchaInput;
        this.clearCaptchaButton = clearCaptchaButton;
        this.captchaErrorText = captchaErrorText;
        this.countdownButton = countdownButton;
        this.backButton = backButton;
        this.passwordInput = passwordInput;
        this.clearPasswordButton = clearPasswordButton;
        this.passwordErrorText = passwordErrorText;
        this.passwordVisibleIcon = passwordVisibleIcon;
        this.phoneInput = phoneInput;
        this.clearPhoneButton = clearPhoneButton;
        this.phoneErrorText = phoneErrorText;
        this.submitButton = submitButton;
        this.registerButton = registerButton;
        this.headerTitle = headerTitle;
        this.alternativeCaptchaText = alternativeCaptchaText;
    }

    /**
     * This base fixes only the signature; how a new value leads to a rebind is up to the subclass.
     */
    public abstract void setFragment(@Nullable RegisterFragment fragment);

    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);
}
