/*
 * Binds one text view to a SearchHotViewModel's theme colors. It observes the theme-colors
 * LiveData in slot 0 and sets the view's background and text color from it on each pass. Bits 0x1
 * (colors changed), 0x2 (new view model) and 0x4 (full rebind) live in dirtyFlags. Setters and
 * change callbacks only set bits and request a rebind; executeBindings applies them.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.attrs.BindingVariables;
import adapters.BindingAdaptersKt;
import model.BaseViewModel;
import theme.ThemeColors;

public class TextColorBinding extends HintTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is located by id; mapBindings finds the single text view at index 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public TextColorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TextColorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, used for the theme colors.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone forces everything: colorsDirty masks
                // 0x7, which includes it, and it is the only bit that sets the corner radius.
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is recognised; any other id returns false.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((app.search.SearchHotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.search.SearchHotViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside colorsDirty, so a new view model re-registers slot 0 and
            // recolors the view.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onColorChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is set only for fieldId _all; other ids return false, so no rebind is scheduled.
     */
    public final boolean onColorChanged(theme.ThemeState viewModelColor, int fieldId) {
        if (fieldId == app.attrs.BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are copied and cleared under the lock, so a change during the pass raises
            // fresh bits and another pass.
            this.dirtyFlags = 0;
        }
        // Only getThemeColors is called on it, so the base type is enough.
        BaseViewModel viewModel = mViewModel;
        long colorsDirty = dirtyFlags & 0x7L;
        int viewModelThemeColorBackground = 0;
        int viewModelThemeColorText;

        if (colorsDirty != 0) {
            ThemeColors viewModelThemeColorGetValue = null;
            // A null view model gives a null LiveData, and registering null drops any earlier
            // observer in slot 0.
            LiveData viewModelThemeColor = viewModel != null ? viewModel.getThemeColors() : null;
            updateLiveDataRegistration(0, viewModelThemeColor);
            if (viewModelThemeColor != null) {
                viewModelThemeColorGetValue = (ThemeColors) viewModelThemeColor.getValue();
            }
            // Without theme colors, both the background and the text color stay 0.
            if (viewModelThemeColorGetValue != null) {
                viewModelThemeColorBackground = viewModelThemeColorGetValue.getColor("FFF0F1F3", "FF2F2F2F");
                viewModelThemeColorText = viewModelThemeColorGetValue.getColor("FF808080", "FF898989");
            }
            else {
                viewModelThemeColorText = 0;
            }
        }
        else {
            viewModelThemeColorText = 0;
        }
        if (colorsDirty != 0) {
            ViewBindingAdapter.setBackground(this.hintText, Converters.convertColorToDrawable(viewModelThemeColorBackground));
            this.hintText.setTextColor(viewModelThemeColorText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The corner radius is fixed at 4.0f and set only on a full rebind, such as the first
            // pass started by the constructor; color changes do not touch it.
            BindingAdaptersKt.setCoRadius(this.hintText, 4.0f);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
