/*
 * Colours the label and value text of a two-text row from the theme of the bound view model.
 * setItem stores the model and sets a dirty bit; executeBindings re-reads the model's theme
 * LiveData, observes it in slot 0, and applies one chosen colour to each text view. Theme changes
 * come back through onFieldChange and set bit 0x1. Any pending bit (0x1 theme, 0x2 item, 0x4 full
 * refresh) repeats the whole read-and-apply pass.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.content.ui.ContentViewModel;
import model.BaseViewModel;
import app.resources2.BR;
import resources.Ids;
import theme.ThemeColors;
import theme.ThemeState;

public class TextColorBinding extends ItemTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(Ids.item_icon, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Guarded by synchronized(this) on every access, since theme callbacks and setItem may set
     * bits while a pass is running.
     */
    public long dirtyFlags = -1;

    public TextColorBinding(@Nullable final DataBindingComponent vm, @NonNull final View root) {
        this(vm, root, mapBindings(vm, root, 4, sIncludes, sViewsWithIds));
    }
    public TextColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four slots: 0 root, 1 and 2 the two text views, 3 the id-located icon; one observable
        // slot holds the theme LiveData.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textLabel.setTag(null);
        this.textValue.setTag(null);
        setRootTag(root);
        // Called after the fields are assigned so the first pass finds every view in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only the full-refresh bit still matches the 0x7 mask, so every view is
            // refreshed.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the theme, is the only observed value; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeThemeSource((ThemeState) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LiveData<ThemeColors> themeSourcePublishModelValue = null;
        BaseViewModel model = mItem;
        int textLabel1 = 0;
        int textValue1 = 0;

        // 0x7 includes every bit, so any pending change re-reads the theme and reapplies both
        // colours.
        if ((dirtyFlags & 0x7L) != 0) {
            // read item.getTheme()
            if (model != null) {
                themeSourcePublishModelValue = model.getTheme();
            }
            // Re-points observation slot 0 at the current model's theme LiveData, so a replaced
            // item no longer drives the colours.
            updateLiveDataRegistration(0, themeSourcePublishModelValue);

            ThemeColors themeSourcePublishModelValueGetValue = null;
            if (themeSourcePublishModelValue != null) {
                themeSourcePublishModelValueGetValue = themeSourcePublishModelValue.getValue();
            }

            // With no item or no theme value both colours stay 0, a fully transparent ARGB colour,
            // and are still applied below.
            if (themeSourcePublishModelValueGetValue != null) {
                textLabel1 = themeSourcePublishModelValueGetValue.pickColor("FF999999", "FF747474");
                textValue1 = themeSourcePublishModelValueGetValue.pickColor("#FF181818", "#FFE0E0E0");
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.textLabel.setTextColor(textLabel1);
            this.textValue.setTextColor(textValue1);
        }
    }

    @Override
    public void setItem(@Nullable ContentViewModel item) {
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public final boolean onChangeThemeSource(ThemeState ThemeSource, int fieldId) {
        // Only a whole-object change (BR._all) counts; per-property ids return false and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setItem((ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
