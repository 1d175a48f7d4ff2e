/*
 * Concrete binding for the playlist dialog: it resolves the layout's fifteen view slots, attaches
 * three click listeners and routes clicks back to the dialog fragment. Construction maps the view
 * tree into an array and hands the views to the parent. It then sets the rebind-all bit, so the
 * first executeBindings attaches the listeners. Clicks on the add icon and on the text in slot 2
 * call clickAddPlayList; the text in slot 3 calls closeDialog. All three are skipped while no
 * fragment is set. The dirty-flag word is read and written only while synchronized on the binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_fm.dialog.AudioPlayListDialogFragment;
import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import fm.playlist.PlaylistViewModel;

public class AudioPlayListDialogBindingImpl extends AudioPlayListDialogBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array. Slots 0 to 3 are absent because mapBindings
     * finds those views by their binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.add_play_list_text, 4);
        sViewsWithIds.put(ViewIds.empty_text, 5);
        sViewsWithIds.put(ViewIds.container, 6);
        sViewsWithIds.put(ViewIds.title_text, 7);
        sViewsWithIds.put(ViewIds.latest_list, 8);
        sViewsWithIds.put(ViewIds.top_divider, 9);
        sViewsWithIds.put(ViewIds.common_title, 10);
        sViewsWithIds.put(ViewIds.latest_title, 11);
        sViewsWithIds.put(ViewIds.successive_switch, 12);
        sViewsWithIds.put(ViewIds.common_list, 13);
        sViewsWithIds.put(ViewIds.bottom_divider, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public AudioPlayListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, one more than the highest index used (14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public AudioPlayListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are tracked, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Switch) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to locate these views, so the bound views keep no
        // leftover tag.
        this.addIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Each listener carries the source id that onIndexedClick switches on: 1 is attached to
        // the add icon, 2 to mboundView2 and 3 to mboundView3 in executeBindings.
        mCallback4 = new IndexedClickListener(this, 3);
        mCallback3 = new IndexedClickListener(this, 2);
        mCallback2 = new IndexedClickListener(this, 1);
        // Schedules the first pass, which attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits with the single rebind-all bit
                // 0x4, and 0x4 is the only bit executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the fragment bit 0x1 that
            // executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than the two declared variables return false and leave the binding unchanged.
        if (BindingVariables.dialogFragment == variableId) {
            setDialogFragment((com.zenmenix.android.component_fm.dialog.AudioPlayListDialogFragment) variable);
        }
        else if (BindingVariables.playListViewModel == variableId) {
            setViewModel((PlaylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogFragment(@Nullable AudioPlayListDialogFragment DialogFragment) {
        this.mDialogFragment = DialogFragment;
        synchronized(this) {
            // Bit 0x1 drives no view update. The listeners read mDialogFragment at click time, so
            // a newly set fragment is used on the next click even without a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.dialogFragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PlaylistViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set, and executeBindings never reads the view
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits that another thread sets during this
            // pass for the next pass, instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on a full rebind. For example, after setDialogFragment the
        // word is 0x1, 0x1 & 0x4 is 0, and nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addIcon.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void onIndexedClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local, so the null check and the call use the same reference.
        com.zenmenix.android.component_fm.dialog.AudioPlayListDialogFragment dialogFragment = mDialogFragment;
        // dialogFragment != null
        boolean dialogFragmentJavaLangObjectNull = false;



        // Ids 1 and 2 both add a playlist, from the icon and from mboundView2; id 3 closes the
        // dialog. Any other id does nothing.
        switch(sourceId) {
            case 3: {

                dialogFragmentJavaLangObjectNull = (dialogFragment) != (null);
                if (dialogFragmentJavaLangObjectNull) {


                    dialogFragment.closeDialog();
                }
                break;
            }
            case 1: {
                // dialogFragment != null
                boolean dialogFragmentJavaLangObjectNull1 = false;

                dialogFragmentJavaLangObjectNull1 = (dialogFragment) != (null);
                if (dialogFragmentJavaLangObjectNull1) {


                    dialogFragment.clickAddPlayList();
                }
                break;
            }
            case 2: {
                // dialogFragment != null
                boolean dialogFragmentJavaLangObjectNull2 = false;

                dialogFragmentJavaLangObjectNull2 = (dialogFragment) != (null);
                if (dialogFragmentJavaLangObjectNull2) {


                    dialogFragment.clickAddPlayList();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 dialogFragment, 0x4 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
