/*
 * Binds a tab item: the tab info's name is set on the name view, and the view model's tab color
 * state list becomes that view's text color. setTabInfo and setViewModel each set a dirty bit and
 * request a rebind; executeBindings takes and clears the bits under the lock and applies only the
 * parts whose inputs changed. The icon view is held but not touched here.
 */
package databinding;

import android.content.res.ColorStateList;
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

import com.zenmenix.android.component_data.info.TabInfo;
import app.resource.BindingIds;
import app.resource.ViewIds;
import app.tabs.DataViewModel;

public class TabItemBinding extends TabItemBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icon goes into slot 2 by id lookup. The name view (slot 1) and root container (slot
        // 0) are located by binding tag, which is why only their tags are cleared.
        sViewsWithIds.put(ViewIds.tabIcon, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout container;

    public TabItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public TabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2], (TextView) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.nameView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full bit and is part of both masks, 0x5 for the name and 0x6 for the
            // color, so a full rebind refreshes both.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows this layout lacks that variable.
        if (BindingIds.tabInfo == variableId) {
            setTabInfo((TabInfo) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((DataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabInfo(@Nullable TabInfo TabInfo) {
        this.tabInfo = TabInfo;
        synchronized(this) {
            // Bit 0x1: only the name step reads the tab info.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tabInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DataViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2: only the color step reads the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringValueBinding = null;
        ColorStateList tabColors = null;
        // Field
        TabInfo tabInfo2 = this.tabInfo;
        // Field
        DataViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null tab info leaves the name null, so the name view is given no text.
                if (tabInfo2 != null) {
                    // read TabInfo.name
                    stringValueBinding = tabInfo2.getName();
                }


        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tabColors
                    tabColors = viewModel.getCreateTabColors();
                }


        }
        // Example: after only setTabInfo the flags are 0x1. 0x1 & 0x5 is nonzero, so the name is
        // set, while 0x1 & 0x6 is zero, so the text color is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, stringValueBinding);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.nameView.setTextColor(tabColors);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
