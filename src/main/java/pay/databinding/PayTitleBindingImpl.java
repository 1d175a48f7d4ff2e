/*
 * Binds a title bar layout whose root gets a single background built from fixed values. The view
 * model is stored but never read, so the only bound work happens once after each invalidateAll.
 */
package pay.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PayTitleBindingImpl extends PayBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * 0x2 is the only bit used, and only invalidateAll sets it. -1L keeps hasPendingBindings true
     * until then.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pay.ViewIds.TITLE_TEXT, 1);
        sViewsWithIds.put(pay.ViewIds.SUBTITLE_TEXT, 2);
    }

    public PayTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: the root in slot 0, the title in slot 1 and the subtitle in slot 2,
        // matching sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PayTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes 0 observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate target and listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (pay.Spacing.LARGE_MARGIN == variableId) {
            setViewModel((pay.vm.RewardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable pay.vm.RewardViewModel viewModel) {
        // Stores the view model without setting a dirty bit or requesting a rebind, so setting it
        // changes nothing on screen.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs once per invalidateAll. Every background value is a literal, so no variable is
        // read.
        if ((dirtyFlags & 0x2L) != 0) {
                adapters.BindingAdaptersKt.applyBackgroundFromStrings(this.rootLayout, null, "#FFF8F8F8", null, null, null, null, null, 1.0F, "#ebe7e2", null, 0, 0, 0.0F, 0.0F, 0.0F);
        }
    }
}
