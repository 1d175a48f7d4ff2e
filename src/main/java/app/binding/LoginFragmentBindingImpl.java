/*
 * Binds a login screen's views to a LoginViewModel and a LoginFragment. It looks the views up
 * once, wires fifteen click handlers, and keeps text, colors, drawables and visibility in step
 * with the view model's LiveData values. Setters and LiveData callbacks only set bits in
 * dirtyFlags under a lock and request a rebind; executeBindings later takes and clears those bits
 * in one step, recomputes only the values whose bits are set, and writes them to the views. Bits 0
 * to 19 stand for the twenty observed LiveData slots, bit 20 for the view model, bit 21 for the
 * fragment and bit 22 for a full refresh, while higher bits are derived during a pass to choose
 * which mode-dependent LiveData to read. Clicks reach handleClick through ClickHandler with a
 * fixed id, and each id is forwarded to the fragment, or in one case to the view model, when those
 * are set.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.callback.ClickHandler;
import app.generated.BR;
import app.generated.DrawableIds;
import app.generated.StringRes;
import app.generated.ViewIds;
import app.usercenter.login.LoginViewModel;
import com.zenmenix.android.component_usercenter.login.LoginFragment;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Also acts as the ClickCallback for every ClickHandler it creates, so all fifteen listeners send
 * their clicks back into handleClick here, tagged with the id given at construction.
 */
public class LoginFragmentBindingImpl extends LoginFragmentBinding implements ClickHandler.ClickCallback {

    /**
     * Null because the layout pulls in no included layouts; it is passed to mapBindings as it is.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // Views listed here are found by their id rather than by a binding tag. Each entry maps a
        // view id to the slot in the bindings array where mapBindings stores that view.
        sViewsWithIds = new SparseIntArray();
        // Puts the RecyclerView with id listView into slot 36, which the constructor below hands
        // to the superclass as bindings[36].
        sViewsWithIds.put(ViewIds.listView, 36);
    }

    /**
     * Starts as -1, so every bit is set and hasPendingBindings reports true during construction.
     * invalidateAll at the end of the constructor overwrites it with the single full-refresh bit
     * 0x400000. All reads and writes of this field happen inside synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * This view and the ones declared below it are held only by this class, unlike the views
     * passed to the superclass. They are assigned from fixed binding slots in the constructor and
     * receive only theme colors and tints.
     */
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final TextView titleText2;
    @NonNull
    public final ImageView logoImage;
    /**
     * Each listener is a ClickHandler created with its own id from 1 to 15. What a click does is
     * decided by that id in handleClick, not by the field's name. executeBindings attaches the
     * listeners to views only on the full-refresh pass.
     */
    @Nullable
    public final View.OnClickListener submitClickListener;
    @Nullable
    public final View.OnClickListener closeClickListener;
    @Nullable
    public final View.OnClickListener resetPasswordListener;
    @Nullable
    public final View.OnClickListener agreementListener;
    @Nullable
    public final View.OnClickListener resetLoginListener;
    @Nullable
    public final View.OnClickListener smsCodeListener;
    @Nullable
    public final View.OnClickListener registerListener;
    @Nullable
    public final View.OnClickListener pwdToggleListener;
    @Nullable
    public final View.OnClickListener clearListener;
    @Nullable
    public final View.OnClickListener phoneClearListener;
    @Nullable
    public final View.OnClickListener privacyListener;
    @Nullable
    public final View.OnClickListener sendCodeListener;
    @Nullable
    public final View.OnClickListener verifyCodeListener;
    @Nullable
    public final View.OnClickListener switchModeListener;
    @Nullable
    public final View.OnClickListener helpListener;

