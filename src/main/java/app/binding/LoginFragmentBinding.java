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

/**
 * Base binding for the login fragment. It holds the fragment and view model as bindable variables
 * and exposes every view with an id as a final field.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
    @Bindable
    public LoginFragment fragment;
    @Bindable
    public LoginViewModel viewModel;
    @NonNull
    public final CheckedTextView agreeCheck;
    @NonNull
    public final TextView areaCodeText;
    @NonNull
    public final ImageView captchaClearButton;
    @NonNull
    public final TextView captchaLabelText;
    @NonNull
    public final TextView captchaSendText;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView emailClearButton;
    @NonNull
    public final ConstraintLayout emailLayout;
    @NonNull
    public final ImageView emailSendButton;
    @NonNull
    public final TextView forgotPasswordText;
    @NonNull
    public final TextView loginButtonText;
    @NonNull
    public final RecyclerView loginTypeList;
    @NonNull
    public final TextView privacyProtocolText;
    @NonNull
    public final TextView registerText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView switchLayout;
    @NonNull
    public final TextView switchLoginButtonText;
    @NonNull
    public final ImageView passwordClearIcon;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final ImageView passwordIcon;
    @NonNull
    public final TextView passwordToggleButton;
    @NonNull
    public final ImageView phoneClearButton;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final TextView phoneLabelText;
    @NonNull
    public final ConstraintLayout phoneLayout;
    @NonNull
    public final TextView phoneSendText;
    @NonNull
    public final TextView moreLoginText;
    @NonNull
    public final EditText emailEdit;
    @NonNull
    public final TextView titleText;

    public abstract void setFragment(@Nullable LoginFragment loginFragment);

    public abstract void setViewModel(@Nullable LoginViewModel loginViewModel);

    /**
     * Parameters are positional and do not follow field declaration order: root layout first, then
     * title, divider, phone layout, agree check, email layout, login type list, area code, phone
     * label, phone edit and so on, ending with more login text. A subclass passing views in a
     * different order would silently bind the wrong widgets, and mismatched types fail with
     * ClassCastException at construction.
     */
    public LoginFragmentBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView, View view2, ConstraintLayout constraintLayout, CheckedTextView checkedTextView, ConstraintLayout constraintLayout2, RecyclerView recyclerView, TextView textView2, TextView textView3, EditText editText, ImageView imageView, TextView textView4, TextView textView5, ImageView imageView2, TextView textView6, TextView textView7, ImageView imageView3, ImageView imageView4, TextView textView8, TextView textView9, EditText editText2, ImageView imageView5, TextView textView10, ImageView imageView6, EditText editText3, ImageView imageView7, TextView textView11, TextView textView12, TextView textView13) {
        super(obj, view, i);
        this.rootLayout = linearLayout;
        this.titleText = textView;
        this.divider = view2;
        this.phoneLayout = constraintLayout;
        this.agreeCheck = checkedTextView;
        this.emailLayout = constraintLayout2;
        this.loginTypeList = recyclerView;
        this.areaCodeText = textView2;
        this.phoneLabelText = textView3;
        this.phoneEdit = editText;
        this.phoneClearButton = imageView;
        this.captchaSendText = textView4;
        this.captchaLabelText = textView5;
        this.captchaClearButton = imageView2;
        this.passwordToggleButton = textView6;
        this.forgotPasswordText = textView7;
        this.passwordClearIcon = imageView3;
        this.emailSendButton = imageView4;
        this.loginButtonText = textView8;
        this.registerText = textView9;
        this.emailEdit = editText2;
        this.emailClearButton = imageView5;
        this.phoneSendText = textView10;
        this.passwordIcon = imageView6;
        this.passwordEdit = editText3;
        this.switchLayout = imageView7;
        this.switchLoginButtonText = textView11;
        this.privacyProtocolText = textView12;
        this.moreLoginText = textView13;
    }
}
