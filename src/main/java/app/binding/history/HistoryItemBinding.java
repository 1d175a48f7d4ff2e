/*
 * Binds one history row by keeping a bit mask of what changed, so that executeBindings can read
 * and clear it and update only the affected views. Setting the History or the view model sets a
 * bit and requests a rebind, as does a change in the view model's loading or theme LiveData. A
 * rebind reads the loading flag, the theme colors, the check icon and the entry's title, and
 * applies them to the icon, title and background views. The LiveData observers use local slots 0
 * (loading) and 1 (theme), which onFieldChange maps back to bits 0x1 and 0x2.
 */
package app.binding.history;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.history.LayoutConstants;
import adapters.BindingAdaptersKt;
import com.zenmenix.android.component_history.history.service.History;
import history.ui.HistoryViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class HistoryItemBinding extends HistoryItemBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;

    // long in bits indicating which field is dirty so we only update the new value instead of whole value
    public long dirtyFlags = -1L;

    public HistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into valueMap: index 0 is the root layout, 1 the icon, 2
        // the title and 3 the background, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] valueMap) {
        // A local field count of 2 reserves observer slots 0 and 1, which executeBindings fills
        // with the loading and theme LiveData.
        super(bindingComponent, root, 2
            , (ImageView) valueMap[1]
            , (TextView) valueMap[2]
            , (View) valueMap[3]
        );
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) valueMap[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        // Marks every field dirty, so the first executeBindings pass sets each view even before
        // any variable has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough here, because every mask tested in executeBindings
            // includes the all-fields bit 0x10.
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // topBottomValue selects the view model and startOffset the History entry, and any other
        // id returns false to report that it was not handled.
        if (LayoutConstants.topBottomValue == variableId) {
            setViewModel((HistoryViewModel) variable);
        }
        else if (LayoutConstants.startOffset == variableId) {
            setHistory((History) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable History History) {
        this.mHistory = History;
        synchronized(this) {
            // Bit 0x8 marks the History as changed and feeds the title mask 0x18 and the check
            // icon mask 0x1c.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(LayoutConstants.startOffset);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as changed. The view model owns the loading and theme
            // LiveData and supplies the check icon, so this bit appears in the masks 0x15, 0x16
            // and 0x1c and all three are re-read.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(LayoutConstants.topBottomValue);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the loading LiveData
        // and 1 is the theme LiveData.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onStateChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        // Only a whole-value change (noneValue) marks loading dirty, and returning true asks the
        // base class for a rebind.
        if (fieldId == LayoutConstants.noneValue) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateChanged(ThemeState ThemeState, int fieldId) {
        // Same rule as for loading, but it sets bit 0x2 for the theme LiveData.
        if (fieldId == LayoutConstants.noneValue) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so any change flagged during this pass
        // sets fresh bits and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HistoryViewModel viewModel = this.mViewModel;
        History history1 = this.mHistory;
        boolean viewModelLoadingValue = false;
        int themeStateValueBackground = 0;
        int themeStateValueText = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Loading is re-read on 0x1 (its LiveData changed), 0x4 (new view model) or 0x10
            // (everything). With no view model or no value, safeUnbox yields false.
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                // Points observer slot 0 at the current loading LiveData, so later value changes
                // arrive as onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelLoading);

                // read safeUnbox(viewModel.loading.value)
                viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            }

            // The theme is re-read on 0x2, 0x4 or 0x10. If the view model, its LiveData or its
            // value is null, both colors stay 0, which as an ARGB int is fully transparent.
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData modelThemeState;
                if (viewModel != null) {
                    // read viewModel.themeState
                    modelThemeState = viewModel.getThemeState();
                } else {
                    modelThemeState = null;
                }
                updateLiveDataRegistration(1, modelThemeState);

                ThemeColors themeStateValue;
                if (modelThemeState != null) {
                    // read viewModel.themeState.value
                    themeStateValue = (ThemeColors) modelThemeState.getValue();
                } else {
                    themeStateValue = null;
                }

                if (themeStateValue != null) {
                    themeStateValueBackground = themeStateValue.resolveColor("#1A000820", "#14F1F3FA");
                    themeStateValueText = themeStateValue.resolveColor("FF181818", "FFE0E0E0");
                }
            }
        }
        // The icon depends on both the History's selected state and the view model's getCheckIcon,
        // so mask 0x1c recomputes it when either one changes.
        long historyDirty = dirtyFlags & 0x1cL;
        String historyGetTitle;
        Drawable checkIcon;
        if (historyDirty != 0) {
            // read history.title
            historyGetTitle = (dirtyFlags & 0x18L) != 0 && history1 != null ? history1.getTitle() : null;
            // A null History counts as not selected.
            boolean history1IsSelect = history1 != null ? history1.isSelect() : false;
            // read viewModel.getCheckIcon(history.isSelect())
            checkIcon = viewModel != null ? viewModel.getCheckIcon(history1IsSelect) : null;
        } else {
            checkIcon = null;
            historyGetTitle = null;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The loading flag decides the icon view's visibility and is false when there is no
            // view model.
            BindingAdaptersKt.setVisibleOrGone(this.iconView, viewModelLoadingValue);
        }
        if (historyDirty != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, checkIcon);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, historyGetTitle);
        }
        // The title color and the background drawable are both taken from the same theme read.
        if ((dirtyFlags & 0x16L) != 0) {
            this.titleText.setTextColor(themeStateValueText);
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(themeStateValueBackground));
        }
    }
}
