/*
 * Binds the tab item layout by looking up its divider and title views by id and showing a title
 * string in the title view. Setters record a dirty bit and request a rebind. executeBindings then
 * reads and clears the bits under a lock and updates the text only when the title changed or
 * everything was invalidated. The view model is stored and announced as changed, but no view here
 * depends on it.
 */
package app.relatedtopic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenmenix.android.R;

import app.relatedtopic.BindingIds;
import app.relatedtopic.RelatedTopicViewModel;

/**
 * Binding of the related-topic tab (related_topic_tab_item): the tab title and the divider under
 * the selected tab, found by id.
 */
public class RelatedTopicTabItemLayoutBinding extends TopicTitleBaseBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are the slots that mapBindings fills: 0 is the root, 1 the divider and 2 the tab
        // title, which is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.tabTitle, 2);
    }

    /**
     * Dirty bits: 0x1 means the title changed, 0x2 the view model changed, and 0x4 means
     * everything was invalidated.
     */
    private long mDirtyFlags = -1L;

    public RelatedTopicTabItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RelatedTopicTabItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.viewModel == variableId) {
            setViewModel((RelatedTopicViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RelatedTopicViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 covers the title bit and the full-invalidation bit; for example, after setViewModel
        // alone the flags are 0x2, 0x2 & 0x5 is 0, and the text is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(titleView, mTitle);
        }
    }
}
