/*
 * Binds a purchased section header: the name from DorbeVikPurchasedInfo fills the title, and the
 * image shows only when isMore() returns 1. Nothing is observed, since the local field count is 0.
 * setPurchasedInfo sets bit 2 and invalidateAll sets bit 4; both pass mask 6 in executeBindings,
 * which copies and clears the bits under the instance lock before writing. The RecyclerView is
 * located by id but never written here.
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

import com.zenmenix.android.component_dorbevik.info.DorbeVikPurchasedInfo;
import component.dorbevik.BindingVariables;
import component.dorbevik.ViewIds;
import dorbevik.DorbevikPurchasedViewModel;

public class PurchasedBindingImpl extends PurchasedBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        // Slot 3 of the bindings array is the view whose id is the recyclerView id.
        sViewsWithIds.put(ViewIds.recyclerView, 3);
    }

    public PurchasedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root layout, 1 the title, 2 the image and 3 the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PurchasedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is registered, so onFieldChange
        // has no slot to handle.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1], (RecyclerView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the invalidate-all bit; 4 & 6 is nonzero, so the first pass writes the
            // image visibility and the title.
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
        // With no observed slots the switch has no cases, and each call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final DorbeVikPurchasedInfo purchasedInfo = this.mPurchasedInfo;
        @Nullable String purchasedInfoName = null;
        int purchasedInfoIsMore = 0;
        boolean viewIsVisibleFlag = false;

        // Mask 6 is bits 2 and 4. With null info, isMore stays 0 and the name stays null, which
        // hides the image.
        if ((localDirtyFlags & 6) != 0) {
            if (purchasedInfo != null) {
                purchasedInfoIsMore = purchasedInfo.isMore();
                purchasedInfoName = purchasedInfo.getName();
            }

            // Only exactly 1 shows the image; 0, 2 or -1 all hide it.
            boolean purchasedInfoIsMoreEqualsOne = (purchasedInfoIsMore == 1);
            viewIsVisibleFlag = purchasedInfoIsMoreEqualsOne;

            if ((localDirtyFlags & 6) != 0) {
                localDirtyFlags |= (viewIsVisibleFlag) ? 0x10L : 0x8L;
            }
        } 


        // Computed outside the branch but applied only inside it, so when the mask misses, the
        // false default never reaches the view.
        int imageViewVisibility = (viewIsVisibleFlag) ? View.VISIBLE : View.GONE;

        if ((localDirtyFlags & 6) != 0) {
            this.imageView.setVisibility(imageViewVisibility);
            TextViewBindingAdapter.setText(this.titleView, purchasedInfoName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {

        if (BindingVariables.viewModel == variableId) {
            setViewModel((DorbevikPurchasedViewModel) object);
            return true;
        } else if (BindingVariables.purchasedInfo == variableId) {
            setPurchasedInfo((DorbeVikPurchasedInfo) object);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setPurchasedInfo(@Nullable DorbeVikPurchasedInfo purchasedInfo) {
        this.mPurchasedInfo = purchasedInfo;
        synchronized (this) {
            // Bit 2 passes mask 6, so the next pass rewrites both image visibility and title.
            this.dirtyFlags = this.dirtyFlags | 2L;
        }
        notifyPropertyChanged(BindingVariables.purchasedInfo);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DorbevikPurchasedViewModel viewModel) {
        this.mViewModel = viewModel;
    }
}
