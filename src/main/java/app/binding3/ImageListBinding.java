/*
 * Binds the content-list layout by locating its views only. It maps the title and recycler views
 * into ContentListBinding's fields and keeps a dirty flag so the framework's pending-binding
 * checks behave, but it pushes no data into views. Setting the view model only stores it,
 * executeBindings only clears the flag, and no observed fields exist, so nothing ever triggers a
 * view update.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.BR;
import app.resources2.ViewIds;
import app.content.ui.ContentViewModel;

public class ImageListBinding extends ContentListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includes = null;
        // Slots for mapBindings: slot 0 is the root, listTitle goes to slot 1 and listRecycler to
        // slot 2, which is why the array size passed there is 3.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.listTitle, 1);
        viewIdMap.put(ViewIds.listRecycler, 2);
    }

    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout root;

    public ImageListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIdMap));
    }

    public ImageListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is ever registered, which is
        // why onFieldChange returns false for every id.
        super(bindingComponent, view, 0, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1;

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only dirty bit used; any non-zero value keeps hasPendingBindings true
            // until executeBindings runs.
            this.dirtyFlags = 2;
        }
        this.requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContentViewModel viewModel) {
        // Only stores the model: no dirty bit, notification or rebind follows, and executeBindings
        // reads nothing from it.
        this.viewModel = viewModel;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no view depends on any variable.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            default:
                result = false;
                break;
        }
        return result;

    }
}
