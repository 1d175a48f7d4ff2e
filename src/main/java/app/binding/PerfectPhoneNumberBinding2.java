/*
 * Binds a phone-number and captcha screen to a PerfectPhoneNumberViewModel and a
 * PerfectPhoneNumberFragment. Each observed LiveData of the view model has a local id from 0 to
 * 12, and a change to it sets one bit in mDirtyFlags. setViewModel, setFragment and invalidateAll
 * set bits 0x2000, 0x4000 and 0x8000, and each of them requests a rebind. executeBindings takes
 * and clears the flags under the lock, re-reads only the values whose mask bits are set, and
 * writes them into the matching views. Clicks go through seven ClickHandler listeners, each with a
 * source id that _internalCallbackOnClick routes to the fragment current at click time.
 */
package app.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_usercenter.perfect.PerfectPhoneNumberFragment;
import com.google.android.material.appbar.AppBarLayout;

import adapters.BindingAdaptersKt;
import callback.ClickHandler;
import app.generated.BR;
import app.generated.StringRes;
import app.generated.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;
import usercenter.perfect.PerfectPhoneNumberViewModel;

/**
 * Adds four views beyond those passed to the superclass constructor, plus the click listeners and
 * the dirty-flag word. It implements ClickCallback so each ClickHandler can hand its source id
 * back to _internalCallbackOnClick.
 */
public class PerfectPhoneNumberBinding2 extends PerfectPhoneNumberBinding implements ClickHandler.ClickCallback {
    /**
     * There are no included layouts, so mapBindings gets null and every view comes from this
     * layout's own bindings array.
     */
    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are found by id rather than by binding tag. Its one entry puts the scroll
     * view at slot 22 of the 23-slot bindings array.
     */
    @Nullable public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags, all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Divider at bindings index 13, painted with the theme's divider colour.
     */
    @NonNull public final View mViewDivider;
    /**
     * Separator at index 18, also painted with the divider colour.
     */
    @NonNull public final View mViewSeparator;
    /**
     * RelativeLayout at index 2. Its top padding follows viewModel.getPaddingTop(), but only on a
     * full invalidation or a new view model.
     */
    @NonNull public final RelativeLayout mRootLayout;
    /**
     * View at index 9. Its background also takes the divider colour.
     */
    @NonNull public final View mViewBackground;
    /**
     * Each listener carries a fixed source id, and the callback number differs from that id:
     * mCallback1 is id 4 on sendCodeButton, mCallback2 is 7 on submitButton, mCallback3 is 2 on
     * areaCodeButton, mCallback4 is 5 on clearCaptchaButton, mCallback5 is 3 on clearPhoneButton,
     * mCallback6 is 6 on voiceCodeText, and mCallback7 is 1 on backButton.
     */
    @Nullable public final View.OnClickListener mCallback1;
    @Nullable public final View.OnClickListener mCallback2;
    @Nullable public final View.OnClickListener mCallback3;
    @Nullable public final View.OnClickListener mCallback4;
    @Nullable public final View.OnClickListener mCallback5;
    @Nullable public final View.OnClickListener mCallback6;
    @Nullable public final View.OnClickListener mCallback7;

    static {
        // Slot 22 must match the (NestedScrollView) bindings[22] cast in the second constructor,
        // so the index here and the index there change together.
        sViewsWithIds.put(ViewIds.scroll_view, 22);
    }

