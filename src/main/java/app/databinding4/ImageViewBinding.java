/*
 * Keeps references to an ImageView and its root ConstraintLayout and accepts a ThemeState item,
 * yet applies nothing to the views. setItem stores the item without observing it or requesting a
 * rebind. executeBindings only resets mDirtyFlags, so hasPendingBindings turns false after each
 * pass.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.ViewIds;
import theme.ThemeState;

public class ImageViewBinding extends ImageViewBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // data
    public long mDirtyFlags = -1L;

    static {
        // Registers ViewIds.image for slot 1, letting mapBindings find the ImageView by id.
        sViewsWithIds.put(ViewIds.image, 1);
    }

    public ImageViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    // constructor
    public ImageViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, but nothing in this class fills it.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ConstraintLayout) bindings[0]);

        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets 0x2 and requests a rebind; the pass that follows only clears the flags.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ThemeState item) {
        // Only stores the item: no LiveData observer, no dirty bit and no rebind.
        this.item = item;
    }

    // nothing is bound; only the dirty flags are cleared
    @Override
    public void executeBindings() {
        // Resetting the flags is the whole pass, and it keeps hasPendingBindings accurate.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites whatever bits were pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Reachable only for slot 0, and setItem registers no LiveData in it.
            case 0:
                return onItemChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object o) {
        boolean variableSet = false;

        // Accepts BR.item alone and stores it through setItem.
        if (BR.item == variableId) {
            setItem((ThemeState) o);
            variableSet = true;
        }

        return variableSet;
    }

    // item - changed
    public final boolean onItemChanged(ThemeState item, int fieldId) {
        // Marks 0x1 only for a whole-object change (BR._all).
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

}
