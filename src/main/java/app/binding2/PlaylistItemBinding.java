/*
 * Binds a layout made of a root ConstraintLayout, a player frame and an overlay view, and has no
 * expressions to evaluate. The constructor maps the three views, and each pass only clears
 * dirtyFlags. setViewModel and setVariable store an FmInfoOptions in mPlayerModel, but neither
 * marks dirtyFlags nor requests a rebind, so no view reacts to the value.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated2.BR;
import app.generated2.ViewIds;
import fm.home.item.FmInfoOptions;

@SuppressWarnings("all")
public class PlaylistItemBinding extends PlayerContainerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public   long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Slots 1 and 2 hold the views passed to the base constructor and slot 0 holds the root,
        // so mapBindings is given 3 slots.
        viewIdToIndex.put(ViewIds.playerFrame, 1);
        viewIdToIndex.put(ViewIds.overlayView, 2);
    }

    public PlaylistItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdToIndex));
    }
    public PlaylistItemBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // localFieldCount 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) binds[1]
            , (android.view.View) binds[2]
        );
        this.rootLayout = (ConstraintLayout) binds[0];
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable FmInfoOptions ViewModel) {
        this.mPlayerModel = ViewModel;
    }

    /**
     * There are no view updates to run. Clearing the bits only makes hasPendingBindings return
     * false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
        synchronized(this) {

            // The value 2 keeps hasPendingBindings true until the next executeBindings clears it.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

            return false;

    }
    /**
     * Returns true only for BR.viewModel. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FmInfoOptions)variable);
            variableSet = true;
        }
         else {
            variableSet = false;
        }
        return variableSet;
    }


}