    /**
     * Entry from a plain root view. mapBindings fills a 23-element array with one slot per bound
     * or id-listed view, and the second constructor consumes it.
     */
    public PerfectPhoneNumberBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to a fixed view type, so a layout change that moves a view to another
     * index either throws ClassCastException or wires the wrong view.
     */
    public PerfectPhoneNumberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable ids, 0 to 12, shared by onFieldChange and
        // updateLiveDataRegistration. Observing another LiveData means raising this count.
        super(bindingComponent, root, 13
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[21]
            , (EditText) bindings[16]
            , (ImageView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (EditText) bindings[11]
            , (TextView) bindings[10]
            , (ImageView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[12]
            , (TextView) bindings[14]
            , (CoordinatorLayout) bindings[0]
            , (NestedScrollView) bindings[22]
            , (TextView) bindings[4]
            , (AppBarLayout) bindings[1]
            );
        // Clearing each tag after mapping releases the tag that mapBindings used to locate the
        // view.
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.sendCodeButton.setTag(null);
        this.submitButton.setTag(null);
        this.mViewDivider = (View) bindings[13];
        this.mViewDivider.setTag(null);
        this.mViewSeparator = (View) bindings[18];
        this.mViewSeparator.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[2];
        this.mRootLayout.setTag(null);
        this.mViewBackground = (View) bindings[9];
        this.mViewBackground.setTag(null);
        this.phoneInput.setTag(null);
        this.clearCaptchaButton.setTag(null);
        this.captchaError.setTag(null);
        this.voiceCodeText.setTag(null);
        this.captchaInput.setTag(null);
        this.areaCodeText.setTag(null);
        this.areaCodeArrow.setTag(null);
        this.countryNameText.setTag(null);
        this.areaCodeButton.setTag(null);
        this.clearPhoneButton.setTag(null);
        this.phoneError.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.voiceHintText.setTag(null);
        this.appBar.setTag(null);
        // Stores this binding on the root view, after every child tag has been cleared.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 7);
        mCallback3 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 5);
        mCallback5 = new ClickHandler(this, 3);
        mCallback6 = new ClickHandler(this, 6);
        mCallback7 = new ClickHandler(this, 1);
        // Runs last, once every field and listener exists, so the first pass attaches real
        // listeners under bit 0x8000. It also replaces the initial all-ones value of mDirtyFlags
        // with 0x8000.
        invalidateAll();
    }

