/*
 * Concrete binding for the recommendation layout that passes one view model and one fragment to
 * its two included list bindings. Each setter stores its value, sets a dirty bit under the
 * instance lock and requests a rebind. executeBindings then snapshots and clears the bits, pushes
 * only the changed variables into both includes, and flushes the includes. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also cascade to the includes.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.audio.AudioRecommendViewModel;
import app.generated2.BindingVariables;
import app.generated2.LayoutIds;
import com.zenmenix.android.component_fm.control.AudioRecommendFragment;

public class AudioRecommendBindingImpl extends AudioRecommendBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeLayoutIds;
    @Nullable
    public static final SparseIntArray includeViewsWithIds;

    static {
        // Both includes use the same layout. Their tags, slots 1 and 2 and layout ids are listed
        // in matching order, and setIncludes places them under the view in slot 0, so mapBindings
        // returns them at bindings[1] and bindings[2] out of 3 slots.
        String[] includeIdsPlaceHolder = new String[]{"component_fm_audio_recommend_include_layout", "component_fm_audio_recommend_include_layout"};
        int[] includeLayoutsPlaceHolder = new int[]{1, 2};
        includeLayoutIds = new ViewDataBinding.IncludedLayouts(3);
        includeLayoutIds.setIncludes(0, includeIdsPlaceHolder, includeLayoutsPlaceHolder, new int[]{LayoutIds.component_fm_audio_recommend_include_layout, LayoutIds.component_fm_audio_recommend_include_layout});

        includeViewsWithIds = null;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bit 1: first include, 2: second include, 4: fragment, 8: viewModel, 16: initial bind
    public long mDirtyFlags = -1L;

    public AudioRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includeLayoutIds, includeViewsWithIds));
    }

    public AudioRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields, ids 0 and 1, one per include, matching the cases in
        // onFieldChange. setContainedBinding marks each include as contained in this binding.
        super(bindingComponent, root, 2, (VerticalListBinding) bindings[1], (VerticalListBinding) bindings[2]);
        setContainedBinding(this.recommendInclude1);
        setContainedBinding(this.recommendInclude2);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because bit 16 alone passes both masks in
            // executeBindings.
            mDirtyFlags = 16L;
        }
        recommendInclude1.invalidateAll();
        recommendInclude2.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, even when this binding's own flags are
        // clear.
        if (recommendInclude1.hasPendingBindings()) {
            return true;
        }
        if (recommendInclude2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than fragment or viewModel returns false, which tells the caller that the
        // variable does not belong to this layout.
        if (BindingVariables.fragment == variableId) {
            setRecommendFragment((com.zenmenix.android.component_fm.control.AudioRecommendFragment) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setRecommendViewModel((app.audio.AudioRecommendViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecommendViewModel(@Nullable app.audio.AudioRecommendViewModel RecommendViewModel) {
        this.viewModel = RecommendViewModel;
        synchronized (this) {
            // Bit 8 makes the next pass send the model to both includes through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setRecommendFragment(@Nullable com.zenmenix.android.component_fm.control.AudioRecommendFragment RecommendFragment) {
        this.recommendFragment = RecommendFragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRecommendIncludeChange1((VerticalListBinding) object, fieldId);
            case 1:
                return onRecommendIncludeChange2((VerticalListBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported as _all marks the include dirty; other field ids return false and
     * leave the flags alone.
     */
    public final boolean onRecommendIncludeChange2(VerticalListBinding include, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onRecommendIncludeChange1(VerticalListBinding include, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenmenix.android.component_fm.control.AudioRecommendFragment recommendFragment = this.recommendFragment;
        app.audio.AudioRecommendViewModel recommendViewModel = this.viewModel;

        // 0x18 = viewModel (8) | initial (16), and 0x14 below = fragment (4) | initial (16).
        // Example: after only setRecommendFragment the flags are 0x4. Then 0x4 & 0x18 is 0, so the
        // models are left alone, while 0x4 & 0x14 is 4, so both includes get the new fragment.
        if ((dirtyFlags & 0x18L) != 0) {
            ((AudioRecommendBinding3) this.recommendInclude1).setModel(recommendViewModel);
            ((AudioRecommendBinding3) this.recommendInclude2).setModel(recommendViewModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ((AudioRecommendBinding3) this.recommendInclude1).setFragment(recommendFragment);
            ((AudioRecommendBinding3) this.recommendInclude2).setFragment(recommendFragment);
        }
        // The includes are executed on every pass, whatever bits were set, so their own pending
        // changes are flushed together with this binding's.
        executeBindingsOn(recommendInclude1);
        executeBindingsOn(recommendInclude2);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.recommendInclude1.setLifecycleOwner(lifecycleOwner);
        this.recommendInclude2.setLifecycleOwner(lifecycleOwner);
    }
}