    /**
     * Asks mapBindings to fill a 37-slot array (indices 0 to 36) from the inflated view tree, then
     * delegates to the array constructor.
     */
    public LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must exceed every index read below; the highest index is 36, the
        // RecyclerView placed by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, includedLayouts, sViewsWithIds));
    }
    public LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 is the number of LiveData slots this binding can observe. It matches the
        // onFieldChange cases 0 to 19 and the ids passed to updateLiveDataRegistration in
        // executeBindings. The views follow in the superclass constructor's parameter order, and
        // their slot numbers are fixed by the layout.
        super(bindingComponent, root, 20
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.CheckedTextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the tag on each bound view once it has been looked up, so the lookup tags are not
        // left on the views.
        this.areaCodeLayout.setTag(null);
        this.areaCodeText.setTag(null);
        this.backgroundView.setTag(null);
        this.headerLayout.setTag(null);
        this.agreementCheck.setTag(null);
        this.rootLayout.setTag(null);
        this.bottomTipText.setTag(null);
        this.inputTitleText.setTag(null);
        this.codeInput.setTag(null);
        this.codeClearIcon.setTag(null);
        this.codeErrorText.setTag(null);
        this.sendCodeButton.setTag(null);
        this.headerIcon.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.moreLoginText.setTag(null);
        this.helpIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.loginButton.setTag(null);
        this.switchModeText.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordClearIcon.setTag(null);
        this.passwordErrorText.setTag(null);
        this.passwordToggleIcon.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneClearIcon.setTag(null);
        this.phoneErrorText.setTag(null);
        this.headerActionText.setTag(null);
        this.voiceCodeText.setTag(null);
        // Assigns the views that only this class keeps, taking each from its fixed slot in the
        // array and clearing its tag the same way.
        this.dividerTop = (android.view.View) bindings[10];
        this.dividerTop.setTag(null);
        this.dividerMiddle = (android.view.View) bindings[15];
        this.dividerMiddle.setTag(null);
        this.dividerBottom = (android.view.View) bindings[24];
        this.dividerBottom.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[32];
        this.footerLayout.setTag(null);
        // Points the inherited tipLayout field at the same LinearLayout as footerLayout, so both
        // names refer to one view.
        this.tipLayout = this.footerLayout;
        this.footerText = (android.widget.TextView) bindings[33];
        this.footerText.setTag(null);
        this.footerDivider = (android.view.View) bindings[35];
        this.footerDivider.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[7];
        this.titleText2.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[9];
        this.logoImage.setTag(null);
        // Links the root view to this binding so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        this.submitClickListener = new ClickHandler(this, 14);
        // Every listener here is created with this object as its callback. The id, not the field
        // name, picks the branch in handleClick; for example id 1 leads to onClickClose on the
        // fragment.
        this.closeClickListener = new ClickHandler(this, 1);
        this.resetPasswordListener = new ClickHandler(this, 15);
        this.agreementListener = new ClickHandler(this, 8);
        this.resetLoginListener = new ClickHandler(this, 12);
        this.smsCodeListener = new ClickHandler(this, 7);
        this.registerListener = new ClickHandler(this, 13);
        this.pwdToggleListener = new ClickHandler(this, 6);
        this.clearListener = new ClickHandler(this, 10);
        this.phoneClearListener = new ClickHandler(this, 5);
        this.privacyListener = new ClickHandler(this, 11);
        this.sendCodeListener = new ClickHandler(this, 4);
        this.verifyCodeListener = new ClickHandler(this, 3);
        this.switchModeListener = new ClickHandler(this, 9);
        this.helpListener = new ClickHandler(this, 2);
        // Runs last, after all views and listeners are assigned, so the first executeBindings pass
        // can attach every listener and write every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR, so it replaces whatever bits were pending,
                // including the -1 set at construction. Any bits it drops are covered, because the
                // full-refresh bit already selects every block.
                dirtyFlags = 0x400000L;
        }
        // Only schedules a pass; the views change when executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit means some value still has to be written to the views. This also covers
        // the fragment bit, which executeBindings never tests.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((LoginFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100000L;
        }
        // Notifies observers of this binding that the viewModel property changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable LoginFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markField0Dirty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return markField1Dirty((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return markField2Dirty((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return markField3Dirty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return markField4Dirty((androidx.lifecycle.LiveData<android.text.SpannableString>) object, fieldId);
            case 5 :
                return markField5Dirty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return markField6Dirty((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return markField7Dirty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return markField8Dirty((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return markField9Dirty((ThemeState) object, fieldId);
            case 10 :
                return markField10Dirty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return markField11Dirty((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 12 :
                return markField12Dirty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return markField13Dirty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return markField14Dirty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return markField15Dirty((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return markField16Dirty((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return markField17Dirty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return markField18Dirty((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 19 :
                return markField19Dirty((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1. The bit reaches masks 0x5044a9 and 0x500401, so the login mode is read
     * again and the code clear icon's visibility is recomputed. Only a BR._all notification marks
     * the bit; any other field id returns false without a change.
     */
    public final boolean markField0Dirty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCodeClearVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. It selects only mask 0x500002, so backgroundView's background is the only
     * view write.
     */
    public final boolean markField1Dirty(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4. It selects mask 0x500004, which rewrites inputTitleText's text.
     */
    public final boolean markField2Dirty(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8. It reaches masks 0x5044a9 and 0x500408, so codeErrorText's visibility is
     * recomputed from both the login mode and this value.
     */
    public final boolean markField3Dirty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCodeErrorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10. It selects mask 0x500010, which sets the agreement text on agreementCheck.
     */
    public final boolean markField4Dirty(androidx.lifecycle.LiveData<android.text.SpannableString> ViewModelAgreementText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20. It is fed by isChinaAreaCode and reaches masks 0x5044a9 and 0x500420,
     * which decide voiceCodeText's visibility.
     */
    public final boolean markField5Dirty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVoiceCodeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40. It selects mask 0x500040, which rewrites sendCodeButton's text.
     */
    public final boolean markField6Dirty(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSendCodeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80. It reaches masks 0x5044a9, 0x504480 and 0x500480, so the visibility of
     * both passwordClearIcon and passwordToggleIcon is recomputed.
     */
    public final boolean markField7Dirty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordClearVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100. It selects mask 0x500100, which rewrites areaCodeText.
     */
    public final boolean markField8Dirty(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAreaCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200. It selects mask 0x500200, the widest block of view writes: every theme
     * color, tint, background and the help and checkbox drawables.
     */
    public final boolean markField9Dirty(ThemeState ThemeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400, the login mode. It is part of every mode-dependent mask (0x500400,
     * 0x500401, 0x500408, 0x500420, 0x500480, 0x504400, 0x504480), so a mode change recomputes
     * every view whose visibility or text depends on the mode.
     */
    public final boolean markField10Dirty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCodeLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800. It selects mask 0x500800, which sets voiceCodeText's text.
     */
    public final boolean markField11Dirty(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelVoiceCodeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000. It selects mask 0x501000, which swaps passwordToggleIcon's drawable
     * between the visible and hidden icons.
     */
    public final boolean markField12Dirty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000. It selects mask 0x502000, which sets phoneClearIcon's visibility.
     */
    public final boolean markField13Dirty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPhoneClearVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000. It reaches masks 0x5044a9, 0x504480 and 0x504400, which decide
     * passwordErrorText's visibility.
     */
    public final boolean markField14Dirty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordErrorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000. It selects mask 0x508000, which writes the password text into
     * passwordInput.
     */
    public final boolean markField15Dirty(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000. It selects mask 0x510000, which writes the code text into codeInput.
     */
    public final boolean markField16Dirty(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000. It selects mask 0x520000, which sets phoneErrorText's visibility.
     */
    public final boolean markField17Dirty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPhoneErrorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000. It selects mask 0x540000, which sets sendCodeButton's text color and
     * its shape background.
     */
    public final boolean markField18Dirty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSendCodeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000. It selects mask 0x580000, which writes the phone text into phoneInput.
     */
    public final boolean markField19Dirty(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages. First it computes every value whose mask matches the snapshot of dirty
     * bits, registering the LiveData it reads. Then it writes to the views only those values whose
     * mask matched. Any value left at a default (null, 0 or false) is never written, because every
     * write is guarded by the same mask that computed it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and clears the field in one locked step. A change that arrives while
            // this pass runs sets fresh bits and requests another pass instead of being lost.
            // Derived bits added to the local copy below are never written back to the field.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the view model once, so every block in this pass sees the same object even if
        // setViewModel runs concurrently.
        LoginViewModel viewModel = mViewModel;
        int themeErrorColor;
        int themeBackgroundColor;
        String viewModelPhoneValue;
        boolean viewModelPhoneClearVisible;
        int viewModelTopPadding;
        String viewModelAreaCodeValue;
        boolean viewModelCodeLogin;
        Drawable passwordToggleDrawable;
        String viewModelPasswordValue;
        Integer viewModelSendCodeColorValue;
        String viewModelInputTitleValue;
        boolean passwordLogin;
        String switchModeString;
        SpannableString viewModelVoiceCodeTextValue;
        Drawable agreementCheckDrawable;
        boolean viewModelPhoneErrorVisible;
        SpannableString viewModelAgreementTextValue;
        String viewModelCodeValue;
        int sendCodeColor;
        int themeHintColor;
        int themeIconColor;
        int themeTextColor;
        String viewModelSendCodeTextValue;
        int themeDividerColor;
        int themeArrowColor;
        int themeSecondaryTextColor;
        ThemeColors themeColors;
        Drawable viewModelBackgroundValue;
        int themeButtonTextColor;
        boolean passwordLoginVisible;

        // 0x5fffff covers the full-refresh bit, the view model bit and all twenty slot bits, but
        // not the fragment bit 0x200000. A call to setFragment alone therefore falls through to
        // the all-defaults branch further down.
        if ((dirtyFlags & 0x5fffffL) != 0) {

            // Theme values depend only on the view model and slot 9. The check and uncheck icons
            // come straight from the view model and are combined with the theme below.
            if ((dirtyFlags & 0x500200L) != 0) {
                Drawable checkDrawableDay;
                Drawable checkDrawableNight;
                LiveData themeData;
                if (viewModel != null) {
                    checkDrawableDay = viewModel.getCheckIcon();
                    checkDrawableNight = viewModel.getUncheckIcon();
                    themeData = viewModel.getTheme();
                } else {
                    checkDrawableDay = null;
                    themeData = null;
                    checkDrawableNight = null;
                }
                // Observes the theme LiveData under slot 9, so a theme change calls
                // markField9Dirty. Passing null when there is no view model drops any earlier
                // registration in that slot.
                updateLiveDataRegistration(9, themeData);
                if (themeData != null) {
                    themeColors = (ThemeColors) themeData.getValue();
                } else {
                    themeColors = null;
                }
                if (themeColors != null) {
                    // each value is picked from a day and a night variant
                    themeButtonTextColor = themeColors.getColor("#FFFFFFFF", "#FFF6F6F6");
                    themeDividerColor = themeColors.getColor("#1A000820", "#14F1F3FA");
                    themeSecondaryTextColor = themeColors.getColor("#FF999999", "#FF747474");
                    themeHintColor = themeColors.getColor("#FFCCCCCC", "#FF4A4A4A");
                    themeArrowColor = themeColors.getColor("#FF000000", "#FFD9D9D9");
                    themeIconColor = themeColors.getColor("#FF171B5C", "#FFFFFFFF");
                    // Builds the checkbox drawable from the view model's check and uncheck icons;
                    // it is later shown at the start of agreementCheck's text.
                    agreementCheckDrawable = themeColors.getTwoStateDrawable(checkDrawableDay, checkDrawableNight);
                    themeErrorColor = themeColors.getColor("#FFE01D0F", "#FF9A0000");
                    themeBackgroundColor = themeColors.getColor("#FFF8F8F8", "#FF242424");
                    themeTextColor = themeColors.getColor("#FF181818", "#FFE0E0E0");
                } else {
                    // Without a theme value, every color falls back to 0 and the checkbox drawable
                    // to null, and these are still written to the views because mask 0x500200
                    // matched.
                    themeBackgroundColor = 0;
                    themeTextColor = 0;
                    agreementCheckDrawable = null;
                    themeHintColor = 0;
                    themeArrowColor = 0;
                    themeErrorColor = 0;
                    themeButtonTextColor = 0;
                    themeDividerColor = 0;
                    themeSecondaryTextColor = 0;
                    themeIconColor = 0;
                }
            } else {
                // The theme was not dirty. These defaults are never applied, because the writes
                // further down test the same 0x500200 mask.
                themeBackgroundColor = 0;
                themeTextColor = 0;
                agreementCheckDrawable = null;
                themeHintColor = 0;
                themeArrowColor = 0;
                themeColors = null;
                themeErrorColor = 0;
                themeButtonTextColor = 0;
                themeDividerColor = 0;
                themeSecondaryTextColor = 0;
                themeIconColor = 0;
            }

            // Background drawable from slot 1. It is read again when slot 1 changes, when the view
            // model changes, or on a full refresh.
            if ((dirtyFlags & 0x500002L) != 0) {
                LiveData<Drawable> viewModelBackground;
                if (viewModel != null) {
                    viewModelBackground = viewModel.getLoginBgView();
                } else {
                    viewModelBackground = null;
                }
                updateLiveDataRegistration(1, viewModelBackground);
                if (viewModelBackground != null) {
                    viewModelBackgroundValue = viewModelBackground.getValue();
                } else {
                    viewModelBackgroundValue = null;
                }
            } else {
                viewModelBackgroundValue = null;
            }
            // Top padding is a plain getter, not LiveData, so it is only refreshed when the view
            // model is replaced or on a full refresh (mask 0x500000); nothing else notifies this
            // binding of a change to it.
            if ((dirtyFlags & 0x500000L) != 0 && viewModel != null) {
                viewModelTopPadding = viewModel.getTopPadding();
            } else {
                viewModelTopPadding = 0;
            }
            // The same read-and-register pattern repeats for each LiveData slot: fetch the
            // LiveData from the view model, register it under its slot id, then take its current
            // value, or null when the view model or the LiveData is missing.
            if ((dirtyFlags & 0x500004L) != 0) {
                LiveData<String> viewModelInputTitle;
                if (viewModel != null) {
                    viewModelInputTitle = viewModel.getInputTitle();
                } else {
                    viewModelInputTitle = null;
                }
                updateLiveDataRegistration(2, viewModelInputTitle);
                if (viewModelInputTitle != null) {
                    viewModelInputTitleValue = viewModelInputTitle.getValue();
                } else {
                    viewModelInputTitleValue = null;
                }
            } else {
                viewModelInputTitleValue = null;
            }
            if ((dirtyFlags & 0x500010L) != 0) {
                LiveData<SpannableString> viewModelAgreementText;
                if (viewModel != null) {
                    viewModelAgreementText = viewModel.getAgreementText();
                } else {
                    viewModelAgreementText = null;
                }
                updateLiveDataRegistration(4, viewModelAgreementText);
                if (viewModelAgreementText != null) {
                    viewModelAgreementTextValue = viewModelAgreementText.getValue();
                } else {
                    viewModelAgreementTextValue = null;
                }
            } else {
                viewModelAgreementTextValue = null;
            }
            if ((dirtyFlags & 0x500040L) != 0) {
                LiveData<String> viewModelSendCodeText;
                if (viewModel != null) {
                    viewModelSendCodeText = viewModel.getSendCodeText();
                } else {
                    viewModelSendCodeText = null;
                }
                updateLiveDataRegistration(6, viewModelSendCodeText);
                if (viewModelSendCodeText != null) {
                    viewModelSendCodeTextValue = viewModelSendCodeText.getValue();
                } else {
                    viewModelSendCodeTextValue = null;
                }
            } else {
                viewModelSendCodeTextValue = null;
            }
            if ((dirtyFlags & 0x500100L) != 0) {
                LiveData<String> viewModelAreaCode;
                if (viewModel != null) {
                    viewModelAreaCode = viewModel.getAreaCode();
                } else {
                    viewModelAreaCode = null;
                }
                // Area code text uses slot 8; a null value is passed on to setText as null.
                updateLiveDataRegistration(8, viewModelAreaCode);
                if (viewModelAreaCode != null) {
                    viewModelAreaCodeValue = viewModelAreaCode.getValue();
                } else {
                    viewModelAreaCodeValue = null;
                }
            } else {
                viewModelAreaCodeValue = null;
            }
            // 0x5044a9 joins the mode slot 10 with slots 0, 3, 5, 7 and 14, whose views all depend
            // on the mode. For example, a change in slot 3 sets bit 0x8: the mode is read; mask
            // 0x500408 matches; in code mode bit 0x1000000 is added; the code error LiveData is
            // then read; and codeErrorText becomes visible only if both values are true. Mask
            // 0x500401 lacks 0x8, so the code clear icon is left alone.
            if ((dirtyFlags & 0x5044a9L) != 0) {
                LiveData<Boolean> viewModelCodeLoginData;
                if (viewModel != null) {
                    viewModelCodeLoginData = viewModel.getCodeLogin();
                } else {
                    viewModelCodeLoginData = null;
                }
                updateLiveDataRegistration(10, viewModelCodeLoginData);
                // A missing LiveData or a null value is treated as false, which means password
                // mode.
                viewModelCodeLogin = ViewDataBinding.safeUnbox(viewModelCodeLoginData != null ? viewModelCodeLoginData.getValue() : null);
                // In code mode, adds 0x1000000, the only trigger for reading the code error
                // LiveData below. In password mode that LiveData is neither read nor
                // re-registered, and codeErrorText receives false.
                if ((dirtyFlags & 0x500408L) != 0) {
                    if (viewModelCodeLogin) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x500400L) != 0) {
                    dirtyFlags |= viewModelCodeLogin ? 0x4000000L : 0x2000000L;
                }
                // In code mode, adds 0x100000000, which makes the block below read and register
                // the code clear visibility in slot 0. In password mode codeClearIcon receives
                // false.
                if ((dirtyFlags & 0x500401L) != 0) {
                    if (viewModelCodeLogin) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // In code mode, adds 0x400000000, so the isChinaAreaCode LiveData in slot 5 is
                // read. Outside code mode voiceCodeText is set not visible, whatever that value
                // is.
                if ((dirtyFlags & 0x500420L) != 0) {
                    if (viewModelCodeLogin) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // Password mode is derived as the negation of code mode, for the blocks that gate
                // the password views.
                if ((dirtyFlags & 0x504480L) != 0) {
                    passwordLogin = !viewModelCodeLogin;
                    // In password mode, adds 0x10000000 so the password clear visibility in slot 7
                    // is read below.
                    if ((dirtyFlags & 0x500480L) != 0) {
                        if (passwordLogin) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    // In password mode, adds 0x40000000 so the password error visibility in slot
                    // 14 is read below.
                    if ((dirtyFlags & 0x504400L) != 0) {
                        if (passwordLogin) {
                            dirtyFlags |= 0x40000000L;
                        } else {
                            dirtyFlags |= 0x20000000L;
                        }
                    }
                    // Equal to passwordLogin. It is filled in only when the mode slot, the view
                    // model or a full refresh is dirty, which is when forgotPasswordText and
                    // passwordInput are rewritten.
                    if ((dirtyFlags & 0x500400L) != 0) {
                        passwordLoginVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(passwordLogin));
                    } else {
                        passwordLoginVisible = false;
                    }
                } else {
                    passwordLogin = false;
                    passwordLoginVisible = false;
                }
                // Picks between the two string resources by mode. The resources are reached
                // through switchModeText, so the views must already be bound.
                if ((dirtyFlags & 0x500400L) != 0) {
                    switchModeString = switchModeText.getResources().getString(viewModelCodeLogin ? StringRes.codeLoginModeText : StringRes.passwordLoginModeText);
                } else {
                    switchModeString = null;
                }
            } else {
                // No mode-related bit is dirty, so every mode-derived value falls back to false or
                // null and none of them is written.
                switchModeString = null;
                viewModelCodeLogin = false;
                passwordLogin = false;
                passwordLoginVisible = false;
            }
            if ((dirtyFlags & 0x500800L) != 0) {
                LiveData<SpannableString> viewModelVoiceCodeText;
                if (viewModel != null) {
                    viewModelVoiceCodeText = viewModel.getVoiceCodeText();
                } else {
                    viewModelVoiceCodeText = null;
                }
                updateLiveDataRegistration(11, viewModelVoiceCodeText);
                if (viewModelVoiceCodeText != null) {
                    viewModelVoiceCodeTextValue = viewModelVoiceCodeText.getValue();
                } else {
                    viewModelVoiceCodeTextValue = null;
                }
            } else {
                viewModelVoiceCodeTextValue = null;
            }
            if ((dirtyFlags & 0x501000L) != 0) {
                LiveData<Boolean> viewModelPasswordVisibleData;
                if (viewModel != null) {
                    viewModelPasswordVisibleData = viewModel.getPasswordVisible();
                } else {
                    viewModelPasswordVisibleData = null;
                }
                updateLiveDataRegistration(12, viewModelPasswordVisibleData);
                // A null or missing value counts as hidden, which selects the passwordHiddenIcon
                // drawable.
                boolean viewModelPasswordVisible = ViewDataBinding.safeUnbox(viewModelPasswordVisibleData != null ? viewModelPasswordVisibleData.getValue() : null);
                dirtyFlags |= viewModelPasswordVisible ? 0x1000000000L : 0x800000000L;
                Context context;
                int iconRes;
                if (viewModelPasswordVisible) {
                    context = passwordToggleIcon.getContext();
                    iconRes = DrawableIds.passwordVisibleIcon;
                } else {
                    context = passwordToggleIcon.getContext();
                    iconRes = DrawableIds.passwordHiddenIcon;
                }
                // Loads the chosen icon through AppCompatResources using passwordToggleIcon's own
                // context. It is written to that view at the end of the pass.
                passwordToggleDrawable = AppCompatResources.getDrawable(context, iconRes);
            } else {
                passwordToggleDrawable = null;
            }
            if ((dirtyFlags & 0x502000L) != 0) {
                LiveData<Boolean> viewModelPhoneClearVisibleData;
                if (viewModel != null) {
                    viewModelPhoneClearVisibleData = viewModel.getPhoneClearVisible();
                } else {
                    viewModelPhoneClearVisibleData = null;
                }
                updateLiveDataRegistration(13, viewModelPhoneClearVisibleData);
                viewModelPhoneClearVisible = ViewDataBinding.safeUnbox(viewModelPhoneClearVisibleData != null ? viewModelPhoneClearVisibleData.getValue() : null);
            } else {
                viewModelPhoneClearVisible = false;
            }
            // The password text comes from slot 15. It is written to passwordInput whenever slot
            // 15, the view model or a full refresh is dirty.
            if ((dirtyFlags & 0x508000L) != 0) {
                LiveData<String> viewModelPassword;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                } else {
                    viewModelPassword = null;
                }
                updateLiveDataRegistration(15, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordValue = viewModelPassword.getValue();
                } else {
                    viewModelPasswordValue = null;
                }
            } else {
                viewModelPasswordValue = null;
            }
            // The code text comes from slot 16 and is written to codeInput.
            if ((dirtyFlags & 0x510000L) != 0) {
                LiveData<String> viewModelCode;
                if (viewModel != null) {
                    viewModelCode = viewModel.getCode();
                } else {
                    viewModelCode = null;
                }
                updateLiveDataRegistration(16, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeValue = viewModelCode.getValue();
                } else {
                    viewModelCodeValue = null;
                }
            } else {
                viewModelCodeValue = null;
            }
            if ((dirtyFlags & 0x520000L) != 0) {
                LiveData<Boolean> viewModelPhoneErrorVisibleData;
                if (viewModel != null) {
                    viewModelPhoneErrorVisibleData = viewModel.getPhoneErrorVisible();
                } else {
                    viewModelPhoneErrorVisibleData = null;
                }
                updateLiveDataRegistration(17, viewModelPhoneErrorVisibleData);
                viewModelPhoneErrorVisible = ViewDataBinding.safeUnbox(viewModelPhoneErrorVisibleData != null ? viewModelPhoneErrorVisibleData.getValue() : null);
            } else {
                viewModelPhoneErrorVisible = false;
            }
            if ((dirtyFlags & 0x540000L) != 0) {
                LiveData<Integer> viewModelSendCodeColor;
                if (viewModel != null) {
                    viewModelSendCodeColor = viewModel.getSendCodeColor();
                } else {
                    viewModelSendCodeColor = null;
                }
                updateLiveDataRegistration(18, viewModelSendCodeColor);
                if (viewModelSendCodeColor != null) {
                    viewModelSendCodeColorValue = viewModelSendCodeColor.getValue();
                } else {
                    viewModelSendCodeColorValue = null;
                }
                // The boxed value is kept for the shape background, and this unboxed copy, 0 when
                // the value is null, is used for the text color.
                sendCodeColor = ViewDataBinding.safeUnbox(viewModelSendCodeColorValue);
            } else {
                viewModelSendCodeColorValue = null;
                sendCodeColor = 0;
            }
            // The phone text comes from slot 19 and is written to phoneInput.
            if ((dirtyFlags & 0x580000L) != 0) {
                LiveData<String> viewModelPhone;
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                } else {
                    viewModelPhone = null;
                }
                updateLiveDataRegistration(19, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneValue = viewModelPhone.getValue();
                } else {
                    viewModelPhoneValue = null;
                }
            } else {
                viewModelPhoneValue = null;
            }
        } else {
            // Reached when only the fragment bit, or only derived bits that are never stored in
            // the field, are set. Every value stays at its default, and the writes below are
            // skipped because their masks do not match.
            agreementCheckDrawable = null;
            viewModelAreaCodeValue = null;
            viewModelBackgroundValue = null;
            themeIconColor = 0;
            themeSecondaryTextColor = 0;
            themeButtonTextColor = 0;
            themeErrorColor = 0;
            themeColors = null;
            themeHintColor = 0;
            themeArrowColor = 0;
            themeTextColor = 0;
            viewModelCodeLogin = false;
            themeBackgroundColor = 0;
            sendCodeColor = 0;
            viewModelSendCodeTextValue = null;
            switchModeString = null;
            viewModelCodeValue = null;
            themeDividerColor = 0;
            viewModelInputTitleValue = null;
            viewModelAgreementTextValue = null;
            passwordLogin = false;
            viewModelSendCodeColorValue = null;
            viewModelVoiceCodeTextValue = null;
            viewModelPhoneErrorVisible = false;
            viewModelPhoneClearVisible = false;
            viewModelPhoneValue = null;
            passwordToggleDrawable = null;
            viewModelPasswordValue = null;
            viewModelTopPadding = 0;
            passwordLoginVisible = false;
        }

        Drawable helpIconDrawable;
        // The help icon is chosen from the day and night resource ids by the same theme value as
        // the colors, so it is refreshed under the theme mask 0x500200.
        if ((dirtyFlags & 0x500200L) != 0) {
            int helpIconDay = DrawableIds.helpIconDay;
            int helpIconNight = DrawableIds.helpIconNight;
            if (themeColors != null) {
                helpIconDrawable = themeColors.getThemeDrawable(helpIconDay, helpIconNight);
            } else {
                helpIconDrawable = null;
            }
        } else {
            helpIconDrawable = null;
        }
        boolean viewModelCodeClearVisible;
        // Runs only when the mode block added 0x100000000, which happens in code mode. This is the
        // only place slot 0 gets registered.
        if ((dirtyFlags & 0x100000000L) != 0) {
            LiveData<Boolean> viewModelCodeClearVisibleData;
            if (viewModel != null) {
                viewModelCodeClearVisibleData = viewModel.getCodeClearVisible();
            } else {
                viewModelCodeClearVisibleData = null;
            }
            updateLiveDataRegistration(0, viewModelCodeClearVisibleData);
            viewModelCodeClearVisible = ViewDataBinding.safeUnbox(viewModelCodeClearVisibleData != null ? viewModelCodeClearVisibleData.getValue() : null);
        } else {
            viewModelCodeClearVisible = false;
        }
        boolean viewModelCodeErrorVisible;
        // Runs only when 0x1000000 was added in code mode; this is the only place slot 3 gets
        // registered.
        if ((dirtyFlags & 0x1000000L) != 0) {
            LiveData<Boolean> viewModelCodeErrorVisibleData;
            if (viewModel != null) {
                viewModelCodeErrorVisibleData = viewModel.getCodeErrorVisible();
            } else {
                viewModelCodeErrorVisibleData = null;
            }
            updateLiveDataRegistration(3, viewModelCodeErrorVisibleData);
            viewModelCodeErrorVisible = ViewDataBinding.safeUnbox(viewModelCodeErrorVisibleData != null ? viewModelCodeErrorVisibleData.getValue() : null);
        } else {
            viewModelCodeErrorVisible = false;
        }
        boolean viewModelVoiceCodeVisible;
        // Runs only when 0x400000000 was added. Slot 5 observes isChinaAreaCode and is the source
        // of voiceCodeText's visibility.
        if ((dirtyFlags & 0x400000000L) != 0) {
            LiveData<Boolean> viewModelVoiceCodeVisibleData;
            if (viewModel != null) {
                viewModelVoiceCodeVisibleData = viewModel.isChinaAreaCode();
            } else {
                viewModelVoiceCodeVisibleData = null;
            }
            updateLiveDataRegistration(5, viewModelVoiceCodeVisibleData);
            viewModelVoiceCodeVisible = ViewDataBinding.safeUnbox(viewModelVoiceCodeVisibleData != null ? viewModelVoiceCodeVisibleData.getValue() : null);
        } else {
            viewModelVoiceCodeVisible = false;
        }
        boolean viewModelPasswordClearVisible;
        // Runs only in password mode, via 0x10000000; this is the only place slot 7 gets
        // registered.
        if ((dirtyFlags & 0x10000000L) != 0) {
            LiveData<Boolean> viewModelPasswordClearVisibleData;
            if (viewModel != null) {
                viewModelPasswordClearVisibleData = viewModel.getPasswordClearVisible();
            } else {
                viewModelPasswordClearVisibleData = null;
            }
            updateLiveDataRegistration(7, viewModelPasswordClearVisibleData);
            viewModelPasswordClearVisible = ViewDataBinding.safeUnbox(viewModelPasswordClearVisibleData != null ? viewModelPasswordClearVisibleData.getValue() : null);
        } else {
            viewModelPasswordClearVisible = false;
        }
        boolean viewModelPasswordErrorVisible;
        // Runs only in password mode, via 0x40000000; this is the only place slot 14 gets
        // registered.
        if ((dirtyFlags & 0x40000000L) != 0) {
            LiveData<Boolean> viewModelPasswordErrorVisibleData;
            if (viewModel != null) {
                viewModelPasswordErrorVisibleData = viewModel.getPasswordErrorVisible();
            } else {
                viewModelPasswordErrorVisibleData = null;
            }
            updateLiveDataRegistration(14, viewModelPasswordErrorVisibleData);
            viewModelPasswordErrorVisible = ViewDataBinding.safeUnbox(viewModelPasswordErrorVisibleData != null ? viewModelPasswordErrorVisibleData.getValue() : null);
        } else {
            viewModelPasswordErrorVisible = false;
        }

        boolean codeErrorTextVisible;
        if ((dirtyFlags & 0x500408L) != 0) {
            // Shown only when code mode and the code error flag are both true.
            codeErrorTextVisible = viewModelCodeLogin && viewModelCodeErrorVisible;
        } else {
            codeErrorTextVisible = false;
        }
        // Forces the password clear flag to false outside password mode, or when its mask did not
        // match, so a value read earlier cannot leak into code mode.
        if ((dirtyFlags & 0x500480L) == 0 || !passwordLogin) {
            viewModelPasswordClearVisible = false;
        }
        // Shown only when password mode and the password error flag are both true; false when mask
        // 0x504400 did not match.
        boolean passwordErrorTextVisible = (dirtyFlags & 0x504400L) != 0 ? passwordLogin && viewModelPasswordErrorVisible : false;
        boolean codeClearIconVisible;
        if ((dirtyFlags & 0x500401L) != 0) {
            // Shown only when code mode and the code clear flag are both true.
            codeClearIconVisible = viewModelCodeLogin && viewModelCodeClearVisible;
        } else {
            codeClearIconVisible = false;
        }
        // Shown only when code mode and the isChinaAreaCode value are both true.
        boolean voiceCodeTextVisible = (dirtyFlags & 0x500420L) != 0 ? viewModelCodeLogin && viewModelVoiceCodeVisible : false;

        // Listeners and the fixed login button shape are applied only on a full refresh, because
        // none of them depend on data. The chain runs view, then listener, then id, then target
        // method.
        if ((dirtyFlags & 0x400000L) != 0) {
            // Id 3 calls showAreaCodeChooser on the fragment.
            this.areaCodeLayout.setOnClickListener(this.verifyCodeListener);
            // Id 14 calls toggleAgreement on the fragment.
            this.agreementCheck.setOnClickListener(this.submitClickListener);
            // Id 6 calls clearCaptchaInput on the fragment.
            this.codeClearIcon.setOnClickListener(this.pwdToggleListener);
            // Id 5 calls onClickLogin(1) on the fragment.
            this.sendCodeButton.setOnClickListener(this.phoneClearListener);
            // Id 10 calls onClickFindPassword on the fragment.
            this.forgotPasswordText.setOnClickListener(this.clearListener);
            // Id 15 calls onClickEmailLogin on the fragment.
            this.moreLoginText.setOnClickListener(this.resetPasswordListener);
            // Id 13 calls onClickHelp on the fragment.
            this.helpIcon.setOnClickListener(this.registerListener);
            this.closeIcon.setOnClickListener(this.closeClickListener);
            // Id 11 calls submitLogin on the fragment.
            this.loginButton.setOnClickListener(this.privacyListener);
            // A fixed shape background whose arguments are all constants, so it is set once per
            // full refresh.
            BindingAdaptersKt.setShapeBackground(this.loginButton, null, "#1A5EE6", 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            // Id 12 calls onClickSwitchLoginMode on the fragment.
            this.switchModeText.setOnClickListener(this.resetLoginListener);
            // Id 7 calls clearPasswordInput on the fragment.
            this.passwordClearIcon.setOnClickListener(this.smsCodeListener);
            // Id 8 calls togglePasswordVisible on the view model, but only while a fragment is
            // also set.
            this.passwordToggleIcon.setOnClickListener(this.agreementListener);
            // Id 4 calls clearPhoneInput on the fragment.
            this.phoneClearIcon.setOnClickListener(this.sendCodeListener);
            // Id 2 calls onClickRegister on the fragment.
            this.headerActionText.setOnClickListener(this.helpListener);
            // Id 9 calls onClickLogin(2) on the fragment.
            this.voiceCodeText.setOnClickListener(this.switchModeListener);
        }
        if ((dirtyFlags & 0x500100L) != 0) {
            TextViewBindingAdapter.setText(this.areaCodeText, viewModelAreaCodeValue);
        }
        // Applies every theme-derived color, tint and drawable together. Without a theme value
        // these are 0 or null, and they are still written.
        if ((dirtyFlags & 0x500200L) != 0) {
            this.areaCodeText.setTextColor(themeTextColor);
            TextViewBindingAdapter.setDrawableStart(this.agreementCheck, agreementCheckDrawable);
            this.agreementCheck.setTextColor(themeTextColor);
            // Each color becomes a drawable through Converters before it is used as a background;
            // the three dividers share one color.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeBackgroundColor));
            ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(themeDividerColor));
            ViewBindingAdapter.setBackground(this.dividerMiddle, Converters.convertColorToDrawable(themeDividerColor));
            ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(themeDividerColor));
            ViewBindingAdapter.setBackground(this.footerLayout, Converters.convertColorToDrawable(themeBackgroundColor));
            this.footerText.setTextColor(themeSecondaryTextColor);
            // The footer divider's background uses the secondary text color, not the divider
            // color.
            ViewBindingAdapter.setBackground(this.footerDivider, Converters.convertColorToDrawable(themeSecondaryTextColor));
            this.titleText2.setTextColor(themeTextColor);
            BindingAdaptersKt.setTint(this.logoImage, themeArrowColor);
            this.bottomTipText.setTextColor(themeSecondaryTextColor);
            this.inputTitleText.setTextColor(themeTextColor);
            this.codeInput.setTextColor(themeTextColor);
            this.codeInput.setHintTextColor(themeHintColor);
            this.codeErrorText.setTextColor(themeErrorColor);
            BindingAdaptersKt.setTint(this.headerIcon, themeIconColor);
            this.forgotPasswordText.setTextColor(themeSecondaryTextColor);
            this.moreLoginText.setTextColor(themeSecondaryTextColor);
            // The help icon drawable comes from the day and night resource pair chosen by the
            // theme.
            ImageViewBindingAdapter.setImageDrawable(this.helpIcon, helpIconDrawable);
            BindingAdaptersKt.setTint(this.closeIcon, themeTextColor);
            this.loginButton.setTextColor(themeButtonTextColor);
            this.passwordInput.setTextColor(themeTextColor);
            this.passwordInput.setHintTextColor(themeHintColor);
            this.passwordErrorText.setTextColor(themeErrorColor);
            this.phoneInput.setTextColor(themeTextColor);
            this.phoneInput.setHintTextColor(themeHintColor);
            this.phoneErrorText.setTextColor(themeErrorColor);
            this.voiceCodeText.setTextColor(themeSecondaryTextColor);
        }
        if ((dirtyFlags & 0x500002L) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundView, viewModelBackgroundValue);
        }
        // Top padding is applied to headerLayout only when the view model is set or on a full
        // refresh.
        if ((dirtyFlags & 0x500000L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.headerLayout, viewModelTopPadding);
        }
        if ((dirtyFlags & 0x500010L) != 0) {
            TextViewBindingAdapter.setText(this.agreementCheck, viewModelAgreementTextValue);
        }
        if ((dirtyFlags & 0x500004L) != 0) {
            TextViewBindingAdapter.setText(this.inputTitleText, viewModelInputTitleValue);
        }
        if ((dirtyFlags & 0x510000L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelCodeValue);
        }
        // These views switch together on the mode: the code input and send button appear in code
        // mode, and forgotPasswordText and passwordInput in password mode. The switch text is
        // rewritten at the same time.
        if ((dirtyFlags & 0x500400L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.codeInput, viewModelCodeLogin);
            BindingAdaptersKt.setVisibleOrGone(this.sendCodeButton, viewModelCodeLogin);
            BindingAdaptersKt.setVisibleOrGone(this.forgotPasswordText, passwordLoginVisible);
            TextViewBindingAdapter.setText(this.switchModeText, switchModeString);
            BindingAdaptersKt.setVisibleOrGone(this.passwordInput, passwordLoginVisible);
        }
        if ((dirtyFlags & 0x500401L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.codeClearIcon, codeClearIconVisible);
        }
        if ((dirtyFlags & 0x500408L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.codeErrorText, codeErrorTextVisible);
        }
        if ((dirtyFlags & 0x500040L) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeButton, viewModelSendCodeTextValue);
        }
        if ((dirtyFlags & 0x540000L) != 0) {
            this.sendCodeButton.setTextColor(sendCodeColor);
            // The send button's shape takes the boxed color, which may be null, while its text
            // color above takes the unboxed value.
            BindingAdaptersKt.setShapeBackground(this.sendCodeButton, (Integer) null, (Integer) null, 2.0F, null, null, null, null, 1.0F, viewModelSendCodeColorValue, (int[]) null, 0, 0, 0.0F, 0.0F, 0.0F);
        }
        if ((dirtyFlags & 0x508000L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordValue);
        }
        // Both the clear icon and the toggle icon follow the same flag, which is false outside
        // password mode.
        if ((dirtyFlags & 0x500480L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.passwordClearIcon, viewModelPasswordClearVisible);
            BindingAdaptersKt.setVisibleOrGone(this.passwordToggleIcon, viewModelPasswordClearVisible);
        }
        if ((dirtyFlags & 0x504400L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.passwordErrorText, passwordErrorTextVisible);
        }
        // The toggle drawable is rewritten only when the password visibility slot, the view model
        // or a full refresh is dirty.
        if ((dirtyFlags & 0x501000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.passwordToggleIcon, passwordToggleDrawable);
        }
        if ((dirtyFlags & 0x580000L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneValue);
        }
        if ((dirtyFlags & 0x502000L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.phoneClearIcon, viewModelPhoneClearVisible);
        }
        if ((dirtyFlags & 0x520000L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.phoneErrorText, viewModelPhoneErrorVisible);
        }
        if ((dirtyFlags & 0x500800L) != 0) {
            TextViewBindingAdapter.setText(this.voiceCodeText, viewModelVoiceCodeTextValue);
        }
        // The voice code text is rewritten under 0x500800, but its visibility needs both code mode
        // and slot 5, so it is guarded by 0x500420.
        if ((dirtyFlags & 0x500420L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.voiceCodeText, voiceCodeTextVisible);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void handleClick(int id, android.view.View view) {
        // The id is fixed when each ClickHandler is created in the constructor. Every case copies
        // mFragment into a local first and does nothing if no fragment is set, so a click before
        // setFragment is dropped. An id outside 1 to 15 reaches the default branch and is ignored.
        switch(id) {
            // Id 14 is attached to agreementCheck.
            case 14: {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    LoginFragment fragment = mFragment;


                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        fragment.toggleAgreement();
                    }
                    break;
                }
            // Id 1 is attached to closeIcon.
            case 1: {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    LoginFragment fragment = mFragment;


                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        fragment.onClickClose();
                    }
                    break;
                }
            // Id 15 is attached to moreLoginText.
            case 15: {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    LoginFragment fragment = mFragment;


                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        fragment.onClickEmailLogin();
                    }
                    break;
                }
            // Id 8 is attached to passwordToggleIcon. This is the one case that calls into the
            // view model rather than the fragment.
            case 8: {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    LoginFragment fragment = mFragment;


                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        // Reads the mViewModel field directly, so the click is also dropped when
                        // no view model is set.
                        if (mViewModel != null) mViewModel.togglePasswordVisible();
                    }
                    break;
                }
            // Id 12 is attached to switchModeText.
            case 12: {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    LoginFragment fragment = mFragment;


                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        fragment.onClickSwitchLoginMode();
                    }
                    break;
                }
            // Id 7 is attached to passwordClearIcon.
            case 7: {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    LoginFragment fragment = mFragment;


                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        fragment.clearPasswordInput();
                    }
                    break;
                }
            // Id 13 is attached to helpIcon.
            case 13: {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    LoginFragment fragment = mFragment;


                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        fragment.onClickHelp();
                    }
                    break;
                }
            // Id 6 is attached to codeClearIcon.
            case 6: {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    LoginFragment fragment = mFragment;


                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        fragment.clearCaptchaInput();
                    }
                    break;
                }
            // Id 10 is attached to forgotPasswordText.
            case 10: {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    LoginFragment fragment = mFragment;


                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        fragment.onClickFindPassword();
                    }
                    break;
                }
            // Id 5 is attached to sendCodeButton and passes 1 to onClickLogin; id 9 passes 2 from
            // voiceCodeText.
            case 5: {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    LoginFragment fragment = mFragment;


                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        fragment.onClickLogin(1);
                    }
                    break;
                }
            // Id 11 is attached to loginButton.
            case 11: {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    LoginFragment fragment = mFragment;


                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        fragment.submitLogin();
                    }
                    break;
                }
            // Id 4 is attached to phoneClearIcon.
            case 4: {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    LoginFragment fragment = mFragment;


                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        fragment.clearPhoneInput();
                    }
                    break;
                }
            // Id 3 is attached to areaCodeLayout.
            case 3: {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    LoginFragment fragment = mFragment;


                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        fragment.showAreaCodeChooser();
                    }
                    break;
                }
            // Id 9 is attached to voiceCodeText.
            case 9: {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    LoginFragment fragment = mFragment;


                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        fragment.onClickLogin(2);
                    }
                    break;
                }
            // Id 2 is attached to headerActionText.
            case 2: {
                    // localize variables for thread safety
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    LoginFragment fragment = mFragment;


                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {


                        fragment.onClickRegister();
                    }
                    break;
                }
            default:
                break;
        }
    }
}
