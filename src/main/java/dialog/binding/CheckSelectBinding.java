/*
 * Binds a check-box dialog layout to a CheckBoxViewModel and a CheckBoxDialog. Setting either
 * variable, or a value change in one of the six LiveData sources read from the view model, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * updates only the views whose inputs changed. Theme colors, texts, backgrounds and visibility
 * come from the view model. The dialog is read only when one of the two click listeners fires and
 * calls its start or end handler. The first pass after construction or invalidateAll also installs
 * those listeners and the container's corner radius.
 */
package dialog.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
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
import androidx.lifecycle.MediatorLiveData;

import adapters.BindingAdaptersKt;
import app.click.PositionClickListener;
import app.dialog.checkbox.CheckBoxViewModel;
import app.ids.theme.ColorIds;
import app.ids.theme.GridValues;
import com.zenmenix.android.component_dialog.checkbox.CheckBoxDialog;
import theme.ThemeColors;
import theme.ThemeState;

public class CheckSelectBinding extends CheckBoxDialogBinding implements PositionClickListener.ClickCallback {

    /**
     * Both are set to null in the static block and handed to mapBindings, so it has no included
     * layouts and no id-only views to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The view at mapped index 7, the only one the base constructor does not take; it gets the
     * theme's line color in executeBindings.
     */
    @NonNull
    public final View dividerView;
    /**
     * Installed on detailView on the initial pass; its position 2 makes onItemClick call the
     * dialog's onEndClick.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Installed on cancelView on the initial pass; its position 1 makes onItemClick call the
     * dialog's onStartClick.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    // Dirty bits: 0x1-0x20 live data fields, 0x40 view model, 0x80 dialog, 0x100 initial binding.
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Maps the nine views at indices 0 to 8 of the inflated root, then hands the array to the
     * constructor below.
     */
    public CheckSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * The count 6 gives one observable slot for each registration index 0 to 5 used in
     * executeBindings; eight mapped views go to the base class and index 7 is kept here as
     * dividerView.
     */
    public CheckSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (View) bindings[8],
                (CheckBox) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[5],
                (TextView) bindings[1]);
        // Setting every bit keeps hasPendingBindings true while the object is built. invalidateAll
        // at the end narrows this to 0x100, which still forces a full pass because every mask in
        // executeBindings contains 0x100.
        this.mDirtyFlags = -1L;
        // Clears the tags the layout used to mark each bound view.
        this.divider.setTag(null);
        this.checkBox.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.dividerView = (View) bindings[7];
        this.dividerView.setTag(null);
        this.container.setTag(null);
        this.cancelView.setTag(null);
        this.confirmView.setTag(null);
        setRootTag(root);
        // The positions 1 and 2 given here are the values onItemClick switches on.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the dialog bit 0x80, which changes no view.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x100 alone redoes every view, registration and
            // listener in the next pass.
            this.mDirtyFlags = 256L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings: 0
        // getButtonEndTextColor, 1 getTheme, 2 getButtonEndBackground, 3 getDividerVisible, 4
        // getButtonStartBackground, 5 getButtonStartTextColor. Unknown ids return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                return onDetailColorChange((LiveData) object, fieldId);
            case 1:
                return onChangeTheme((ThemeState) object, fieldId);
            case 2:
                return onDetailBackgroundChange((LiveData) object, fieldId);
            case 3:
                return onCheckedChange((MediatorLiveData) object, fieldId);
            case 4:
                return onCancelBackgroundChange((LiveData) object, fieldId);
            case 5:
                return onCancelColorChange((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks bit 0x8 only when fieldId equals GridValues.NONE. Returning true tells the base class
     * to schedule a rebind; any other fieldId is ignored.
     */
    public final boolean onCheckedChange(MediatorLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == GridValues.NONE) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onCheckedChange, for bit 0x4. Through mask 0x144 it only re-applies the
     * detailView background.
     */
    public final boolean onDetailBackgroundChange(LiveData<Drawable> liveData, int fieldId) {
        if (fieldId == GridValues.NONE) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, for bit 0x1. Through mask 0x141 it only recolors the detailView text.
     */
    public final boolean onDetailColorChange(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == GridValues.NONE) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, for bit 0x10. Through mask 0x150 it only re-applies the cancelView background.
     */
    public final boolean onCancelBackgroundChange(LiveData<Drawable> liveData, int fieldId) {
        if (fieldId == GridValues.NONE) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, for bit 0x20. Through mask 0x160 it only recolors the cancelView text.
     */
    public final boolean onCancelColorChange(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == GridValues.NONE) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is part of mask 0x142, so a theme change recolors the divider, check box, both title
     * views, dividerView, container and confirmView together.
     */
    public final boolean onChangeTheme(ThemeState themeState, int fieldId) {
        if (fieldId == GridValues.NONE) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (GridValues.LARGE_GAP == variableId) {
            setViewModel((CheckBoxViewModel) variable);
        } else if (GridValues.SMALL_GAP != variableId) {
            variableSet = false;
        } else {
            setDialog((CheckBoxDialog) variable);
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckBoxViewModel viewModel) {
        // Bit 0x40 is in every data mask. A new view model therefore re-reads all texts and moves
        // all six registrations to the new model's sources, or clears them when it is null.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(GridValues.LARGE_GAP);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable CheckBoxDialog dialog) {
        // Bit 0x80 lies outside mask 0x17f, so setting the dialog updates no view; the dialog is
        // only read later in onItemClick.
        this.dialog = dialog;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(GridValues.SMALL_GAP);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CheckBoxViewModel viewModel = this.viewModel;
        // 0x142 combines theme 0x2, view model 0x40 and initial 0x100. When none of these is set,
        // the drawable ids stay 0 and the theme block below is skipped.
        long themeFlags = dirtyFlags & 0x142L;
        int lightCheckBackground;
        int darkCheckBackground;
        if (themeFlags != 0L) {
            lightCheckBackground = ColorIds.DIVIDER_COLOR;
            darkCheckBackground = ColorIds.BORDER_COLOR;
        } else {
            lightCheckBackground = 0;
            darkCheckBackground = 0;
        }
        String positiveButtonText = null;
        String message = null;
        boolean hasMessage = false;
        boolean hasTitle = false;
        String negativeButtonText = null;
        String title = null;
        String subMessage = null;
        // These defaults apply when the view model or one of its values is null: 0 for colors,
        // which is fully transparent, null for texts and drawables, and false for visibility,
        // which hides the views.
        int detailTextColor = 0;
        int dividerColor = 0;
        int secondaryTextColor = 0;
        int containerColor = 0;
        Drawable checkBackground = null;
        int lineColor = 0;
        int confirmTextColor = 0;
        Drawable detailBackground = null;
        boolean dividerVisible = false;
        Drawable cancelBackground = null;
        int cancelTextColor = 0;
        // 0x17f is every bit except the dialog bit 0x80.
        if ((dirtyFlags & 0x17fL) != 0L) {
            // The plain getters are not observable, so they are read only for a new view model or
            // a full pass. With a null view model, the defaults above clear the texts and hide the
            // optional views.
            if ((dirtyFlags & 0x140L) != 0L && viewModel != null) {
                positiveButtonText = viewModel.getPositiveButtonText();
                message = viewModel.getMessage();
                hasMessage = viewModel.hasMessage();
                hasTitle = viewModel.hasTitle();
                negativeButtonText = viewModel.getNegativeButtonText();
                title = viewModel.getTitle();
                subMessage = viewModel.getSubMessage();
            }
            if ((dirtyFlags & 0x141L) != 0L) {
                LiveData<Integer> detailColor = viewModel != null ? viewModel.getButtonEndTextColor() : null;
                // Registering under slot 0 makes a later value change come back through
                // onFieldChange case 0. safeUnbox turns a null value into 0.
                updateLiveDataRegistration(0, detailColor);
                detailTextColor = ViewDataBinding.safeUnbox(detailColor != null ? detailColor.getValue() : null);
            }
            if (themeFlags != 0L) {
                LiveData<ThemeColors> themeColors = viewModel != null ? viewModel.getTheme() : null;
                updateLiveDataRegistration(1, themeColors);
                ThemeColors themes = themeColors != null ? themeColors.getValue() : null;
                // While the theme LiveData has no value, every theme color stays 0 and
                // checkBackground stays null.
                if (themes != null) {
                    dividerColor = themes.getColor("#1A000820", "#14F1F3FA");
                    secondaryTextColor = themes.getColor("#FF999999", "#FF747474");
                    containerColor = themes.getColor("#FFFFFFFF", "#FF1F1F1F");
                    checkBackground = themes.getDrawable(lightCheckBackground, darkCheckBackground);
                    lineColor = themes.getColor("#1A000820", "#12D5E3FF");
                    confirmTextColor = themes.getColor("#FF181818", "#FFE0E0E0");
                }
            }
            if ((dirtyFlags & 0x144L) != 0L) {
                LiveData<Drawable> detailBackgroundData = viewModel != null ? viewModel.getButtonEndBackground() : null;
                updateLiveDataRegistration(2, detailBackgroundData);
                detailBackground = detailBackgroundData != null ? detailBackgroundData.getValue() : null;
            }
            if ((dirtyFlags & 0x148L) != 0L) {
                LiveData<Boolean> dividerVisibleData = viewModel != null ? viewModel.getDividerVisible() : null;
                updateLiveDataRegistration(3, dividerVisibleData);
                // safeUnbox turns a missing value into false, which hides the divider below.
                dividerVisible = ViewDataBinding.safeUnbox(dividerVisibleData != null ? dividerVisibleData.getValue() : null);
            }
            if ((dirtyFlags & 0x150L) != 0L) {
                LiveData<Drawable> cancelBackgroundData = viewModel != null ? viewModel.getButtonStartBackground() : null;
                updateLiveDataRegistration(4, cancelBackgroundData);
                cancelBackground = cancelBackgroundData != null ? cancelBackgroundData.getValue() : null;
            }
            if ((dirtyFlags & 0x160L) != 0L) {
                LiveData<Integer> cancelColor = viewModel != null ? viewModel.getButtonStartTextColor() : null;
                updateLiveDataRegistration(5, cancelColor);
                cancelTextColor = ViewDataBinding.safeUnbox(cancelColor != null ? cancelColor.getValue() : null);
            }
        }
        if (themeFlags != 0L) {
            // Colors are wrapped as drawables for backgrounds; titleView and subtitleView share
            // one color.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.checkBox, checkBackground);
            this.titleView.setTextColor(secondaryTextColor);
            this.subtitleView.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerColor));
            this.confirmView.setTextColor(confirmTextColor);
        }
        if ((dirtyFlags & 0x148L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.divider, dividerVisible);
        }
        // The texts are bound as the code maps them: titleView gets getSubMessage, subtitleView
        // getMessage, detailView the negative text, cancelView the positive text and confirmView
        // the title. subtitleView and confirmView are gone when hasMessage or hasTitle is false.
        if ((dirtyFlags & 0x140L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, subMessage);
            TextViewBindingAdapter.setText(this.subtitleView, message);
            BindingAdaptersKt.setVisibleOrGone(this.subtitleView, hasMessage);
            TextViewBindingAdapter.setText(this.detailView, negativeButtonText);
            TextViewBindingAdapter.setText(this.cancelView, positiveButtonText);
            TextViewBindingAdapter.setText(this.confirmView, title);
            BindingAdaptersKt.setVisibleOrGone(this.confirmView, hasTitle);
        }
        if ((dirtyFlags & 0x144L) != 0L) {
            ViewBindingAdapter.setBackground(this.detailView, detailBackground);
        }
        // Runs only on the initial pass, because the listeners and the 8.0f corner radius depend
        // on no variable.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.detailView.setOnClickListener(this.mCallback2);
            BindingAdaptersKt.setCoRadius(this.container, 8.0f);
            this.cancelView.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x141L) != 0L) {
            // Applied even when no view model is set, in which case the text color becomes 0.
            this.detailView.setTextColor(detailTextColor);
        }
        if ((dirtyFlags & 0x150L) != 0L) {
            ViewBindingAdapter.setBackground(this.cancelView, cancelBackground);
        }
        if ((dirtyFlags & 0x160L) != 0L) {
            this.cancelView.setTextColor(cancelTextColor);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Each click reads the dialog field once, so the null check and the call use the same
        // reference. A click before setDialog, or after setDialog(null), does nothing.
        if (position == 1) {
            CheckBoxDialog dialog = this.dialog;
            if (dialog != null) {
                dialog.onStartClick();
            }
        } else if (position == 2) {
            CheckBoxDialog dialog2 = this.dialog;
            if (dialog2 != null) {
                dialog2.onEndClick();
            }
        }
    }
}
