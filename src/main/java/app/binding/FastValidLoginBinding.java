/*
 * Binds the fast-login dialog layout to a FastLoginViewModel and routes its button clicks to a
 * FastValidLoginDialog. Six view-model LiveData values (the strings set by the dialog and the
 * switch button, an icon, a spannable, and two booleans) are observed in local slots 0 to 5. A
 * change in any of them sets its own bit in mDirtyFlags through onFieldChange. executeBindings
 * takes the mask under the instance lock and re-reads and applies only the values whose bits,
 * combined with the view-model and invalidate bits, are set. Seven ClickHandler listeners carry
 * source ids 1 to 7. _internalCallbackOnClick maps each id to a dialog method and does nothing
 * while no dialog is set.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_usercenter.fast.FastValidLoginDialog;

import adapters.BindingAdaptersKt;
import app.generated.BR;
import app.generated.ViewIds;
import fastlogin.FastLoginViewModel;
import listener.ClickHandler;

public class FastValidLoginBinding extends FastValidLoginDialogBinding implements ClickHandler.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by resource id instead of by tag. The static block puts them in
     * slots 11 and 12 of the 13-slot array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit layout: 1 tip text, 2 tip icon, 4 check text, 8 third-channel flag, 16 check icon, 32
     * WeChat-installed flag, 64 viewModel, 128 dialog and 256 invalidateAll.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView tipView;
    /**
     * Each listener is created once in the constructor and attached only when bit 256 is set. The
     * bound dialog is looked up at click time, not when the listener is attached.
     */
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback4;

    public FastValidLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots: 0 to 10 from tagged views and 11 and 12 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FastValidLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, one slot for each observed LiveData. The view casts must
        // follow the superclass constructor's parameter order.
        super(bindingComponent, root, 6, (ImageView) bindings[1], (CheckedTextView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[11], (ImageView) bindings[2], (TextView) bindings[12]);
        this.mDirtyFlags = -1L;
        this.closeButton.setTag(null);
        this.switchButton.setTag(null);
        this.wechatButton.setTag(null);
        this.phoneButton.setTag(null);
        this.weiboButton.setTag(null);
        // Tags are cleared once the views have been found, so they play no part in later lookups.
        this.qqButton.setTag(null);
        this.emailButton.setTag(null);
        this.alipayButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[7];
        this.titleView = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[8];
        this.tipView = textView2;
        textView2.setTag(null);
        // The root tag links the root view to this binding, and it must be set before any listener
        // can fire.
        setRootTag(root);
        // Ids 1 to 7 must match the case labels in _internalCallbackOnClick. Reusing or
        // renumbering one silently sends a click to the wrong dialog method.
        this.mCallback6 = new ClickHandler(this, 6);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback7 = new ClickHandler(this, 7);
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback4 = new ClickHandler(this, 4);
        // Sets the mask to 256 alone, so the first bind attaches the listeners and, because 256
        // lies in every value mask, applies every value as well.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(ViewIds.appleButton, 11);
        sViewsWithIds.put(ViewIds.headerText, 12);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the one passed to updateLiveDataRegistration in executeBindings.
        // An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((MutableLiveData) object, fieldId);
            case 1:
                return onIconChanged((LiveData) object, fieldId);
            case 2:
                return onSpannableChanged((LiveData) object, fieldId);
            case 3:
                return onVisibleChanged((LiveData) object, fieldId);
            case 4:
                return onImageChanged((MutableLiveData) object, fieldId);
            case 5:
                return onEnabledChanged((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The six change handlers share one pattern: a change reported as anything other than BR._all
     * is ignored, and otherwise the slot's bit is ORed into the mask under the lock and true is
     * returned so that a rebind follows.
     */
    public final boolean onTitleChanged(MutableLiveData<String> truncatedPropertyName, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onIconChanged(LiveData<Drawable> truncatedPropertyName, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onSpannableChanged(LiveData<SpannableString> truncatedPropertyName, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    public final boolean onVisibleChanged(LiveData<Boolean> truncatedPropertyName, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    public final boolean onImageChanged(MutableLiveData<Drawable> truncatedPropertyName, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    public final boolean onEnabledChanged(LiveData<Boolean> truncatedPropertyName, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only viewModel and dialog are accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((FastLoginViewModel) variable);
        } else if (BR.dialog != variableId) {
            return false;
        } else {
            setDialog((FastValidLoginDialog) variable);
        }
        return true;
    }

    @Override // app.binding.FastValidLoginDialogBinding
    public void setViewModel(@Nullable FastLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 64 lies in all six value masks, so a new view model re-reads and re-registers
            // every LiveData.
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // app.binding.FastValidLoginDialogBinding
    public void setDialog(@Nullable FastValidLoginDialog Dialog) {
        this.mDialog = Dialog;
        synchronized (this) {
            // Bit 128 is outside mask 383 and outside every view test, so setting the dialog
            // updates no view; the click handler reads mDialog when a click arrives.
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        SpannableString agreeText;
        Drawable emailDrawable;
        Drawable wechatDrawable;
        String switchTextValue;
        boolean emailVisibleValue;
        boolean emailEnableValue;
        long dirtyFlags;
        LiveData<Boolean> emailEnable;
        LiveData<Drawable> emailIcon;
        LiveData<Drawable> wechatIcon;
        LiveData<Boolean> emailVisible;
        LiveData<SpannableString> agreeSpans;
        LiveData<String> switchText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FastLoginViewModel fastLoginViewModel = this.mViewModel;
        // 383 is 256|64 plus bits 1 to 32. A mask of 128 alone, from a dialog-only change, skips
        // straight to the defaults below.
        if ((dirtyFlags & 383) != 0) {
            // Each value block tests its own bit together with 64|256. Here 321 is 256|64|1, so a
            // title change (bit 1) reloads only this LiveData.
            if ((dirtyFlags & 321) != 0) {
                if (fastLoginViewModel != null) {
                    switchText = fastLoginViewModel.getTipText();
                } else {
                    switchText = null;
                }
                // Passing null when there is no view model unregisters slot 0, so a LiveData from
                // an earlier view model stops triggering rebinds.
                updateLiveDataRegistration(0, switchText);
                if (switchText != null) {
                    switchTextValue = switchText.getValue();
                } else {
                    switchTextValue = null;
                }
            } else {
                switchTextValue = null;
            }
            if ((dirtyFlags & 322) != 0) {
                if (fastLoginViewModel != null) {
                    wechatIcon = fastLoginViewModel.getTipIcon();
                } else {
                    wechatIcon = null;
                }
                updateLiveDataRegistration(1, wechatIcon);
                if (wechatIcon != null) {
                    wechatDrawable = wechatIcon.getValue();
                } else {
                    wechatDrawable = null;
                }
            } else {
                wechatDrawable = null;
            }
            if ((dirtyFlags & 324) != 0) {
                if (fastLoginViewModel != null) {
                    agreeSpans = fastLoginViewModel.getCheckText();
                } else {
                    agreeSpans = null;
                }
                updateLiveDataRegistration(2, agreeSpans);
                if (agreeSpans != null) {
                    agreeText = agreeSpans.getValue();
                } else {
                    agreeText = null;
                }
            } else {
                agreeText = null;
            }
            if ((dirtyFlags & 328) != 0) {
                if (fastLoginViewModel != null) {
                    emailVisible = fastLoginViewModel.getShowThirdChannel();
                } else {
                    emailVisible = null;
                }
                updateLiveDataRegistration(3, emailVisible);
                // safeUnbox turns a missing LiveData or a null value into false, so the matching
                // views are hidden while no view model is bound.
                emailVisibleValue = ViewDataBinding.safeUnbox(emailVisible != null ? emailVisible.getValue() : null);
            } else {
                emailVisibleValue = false;
            }
            if ((dirtyFlags & 336) != 0) {
                if (fastLoginViewModel != null) {
                    emailIcon = fastLoginViewModel.getCheckIcon();
                } else {
                    emailIcon = null;
                }
                updateLiveDataRegistration(4, emailIcon);
                if (emailIcon != null) {
                    emailDrawable = emailIcon.getValue();
                } else {
                    emailDrawable = null;
                }
            } else {
                emailDrawable = null;
            }
            if ((dirtyFlags & 352) != 0) {
                if (fastLoginViewModel != null) {
                    emailEnable = fastLoginViewModel.getWxInstalled();
                } else {
                    emailEnable = null;
                }
                updateLiveDataRegistration(5, emailEnable);
                emailEnableValue = ViewDataBinding.safeUnbox(emailEnable != null ? emailEnable.getValue() : null);
            } else {
                emailEnableValue = false;
            }
        } else {
            wechatDrawable = null;
            switchTextValue = null;
            emailDrawable = null;
            emailEnableValue = false;
            agreeText = null;
            emailVisibleValue = false;
        }
        // Listeners are attached only on a full invalidate. Value changes never re-attach them
        // because they never set bit 256.
        if ((dirtyFlags & 256) != 0) {
            this.closeButton.setOnClickListener(this.mCallback1);
            this.wechatButton.setOnClickListener(this.mCallback7);
            this.phoneButton.setOnClickListener(this.mCallback4);
            this.weiboButton.setOnClickListener(this.mCallback6);
            this.qqButton.setOnClickListener(this.mCallback3);
            this.emailButton.setOnClickListener(this.mCallback5);
            this.alipayButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 324) != 0) {
            TextViewBindingAdapter.setText(this.switchButton, agreeText);
        }
        if ((dirtyFlags & 322) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.wechatButton, wechatDrawable);
        }
        // For example, when the getWxInstalled LiveData changes, only bit 32 is set; 352 & 32 is
        // non-zero, so phoneButton and titleView have their visibility reset, while each other
        // test fails and its default value is never applied.
        if ((dirtyFlags & 352) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.phoneButton, emailEnableValue);
            BindingAdaptersKt.setVisibleOrGone(this.titleView, emailEnableValue);
        }
        if ((dirtyFlags & 336) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.phoneButton, emailDrawable);
        }
        // A false value from getShowThirdChannel, or the absence of a view model, passes false to
        // setVisibleOrGone for both emailButton and tipView.
        if ((dirtyFlags & 328) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.emailButton, emailVisibleValue);
            BindingAdaptersKt.setVisibleOrGone(this.tipView, emailVisibleValue);
        }
        // Applied last, although the order among these blocks does not matter because each block
        // writes different view properties.
        if ((dirtyFlags & 321) != 0) {
            TextViewBindingAdapter.setText(this.titleView, switchTextValue);
        }
    }

    @Override // listener.ClickHandler.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean dialogMissing;
        boolean dialogMissing2;
        // Only one case runs for each click, so this shared flag is read at most once before it is
        // reset. Cases 2 and 3 set it explicitly instead.
        boolean dialogMissing3 = true;
        switch (sourceId) {
            // Id 1 belongs to closeButton and dismisses the dialog. With no dialog bound, each
            // case returns without doing anything.
            case 1:
                FastValidLoginDialog dialog = this.mDialog;
                if (dialog != null) {
                    dialogMissing3 = false;
                }
                if (!dialogMissing3) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 2:
                FastValidLoginDialog dialog2 = this.mDialog;
                if (dialog2 != null) {
                    dialogMissing2 = false;
                } else {
                    dialogMissing2 = true;
                }
                if (!dialogMissing2) {
                    dialog2.toggleTerms();
                    return;
                }
                return;
            case 3:
                FastValidLoginDialog dialog3 = this.mDialog;
                if (dialog3 != null) {
                    dialogMissing = false;
                } else {
                    dialogMissing = true;
                }
                if (!dialogMissing) {
                    dialog3.onFastLoginClick();
                    return;
                }
                return;
            // Ids 4 and 5 come from phoneButton and emailButton respectively, and both call
            // onPhoneLoginClick.
            case 4:
                FastValidLoginDialog dialog4 = this.mDialog;
                if (dialog4 != null) {
                    dialogMissing3 = false;
                }
                if (!dialogMissing3) {
                    dialog4.onPhoneLoginClick();
                    return;
                }
                return;
            case 5:
                FastValidLoginDialog dialog5 = this.mDialog;
                if (dialog5 != null) {
                    dialogMissing3 = false;
                }
                if (!dialogMissing3) {
                    dialog5.onPhoneLoginClick();
                    return;
                }
                return;
            case 6:
                FastValidLoginDialog dialog6 = this.mDialog;
                if (dialog6 != null) {
                    dialogMissing3 = false;
                }
                if (!dialogMissing3) {
                    dialog6.onMoreLoginClick();
                    return;
                }
                return;
            // Id 7 comes from wechatButton; ids 2, 3 and 6 come from alipayButton, qqButton and
            // weiboButton.
            case 7:
                FastValidLoginDialog dialog7 = this.mDialog;
                if (dialog7 != null) {
                    dialogMissing3 = false;
                }
                if (!dialogMissing3) {
                    dialog7.onThirdPartyLoginClick();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
