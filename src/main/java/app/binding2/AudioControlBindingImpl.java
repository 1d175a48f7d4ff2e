/*
 * Binds the audio control layout: the constructor locates the views, creates two click listeners
 * and schedules a full rebind. executeBindings then attaches those listeners, and each click
 * reaches the current fragment through onIndexedClick. One dirtyFlags word, guarded by this
 * object's lock, records what changed: bit 0x1 for a new fragment and bit 0x4 for a full rebind.
 * No live data is observed, and the audio info variable is only stored.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.audio.FallbackViewModel;
import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import com.zenmenix.android.component_fm.control.AudioControlFragment;
import com.google.android.material.tabs.TabLayout;

public class AudioControlBindingImpl extends AudioControlBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Maps view ids to slots in the array built by mapBindings. Slots 0 to 2 (root, back and
        // next buttons) are not listed here and are located through their tags instead, which is
        // why only those three have their tags cleared in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.playButton, 3);
        viewsWithIds.put(ViewIds.toolbar, 4);
        viewsWithIds.put(ViewIds.tabLayout, 5);
        viewsWithIds.put(ViewIds.viewPager, 6);
    }

    @NonNull
    public final ConstraintLayout rootView;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;

    public AudioControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public AudioControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2], (TabLayout) bindings[5], (Toolbar) bindings[4], (ViewPager2) bindings[6]);

        this.backButton.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);

        this.clickListener2 = new IndexedClickListener(this, 2);
        this.clickListener1 = new IndexedClickListener(this, 1);
        // Runs after both listeners exist, because the full rebind it requests is the pass that
        // attaches them to the buttons.
        invalidateAll();
    }

    /**
     * Index 1 calls the fragment's back handler and index 2 its next handler. The fragment is read
     * at click time, so a fragment set later takes effect without a rebind, and a null fragment
     * makes the click do nothing.
     */
    @Override
    public final void onIndexedClick(int index, View view) {
        AudioControlFragment fragment;
        switch (index) {
            case 1: {
                fragment = this.fragment;
                if ((fragment != null) ? true : false) {
                    fragment.onClickBack();
                }
                break;
            }
            case 2: {
                fragment = this.fragment;
                if ((fragment != null) ? true : false) {
                    fragment.onNextClick();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setAudioInfo(@Nullable FallbackViewModel audioInfo) {
        this.audioInfo = audioInfo;
    }

    @Override
    public void setFragment(@Nullable AudioControlFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings; clicks read the field directly.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Flags are copied and cleared under the lock so that changes made while the views are
            // being updated stay set for the next pass.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Listeners are attached only on a full rebind; a plain setFragment call leaves them as
        // they are.
        if ((dirtyFlagsLocal & 0x4L) != 0L) {
            this.backButton.setOnClickListener(this.clickListener1);
            this.nextButton.setOnClickListener(this.clickListener2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int indexedField, Object variable, int id) {
        switch (indexedField) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;

        if (BindingVariables.fragment == variableId) {
            setFragment((com.zenmenix.android.component_fm.control.AudioControlFragment) variable);
        } else if (BindingVariables.audioInfo == variableId) {
            setAudioInfo((app.audio.FallbackViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }
}
