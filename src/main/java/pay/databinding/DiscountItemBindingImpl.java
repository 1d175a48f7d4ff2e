/*
 * Binds a discount list item layout. The constructor resolves eleven view slots through
 * mapBindings, hands ten of them to the superclass and keeps slot 0 as the root RelativeLayout.
 * The fragment and data setters only store their values and never mark anything dirty.
 * executeBindings writes to no view, so a rebind only clears the bits that invalidateAll set.
 */
package pay.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DiscountItemBindingImpl extends DiscountItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 0x4.
     */
    public long mDirtyFlags = -1L;
    static {
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 10, which
        // leaves slot 0 for the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pay.ViewIds.LEFT_CONTAINER, 1);
        sViewsWithIds.put(pay.ViewIds.LEFT_TEXT, 2);
        sViewsWithIds.put(pay.ViewIds.CENTER_CONTAINER, 3);
        sViewsWithIds.put(pay.ViewIds.CENTER_TEXT, 4);
        sViewsWithIds.put(pay.ViewIds.RIGHT_CONTAINER, 5);
        sViewsWithIds.put(pay.ViewIds.RIGHT_TITLE_TEXT, 6);
        sViewsWithIds.put(pay.ViewIds.RIGHT_SUBTITLE_TEXT, 7);
        sViewsWithIds.put(pay.ViewIds.NOTE_TEXT, 8);
        sViewsWithIds.put(pay.ViewIds.DETAIL_TEXT, 9);
        sViewsWithIds.put(pay.ViewIds.ICON_IMAGE, 10);
    }

    public DiscountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Eleven slots: the root in slot 0 plus the ten ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public DiscountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order. For example,
        // slot 10 (ICON_IMAGE) is the fourth view argument and slot 9 comes before slot 8.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5], (android.widget.ImageView) bindings[10], (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root layout's tag now that this field holds the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate target and listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit this class ever sets. Any nonzero value makes hasPendingBindings
            // true until executeBindings runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (pay.Spacing.MEDIUM_MARGIN == variableId) {
            setFragment((com.zenmenix.android.component_pay.fragment.DiscountSelectFragment) variable);
        } else if (pay.Spacing.LARGE_MARGIN == variableId) {
            setData((pay.vm.PlaceholderViewModel) variable);
        } else {
            // Unknown ids leave the variable untouched and return false, so the caller can tell
            // the variable was not accepted.
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable com.zenmenix.android.component_pay.fragment.DiscountSelectFragment fragment) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so nothing on
        // screen changes.
        this.fragment = fragment;
    }

    @Override
    public void setData(@Nullable pay.vm.PlaceholderViewModel data) {
        this.data = data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are declared (the count passed up is 0), so every change report
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                // Binds nothing and only clears the pending bits, so hasPendingBindings turns
                // false.
                mDirtyFlags = 0;
        }
    }
}
