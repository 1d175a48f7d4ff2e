/*
 * Binds a state row: setText and setTheme store their value, set a dirty bit and request a rebind,
 * and executeBindings then writes the text and a theme color into stateText. The ThemeState itself
 * is observed in slot 0, registered as soon as setTheme is called, so later changes to its value
 * set bit 0x1 and recolor the text without rewriting the string.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import resources.BindingVariables;
import resources.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

public class StateTextBindingImpl extends StateTextBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Maps stateIcon's id to slot 2; the constructor reads the root from slot 0 and stateText
        // from slot 1.
        viewsWithIds.put(ViewIds.stateIcon, 2);
    }
    /**
     * Pending-work bits: 0x1 theme changed or replaced, 0x2 text changed, 0x4 full refresh.
     */
    public long dirtyFlags = -1L;
    
    public StateTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    public StateTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ImageView) bindings[2],
                (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.stateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String stateDescription = null;
        LiveData<ThemeColors> textLiveData = null;
        long dirtyFlags = 0;
        int android181818 = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0x5 is theme change or full refresh. Example: setTheme sets 0x1, so only the color is
        // recomputed, while setText sets 0x2 and passes only the 0x6 checks.
        if ((dirtyFlags & 0x5L) != 0) {
            // read theme
            textLiveData = theme;
            if (textLiveData != null) {
                // read theme-value
                ThemeColors themeColors = textLiveData.getValue();
                // With no theme or no value, the color stays 0 and is still applied below.
                if (themeColors != null) {
                    android181818 = themeColors.getColor("#FF181818", "#FFE0E0E0");
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            stateDescription = text;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.stateText, stateDescription);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.stateText.setTextColor(android181818);
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes both the 0x5 and 0x6 masks, so a full refresh writes both text and
            // color.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("all")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ThemeState registered in setTheme.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((ThemeState)object, fieldId);
        }
        return false;
    }

    // region
    @SuppressWarnings("all")
    public final boolean onStateChanged(ThemeState valueLiveData, int fieldId) {
        // Only a whole-value change marks the color dirty; returning true makes the base class
        // schedule a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    //endregion

    //region original setters
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.theme == variableId) {
            setTheme((ThemeState) variable);
        } else if (BindingVariables.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.text);
        super.requestRebind();
    }

    @Override
    public void setTheme(@Nullable ThemeState theme) {
        // Registers before storing the field, so passing null removes any previous observer and
        // the old ThemeState no longer triggers rebinds.
        updateLiveDataRegistration(0, theme);
        this.theme = theme;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.theme);
        super.requestRebind();
    }
    // endregion
}
