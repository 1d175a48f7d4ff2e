/*
 * Fills ProgressLayoutBinding from a four-slot array built by mapBindings and keeps the root
 * constraint layout in its own field. With no variables and no observed fields, the dirty flag
 * only moves between 1 and 0: invalidateAll sets 1 and executeBindings clears it without touching
 * any view.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

@SuppressWarnings({ "FieldCanBeLocal", "ForLoopReplaceableByForEach" })
public class ProgressLayoutBindingImpl extends ProgressLayoutBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Slots 1 to 3 come from these view ids; slot 0, the root, is found by mapBindings through
        // its tag.
        viewIdMap.put(ViewIds.progressBar, 1);
        viewIdMap.put(ViewIds.progressMessage, 2);
        viewIdMap.put(ViewIds.progressDivider, 3);
    }

    public ProgressLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View rootView) {
        this(dataBindingComponent, rootView, ViewDataBinding.mapBindings(dataBindingComponent, rootView, 4, includedLayouts, viewIdMap));
    }

    public ProgressLayoutBindingImpl(
        DataBindingComponent dataBindingComponent,
        View rootView,
        Object[] bindings
    ) {
        // localFieldCount is 0 because nothing is observed, which is why onFieldChange has no
        // cases.
        super(
            dataBindingComponent,
            rootView,
            0,
            (ProgressBar) bindings[1],
            (TextView) bindings[2],
            (View) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears only the root's tag after mapping; the other three views keep theirs.
        this.rootLayout.setTag(null);
        // Tags the root with this binding for later lookup.
        setRootTag(rootView);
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
