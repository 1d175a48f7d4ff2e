/*
 * Binds the share bottom sheet: the root layout, platform list, divider and cancel text are
 * colored from the view model's theme, and tapping cancel dismisses the dialog. Setters and the
 * theme observer only set bits in mDirtyFlags and request a rebind. executeBindings then applies
 * just the parts whose bits are set. The dialog reference is read only when cancel is tapped.
 */
package share.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import model.BaseViewModel;
import com.zenmenix.android.component_share.ShareDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import listener.PositionClickListener;
import share.BR;
import app.share.SharePanelViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class BottomSheetShareBinding extends ShareDialogBinding implements PositionClickListener.OnItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // OnClickListeners
    @Nullable
    public final View.OnClickListener cancelClickListener;
    // bit 0: theme, bit 1: share dialog, bit 2: view model, bit 3: one-time setup
    public long mDirtyFlags = -1L;

    public BottomSheetShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public BottomSheetShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root layout, 1 platform list, 2 divider, 3 cancel text; fieldCount 1 reserves
        // observer slot 0 for the theme LiveData.
        super(bindingComponent, root, 1, (TextView) bindings[3], (View) bindings[2], (RecyclerView) bindings[1]);
        this.cancelText.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.platformList.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickListener = new PositionClickListener(this, 1);
        // Leaves only setup bit 8, so the first pass installs the listener and the fixed
        // background and, via mask 0xd, the theme colors.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDataChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onDataChanged(ThemeState DataChanged, int fieldId) {
        // Only a whole-object change notice (BR._all) marks the theme dirty; any single-property
        // id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unrecognized ids return false.
        if (BR.shareDialog == variableId) {
            setShareDialog((ShareDialog) variable);
        } else if (BR.shareViewModel == variableId) {
            setShareViewModel((SharePanelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShareDialog(@Nullable ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
        synchronized (this) {
            // Bit 1 lies outside masks 0xd and 0x8, so setting the dialog alters no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shareDialog);
        super.requestRebind();
    }

    @Override
    public void setShareViewModel(@Nullable SharePanelViewModel sharePanelViewModel) {
        this.shareViewModel = sharePanelViewModel;
        synchronized (this) {
            // Bit 2 lies inside mask 0xd, so a new view model re-reads and re-applies the theme
            // colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shareViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long ThemeDirtyFlags;
        // Copy-and-clear under the lock lets changes made during binding schedule another pass.
        synchronized (this) {
            ThemeDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseViewModel sharePanelViewModel = this.shareViewModel;
        int dividerColor = 0;
        LiveData theme = null;
        ThemeColors themeColors = null;
        int rootLayoutColor = 0;
        int cancelTextColor = 0;
        if ((ThemeDirtyFlags & 0xdL) != 0) {
            if (sharePanelViewModel != null) {
                theme = sharePanelViewModel.getTheme();
            }
            // Passing null when there is no view model releases any earlier theme observer.
            updateLiveDataRegistration(0, theme);
            if (theme != null) {
                themeColors = (ThemeColors) theme.getValue();
            }
            // Without a theme value all three colors stay 0, giving transparent backgrounds and a
            // text color of 0.
            if (themeColors != null) {
                rootLayoutColor = themeColors.getColor("#FFFFFFFF", "#FF1F1F1F");
                cancelTextColor = themeColors.getColor("#FF181818", "#FFE0E0E0");
                dividerColor = themeColors.getColor("#FFF0F1F3", "#FF2F2F2F");
            }
        }
        // Setup-only work, because the listener and the fixed applyBackground arguments never
        // depend on the variables.
        if ((ThemeDirtyFlags & 0x8L) != 0) {
            this.cancelText.setOnClickListener(cancelClickListener);
            BindingAdaptersKt.applyBackground(this.rootLayout, null, null, null, 5.0F, 5.0F, null, null,
                    null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
        }
        if ((ThemeDirtyFlags & 0xdL) != 0) {
            this.cancelText.setTextColor(cancelTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutColor));
            // The list shares the root layout's color.
            ViewBindingAdapter.setBackground(this.platformList, Converters.convertColorToDrawable(rootLayoutColor));
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Dismisses the dialog stored through setShareDialog; with none set, the tap does nothing.
        BottomSheetDialogFragment shareDialog = this.shareDialog;
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }
}
