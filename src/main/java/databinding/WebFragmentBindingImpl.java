/*
 * Binds a web fragment layout that has no binding expressions. The constructor maps two views,
 * clears the ConstraintLayout's tag and schedules a first pass. setVariable routes the fragment
 * and viewModel ids to setters that only store their values, and executeBindings only clears the
 * dirty flags.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmenix.android.component_data.web.DataWebFragment;
import app.alvalio.EmptyViewModel;
import app.resource.BindingIds;
import app.resource.ViewIds;

public class WebFragmentBindingImpl extends WebFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The fragment container is mapped by its view id into slot 1, which is why the
        // constructor does not clear a tag on it.
        sViewsWithIds.put(ViewIds.fragmentContainer, 1);
    }

    /**
     * -1 keeps the binding pending until invalidateAll replaces it with the single bit 0x4.
     */
    public long mDirtyFlags = -1L;

    public WebFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 becomes contentLayout and 1 is the id-mapped fragment container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public WebFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so there are no observable slots and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The fragment id is checked first; an id matching neither branch returns false and
        // changes nothing.
        if (BindingIds.fragment == variableId) {
            setWebFragment((DataWebFragment) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setWebViewModel((EmptyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebFragment(@Nullable DataWebFragment webFragment) {
        // Only stores the value; no dirty bit is set and no rebind is requested, so the views do
        // not react.
        this.mWebFragment = webFragment;
    }

    @Override
    public void setWebViewModel(@Nullable EmptyViewModel webViewModel) {
        this.mWebViewModel = webViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since there is nothing to evaluate.
            mDirtyFlags = 0;
        }
    }
}
