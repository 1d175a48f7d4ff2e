/*
 * Binds a scrollable-tabs item. It colours the label, the subtitle and the divider background from
 * the view model's theme LiveData. setViewModel marks bit 0x2 and requests a rebind. A theme
 * change arrives through local field slot 0 and marks 0x1. setState only stores its value.
 * executeBindings copies and clears the bits, and when any bit in 0xb is set it re-registers the
 * theme and reapplies all three colours, which stay 0 when no theme value exists.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import fm.home.item.FmInfoOptions;
import fm.home.item.SubjectsData;
import theme.ThemeColors;
import theme.ThemeState;

public class TextThemeBinding extends ScrollTabsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The scroll view and the tabs layout are found by id, at slots 4 and 5; slots 0 to 3 come
        // from binding tags.
        sViewsWithIds.put(ViewIds.tabs_scroll_view, 4);
        sViewsWithIds.put(ViewIds.tabs_layout, 5);
    }

    public TextThemeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TextThemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the theme LiveData. The root content view is slot 0 and the
        // divider is slot 1.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.label.setTag(null);
        this.content.setTag(null);
        this.subtitle.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies within mask 0xb, so a full rebind reapplies every colour.
                mDirtyFlags = 0x8L;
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
        // Returns false for ids other than viewModel and state.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((FmInfoOptions) variable);
        }
        else if (BindingVariables.state == variableId) {
            setState((SubjectsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FmInfoOptions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies within 0xb, so a new view model re-registers its theme and recolours the
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable SubjectsData State) {
        // Only stores the value; no bit is set, and executeBindings never reads mState.
        this.mState = State;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataChanged(ThemeState mliveDataTheme, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change id marks the theme dirty and asks for a rebind.
            case BindingVariables._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int subtitleColor = 0;
        LiveData viewModelTheme = null;
        int labelColor = 0;
        ThemeColors themeColors = null;
        FmInfoOptions viewModel = mViewModel;
        int dividerColor = 0;

        // For example, a theme change sets 0x1, and 0x1 & 0xb is 0x1, so this block runs and all
        // three colours are recomputed.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.theme
                    viewModelTheme = viewModel.getTheme();
                }
                // Runs even with a null theme, so the old view model's LiveData is no longer
                // observed.
                updateLiveDataRegistration(0, viewModelTheme);


                if (viewModelTheme != null) {
                    // read viewModel.theme.value
                    themeColors = (ThemeColors) viewModelTheme.getValue();
                }


                // Each colour comes from passing two colour strings to ThemeColors.getColor; with
                // no theme value, all three stay 0.
                if (themeColors != null) {
                    dividerColor = themeColors.getColor("#FFF5F6F8", "#FF121212");
                    subtitleColor = themeColors.getColor("#FF181818", "#FFE0E0E0");
                    labelColor = themeColors.getColor("#999999", "#EEEEEE");
                }
        }
        // Tests the same mask as the computation, so the values applied here are the ones just
        // computed.
        if ((dirtyFlags & 0xbL) != 0) {

            this.label.setTextColor(labelColor);
            this.subtitle.setTextColor(subtitleColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
    }
    // dirty flags: 0x1 theme live data, 0x2 viewModel, 0x8 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
