/*
 * Binding whose only view is the root FragmentContainerView, which is passed to the superclass as
 * container. The public constructor maps the layout into a one-slot array, and the private one
 * takes slot 0 from it. setVariable dispatches the fragment and view model ids from
 * minires.BindingIds to setters that store the values without any dirty bit, so executeBindings
 * has nothing to push and only clears the flags set by invalidateAll.
 */
package mini.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.zenmenix.android.component_mini.mini.MiniWebViewFragment;

import mini2.MiniBaseViewModel;
import minires.BindingIds;

/**
 * Binding of component_mini_webview_fragment: the root is the container the web page's fragment
 * goes into; the fragment and the view model are only held.
 */
public class MiniWebviewFragmentBinding extends MiniWebViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 and becomes 0x4 in invalidateAll, so hasPendingBindings stays true until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1;

    public MiniWebviewFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MiniWebviewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // For example, id 3 (fragment) goes to setFragment and id 4 (viewModel) to setViewModel;
        // any other id, such as channel 1, returns false.
        if (BindingIds.fragment == variableId) {
            setFragment((MiniWebViewFragment) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((MiniBaseViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable MiniWebViewFragment fragment) {
        // Only stored: no flag is set and no rebind is requested, so the view does not change.
        this.mFragment = fragment;
    }

    @Override
    public void setViewModel(@Nullable MiniBaseViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
