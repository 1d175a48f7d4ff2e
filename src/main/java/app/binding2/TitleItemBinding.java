/*
 * Binds a title row that shows a subtitle string in a label and colors the label from the model's
 * theme. Setting the model or the subtitle, or a change in the theme LiveData watched in local
 * slot 0, sets a bit in a dirty mask and requests a rebind. executeBindings then clears the mask
 * and updates only the text, the color or both. The divider view is found by its id rather than by
 * a binding tag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.addaudio.AddAudioViewModel;
import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class TitleItemBinding extends SubtitleBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Mapping ViewIds.divider to slot 2 makes mapBindings place that view in valueMap[2],
        // which the constructor passes to the parent.
        sViewsWithIds.put(ViewIds.divider, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    // long in bits indicating which field is dirty so we only update the new value instead of whole value
    public long dirtyFlags = -1L;

    public TitleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: the root layout at 0, the label at 1 and the divider at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] valueMap) {
        super(bindingComponent, root, 1
            , (View) valueMap[2]
            , (TextView) valueMap[1]
        );
        this.rootLayout = (ConstraintLayout) valueMap[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the all-fields bit, and both executeBindings masks (0xb and 0xc) include it.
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
        // BindingVariables.model selects the model and BindingVariables.subtitle the text, and
        // other ids return false.
        if (BindingVariables.model == variableId) {
            // A non-null variable that is not an AddAudioViewModel fails this cast with
            // ClassCastException.
            setModel((AddAudioViewModel) variable);
        }
        else if (BindingVariables.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AddAudioViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x2 is in the theme mask 0xb, because a new model brings a different theme
            // LiveData.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            // Bit 0x4 is only in the text mask 0xc, so a new subtitle leaves the color alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.subtitle);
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
        // Only a whole-value change (BindingVariables._all) marks the theme dirty, and returning
        // true asks for a rebind.
        if (fieldId == BindingVariables._all) {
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
        // The mask is copied and cleared under the lock, so changes flagged during the pass set
        // fresh bits and cause another rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel model = this.model;
        String subtitle = this.subtitle;
        // For example, a theme value change gives a mask of 0x1, so only the label color is
        // reapplied. A new subtitle gives 0x4, and only the text is set.
        long themeDirty = dirtyFlags & 0xbL;
        int themeStateValueTheme = 0;

        if (themeDirty != 0) {
            ThemeColors themeStateValue = null;
            LiveData modelThemeState;
            if (model != null) {
                // read model.themeState
                modelThemeState = model.getThemeState();
            } else {
                modelThemeState = null;
            }
            // Points slot 0 at the current model's theme LiveData, so its value changes reach
            // onStateChanged.
            updateLiveDataRegistration(0, modelThemeState);

            if (modelThemeState != null) {
                // read model.themeState.value
                themeStateValue = (ThemeColors) modelThemeState.getValue();
            }

            if (themeStateValue != null) {
                // Only one color is resolved. Without a theme value the label color stays 0, which
                // is fully transparent.
                themeStateValueTheme = themeStateValue.resolveColor("#FF181818", "#FFE0E0E0");
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.label, subtitle);
        }
        if (themeDirty != 0) {
            this.label.setTextColor(themeStateValueTheme);
        }
    }
}
