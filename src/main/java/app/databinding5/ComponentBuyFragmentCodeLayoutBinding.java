/*
 * Connects the activation-code dialog views to an ActivationCodeViewModel and to the fragment that
 * handles its clicks. Each setter and each LiveData change callback ORs one bit into mDirtyFlags
 * under the object lock and requests a rebind. executeBindings then takes and clears those bits,
 * re-reads only the LiveData whose bits are set, and writes only the views tied to them.
 * Observable slots 0 to 5 map to bits 0x1 to 0x20, the fragment to 0x40, the view model to 0x80
 * and invalidateAll to 0x100. Clicks go through ClickListener objects into onPositionClicked,
 * which calls the fragment held at that moment.
 */
package app.databinding5;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import app.buy.ActivationCodeViewModel;
import app.res.LayoutFlags;
import listeners.ClickListener;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_buy.buy.ActivationCodeFragment;

public class ComponentBuyFragmentCodeLayoutBinding extends ActivationCodeBinding implements ClickListener.ClickAction {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bitmask of pending work; the initial -1 is replaced by 256 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconImage;
    /**
     * On the first bind, mCallback1 to mCallback4 are attached to the close icon, help icon,
     * confirm button and cancel button, in that order.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ComponentBuyFragmentCodeLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 10 tagged views of the layout into an array indexed by their
        // binding tag numbers, which the next constructor casts in a fixed order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ComponentBuyFragmentCodeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots are declared, matching the local field ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6, (ImageView) bindings[2], (ImageView) bindings[5],
            (RelativeLayout) bindings[1], (EditText) bindings[4], (TextView) bindings[7],
            (TextView) bindings[8]);
        // The binding tags were only needed to find the views, so each is cleared once its view is
        // held in a field; setRootTag links the root view to this binding.
        this.closeIcon.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.iconImage = (ImageView) bindings[9];
        this.iconImage.setTag(null);
        this.helpIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.codeInput.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // click callbacks, dispatched to onPositionClicked by id
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Sets the 0x100 bit, so the first bind after construction attaches the click listeners
        // and corner radius and recomputes every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the bits rather than ORing them in, because 0x100 lies
            // inside every mask that executeBindings tests, so that one bit forces a full rebind.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings has consumed the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the value was
        // ignored.
        boolean variableSet = true;

        if (LayoutFlags.FLAG_MEDIUM == variableId) {
            setFragment((ActivationCodeFragment) variable);
        }
        else if (LayoutFlags.FLAG_LARGE == variableId) {
            setViewModel((ActivationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ActivationCodeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x40 is left out of every mask in executeBindings, so a new fragment triggers no
            // view update; the fragment is only read when a click arrives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(LayoutFlags.FLAG_MEDIUM);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ActivationCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80 is part of every data mask, so a new view model re-reads all six LiveData
            // sources, re-registers their observers and reapplies the padding, but does not
            // re-attach the listeners.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(LayoutFlags.FLAG_LARGE);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration, and slot n sets bit
        // 1 << n; for example, slot 3 (commit enabled) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((ThemeState) object, fieldId);
            case 1 :
                return onInputTextChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onTextColorChanged((LiveData<Integer>) object, fieldId);
            case 5 :
                return onButtonBackgroundChanged((LiveData<Drawable>) object, fieldId);
        }
        return false;
    }
    public final boolean onStyleChanged(ThemeState ThemeState, int fieldId) {
        // Only a whole-value change (FLAG_NONE) marks the theme group dirty; any other field id
        // returns false, which tells the caller nothing changed.
        if (fieldId == LayoutFlags.FLAG_NONE) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInputTextChanged(MutableLiveData<String> InputText, int fieldId) {
        if (fieldId == LayoutFlags.FLAG_NONE) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledChanged(MutableLiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == LayoutFlags.FLAG_NONE) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == LayoutFlags.FLAG_NONE) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextColorChanged(LiveData<Integer> TextColor, int fieldId) {
        if (fieldId == LayoutFlags.FLAG_NONE) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onButtonBackgroundChanged(LiveData<Drawable> ButtonBackground, int fieldId) {
        if (fieldId == LayoutFlags.FLAG_NONE) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are read and cleared in one locked step, so a change that arrives during the
        // bind sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every group in this pass uses the same view model even if
        // setViewModel runs meanwhile.
        ActivationCodeViewModel viewModel = mViewModel;
        Drawable commitBg = null;
        int hintColor;
        int iconImageTint;
        int backgroundColor;
        int helpIconTint;
        int cancelTextColor;
        int inputTextColor;
        String activationCode;
        int paddingTop;
        int dividerColor;
        boolean isLogin;
        int titleColor;
        int commitTextColor;
        boolean loggedIn;

        // 0x1bf is every bit except the fragment bit 0x40, so when only the fragment changed, the
        // whole lookup is skipped.
        if ((dirtyFlags & 0x1bfL) != 0) {
            ThemeColors themeColors = null;
            // The theme colors are re-read when the theme LiveData fired (0x1), the view model
            // changed (0x80) or everything was invalidated (0x100).
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<?> themeColorsData = viewModel != null ? viewModel.getThemeColors() : null;
                // Registering slot 0 subscribes to the new LiveData and drops any earlier one; a
                // null source leaves the slot unobserved.
                updateLiveDataRegistration(0, themeColorsData);
                if (themeColorsData != null) {
                    themeColors = (ThemeColors) themeColorsData.getValue();
                }
            }
            if (themeColors != null) {
                // Each pick call receives two color strings. Without a theme value every color
                // falls back to 0, and those zeros reach the views only when one of the bits in
                // 0x181 is set.
                dividerColor = themeColors.pick("#1A000820", "#14F1F3FA");
                hintColor = themeColors.pick("#FFCCCCCC", "#FF747474");
                iconImageTint = themeColors.pick("#FFBBBBBB", "#FFE0E0E0");
                backgroundColor = themeColors.pick("#FFFFFFFF", "#FF1F1F1F");
                helpIconTint = themeColors.pick("#FFCCCCCC", "#FF4A4A4A");
                cancelTextColor = themeColors.pick("FF999999", "FF747474");
                inputTextColor = themeColors.pick("#FF181818", "#FF999999");
                titleColor = themeColors.pick("#FF181818", "#FFE0E0E0");
            } else {
                titleColor = 0;
                hintColor = 0;
                iconImageTint = 0;
                dividerColor = 0;
                backgroundColor = 0;
                helpIconTint = 0;
                cancelTextColor = 0;
                inputTextColor = 0;
            }

            // Each LiveData block below follows the same pattern: its own bit plus 0x180 decides
            // whether the source is re-read. When the block is skipped, the value stays at its
            // default and the matching view write is skipped too.
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<?> activationCodeData = viewModel != null ? viewModel.getActivationCode() : null;
                updateLiveDataRegistration(1, activationCodeData);
                activationCode = activationCodeData != null ? (String) activationCodeData.getValue() : null;
            } else {
                activationCode = null;
            }

            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<?> loggedInData = viewModel != null ? viewModel.getLoggedIn() : null;
                updateLiveDataRegistration(2, loggedInData);
                // safeUnbox turns a missing or null value into false, so the confirm button stays
                // disabled until this LiveData holds true.
                loggedIn = ViewDataBinding.safeUnbox(loggedInData != null ? (Boolean) loggedInData.getValue() : null);
            } else {
                loggedIn = false;
            }

            // The padding comes from a plain getter, not from LiveData, so it is refreshed only
            // when the view model is replaced or the binding is invalidated (0x180).
            paddingTop = (dirtyFlags & 0x180L) != 0 && viewModel != null ? viewModel.getPaddingTop() : 0;

            if ((dirtyFlags & 0x188L) != 0) {
                // The slot 3 value is named isLogin here, and below it controls the help icon's
                // visibility, not the confirm button.
                LiveData<?> isLoginData = viewModel != null ? viewModel.getCommitEnabled() : null;
                updateLiveDataRegistration(3, isLoginData);
                isLogin = ViewDataBinding.safeUnbox(isLoginData != null ? (Boolean) isLoginData.getValue() : null);
            } else {
                isLogin = false;
            }

            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Integer> commitTextColorData = viewModel != null ? viewModel.getCommitTextColor() : null;
                updateLiveDataRegistration(4, commitTextColorData);
                commitTextColor = ViewDataBinding.safeUnbox(commitTextColorData != null ? commitTextColorData.getValue() : null);
            } else {
                commitTextColor = 0;
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Drawable> commitBgData = viewModel != null ? viewModel.getCommitBg() : null;
                updateLiveDataRegistration(5, commitBgData);
                if (commitBgData != null) {
                    commitBg = commitBgData.getValue();
                }
            }
        } else {
            activationCode = null;
            commitBg = null;
            isLogin = false;
            loggedIn = false;
            paddingTop = 0;
            commitTextColor = 0;
            hintColor = 0;
            iconImageTint = 0;
            titleColor = 0;
            backgroundColor = 0;
            helpIconTint = 0;
            cancelTextColor = 0;
            inputTextColor = 0;
            dividerColor = 0;
        }
        // The listeners and the 2.0F corner radius are applied only on a full invalidate, since
        // none of them depends on data.
        if ((dirtyFlags & 0x100L) != 0) {
            this.closeIcon.setOnClickListener(mCallback1);
            this.helpIcon.setOnClickListener(mCallback2);
            this.confirmButton.setOnClickListener(mCallback3);
            BindingAdaptersKt.setCoRadius(this.confirmButton, 2.0F);
            this.cancelButton.setOnClickListener(mCallback4);
        }
        // Without a theme, this block writes 0 to every color, and the backgrounds receive a
        // drawable converted from 0.
        if ((dirtyFlags & 0x181L) != 0) {
            BindingAdaptersKt.setTint(this.closeIcon, titleColor);
            ViewBindingAdapter.setBackground(this.constraintRoot, Converters.convertColorToDrawable(backgroundColor));
            this.titleText.setTextColor(titleColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            BindingAdaptersKt.setTint(this.iconImage, iconImageTint);
            BindingAdaptersKt.setTint(this.helpIcon, helpIconTint);
            this.codeInput.setTextColor(inputTextColor);
            this.codeInput.setHintTextColor(hintColor);
            this.cancelButton.setTextColor(cancelTextColor);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.helpIcon, isLogin);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.rootLayout, paddingTop);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches the
            // value.
            TextViewBindingAdapter.setText(this.codeInput, activationCode);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindingAdapter.setBackground(this.confirmButton, commitBg);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.confirmButton.setEnabled(loggedIn);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.confirmButton.setTextColor(commitTextColor);
        }
    }

    @Override
    public final void onPositionClicked(int callbackId, View callbackArg_0) {
        // Each case reads mFragment at click time and does nothing if no fragment has been set;
        // ids 1 to 4 belong to the close icon, help icon, confirm button and cancel button.
        switch(callbackId) {
            case 3: {
                // fragment::onClickConfirm
                ActivationCodeFragment fragment = mFragment;
                boolean fragmentNotNull = fragment != null;
                if (fragmentNotNull) {
                    fragment.onClickConfirm();
                }
                break;
            }
            case 4: {
                // fragment::onClickLookExplain
                ActivationCodeFragment fragment = mFragment;
                boolean fragmentNotNull = fragment != null;
                if (fragmentNotNull) {
                    fragment.onClickLookExplain();
                }
                break;
            }
            case 1: {
                // fragment::onClickBack
                ActivationCodeFragment fragment = mFragment;
                boolean fragmentNotNull = fragment != null;
                if (fragmentNotNull) {
                    fragment.onClickBack();
                }
                break;
            }
            case 2: {
                // fragment::clearCode
                ActivationCodeFragment fragment = mFragment;
                boolean fragmentNotNull = fragment != null;
                if (fragmentNotNull) {
                    fragment.clearCode();
                }
                break;
            }
        }
    }
}
