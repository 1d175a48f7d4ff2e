/*
 * Binds the single-FrameLayout news info layout, which has no expressions. setVariable routes the
 * viewModel and data ids to setters that only store their values. executeBindings only clears the
 * dirty flags, so nothing in the FrameLayout changes when a variable is set.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmenix.android.component_data.info.DataNewsInfo;
import app.resource.BindingIds;
import app.news.viewmodel.DataTabPagerNewsViewModel;

public class NewsInfoFrameBindingImpl extends NewsInfoFrameBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets the single bit 0x4.
     */
    public long mDirtyFlags = -1L;

    public NewsInfoFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped: slot 0 is the FrameLayout, with no included layouts and no id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public NewsInfoFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable slots exist and onFieldChange is never given a
        // slot to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit ever set, because the setters below do not touch the flags.
                mDirtyFlags = 0b100L;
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
        if (BindingIds.viewModel == variableId) {
            setViewModel((DataTabPagerNewsViewModel) variable);
        }
        else if (BindingIds.data == variableId) {
            setNewsInfo((DataNewsInfo) variable);
        }
        else {
            // Ids other than viewModel and data leave both fields unchanged and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewsInfo(@Nullable DataNewsInfo newsInfo) {
        // Stores the value only: no dirty bit, no notification and no rebind request.
        this.mNewsInfo = newsInfo;
    }

    public void setViewModel(@Nullable DataTabPagerNewsViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
