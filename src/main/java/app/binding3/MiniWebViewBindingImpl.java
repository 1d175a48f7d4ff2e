/*
 * Binding for the web-view page layout, with a root ConstraintLayout and four views found by id.
 * The fragment and view model are only stored; no view property depends on them, so the setters
 * mark no dirty bits and executeBindings only clears the flags. invalidateAll sets 0x4, which
 * keeps hasPendingBindings true until that first pass runs.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.BR;
import app.resources2.ViewIds;
import com.zenmenix.android.component_content.mini.MiniWebViewFragment;
import mini.webview.MiniWebViewModel;

public class MiniWebViewBindingImpl extends MiniWebViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings: refresh layout 1, header 2, web
     * view 3, container 4; slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.refreshLayout, 1);
        sViewsWithIds.put(ViewIds.header, 2);
        sViewsWithIds.put(ViewIds.webView, 3);
        sViewsWithIds.put(ViewIds.container, 4);
    }

    public MiniWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MiniWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed. The slots are reordered to match the base
        // parameters: header, refresh layout, container, web view.
        super(bindingComponent, root, 0
                , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[4]
                , (com.zenmenix.android.component_content.view.NestedScrollWebView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_content.mini.MiniWebViewFragment fragment) {
        // No flag or rebind is needed, because no binding reads the fragment; the same holds for
        // the view model below.
        this.mFragment = fragment;
    }

    @Override
    public void setViewModel(@Nullable MiniWebViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a wrong-typed value for a known id fails the cast.
        if (BR.fragment == variableId) {
            setFragment((MiniWebViewFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MiniWebViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
