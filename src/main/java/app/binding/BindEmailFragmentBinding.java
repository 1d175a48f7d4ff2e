/*
 * Binds a layout of email, code and password inputs to a BindEmailViewModel and forwards view
 * clicks to a BindEmailFragment. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, re-reads only
 * the view model values whose bits are set, re-registers their observers and writes the results
 * into the views. Observer slots 0 to 14 own bits 0x1 to 0x4000; 0x8000 marks a new view model,
 * 0x10000 a new fragment and 0x20000 a full rebind. Eight ClickHandler listeners route clicks by
 * id through _internalCallbackOnClick.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_usercenter.bind.BindEmailFragment;

import adapters.BindingAdaptersKt;
import app.generated.BR;
import app.generated.DrawableIds;
import app.generated.StringRes;
import app.generated.ViewIds;
import callback.ClickHandler;
import theme.ThemeColors;
import theme.ThemeState;
import usercenter.bind.BindEmailViewModel;

/**
 * Concrete binding for the layout; it is also the ClickCallback that every listener created in the
 * constructor reports back to.
 */
public class BindEmailFragmentBinding extends BindEmailBinding implements ClickHandler.ClickCallback {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views found by id rather than by a binding tag; content_layout lands at index 20
        // of the bindings array, which the constructor passes to the superclass as its sixth view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.content_layout, 20);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll overwrites it with 0x20000. Every read and write of it happens inside
     * synchronized(this), because setters and LiveData callbacks can run while executeBindings is
     * copying it.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These plain views only receive a background color in executeBindings; the other bound views
     * go to the superclass constructor instead of being held here.
     */
    @NonNull
    public final android.view.View contentBackground;
    @NonNull
    public final android.view.View topBackground;
    @NonNull
    public final android.view.View bottomBackground;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mClickCallback4;
    /**
     * The listeners are final and assigned once in the constructor; the number in each name is the
     * id that _internalCallbackOnClick switches on.
     */
    @Nullable
    public final android.view.View.OnClickListener mClickCallback7;
    @Nullable
    public final android.view.View.OnClickListener mClickCallback8;
    @Nullable
    public final android.view.View.OnClickListener mClickCallback2;
    @Nullable
    public final android.view.View.OnClickListener mClickCallback5;
    @Nullable
    public final android.view.View.OnClickListener mClickCallback3;
    @Nullable
    public final android.view.View.OnClickListener mClickCallback6;
    @Nullable
    public final android.view.View.OnClickListener mClickCallback1;

