/*
 * Binds the audio chooser dialog layout to a fragment. The constructor maps four views out of the
 * inflated root, creates one indexed click listener and marks everything dirty, so the first
 * executeBindings pass attaches that listener to the image view. dirtyFlags is the only mutable
 * state and is guarded by synchronizing on the binding. Setters and invalidateAll set bits in it
 * and request a rebind, and executeBindings takes and clears the bits before acting on them. A tap
 * on the image view comes back through onIndexedClick, which dismisses whatever fragment is held
 * at that moment.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_fm.dialog.AudioChooseDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import fm.playlist.DefaultViewModel;

public class AudioChooseDialogBinding2 extends AudioChooseDialogBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the layout ids of views that have no binding tag to their slots in the bindings array;
     * slots 0 and 1 are found by tag instead.
     */
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(ViewIds.textTitle, 2);
        viewsWithIds.put(ViewIds.audioRecyclerView, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener callback;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any
     * binding pass runs.
     */
    public long dirtyFlags = -1;

    public AudioChooseDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of four views indexed by the slots above: 0 root, 1 image,
        // 2 title text, 3 recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public AudioChooseDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding observes no LiveData or observable, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Source id 1 reaches onIndexedClick, which ignores it because only one view is clickable.
        callback = new IndexedClickListener(this, 1);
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
            // 0x4 is the bit executeBindings tests before attaching the click listener, so only a
            // full invalidation attaches it.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.fragment == variableId) {
            setFragment((AudioChooseDialogFragment) variable);
        }
        else if (BindingVariables.model == variableId) {
            setModel((DefaultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable DefaultViewModel model) {
        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.model = model;
    }
    @Override
    public void setFragment(@Nullable AudioChooseDialogFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // executeBindings does not test bit 0x1; the fragment is read at click time instead,
            // so no view needs rebinding.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means bits set by a setter during this pass
        // stay in the field and cause another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void onIndexedClick(int sourceId , android.view.View callbackArg_0) {
        BottomSheetDialogFragment fragment = this.fragment;
        // A tap before setFragment, or after the fragment is set to null, does nothing.
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.dismiss();
        }
    }
}