    /**
     * Assigns 0x8000 instead of OR-ing it in. Every read mask and apply mask in executeBindings
     * includes 0x8000, so any pending bits are covered, apart from 0x4000, which no view depends
     * on.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings rather than running it, so several invalidations made before
        // the next pass collapse into one.
        requestRebind();
    }

    /**
     * Returns true for any set bit, including 0x4000 left by setFragment alone. There are no
     * included bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for any other id, so the caller knows this layout
     * has no such variable. A value of the wrong type for a known id throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PerfectPhoneNumberViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((PerfectPhoneNumberFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * An unknown local id returns false and marks nothing dirty. A handler's true result is what
     * makes the binding request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the index passed to updateLiveDataRegistration, and each handler below
        // sets bit 1 << id. For example, id 12, the phone number LiveData, sets 0x1000. Reordering
        // a case without its registration marks the wrong views dirty.
        switch (localFieldId) {
            case 0 :
                return onClearCaptchaVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onAreaCodeChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onCaptchaErrorVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onVoiceCodeVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onSendCodeTextChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onCountryNameChanged((MutableLiveData<String>) object, fieldId);
            case 6 :
                // Local id 6 is a ThemeState rather than a MutableLiveData, but it is registered
                // in executeBindings the same way as the others.
                return onThemeChanged((ThemeState) object, fieldId);
            case 7 :
                return onVoiceCodeTextChanged((MutableLiveData<SpannableString>) object, fieldId);
            case 8 :
                return onClearPhoneVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onCaptchaChanged((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onPhoneErrorVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onTextColorChanged((MutableLiveData<Integer>) object, fieldId);
            case 12 :
                return onPhoneNumberChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onSendCodeTextChanged(MutableLiveData<String> viewModelO, int fieldId) {
        // Only a whole-value change (BR._all) marks dirty. Any other field id returns false and
        // causes no rebind. This is local id 4, the send-code text, bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, the voice-code text, bit 0x80.
     */
    public final boolean onVoiceCodeTextChanged(MutableLiveData<SpannableString> viewModelO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, the country name, bit 0x20.
     */
    public final boolean onCountryNameChanged(MutableLiveData<String> viewModelO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9, the captcha, bit 0x200.
     */
    public final boolean onCaptchaChanged(MutableLiveData<String> viewModelO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, the captcha-error flag, bit 0x4.
     */
    public final boolean onCaptchaErrorVisibleChanged(MutableLiveData<Boolean> viewModelO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8, the clear-phone flag, bit 0x100.
     */
    public final boolean onClearPhoneVisibleChanged(MutableLiveData<Boolean> viewModelO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 0, the clear-captcha flag, bit 0x1.
     */
    public final boolean onClearCaptchaVisibleChanged(MutableLiveData<Boolean> viewModelO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, the voice-code flag, bit 0x8.
     */
    public final boolean onVoiceCodeVisibleChanged(MutableLiveData<Boolean> viewModelO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10, the phone-error flag, bit 0x400.
     */
    public final boolean onPhoneErrorVisibleChanged(MutableLiveData<Boolean> viewModelO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, the theme state, bit 0x40. A theme change reaches only the colour block, whose
     * mask 0xa040 contains this bit.
     */
    public final boolean onThemeChanged(ThemeState viewModelO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12, the phone number, bit 0x1000.
     */
    public final boolean onPhoneNumberChanged(MutableLiveData<String> viewModelO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11, the send-code colour, bit 0x800.
     */
    public final boolean onTextColorChanged(MutableLiveData<Integer> viewModelO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, the area code, bit 0x2.
     */
    public final boolean onAreaCodeChanged(MutableLiveData<String> viewModelO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model before setting the flag so the next pass reads it. Bit 0x2000 is in every
     * read mask, so that pass re-reads every LiveData and re-registers each local id against the
     * new model's objects. With null, each registration is cleared and the views get the false, 0
     * or null defaults.
     */
    @Override
    public void setViewModel(@Nullable PerfectPhoneNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Lets observers of this binding see the new variable. The rebind below does the view
        // work.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * The fragment is read only when a click arrives. Bit 0x4000 lies outside 0xbfff and outside
     * every apply mask, so setFragment alone changes no view, and clicks use the new fragment at
     * once.
     */
    @Override
    public void setFragment(@Nullable PerfectPhoneNumberFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking a snapshot and clearing it under the lock means a change that lands during this
        // pass sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local copy makes every read in this pass use the same model, even if mViewModel is
        // replaced meanwhile.
        PerfectPhoneNumberViewModel viewModel = mViewModel;
        // These are the defaults used when a branch is skipped or the model, its LiveData or the
        // value is null. Each is applied only by a block with the same mask as the branch that
        // fills it, so a skipped default never reaches a view.
        boolean viewModelClearCaptchaVisibleValue = false;
        int viewModelPaddingTop = 0;
        @Nullable String viewModelSubmitText = null;
        @Nullable String viewModelTitleText = null;
        @Nullable String viewModelVoiceText = null;
        @Nullable String viewModelAreaCodeValue = null;
        boolean viewModelCaptchaErrorVisibleValue = false;
        boolean viewModelVoiceCodeVisibleValue = false;
        @Nullable String viewModelSendCodeTextValue = null;
        @Nullable String viewModelCountryNameValue = null;
        int themeSubmitTextColor = 0;
        int themeDividerColor = 0;
        int themeMinorTextColor = 0;
        int themeHintColor = 0;
        int themeBackgroundColor = 0;
        int themeIconTint = 0;
        int themeTitleBackgroundColor = 0;
        int themeWarningColor = 0;
        int themeTextColor = 0;
        @Nullable SpannableString viewModelVoiceCodeTextValue = null;
        boolean viewModelClearPhoneVisibleValue = false;
        @Nullable String viewModelCaptchaValue = null;
        boolean viewModelPhoneErrorVisibleValue = false;
        @Nullable Integer viewModelTextColorValue = null;
        int viewModelTextColorValueUnboxed = 0;
        @Nullable String viewModelPhoneNumberValue = null;

        // 0xbfff is bits 0 to 15 without 0x4000. For example, setFragment alone leaves 0x4000,
        // which fails this test and every later mask, so the pass does nothing. A phone-number
        // change leaves 0x1000, which passes here, misses every 0xa0.. mask, and reaches only the
        // 0xb000 read and the phoneInput write.
        if ((dirtyFlags & 0xbfffL) != 0) {

            // Every branch has the mask 0x8000 | 0x2000 | its own bit, so it runs on a full
            // invalidation, a new view model, or a change to that one LiveData. The id passed to
            // updateLiveDataRegistration must equal the onFieldChange case that sets that bit.
            if ((dirtyFlags & 0xa001L) != 0) {
                LiveData<Boolean> viewModelClearCaptchaVisible = null;
                if (viewModel != null) {
                    viewModelClearCaptchaVisible = viewModel.getClearCaptchaVisible();
                }
                updateLiveDataRegistration(0, viewModelClearCaptchaVisible);
                // safeUnbox turns a missing LiveData or a null value into false.
                viewModelClearCaptchaVisibleValue = ViewDataBinding.safeUnbox(viewModelClearCaptchaVisible != null ? viewModelClearCaptchaVisible.getValue() : null);
            }
            // Padding and the timer state come from plain getters, not LiveData, so they refresh
            // only on invalidateAll or setViewModel. A timer change inside the same model leaves
            // the title, submit and voice texts as they are until one of those runs.
            if ((dirtyFlags & 0xa000L) != 0) {
                boolean viewModelCaptchaTimerRunning = false;
                if (viewModel != null) {
                    viewModelPaddingTop = viewModel.getPaddingTop();
                    viewModelCaptchaTimerRunning = viewModel.getCaptchaTimerRunning();
                }

                if ((dirtyFlags & 0xa000L) != 0) {
                    if (viewModelCaptchaTimerRunning) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                // the texts switch between the phone step and the captcha step
                viewModelSubmitText = this.submitButton.getResources().getString(viewModelCaptchaTimerRunning ? StringRes.captcha_reget : StringRes.form_next);
                viewModelTitleText = viewModelCaptchaTimerRunning ? this.titleText.getResources().getString(StringRes.phone_captcha) : this.titleText.getResources().getString(StringRes.login_phone_number);
                // Each text reads its resource through the view it will be set on. All three use
                // the one timer value read above, so they switch together.
                viewModelVoiceText = this.voiceHintText.getResources().getString(viewModelCaptchaTimerRunning ? StringRes.resend_verification_code_via_voice_call : StringRes.captcha_voice);
            }
            if ((dirtyFlags & 0xa002L) != 0) {
                LiveData<String> viewModelAreaCode = null;
                if (viewModel != null) {
                    viewModelAreaCode = viewModel.getAreaCode();
                }
                updateLiveDataRegistration(1, viewModelAreaCode);
                // A null LiveData leaves the value null, and setText later shows that as empty
                // text.
                if (viewModelAreaCode != null) {
                    viewModelAreaCodeValue = viewModelAreaCode.getValue();
                }
            }
            if ((dirtyFlags & 0xa004L) != 0) {
                LiveData<Boolean> viewModelCaptchaErrorVisible = null;
                if (viewModel != null) {
                    viewModelCaptchaErrorVisible = viewModel.getCaptchaErrorVisible();
                }
                updateLiveDataRegistration(2, viewModelCaptchaErrorVisible);
                viewModelCaptchaErrorVisibleValue = ViewDataBinding.safeUnbox(viewModelCaptchaErrorVisible != null ? viewModelCaptchaErrorVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xa008L) != 0) {
                LiveData<Boolean> viewModelVoiceCodeVisible = null;
                if (viewModel != null) {
                    viewModelVoiceCodeVisible = viewModel.getVoiceCodeVisible();
                }
                updateLiveDataRegistration(3, viewModelVoiceCodeVisible);
                viewModelVoiceCodeVisibleValue = ViewDataBinding.safeUnbox(viewModelVoiceCodeVisible != null ? viewModelVoiceCodeVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xa010L) != 0) {
                LiveData<String> viewModelSendCodeText = null;
                if (viewModel != null) {
                    viewModelSendCodeText = viewModel.getSendCodeText();
                }
                updateLiveDataRegistration(4, viewModelSendCodeText);
                if (viewModelSendCodeText != null) {
                    viewModelSendCodeTextValue = viewModelSendCodeText.getValue();
                }
            }
            if ((dirtyFlags & 0xa020L) != 0) {
                LiveData<String> viewModelCountryName = null;
                if (viewModel != null) {
                    viewModelCountryName = viewModel.getCountryName();
                }
                updateLiveDataRegistration(5, viewModelCountryName);
                if (viewModelCountryName != null) {
                    viewModelCountryNameValue = viewModelCountryName.getValue();
                }
            }
            if ((dirtyFlags & 0xa040L) != 0) {
                ThemeState viewModelThemeColors = null;
                if (viewModel != null) {
                    viewModelThemeColors = viewModel.getThemeColors();
                }
                // ThemeState goes through updateLiveDataRegistration like the LiveData above, so a
                // theme change arrives at onThemeChanged as local id 6.
                updateLiveDataRegistration(6, viewModelThemeColors);
                ThemeColors viewModelThemeColorsValue = null;
                if (viewModelThemeColors != null) {
                    // The value is cast to ThemeColors, so a ThemeState holding another type
                    // throws here.
                    viewModelThemeColorsValue = (ThemeColors) viewModelThemeColors.getValue();
                }

                // each pair is the light and the dark theme colour; all stay 0 without a theme
                if (viewModelThemeColorsValue != null) {
                    themeSubmitTextColor = viewModelThemeColorsValue.pick("#FFFFFFFF", "#FFF6F6F6");
                    themeDividerColor = viewModelThemeColorsValue.pick("#1A000820", "#14F1F3FA");
                    themeMinorTextColor = viewModelThemeColorsValue.pick("#FF999999", "#FF747474");
                    themeHintColor = viewModelThemeColorsValue.pick("#FFCCCCCC", "#FF4A4A4A");
                    themeBackgroundColor = viewModelThemeColorsValue.pick("#FFFFFFFF", "#FF202022");
                    themeIconTint = viewModelThemeColorsValue.pick("#FF565656", "#FF565656");
                    themeTitleBackgroundColor = viewModelThemeColorsValue.pick("#D1D1D1", "#242424");
                    themeWarningColor = viewModelThemeColorsValue.pick("#FFE01D0F", "#FF9A0000");
                    themeTextColor = viewModelThemeColorsValue.pick("#FF181818", "#FFE0E0E0");
                }
            }
            if ((dirtyFlags & 0xa080L) != 0) {
                LiveData<SpannableString> viewModelVoiceCodeText = null;
                if (viewModel != null) {
                    viewModelVoiceCodeText = viewModel.getVoiceCodeText();
                }
                updateLiveDataRegistration(7, viewModelVoiceCodeText);
                if (viewModelVoiceCodeText != null) {
                    viewModelVoiceCodeTextValue = viewModelVoiceCodeText.getValue();
                }
            }
            if ((dirtyFlags & 0xa100L) != 0) {
                LiveData<Boolean> viewModelClearPhoneVisible = null;
                if (viewModel != null) {
                    viewModelClearPhoneVisible = viewModel.getClearPhoneVisible();
                }
                updateLiveDataRegistration(8, viewModelClearPhoneVisible);
                viewModelClearPhoneVisibleValue = ViewDataBinding.safeUnbox(viewModelClearPhoneVisible != null ? viewModelClearPhoneVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xa200L) != 0) {
                LiveData<String> viewModelCaptcha = null;
                if (viewModel != null) {
                    viewModelCaptcha = viewModel.getCaptcha();
                }
                updateLiveDataRegistration(9, viewModelCaptcha);
                if (viewModelCaptcha != null) {
                    viewModelCaptchaValue = viewModelCaptcha.getValue();
                }
            }
            if ((dirtyFlags & 0xa400L) != 0) {
                LiveData<Boolean> viewModelPhoneErrorVisible = null;
                if (viewModel != null) {
                    viewModelPhoneErrorVisible = viewModel.getPhoneErrorVisible();
                }
                updateLiveDataRegistration(10, viewModelPhoneErrorVisible);
                viewModelPhoneErrorVisibleValue = ViewDataBinding.safeUnbox(viewModelPhoneErrorVisible != null ? viewModelPhoneErrorVisible.getValue() : null);
            }
            if ((dirtyFlags & 0xa800L) != 0) {
                LiveData<Integer> viewModelTextColor = null;
                if (viewModel != null) {
                    viewModelTextColor = viewModel.getTextColor();
                }
                updateLiveDataRegistration(11, viewModelTextColor);
                if (viewModelTextColor != null) {
                    viewModelTextColorValue = viewModelTextColor.getValue();
                }
                // safeUnbox gives 0 for a null Integer. The boxed value is kept as well, because
                // applyBackground below receives it as an object, null included.
                viewModelTextColorValueUnboxed = ViewDataBinding.safeUnbox(viewModelTextColorValue);
            }
            // 0xb000 is 0x8000 | 0x2000 | 0x1000, the phone number at local id 12.
            if ((dirtyFlags & 0xb000L) != 0) {
                LiveData<String> viewModelPhoneNumber = null;
                if (viewModel != null) {
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                updateLiveDataRegistration(12, viewModelPhoneNumber);
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumberValue = viewModelPhoneNumber.getValue();
                }
            }
        }

        // 0x8000 is set only by invalidateAll. The listeners and the submit button's fixed
        // background depend on no variable, so they are applied on the first pass and on later
        // full invalidations, not on view-model changes.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.backButton.setOnClickListener(mCallback7);
            this.sendCodeButton.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
            BindingAdaptersKt.applyBackgroundFromStrings(this.submitButton, null, "#1A5EE6", 2.0f, null, null
                    , null, null, null, null, null, 0, 0, 0f, 0f
                    , 0f);
            this.clearCaptchaButton.setOnClickListener(mCallback4);
            this.voiceCodeText.setOnClickListener(mCallback6);
            this.areaCodeButton.setOnClickListener(mCallback3);
            this.clearPhoneButton.setOnClickListener(mCallback5);
        }
        // With no ThemeColors value, every colour here is 0 and those zeros are still applied.
        // themeDividerColor backs the divider, the separator and mViewBackground alike.
        // themeBackgroundColor backs both the coordinator layout and the app bar.
        if ((dirtyFlags & 0xa040L) != 0) {
            BindingAdaptersKt.setTint(this.backButton, themeTextColor);
            ViewBindingAdapter.setBackground(this.titleText, Converters.convertColorToDrawable(themeTitleBackgroundColor));
            this.titleText.setTextColor(themeTextColor);
            this.submitButton.setTextColor(themeSubmitTextColor);
            ViewBindingAdapter.setBackground(this.mViewDivider, Converters.convertColorToDrawable(themeDividerColor));
            ViewBindingAdapter.setBackground(this.mViewSeparator, Converters.convertColorToDrawable(themeDividerColor));
            ViewBindingAdapter.setBackground(this.mViewBackground, Converters.convertColorToDrawable(themeDividerColor));
            this.phoneInput.setTextColor(themeTextColor);
            this.phoneInput.setHintTextColor(themeHintColor);
            BindingAdaptersKt.setTint(this.clearCaptchaButton, themeHintColor);
            this.captchaError.setTextColor(themeWarningColor);
            this.voiceCodeText.setTextColor(themeMinorTextColor);
            this.captchaInput.setTextColor(themeTextColor);
            this.captchaInput.setHintTextColor(themeHintColor);
            this.areaCodeText.setTextColor(themeTextColor);
            BindingAdaptersKt.setTint(this.areaCodeArrow, themeIconTint);
            this.countryNameText.setTextColor(themeTextColor);
            this.areaCodeButton.setTextColor(themeTextColor);
            BindingAdaptersKt.setTint(this.clearPhoneButton, themeHintColor);
            this.phoneError.setTextColor(themeWarningColor);
            ViewBindingAdapter.setBackground(this.coordinatorLayout, Converters.convertColorToDrawable(themeBackgroundColor));
            this.voiceHintText.setTextColor(themeTextColor);
            ViewBindingAdapter.setBackground(this.appBar, Converters.convertColorToDrawable(themeBackgroundColor));
        }
        // Applies the three timer-dependent texts and the top padding under the same 0xa000 mask
        // that computed them.
        if ((dirtyFlags & 0xa000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
            TextViewBindingAdapter.setText(this.submitButton, viewModelSubmitText);
            ViewBindingAdapter.setPaddingTop(this.mRootLayout, viewModelPaddingTop);
            TextViewBindingAdapter.setText(this.voiceHintText, viewModelVoiceText);
        }
        if ((dirtyFlags & 0xa010L) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeButton, viewModelSendCodeTextValue);
        }
        // The send-code colour comes from the view model's getTextColor, not from the theme, so a
        // theme change does not alter it. The unboxed int sets the text colour, and the boxed
        // value goes into applyBackground.
        if ((dirtyFlags & 0xa800L) != 0) {
            this.sendCodeButton.setTextColor(viewModelTextColorValueUnboxed);
            BindingAdaptersKt.applyBackground(this.sendCodeButton, null, null, 2.0f, null, null
                    , null, null, 1f, viewModelTextColorValue, null, 0, 0, 0f, 0f
                    , 0f);
        }
        if ((dirtyFlags & 0xa200L) != 0) {
            // TextViewBindingAdapter.setText does nothing when the new text equals the current
            // one, so writing the typed captcha back into the EditText does not reset it.
            TextViewBindingAdapter.setText(this.captchaInput, viewModelCaptchaValue);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            // Passes false when the LiveData or its value is null.
            BindingAdaptersKt.setVisibleOrGone(this.clearCaptchaButton, viewModelClearCaptchaVisibleValue);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.captchaError, viewModelCaptchaErrorVisibleValue);
        }
        if ((dirtyFlags & 0xa080L) != 0) {
            // voiceCodeText has separate bits for its text (0x80) and its visibility (0x8), so
            // either change refreshes only its own property.
            TextViewBindingAdapter.setText(this.voiceCodeText, viewModelVoiceCodeTextValue);
        }
        if ((dirtyFlags & 0xa008L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.voiceCodeText, viewModelVoiceCodeVisibleValue);
        }
        if ((dirtyFlags & 0xb000L) != 0) {
            // The same equal-text early return applies to the phone number the user types.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneNumberValue);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            TextViewBindingAdapter.setText(this.areaCodeText, viewModelAreaCodeValue);
        }
        if ((dirtyFlags & 0xa020L) != 0) {
            TextViewBindingAdapter.setText(this.countryNameText, viewModelCountryNameValue);
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.clearPhoneButton, viewModelClearPhoneVisibleValue);
        }
        if ((dirtyFlags & 0xa400L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.phoneError, viewModelPhoneErrorVisibleValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // mFragment is read at click time. With no fragment set, the click does nothing, and an id
        // outside 1 to 7 falls to default. Each source id comes from a ClickHandler constructor in
        // this class.
        switch(sourceId) {
            case 1: {
                // Source id 1, from backButton via mCallback7.
                PerfectPhoneNumberFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickBack();
                }
                break;
            }
            case 2: {
                // From areaCodeButton via mCallback3.
                PerfectPhoneNumberFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.showAreaCodeSelector();
                }
                break;
            }
            case 3: {
                // From clearPhoneButton via mCallback5.
                PerfectPhoneNumberFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.clearPhoneNumber();
                }
                break;
            }
            case 4: {
                // From sendCodeButton via mCallback1. It calls the same method as case 6 with
                // argument 1 instead of 2.
                PerfectPhoneNumberFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.submitPhone(1);
                }
                break;
            }
            case 5: {
                // From clearCaptchaButton via mCallback4.
                PerfectPhoneNumberFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.clearCaptcha();
                }
                break;
            }
            case 6: {
                // From voiceCodeText via mCallback6.
                PerfectPhoneNumberFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.submitPhone(2);
                }
                break;
            }
            case 7: {
                // Source id 7, from submitButton via mCallback2.
                PerfectPhoneNumberFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.submitCaptcha();
                }
                break;
            }
            default:
                break;
        }
    }
}
