/*
 * Declares the abstract binding for the login screen: a fixed set of views plus two bindable
 * variables, the LoginFragment and the LoginViewModel. The views fall into groups: a header, an
 * area-code selector, phone, password and verification-code inputs that each have a clear icon and
 * an error text, action texts such as login, send-code and forgot-password, an agreement checkbox
 * and a list of login types. A subclass finds the views, passes them to the constructor in the
 * declared order and implements both setters.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_usercenter.login.LoginFragment;

import app.usercenter.login.LoginViewModel;

public abstract class LoginFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout areaCodeLayout;
    @NonNull
    public final TextView areaCodeText;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final CheckedTextView agreementCheck;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView loginTypeList;
    @NonNull
    public final TextView bottomTipText;
    @NonNull
    public final TextView inputTitleText;
    /**
     * The phone, password and code inputs each come with their own clear icon and error text, so
     * logic that edits one field usually touches all three of its views.
     */
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final ImageView codeClearIcon;
    @NonNull
    public final TextView codeErrorText;
    @NonNull
    public final TextView sendCodeButton;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final TextView forgotPasswordText;
    @NonNull
    public final TextView moreLoginText;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView loginButton;
    @NonNull
    public final TextView switchModeText;
    /**
     * passwordToggleIcon is the only extra control the password group has beyond the shared triple
     * of input, clear icon and error text.
     */
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final ImageView passwordClearIcon;
    @NonNull
    public final TextView passwordErrorText;
    @NonNull
    public final ImageView passwordToggleIcon;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final ImageView phoneClearIcon;
    @NonNull
    public final TextView phoneErrorText;
    @NonNull
    public final TextView headerActionText;
    @NonNull
    public final TextView voiceCodeText;
    /**
     * Unlike the other view fields, this one is neither final nor assigned by the constructor.
     */
    @NonNull
    public LinearLayout tipLayout;
    /**
     * Both variables are protected and are written only through the abstract setters, so
     * implementations decide whether a change marks anything dirty or requests a rebind.
     */
    @Bindable
    protected LoginFragment mFragment;
    @Bindable
    protected LoginViewModel mViewModel;

    public abstract void setFragment(@Nullable LoginFragment loginFragment);

    public abstract void setViewModel(@Nullable LoginViewModel loginViewModel);

    /**
     * Parameters are positional, in the order the subclass passes the views it found by tag.
     */
    public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout areaCodeLayout, TextView areaCodeText, View backgroundView, ConstraintLayout headerLayout, CheckedTextView agreementCheck, ConstraintLayout rootLayout, RecyclerView loginTypeList, TextView bottomTipText, TextView inputTitleText, EditText codeInput, ImageView codeClearIcon, TextView codeErrorText, TextView sendCodeButton, ImageView headerIcon, TextView forgotPasswordText, TextView moreLoginText, ImageView helpIcon, ImageView closeIcon, TextView loginButton, TextView switchModeText, EditText passwordInput, ImageView passwordClearIcon, TextView passwordErrorText, ImageView passwordToggleIcon, EditText phoneInput, ImageView phoneClearIcon, TextView phoneErrorText, TextView headerActionText, TextView voiceCodeText) {
        // The local field count is passed straight through; how many LiveData slots it covers is
        // set by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.areaCodeLayout = areaCodeLayout;
        this.areaCodeText = areaCodeText;
        this.backgroundView = backgroundView;
        this.headerLayout = headerLayout;
        this.agreementCheck = agreementCheck;
        this.rootLayout = rootLayout;
        this.loginTypeList = loginTypeList;
        this.bottomTipText = bottomTipText;
        this.inputTitleText = inputTitleText;
        this.codeInput = codeInput;
        this.codeClearIcon = codeClearIcon;
        this.codeErrorText = codeErrorText;
        this.sendCodeButton = sendCodeButton;
        this.headerIcon = headerIcon;
        this.forgotPasswordText = forgotPasswordText;
        this.moreLoginText = moreLoginText;
        this.helpIcon = helpIcon;
        this.closeIcon = closeIcon;
        this.loginButton = loginButton;
        this.switchModeText = switchModeText;
        this.passwordInput = passwordInput;
        this.passwordClearIcon = passwordClearIcon;
        this.passwordErrorText = passwordErrorText;
        this.passwordToggleIcon = passwordToggleIcon;
        this.phoneInput = phoneInput;
        this.phoneClearIcon = phoneClearIcon;
        this.phoneErrorText = phoneErrorText;
        this.headerActionText = headerActionText;
        // The constructor assigns every final view field from its matching parameter and stores
        // nothing else.
        this.voiceCodeText = voiceCodeText;
    }
}
