/*
 * Binds a DorbeVikRecommendInfo to the recommendation header. It shows or hides the left and right
 * images, sets the name text and makes the name clickable. Setters and invalidateAll set bits in
 * mDirtyFlags under the instance lock and then request a rebind. executeBindings later takes the
 * bits, clears them and updates only the views whose inputs changed. The view model is stored but
 * is not read by any binding here.
 */
package dorbevik.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_dorbevik.info.DorbeVikRecommendInfo;
import component.dorbevik.BindingVariables;
import component.dorbevik.ViewIds;
import dorbevik.DorbevikRecommendViewModel;

public class DorbeVikRecommendBindingImpl extends DorbeVikRecommendBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found through its id and placed in binding slot 4. Slots 0 to 3 are
        // the views located by their layout tags.
        sViewsWithIds.put(ViewIds.recyclerView, 4);
    }
    // dirty flags: 0x1 info, 0x4 full rebind,
    // 0x8/0x10 info.isChangeData != 1 / == 1, 0x20/0x40 info.isMore != 1 / == 1
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public DorbeVikRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for 5 views, so the bindings array it returns has indexes 0
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DorbeVikRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[4]
            );
        // The tags that mapBindings used to locate each view are cleared once the views are
        // captured in fields. The recycler view was found by id, so it has no tag to clear.
        this.imageLeft.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageRight.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // This marks a full rebind, so the first executeBindings pass fills every view even if
        // setInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits. That is harmless here because a full
                // rebind covers every view update.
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
        // Variables are told apart by the ids in BindingVariables. An id that belongs to neither
        // variable returns false, which lets the caller see that this layout does not declare it.
        if (BindingVariables.info == variableId) {
            setInfo((DorbeVikRecommendInfo) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((DorbevikRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable DorbeVikRecommendInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // The info bit is set under the same lock that executeBindings uses to snapshot and
            // clear the flags. Because of this, a change made while a bind is in progress is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.info);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DorbevikRecommendViewModel ViewModel) {
        // The view model is only stored. No dirty bit is set and no rebind is requested, because
        // no expression in executeBindings reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and no field change
        // can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset atomically. Anything set after this point schedules a
            // fresh pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DorbeVikRecommendInfo info = mInfo;
        int imageLeftVisibility = 0;
        int imageRightVisibility;
        String infoName;
        boolean infoIsMore;

        // The mask 0x5 is the info bit plus the full-rebind bit. When neither is set, nothing is
        // read and no view is touched.
        if ((dirtyFlags & 0x5L) != 0) {
            int infoMore;
            int infoChangeData;
            if (info != null) {
                // read info.isMore
                infoMore = info.isMore();
                // read info.isChangeData
                infoChangeData = info.isChangeData();
                // read info.name
                infoName = info.getName();
            } else {
                // A null info behaves like an info whose flags are 0. Both images become GONE, the
                // name is cleared and the name is not clickable.
                infoChangeData = 0;
                infoName = null;
                infoMore = 0;
            }

            // read info.isMore == 1
            infoIsMore = (infoMore) == (1);
            // read info.isChangeData == 1
            boolean infoIsChangeData = (infoChangeData) == (1);

            // These bits record which branch was taken for each flag. The visibility that is
            // applied is decided from the two booleans below.
            if((dirtyFlags & 0x5L) != 0) {
                if(infoIsMore) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoIsChangeData) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // For example, with isMore 1 and isChangeData 0, the right image becomes VISIBLE
                // and the left image GONE. The left image keeps its initial value 0 (View.VISIBLE)
                // only when isChangeData equals 1.
                if (infoIsMore) {
                    imageRightVisibility = View.VISIBLE;
                } else {
                    imageRightVisibility = View.GONE;
                }
                if (!infoIsChangeData) {
                    imageLeftVisibility = View.GONE;
                }
        } else {
            imageRightVisibility = 0;
            infoName = null;
            infoIsMore = false;
        }
        // The same 0x5 test as above guards the writes. This way the views are updated only in
        // passes where their values were actually computed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageLeft.setVisibility(imageLeftVisibility);
            this.imageRight.setVisibility(imageRightVisibility);
            TextViewBindingAdapter.setText(this.nameText, infoName);
            // Only an isMore value of exactly 1 makes the name clickable.
            this.nameText.setClickable(infoIsMore);
        }
    }
}
