/*
 * Binds a registration screen's views to a RegisterViewModel and a RegisterFragment with Android
 * data binding, and tracks pending work in one bit mask. Each observed LiveData is registered
 * under a local id from 0 to 17. When one of them changes, onFieldChange sets bit 1 << id, while
 * setViewModel, setFragment and invalidateAll set 0x40000, 0x80000 and 0x100000. requestRebind
 * leads to executeBindings, which takes and clears the mask under the object lock, reads only the
 * view-model values whose bits are set, and then writes them to the views. Clicks travel through
 * ClickHandler instances that carry fixed ids into handleClick, which calls the fragment current
 * at that moment.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import app.callback.ClickHandler;
import app.generated.BR;
import app.generated.DrawableIds;
import app.viewmodel.RegisterViewModel;

import com.zenmenix.android.component_usercenter.register.RegisterFragment;

import theme.ThemeColors;
import theme.ThemeState;

/**
 * Implements ClickHandler.ClickCallback so that every ClickHandler built in the constructor calls
 * back into handleClick with its own numeric id.
 */
public class FragmentRegisterBindingImpl extends ProductSelectBinding implements ClickHandler.ClickCallback {

    /**
     * Both tables are null: the layout has no included layouts and no views found by id alone, so
     * mapBindings works only from the binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * These views are held here rather than in ProductSelectBinding. Each one is taken from the
     * bindings array in the constructor, and executeBindings later only gives it theme colors or
     * backgrounds.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final android.view.View separatorBottom;

    @NonNull
    public final android.view.View separatorMiddle;

    @NonNull
    public final android.view.View separatorTop;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View backgroundView;

    /**
     * Eleven listeners, each a ClickHandler holding this binding and a fixed id. The id, not the
     * field name, decides which fragment method handleClick calls, and executeBindings decides
     * which view gets which listener.
     */
    @Nullable
    public final View.OnClickListener clickListenerTopBack;
    @Nullable
    public final View.OnClickListener clickListenerSendSms;
    @Nullable
    public final View.OnClickListener clickListenerSubmit;
    @Nullable
    public final View.OnClickListener clickListenerPasswordVisible;
    @Nullable
    public final View.OnClickListener clickListenerAgree;
    @Nullable
    public final View.OnClickListener clickListenerPrivacy;
    @Nullable
    public final View.OnClickListener clickListenerCaptcha;
    @Nullable
    public final View.OnClickListener clickListenerCountdown;
    @Nullable
    public final View.OnClickListener clickListenerLogin;
    @Nullable
    public final View.OnClickListener clickListenerClear;
    @Nullable
    public final View.OnClickListener clickListenerRegister;

    /**
     * Entry point after inflation: mapBindings walks the root and fills an array of 28 slots,
     * indices 0 to 27, all of which the other constructor reads.
     */
    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * The 18 passed to the superclass is the number of observable slots and matches local ids 0 to
     * 17 used by onFieldChange and updateLiveDataRegistration. Each cast must match the view type
     * at its array index. If the layout moves a view to another index, the cast fails at runtime
     * with ClassCastException.
     */
    public FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 18
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (CheckedTextView) bindings[26]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[7]
            , (TextView) bindings[9]
            , (EditText) bindings[14]
            , (ImageView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (ImageView) bindings[2]
            , (EditText) bindings[19]
            , (ImageView) bindings[20]
            , (TextView) bindings[22]
            , (ImageView) bindings[21]
            , (EditText) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[25]
            , (TextView) bindings[27]
            , (TextView) bindings[3]
            , (TextView) bindings[24]
        );

        // The tags held markers used only to find views while mapping, so they are cleared once
        // the views are captured.
        this.regionLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.agreeText.setTag(null);

