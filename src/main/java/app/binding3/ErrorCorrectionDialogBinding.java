/*
 * Binds the error-correction dialog layout: the view model's theme LiveData sets the icons, the
 * input background and the text colors, and three click listeners forward taps to the dialog. Each
 * listener carries a position number and calls back into onPositionClick, which reads mDialog at
 * the moment of the tap, so setting the dialog needs no view update. Setters and the theme
 * callback only mark bits in dirtyFlags. executeBindings takes and clears those bits under the
 * lock. It attaches the listeners and corner radii only on the invalidate-all bit, and reapplies
 * theme values when the theme or the view model changes.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.BindingAdaptersKt;
import app.content.listener.PositionClickListener;
import app.resources2.BR;
import app.resources2.ResourceIds;
import com.zenmenix.android.component_content.content.dialog.ErrorCorrectionDialog;
import dialog.viewmodel.PairedReadingViewModel;

public class ErrorCorrectionDialogBinding extends ErrorCorrectionBinding implements PositionClickListener.PositionCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Click listeners for the submit button (position 3), the close icon (1) and the clear icon
     * (2); each is created once in the constructor and kept for the binding's life.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    public long dirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout panelLayout;

    public ErrorCorrectionDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 is the root, 1 the panel, and 2 to 6 the views handed to the base class.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ErrorCorrectionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots 6, 5, 3, 4, 2 follow the base constructor's parameter order: submit, close,
        // clear, input, hint.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.btnSubmitFeedback.setTag(null);
        this.ivClose.setTag(null);
        this.ivInputClear.setTag(null);
        this.inputAdvice.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.panelLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.panelLayout.setTag(null);
        this.tvHintInput.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll, so the first bind attaches non-null
        // callbacks.
        mCallback2 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable PairedReadingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 belongs to the theme mask 0xb, so a new view model re-reads the theme.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable ErrorCorrectionDialog dialog) {
        this.mDialog = dialog;
        synchronized(this) {
            // 0x4 appears in no mask of executeBindings, because the dialog is read only in
            // onPositionClick; the bit only keeps hasPendingBindings true until the next pass.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onThemeChanged(theme.ThemeState Theme, int fieldId) {
        // Only a whole-value change marks 0x1 and requests the rebind; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        android.graphics.drawable.Drawable drawableBtnSubBg = null;
        theme.ThemeState theme_ThemeLiveData = null;
        int colorTitle = 0;
        model.BaseViewModel viewModel = this.mViewModel;
        int colorInputHint = 0;
        android.graphics.drawable.Drawable drawableClose = null;
        int colorIntro = 0;
        int colorInputBg = 0;
        int colorInputText = 0;
        theme.ThemeColors theme = null;

        // 0xb = theme (0x1) | view model (0x2) | invalidate all (0x8). A setDialog call alone
        // (0x4) skips this block.
        if ((dirtyFlags & 0xbL) != 0) {

            if (viewModel != null) {
                // read viewModel.Theme
                theme_ThemeLiveData = viewModel.getTheme();
            }
            // Passing null drops any earlier registration when the view model is gone or has no
            // theme.
            updateLiveDataRegistration(0, theme_ThemeLiveData);


            if (theme_ThemeLiveData != null) {
                // read viewModel.Theme.value
                theme = theme_ThemeLiveData.getValue();
            }


            if (theme != null) {
                // drawableBtnSubBg gets the close icon for day or night and ends up on ivClose;
                // drawableClose two lines down gets the input background and ends up on
                // inputAdvice.
                drawableBtnSubBg = theme.pickDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivClose.getContext(), ResourceIds.closeIconDay), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivClose.getContext(), ResourceIds.closeIconNight));
                colorTitle = theme.pickColor("#FF222222","#FFE0E0E0");
                colorInputHint = theme.pickColor("#FF999999", "#FF747474");
                drawableClose = theme.pickDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.inputAdvice.getContext(), ResourceIds.inputBackgroundDay), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.inputAdvice.getContext(), ResourceIds.inputBackgroundNight));
                colorIntro = theme.pickColor("#FFBBBBBB","FF555555");
                colorInputBg = theme.pickColor("#FFFFFFFF", "#FF1F1F1F");
                colorInputText = theme.pickColor("#FF181818","#FFE0E0E0");
            }
        }
        // Only the invalidate-all bit reaches this block, so the listeners and corner radii are
        // applied on the first bind and after each full invalidation, never on a theme change
        // alone.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSubmitFeedback.setOnClickListener(mCallback2);
            BindingAdaptersKt.setCoRadius(this.btnSubmitFeedback, 2.0f);
            this.ivClose.setOnClickListener(mCallback4);
            this.ivInputClear.setOnClickListener(mCallback3);
            BindingAdaptersKt.setCoRadius(this.panelLayout, 6.0f);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivClose, drawableBtnSubBg);
            // The clear icon is tinted with colorIntro; with no theme it is 0.
            BindingAdaptersKt.setTint(this.ivInputClear, colorIntro);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.inputAdvice, drawableClose);
            this.inputAdvice.setTextColor(colorInputText);
            this.inputAdvice.setHintTextColor(colorInputHint);
            // The panel background is a plain color drawable made from colorInputBg; with no theme
            // the value 0 makes it transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.panelLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorInputBg));
            this.tvHintInput.setTextColor(colorTitle);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the 0x8 bit alone, which passes both the 0xb mask and the 0x8 listener
            // block, so the next bind redoes everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setViewModel((PairedReadingViewModel) variable);
        } else if (BR.dialog == variableId) {
            setDialog((ErrorCorrectionDialog) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenmenix.android.component_content.content.dialog.ErrorCorrectionDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;

        if (position == 1) {

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialog.close();
            }
        }
        else if (position == 2) {

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialog.clearInput();
            }
        }
        else if (position == 3) {

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialog.submitFeedback();
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.Theme
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): dialog
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
