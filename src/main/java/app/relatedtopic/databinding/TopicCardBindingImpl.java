/*
 * Tints the icon of a topic card with a theme colour from its RelatedTopicListViewModel. Setting
 * the view model, or a change in the observed theme LiveData, sets a dirty bit and requests a
 * rebind. executeBindings then swaps the bits out, reads ThemeColors and applies the tint. Bits:
 * 0x1 theme changed, 0x2 view model set, 0x4 full invalidation.
 */
package app.relatedtopic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.relatedtopic.BindingIds;
import relatedtopic.ViewIds;
import adapters.BindingAdaptersKt;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import pager.RelatedTopicListViewModel;

public class TopicCardBindingImpl extends TopicCardBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * The card layout, title and divider have no expressions and are found by id into slots 2–4;
     * the outer LinearLayout (0) and icon (1) come from layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.cardLayout, 2);
        sViewsWithIds.put(ViewIds.cardTitle, 3);
        sViewsWithIds.put(ViewIds.cardDivider, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public TopicCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, all read by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    public TopicCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, for the theme LiveData. The view arguments follow
        // the order of TopicCardBinding's constructor.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[1], (android.widget.RelativeLayout) bindings[2],
                (android.view.View) bindings[4], (android.widget.TextView) bindings[3]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x7 mask, so the first pass applies the tint.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes arriving during the pass are kept
        // for the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int themeState0 = 0;
        LiveData themeState = null;
        ThemeColors themeColors = null;

        BaseViewModel model = this.viewModel;

        // Every flag in use falls inside 0x7, so any change re-reads the theme and moves its
        // observer to the current model's LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

            if (model != null) {
                themeState = model.getTheme();
            }
            updateLiveDataRegistration(0, themeState);

            if (themeState != null) {
                themeColors = (ThemeColors) themeState.getValue();
            }

            // With no view model, LiveData or ThemeColors value, the tint stays 0 and is still
            // passed to setTint.
            if (themeColors != null) {
                themeState0 = themeColors.byTheme("#FFE6E6E6", "#FF000000");
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdaptersKt.setTint(this.icon, themeState0);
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
            // Bit 0x2 falls in 0x7, so the next pass reads the theme of the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    public final boolean onThemeChanged(ThemeState objectYouWatchForState, int fieldId) {
        boolean dataBinding = false;

        // Returning true for the all-properties id makes the base class schedule a rebind; other
        // ids are ignored.
        if (fieldId == BindingIds.all) {
            dataBinding = true;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        }

        return dataBinding;
    }

}
