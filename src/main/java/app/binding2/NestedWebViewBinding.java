/*
 * Concrete binding for a layout whose only bound view is a nested-scrolling web view. It wires
 * that view up and keeps a dirty flag but binds no variables, so executeBindings only clears the
 * pending state.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NestedWebViewBinding extends WebViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    public long dirtyFlags = -1L;

    public NestedWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tagged views under root into a one-slot array; with no includes
        // and no id lookups, slot 0 is the web view handed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    public NestedWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zenmenix.android.component_fm.view.NestedScrollWebView) bindings[0]
        );
        // The binding tag has served its purpose once the view is mapped, so it is cleared before
        // the root is tagged with this binding.
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; it simply marks a full pass as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, although nothing is stored or bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
