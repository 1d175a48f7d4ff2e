/*
 * Binds a play list item row to a ThemeState. setItem starts observing it at slot 0 and marks it
 * dirty, and its value changes come back through onFieldChange. executeBindings then recolors the
 * row background and title from the current ThemeColors, and a full refresh also applies a fixed
 * 6.0f value through setCoRadius. The row has no click handlers.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

public class PlayListItemBinding2 extends PlayListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // coverImage and contentLayout have no bindings and are found by id into slots 2 and 3.
        sViewsWithIds.put(ViewIds.coverImage, 2);
        sViewsWithIds.put(ViewIds.contentLayout, 3);
    }
    // dirty bits of the pending rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlayListItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, titleView at 1, and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PlayListItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the ThemeState at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-refresh bit 0x2; bit 0x1 marks a new item or a change in its value.
            mDirtyFlags = 0x2L;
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
        // The item is set under the theme variable id; any other id is refused with false.
        if (BindingVariables.theme == variableId) {
            setItem((ThemeState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ThemeState Item) {
        // Observes the new ThemeState at slot 0 before storing it, so its value changes set bit
        // 0x1 through onFieldChange.
        updateLiveDataRegistration(0, (ThemeState) Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.theme);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeState(ThemeState ViewModel, int fieldId) {
        // Only a whole-object change marks the item dirty and returns true.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes during this pass wait for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeState item = mItem;
        ThemeColors viewModelGetLiveValue = null;
        int viewModelGetLiveValueBackgroundColor1 = 0;
        int viewModelGetLiveValueTabIndicatorSelectColor1 = 0;

        // 0x3 covers an item change and a full refresh. After construction the bits are 0x2, so
        // colors and radius both run; a later setItem leaves 0x1, so only the colors are redone.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.getValue()
                    viewModelGetLiveValue = item.getValue();
                }
                // With no item or no value, both colors stay 0 and are still applied.
                if (viewModelGetLiveValue != null) {
                    viewModelGetLiveValueBackgroundColor1 = viewModelGetLiveValue.selectColor("#FFFFFFFF", "#FF1F1F1F");
                    viewModelGetLiveValueTabIndicatorSelectColor1 = viewModelGetLiveValue.selectColor("#FF181818", "#FFE0E0E0");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelGetLiveValueBackgroundColor1));
            this.titleView.setTextColor(viewModelGetLiveValueTabIndicatorSelectColor1);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full refresh, and after the background set above in that pass.
            BindingAdaptersKt.setCoRadius(this.mboundView0, 6.0f);
        }
    }
}
