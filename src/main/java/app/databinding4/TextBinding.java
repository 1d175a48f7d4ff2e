/*
 * Binds a ThemeState, observed as a LiveData of ThemeColors, to the background of a root
 * ConstraintLayout that holds a TextView; the TextView is located but not updated here. setItem
 * and LiveData callbacks mark bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits under the lock and, when 0x1 or 0x2 was set, resolves a background color from
 * the current ThemeColors and applies it to the root.
 */
package app.databinding4;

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

import app.BR;
import app.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

public class TextBinding extends TextBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sends the view with id ViewIds.text to slot 1, so mapBindings finds the TextView by id while
     * slot 0 holds the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // data
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.text, 1);
    }

    /**
     * mapBindings fills a two-slot array that the next constructor casts into the root layout and
     * the TextView.
     */
    public TextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    // constructor
    public TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the image bindings: the root layout comes before the
        // TextView, matching TextBindingBase's constructor.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (TextView) bindings[1]);

        // The root's binding tag is cleared; the TextView was located by id.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Flag 0x2 makes the first pass set a background, color 0 when nothing is bound yet.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ThemeState item) {
        // Rebinds slot 0 to the new LiveData, or drops observation for null, so value changes come
        // through onFieldChange.
        updateLiveDataRegistration(0, item);
        this.item = item;

        synchronized (this) {
            // OR preserves a pending 0x2: 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int intBg = 0;

        synchronized (this) {
            // Read and reset under one lock, so a concurrent change schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        @Nullable LiveData<ThemeColors> _lifeDataTC = this.item;
        // True for either bit, e.g. 0x2 & 0x3 = 0x2.
        final boolean dirtyFlagsBool = (dirtyFlags & 0x3L) != 0L;

        // evaluated at most once, only when dirty
        while (dirtyFlagsBool) {
            // Body runs once when dirty, ended by the break; intBg stays 0 without an item or
            // value.
            @Nullable ThemeColors _fieldTC = (_lifeDataTC != null) ? _lifeDataTC.getValue() : null;
            if (_fieldTC != null) {
                // color
                intBg = _fieldTC.resolveColor("#FFFFFFFF", "#FF1F1F1F");
            }

            break;
        }

        // update (trigger only when dirty)
        if (dirtyFlagsBool) {
            // set background color
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(intBg));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites a pending 0x1, which is covered because 0x2 triggers the same update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item LiveData in slot 0 is the only observed field.
        switch (localFieldId) {
            case 0:
                return onItemChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object o) {
        boolean variableSet = false;

        // Only BR.item is handled, through setItem.
        if (BR.item == variableId) {
            setItem((ThemeState) o);
            variableSet = true;
        }

        return variableSet;
    }

    // item - changed
    public final boolean onItemChanged(ThemeState item, int fieldId) {
        // BR._all alone marks the item dirty, and true asks ViewDataBinding to rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

}
