/*
 * Fills a recommendation item layout from a DorbeVikRecommendInfo: a name label, two icons and a
 * list, under a constraint-layout root. The setters and invalidateAll record work as bits in
 * mDirtyFlags, where 0x1 means the info changed and 0x4 means a full rebind. executeBindings
 * drains those bits and pushes derived visibility, text and clickability to the views. Locking on
 * the binding keeps the setters and the drain from losing each other's bits. The presenter is kept
 * for callers and is not used in binding.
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

public class DorbeVikRecommendItemBindingImpl extends DorbeVikRecommendItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list is matched by id into slot 4, so it carries no binding tag to clear, unlike the
        // other children below.
        sViewsWithIds.put(ViewIds.recyclerView, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public DorbeVikRecommendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root, slots 1 to 3 are found through binding tags and slot 4
        // through the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DorbeVikRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields and maps slot 3 to arrowIcon, slot 2 to changeIcon and slot 1 to
        // nameText.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[4]
            );
        this.arrowIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.changeIcon.setTag(null);
        this.nameText.setTag(null);
        // setRootTag links the root view back to this binding.
        setRootTag(root);
        // A full bind runs right away, so before any info is set the name is empty and both icons
        // are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones mask with just 0x4, which every 0x5 test below
                // accepts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id falls through to false. A matching id is cast without a check, so a value
        // of the wrong type throws ClassCastException.
        if (BindingVariables.info == variableId) {
            setInfo((DorbeVikRecommendInfo) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setPresenter((DorbevikRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable DorbeVikRecommendInfo Info) {
        // Setting null still marks 0x1 and rebinds, which blanks the name and hides both icons.
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.info);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable DorbevikRecommendViewModel Presenter) {
        // Stored with no dirty bit and no rebind, because executeBindings does not read it.
        this.presenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change event asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and resets the mask under one lock. Anything set after this point
        // starts the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoName = null;
        boolean infoIsMoreOne = false;
        int infoIsMoreVisibility = 0;
        int infoIsChangeDataVisibility = 0;
        DorbeVikRecommendInfo info = this.info;

        // Only an info change (0x1) or a full rebind (0x4) reaches the reads, and each getter is
        // called once per pass.
        if ((dirtyFlags & 0x5L) != 0) {
                int infoIsMore = 0;
                int infoIsChangeData = 0;

                if (info != null) {
                    // read info.isMore
                    infoIsMore = info.isMore();
                    // read info.isChangeData
                    infoIsChangeData = info.isChangeData();
                    // read info.name
                    infoName = info.getName();
                }

                // Equality with 1 is the test: isMore 1 makes changeIcon VISIBLE, and any other
                // value makes it GONE.
                infoIsMoreOne = infoIsMore == 1;
                boolean infoIsChangeDataOne = infoIsChangeData == 1;
            if((dirtyFlags & 0x5L) != 0) {
                if(infoIsMoreOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(infoIsChangeDataOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                infoIsMoreVisibility = ((infoIsMoreOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // isChangeData 1 shows arrowIcon, and any other value, or a null info, sets it to
                // GONE.
                infoIsChangeDataVisibility = ((infoIsChangeDataOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same 0x5 gate as above, so views change only in a pass where the values were just
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.arrowIcon.setVisibility(infoIsChangeDataVisibility);
            this.changeIcon.setVisibility(infoIsMoreVisibility);
            TextViewBindingAdapter.setText(this.nameText, infoName);
            // The label is clickable exactly when isMore is 1.
            this.nameText.setClickable(infoIsMoreOne);
        }
    }

    // 0x1: info changed, 0x4: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
