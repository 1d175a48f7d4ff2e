/*
 * Binds a view model's theme colours onto a text row made of a title, subtitle, tag, divider and
 * root layout. Each change is recorded as a bit in pendingFlags. setItemState sets 0x2, a change
 * of the observed theme LiveData sets 0x1 through onFieldChange, and invalidateAll sets 0x4.
 * requestRebind then leads to executeBindings, which takes and clears the flags under the lock,
 * registers local field 0 on the current theme and pushes the colours to the views. The corner
 * radius is applied only on a full invalidation.
 */
package binding.generated;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onelogin.DurationConstants;

import theme.ThemeColors;
import theme.ThemeState;

public class ChannelFooterBinding extends ChannelTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.view.View divider;
    // dirty flag
    public  long pendingFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): itemState.theme
        flag 1 (0x2L): itemState
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    public ChannelFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects up to 5 bound views into an array indexed by binding slot; both lookup tables
        // are null, so no included layouts and no id-only views are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ChannelFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, which holds the theme
        // LiveData. Slot 3 becomes titleView, slot 2 subtitleView, slot 0 rootLayout and slot 1
        // tagView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags the layout placed on each view once that view has been mapped.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.rootLayout.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies both the colours and the
        // corner radius.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 on its own still passes the 0x7 checks in
                // executeBindings, so every binding runs.
                pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen.
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable id DurationConstants.FORTY_EIGHT is accepted. Any other id leaves the
        // state untouched and returns false.
        if (DurationConstants.FORTY_EIGHT == variableId) {
            setItemState((app.onelogin.OneKeyLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable app.onelogin.OneKeyLoginViewModel ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // Bit 0x2 records that the whole item state changed; executeBindings treats it like a
            // theme change.
            pendingFlags |= 0x2L;
        }
        // Notifies observers of the bindable property before the rebind is scheduled.
        notifyPropertyChanged(DurationConstants.FORTY_EIGHT);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field: the theme registered in executeBindings.
                // Other slots report no change.
                return onThemeStateChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onThemeStateChanged(theme.ThemeState ThemeState, int fieldId) {
        // Only a whole-object change of the theme (DurationConstants.NONE) sets bit 0x1.
        // Field-specific notifications return false.
        if (fieldId == DurationConstants.NONE) {
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a bit set while the views update
            // schedules a new pass instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // The colours default to 0 (transparent), so every view still gets a defined colour when
        // there is no state or no theme value.
        int itemStateThemeColorsValueFirst = 0;
        int itemStateThemeColorsValueSecond = 0;
        int itemStateThemeColorsValueThird = 0;
        int itemStateThemeColorsValueFourth = 0;
        int itemStateThemeColorsValueFifth = 0;
        app.onelogin.OneKeyLoginViewModel itemState = mItemState;

        // 0x7 covers the theme, state and invalidate bits, so any one of them recomputes all the
        // colours.
        if ((dirtyFlags & 0x7L) != 0) {
                ThemeState itemStateTheme = null;
                ThemeColors itemStateThemeValue = null;
                if (itemState != null) {
                    itemStateTheme = itemState.getTheme();
                }
                // Registering on each pass moves the observer to the current theme LiveData, or
                // drops it when the state or the theme is null.
                updateLiveDataRegistration(0, itemStateTheme);
                if (itemStateTheme != null) {
                    itemStateThemeValue = (ThemeColors) itemStateTheme.getValue();
                }
                if (itemStateThemeValue != null) {
                    // Each getColor call passes a pair of colour strings; ThemeColors decides
                    // which one of each pair is returned.
                    itemStateThemeColorsValueFirst = itemStateThemeValue.getColor("#FFFFFFFF", "#FF1F1F1F");
                    itemStateThemeColorsValueSecond = itemStateThemeValue.getColor("#1A000820", "#12D5E3FF");
                    itemStateThemeColorsValueThird = itemStateThemeValue.getColor("#FF999999", "#FF747474");
                    itemStateThemeColorsValueFourth = itemStateThemeValue.getColor("#FF181818", "#FFE0E0E0");
                    itemStateThemeColorsValueFifth = itemStateThemeValue.getColor("#BF173FD7", "#FF1C369C");
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The first colour paints the backgrounds of both titleView and rootLayout, while the
            // fifth colour sets the title text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, androidx.databinding.adapters.Converters.convertColorToDrawable(itemStateThemeColorsValueFirst));
            this.titleView.setTextColor(itemStateThemeColorsValueFifth);
            this.subtitleView.setTextColor(itemStateThemeColorsValueThird);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(itemStateThemeColorsValueSecond));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(itemStateThemeColorsValueFirst));
            this.tagView.setTextColor(itemStateThemeColorsValueFourth);
        }
        // Only a full invalidation reaches this, so the 8.0f radius is applied after construction
        // or invalidateAll, not on each theme change.
        if ((dirtyFlags & 0x4L) != 0) {
            adapters.BindingAdaptersKt.setCoRadius(this.rootLayout, 8.0f);
        }
    }
}
