/*
 * Binds the privacy agreement dialog layout to a PrivacyAgreementDialog and a
 * PrivacyAgreementViewModel. The view model feeds five LiveData slots: two button text colors, two
 * button backgrounds and the theme. The dialog supplies a spannable LiveData shown in titleText
 * and handles the two button clicks. Setters and LiveData handlers OR a bit into dirtyFlags and
 * request a rebind; executeBindings takes and clears the bits, then recomputes and applies only
 * the values whose masks match. invalidateAll must end the constructor so the first pass attaches
 * both click listeners and the corner radius.
 */
package dialog.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.click.PositionClickListener;
import com.zenmenix.android.component_dialog.privacy.PrivacyAgreementDialog;
import dialog.BR;
import dialog.R;
import privacydialog.PrivacyAgreementViewModel;
import theme.ThemeColors;
import theme.ThemeState;

@SuppressWarnings("unchecked")
public class PrivacyDialogBindingImpl extends PrivacyDialogBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        // scrollView is found by its id and placed into slot 6, so the constructor does not clear
        // a tag on it.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.scrollView, 6);
    }

    /**
     * Slot 5; it receives only a theme-colored background.
     */
    @NonNull
    public final android.view.View iconView;
    /**
     * Created with id 2, which matches case 2 in _internalCallbackOnItemClick, and attached to
     * contentText; acceptClickListener uses id 1 and is attached to positiveText.
     */
    @Nullable
    public final android.view.View.OnClickListener rejectClickListener;
    @Nullable
    public final android.view.View.OnClickListener acceptClickListener;
    /**
     * Bit layout: 0x1 dialog provision spannable, 0x2 end-button text color, 0x4 theme, 0x8
     * start-button background, 0x10 start-button text color, 0x20 end-button background, 0x40
     * viewModel, 0x80 dialog, 0x100 full invalidation.
     */
    public long dirtyFlags = -1L;

    public PrivacyDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Seven slots: indices 0 to 5 come from binding tags and index 6 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    public PrivacyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Six observable slots, ids 0 to 5; slots 2, 4, 0, 6, 3 and 1 become titleText,
        // contentText, container, scrollView, positiveText and negativeText.
        super(bindingComponent, root, 6
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.iconView = (android.view.View) bindings[5];
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.positiveText.setTag(null);
        this.negativeText.setTag(null);
        setRootTag(root);
        // listeners
        this.rejectClickListener = new PositionClickListener(this, 2);
        this.acceptClickListener = new PositionClickListener(this, 1);
        // Must follow the listener setup, because the first pass under 0x100 attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings, so this single bit refreshes every
            // view.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for unknown ids; a value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PrivacyAgreementViewModel) variable);
        } else if (BR.dialog == variableId) {
            setDialog((PrivacyAgreementDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrivacyAgreementViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every view-model mask (0x142 to 0x160) but not in 0x181, so a new view
            // model refreshes colors and backgrounds and leaves titleText alone.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable PrivacyAgreementDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            // 0x80 is only in mask 0x181, so a new dialog re-reads its provision LiveData and
            // rebinds titleText and nothing else.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids must match those in executeBindings: 0 provision, 1 end text color, 2 theme, 3
        // start background, 4 start text color, 5 end background.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 1:
                return onTextColorChanged((LiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onStateChanged((ThemeState) object, fieldId);
            case 3:
                return onBackgroundChanged((LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 4:
                return onButtonColorChanged((LiveData<java.lang.Integer>) object, fieldId);
            case 5:
                return onIconChanged((LiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes that arrive mid-pass set fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.text.SpannableStringBuilder dialogProvisionSpannableGetValue = null;
        LiveData<android.text.SpannableStringBuilder> dialogProvisionSpannable = null;
        android.graphics.drawable.Drawable ViewModelButtonStartBgGetValue = null;
        int ViewModelButtonEndTextColorGetValue = 0;
        int ViewModelButtonStartTextColorGetValue = 0;
        int cB_FF181818_FFE0E0E0Value = 0;
        ThemeColors themeColors = null;
        LiveData viewModelTheme = null;
        int cB_FFFFFFFF_FF1F1F1FValue = 0;
        int cB_FF999999_FF747474Value = 0;
        android.graphics.drawable.Drawable ViewModelButtonEndBgGetValue = null;
        int cB_1A000820_12D5E3FFValue = 0;
        LiveData<java.lang.Integer> ViewModelButtonEndTextColor = null;
        LiveData<android.graphics.drawable.Drawable> ViewModelButtonStartBg = null;
        PrivacyAgreementViewModel ViewModel = viewModel;
        PrivacyAgreementDialog Dialog = dialog;
        LiveData<java.lang.Integer> ViewModelButtonStartTextColor = null;
        LiveData<android.graphics.drawable.Drawable> ViewModelButtonEndBg = null;

        // 0x17e covers the five view-model LiveData bits, 0x40 and 0x100; the dialog bits 0x1 and
        // 0x80 are handled separately below.
        if ((dirtyFlags & 0x17eL) != 0) {
            if ((dirtyFlags & 0x142L) != 0) {
                if (ViewModel != null) {
                    ViewModelButtonEndTextColor = ViewModel.getButtonEndTextColor();
                }
                // Re-registers slot 1 with the current LiveData, or with null when there is no
                // view model, replacing what it observed before.
                updateLiveDataRegistration(1, ViewModelButtonEndTextColor);
                // A missing LiveData or a null value unboxes to 0.
                ViewModelButtonEndTextColorGetValue = ViewDataBinding.safeUnbox(ViewModelButtonEndTextColor != null ? ViewModelButtonEndTextColor.getValue() : null);
            }
            if ((dirtyFlags & 0x144L) != 0) {
                if (ViewModel != null) {
                    viewModelTheme = ViewModel.getTheme();
                }
                updateLiveDataRegistration(2, viewModelTheme);
                if (viewModelTheme != null) {
                    // The untyped theme value is cast to ThemeColors; if it or its LiveData is
                    // null, all four colors stay 0.
                    themeColors = (ThemeColors) viewModelTheme.getValue();
                }
                // each color is given as a light and a dark variant
                if (themeColors != null) {
                    cB_FF999999_FF747474Value = themeColors.getColor("#FF999999", "#FF747474");
                    cB_FFFFFFFF_FF1F1F1FValue = themeColors.getColor("#FFFFFFFF", "#FF1F1F1F");
                    cB_1A000820_12D5E3FFValue = themeColors.getColor("#1A000820", "#12D5E3FF");
                    cB_FF181818_FFE0E0E0Value = themeColors.getColor("#FF181818", "#FFE0E0E0");
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                if (ViewModel != null) {
                    ViewModelButtonStartBg = ViewModel.getButtonStartBg();
                }
                updateLiveDataRegistration(3, ViewModelButtonStartBg);
                if (ViewModelButtonStartBg != null) {
                    ViewModelButtonStartBgGetValue = ViewModelButtonStartBg.getValue();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                if (ViewModel != null) {
                    ViewModelButtonStartTextColor = ViewModel.getButtonStartTextColor();
                }
                updateLiveDataRegistration(4, ViewModelButtonStartTextColor);
                ViewModelButtonStartTextColorGetValue = ViewDataBinding.safeUnbox(ViewModelButtonStartTextColor != null ? ViewModelButtonStartTextColor.getValue() : null);
            }
            if ((dirtyFlags & 0x160L) != 0) {
                if (ViewModel != null) {
                    ViewModelButtonEndBg = ViewModel.getButtonEndBg();
                }
                updateLiveDataRegistration(5, ViewModelButtonEndBg);
                if (ViewModelButtonEndBg != null) {
                    ViewModelButtonEndBgGetValue = ViewModelButtonEndBg.getValue();
                }
            }
        }
        // Runs on a provision change (0x1), a new dialog (0x80) or a full invalidation; with no
        // dialog, slot 0 is registered with null and titleText gets null text.
        if ((dirtyFlags & 0x181L) != 0) {
            if (Dialog != null) {
                dialogProvisionSpannable = Dialog.getCheckProvision();
            }
            updateLiveDataRegistration(0, dialogProvisionSpannable);
            if (dialogProvisionSpannable != null) {
                dialogProvisionSpannableGetValue = dialogProvisionSpannable.getValue();
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dialogProvisionSpannableGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // Theme colors go to titleText's text color, to the iconView and container backgrounds
            // as ColorDrawables, and to negativeText's text color; with no theme all of them are
            // 0.
            this.titleText.setTextColor(cB_FF999999_FF747474Value);
            ViewBindingAdapter.setBackground(this.iconView, Converters.convertColorToDrawable(cB_1A000820_12D5E3FFValue));
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(cB_FFFFFFFF_FF1F1F1FValue));
            this.negativeText.setTextColor(cB_FF181818_FFE0E0E0Value);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // contentText's background comes from the end-button background LiveData.
            ViewBindingAdapter.setBackground(this.contentText, ViewModelButtonEndBgGetValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listeners and the radius 8 depend on no variable, so they are set only under
            // 0x100.
            this.contentText.setOnClickListener(rejectClickListener);
            BindingAdaptersKt.setCoRadius(this.container, 8.0F);
            this.positiveText.setOnClickListener(acceptClickListener);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.contentText.setTextColor(ViewModelButtonEndTextColorGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            ViewBindingAdapter.setBackground(this.positiveText, ViewModelButtonStartBgGetValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.positiveText.setTextColor(ViewModelButtonStartTextColorGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnItemClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // dialog
                PrivacyAgreementDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.runStartAction();
                }
                break;
            }
            case 1: {
                // dialog
                PrivacyAgreementDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.runEndAction();
                }
                break;
            }
            default: {
            }
        }
    }
    /**
     * Slot 0, the dialog's provision LiveData: BR._all sets 0x1. 0x1&0x181 is nonzero and
     * 0x1&0x17e is zero, so the next pass only re-reads the spannable and sets titleText.
     */
    public final boolean onTitleChanged(LiveData<android.text.SpannableStringBuilder> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: BR._all sets 0x2. For example, flags 0x2 match only 0x17e and 0x142, so only
     * contentText's text color is reloaded.
     */
    public final boolean onTextColorChanged(LiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the theme: BR._all sets 0x4, which refreshes the four theme colors under mask 0x144.
     */
    public final boolean onStateChanged(ThemeState ThemeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: BR._all sets 0x8, which rebinds positiveText's background under mask 0x148.
     */
    public final boolean onBackgroundChanged(LiveData<android.graphics.drawable.Drawable> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: BR._all sets 0x10, which reloads positiveText's text color under mask 0x150.
     */
    public final boolean onButtonColorChanged(LiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: BR._all sets 0x20, which rebinds contentText's background under mask 0x160.
     */
    public final boolean onIconChanged(LiveData<android.graphics.drawable.Drawable> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


}
