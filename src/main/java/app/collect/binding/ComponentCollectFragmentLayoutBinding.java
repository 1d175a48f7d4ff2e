/*
 * Binds the collect fragment layout by finding its five views and holding the fragment and the
 * view model. Views 1 to 4 are located by id through viewsWithIds, and the root FrameLayout is
 * slot 0. The setters record dirty bits and request a rebind, but executeBindings only clears the
 * bits, so no view changes in response to the variables.
 */
package app.collect.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenmenix.android.R;
import com.zenmenix.android.component_collect.collect.CollectFragment;
import com.zenmenix.android.lib_core.recyclerview.RecyclerViewExtend;

import app.collect.BR;
import collect.CollectFragmentViewModel;

/**
 * Binding of component_collect_fragment_layout: the views are found by id, and the variables are
 * only held.
 */
public class ComponentCollectFragmentLayoutBinding extends CollectFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the bindings array. The slot numbers must match the indices
     * the constructor reads, or a view is cast to the wrong type.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.footer, 1);
        viewsWithIds.put(R.id.refreshLayout, 2);
        viewsWithIds.put(R.id.recyclerView, 3);
        viewsWithIds.put(R.id.emptyLayout, 4);
    }

    public long dirtyFlags = -1L;

    public ComponentCollectFragmentLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: slot 0 for the root plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public ComponentCollectFragmentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (ClassicsFooter) bindings[1], (SmartRefreshLayout) bindings[2],
                (RecyclerViewExtend) bindings[3], (RelativeLayout) bindings[4], (FrameLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit; 0x1 marks the view model and 0x2 the fragment.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CollectFragmentViewModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((CollectFragment) variable);
        } else {
            // An unknown id returns false, so a generic caller knows nothing was set.
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable CollectFragmentViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable CollectFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing reads the flags; clearing them is what makes hasPendingBindings report false
            // after a pass.
            dirtyFlags = 0;
        }
    }
}
