/*
 * Binds a recommend section header from DorbeVikRecommendInfo: the name fills the title, isMore()
 * equal to 1 shows the picture and makes the title clickable, and isChangeData() equal to 1 shows
 * the icon. Nothing is observed, since the local field count is 0. setRecommendInfo sets bit 1 and
 * invalidateAll sets bit 4, and executeBindings writes the views when either passes mask 5. The
 * RecyclerView is located by id but never written here.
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

public class RecommendBindingImpl extends RecommendBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        // Slot 4 of the bindings array is the view whose id is the recyclerView id.
        sViewsWithIds.put(ViewIds.recyclerView, 4);
    }

    public RecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 root layout, 1 title, 2 picture, 3 icon, 4 list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes iconView and slot 2 pictureView; a local field count of 0 registers no
        // observers.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[1], (RecyclerView) bindings[4]);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pictureView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes mask 5, so the first pass writes every header view.
            this.dirtyFlags = 4;
        }

        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object observable, int id) {
        switch (localFieldId) {
        }
        // With no observed slots the switch has no cases, and each call returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final DorbeVikRecommendInfo recommendInfo = this.mRecommendInfo;
        @Nullable String recommendInfoName = null;
        int recommendInfoIsMore = 0;
        int recommendInfoIsChangeData = 0;
        boolean recommendInfoIsMoreEqualsOne = false;
        boolean recommendInfoIsChangeDataEqualsOne = false;

        // Mask 5 is bits 1 and 4. With null info both ints stay 0, hiding the picture and the icon
        // and making the title not clickable.
        if ((localDirtyFlags & 5) != 0) {
            if (recommendInfo != null) {
                recommendInfoIsMore = recommendInfo.isMore();
                recommendInfoIsChangeData = recommendInfo.isChangeData();
                recommendInfoName = recommendInfo.getName();
            }

            // Only exactly 1 counts as set; for example, isMore() returning 2 hides the picture.
            recommendInfoIsMoreEqualsOne = (recommendInfoIsMore == 1);

            recommendInfoIsChangeDataEqualsOne = (recommendInfoIsChangeData == 1);

            if ((localDirtyFlags & 5) != 0) {
                localDirtyFlags |= (recommendInfoIsMoreEqualsOne) ? 0x40L : 0x20L;
            }
            if ((localDirtyFlags & 5) != 0) {
                localDirtyFlags |= (recommendInfoIsChangeDataEqualsOne) ? 0x10L : 0x8L;
            }
        } 

        // Both visibilities are computed outside the branch but applied only inside it, so the
        // defaults are never written when the mask misses.
        int viewIsVisibleFlagVisibleFlag_pictureViewVisibility = (recommendInfoIsMoreEqualsOne) ? View.VISIBLE : View.GONE;

        int viewIsVisibleFlagVisibleFlag_iconViewVisibility = (recommendInfoIsChangeDataEqualsOne) ? View.VISIBLE : View.GONE;

        if ((localDirtyFlags & 5) != 0) {
            this.iconView.setVisibility(viewIsVisibleFlagVisibleFlag_iconViewVisibility);
            this.pictureView.setVisibility(viewIsVisibleFlagVisibleFlag_pictureViewVisibility);
            TextViewBindingAdapter.setText(this.titleView, recommendInfoName);
            // Clickability follows the same flag as the picture, so the title is clickable only
            // when the picture is visible.
            this.titleView.setClickable(recommendInfoIsMoreEqualsOne);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {

        if (BindingVariables.recommendInfo == variableId) {
            setRecommendInfo((DorbeVikRecommendInfo) object);
            return true;
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((DorbevikRecommendViewModel) object);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setRecommendInfo(@Nullable DorbeVikRecommendInfo recommendInfo) {
        this.mRecommendInfo = recommendInfo;
        synchronized (this) {
            // Bit 1 passes mask 5, so the next pass rewrites both visibilities, the title and its
            // clickability.
            this.dirtyFlags = this.dirtyFlags | 1L;
        }
        notifyPropertyChanged(BindingVariables.recommendInfo);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DorbevikRecommendViewModel viewModel) {
        this.mViewModel = viewModel;
    }
}