    /**
     * Walks the inflated root to collect 21 views at indexes 0 to 20, then hands the array to the
     * three-argument constructor.
     */
    public BindEmailFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public BindEmailFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observer slots, matching cases 0 to 14 of onFieldChange. Each cast
        // must match the view type at its bindings index, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 15
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Index 0 is the root layout, which later receives the background color.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets each mapped view's tag to null once mapping is done; the view at bindings[20] is
        // not in this list because it was found by id.
        this.rootLayout.setTag(null);
        this.contentBackground = (android.view.View) bindings[13];
        this.contentBackground.setTag(null);
        this.topBackground = (android.view.View) bindings[18];
        this.topBackground.setTag(null);
        this.bottomBackground = (android.view.View) bindings[7];
        this.bottomBackground.setTag(null);
        this.emailContainer.setTag(null);
        this.emailInput.setTag(null);
        this.emailClearIcon.setTag(null);
        this.emailError.setTag(null);
        this.emailLabel.setTag(null);
        this.codeInput.setTag(null);
        this.codeClearIcon.setTag(null);
        this.codeSendButton.setTag(null);
        this.codeError.setTag(null);
        this.passwordToggle.setTag(null);
        this.passwordField.setTag(null);
        this.passwordVisibilityIcon.setTag(null);
        this.passwordError.setTag(null);
        this.submitIcon.setTag(null);
        this.submitButton.setTag(null);
        this.helpText.setTag(null);
        // Ties this binding to the root view so the binding can be looked up from that view later.
        setRootTag(root);
        // listeners
        mClickCallback4 = new ClickHandler(this, 4);
        // Each ClickHandler gets this binding and an id from 1 to 8. The listeners are attached to
        // views only in the full-rebind branch of executeBindings.
        mClickCallback7 = new ClickHandler(this, 7);
        mClickCallback8 = new ClickHandler(this, 8);
        mClickCallback2 = new ClickHandler(this, 2);
        mClickCallback5 = new ClickHandler(this, 5);
        mClickCallback3 = new ClickHandler(this, 3);
        mClickCallback6 = new ClickHandler(this, 6);
        mClickCallback1 = new ClickHandler(this, 1);
        // Called last, after the listeners exist, because the rebind it requests is what attaches
        // them.
        invalidateAll();
    }

    /**
     * Marks a full rebind by assigning the flags rather than ORing them. That is enough because
     * 0x20000 is part of every mask executeBindings tests, so every value is re-read and every
     * view rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means a rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts this layout's two variables by BR id and returns false for any other id, so callers
     * can tell the variable does not belong here. A value of the wrong type throws a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BindEmailViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((BindEmailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BindEmailViewModel ViewModel) {
        // The field is written outside the lock; executeBindings copies it into a local once per
        // pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8000 is in every read mask, so a new view model makes each LiveData be fetched
            // again and each observer slot re-registered. A null view model leaves booleans false,
            // strings null and ints 0.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable BindEmailFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // 0x10000 is in no mask of executeBindings, since 0x2ffff leaves that bit out, so the
            // pass this triggers rewrites nothing; the click handler reads the field when a click
            // happens.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each case sets bit 1 << slot. The handler names do not match what the slots hold: slot 0
        // observes getHasEmail and slot 3 observes getEmailError, for example. A true return makes
        // ViewDataBinding schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
        case 0 :
            return onPasswordVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onEmailVerifiedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onCodeSentChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onClickableChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 4 :
            return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 5 :
            return onVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 6 :
            return onColorsChanged((ThemeState) object, fieldId);
        case 7 :
            return onCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 8 :
            return onErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 9 :
            return onInputChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 10 :
            return onEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 11 :
            return onSwitchChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 12 :
            return onHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 13 :
            return onTextColorChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 14 :
            return onLoadingChanged((androidx.lifecycle.MutableLiveData<androidx.lifecycle.LiveData<java.lang.Boolean>>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 for slot 0, which executeBindings ties to getHasEmail. Only BR._all is handled; any
     * other field id returns false without marking anything.
     */
    public final boolean onPasswordVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 for slot 1, which executeBindings ties to isCodeButtonEnabled and the
     * codeSendButton visibility.
     */
    public final boolean onEmailVerifiedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmailVerified, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for slot 2, the isPasswordVisible value that picks the eye drawable.
     */
    public final boolean onCodeSentChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCodeSent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 for slot 3, which holds getEmailError and drives the emailError visibility.
     */
    public final boolean onClickableChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10 for slot 4, the getMessageText string shown in emailLabel.
     */
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20 for slot 5, getHasPassword, which shows or hides two icons.
     */
    public final boolean onVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40 for slot 6, the ThemeState whose colors restyle the text and backgrounds of
     * many views.
     */
    public final boolean onColorsChanged(ThemeState ViewModelColors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80 for slot 7, getPasswordError, which drives the passwordError visibility.
     */
    public final boolean onCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x100 for slot 8, the getPassword string written into passwordField.
     */
    public final boolean onErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x200 for slot 9, the getEmail string written into emailInput.
     */
    public final boolean onInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x400 for slot 10, which observes the inner LiveData held inside
     * getHasPasswordState rather than a view model property.
     */
    public final boolean onEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x800 for slot 11, getHasCaptcha, which shows or hides codeClearIcon.
     */
    public final boolean onSwitchChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x1000 for slot 12, the getVerifyCode string written into codeInput.
     */
    public final boolean onHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2000 for slot 13, getButtonColor, which colors the emailLabel text and border.
     */
    public final boolean onTextColorChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4000 for slot 14, the outer LiveData of getHasPasswordState. A new inner value
     * here also moves slot 10 to the new inner LiveData during the next pass.
     */
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<androidx.lifecycle.LiveData<java.lang.Boolean>> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, each group whose mask matches re-reads its value and re-registers
     * its observer; then the collected locals are written to the views, and only groups with
     * matching masks touch their views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one view model even if setViewModel runs
        // meanwhile.
        BindEmailViewModel viewModel = this.viewModel;
        MutableLiveData<Boolean> viewModelEmailVerified = null;
        boolean emailVerified = false;
        MutableLiveData<Boolean> viewModelCodeSent = null;
        boolean codeSent = false;
        MutableLiveData<Boolean> viewModelPasswordVisible = null;
        boolean passwordVisible = false;
        Drawable submitIconDrawable = null;
        int paddingTop = 0;
        MutableLiveData<Boolean> viewModelSwitch = null;
        boolean switchValue = false;
        MutableLiveData<String> viewModelTitle = null;
        String title = null;
        MutableLiveData<Boolean> viewModelVisible = null;
        boolean visible = false;
        ThemeState viewModelColors = null;
        ThemeColors colors = null;
        int codeErrorTextColor = 0;
        int dividerColor = 0;
        int helpTextColor = 0;
        int hintColor = 0;
        int rootBackgroundColor = 0;
        int submitButtonTextColor = 0;
        int errorTextColor = 0;
        int textColor = 0;
        MutableLiveData<Boolean> viewModelChecked = null;
        boolean checked = false;
        MutableLiveData<String> viewModelError = null;
        String error = null;
        MutableLiveData<String> viewModelInput = null;
        String input = null;
        MutableLiveData<Boolean> viewModelCodeErrorVisible = null;
        boolean codeErrorVisible = false;
        MutableLiveData<String> viewModelHint = null;
        String hint = null;
        MutableLiveData<Integer> viewModelTextColor = null;
        Integer labelColorValue = null;
        int labelColor = 0;
        MutableLiveData<LiveData<Boolean>> viewModelLoading = null;
        LiveData<Boolean> viewModelLoadingValue = null;
        boolean loading = false;
        String passwordFieldHint = null;

        // 0x2ffff covers bits 0x1 to 0x8000 plus 0x20000, so a change that only replaces the
        // fragment skips every read.
        if ((dirtyFlags & 0x2ffffL) != 0) {


            // Each read group combines its own slot bit with 0x8000 and 0x20000. Here 0x28001
            // re-reads slot 0 when getHasEmail's value changes, when the view model is replaced,
            // or when everything is invalidated.
            if ((dirtyFlags & 0x28001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasEmail()
                        viewModelEmailVerified = viewModel.getHasEmail();
                    }
                    // With a null view model this registers null, which drops the previous
                    // observer for slot 0, and the value below unboxes to false.
                    updateLiveDataRegistration(0, viewModelEmailVerified);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasEmail().getValue())
                    emailVerified = ViewDataBinding.safeUnbox(viewModelEmailVerified != null ? viewModelEmailVerified.getValue() : null);
            }
            if ((dirtyFlags & 0x28002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCodeButtonEnabled()
                        viewModelCodeSent = viewModel.isCodeButtonEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelCodeSent);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCodeButtonEnabled().getValue())
                    codeSent = ViewDataBinding.safeUnbox(viewModelCodeSent != null ? viewModelCodeSent.getValue() : null);
            }
            if ((dirtyFlags & 0x28004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPasswordVisible()
                        viewModelPasswordVisible = viewModel.isPasswordVisible();
                    }
                    updateLiveDataRegistration(2, viewModelPasswordVisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPasswordVisible().getValue())
                    passwordVisible = ViewDataBinding.safeUnbox(viewModelPasswordVisible != null ? viewModelPasswordVisible.getValue() : null);
                // Records the chosen branch in the local snapshot only; mDirtyFlags itself is not
                // changed here.
                if((dirtyFlags & 0x28004L) != 0) {
                    if(passwordVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read viewModel.isPasswordVisible().getValue() ? eye_open : eye_closed
                    submitIconDrawable = AppCompatResources.getDrawable(this.submitIcon.getContext(), passwordVisible ? DrawableIds.eye_open : DrawableIds.eye_closed);
            }
            // Padding is read but not observed, so it refreshes only on a new view model or a full
            // rebind, and it stays 0 with a null view model.
            if ((dirtyFlags & 0x28000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPaddingTop()
                        paddingTop = viewModel.getPaddingTop();
                    }
            }
            // Slot 3 holds getEmailError; its unboxed value decides whether emailError is shown.
            if ((dirtyFlags & 0x28008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmailError()
                        viewModelSwitch = viewModel.getEmailError();
                    }
                    updateLiveDataRegistration(3, viewModelSwitch);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEmailError().getValue())
                    switchValue = ViewDataBinding.safeUnbox(viewModelSwitch != null ? viewModelSwitch.getValue() : null);
            }
            // The message string is passed on as is, so a null LiveData or a null value leaves
            // emailLabel with null text.
            if ((dirtyFlags & 0x28010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMessageText()
                        viewModelTitle = viewModel.getMessageText();
                    }
                    updateLiveDataRegistration(4, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.getMessageText().getValue()
                        title = viewModelTitle.getValue();
                    }
            }
            // Slot 5 reads getHasPassword; the same flag later shows or hides both
            // passwordVisibilityIcon and submitIcon.
            if ((dirtyFlags & 0x28020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasPassword()
                        viewModelVisible = viewModel.getHasPassword();
                    }
                    updateLiveDataRegistration(5, viewModelVisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasPassword().getValue())
                    visible = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
            }
            // ThemeState is registered in a slot like the LiveData values, and its value is cast
            // to ThemeColors.
            if ((dirtyFlags & 0x28040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getColors()
                        viewModelColors = viewModel.getColors();
                    }
                    updateLiveDataRegistration(6, viewModelColors);

                    if (viewModelColors != null) {
                        // read viewModel.getColors().getValue()
                        colors = (ThemeColors) viewModelColors.getValue();
                    }

                    // If the colors are missing, every color stays 0 and the apply step still
                    // runs, so the views get the ARGB value 0, which is fully transparent.
                    if (colors != null) {
                        // light and dark variants of each color
                        codeErrorTextColor = colors.getColor("#FFFFFFFF", "#FFF6F6F6");
                        // dividerColor is shared by contentBackground, topBackground and
                        // bottomBackground.
                        dividerColor = colors.getColor("#1A000820", "#14F1F3FA");
                        helpTextColor = colors.getColor("#FF999999", "#FF747474");
                        hintColor = colors.getColor("#FFCCCCCC", "#FF4A4A4A");
                        rootBackgroundColor = colors.getColor("FFFFFFFF", "FF1F1F1F");
                        submitButtonTextColor = colors.getColor("FF181818", "FFE0E0E0");
                        errorTextColor = colors.getColor("#FFE01D0F", "#FF9A0000");
                        textColor = colors.getColor("#FF181818", "#FFE0E0E0");
                    }
            }
            // Slot 7 reads getPasswordError, whose unboxed value shows or hides passwordError.
            if ((dirtyFlags & 0x28080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPasswordError()
                        viewModelChecked = viewModel.getPasswordError();
                    }
                    updateLiveDataRegistration(7, viewModelChecked);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPasswordError().getValue())
                    checked = ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.getValue() : null);
            }
            // Slot 8 reads getPassword; its string becomes the passwordField text.
            if ((dirtyFlags & 0x28100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPassword()
                        viewModelError = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(8, viewModelError);

                    if (viewModelError != null) {
                        // read viewModel.getPassword().getValue()
                        error = viewModelError.getValue();
                    }
            }
            // Slot 9 reads getEmail for the emailInput text.
            if ((dirtyFlags & 0x28200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelInput = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(9, viewModelInput);

                    if (viewModelInput != null) {
                        // read viewModel.getEmail().getValue()
                        input = viewModelInput.getValue();
                    }
            }
            // Slot 11 reads getHasCaptcha, which shows or hides codeClearIcon; slot 10 is left for
            // the nested LiveData further down.
            if ((dirtyFlags & 0x28800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasCaptcha()
                        viewModelCodeErrorVisible = viewModel.getHasCaptcha();
                    }
                    updateLiveDataRegistration(11, viewModelCodeErrorVisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasCaptcha().getValue())
                    codeErrorVisible = ViewDataBinding.safeUnbox(viewModelCodeErrorVisible != null ? viewModelCodeErrorVisible.getValue() : null);
            }
            // Slot 12 reads getVerifyCode, whose string becomes the codeInput text.
            if ((dirtyFlags & 0x29000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVerifyCode()
                        viewModelHint = viewModel.getVerifyCode();
                    }
                    updateLiveDataRegistration(12, viewModelHint);

                    if (viewModelHint != null) {
                        // read viewModel.getVerifyCode().getValue()
                        hint = viewModelHint.getValue();
                    }
            }
            // The boxed color is kept for setShapeBackground, which receives null when no color is
            // set, while the unboxed copy defaults to 0 for setTextColor.
            if ((dirtyFlags & 0x2a000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getButtonColor()
                        viewModelTextColor = viewModel.getButtonColor();
                    }
                    updateLiveDataRegistration(13, viewModelTextColor);

                    if (viewModelTextColor != null) {
                        // read viewModel.getButtonColor().getValue()
                        labelColorValue = viewModelTextColor.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getButtonColor().getValue())
                    labelColor = ViewDataBinding.safeUnbox(labelColorValue);
            }
            // Nested LiveData: 0x2c400 combines the outer slot 14 bit 0x4000 and the inner slot 10
            // bit 0x400. Trace: the outer LiveData gets a new inner LiveData, bit 0x4000 fires,
            // slot 14 stays registered, slot 10 moves to the new inner LiveData and loading is
            // read from it. Later the inner value flips, bit 0x400 fires and this group runs
            // again.
            if ((dirtyFlags & 0x2c400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasPasswordState()
                        viewModelLoading = viewModel.getHasPasswordState();
                    }
                    updateLiveDataRegistration(14, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.getHasPasswordState().getValue()
                        viewModelLoadingValue = viewModelLoading.getValue();
                    }
                    // Passing the current inner LiveData, or null, moves the slot 10 observer, so
                    // changes to a replaced inner LiveData no longer trigger rebinds.
                    updateLiveDataRegistration(10, viewModelLoadingValue);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasPasswordState().getValue().getValue())
                    loading = ViewDataBinding.safeUnbox(viewModelLoadingValue != null ? viewModelLoadingValue.getValue() : null);
                if((dirtyFlags & 0x2c400L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // read passwordField.getResources().getString(loading ? input_hint_enabled : input_hint_disabled)
                    passwordFieldHint = this.passwordField.getResources().getString(loading ? StringRes.input_hint_enabled : StringRes.input_hint_disabled);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x28040L) != 0) {

            // Uses the same mask as the colors read group, so these writes always use values read
            // in this pass.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
            ViewBindingAdapter.setBackground(this.contentBackground, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.topBackground, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.bottomBackground, Converters.convertColorToDrawable(dividerColor));
            this.emailInput.setTextColor(textColor);
            this.emailInput.setHintTextColor(hintColor);
            this.emailError.setTextColor(errorTextColor);
            this.codeInput.setTextColor(textColor);
            this.codeInput.setHintTextColor(hintColor);
            this.codeSendButton.setTextColor(errorTextColor);
            this.codeError.setTextColor(codeErrorTextColor);
            BindingAdaptersKt.setTint(this.passwordToggle, textColor);
            this.passwordField.setTextColor(textColor);
            this.passwordField.setHintTextColor(hintColor);
            this.passwordError.setTextColor(errorTextColor);
            this.submitButton.setTextColor(submitButtonTextColor);
            this.helpText.setTextColor(helpTextColor);
        }
        if ((dirtyFlags & 0x28000L) != 0) {

            // Applies the top padding read from the view model to emailContainer.
            ViewBindingAdapter.setPaddingTop(this.emailContainer, paddingTop);
        }
        if ((dirtyFlags & 0x28200L) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, input);
        }
        // Runs only on a full rebind. The listeners are final and the fragment is read at click
        // time, so they never need reattaching on later passes.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.emailClearIcon.setOnClickListener(mClickCallback7);
            this.emailLabel.setOnClickListener(mClickCallback6);
            this.codeClearIcon.setOnClickListener(mClickCallback2);
            this.codeError.setOnClickListener(mClickCallback8);
            // A constant shape background for codeError, set once per full rebind.
            BindingAdaptersKt.setShapeBackground(this.codeError, null, "#1A5EE6", 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.passwordToggle.setOnClickListener(mClickCallback1);
            this.passwordVisibilityIcon.setOnClickListener(mClickCallback4);
            this.submitIcon.setOnClickListener(mClickCallback5);
            this.helpText.setOnClickListener(mClickCallback3);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            // Each visibility write reuses the mask of its read group, so it always sees a value
            // read in this pass.
            BindingAdaptersKt.setVisibleOrGone(this.emailClearIcon, emailVerified);
        }
        if ((dirtyFlags & 0x28008L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.emailError, switchValue);
        }
        if ((dirtyFlags & 0x28010L) != 0) {

            TextViewBindingAdapter.setText(this.emailLabel, title);
        }
        if ((dirtyFlags & 0x2a000L) != 0) {

            this.emailLabel.setTextColor(labelColor);
            // The border uses the boxed labelColorValue; a null value is passed through unchanged.
            BindingAdaptersKt.setShapeBackground(this.emailLabel, (Integer) null, (Integer) null, 2.0F, null, null, null, null, 1.0F, labelColorValue, (int[]) null, 0, 0, 0.0F, 0.0F, 0.0F);
        }
        if ((dirtyFlags & 0x29000L) != 0) {

            TextViewBindingAdapter.setText(this.codeInput, hint);
        }
        if ((dirtyFlags & 0x28800L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.codeClearIcon, codeErrorVisible);
        }
        if ((dirtyFlags & 0x28002L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.codeSendButton, codeSent);
        }
        if ((dirtyFlags & 0x2c400L) != 0) {

            // The hint chosen from the nested loading value.
            this.passwordField.setHint(passwordFieldHint);
        }
        if ((dirtyFlags & 0x28100L) != 0) {

            TextViewBindingAdapter.setText(this.passwordField, error);
        }
        if ((dirtyFlags & 0x28020L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.passwordVisibilityIcon, visible);
            BindingAdaptersKt.setVisibleOrGone(this.submitIcon, visible);
        }
        if ((dirtyFlags & 0x28080L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.passwordError, checked);
        }
        if ((dirtyFlags & 0x28004L) != 0) {

            // Shows the eye drawable picked from the slot 2 value.
            ImageViewBindingAdapter.setImageDrawable(this.passwordVisibilityIcon, submitIconDrawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickHandler in the constructor. A null fragment makes
        // the click do nothing, and unknown ids fall through to default. Ids map as follows: 1
        // validateInputs on passwordToggle, 2 clearCaptcha on codeClearIcon, 3 requestCaptcha(2)
        // on helpText, 4 togglePasswordVisibility on passwordVisibilityIcon, 5 clearPassword on
        // submitIcon, 6 requestCaptcha(1) on emailLabel, 7 clearEmail on emailClearIcon, 8
        // openPasswordFindBack on codeError.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                BindEmailFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.clearEmail();
                }
                break;
            }
            case 4: {
                BindEmailFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.togglePasswordVisibility();
                }
                break;
            }
            case 8: {
                BindEmailFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.openPasswordFindBack();
                }
                break;
            }
            case 2: {
                BindEmailFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.clearCaptcha();
                }
                break;
            }
            case 5: {
                BindEmailFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.clearPassword();
                }
                break;
            }
            case 3: {
                BindEmailFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.requestCaptcha(2);
                }
                break;
            }
            case 6: {
                BindEmailFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.requestCaptcha(1);
                }
                break;
            }
            case 1: {
                BindEmailFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.validateInputs();
                }
                break;
            }
            default:
                break;
        }
    }
}
