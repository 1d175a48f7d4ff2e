/*
 * Binds a selectable title row by tracking changes in a bit mask and applying only the affected
 * parts when executeBindings runs. Setting the view model or the title sets a bit and requests a
 * rebind, and a change in the view model's theme LiveData, observed in local slot 0, sets another.
 * A rebind reads the theme colors once and uses them to paint the root layout, the title text and
 * the background view. It sets the title text only when the title changed.
 */
package app.binding.history;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.history.LayoutConstants;
import history.ui.HistoryViewModel;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class SelectableTitleBinding extends SelectableTitleBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FrameLayout rootLayout;

    // long in bits indicating which field is dirty so we only update the new value instead of whole value
    public long dirtyFlags = -1L;

    public SelectableTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: indices 0, 1 and 2 are the root layout, title text and
        // background view, as cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SelectableTitleBinding(DataBindingComponent bindingComponent, View root, Object[] valueMap) {
        // A local field count of 1 gives the single observer slot that holds the theme LiveData.
        super(bindingComponent, root, 1
            , (TextView) valueMap[1]
            , (View) valueMap[2]
        );
        this.rootLayout = (FrameLayout) valueMap[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the all-fields bit, and both masks tested in executeBindings (0xb and 0xc)
            // include it.
            dirtyFlags = 0x8L;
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
        // topBottomValue selects the view model and startOffset the title, and other ids return
        // false.
        if (LayoutConstants.topBottomValue == variableId) {
            setViewModel((HistoryViewModel) variable);
        }
        else if (LayoutConstants.startOffset == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of the theme mask 0xb, because a new view model means a different
            // theme LiveData to read and observe.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(LayoutConstants.topBottomValue);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x4 is only in the title mask 0xc, so changing the title never re-reads the
            // colors.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(LayoutConstants.startOffset);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(ThemeState ThemeState, int fieldId) {
        // Only a whole-value change marks the theme dirty, and returning true asks the base class
        // for a rebind.
        if (fieldId == LayoutConstants.noneValue) {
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
        // Copying and clearing under the lock lets changes flagged during this pass set new bits
        // and trigger another rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel viewModel = this.mViewModel;
        String title = this.mTitle;
        // For example, setTitle alone gives a mask of 0x4, so themeDirty is 0 and only the text is
        // set. setViewModel gives 0x2, so the colors are re-read and the text is left as it is.
        long themeDirty = dirtyFlags & 0xbL;
        int themeStateValueTheme = 0;
        int themeStateValueBackground = 0;
        int themeStateValueText = 0;

        if (themeDirty != 0) {
            ThemeColors themeStateValue = null;
            LiveData modelThemeState;
            if (viewModel != null) {
                // read viewModel.themeState
                modelThemeState = viewModel.getThemeState();
            } else {
                modelThemeState = null;
            }
            // Points slot 0 at the current theme LiveData, so its value changes reach
            // onStateChanged.
            updateLiveDataRegistration(0, modelThemeState);

            if (modelThemeState != null) {
                // read viewModel.themeState.value
                themeStateValue = (ThemeColors) modelThemeState.getValue();
            }

            // With no theme value, all three colors stay 0, which paints transparent backgrounds
            // and transparent text.
            if (themeStateValue != null) {
                themeStateValueTheme = themeStateValue.resolveColor("#FFFFFFFF", "#FF1F1F1F");
                themeStateValueBackground = themeStateValue.resolveColor("#1A000820", "#14F1F3FA");
                themeStateValueText = themeStateValue.resolveColor("FF181818", "FFE0E0E0");
            }
        }
        long titleDirty = dirtyFlags & 0xcL;
        if (themeDirty != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeStateValueTheme));
            this.titleText.setTextColor(themeStateValueText);
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(themeStateValueBackground));
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
