/*
 * Binds a notification dialog layout to a NotificationViewModel and a NotificationDialog. The view
 * model supplies the title, subtitle, message and title visibility as plain values, plus LiveData
 * for the confirm button's text color, its background and the theme colors. The dialog is read
 * only when the confirm button is clicked. Each setter and each LiveData handler ORs one bit into
 * dirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and refreshes
 * only the views whose masks overlap them. The constructor must end with invalidateAll so that the
 * first pass also attaches the click listener and corner radius.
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
import com.zenmenix.android.component_dialog.notification.NotificationDialog;
import dialog.BR;
import notification.NotificationViewModel;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Covers the unchecked LiveData casts in onFieldChange.
 */
@SuppressWarnings("unchecked")
public class NotificationDialogBindingImpl extends NotificationDialogBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds = null;
    /**
     * Taken from slot 4 of the bindings array rather than passed to the base class; it only
     * receives a theme-colored background.
     */
    @NonNull
    public final android.view.View footerView;
    /**
     * Constructed with this binding as its callback; it is attached to the confirm button only
     * during a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener;
    /**
     * Bit layout: 0x1 confirm text color LiveData, 0x2 theme, 0x4 confirm background LiveData, 0x8
     * viewModel, 0x10 dialog, 0x20 full invalidation. Starting at -1 sets every bit, but the
     * constructor replaces it with 0x20 through invalidateAll. Every read and write of the field
     * is done under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public NotificationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Locates five view slots under root; with no included layouts and no id map, no view is
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public NotificationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange; slots 3, 2, 0 and 1 become the confirm
        // button, subtitle, container and title.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to find each view.
        this.confirmButton.setTag(null);
        this.subtitleText.setTag(null);
        this.footerView = (android.view.View) bindings[4];
        this.footerView.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        // Must come after the listener is created, because the first pass (bit 0x20) attaches
        // clickListener to the confirm button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is part of every mask tested in executeBindings, so
            // this one bit forces every view to refresh.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one set by a LiveData change, means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NotificationViewModel) variable);
        } else if (BR.dialog == variableId) {
            setDialog((NotificationDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in every view-model mask. With flags 0x8, the checks 0x8&0x28, 0x8&0x29,
            // 0x8&0x2a and 0x8&0x2c are all nonzero, so texts, visibility, colors and the
            // background refresh and each LiveData is re-registered, while the 0x20 block is
            // skipped.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable NotificationDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            // 0x10 appears in none of executeBindings' masks, so a new dialog changes no view; it
            // is used only when a click arrives.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onColorChanged((LiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onStateChanged((ThemeState) object, fieldId);
            case 2:
                return onDrawableChanged((LiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a change arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals start at null, 0 or false, so a null view model leaves the texts null, the colors
        // 0 and the title flag false.
        LiveData<java.lang.Integer> ViewModelConfirmButtonTextColor = null;
        int ViewModelConfirmButtonTextColorGetValue = 0;
        NotificationViewModel ViewModel = viewModel;
        ThemeColors themeColors = null;
        LiveData viewModelTheme = null;
        int cB_FF999999_FF747474Value = 0;
        int cB_FFFFFFFF_FF1F1F1FValue = 0;
        android.graphics.drawable.Drawable ViewModelConfirmButtonBgGetValue = null;
        int cB_1A000820_12D5E3FFValue = 0;
        LiveData<android.graphics.drawable.Drawable> ViewModelConfirmButtonBg = null;
        java.lang.String ViewModelSubtitle = null;
        java.lang.String ViewModelMessage = null;
        int cB_FF181818_FFE0E0E0Value = 0;
        java.lang.String ViewModelTitle = null;
        boolean ViewModelHasTitle = false;

        // 0x2f covers the view-model-derived bits 0x1, 0x2, 0x4 and 0x8 plus 0x20, but not the
        // dialog bit 0x10.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (ViewModel != null) {
                    ViewModelTitle = ViewModel.getTitle();
                    ViewModelMessage = ViewModel.getMessage();
                    ViewModelSubtitle = ViewModel.getSubtitle();
                    ViewModelHasTitle = ViewModel.getHasTitle();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (ViewModel != null) {
                    ViewModelConfirmButtonTextColor = ViewModel.getConfirmButtonTextColor();
                }
                // Re-registers slot 0 with the current LiveData, or with null when there is none,
                // replacing whatever that slot observed before.
                updateLiveDataRegistration(0, ViewModelConfirmButtonTextColor);
                // safeUnbox turns a missing LiveData or a null value into 0, and the button then
                // gets color 0.
                ViewModelConfirmButtonTextColorGetValue = ViewDataBinding.safeUnbox(ViewModelConfirmButtonTextColor != null ? ViewModelConfirmButtonTextColor.getValue() : null);
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (ViewModel != null) {
                    viewModelTheme = ViewModel.getTheme();
                }
                updateLiveDataRegistration(1, viewModelTheme);
                if (viewModelTheme != null) {
                    // The theme LiveData is untyped, so its value is cast to ThemeColors; if the
                    // LiveData or its value is null, all four colors stay 0.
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
            if ((dirtyFlags & 0x2cL) != 0) {
                if (ViewModel != null) {
                    ViewModelConfirmButtonBg = ViewModel.getConfirmButtonBg();
                }
                updateLiveDataRegistration(2, ViewModelConfirmButtonBg);
                if (ViewModelConfirmButtonBg != null) {
                    ViewModelConfirmButtonBgGetValue = ViewModelConfirmButtonBg.getValue();
                }
            }
        }
        // The apply phase uses the same masks as the compute phase, so a view is set only when the
        // values it depends on were just recomputed.
        if ((dirtyFlags & 0x2cL) != 0) {
            ViewBindingAdapter.setBackground(this.confirmButton, ViewModelConfirmButtonBgGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
            // Neither the listener nor the radius 8 depends on a variable or LiveData, so they are
            // applied only on a full invalidation.
            BindingAdaptersKt.setCoRadius(this.container, 8.0F);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The confirm button's text comes from the view model's message.
            TextViewBindingAdapter.setText(this.confirmButton, ViewModelMessage);
            TextViewBindingAdapter.setText(this.subtitleText, ViewModelSubtitle);
            TextViewBindingAdapter.setText(this.titleText, ViewModelTitle);
            // Passes getHasTitle, which is false when there is no view model.
            BindingAdaptersKt.setVisibleOrGone(this.titleText, ViewModelHasTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.confirmButton.setTextColor(ViewModelConfirmButtonTextColorGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.subtitleText.setTextColor(cB_FF999999_FF747474Value);
            // Theme colors become ColorDrawables for the footer and container backgrounds; with no
            // theme value both get color 0.
            ViewBindingAdapter.setBackground(this.footerView, Converters.convertColorToDrawable(cB_1A000820_12D5E3FFValue));
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(cB_FFFFFFFF_FF1F1F1FValue));
            this.titleText.setTextColor(cB_FF181818_FFE0E0E0Value);
        }
    }

    /**
     * sourceId is not checked because there is only one listener. dialog is read at click time, so
     * a dialog set after the last pass is still used, and with no dialog the click does nothing.
     */
    @Override
    public final void _internalCallbackOnItemClick(int sourceId, android.view.View callbackArg_0) {
        // dialog
        NotificationDialog dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {


            dialog.invokeDismissCallback();
        }
    }
    /**
     * Slot 0, the confirm text color LiveData: only BR._all sets 0x1. For example, with flags 0x1,
     * 0x1&0x28 is 0 so the texts are untouched, while 0x1&0x29 reloads the color. Any other field
     * id returns false and sets no bit.
     */
    public final boolean onColorChanged(LiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the theme: BR._all sets 0x2, which refreshes only the four theme colors under mask
     * 0x2a.
     */
    public final boolean onStateChanged(ThemeState ThemeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the confirm background: BR._all sets 0x4, which rebinds only the confirm button
     * background under mask 0x2c.
     */
    public final boolean onDrawableChanged(LiveData<android.graphics.drawable.Drawable> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

}
