/*
 * Binds one recommendation row to a DorbeVikRecommendInfo. The row has a root ConstraintLayout, a
 * name text, change and more icons found by tag, and a list found by id. Setting the info ORs bit
 * 0x1 into mDirtyFlags and requests a rebind. When bit 0x1 or the full-rebind bit 0x4 is set,
 * executeBindings reads isMore, isChangeData and name from the info and applies them to the views.
 * An integer flag counts as true only when it equals 1.
 */
package dorbevik.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_dorbevik.info.DorbeVikRecommendInfo;
import resources.BR;
import component.dorbevik.ViewIds;
import dorbevik.DorbevikRecommendViewModel;

public class DorbevikRecommendItemBindingImpl extends DorbevikRecommendBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // The list is the only view without a binding expression, so it alone is found by id, in
        // slot 4. Slots 0–3 come from layout tags.
        viewIdMap.put(ViewIds.recyclerView, 4);
    }

    public DorbevikRecommendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, name, more, change and list.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public DorbevikRecommendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared because this binding registers no LiveData or observable.
        // For that reason onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                );
        // The binding tags are cleared from the root and the three bound views after mapBindings
        // has used them.
        this.changeView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the full-rebind bit and lies inside mask 0x5, so the next pass reads the info
            // and sets every view.
            mDirtyFlags = 4L;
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
        // Returns true only for the two variable ids this layout declares. A value of the wrong
        // type fails at the cast.
        if (BR.recommendInfo == variableId) {
            setRecommendInfo((DorbeVikRecommendInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DorbevikRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendInfo(@Nullable DorbeVikRecommendInfo RecommendInfo) {
        this.mRecommendInfo = RecommendInfo;
        synchronized(this) {
            // Bit 0x1 marks the info as changed, and executeBindings reads the info under mask
            // 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recommendInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DorbevikRecommendViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int recommendInfoIsMore = 0;
        int recommendInfoIsMoreInt8Int4 = 0;
        DorbeVikRecommendInfo recommendInfo = mRecommendInfo;
        java.lang.String recommendInfoName = null;
        boolean recommendInfoIsMoreBooleanTrue = false;
        int recommendInfoIsChangeData = 0;
        boolean recommendInfoIsChangeDataInt8Int4 = false;
        int recommendInfoIsChangeDataInt818Int1 = 0;

        // Runs for a new info (0x1) or a full rebind (0x4), because 0x5 combines both bits.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null info leaves isMore and isChangeData at 0 and name null. The result is
                // that both icons are hidden, the name is cleared and the name is not clickable.
                if (recommendInfo != null) {
                    // read recommendInfo.isMore
                    recommendInfoIsMore = recommendInfo.isMore();
                    // read recommendInfo.isChangeData
                    recommendInfoIsChangeData = recommendInfo.isChangeData();
                    // read recommendInfo.name
                    recommendInfoName = recommendInfo.getName();
                }


                // read (recommendInfo.isMore) == (1)
                recommendInfoIsMoreBooleanTrue = (recommendInfoIsMore) == (1);
                // read (recommendInfo.isChangeData) == (1)
                recommendInfoIsChangeDataInt8Int4 = (recommendInfoIsChangeData) == (1);
                // These branch bits are OR-ed only into the local copy, so they never reach
                // mDirtyFlags or hasPendingBindings.
                if((dirtyFlags & 0x5L) != 0) {
                    if(recommendInfoIsMoreBooleanTrue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(recommendInfoIsChangeDataInt8Int4) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read (recommendInfo.isMore) == (1) ? 0 : 8
                recommendInfoIsMoreInt8Int4 = ((recommendInfoIsMoreBooleanTrue) ? (0) : (8));
                // read (recommendInfo.isChangeData) == (1) ? 0 : 8
                recommendInfoIsChangeDataInt818Int1 = ((recommendInfoIsChangeDataInt8Int4) ? (0) : (8));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility 0 is View.VISIBLE and 8 is View.GONE. For example, isChangeData 1 shows
            // the change icon, while any other value, 2 included, removes it from the layout.
            this.changeView.setVisibility(recommendInfoIsChangeDataInt818Int1);
            this.moreView.setVisibility(recommendInfoIsMoreInt8Int4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, recommendInfoName);
            // The name is clickable exactly when the more icon is shown, that is, when isMore
            // equals 1.
            this.nameView.setClickable(recommendInfoIsMoreBooleanTrue);
        }
    }
}
