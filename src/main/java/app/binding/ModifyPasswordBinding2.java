/*
 * Binds the change-password screen. It shows and hides the toggles, clear buttons and hint or
 * error texts from ten Boolean `LiveData` values, swaps eye icons, applies theme colors and top
 * padding, and sends clicks to the fragment. Setters and `LiveData` callbacks set bits in
 * `mDirtyFlags` and request a rebind, and `executeBindings` takes and clears the bits, recomputing
 * and writing only the affected groups. Slot n of the ten observed `LiveData` values sets bit 1<<n
 * (0x1 through 0x200). 0x400 marks a new view model, 0x800 a new fragment and 0x1000 a full
 * refresh. Each of the nine `ClickHandler` listeners carries an id that `_internalCallbackOnClick`
 * maps to a fragment method.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_usercenter.password.ModifyPasswordFragment;

import adapters.BindingAdaptersKt;
import app.generated.BR;
import app.generated.DrawableIds;
import app.generated.ViewIds;
import listener.ClickHandler;
import password.ModifyPasswordViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ModifyPasswordBinding2 extends ModifyPasswordBinding implements ClickHandler.ClickCallback {

    /**
     * The content scroll view has no binding expression, so it is not tagged. It is found by its
     * view id and placed at `bindings[22]`, and there are no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.contentScrollView, 22);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final RelativeLayout rootLayout2;
    /**
     * `rootLayout2` (`bindings[2]`) receives only the view model's top padding, and `titleView2`
     * (`bindings[4]`) receives only the theme text color. Both are held here rather than passed to
     * the base class.
     */
    @NonNull
    public final TextView titleView2;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener callback8;
    /**
     * Each listener is a `ClickHandler` built in the constructor with a fixed id, and is attached
     * only during a full-refresh pass.
     */
    @Nullable
    public final android.view.View.OnClickListener callback2;
    @Nullable
    public final android.view.View.OnClickListener callback9;
    @Nullable
    public final android.view.View.OnClickListener callback3;
    @Nullable
    public final android.view.View.OnClickListener callback1;
    @Nullable
    public final android.view.View.OnClickListener callback7;
    @Nullable
    public final android.view.View.OnClickListener callback4;
    @Nullable
    public final android.view.View.OnClickListener callback6;
    @Nullable
    public final android.view.View.OnClickListener callback5;

    public ModifyPasswordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three slots cover indices 0 to 22. Tagged views fill most of them, and index 22
        // comes from the id lookup above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ModifyPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots (0 to 9), one for each `LiveData` read in
        // `executeBindings` and each case in `onFieldChange`.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            );
        // Tags are cleared on every view that `mapBindings` found by tag; the scroll view at index
        // 22 was found by id and is left as it was.
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dividerView.setTag(null);
        this.headerDivider.setTag(null);
        this.footerDivider.setTag(null);
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[2];
        this.rootLayout2.setTag(null);
        this.titleView2 = (android.widget.TextView) bindings[4];
        this.titleView2.setTag(null);
        this.oldPasswordInput.setTag(null);
        this.newPasswordInput.setTag(null);
        this.oldPasswordToggle.setTag(null);
        this.submitHintView.setTag(null);
        this.newPasswordToggle.setTag(null);
        this.confirmPasswordToggle.setTag(null);
        this.strengthLabel.setTag(null);
        this.clearButton.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.visibilityToggle.setTag(null);
        this.errorView.setTag(null);
        this.helpIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.appBarLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback8 = new ClickHandler(this, 8);
        // The handlers are built after every view is assigned and before `invalidateAll`. Their
        // ids match the table on `_internalCallbackOnClick`, and because they are final fields,
        // the same instances are reused on every refresh.
        callback2 = new ClickHandler(this, 2);
        callback9 = new ClickHandler(this, 9);
        callback3 = new ClickHandler(this, 3);
        callback1 = new ClickHandler(this, 1);
        callback7 = new ClickHandler(this, 7);
        callback4 = new ClickHandler(this, 4);
        callback6 = new ClickHandler(this, 6);
        callback5 = new ClickHandler(this, 5);
        // `invalidateAll` must come after the listener fields are set, because the full-refresh
        // pass attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 is in every compute and apply mask, so a full refresh recomputes every value.
            // It is also the only bit that attaches the click listeners and the fixed `titleView`
            // background.
            mDirtyFlags = 0x1000L;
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
        // Only the view model and fragment ids are accepted; any other id returns false and
        // changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ModifyPasswordViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((ModifyPasswordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ModifyPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every compute mask but not in the 0x1000-only apply block. A new view
            // model therefore re-registers all ten slots and rewrites every data-driven view, but
            // does not reattach listeners.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable ModifyPasswordFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x800 is in none of the masks in `executeBindings`, so a fragment change triggers a
            // pass that writes no view. The click handlers read `mFragment` when a click happens,
            // so they pick up the new fragment without a rebind.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to dirty bit 1<<n; for example, slot 5 (the theme) sets 0x20. An unknown
        // slot returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged0((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLiveDataChanged1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onLiveDataChanged2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onLiveDataChanged3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLiveDataChanged4((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onColorsChanged((ThemeState) object, fieldId);
            case 6 :
                return onLiveDataChanged6((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onLiveDataChanged7((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onLiveDataChanged8((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onLiveDataChanged9((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataChanged0(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // As with every handler below, only a whole-value change (`BR._all`, which `LiveData`
        // observers report) sets the bit and returns true to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged4(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds only the 0x1420 blocks, so a theme change recolors views without touching
     * visibility, icons or padding.
     */
    public final boolean onColorsChanged(ThemeState ColorsViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged6(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged7(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged8(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged9(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets changes made during this pass set new
        // bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModifyPasswordViewModel viewModel = this.mViewModel;
        boolean clearButtonVisible = false;
        Drawable clearButtonDrawable = null;
        boolean submitHintVisible = false;
        boolean strengthLabelVisible = false;
        int topPadding = 0;
        boolean newPasswordToggleVisible = false;
        int buttonTextColor = 0;
        int lineColor = 0;
        int hintColor = 0;
        int linkColor = 0;
        int iconColor = 0;
        int backgroundColor = 0;
        int errorColor = 0;
        int textColor = 0;
        boolean errorVisible = false;
        Drawable newPasswordToggleDrawable = null;
        Drawable helpIconDrawable = null;
        boolean helpIconVisible = false;

        // 0x17ff is the union of every compute mask: bits 0x1 through 0x400 plus 0x1000, without
        // 0x800. A pass caused only by `setFragment` therefore skips all reads.
        if ((dirtyFlags & 0x17ffL) != 0) {
            // For example, when the slot-0 `LiveData` changes, the flags are 0x1. Only the 0x1401
            // compute and apply blocks match, so `confirmPasswordToggle` and `clearButton` are
            // shown or hidden, and nothing else is touched.
            if ((dirtyFlags & 0x1401L) != 0) {
                LiveData clearButtonVisibleData = null;
                if (viewModel != null) {
                    clearButtonVisibleData = viewModel.getNewPasswordFlag();
                }
                // Re-registering on each pass keeps slot 0 observing the current view model's
                // `LiveData`; null drops the old observer.
                updateLiveDataRegistration(0, clearButtonVisibleData);

                // `safeUnbox` turns a null `Boolean` (no view model, no `LiveData` or no value
                // yet) into false.
                clearButtonVisible = ViewDataBinding.safeUnbox(clearButtonVisibleData != null ? (Boolean) clearButtonVisibleData.getValue() : null);
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                LiveData clearButtonCheckedData = null;
                if (viewModel != null) {
                    clearButtonCheckedData = viewModel.getNewPasswordVisible();
                }
                updateLiveDataRegistration(1, clearButtonCheckedData);

                boolean clearButtonChecked = ViewDataBinding.safeUnbox(clearButtonCheckedData != null ? (Boolean) clearButtonCheckedData.getValue() : null);
                if((dirtyFlags & 0x1402L) != 0) {
                    if(clearButtonChecked) {
                            dirtyFlags |= 0x40000L;
                        }
                        else {
                            dirtyFlags |= 0x20000L;
                        }
                }

                // checked state picks the visible icon, otherwise the invisible one
                clearButtonDrawable = clearButtonChecked ? AppCompatResources.getDrawable(clearButton.getContext(), DrawableIds.visibleIcon) : AppCompatResources.getDrawable(clearButton.getContext(), DrawableIds.invisibleIcon);
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                LiveData submitHintVisibleData = null;
                if (viewModel != null) {
                    submitHintVisibleData = viewModel.getSubmitFlag();
                }
                updateLiveDataRegistration(2, submitHintVisibleData);

                submitHintVisible = ViewDataBinding.safeUnbox(submitHintVisibleData != null ? (Boolean) submitHintVisibleData.getValue() : null);
            }
            if ((dirtyFlags & 0x1408L) != 0) {
                LiveData strengthLabelVisibleData = null;
                if (viewModel != null) {
                    strengthLabelVisibleData = viewModel.getConfirmPasswordFlag();
                }
                updateLiveDataRegistration(3, strengthLabelVisibleData);

                strengthLabelVisible = ViewDataBinding.safeUnbox(strengthLabelVisibleData != null ? (Boolean) strengthLabelVisibleData.getValue() : null);
            }
            // `topPadding` is read straight from the view model, not from `LiveData`. Nothing
            // observes it, so a later change is applied only when the view model is set again or
            // on a full refresh.
            if ((dirtyFlags & 0x1400L) != 0) {
                if (viewModel != null) {
                    topPadding = viewModel.getTopPadding();
                }
            }
            if ((dirtyFlags & 0x1410L) != 0) {
                LiveData newPasswordToggleVisibleData = null;
                if (viewModel != null) {
                    newPasswordToggleVisibleData = viewModel.getOldPasswordValid();
                }
                updateLiveDataRegistration(4, newPasswordToggleVisibleData);

                newPasswordToggleVisible = ViewDataBinding.safeUnbox(newPasswordToggleVisibleData != null ? (Boolean) newPasswordToggleVisibleData.getValue() : null);
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                LiveData themeData = null;
                if (viewModel != null) {
                    themeData = viewModel.getTheme();
                }
                // Slot 5 follows the current view model's theme `LiveData`, and its changes arrive
                // through `onColorsChanged`.
                updateLiveDataRegistration(5, themeData);

                ThemeColors themeColors = null;
                if (themeData != null) {
                    themeColors = (ThemeColors) themeData.getValue();
                }
                // With no view model or theme value, every color below stays 0 and is still
                // applied in the 0x1420 apply block.
                if (themeColors != null) {
                    buttonTextColor = themeColors.pickColor("#FFFFFFFF", "#FFF6F6F6");
                    lineColor = themeColors.pickColor("#1A000820", "#14F1F3FA");
                    hintColor = themeColors.pickColor("#FFCCCCCC", "#FF4A4A4A");
                    linkColor = themeColors.pickColor("FF0050F2", "#FF173FD7");
                    iconColor = themeColors.pickColor("#FF555555", "#FFE0E0E0");
                    backgroundColor = themeColors.pickColor("#FFFFFFFF", "#FF202022");
                    errorColor = themeColors.pickColor("FFE22001", "#FFE22001");
                    textColor = themeColors.pickColor("#FF181818", "#FFE0E0E0");
                }
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                LiveData errorVisibleData = null;
                if (viewModel != null) {
                    errorVisibleData = viewModel.getConfirmValid();
                }
                updateLiveDataRegistration(6, errorVisibleData);

                errorVisible = ViewDataBinding.safeUnbox(errorVisibleData != null ? (Boolean) errorVisibleData.getValue() : null);
            }
            if ((dirtyFlags & 0x1480L) != 0) {
                LiveData newPasswordToggleCheckedData = null;
                if (viewModel != null) {
                    newPasswordToggleCheckedData = viewModel.getConfirmPasswordVisible();
                }
                updateLiveDataRegistration(7, newPasswordToggleCheckedData);

                // As in the other toggle blocks, a null or missing value unboxes to false, which
                // selects the invisible icon.
                boolean newPasswordToggleChecked = ViewDataBinding.safeUnbox(newPasswordToggleCheckedData != null ? (Boolean) newPasswordToggleCheckedData.getValue() : null);
                if((dirtyFlags & 0x1480L) != 0) {
                    if(newPasswordToggleChecked) {
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }
                }

                // checked state picks the visible icon, otherwise the invisible one
                newPasswordToggleDrawable = newPasswordToggleChecked ? AppCompatResources.getDrawable(newPasswordToggle.getContext(), DrawableIds.visibleIcon) : AppCompatResources.getDrawable(newPasswordToggle.getContext(), DrawableIds.invisibleIcon);
            }
            if ((dirtyFlags & 0x1500L) != 0) {
                LiveData helpIconCheckedData = null;
                if (viewModel != null) {
                    helpIconCheckedData = viewModel.getOldPasswordVisible();
                }
                updateLiveDataRegistration(8, helpIconCheckedData);

                // Slot 8's value picks `helpIcon`'s drawable, which is applied in the 0x1500 apply
                // block.
                boolean helpIconChecked = ViewDataBinding.safeUnbox(helpIconCheckedData != null ? (Boolean) helpIconCheckedData.getValue() : null);
                if((dirtyFlags & 0x1500L) != 0) {
                    if(helpIconChecked) {
                                dirtyFlags |= 0x10000L;
                    }
                    else {
                                dirtyFlags |= 0x8000L;
                            }
                    }

                // checked state picks the visible icon, otherwise the invisible one
                helpIconDrawable = helpIconChecked ? AppCompatResources.getDrawable(helpIcon.getContext(), DrawableIds.visibleIcon) : AppCompatResources.getDrawable(helpIcon.getContext(), DrawableIds.invisibleIcon);
            }
            if ((dirtyFlags & 0x1600L) != 0) {
                LiveData helpIconVisibleData = null;
                if (viewModel != null) {
                    helpIconVisibleData = viewModel.getSubmitEnabled();
                }
                updateLiveDataRegistration(9, helpIconVisibleData);

                // Slot 9's value drives the visibility of both `visibilityToggle` and `helpIcon`.
                helpIconVisible = ViewDataBinding.safeUnbox(helpIconVisibleData != null ? (Boolean) helpIconVisibleData.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            // Listeners and the fixed background depend on no variable, so they are written only
            // on a full refresh and kept across later passes.
            this.backButton.setOnClickListener(callback1);
            this.titleView.setOnClickListener(callback9);
            // Every argument here is a constant, which is why this call sits in the full-refresh
            // block and no data change repeats it.
            BindingAdaptersKt.applyBackgroundFromStrings(this.titleView, null, "#1A5EE6", 2f, null, null, null, null, null, null, null, 0, 0, 0f, 0f, 0f);
            this.subtitleView.setOnClickListener(callback8);
            this.oldPasswordToggle.setOnClickListener(callback7);
            this.newPasswordToggle.setOnClickListener(callback6);
            this.confirmPasswordToggle.setOnClickListener(callback5);
            this.clearButton.setOnClickListener(callback4);
            this.visibilityToggle.setOnClickListener(callback3);
            this.helpIcon.setOnClickListener(callback2);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            // All theme colors are written together, so one theme change recolors about two dozen
            // views in a single pass.
            BindingAdaptersKt.setTint(this.backButton, textColor);
            this.titleView.setTextColor(buttonTextColor);
            this.subtitleView.setTextColor(linkColor);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(this.headerDivider, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(this.footerDivider, Converters.convertColorToDrawable(lineColor));
            this.titleView2.setTextColor(textColor);
            this.oldPasswordInput.setTextColor(textColor);
            this.oldPasswordInput.setHintTextColor(hintColor);
            this.newPasswordInput.setTextColor(textColor);
            this.newPasswordInput.setHintTextColor(hintColor);
            BindingAdaptersKt.setTint(this.oldPasswordToggle, hintColor);
            this.submitHintView.setTextColor(errorColor);
            BindingAdaptersKt.setTint(this.newPasswordToggle, iconColor);
            BindingAdaptersKt.setTint(this.confirmPasswordToggle, hintColor);
            this.strengthLabel.setTextColor(errorColor);
            BindingAdaptersKt.setTint(this.clearButton, iconColor);
            this.confirmPasswordInput.setTextColor(textColor);
            this.confirmPasswordInput.setHintTextColor(hintColor);
            BindingAdaptersKt.setTint(this.visibilityToggle, hintColor);
            this.errorView.setTextColor(errorColor);
            BindingAdaptersKt.setTint(this.helpIcon, iconColor);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.appBarLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // A null view model leaves `topPadding` at 0, which is still applied to `rootLayout2`.
            ViewBindingAdapter.setPaddingTop(this.rootLayout2, topPadding);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            // Both toggles share the slot-4 value, so they are always shown or hidden together.
            BindingAdaptersKt.setVisibleOrGone(this.oldPasswordToggle, newPasswordToggleVisible);
            BindingAdaptersKt.setVisibleOrGone(this.newPasswordToggle, newPasswordToggleVisible);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.submitHintView, submitHintVisible);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            // `newPasswordToggle`'s icon follows slot 7, while its visibility follows slot 4.
            ImageViewBindingAdapter.setImageDrawable(this.newPasswordToggle, newPasswordToggleDrawable);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // Both views share the slot-0 value; `clearButton`'s icon follows slot 1 separately.
            BindingAdaptersKt.setVisibleOrGone(this.confirmPasswordToggle, clearButtonVisible);
            BindingAdaptersKt.setVisibleOrGone(this.clearButton, clearButtonVisible);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.strengthLabel, strengthLabelVisible);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.clearButton, clearButtonDrawable);
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            // Both views share the slot-9 value; `helpIcon`'s icon follows slot 8 separately.
            BindingAdaptersKt.setVisibleOrGone(this.visibilityToggle, helpIconVisible);
            BindingAdaptersKt.setVisibleOrGone(this.helpIcon, helpIconVisible);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.errorView, errorVisible);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            // This is the last write, and it runs only when bit 0x100, 0x400 or 0x1000 was set.
            ImageViewBindingAdapter.setImageDrawable(this.helpIcon, helpIconDrawable);
        }
    }

    /**
     * sourceId is the id given to each ClickHandler: 1 backButton, 2 helpIcon, 3 visibilityToggle,
     * 4 clearButton, 5 confirmPasswordToggle, 6 newPasswordToggle, 7 oldPasswordToggle, 8
     * subtitleView, 9 titleView. Each case copies this.mFragment once, so a concurrent setFragment
     * cannot null it between the check and the call. With no fragment the click is ignored;
     * unknown ids do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case ends in break, so there is no fall-through and the order of the cases does
        // not matter. The clicked view, `callbackArg_0`, is never passed on to the fragment.
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ModifyPasswordFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // Id 8 comes from `subtitleView`'s listener, and the fragment method runs on
                    // the thread that delivered the click.
                    fragment.openForgotPassword();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ModifyPasswordFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.toggleOldPasswordVisible();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ModifyPasswordFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // Id 9 comes from `titleView`, the view that also gets the fixed background in
                    // the full-refresh pass.
                    fragment.submit();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ModifyPasswordFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.clearOldPassword();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ModifyPasswordFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // Id 1 is `backButton`, the only handler here whose view is tinted with the
                    // text color rather than the icon or hint color.
                    fragment.popAndFinish();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ModifyPasswordFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.toggleNewPasswordAgainVisible();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ModifyPasswordFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.clearNewPassword();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ModifyPasswordFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.toggleNewPasswordVisible();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ModifyPasswordFragment fragment = this.mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // Id 5 is `confirmPasswordToggle`, whose visibility follows the slot-0 value
                    // together with `clearButton`.
                    fragment.clearNewPasswordAgain();
                }
                break;
            }
        }
    }

}
