/*
 * Builds a DoubleImageBinding from a layout with several root views: mapBindings fills a four-slot
 * array, the constructor casts the slots into typed fields, and the binding then marks itself
 * dirty. With no variables or observed fields, a rebind only resets the dirty flag.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

@SuppressWarnings({ "FieldCanBeLocal", "ForLoopReplaceableByForEach" })
public class DoubleImageBindingImpl extends DoubleImageBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Starts with every bit set; the constructor's invalidateAll replaces it with 1, and
    // executeBindings clears it to 0.
    public long dirtyFlags = -1L;

    static {
        // Views found by id go into fixed slots, the images at 2 and 3; slot 0 holds the root
        // layout and slot 1 the frame.
        viewIdMap.put(ViewIds.imageFirst, 2);
        viewIdMap.put(ViewIds.imageSecond, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public DoubleImageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View[] rootViews) {
        this(dataBindingComponent, rootViews, ViewDataBinding.mapBindings(dataBindingComponent, rootViews, 4, includedLayouts, viewIdMap));
    }

    public DoubleImageBindingImpl(
        DataBindingComponent dataBindingComponent,
        View[] rootViews,
        Object[] bindings
    ) {
        super(
            dataBindingComponent,
            rootViews[0],
            0,
            (FrameLayout) bindings[1],
            (ImageView) bindings[2],
            (ImageView) bindings[3]
        );
        // Clears the frame's tag once mapBindings has placed it in the array.
        this.frame.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root views with this binding so it can be looked up from them later.
        setRootTag(rootViews);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
