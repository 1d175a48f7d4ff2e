/*
 * Declares the abstract data binding for a phone-number entry screen. It holds final references to
 * the views for the area code, phone and captcha inputs with their clear buttons and error texts,
 * the send-code and submit buttons, voice-code hints and the scrolling container. A concrete
 * subclass passes these views in once through the constructor. The fragment and view model are
 * supplied afterwards through the abstract setters and can change over the binding's life.
 */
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

public abstract class PerfectPhoneNumberBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sendCodeButton;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final ImageView clearCaptchaButton;
    @NonNull
    public final TextView captchaError;
    @NonNull
    public final TextView voiceCodeText;
    @NonNull
    public final EditText captchaInput;
    @NonNull
    public final TextView areaCodeText;
    @NonNull
    public final ImageView areaCodeArrow;
    /**
     * The only view typed as AppCompatTextView rather than a plain TextView, so a subclass must
     * cast that slot to AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView countryNameText;
    @NonNull
    public final TextView areaCodeButton;
    @NonNull
    public final ImageView clearPhoneButton;
    @NonNull
    public final TextView phoneError;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView voiceHintText;
    @NonNull
    public final AppBarLayout appBar;
    @Bindable
    public PerfectPhoneNumberFragment mFragment;
    @Bindable
    public PerfectPhoneNumberViewModel mViewModel;

    /**
     * Forwards the binding component, root and observable-slot count to ViewDataBinding, then
     * stores the nineteen views exactly as passed. The parameter order is what subclasses must
     * follow when casting their bindings array, and no argument is checked here.
     */
    public PerfectPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , TextView titleText
        , TextView sendCodeButton
        , TextView submitButton
        , EditText phoneInput
        , ImageView clearCaptchaButton
        , TextView captchaError
        , TextView voiceCodeText
        , EditText captchaInput
        , TextView areaCodeText
        , ImageView areaCodeArrow
        , AppCompatTextView countryNameText
        , TextView areaCodeButton
        , ImageView clearPhoneButton
        , TextView phoneError
        , CoordinatorLayout coordinatorLayout
        , NestedScrollView scrollView
        , TextView voiceHintText
        , AppBarLayout appBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.sendCodeButton = sendCodeButton;
        this.submitButton = submitButton;
        this.phoneInput = phoneInput;
        this.clearCaptchaButton = clearCaptchaButton;
        this.captchaError = captchaError;
        this.voiceCodeText = voiceCodeText;
        this.captchaInput = captchaInput;
        this.areaCodeText = areaCodeText;
        this.areaCodeArrow = areaCodeArrow;
        this.countryNameText = countryNameText;
        this.areaCodeButton = areaCodeButton;
        this.clearPhoneButton = clearPhoneButton;
        this.phoneError = phoneError;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.voiceHintText = voiceHintText;
        this.appBar = appBar;
    }

    /**
     * Takes a nullable fragment; what happens on null is left to the concrete binding.
     */
    public abstract void setFragment(@Nullable PerfectPhoneNumberFragment Fragment);

    /**
     * Takes a nullable view model; the concrete binding decides how it binds that value and how it
     * treats null.
     */
    public abstract void setViewModel(@Nullable PerfectPhoneNumberViewModel ViewModel);

}
