/*
 * Binds the graphical captcha dialog layout to a GraphCaptchaViewModel and a GraphCaptchaDialog.
 * Three LiveData sources from the view model (theme, captcha drawable and enabled state) and the
 * two variables set bits in mDirtyFlags; executeBindings then applies only the affected views. The
 * enabled state chooses which theme colors the refresh text and its background receive. It does
 * this by adding extra bits to a local copy of the flags, which a second read of the theme then
 * consumes. Three click listeners forward to the dialog's refresh, submit and close handlers, each
 * guarded against a null dialog.
 */
package dialog.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import app.click.PositionClickListener;
import app.ids.theme.GridValues;
import captcha.GraphCaptchaViewModel;
import com.zenmenix.android.component_dialog.captcha.GraphCaptchaDialog;
import theme.ThemeColors;
import theme.ThemeState;

public class GraphCaptchaBinding extends GraphCaptchaDialogBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The view at mapped index 5, not taken by the base constructor; it gets the theme's divider
     * color.
     */
    @NonNull
    public final View dividerView;
    /**
     * The three callbacks are created with positions 2, 1 and 3. executeBindings installs them on
     * the initial pass, and onItemClick maps each position to one dialog call.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;
    // Dirty bits: 0x1-0x4 live data fields, 0x8 view model, 0x10 dialog, 0x20 initial binding;
    // 0x40-0x200 are chosen from the enabled state while binding.
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Maps the nine views at indices 0 to 8 of the inflated root, then delegates to the array
     * constructor.
     */
    public GraphCaptchaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public GraphCaptchaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 gives one observable slot each to the theme, the captcha drawable and the
        // enabled state.
        super(bindingComponent, root, 3, (View) bindings[1],
                (EditText) bindings[4],
                (ImageView) bindings[8],
                (TextView) bindings[7],
                (ImageView) bindings[3],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2]);
        // All bits are set while the object is built; invalidateAll below narrows them to 0x20,
        // which is in every mask.
        this.mDirtyFlags = -1L;
        this.rootView.setTag(null);
        this.captchaInput.setTag(null);
        this.captchaImage.setTag(null);
        this.refreshText.setTag(null);
        this.closeIcon.setTag(null);
        this.dividerView = (View) bindings[5];
        this.dividerView.setTag(null);
        this.confirmText.setTag(null);
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback3 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone redoes every view, registration and listener, because every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registration indices in executeBindings: 0 theme, 1 captcha drawable, 2
        // enabled state. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ThemeState) object, fieldId);
            case 1:
                return onDrawableChange((MutableLiveData) object, fieldId);
            case 2:
                return onEnabledChange((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 0x2 reaches only mask 0x2a, so a new captcha image re-sets the closeIcon drawable and
     * nothing else.
     */
    public final boolean onDrawableChange(MutableLiveData<Drawable> liveData, int fieldId) {
        if (fieldId == GridValues.NONE) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reaches only mask 0x2d, so toggling the enabled state recolors refreshText alone.
     */
    public final boolean onEnabledChange(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == GridValues.NONE) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 is in both 0x29 and 0x2d, so a theme change redoes the fixed colors and also the
     * enabled-dependent refresh colors.
     */
    public final boolean onChangeTheme(ThemeState themeState, int fieldId) {
        if (fieldId == GridValues.NONE) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // LARGE_GAP selects the view model and SMALL_GAP the dialog; any other id returns false.
        boolean variableSet = true;
        if (GridValues.LARGE_GAP == variableId) {
            setViewModel((GraphCaptchaViewModel) variable);
        } else if (GridValues.SMALL_GAP != variableId) {
            variableSet = false;
        } else {
            setDialog((GraphCaptchaDialog) variable);
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GraphCaptchaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in every data mask, so a new view model re-reads and re-registers all
            // three sources.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(GridValues.LARGE_GAP);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable GraphCaptchaDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // Bit 0x10 is outside mask 0x2f, so setting the dialog changes no view.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(GridValues.SMALL_GAP);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GraphCaptchaViewModel viewModel = this.viewModel;
        // Declared outside both theme blocks so the second block can reuse a value already read by
        // the first.
        ThemeColors themes = null;
        int dividerColor = 0;
        int confirmTextColor = 0;
        int imageTint = 0;
        int hintTextColor = 0;
        int rootBackground = 0;
        int inputTextColor = 0;
        Drawable captchaDrawable = null;
        boolean enabled = false;
        // 0x2f is every stored bit except the dialog bit 0x10.
        if ((dirtyFlags & 0x2fL) != 0L) {
            if ((dirtyFlags & 0x29L) != 0L) {
                ThemeState themeState = viewModel != null ? viewModel.getTheme() : null;
                updateLiveDataRegistration(0, themeState);
                themes = themeState != null ? themeState.getValue() : null;
                if (themes != null) {
                    dividerColor = themes.getColor("#1A000820", "#14F1F3FA");
                    confirmTextColor = themes.getColor("FF173FD7", "FF1C369C");
                    imageTint = themes.getColor("FFFFFFFF", "FFB9B9B9");
                    hintTextColor = themes.getColor("#FFCCCCCC", "#FF4A4A4A");
                    rootBackground = themes.getColor("#FFF8F8F8", "#FF242424");
                    inputTextColor = themes.getColor("#FF181818", "#FFE0E0E0");
                }
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                LiveData<Drawable> drawable = viewModel != null ? viewModel.getCaptchaImage() : null;
                updateLiveDataRegistration(1, drawable);
                captchaDrawable = drawable != null ? drawable.getValue() : null;
            }
            // Mask 0x2d includes the theme bit because the refresh colors chosen below need fresh
            // theme values even when the enabled state itself did not change.
            if ((dirtyFlags & 0x2dL) != 0L) {
                LiveData<Boolean> enabledLiveData = viewModel != null ? viewModel.getEnabled() : null;
                updateLiveDataRegistration(2, enabledLiveData);
                enabled = ViewDataBinding.safeUnbox(enabledLiveData != null ? enabledLiveData.getValue() : null);
                // Bits 0x40 to 0x200 are only ever set on this local copy, never in mDirtyFlags.
                // Enabled adds 0x80 and 0x200; disabled adds 0x40 and 0x100.
                if (enabled) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
        }
        int refreshTextColor;
        int disabledBackground;
        int refreshBackground;
        // Example: only the enabled state changed, so the flags are 0x4. Mask 0x29 fails and
        // themes is still null. Mask 0x2d then adds 0x40 and 0x100 when disabled, so this block
        // fetches the theme to color the disabled state.
        if ((dirtyFlags & 0x3c0L) != 0L) {
            ThemeState themeState = viewModel != null ? viewModel.getTheme() : null;
            updateLiveDataRegistration(0, themeState);
            if (themeState != null) {
                themes = themeState.getValue();
            }
            if ((dirtyFlags & 0x200L) != 0L && themes != null) {
                imageTint = themes.getColor("FFFFFFFF", "FFB9B9B9");
            }
            // Each color is computed only when its bit is set and a theme value exists; otherwise
            // it is 0.
            refreshTextColor = (dirtyFlags & 0x100L) != 0L && themes != null ? themes.getColor("99FFFFFF", "99B9B9B9") : 0;
            disabledBackground = (dirtyFlags & 0x40L) != 0L && themes != null ? themes.getColor("7B94F4", "4B5FAA") : 0;
            refreshBackground = (dirtyFlags & 0x80L) != 0L && themes != null ? themes.getColor("173FD7", "173FD7") : 0;
        } else {
            refreshTextColor = 0;
            refreshBackground = 0;
            disabledBackground = 0;
        }
        // Enabled: the background keeps the 0x80 color, and the text takes imageTint, refreshed
        // under 0x200. Disabled: the background becomes disabledBackground, and the text keeps the
        // 0x100 color.
        if ((dirtyFlags & 0x2dL) != 0L) {
            if (!enabled) {
                refreshBackground = disabledBackground;
            }
            if (enabled) {
                refreshTextColor = imageTint;
            }
        } else {
            refreshTextColor = 0;
            refreshBackground = 0;
        }
        // messageText shares inputTextColor with the input field.
        if ((dirtyFlags & 0x29L) != 0L) {
            ViewBindingAdapter.setBackground(this.rootView, Converters.convertColorToDrawable(rootBackground));
            this.captchaInput.setTextColor(inputTextColor);
            this.captchaInput.setHintTextColor(hintTextColor);
            BindingAdaptersKt.setTint(this.captchaImage, imageTint);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
            this.confirmText.setTextColor(confirmTextColor);
            this.messageText.setTextColor(inputTextColor);
        }
        // Runs only on the initial pass: the 2.0f corner radius on rootView and refreshText and
        // the three listeners depend on no variable.
        if ((dirtyFlags & 0x20L) != 0L) {
            BindingAdaptersKt.setCoRadius(this.rootView, 2.0f);
            this.captchaImage.setOnClickListener(this.mCallback3);
            this.refreshText.setOnClickListener(this.mCallback2);
            BindingAdaptersKt.setCoRadius(this.refreshText, 2.0f);
            this.confirmText.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x2dL) != 0L) {
            ViewBindingAdapter.setBackground(this.refreshText, Converters.convertColorToDrawable(refreshBackground));
            this.refreshText.setTextColor(refreshTextColor);
        }
        // The view model's captcha drawable is shown in closeIcon.
        if ((dirtyFlags & 0x2aL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.closeIcon, captchaDrawable);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Position 1 calls refreshCaptcha, 2 calls submitCaptcha and 3 calls closeDialog. Each
        // reads the dialog once and does nothing while it is null.
        if (position == 1) {
            GraphCaptchaDialog dialog = this.dialog;
            if (dialog != null) {
                dialog.refreshCaptcha();
            }
        } else if (position == 2) {
            GraphCaptchaDialog dialog2 = this.dialog;
            if (dialog2 != null) {
                dialog2.submitCaptcha();
            }
        } else if (position == 3) {
            GraphCaptchaDialog dialog3 = this.dialog;
            if (dialog3 != null) {
                dialog3.closeDialog();
            }
        }
    }
}
