/*
 * Binds a layout holding a banner widget and its indicator view to typed fields, and accepts a
 * recommend view model as its only variable. No expression in the layout reads that model, so
 * setting it never schedules a rebind. executeBindings only clears the dirty flags.
 */
package dorbevik.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import component.dorbevik.BindingVariables;
import component.dorbevik.ViewIds;
import dorbevik.DorbevikRecommendViewModel;

public class BannerBinding extends BannerBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views without binding tags are found by id and put into fixed slots of the bindings array:
     * the banner goes to slot 1 and the indicator to slot 2, while slot 0 holds the root.
     */
    @Nullable
    public static final android.util.SparseIntArray views = new android.util.SparseIntArray();
    static {
        views.put(ViewIds.banner, 1);
        views.put(ViewIds.indicator, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns three slots, the root plus the two
        // id-mapped views; zero observable local fields are passed on below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, views));
    }
    public BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zenmenix.android.lib_depend.widgets.banner.Banner) bindings[1]
            , (com.zenmenix.android.lib_depend.widgets.banner.IndicatorView) bindings[2]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root so that setRootTag can store this binding there
        // instead.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding uses, and it replaces the all-ones starting
                // value of dirtyFlags. hasPendingBindings stays true until executeBindings clears
                // it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((DorbevikRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DorbevikRecommendViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
