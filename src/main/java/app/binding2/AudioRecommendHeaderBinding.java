/*
 * Concrete binding that styles its title and count views according to the host fragment's type.
 * Both the fragment and the view model mark dirty bits when set. executeBindings snapshots the
 * flags, asks the fragment for its type, and passes that type to four view-model getters: the
 * title color, the title's right drawable, the count's left drawable and the count color. No field
 * is observed, so views update only on a rebind requested through a setter or invalidateAll.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioRecommendViewModel;
import app.generated2.BR;
import app.generated2.R;
import com.zenmenix.android.component_fm.control.AudioRecommendFragment;

public class AudioRecommendHeaderBinding extends AudioRecommendBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is located by id, at slot 3. Slots 0 to 2 hold the root, the count view
        // and the title view, whose binding tags the constructor clears.
        sViewsWithIds.put(R.id.recommend_list, 3);
    }

    @NonNull public final ConstraintLayout rootLayout;
    /**
     * Bits are 0x1 for the fragment, 0x2 for the view model and 0x4 for a full refresh.
     * invalidateAll in the constructor replaces the all-ones start value with 0x4.
     */
    public long dirtyFlags = -1;

    public AudioRecommendHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AudioRecommendHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 reserves no observed-field slots, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        if (BR.fragment == variableId) {
            setFragment((AudioRecommendFragment) variable);
        }
        else if (BR.model == variableId) {
            setModel((AudioRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable AudioRecommendFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable AudioRecommendViewModel model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final AudioRecommendFragment fragment = this.fragment;
        final AudioRecommendViewModel model = this.model;
        // Mask 0x7 covers every bit this class sets, so any setter call or invalidateAll restyles
        // all four view properties.
        final long changed = dirtyFlags & 0x7L;

        int modelGetTitleColorFragmentGetFragmentType = 0;

        final Drawable modelPlayIconFragmentGetFragmentType;

        final Drawable modelPauseIconFragmentGetFragmentType;

        final int modelTextColorFragmentGetFragmentType;

        if (changed != 0) {
            final int fragmentGetFragmentType;
            if (fragment != null) {
                fragmentGetFragmentType = fragment.getFragmentType();
            }
            else {
                // Without a fragment, the type defaults to 0 and is still handed to the view
                // model.
                fragmentGetFragmentType = 0;
            }

            if (model != null) {
                modelGetTitleColorFragmentGetFragmentType = model.getTitleColor(fragmentGetFragmentType);
                modelPlayIconFragmentGetFragmentType = model.getPlayIcon(fragmentGetFragmentType);
                modelPauseIconFragmentGetFragmentType = model.getPauseIcon(fragmentGetFragmentType);
                modelTextColorFragmentGetFragmentType = model.getTextColor(fragmentGetFragmentType);
            }
            else {
                // Without a view model, both colors become 0 and both drawables become null.
                // Example: with the fragment set but the model still null, the flags are 0x1 and
                // changed is 0x1, so the title and count text turn transparent and the play and
                // pause icons are removed.
                modelPlayIconFragmentGetFragmentType = null;
                modelTextColorFragmentGetFragmentType = 0;
                modelPauseIconFragmentGetFragmentType = null;
            }
        }
        else {
            modelPlayIconFragmentGetFragmentType = null;
            modelTextColorFragmentGetFragmentType = 0;
            modelPauseIconFragmentGetFragmentType = null;
        }
        if (changed != 0) {
            this.titleView.setTextColor(modelGetTitleColorFragmentGetFragmentType);
            // setDrawableRight and setDrawableLeft replace only that side's compound drawable,
            // leaving the other sides of each view as they were.
            TextViewBindingAdapter.setDrawableRight(this.titleView, modelPlayIconFragmentGetFragmentType);
            TextViewBindingAdapter.setDrawableLeft(this.countView, modelPauseIconFragmentGetFragmentType);
            this.countView.setTextColor(modelTextColorFragmentGetFragmentType);
        }
    }

}
