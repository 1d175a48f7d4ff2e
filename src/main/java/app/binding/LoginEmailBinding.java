/*
 * Binds the email login layout to a LoginEmailViewModel and routes its clicks to a
 * LoginEmailFragment. Setting either variable, or a change in one of eight observed LiveData
 * values, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the lock, re-reads only the values whose bits are set, re-registers the
 * observed LiveData and updates only the views tied to them. Seven ClickHandler listeners are
 * attached on a full rebind and call back into _internalCallbackOnClick with their id. That
 * callback reads the current fragment at click time. Most views are fields of the superclass and
 * receive the objects mapBindings finds.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import app.generated.BR;
import app.generated.DrawableIds;
import callback.ClickHandler;
import app.login.email.LoginEmailViewModel;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_usercenter.email.LoginEmailFragment;

public class LoginEmailBinding extends LoginEmailBinding2 implements ClickHandler.ClickCallback {

    /**
     * Both are null, so mapBindings finds views only by their binding tags, with no included
     * layouts and no lookups by view id.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sparseIncludes = null;
    // bits 0x1-0x80: view model live data, 0x100: fragment, 0x200: view model, 0x400: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array and the layout root; its background follows the theme.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    
    // views
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final View viewView;
    @NonNull
    public final View backgroundView;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener4;
    @Nullable
    public final View.OnClickListener clickListener5;
    @Nullable
    public final View.OnClickListener clickListener6;
    @Nullable
    public final View.OnClickListener clickListener7;

    /**
     * mapBindings walks the root and fills a 16-slot array, one slot per tagged view; the
     * constructor below uses every slot from 0 to 15.
     */
    public LoginEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, sparseIncludes));
    }
    /**
     * 8 is the number of observed local fields, ids 0 to 7, which executeBindings registers and
     * onFieldChange dispatches. Each slot is cast to its view type, so a layout that puts another
     * view type at a tag's index throws ClassCastException here.
     */
    public LoginEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (EditText) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (ImageView) bindings[2]
            , (TextView) bindings[14]
            , (EditText) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[12]
            , (ImageView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Each located view's binding tag is cleared once the view is held in a field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.viewView = (View) bindings[13];
        this.viewView.setTag(null);
        this.backgroundView = (View) bindings[8];
        this.backgroundView.setTag(null);
        this.emailInput.setTag(null);
        this.clearButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconView.setTag(null);
        this.hintText.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordIcon.setTag(null);
        this.errorText.setTag(null);
        this.closeIcon.setTag(null);
        this.footerText.setTag(null);
        this.actionText.setTag(null);
        // Tags the root with this binding. Each listener below passes this binding as its callback
        // together with its own id.
        setRootTag(root);
        // listeners
        this.clickListener1 = new ClickHandler(this, 1);
        // The id given to each ClickHandler, not the field name, decides which fragment method
        // _internalCallbackOnClick calls.
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener6 = new ClickHandler(this, 6);
        this.clickListener7 = new ClickHandler(this, 7);
        // Replaces the initial -1 with only the full-rebind bit 0x400. The first executeBindings
        // therefore attaches the listeners, sets the fixed hint background and, through the 0x6ff
        // and 0x600 masks, reads and applies every view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops pending bits without loss, because 0x400 is part of
        // every mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the fragment bit 0x100, which changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false, so the caller can tell the variable was
        // not taken. A value of the wrong type throws ClassCastException from the cast.
        if (BR.fragment == variableId) {
            setFragment((LoginEmailFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LoginEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable LoginEmailFragment Fragment) {
        // The fragment is read only in _internalCallbackOnClick. Bit 0x100 lies outside every mask
        // in executeBindings, so the rebind requested here updates no view.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginEmailViewModel ViewModel) {
        // Bit 0x200 is in every mask of executeBindings. A new view model therefore re-fetches all
        // eight LiveData objects, moves each observer registration to them and re-reads the top
        // padding. With null, every registration is cleared and each value falls back to false,
        // null or 0.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passes to updateLiveDataRegistration: 0
        // loading, 1 login button enabled, 2 theme, 3 password visible, 4 error, 5 password, 6
        // agree protocol, 7 email. Each case sets bit 1 << id, and executeBindings maps that bit
        // back to the same LiveData. Example: an email change (id 7) sets 0x80, so only the 0x680
        // blocks run and only the emailInput text is reset.
        switch (localFieldId) {
            case 0 :
                return onButtonEnabledChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onEmailValidChanged((MutableLiveData) object, fieldId);
            case 2 :
                return onThemeChanged((ThemeState) object, fieldId);
            case 3 :
                return onClearVisibleChanged((MutableLiveData) object, fieldId);
            case 4 :
                return onPasswordVisibleChanged((MutableLiveData) object, fieldId);
            case 5 :
                return onErrorTextChanged((MutableLiveData) object, fieldId);
            case 6 :
                return onLoadingChanged((MutableLiveData) object, fieldId);
            case 7 :
                return onTitleChanged((MutableLiveData) object, fieldId);
        }
        // Unknown ids return false, so no bit is set and no rebind is scheduled.
        return false;
    }
    /**
     * Handles field 0, the loading LiveData; bit 0x1 reaches the 0x601 blocks that set
     * passwordIcon and closeIcon visibility. Only BR._all counts as a change; any other fieldId
     * returns false. Returning true lets the base class schedule a rebind.
     */
    public final boolean onButtonEnabledChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1, the login-button-enabled LiveData; bit 0x2 reaches the 0x602 blocks that set
     * titleText visibility.
     */
    public final boolean onEmailValidChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2, the theme LiveData; bit 0x4 recolors every themed view through the 0x604 blocks.
     */
    public final boolean onThemeChanged(ThemeState themeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3, the password-visible LiveData; bit 0x8 reaches the 0x608 blocks that swap
     * closeIcon's drawable.
     */
    public final boolean onClearVisibleChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4, the error LiveData; bit 0x10 reaches the 0x610 blocks that set errorText
     * visibility.
     */
    public final boolean onPasswordVisibleChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5, the password LiveData; bit 0x20 reaches the 0x620 blocks that set passwordInput
     * text.
     */
    public final boolean onErrorTextChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6, the agree-protocol LiveData; bit 0x40 reaches the 0x640 blocks that set clearButton
     * visibility.
     */
    public final boolean onLoadingChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7, the email LiveData; bit 0x80 reaches the 0x680 blocks that set emailInput text.
     */
    public final boolean onTitleChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block below works with the same view model.
        LoginEmailViewModel viewModel = this.viewModel;
        // These defaults stand when the view model or a LiveData value is missing: false, null or
        // 0.
        boolean loading = false;
        String password = null;
        int paddingTop = 0;
        boolean loginButtonEnabled = false;
        String email = null;
        Drawable passwordSwitchDrawable = null;
        boolean error = false;
        boolean agreeProtocol = false;
        int themeColorsColorFFFFFFFFColorFFF6F6F6 = 0;
        int themeColorsColor1A000820Color14F1F3FA = 0;
        int themeColorsColorFFF8F8F8ColorFF242424 = 0;
        int themeColorsColorFF173FD7ColorFF1C369C = 0;
        int themeColorsColorFFCCCCCCColorFF4A4A4A = 0;
        int themeColorsColorFFE01D0FColorFF9A0000 = 0;
        int themeColorsColorFF181818ColorFFE0E0E0 = 0;
        int themeColorsFF181818FFE0E0E0 = 0;

        // 0x6ff is every bit except the fragment bit 0x100, so a pass caused only by setFragment
        // skips all reads.
        if ((dirtyFlags & 0x6ffL) != 0) {

            // Every block fires on its own LiveData bit, on 0x200 (new view model) or on 0x400
            // (full rebind). updateLiveDataRegistration runs even when the LiveData is null, which
            // removes any observer left on that field id. safeUnbox turns a null value into false.
            if ((dirtyFlags & 0x601L) != 0) {
                    LiveData loadingData = null;
                    if (viewModel != null) {
                        loadingData = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(0, loadingData);
                    loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    LiveData loginButtonEnabledData = null;
                    if (viewModel != null) {
                        loginButtonEnabledData = viewModel.getLoginButtonEnabled();
                    }
                    updateLiveDataRegistration(1, loginButtonEnabledData);
                    loginButtonEnabled = ViewDataBinding.safeUnbox(loginButtonEnabledData != null ? (Boolean) loginButtonEnabledData.getValue() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    LiveData themeData = null;
                    if (viewModel != null) {
                        themeData = viewModel.getTheme();
                    }
                    updateLiveDataRegistration(2, themeData);
                    // If the theme LiveData or its value is null, all eight color ints stay 0 and
                    // the 0x604 block below applies 0.
                    ThemeColors themeColors = null;
                    if (themeData != null) {
                        themeColors = (ThemeColors) themeData.getValue();
                    }
                    if (themeColors != null) {
                        // Each getColor call takes a pair of color strings; the int it returns is
                        // applied in the 0x604 view block further down.
                        themeColorsColorFFFFFFFFColorFFF6F6F6 = themeColors.getColor("#FFFFFFFF", "#FFF6F6F6");
                        themeColorsColor1A000820Color14F1F3FA = themeColors.getColor("#1A000820", "#14F1F3FA");
                        themeColorsColorFFF8F8F8ColorFF242424 = themeColors.getColor("FFF8F8F8", "FF242424");
                        themeColorsColorFF173FD7ColorFF1C369C = themeColors.getColor("#FF173FD7", "#FF1C369C");
                        themeColorsColorFFCCCCCCColorFF4A4A4A = themeColors.getColor("#FFCCCCCC", "#FF4A4A4A");
                        themeColorsColorFFE01D0FColorFF9A0000 = themeColors.getColor("#FFE01D0F", "#FF9A0000");
                        themeColorsColorFF181818ColorFFE0E0E0 = themeColors.getColor("#FF181818", "#FFE0E0E0");
                        themeColorsFF181818FFE0E0E0 = themeColors.getColor("FF181818", "FFE0E0E0");
                    }
            }

                // Top padding comes from a plain getter, not from LiveData. It is read only when
                // the view model is set or on a full rebind, so a later change to it is not seen
                // until then.
                if ((dirtyFlags & 0x600L) != 0) {
                        if (viewModel != null) {
                            paddingTop = viewModel.getTopPadding();
                        }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                        LiveData passwordVisibleData = null;
                        if (viewModel != null) {
                            passwordVisibleData = viewModel.getPasswordVisible();
                        }
                        updateLiveDataRegistration(3, passwordVisibleData);
                        boolean passwordVisible = ViewDataBinding.safeUnbox(passwordVisibleData != null ? (Boolean) passwordVisibleData.getValue() : null);
                    if((dirtyFlags & 0x608L) != 0) {
                        if(passwordVisible) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                        // The drawable is loaded with closeIcon's context and picked by
                        // passwordVisible; a null or false value selects
                        // DrawableIds.passwordHidden. The 0x608 block at the end sets it on
                        // closeIcon.
                        passwordSwitchDrawable = AppCompatResources.getDrawable(closeIcon.getContext(), passwordVisible ? DrawableIds.passwordVisible : DrawableIds.passwordHidden);
                }
                if ((dirtyFlags & 0x610L) != 0) {
                        LiveData errorData = null;
                        if (viewModel != null) {
                            errorData = viewModel.getError();
                        }
                        updateLiveDataRegistration(4, errorData);
                        error = ViewDataBinding.safeUnbox(errorData != null ? (Boolean) errorData.getValue() : null);
                }
                if ((dirtyFlags & 0x620L) != 0) {
                        LiveData passwordData = null;
                        if (viewModel != null) {
                            passwordData = viewModel.getPassword();
                        }
                        updateLiveDataRegistration(5, passwordData);
                        // With no LiveData or no value, password stays null and setText below
                        // receives null.
                        if (passwordData != null) {
                            password = (String) passwordData.getValue();
                        }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                        LiveData agreeProtocolData = null;
                        if (viewModel != null) {
                            agreeProtocolData = viewModel.getAgreeProtocol();
                        }
                        updateLiveDataRegistration(6, agreeProtocolData);
                        agreeProtocol = ViewDataBinding.safeUnbox(agreeProtocolData != null ? (Boolean) agreeProtocolData.getValue() : null);
                }
                if ((dirtyFlags & 0x680L) != 0) {
                        LiveData emailData = null;
                        if (viewModel != null) {
                            emailData = viewModel.getEmail();
                        }
                        updateLiveDataRegistration(7, emailData);
                        if (emailData != null) {
                            email = (String) emailData.getValue();
                        }
                }
        }

        // View updates start here. Each runs under the same mask as the read that produced its
        // value, so a view is touched only when its source changed. Example: the theme bit 0x4
        // alone sets fourteen color properties here and nothing else.
        if ((dirtyFlags & 0x604L) != 0) {
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeColorsColorFFF8F8F8ColorFF242424));
                ViewBindingAdapter.setBackground(this.viewView, Converters.convertColorToDrawable(themeColorsColor1A000820Color14F1F3FA));
                ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(themeColorsColor1A000820Color14F1F3FA));
                this.emailInput.setTextColor(themeColorsColorFF181818ColorFFE0E0E0);
                this.emailInput.setHintTextColor(themeColorsColorFFCCCCCCColorFF4A4A4A);
                this.titleText.setTextColor(themeColorsColorFFE01D0FColorFF9A0000);
                this.subtitleText.setTextColor(themeColorsColorFF173FD7ColorFF1C369C);
                BindingAdaptersKt.setTint(this.iconView, themeColorsColorFF181818ColorFFE0E0E0);
                this.hintText.setTextColor(themeColorsColorFFFFFFFFColorFFF6F6F6);
                this.passwordInput.setTextColor(themeColorsColorFF181818ColorFFE0E0E0);
                this.passwordInput.setHintTextColor(themeColorsColorFFCCCCCCColorFF4A4A4A);
                this.errorText.setTextColor(themeColorsColorFFE01D0FColorFF9A0000);
                this.footerText.setTextColor(themeColorsFF181818FFE0E0E0);
                this.actionText.setTextColor(themeColorsFF181818FFE0E0E0);
        }
        // Applied under 0x600, the mask under which the padding was read, so a pass that skipped
        // the read never applies the default 0.
        if ((dirtyFlags & 0x600L) != 0) {
                ViewBindingAdapter.setPaddingTop(this.headerLayout, paddingTop);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        // The listeners and the hint background use no observed value, so they are set only on a
        // full rebind. A later fragment change needs no re-attachment, because the listeners look
        // the fragment up when clicked.
        if ((dirtyFlags & 0x400L) != 0) {
                this.clearButton.setOnClickListener(this.clickListener3);
                this.subtitleText.setOnClickListener(this.clickListener7);
                this.iconView.setOnClickListener(this.clickListener1);
                this.hintText.setOnClickListener(this.clickListener6);
                BindingAdaptersKt.applyBackgroundFromStrings(this.hintText, null, "#1A5EE6", 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
                this.passwordIcon.setOnClickListener(this.clickListener4);
                this.closeIcon.setOnClickListener(this.clickListener5);
                this.footerText.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 0x640L) != 0) {
                // Agree protocol drives clearButton, and the login-button-enabled value drives
                // titleText, through the project's visibility adapter.
                BindingAdaptersKt.setVisibleOrGone(this.clearButton, agreeProtocol);
        }
        if ((dirtyFlags & 0x602L) != 0) {
                BindingAdaptersKt.setVisibleOrGone(this.titleText, loginButtonEnabled);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        // One loading flag drives the visibility of both passwordIcon and closeIcon.
        if ((dirtyFlags & 0x601L) != 0) {
                BindingAdaptersKt.setVisibleOrGone(this.passwordIcon, loading);
                BindingAdaptersKt.setVisibleOrGone(this.closeIcon, loading);
        }
        if ((dirtyFlags & 0x610L) != 0) {
                BindingAdaptersKt.setVisibleOrGone(this.errorText, error);
        }
        // closeIcon is written under two separate bits: its visibility comes from 0x601 and its
        // image from 0x608.
        if ((dirtyFlags & 0x608L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.closeIcon, passwordSwitchDrawable);
        }
    }

    // Routes click callbacks to the fragment by callback id
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is the id given to each ClickHandler. The listeners sit on these views: 1
        // iconView, 2 footerText, 3 clearButton, 4 passwordIcon, 5 closeIcon, 6 hintText, 7
        // subtitleText. Each case reads the fragment at click time and does nothing while it is
        // null; an id outside 1 to 7 is ignored.
        switch(sourceId) {
            case 1: {
                LoginEmailFragment fragment = this.fragment;
                boolean hintClickJavaLangObjectNull = false;
                hintClickJavaLangObjectNull = (fragment) != (null);
                if (hintClickJavaLangObjectNull) {
                    fragment.onClickBack();
                }
                break;
            }
            case 2: {
                LoginEmailFragment fragment = this.fragment;
                boolean nextClickJavaLangObjectNull = false;
                nextClickJavaLangObjectNull = (fragment) != (null);
                if (nextClickJavaLangObjectNull) {
                    fragment.onClickRegister();
                }
                break;
            }
            case 3: {
                LoginEmailFragment fragment = this.fragment;
                boolean clearFormJavaLangObjectNull = false;
                clearFormJavaLangObjectNull = (fragment) != (null);
                if (clearFormJavaLangObjectNull) {
                    fragment.clearEmail();
                }
                break;
            }
            case 4: {
                LoginEmailFragment fragment = this.fragment;
                boolean clearPasswordJavaLangObjectNull = false;
                clearPasswordJavaLangObjectNull = (fragment) != (null);
                if (clearPasswordJavaLangObjectNull) {
                    fragment.clearPassword();
                }
                break;
            }
            case 5: {
                LoginEmailFragment fragment = this.fragment;
                boolean togglePasswordJavaLangObjectNull = false;
                togglePasswordJavaLangObjectNull = (fragment) != (null);
                if (togglePasswordJavaLangObjectNull) {
                    fragment.togglePassword();
                }
                break;
            }
            case 6: {
                LoginEmailFragment fragment = this.fragment;
                boolean goToLoginJavaLangObjectNull = false;
                goToLoginJavaLangObjectNull = (fragment) != (null);
                if (goToLoginJavaLangObjectNull) {
                    fragment.onClickForgotPassword();
                }
                break;
            }
            case 7: {
                LoginEmailFragment fragment = this.fragment;
                boolean doReSentJavaLangObjectNull = false;
                doReSentJavaLangObjectNull = (fragment) != (null);
                if (doReSentJavaLangObjectNull) {
                    fragment.onClickLogin();
                }
                break;
            }
        }
    }
}
