package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_usercenter.perfect.PerfectPhoneNumberFragment;
import com.google.android.material.appbar.AppBarLayout;
import usercenter.perfect.PerfectPhoneNumberViewModel;

/**
 * Holds the views of the phone-number completion layout, covering phone and captcha inputs with
 * their error and clear views, a countdown and a voice option, plus the bound fragment and view
 * model. Subclasses set mFragment and mViewModel through the setters.
 */
public abstract class PerfectPhoneNumberBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView phoneHint;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final ImageView clearPhoneButton;
    @NonNull
    public final TextView phoneError;
    @NonNull
    public final TextView captchaError;
    @NonNull
    public final EditText captchaInput;
    @NonNull
    public final TextView captchaButton;
    @NonNull
    public final ImageView clearCaptchaButton;
    @NonNull
    public final AppCompatTextView agreementText;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final ImageView voiceIcon;
    @NonNull
    public final TextView voiceText;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final AppBarLayout appBar;
    @Bindable
    public PerfectPhoneNumberFragment mFragment;
    @Bindable
    public PerfectPhoneNumberViewModel mViewModel;

    /**
     * The view arguments are stored in the same order as they are declared. _localFieldCount is
     * the number of observed slots the subclass uses.
     */
    public PerfectPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , TextView titleText
        , TextView subtitleText
        , TextView phoneHint
        , EditText phoneInput
        , ImageView clearPhoneButton
        , TextView phoneError
        , TextView captchaError
        , EditText captchaInput
        , TextView captchaButton
        , ImageView clearCaptchaButton
        , AppCompatTextView agreementText
        , TextView submitButton
        , ImageView voiceIcon
        , TextView voiceText
        , CoordinatorLayout coordinatorLayout
        , NestedScrollView scrollView
        , TextView countdownText
        , AppBarLayout appBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.phoneHint = phoneHint;
        this.phoneInput = phoneInput;
        this.clearPhoneButton = clearPhoneButton;
        this.phoneError = phoneError;
        this.captchaError = captchaError;
        this.captchaInput = captchaInput;
        this.captchaButton = captchaButton;
        this.clearCaptchaButton = clearCaptchaButton;
        this.agreementText = agreementText;
        this.submitButton = submitButton;
        this.voiceIcon = voiceIcon;
        this.voiceText = voiceText;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.countdownText = countdownText;
        this.appBar = appBar;
    }

    /**
     * Accepts null. The stored fragment is what the subclass reads when a bound action fires.
     */
    public abstract void setFragment(@Nullable PerfectPhoneNumberFragment Fragment);

    public abstract void setViewModel(@Nullable PerfectPhoneNumberViewModel ViewModel);

}
