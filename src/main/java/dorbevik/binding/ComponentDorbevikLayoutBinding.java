/*
 * Data binding for a layout that holds a ViewPager2, built on DorbevikBinding. The public
 * constructor maps the inflated views into a two-slot array, with the root in slot 0 and the pager
 * in slot 1. The private constructor then hands the pager to the superclass and tags the root. The
 * fragment and view-model variables are only stored, and executeBindings does nothing, so a rebind
 * changes no view.
 */
package dorbevik.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmenix.android.component_dorbevik.dorbevik.DorbevikFragment;

import component.dorbevik.BindingVariables;
import component.dorbevik.ViewIds;
import dorbevik.DorbevikRecommendStubViewModel;
import tegongbinding.DorbevikBinding;

/**
 * Binds component_dorbevik_layout; no expressions, the variables are only kept.
 */
public class ComponentDorbevikLayoutBinding extends DorbevikBinding {

    @Nullable
    public static final SparseIntArray views = new SparseIntArray();
    static {
        // Maps the pager's view id to slot 1 of the bindings array; slot 0 is left for the root.
        views.put(ViewIds.viewPager, 1);
    }

    public ComponentDorbevikLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, views));
    }

    private ComponentDorbevikLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is filled only because the views table names the pager, so the cast relies on
        // that entry.
        super(bindingComponent, root, 0, (ViewPager2) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding in the root's tag, so the binding can be found again from the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two known variable ids; any other id gives false and sets
        // nothing.
        if (BindingVariables.fragment == variableId) {
            setFragment((DorbevikFragment) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((DorbevikRecommendStubViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable DorbevikFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void setViewModel(@Nullable DorbevikRecommendStubViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
