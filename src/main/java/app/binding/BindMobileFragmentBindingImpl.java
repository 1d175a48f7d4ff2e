/*
 * Connects the views of a phone-binding screen to a BindMobileViewModel and a BindMobileFragment.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, re-reads only the affected view-model
 * values, re-registers their observers and writes the results to the views. Click listeners are
 * ClickHandler objects that call back into _internalCallbackOnClick with a fixed source id, and
 * that method reads the current fragment and view model at click time. After construction, the
 * shown reads and writes of mDirtyFlags hold the instance lock, so a change reported while a pass
 * runs still leaves a bit for the next pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.generated.BR;

/**
 * Implements ClickCallback so that each ClickHandler built in the constructor, holding this
 * instance and a source id, routes its clicks to _internalCallbackOnClick.
 */
public class BindMobileFragmentBindingImpl extends BindMobileFragmentBinding  implements listener.ClickHandler.ClickCallback {

    /**
     * Null because the layout includes no other bound layouts; it is passed straight to
     * mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, keyed by view id, with the slot
        // each one gets in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view is placed at slot 27, the last of the 28 slots, and the constructor
        // reads it from there as a NestedScrollView.
        sViewsWithIds.put(app.generated.ViewIds.scrollView, 27);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView4;
    @NonNull
    public final android.view.View mboundView8;
    @NonNull
    public final android.view.View mboundView18;
    @NonNull
    public final android.view.View mboundView24;
    @NonNull
    public final android.view.View mboundView12;
    /**
     * Each mCallback field holds a ClickHandler with its own source id, and the number in the
     * field name is not that id. For example, mCallback12 carries id 4 and mCallback5 carries id
     * 1, so check the constructor before changing a case in _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    /**
     * Bits 0 to 18 mark the observed fields with the same ids, 0x80000 marks a new viewModel,
     * 0x100000 a new fragment and 0x200000 a full refresh. The initial -1 lasts only until the
     * constructor's invalidateAll replaces it with 0x200000.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 28-slot array, indexes 0 to 27, with the views
     * found by tag or by the ids in sViewsWithIds. The other constructor then casts those slots to
     * concrete view types.
     */
    public BindMobileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public BindMobileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 is the number of observable local fields, matching ids 0 through 18 used by
        // onFieldChange and updateLiveDataRegistration. The slot casts below must line up with the
        // layout, or the constructor throws ClassCastException.
        super(bindingComponent, root, 19
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags that mapBindings used to locate each bound view, so the views keep no
        // lookup markers after binding.
        this.clearPhoneButton.setTag(null);
        this.sendCodeButton.setTag(null);
        this.submitButton.setTag(null);
        // The plain Views and the RelativeLayout are held only in this class, so they are read
        // from the bindings array and cleared here rather than in the superclass.
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView4.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.passwordInput.setTag(null);
        this.clearPasswordButton.setTag(null);
        this.passwordToggle.setTag(null);
        this.codeInput.setTag(null);
        this.clearCaptchaButton.setTag(null);
        this.sendCodeText.setTag(null);
        this.voiceHintText.setTag(null);
        this.phoneInput.setTag(null);
        this.areaCodeText.setTag(null);
        this.closeButton.setTag(null);
        this.countryNameText.setTag(null);
        this.agreementText.setTag(null);
        this.backButton.setTag(null);
        this.phoneErrorText.setTag(null);
        this.passwordErrorText.setTag(null);
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        this.appBarLayout.setTag(null);
        this.confirmText.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback12 = new listener.ClickHandler(this, 4);
        mCallback11 = new listener.ClickHandler(this, 5);
        mCallback5 = new listener.ClickHandler(this, 1);
        mCallback15 = new listener.ClickHandler(this, 10);
        mCallback7 = new listener.ClickHandler(this, 2);
        mCallback13 = new listener.ClickHandler(this, 3);
        mCallback9 = new listener.ClickHandler(this, 8);
        mCallback14 = new listener.ClickHandler(this, 9);
        mCallback10 = new listener.ClickHandler(this, 6);
        mCallback6 = new listener.ClickHandler(this, 7);
        // Comes last so that every view field and callback is assigned before the first binding
        // pass can read them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((usercenter.bind.BindMobileViewModel) variable);
            }
            else if (BR.fragment == variableId) {
                setFragment((com.zenmenix.android.component_usercenter.bind.BindMobileFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable usercenter.bind.BindMobileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_usercenter.bind.BindMobileFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptchaNotEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCodeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelVoiceHintVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPasswordNotEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCountryName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTheme((theme.ThemeState) object, fieldId);
            case 8 :
                return onChangeViewModelSpannable((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 9 :
                return onChangeViewModelFlagEnabledAlt((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelPhoneNotEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelPasswordErrorVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelVerifyCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelNestedData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelPhoneErrorVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelHintData((androidx.lifecycle.MutableLiveData<androidx.lifecycle.LiveData<java.lang.Boolean>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks a bit; any other fieldId returns false. The same pattern holds for every
     * handler below: field id n sets bit 1 << n. For example, field 0 is registered on
     * viewModel.captchaNotEmpty and sets 0x1, and field 16 sets 0x10000, whatever the method is called.
     */
    public final boolean onChangeViewModelCaptchaNotEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCaptchaNotEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhoneText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCodeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCodeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVoiceHintVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVoiceHintVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPasswordNotEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordNotEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCountryName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTheme(theme.ThemeState ViewModelTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSpannable(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelSpannable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFlagEnabledAlt(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlagEnabledAlt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhoneNotEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPhoneNotEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPasswordErrorVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasswordErrorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVerifyCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNestedData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNestedData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhoneErrorVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPhoneErrorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHintData(androidx.lifecycle.MutableLiveData<androidx.lifecycle.LiveData<java.lang.Boolean>> ViewModelHintData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change reported after this point sets
        // a fresh bit and needs a later pass, instead of being wiped at the end of this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass sees the same model even if setViewModel runs at
        // the same time.
        usercenter.bind.BindMobileViewModel viewModel = this.viewModel;
        boolean viewModelCaptchaNotEmptyGetValue = false;
        int viewModelPaddingTop = 0;
        java.lang.String viewModelCountryCodeGetValue = null;
        boolean viewModelAgreementCheckedGetValue = false;
        boolean viewModelVoiceHintVisibleGetValue = false;
        java.lang.String viewModelCodeHintGetValue = null;
        boolean viewModelPasswordNotEmptyGetValue = false;
        java.lang.String viewModelCountryNameGetValue = null;
        int viewModelThemeButtonTextColor = 0;
        int viewModelThemeDividerColor = 0;
        int viewModelThemeSecondaryTextColor = 0;
        int viewModelThemeHintColor = 0;
        int viewModelThemeBackgroundColor = 0;
        int viewModelThemeIconColor = 0;
        int viewModelThemeAccentColor = 0;
        int viewModelThemeTextColor = 0;
        android.text.SpannableString viewModelSpannableVoiceHint = null;
        android.graphics.drawable.Drawable viewomdelPasswordVisibleViewAndroidDrawableDrawable = null;
        boolean viewModelPhoneNotEmptyGetValue = false;
        boolean viewModelPasswordErrorVisibleGetValue = false;
        java.lang.String viewModelPasswordGetValue = null;
        java.lang.String viewModelVerifyCodeGetValue = null;
        boolean viewModelPhoneErrorVisibleGetValue = false;
        java.lang.Integer viewModelTextColorGetValue = null;
        int viewModelCodeColorValueInt = 0;
        java.lang.String viewModelPhoneNumberGetValue = null;
        java.lang.String viewModelPasswordHint = null;

        // 0x2fffff covers field bits 0 to 18, the viewModel bit 0x80000 and the full-refresh bit
        // 0x200000, but not the fragment bit. A fragment-only change therefore skips every read.
        if ((dirtyFlags & 0x2fffffL) != 0) {

            // 0x280001 is full refresh, new viewModel or field 0. For example, a captchaNotEmpty
            // change sets only 0x1, and that still enters this block, because 0x1 AND 0x280001 is
            // 0x1, which is non-zero.
            if ((dirtyFlags & 0x280001L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCaptchaNotEmpty = null;
                if (viewModel != null) {
                    // read viewModel.captchaNotEmpty
                    viewModelCaptchaNotEmpty = viewModel.getCaptchaNotEmpty();
                }
                // Registering null drops the observer on the previous LiveData, so a missing
                // viewModel stops old updates. safeUnbox then turns the null Boolean into false,
                // which hides clearCaptchaButton.
                updateLiveDataRegistration(0, viewModelCaptchaNotEmpty);

                // read safeUnbox(viewModel.captchaNotEmpty.getValue())
                viewModelCaptchaNotEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCaptchaNotEmpty != null ? viewModelCaptchaNotEmpty.getValue() : null);
            }
            // paddingTop is a plain value with no observer registration. It is re-read only on a
            // new viewModel or a full refresh, so later changes to it reach mboundView4 only
            // through one of those two.
            if ((dirtyFlags & 0x280000L) != 0 && viewModel != null) {
                // read viewModel.paddingTop
                viewModelPaddingTop = viewModel.getPaddingTop();
            }
            // Field 1 is registered on viewModel.countryCode, and its value fills areaCodeText. A
            // null LiveData or null value leaves viewModelCountryCodeGetValue null.
            if ((dirtyFlags & 0x280002L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountryCode = null;
                if (viewModel != null) {
                    // read viewModel.countryCode
                    viewModelCountryCode = viewModel.getCountryCode();
                }
                updateLiveDataRegistration(1, viewModelCountryCode);

                if (viewModelCountryCode != null) {
                    // read viewModel.countryCode.getValue()
                    viewModelCountryCodeGetValue = viewModelCountryCode.getValue();
                }
            }
            // agreementChecked, at field 2, controls only whether sendCodeText is shown. The click
            // on agreementText flips this same LiveData.
            if ((dirtyFlags & 0x280004L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAgreementChecked = null;
                if (viewModel != null) {
                    // read viewModel.agreementChecked
                    viewModelAgreementChecked = viewModel.getAgreementChecked();
                }
                updateLiveDataRegistration(2, viewModelAgreementChecked);

                // read safeUnbox(viewModel.agreementChecked.getValue())
                viewModelAgreementCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgreementChecked != null ? viewModelAgreementChecked.getValue() : null);
            }
            if ((dirtyFlags & 0x280008L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVoiceHintVisible = null;
                if (viewModel != null) {
                    // read viewModel.voiceHintVisible
                    viewModelVoiceHintVisible = viewModel.getVoiceHintVisible();
                }
                updateLiveDataRegistration(3, viewModelVoiceHintVisible);

                // read safeUnbox(viewModel.voiceHintVisible.getValue())
                viewModelVoiceHintVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVoiceHintVisible != null ? viewModelVoiceHintVisible.getValue() : null);
            }
            // codeHint, at field 4, supplies the text of sendCodeButton.
            if ((dirtyFlags & 0x280010L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeHint = null;
                if (viewModel != null) {
                    // read viewModel.codeHint
                    viewModelCodeHint = viewModel.getCodeHint();
                }
                updateLiveDataRegistration(4, viewModelCodeHint);

                if (viewModelCodeHint != null) {
                    // read viewModel.codeHint.getValue()
                    viewModelCodeHintGetValue = viewModelCodeHint.getValue();
                }
            }
            if ((dirtyFlags & 0x280020L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordNotEmpty = null;
                if (viewModel != null) {
                    // read viewModel.passwordNotEmpty
                    viewModelPasswordNotEmpty = viewModel.getPasswordNotEmpty();
                }
                updateLiveDataRegistration(5, viewModelPasswordNotEmpty);

                // read safeUnbox(viewModel.passwordNotEmpty.getValue())
                viewModelPasswordNotEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordNotEmpty != null ? viewModelPasswordNotEmpty.getValue() : null);
            }
            if ((dirtyFlags & 0x280040L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountryName = null;
                if (viewModel != null) {
                    // read viewModel.countryName
                    viewModelCountryName = viewModel.getCountryName();
                }
                updateLiveDataRegistration(6, viewModelCountryName);

                if (viewModelCountryName != null) {
                    // read viewModel.countryName.getValue()
                    viewModelCountryNameGetValue = viewModelCountryName.getValue();
                }
            }
            // The theme object is registered at field 7 like any LiveData, and its current value
            // holds the colors. One theme change therefore repaints every themed view in the
            // 0x280080 write block.
            if ((dirtyFlags & 0x280080L) != 0) {
                theme.ThemeState viewModelTheme = null;
                if (viewModel != null) {
                    // read viewModel.themeColors
                    viewModelTheme = viewModel.getThemeColors();
                }
                updateLiveDataRegistration(7, viewModelTheme);

                theme.ThemeColors viewModelThemeColors = null;
                if (viewModelTheme != null) {
                    // read viewModel.themeColors.getValue()
                    viewModelThemeColors = viewModelTheme.getValue();
                }

                // Each resolveColor call gets two fixed color strings and returns one int. When
                // the theme value is null, all eight colors stay 0 and are still written to the
                // views.
                if (viewModelThemeColors != null) {
                    viewModelThemeButtonTextColor = viewModelThemeColors.resolveColor("#FFFFFFFF", "#FFF6F6F6");
                    viewModelThemeDividerColor = viewModelThemeColors.resolveColor("#1A000820", "#14F1F3FA");
                    viewModelThemeSecondaryTextColor = viewModelThemeColors.resolveColor("#FF999999", "#FF747474");
                    viewModelThemeHintColor = viewModelThemeColors.resolveColor("#FFCCCCCC", "#FF4A4A4A");
                    viewModelThemeBackgroundColor = viewModelThemeColors.resolveColor("#FFFFFFFF", "#FF202022");
                    viewModelThemeIconColor = viewModelThemeColors.resolveColor("#FF565656", "#FF565656");
                    viewModelThemeAccentColor = viewModelThemeColors.resolveColor("#FFE01D0F", "#FF9A0000");
                    viewModelThemeTextColor = viewModelThemeColors.resolveColor("#FF181818", "#FFE0E0E0");
                }
            }
            // voiceHint is a SpannableString LiveData at field 8, written to voiceHintText as
            // formatted text.
            if ((dirtyFlags & 0x280100L) != 0) {
                androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelSpannable = null;
                if (viewModel != null) {
                    // read viewModel.voiceHint
                    viewModelSpannable = viewModel.getVoiceHint();
                }
                updateLiveDataRegistration(8, viewModelSpannable);

                if (viewModelSpannable != null) {
                    // read viewModel.voiceHint.getValue()
                    viewModelSpannableVoiceHint = viewModelSpannable.getValue();
                }
            }
            // passwordVisible is at field 9. A null value unboxes to false, so the toggle shows
            // the hidden-password icon.
            if ((dirtyFlags & 0x280200L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordVisible = null;
                if (viewModel != null) {
                    // read viewModel.passwordVisible
                    viewModelPasswordVisible = viewModel.getPasswordVisible();
                }
                updateLiveDataRegistration(9, viewModelPasswordVisible);

                // read safeUnbox(viewModel.passwordVisible.getValue())
                boolean viewomdelPasswordVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordVisible != null ? viewModelPasswordVisible.getValue() : null);
                if((dirtyFlags & 0x280200L) != 0) {
                    if(viewomdelPasswordVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // Both drawables are looked up through the context of passwordToggle, the view
                // that later shows the chosen one.
                viewomdelPasswordVisibleViewAndroidDrawableDrawable = viewomdelPasswordVisible
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(passwordToggle.getContext(), app.generated.DrawableIds.passwordVisibleIcon)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(passwordToggle.getContext(), app.generated.DrawableIds.passwordHiddenIcon);
            }
            // phoneNotEmpty, at field 10, drives the visibility of backButton, not of a clear
            // button.
            if ((dirtyFlags & 0x280400L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPhoneNotEmpty = null;
                if (viewModel != null) {
                    // read viewModel.phoneNotEmpty
                    viewModelPhoneNotEmpty = viewModel.getPhoneNotEmpty();
                }
                updateLiveDataRegistration(10, viewModelPhoneNotEmpty);

                // read safeUnbox(viewModel.phoneNotEmpty.getValue())
                viewModelPhoneNotEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneNotEmpty != null ? viewModelPhoneNotEmpty.getValue() : null);
            }
            if ((dirtyFlags & 0x280800L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordErrorVisible = null;
                if (viewModel != null) {
                    // read viewModel.passwordErrorVisible
                    viewModelPasswordErrorVisible = viewModel.getPasswordErrorVisible();
                }
                updateLiveDataRegistration(11, viewModelPasswordErrorVisible);

                // read safeUnbox(viewModel.passwordErrorVisible.getValue())
                viewModelPasswordErrorVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordErrorVisible != null ? viewModelPasswordErrorVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x281000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(12, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x282000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerifyCode = null;
                if (viewModel != null) {
                    // read viewModel.verifyCode
                    viewModelVerifyCode = viewModel.getVerifyCode();
                }
                updateLiveDataRegistration(13, viewModelVerifyCode);

                if (viewModelVerifyCode != null) {
                    // read viewModel.verifyCode.getValue()
                    viewModelVerifyCodeGetValue = viewModelVerifyCode.getValue();
                }
            }
            // Field 14 is not used here. It belongs to the inner LiveData registered in the
            // 0x2c4000 block below.
            if ((dirtyFlags & 0x288000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPhoneErrorVisible = null;
                if (viewModel != null) {
                    // read viewModel.phoneErrorVisible
                    viewModelPhoneErrorVisible = viewModel.getPhoneErrorVisible();
                }
                updateLiveDataRegistration(15, viewModelPhoneErrorVisible);

                // read safeUnbox(viewModel.phoneErrorVisible.getValue())
                viewModelPhoneErrorVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneErrorVisible != null ? viewModelPhoneErrorVisible.getValue() : null);
            }
            // codeColor, at field 16, is kept in two forms. The nullable Integer goes to
            // applyBackground, and the unboxed int, which is 0 when null, goes to setTextColor.
            if ((dirtyFlags & 0x290000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTextColor = null;
                if (viewModel != null) {
                    // read viewModel.codeColor
                    viewModelTextColor = viewModel.getCodeColor();
                }
                updateLiveDataRegistration(16, viewModelTextColor);

                if (viewModelTextColor != null) {
                    // read viewModel.codeColor.getValue()
                    viewModelTextColorGetValue = viewModelTextColor.getValue();
                }

                // read safeUnbox(viewModel.codeColor.getValue())
                viewModelCodeColorValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextColorGetValue);
            }
            // Field 17 is phoneNumber, which fills phoneInput.
            if ((dirtyFlags & 0x2a0000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                updateLiveDataRegistration(17, viewModelPhoneNumber);

                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.getValue()
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                }
            }
            // 0x2c4000 combines field 18, the outer LiveData that holds another LiveData, with
            // field 14, the inner one, plus the viewModel and full-refresh bits. A change at
            // either level re-runs this whole chain.
            if ((dirtyFlags & 0x2c4000L) != 0) {
                androidx.lifecycle.MutableLiveData<androidx.lifecycle.LiveData<java.lang.Boolean>> viewModelError = null;
                if (viewModel != null) {
                    // read viewModel.hasPasswordSource
                    viewModelError = viewModel.getHasPasswordSource();
                }
                // Registers the outer holder first. When it switches to a different inner
                // LiveData, field 18 fires, and this block runs again to move the field-14
                // observer.
                updateLiveDataRegistration(18, viewModelError);

                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHintDataViewModelNested = null;
                if (viewModelError != null) {
                    // read viewModel.hasPasswordSource.getValue()
                    viewModelHintDataViewModelNested = viewModelError.getValue();
                }
                // Re-registering index 14 with the current inner LiveData drops the observer on
                // any earlier inner LiveData. A null outer value registers null, so nothing is
                // observed at 14 and the hint falls back to the false case.
                updateLiveDataRegistration(14, viewModelHintDataViewModelNested);

                // read safeUnbox(viewModel.hasPasswordSource.getValue().getValue())
                boolean viewModelHasPasswordSourceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHintDataViewModelNested != null ? viewModelHintDataViewModelNested.getValue() : null);
                if((dirtyFlags & 0x2c4000L) != 0) {
                    if(viewModelHasPasswordSourceGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                // The hint text comes from passwordInput's resources and changes only through fields
                // 14 and 18 or the viewModel and full-refresh bits.
                viewModelPasswordHint = viewModelHasPasswordSourceGetValue
                        ? passwordInput.getResources().getString(app.generated.StringRes.hintWithSource)
                        : passwordInput.getResources().getString(app.generated.StringRes.hintWithoutSource);
            }
        }

        // Listeners and the fixed submitButton background are applied only on a full refresh,
        // which means the first pass and any later invalidateAll. They do not depend on the view
        // model.
        if ((dirtyFlags & 0x200000L) != 0) {
                        this.clearPhoneButton.setOnClickListener(mCallback5);
                        this.sendCodeButton.setOnClickListener(mCallback12);
                        this.submitButton.setOnClickListener(mCallback15);
                    // The submitButton background comes from fixed arguments: a color string, a
                    // radius of 2.0f and zeros elsewhere. Theme changes alter only its text color.
                    adapters.BindingAdaptersKt.applyBackgroundFromStrings(this.submitButton, null, "#1A5EE6", 2.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
                        this.clearPasswordButton.setOnClickListener(mCallback9);
                        this.passwordToggle.setOnClickListener(mCallback14);
                        this.clearCaptchaButton.setOnClickListener(mCallback11);
                        this.voiceHintText.setOnClickListener(mCallback10);
                        this.agreementText.setOnClickListener(mCallback7);
                        this.backButton.setOnClickListener(mCallback13);
                        this.confirmText.setOnClickListener(mCallback6);
        }
        // Every themed color is written together under one mask. For example, textColor goes to
        // the phone, password and code inputs, areaCodeText, countryNameText, agreementText,
        // footerText and the tint of clearPhoneButton.
        if ((dirtyFlags & 0x280080L) != 0) {
            adapters.BindingAdaptersKt.setTint(this.clearPhoneButton, viewModelThemeTextColor);
            this.submitButton.setTextColor(viewModelThemeButtonTextColor);
            // All four divider views share viewModelThemeDividerColor, turned into a color
            // drawable for the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeDividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView18, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeDividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView24, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeDividerColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeDividerColor));
            this.passwordInput.setTextColor(viewModelThemeTextColor);
            this.passwordInput.setHintTextColor(viewModelThemeHintColor);
            this.codeInput.setTextColor(viewModelThemeTextColor);
            this.codeInput.setHintTextColor(viewModelThemeHintColor);
            this.sendCodeText.setTextColor(viewModelThemeAccentColor);
            this.voiceHintText.setTextColor(viewModelThemeSecondaryTextColor);
            this.phoneInput.setTextColor(viewModelThemeTextColor);
            this.phoneInput.setHintTextColor(viewModelThemeHintColor);
            this.areaCodeText.setTextColor(viewModelThemeTextColor);
            adapters.BindingAdaptersKt.setTint(this.closeButton, viewModelThemeIconColor);
            this.countryNameText.setTextColor(viewModelThemeTextColor);
            this.agreementText.setTextColor(viewModelThemeTextColor);
            this.phoneErrorText.setTextColor(viewModelThemeAccentColor);
            this.passwordErrorText.setTextColor(viewModelThemeAccentColor);
            // rootLayout and appBarLayout both take the theme background color, so the bar and the
            // page behind it match.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeBackgroundColor));
            this.footerText.setTextColor(viewModelThemeTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.appBarLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeBackgroundColor));
            this.confirmText.setTextColor(viewModelThemeSecondaryTextColor);
        }
        if ((dirtyFlags & 0x280010L) != 0) {
            // The text comes from codeHint at field 4, so the label on this button changes
            // independently of its color at field 16.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeButton, viewModelCodeHintGetValue);
        }
        if ((dirtyFlags & 0x290000L) != 0) {
            // With a null codeColor the text color becomes 0, while applyBackground receives the
            // null Integer itself.
            this.sendCodeButton.setTextColor(viewModelCodeColorValueInt);
            adapters.BindingAdaptersKt.applyBackground(this.sendCodeButton, null, null, 2.0f, null, null, null, null, 1.0f, viewModelTextColorGetValue, null, 0, 0, 0.0f, 0.0f, 0.0f);
        }
        if ((dirtyFlags & 0x280000L) != 0) {
            // mboundView4 is the view from slot 2, and it gets the top padding read from the view
            // model.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView4, viewModelPaddingTop);
        }
        if ((dirtyFlags & 0x2c4000L) != 0) {
            // Chosen in the 0x2c4000 block from the two string resources, depending on the nested
            // Boolean.
            this.passwordInput.setHint(viewModelPasswordHint);
        }
        if ((dirtyFlags & 0x281000L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // echoing the user's own typing back from the LiveData does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x280020L) != 0) {
            // A single flag shows or hides both the clear button and the visibility toggle, so an
            // empty password hides both.
            adapters.BindingAdaptersKt.setVisibleOrGone(this.clearPasswordButton, viewModelPasswordNotEmptyGetValue);
            adapters.BindingAdaptersKt.setVisibleOrGone(this.passwordToggle, viewModelPasswordNotEmptyGetValue);
        }
        if ((dirtyFlags & 0x280200L) != 0) {
            // The drawable chosen from passwordVisible replaces the toggle image whenever field 9,
            // the viewModel or a full refresh is marked.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.passwordToggle, viewomdelPasswordVisibleViewAndroidDrawableDrawable);
        }
        if ((dirtyFlags & 0x282000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelVerifyCodeGetValue);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
            adapters.BindingAdaptersKt.setVisibleOrGone(this.clearCaptchaButton, viewModelCaptchaNotEmptyGetValue);
        }
        if ((dirtyFlags & 0x280004L) != 0) {
            // agreementChecked shows sendCodeText when true and hides it otherwise. A null value
            // counts as false.
            adapters.BindingAdaptersKt.setVisibleOrGone(this.sendCodeText, viewModelAgreementCheckedGetValue);
        }
        if ((dirtyFlags & 0x280100L) != 0) {
            // Text and visibility of voiceHintText follow separate bits: field 8 for the text and
            // field 3 for visibility. Each one can update without the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceHintText, viewModelSpannableVoiceHint);
        }
        if ((dirtyFlags & 0x280008L) != 0) {
            adapters.BindingAdaptersKt.setVisibleOrGone(this.voiceHintText, viewModelVoiceHintVisibleGetValue);
        }
        if ((dirtyFlags & 0x2a0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x280002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaCodeText, viewModelCountryCodeGetValue);
        }
        if ((dirtyFlags & 0x280040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryNameText, viewModelCountryNameGetValue);
        }
        if ((dirtyFlags & 0x280400L) != 0) {
            // Visible only while phoneNotEmpty is true.
            adapters.BindingAdaptersKt.setVisibleOrGone(this.backButton, viewModelPhoneNotEmptyGetValue);
        }
        if ((dirtyFlags & 0x288000L) != 0) {
            // phoneErrorText and passwordErrorText are both tinted with the accent color, and each
            // is shown only while its own LiveData is true.
            adapters.BindingAdaptersKt.setVisibleOrGone(this.phoneErrorText, viewModelPhoneErrorVisibleGetValue);
        }
        if ((dirtyFlags & 0x280800L) != 0) {
            adapters.BindingAdaptersKt.setVisibleOrGone(this.passwordErrorText, viewModelPasswordErrorVisibleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zenmenix.android.component_usercenter.bind.BindMobileFragment fragment = this.fragment;
                // this.fragment is read once into a local, so a concurrent setFragment cannot null it
                // between the check and the call. While no fragment is set, clicks are dropped.
                if (fragment != null) {
                    fragment.onClickBack();
                }
                break;
            }
            case 2: {
                com.zenmenix.android.component_usercenter.bind.BindMobileFragment fragment = this.fragment;
                if (fragment != null) {
                    // Flips agreementChecked: a null or false value becomes true, and true becomes
                    // false. The fragment is not called, but the click still does nothing without
                    // one, and it does nothing without a view model.
                    if (this.viewModel != null) this.viewModel.getAgreementChecked().setValue(!Boolean.TRUE.equals(this.viewModel.getAgreementChecked().getValue()));
                }
                break;
            }
            case 3: {
                com.zenmenix.android.component_usercenter.bind.BindMobileFragment fragment = this.fragment;
                if (fragment != null) {
                    // Reached from backButton through mCallback13, which has id 3.
                    fragment.onRetry();
                }
                break;
            }
            case 4: {
                com.zenmenix.android.component_usercenter.bind.BindMobileFragment fragment = this.fragment;
                if (fragment != null) {
                    // Reached from sendCodeButton through mCallback12 (id 4). The argument 1
                    // separates this path from voiceHintText's id 6, which passes 2.
                    fragment.sendVerificationCode(1);
                }
                break;
            }
            case 5: {
                com.zenmenix.android.component_usercenter.bind.BindMobileFragment fragment = this.fragment;
                if (fragment != null) {
                    // Reached from clearCaptchaButton through mCallback11, which has id 5.
                    fragment.clearCaptcha();
                }
                break;
            }
            case 6: {
                com.zenmenix.android.component_usercenter.bind.BindMobileFragment fragment = this.fragment;
                if (fragment != null) {
                    // Reached from voiceHintText through mCallback10 (id 6). It passes 2, whereas the
                    // sendCodeButton path passes 1.
                    fragment.sendVerificationCode(2);
                }
                break;
            }
            case 7: {
                com.zenmenix.android.component_usercenter.bind.BindMobileFragment fragment = this.fragment;
                if (fragment != null) {
                    // Reached from confirmText through mCallback6, which has id 7. submitButton
                    // reaches the same call through id 10.
                    fragment.verifyInputs();
                }
                break;
            }
            case 8: {
                com.zenmenix.android.component_usercenter.bind.BindMobileFragment fragment = this.fragment;
                if (fragment != null) {
                    // Reached from clearPasswordButton through mCallback9, which has id 8.
                    fragment.clearPassword();
                }
                break;
            }
            case 9: {
                com.zenmenix.android.component_usercenter.bind.BindMobileFragment fragment = this.fragment;
                if (fragment != null) {
                    // Reached from passwordToggle through id 9. The icon changes only after the
                    // view model updates passwordVisible, field 9, and a later pass reads it.
                    if (this.viewModel != null) this.viewModel.togglePasswordVisible();
                }
                break;
            }
            case 10: {
                com.zenmenix.android.component_usercenter.bind.BindMobileFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.verifyInputs();
                }
                break;
            }
            // Any id not assigned in the constructor is ignored.
            default:
                break;
        }
    }
}
