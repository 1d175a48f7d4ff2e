/*
 * Colours the title of one list row using the theme from its RelatedTopicListViewModel.
 * setViewModel, or a change in the observed theme LiveData, sets a dirty bit and requests a
 * rebind. executeBindings then reads the ThemeColors value and applies one text colour. Bits: 0x1
 * theme changed, 0x2 view model set, 0x4 full invalidation.
 */
package app.relatedtopic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.relatedtopic.BindingIds;
import relatedtopic.ViewIds;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import pager.RelatedTopicListViewModel;

public class RelatedTopicItemBindingImpl extends RelatedTopicItemBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * The icon and divider have no expressions and are located by id into slots 2 and 3; the root
     * (0) and title (1) come from layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.itemIcon, 2);
        sViewsWithIds.put(ViewIds.itemDivider, 3);
    }

    public long mDirtyFlags = -1L;

    public RelatedTopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 title, 2 icon, 3 divider, in the order the super constructor reads
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    public RelatedTopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: slot 0 watches the theme LiveData.
        super(bindingComponent, root, 1, (android.widget.RelativeLayout) bindings[0], (android.view.View) bindings[3],
                (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1]);

        this.root.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so this forces the title colour to be recomputed.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped out under the lock, so changes arriving mid-pass lead to another
        // rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int themeState0 = 0;
        LiveData themeState = null;
        ThemeColors themeColors = null;

        BaseViewModel model = this.viewModel;

        // Every flag in use falls inside 0x7, so any change re-reads the theme and re-registers
        // its observer.
        if ((dirtyFlags & 0x7L) != 0) {

            if (model != null) {
                themeState = model.getTheme();
            }
            updateLiveDataRegistration(0, themeState);

            if (themeState != null) {
                themeColors = (ThemeColors) themeState.getValue();
            }

            // With no view model, LiveData or value, themeState0 stays 0 and is still applied to
            // the title.
            if (themeColors != null) {
                themeState0 = themeColors.byTheme("#FFE0E0E0", "#FF181818");
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.title.setTextColor(themeState0);
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts true and is cleared for any id other than viewModel.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((RelatedTopicListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RelatedTopicListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    public final boolean onThemeChanged(ThemeState objectYouWatchForState, int fieldId) {
        boolean dataBinding = false;

        // Only the all-properties id sets 0x1 and returns true, which asks the base class to
        // rebind.
        if (fieldId == BindingIds.all) {
            dataBinding = true;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        }

        return dataBinding;
    }
}
