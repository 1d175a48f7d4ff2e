/*
 * Binds a DorbeVikRecommendInfo, held in mRecommendInfo, to a constraint layout with a name view,
 * two icon views and a list. setRecommendInfo sets 0x1 and requests a rebind, and invalidateAll
 * sets 0x4. executeBindings drains the mask, reads isMore, isChangeData and name, and applies
 * visibility, clickability and text. The view model is stored in mViewModel and is not read during
 * binding. All mask reads and writes are guarded by the binding's own lock.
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

public class DorbeVikRecommendListBindingImpl extends DorbevikRecommendItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 4 is resolved through this id map rather than a binding tag, so it has no tag to
        // clear in the constructor.
        sViewsWithIds.put(ViewIds.recyclerView, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public DorbeVikRecommendListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, three tagged children at 1 to 3, and the id-mapped list at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DorbeVikRecommendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never receives anything to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.changeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Runs a first full bind, so with no info yet the name is empty, both icons are GONE and
        // nothing is clickable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x4, which passes every 0x5 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts as unfinished work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The info id goes to setRecommendInfo and the viewModel id to setViewModel. Any other id
        // reports false.
        if (BindingVariables.info == variableId) {
            setRecommendInfo((DorbeVikRecommendInfo) variable);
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
    public void setRecommendInfo(@Nullable DorbeVikRecommendInfo RecommendInfo) {
        // Sets 0x1 after storing, so the next pass reads this value. A null value is accepted and
        // hides both icons.
        this.mRecommendInfo = RecommendInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.info);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DorbevikRecommendViewModel ViewModel) {
        // Only stored: no dirty bit or rebind follows, since binding does not depend on the view
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed as one locked step, so a concurrent setter's bit survives
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DorbeVikRecommendInfo recommendInfo = this.mRecommendInfo;
        java.lang.String recommendInfoName = null;
        boolean recommendInfoIsMoreOne = false;
        int recommendInfoIsMoreVisibility = 0;
        int recommendInfoIsChangeDataVisibility = 0;

        // 0x5 means info changed (0x1) or a full rebind (0x4). Otherwise no view is touched.
        if ((dirtyFlags & 0x5L) != 0) {
                int recommendInfoIsMore = 0;
                int recommendInfoIsChangeData = 0;

                // A null info leaves isMore and isChangeData at 0 and the name null.
                if (recommendInfo != null) {
                    // read recommendInfo.isMore
                    recommendInfoIsMore = recommendInfo.isMore();
                    // read recommendInfo.isChangeData
                    recommendInfoIsChangeData = recommendInfo.isChangeData();
                    // read recommendInfo.name
                    recommendInfoName = recommendInfo.getName();
                }

                // Only the value 1 counts as true, so isMore 2 behaves like 0.
                recommendInfoIsMoreOne = recommendInfoIsMore == 1;
                boolean recommendInfoIsChangeDataOne = recommendInfoIsChangeData == 1;
            if((dirtyFlags & 0x5L) != 0) {
                if(recommendInfoIsMoreOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(recommendInfoIsChangeDataOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                recommendInfoIsMoreVisibility = ((recommendInfoIsMoreOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Each flag maps to VISIBLE when it is 1 and GONE otherwise.
                recommendInfoIsChangeDataVisibility = ((recommendInfoIsChangeDataOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.changeView.setVisibility(recommendInfoIsChangeDataVisibility);
            this.moreView.setVisibility(recommendInfoIsMoreVisibility);
            // moreView is shown and clickable only when isMore is 1, and nameView shares that
            // clickability. With isMore 0 the more view is GONE and the name ignores taps.
            this.moreView.setClickable(recommendInfoIsMoreOne);
            TextViewBindingAdapter.setText(this.nameView, recommendInfoName);
            this.nameView.setClickable(recommendInfoIsMoreOne);
        }
    }

    // 0x1: recommend info changed, 0x4: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
