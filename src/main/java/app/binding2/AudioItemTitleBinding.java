/*
 * Binds an audio item's title into titleView. setAudioItem marks bit 0x1 and requests a rebind,
 * and executeBindings then reads the title from the item and sets it. No LiveData is observed, and
 * the view model is stored without affecting any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import fm.playlist.PlaylistViewModel;

public class AudioItemTitleBinding extends AudioItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image is found by id into slot 2; the root and the title view fill slots 0 and 1.
        sViewsWithIds.put(ViewIds.audioImage, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public AudioItemTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    public AudioItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; the 0x5 mask includes it, so the title is bound on
                // the first pass.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than audioItem and audioViewModel.
        if (BindingVariables.audioItem == variableId) {
            setAudioItem((com.zenmenix.android.component_fm.info.AudioMediaItem) variable);
        }
        else if (BindingVariables.audioViewModel == variableId) {
            setViewModel((PlaylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioItem(@Nullable com.zenmenix.android.component_fm.info.AudioMediaItem AudioItem) {
        this.mAudioItem = AudioItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.audioItem);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PlaylistViewModel AudioViewModel) {
        // Only stores the model: no dirty bit, no notify and no rebind, and executeBindings never
        // reads it.
        this.mViewModel = AudioViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String audioItemAudioTitle = null;
        com.zenmenix.android.component_fm.info.AudioMediaItem audioItem = this.mAudioItem;

        // 0x5 = 0x1 | 0x4. Example: setAudioItem sets 0x1, 0x1 & 0x5 = 0x1, so the title is
        // reread.
        if ((dirtyFlags & 0x5L) != 0) {

                if (audioItem != null) {
                    // read audioItem.audioTitle
                    audioItemAudioTitle = audioItem.getAudio_title();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null item or title passes null, which leaves the view with no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, audioItemAudioTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