        // 初始化
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);

        this.separatorBottom = (android.view.View) bindings[23];
        this.separatorBottom.setTag(null);

        this.separatorMiddle = (android.view.View) bindings[18];
        this.separatorMiddle.setTag(null);

        this.separatorTop = (android.view.View) bindings[13];
        this.separatorTop.setTag(null);

        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);

        this.backgroundView = (View) bindings[8];
        this.backgroundView.setTag(null);

        this.headerLayout.setTag(null);
        this.regionArrowIcon.setTag(null);
        this.regionCodeText.setTag(null);
        this.captchaInput.setTag(null);
        this.clearCaptchaButton.setTag(null);
        this.captchaErrorText.setTag(null);
        this.countdownButton.setTag(null);
        this.backButton.setTag(null);
        this.passwordInput.setTag(null);
        this.clearPasswordButton.setTag(null);
        this.passwordErrorText.setTag(null);
        this.passwordVisibleIcon.setTag(null);
        this.phoneInput.setTag(null);
        this.clearPhoneButton.setTag(null);
        this.phoneErrorText.setTag(null);
        this.submitButton.setTag(null);
        this.registerButton.setTag(null);
        this.headerTitle.setTag(null);
        this.alternativeCaptchaText.setTag(null);

        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);

        // The second argument is the id handleClick switches on. For example, regionLayout
        // receives the handler with id 2 in executeBindings, and id 2 calls hideKeyboardAndExit on
        // the fragment.
        this.clickListenerTopBack = new ClickHandler(this, 2);
        this.clickListenerSendSms = new ClickHandler(this, 3);
        this.clickListenerSubmit = new ClickHandler(this, 11);
        this.clickListenerPasswordVisible = new ClickHandler(this, 1);
        this.clickListenerAgree = new ClickHandler(this, 6);
        this.clickListenerPrivacy = new ClickHandler(this, 9);
        this.clickListenerCaptcha = new ClickHandler(this, 10);
        this.clickListenerCountdown = new ClickHandler(this, 4);
        this.clickListenerLogin = new ClickHandler(this, 7);
        this.clickListenerClear = new ClickHandler(this, 5);
        this.clickListenerRegister = new ClickHandler(this, 8);

        // Sets the full-rebind bit and schedules the first pass, so the listeners are attached and
        // every view receives a value even before any variable is set (null text, false visibility
        // or color 0 while there is no view model).
        invalidateAll();
    }

    /**
     * Pending-work mask: bits 0 to 17 mirror local ids 0 to 17, 0x40000 marks the view model,
     * 0x80000 the fragment and 0x100000 a full rebind. It starts at -1, but the constructor's
     * invalidateAll replaces it with 0x100000. Every access in this class happens inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id. Each handler sets exactly bit 1 << localFieldId (id 13 sets
        // 0x2000, for example), so a change re-reads only the values whose section masks include
        // that bit. An id outside 0 to 17 returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onSwitchChanged(
                    (MutableLiveData<Boolean>) object,
                    fieldId);

            case 1:
                return onAccountChanged(
                    (MutableLiveData<String>) object,
                    fieldId);

            case 2:
                return onSmsValidChanged(
                    (MutableLiveData<Boolean>) object,
                    fieldId);

            case 3:
                return onHintChanged(
                    (LiveData<SpannableString>) object,
                    fieldId);

            case 4:
                return onPasswordVisibleChanged(
                    (MutableLiveData<Boolean>) object,
                    fieldId);

            case 5:
                return onInviteCodeChanged(
                    (MutableLiveData<String>) object,
                    fieldId);

            case 6:
                return onAgreeChanged(
                    (MutableLiveData<Boolean>) object,
                    fieldId);

            case 7:
                return onPasswordChanged(
                    (MutableLiveData<String>) object,
                    fieldId);

            case 8:
                return onViewModelStateChanged(
                    (ThemeState) object,
                    fieldId);

            case 9:
                return onErrorTextChanged(
                    (MutableLiveData<SpannableString>) object,
                    fieldId);

            case 10:
                return onEnabledChanged(
                    (MutableLiveData<Boolean>) object,
                    fieldId);

            case 11:
                return onLoadingChanged(
                    (MutableLiveData<Boolean>) object,
                    fieldId);

            case 12:
                return onPrivacyChanged(
                    (MutableLiveData<Boolean>) object,
                    fieldId);

            case 13:
                return onCaptchaChanged(
                    (MutableLiveData<String>) object,
                    fieldId);

            case 14:
                return onNicknameChanged(
                    (MutableLiveData<String>) object,
                    fieldId);

            case 15:
                return onSubmitEnabledChanged(
                    (MutableLiveData<Boolean>) object,
                    fieldId);

            case 16:
                return onCountdownChanged(
                    (MutableLiveData<Integer>) object,
                    fieldId);

            case 17:
                return onTitleChanged(
                    (MutableLiveData<String>) object,
                    fieldId);

        }
        // False tells the framework nothing needs rebinding for this notification.
        return false;
    }

    /**
     * Local id 5: sets 0x20, which gates the captchaButtonText value written to countdownButton.
     * Only whole-value notifications (BR._all, which is what LiveData changes report) count. Any
     * other field id returns false, and nothing is marked.
     */
    public final boolean onInviteCodeChanged(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 16: sets 0x10000, which gates captchaButtonColor, used for both the text color and
     * the shape background of countdownButton.
     */
    public final boolean onCountdownChanged(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3: sets 0x8, which gates agreementText, written as the text of agreeText.
     */
    public final boolean onHintChanged(LiveData<SpannableString> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 9: sets 0x200, which gates voiceCaptchaText, written as the text of
     * alternativeCaptchaText.
     */
    public final boolean onErrorTextChanged(MutableLiveData<SpannableString> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4: sets 0x10, which gates isChinaAreaCode, used for the visibility of
     * alternativeCaptchaText.
     */
    public final boolean onPasswordVisibleChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 13: sets 0x2000, which gates passwordText, written into passwordInput.
     */
    public final boolean onCaptchaChanged(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6: sets 0x40, which gates passwordNotEmpty, used for the visibility of both
     * clearPasswordButton and passwordVisibleIcon.
     */
    public final boolean onAgreeChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 12: sets 0x1000, which gates passwordError, used for the visibility of
     * passwordErrorText.
     */
    public final boolean onPrivacyChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 10: sets 0x400, which gates passwordVisible and so the drawable chosen for
     * passwordVisibleIcon.
     */
    public final boolean onEnabledChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1: sets 0x2, which gates areaCode, written into regionCodeText.
     */
    public final boolean onAccountChanged(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7: sets 0x80, which gates areaName, written into subtitleText.
     */
    public final boolean onPasswordChanged(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 14: sets 0x4000, which gates captchaText, written into captchaInput.
     */
    public final boolean onNicknameChanged(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0: sets 0x1, which gates captchaNotEmpty, used for the visibility of
     * clearCaptchaButton.
     */
    public final boolean onSwitchChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2: sets 0x4, which gates captchaError, used for the visibility of captchaErrorText.
     */
    public final boolean onSmsValidChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 17: sets 0x20000, which gates phoneText, written into phoneInput.
     */
    public final boolean onTitleChanged(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 11: sets 0x800, which gates phoneNotEmpty, used for the visibility of
     * clearPhoneButton.
     */
    public final boolean onLoadingChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 15: sets 0x8000, which gates phoneError, used for the visibility of phoneErrorText.
     */
    public final boolean onSubmitEnabledChanged(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 8: sets 0x100, which gates the whole theme section, meaning every color, the agree
     * drawable and the register background.
     */
    public final boolean onViewModelStateChanged(ThemeState data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives the id of the ClickHandler that fired. The fragment is read at click time, so a
     * fragment set since the last pass is used at once. While the fragment is null, every click
     * does nothing. Ids outside 1 to 11 fall through without action.
     */
    @Override
    public final void handleClick(int listenerId, View view) {
        RegisterFragment vm = this.fragment;
        switch (listenerId) {
            // Id 1 is attached to backButton.
            case 1: {
                boolean hasFragment = vm != null;
                if(hasFragment) {
                    vm.onClickBack();
                }
                break;
            }
            // Id 2 is attached to regionLayout.
            case 2: {
                boolean hasFragment = vm != null;
                if(hasFragment) {
                    vm.hideKeyboardAndExit();
                }
                break;
            }
            // Id 3 is attached to clearPhoneButton.
            case 3: {
                boolean hasFragment = vm != null;
                if(hasFragment) {
                    vm.clearPhone();
                }
                break;
            }
            // Id 4 is attached to countdownButton. It shares requestCaptcha with id 8 but passes 1
            // instead of 2.
            case 4: {
                boolean hasFragment = vm != null;
                if(hasFragment) {
                    vm.requestCaptcha(1);
                }
                break;
            }
            // Id 5 is attached to clearCaptchaButton.
            case 5: {
                boolean hasFragment = vm != null;
                if(hasFragment) {
                    vm.clearCaptcha();
                }
                break;
            }
            // Id 6 is attached to clearPasswordButton.
            case 6: {
                boolean hasFragment = vm != null;
                if(hasFragment) {
                    vm.clearPassword();
                }
                break;
            }
            // Id 7 is attached to passwordVisibleIcon.
            case 7: {
                boolean hasFragment = vm != null;
                if(hasFragment) {
                    vm.onClickSwitch();
                }
                break;
            }
            // Id 8 is attached to alternativeCaptchaText and calls requestCaptcha with 2.
            case 8: {
                boolean hasFragment = vm != null;
                if(hasFragment) {
                    vm.requestCaptcha(2);
                }
                break;
            }
            // Id 9 is attached to submitButton.
            case 9: {
                boolean hasFragment = vm != null;
                if(hasFragment) {
                    vm.onClickLogin();
                }
                break;
            }
            // Id 10 is attached to agreeText.
            case 10: {
                boolean hasFragment = vm != null;
                if(hasFragment) {
                    vm.toggleAgreement();
                }
                break;
            }
            // Id 11 is attached to registerButton.
            case 11: {
                boolean hasFragment = vm != null;
                if(hasFragment) {
                    vm.userRegisterLayoutRegisterGroup();
                }
                break;
            }

        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock. A LiveData change that arrives while the
        // views are being written sets a fresh bit and is handled on the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Read once for the whole pass. A null view model leaves every local below at its default:
        // texts become null, visibilities false, colors 0 and drawables null.
        RegisterViewModel vm = this.viewModel;

        int hintTextColor = 0;
        int separatorColor = 0;
        int buttonTextColor = 0;
        int errorTextColor = 0;
        int inputHintColor = 0;
        int rootBackgroundColor = 0;
        int regionArrowTint = 0;
        int headerTitleColor = 0;
        int textColor = 0;
        int statusBarHeight = 0;
        Drawable registerBackground = null;
        Drawable agreeDrawable = null;
        Drawable passwordToggleDrawable = null;
        boolean captchaClearVisible = false;
        boolean captchaErrorVisible = false;
        boolean alternativeCaptchaVisible = false;
        boolean passwordActionsVisible = false;
        boolean phoneClearVisible = false;
        boolean passwordErrorVisible = false;
        boolean phoneErrorVisible = false;
        String regionCode = null;
        String countdownText = null;
        String subtitle = null;
        String password = null;
        String captcha = null;
        String phone = null;
        SpannableString agreementText = null;
        SpannableString alternativeCaptchaValue = null;
        Integer countdownColor = null;
        int countdownTextColor = 0;

        // 0x17ffff covers bits 0 to 18 plus the full-rebind bit but not the fragment bit 0x80000.
        // A pass triggered only by setFragment therefore computes and writes nothing.
        if ((dirtyFlags & 0x17ffffL) != 0L) {
            // Each section mask is its own field bit plus 0x140000, the view-model and full-rebind
            // bits. After setViewModel (0x40000), every section runs. A change on local id 8 alone
            // (0x100) runs only this theme section.
            if ((dirtyFlags & 0x140100L) != 0L) {
                Drawable agreeDrawableDay = null;
                Drawable registerBackgroundDay = null;
                Drawable agreeDrawableNight = null;
                LiveData<ThemeColors> themeData = null;
                Drawable registerBackgroundNight = null;
                if (vm != null) {
                    agreeDrawableDay = vm.getAgreeDrawable();
                    registerBackgroundDay = vm.getRegisterBackground();
                    agreeDrawableNight = vm.getAgreeDrawableNight();
                    themeData = vm.getTheme();
                    registerBackgroundNight = vm.getRegisterBackgroundNight();
                }
                // Re-registering under id 8 moves the observer onto the current theme LiveData, or
                // drops it when that is null, so a later theme change sets 0x100.
                updateLiveDataRegistration(8, themeData);
                // With no view model or no theme value, the colors stay 0 and both drawables stay
                // null, and those defaults are still written to the views below.
                ThemeColors colors = themeData != null ? themeData.getValue() : null;
                // each pair is the day value followed by the night value
                if (colors != null) {
                    buttonTextColor = colors.colorOf("#FFFFFFFF", "#FFF6F6F6");
                    separatorColor = colors.colorOf("#1A000820", "#14F1F3FA");
                    hintTextColor = colors.colorOf("#FF999999", "#FF747474");
                    inputHintColor = colors.colorOf("#FFCCCCCC", "#FF4A4A4A");
                    rootBackgroundColor = colors.colorOf("FFFFFFFF", "FF1F1F1F");
                    headerTitleColor = colors.colorOf("FF181818", "FFE0E0E0");
                    regionArrowTint = colors.colorOf("#FF000000", "#FFD9D9D9");
                    // The drawables come from the view model in day and night forms, and the theme
                    // picks one of each pair just as it does for the colors.
                    registerBackground = colors.drawableOf(registerBackgroundDay, registerBackgroundNight);
                    agreeDrawable = colors.drawableOf(agreeDrawableDay, agreeDrawableNight);
                    errorTextColor = colors.colorOf("#FFE01D0F", "#FF9A0000");
                    textColor = colors.colorOf("#FF181818", "#FFE0E0E0");
                }
            }

            if ((dirtyFlags & 0x140001L) != 0L) {
                // From here on, each section follows the same pattern: fetch the LiveData,
                // re-register it under its local id so later changes set its bit, then read its
                // current value.
                LiveData<Boolean> data = vm != null ? vm.captchaNotEmpty() : null;
                updateLiveDataRegistration(0, data);
                // safeUnbox turns a null Boolean into false, so a missing value hides
                // clearCaptchaButton.
                captchaClearVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }

            // statusBarHeight has no LiveData of its own, so it is only re-read on a view-model
            // change or a full rebind, never after a field change.
            if ((dirtyFlags & 0x140000L) != 0L && vm != null) {
                statusBarHeight = vm.getStatusBarHeight();
            }

            if ((dirtyFlags & 0x140002L) != 0L) {
                LiveData<String> data = vm != null ? vm.areaCode() : null;
                updateLiveDataRegistration(1, data);
                regionCode = data != null ? data.getValue() : null;
            }

            if ((dirtyFlags & 0x140004L) != 0L) {
                LiveData<Boolean> data = vm != null ? vm.captchaError() : null;
                updateLiveDataRegistration(2, data);
                captchaErrorVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }

            if ((dirtyFlags & 0x140008L) != 0L) {
                LiveData<SpannableString> data = vm != null ? vm.agreementText() : null;
                updateLiveDataRegistration(3, data);
                agreementText = data != null ? data.getValue() : null;
            }

            if ((dirtyFlags & 0x140010L) != 0L) {
                LiveData<Boolean> data = vm != null ? vm.isChinaAreaCode() : null;
                updateLiveDataRegistration(4, data);
                alternativeCaptchaVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }

            if ((dirtyFlags & 0x140020L) != 0L) {
                LiveData<String> data = vm != null ? vm.captchaButtonText() : null;
                updateLiveDataRegistration(5, data);
                countdownText = data != null ? data.getValue() : null;
            }

            if ((dirtyFlags & 0x140040L) != 0L) {
                LiveData<Boolean> data = vm != null ? vm.passwordNotEmpty() : null;
                updateLiveDataRegistration(6, data);
                passwordActionsVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }

            if ((dirtyFlags & 0x140080L) != 0L) {
                LiveData<String> data = vm != null ? vm.areaName() : null;
                updateLiveDataRegistration(7, data);
                subtitle = data != null ? data.getValue() : null;
            }

            if ((dirtyFlags & 0x140200L) != 0L) {
                LiveData<SpannableString> data = vm != null ? vm.voiceCaptchaText() : null;
                updateLiveDataRegistration(9, data);
                alternativeCaptchaValue = data != null ? data.getValue() : null;
            }

            // Picks DrawableIds.passwordShown when the value is true and passwordHidden otherwise,
            // loaded through AppCompatResources from the icon's context. A null value counts as
            // false.
            long passwordVisibleFlags = dirtyFlags & 0x140400L;
            if (passwordVisibleFlags != 0L) {
                LiveData<Boolean> data = vm != null ? vm.passwordVisible() : null;
                updateLiveDataRegistration(10, data);
                boolean passwordVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (passwordVisibleFlags != 0L) {
                    dirtyFlags |= passwordVisible ? 0x400000L : 0x200000L;
                }
                Context context;
                int drawableId;
                if (passwordVisible) {
                    context = this.passwordVisibleIcon.getContext();
                    drawableId = DrawableIds.passwordShown;
                } else {
                    context = this.passwordVisibleIcon.getContext();
                    drawableId = DrawableIds.passwordHidden;
                }
                passwordToggleDrawable = AppCompatResources.getDrawable(context, drawableId);
            }

            if ((dirtyFlags & 0x140800L) != 0L) {
                LiveData<Boolean> data = vm != null ? vm.phoneNotEmpty() : null;
                updateLiveDataRegistration(11, data);
                phoneClearVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }

            if ((dirtyFlags & 0x141000L) != 0L) {
                LiveData<Boolean> data = vm != null ? vm.passwordError() : null;
                updateLiveDataRegistration(12, data);
                passwordErrorVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }

            if ((dirtyFlags & 0x142000L) != 0L) {
                LiveData<String> data = vm != null ? vm.passwordText() : null;
                updateLiveDataRegistration(13, data);
                password = data != null ? data.getValue() : null;
            }

            if ((dirtyFlags & 0x144000L) != 0L) {
                LiveData<String> data = vm != null ? vm.captchaText() : null;
                updateLiveDataRegistration(14, data);
                captcha = data != null ? data.getValue() : null;
            }

            if ((dirtyFlags & 0x148000L) != 0L) {
                LiveData<Boolean> data = vm != null ? vm.phoneError() : null;
                updateLiveDataRegistration(15, data);
                phoneErrorVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }

            if ((dirtyFlags & 0x150000L) != 0L) {
                // countdownColor keeps the boxed value for the shape background, where null passes
                // through as null. countdownTextColor unboxes null to 0 for setTextColor.
                LiveData<Integer> data = vm != null ? vm.captchaButtonColor() : null;
                updateLiveDataRegistration(16, data);
                countdownColor = data != null ? data.getValue() : null;
                countdownTextColor = ViewDataBinding.safeUnbox(countdownColor);
            }

            if ((dirtyFlags & 0x160000L) != 0L) {
                LiveData<String> data = vm != null ? vm.phoneText() : null;
                updateLiveDataRegistration(17, data);
                phone = data != null ? data.getValue() : null;
            }
        }

        // listeners and fixed shapes are only set on a full rebind
        if ((dirtyFlags & 0x100000L) != 0L) {
            // Each view receives the handler whose id selects its fragment call in handleClick.
            // For example, clearPhoneButton gets id 3 (clearPhone) and registerButton gets id 11.
            this.regionLayout.setOnClickListener(clickListenerTopBack);
            this.agreeText.setOnClickListener(clickListenerCaptcha);
            this.clearCaptchaButton.setOnClickListener(clickListenerClear);
            this.countdownButton.setOnClickListener(clickListenerCountdown);
            this.backButton.setOnClickListener(clickListenerPasswordVisible);
            this.clearPasswordButton.setOnClickListener(clickListenerAgree);
            this.passwordVisibleIcon.setOnClickListener(clickListenerLogin);
            this.clearPhoneButton.setOnClickListener(clickListenerSendSms);
            this.submitButton.setOnClickListener(clickListenerPrivacy);
            // The submitButton shape takes only fixed arguments, so it is drawn once per full
            // rebind and never on later field changes.
            BindingAdaptersKt.setShapeBackground(this.submitButton, null, "#1A5EE6", 2.0F, null, null, null, null, null, (String) null, (String) null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.registerButton.setOnClickListener(clickListenerSubmit);
            this.alternativeCaptchaText.setOnClickListener(clickListenerRegister);
        }

        // Write phase: each view update uses the same mask as the value it reads above, and the
        // outer 0x17ffff gate contains every such mask. A write therefore never uses a value that
        // was skipped and left at its default.
        if ((dirtyFlags & 0x140080L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }

        // textColor is shared by most texts and by the backButton tint. separatorColor is shared
        // by the three separators and backgroundView.
        if ((dirtyFlags & 0x140100L) != 0L) {
            this.subtitleText.setTextColor(textColor);
            TextViewBindingAdapter.setDrawableStart(this.agreeText, agreeDrawable);
            this.agreeText.setTextColor(textColor);
            // convertColorToDrawable wraps the color int in a ColorDrawable so it can serve as a
            // background.
            ViewBindingAdapter.setBackground(this.constraintRoot, Converters.convertColorToDrawable(rootBackgroundColor));
            ViewBindingAdapter.setBackground(this.separatorTop, Converters.convertColorToDrawable(separatorColor));
            ViewBindingAdapter.setBackground(this.separatorMiddle, Converters.convertColorToDrawable(separatorColor));
            ViewBindingAdapter.setBackground(this.separatorBottom, Converters.convertColorToDrawable(separatorColor));
            this.titleText.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(separatorColor));
            BindingAdaptersKt.setTint(this.regionArrowIcon, regionArrowTint);
            this.regionCodeText.setTextColor(textColor);
            this.captchaInput.setTextColor(textColor);
            this.captchaInput.setHintTextColor(inputHintColor);
            this.captchaErrorText.setTextColor(errorTextColor);
            BindingAdaptersKt.setTint(this.backButton, textColor);
            this.passwordInput.setTextColor(textColor);
            this.passwordInput.setHintTextColor(inputHintColor);
            this.passwordErrorText.setTextColor(errorTextColor);
            this.phoneInput.setTextColor(textColor);
            this.phoneInput.setHintTextColor(inputHintColor);
            this.phoneErrorText.setTextColor(errorTextColor);
            this.submitButton.setTextColor(buttonTextColor);
            // registerBackground may be null when there is no theme value, and it is still passed
            // to setBackground.
            ViewBindingAdapter.setBackground(this.registerButton, registerBackground);
            this.registerButton.setTextColor(buttonTextColor);
            this.headerTitle.setTextColor(headerTitleColor);
            this.alternativeCaptchaText.setTextColor(hintTextColor);
        }

        if ((dirtyFlags & 0x140008L) != 0L) {
            TextViewBindingAdapter.setText(this.agreeText, agreementText);
        }

        if ((dirtyFlags & 0x140000L) != 0L) {
            // The top padding of headerLayout equals statusBarHeight, which is 0 while there is no
            // view model.
            ViewBindingAdapter.setPaddingTop(this.headerLayout, statusBarHeight);
        }

        if ((dirtyFlags & 0x140002L) != 0L) {
            TextViewBindingAdapter.setText(this.regionCodeText, regionCode);
        }

        if ((dirtyFlags & 0x144000L) != 0L) {
            TextViewBindingAdapter.setText(this.captchaInput, captcha);
        }

        if ((dirtyFlags & 0x140001L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.clearCaptchaButton, captchaClearVisible);
        }

        if ((dirtyFlags & 0x140004L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.captchaErrorText, captchaErrorVisible);
        }

        if ((dirtyFlags & 0x140020L) != 0L) {
            TextViewBindingAdapter.setText(this.countdownButton, countdownText);
        }

        if ((dirtyFlags & 0x150000L) != 0L) {
            this.countdownButton.setTextColor(countdownTextColor);
            // Stroke width 1.0F and radius 2.0F are fixed, while the color follows
            // captchaButtonColor. A null color reaches the adapter as null rather than 0.
            BindingAdaptersKt.setShapeBackground(this.countdownButton, (Integer) null, (Integer) null, 2.0F, null, null, null, null, 1.0F, countdownColor, (int[]) null, 0, 0, 0.0F, 0.0F, 0.0F);
        }

        if ((dirtyFlags & 0x142000L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }

        if ((dirtyFlags & 0x140040L) != 0L) {
            // The clear button and the visibility toggle follow one flag, so an empty password
            // hides both.
            BindingAdaptersKt.setVisibleOrGone(this.clearPasswordButton, passwordActionsVisible);
            BindingAdaptersKt.setVisibleOrGone(this.passwordVisibleIcon, passwordActionsVisible);
        }

        if ((dirtyFlags & 0x141000L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.passwordErrorText, passwordErrorVisible);
        }

        if ((dirtyFlags & 0x140400L) != 0L) {
            // The drawable is loaded in the compute phase above. Only the view update happens
            // here, under the same 0x140400 mask.
            ImageViewBindingAdapter.setImageDrawable(this.passwordVisibleIcon, passwordToggleDrawable);
        }

        if ((dirtyFlags & 0x160000L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, phone);
        }

        if ((dirtyFlags & 0x140800L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.clearPhoneButton, phoneClearVisible);
        }

        if ((dirtyFlags & 0x148000L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.phoneErrorText, phoneErrorVisible);
        }

        if ((dirtyFlags & 0x140200L) != 0L) {
            // alternativeCaptchaText takes its text from local id 9 and its visibility from local
            // id 4, and the two are gated separately.
            TextViewBindingAdapter.setText(this.alternativeCaptchaText, alternativeCaptchaValue);
        }

        if ((dirtyFlags & 0x140010L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.alternativeCaptchaText, alternativeCaptchaVisible);
        }
    }

    /**
     * True while any bit is set, including the fragment bit that executeBindings does not act on.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing. Every other pending bit is replaced by 0x100000, which
            // every section mask contains, so the next pass recomputes and rewrites everything,
            // listeners included.
            mDirtyFlags = 1048576L;
        }

        // Schedules executeBindings instead of running it now. Several changes made before it runs
        // are merged into one pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true only for BR.viewModel and BR.fragment, and false for any other id. A value
        // of the wrong type for either id throws ClassCastException at the cast.
        boolean ret = false;
        switch (variableId) {
            case app.generated.BR.viewModel: {
                setViewModel((RegisterViewModel) value);
                ret = true;
                break;
            }
            case app.generated.BR.fragment: {
                setFragment((com.zenmenix.android.component_usercenter.register.RegisterFragment) value);
                ret = true;
                break;
            }
        }
        return ret;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_usercenter.register.RegisterFragment fragment) {
        // The new fragment is visible to handleClick at once because it reads the field on each
        // click, and no rebind pass has to run first.
        this.fragment = fragment;

        synchronized (this) {
            // Sets 0x80000. executeBindings ignores this bit because 0x17ffff excludes it.
            this.mDirtyFlags |= 524288L;
        }

        this.notifyPropertyChanged(BR.fragment);

        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        // Assigned before the bit is set so the scheduled pass reads the new model.
        this.viewModel = viewModel;

        synchronized (this) {
            // Sets 0x40000, which every section mask contains. The next pass reads every value
            // from the new model and re-registers all eighteen LiveData slots against it, dropping
            // the observers on the previous one.
            this.mDirtyFlags |= 262144L;
        }

        // Notifies any observer of this binding that the viewModel property has changed.
        this.notifyPropertyChanged(BR.viewModel);

        super.requestRebind();
    }
}
