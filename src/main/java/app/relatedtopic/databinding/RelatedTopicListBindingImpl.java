/*
 * Applies theme background colours to the refresh layout and the root CoordinatorLayout of the
 * list page. Setting the view model, or a change in its theme LiveData, sets a dirty bit and
 * requests a rebind. executeBindings then swaps out the bits, reads ThemeColors and sets both
 * backgrounds. Bits: 0x1 theme changed, 0x4 view model set, 0x8 full invalidation; the list
 * fragment is stored without a bit.
 */
package app.relatedtopic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.relatedtopic.BindingIds;
import relatedtopic.ViewIds;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import pager.RelatedTopicListViewModel;

import com.zenmenix.android.component_related_topic.pager.RelatedTopicListFragment;

public class RelatedTopicListBindingImpl extends RelatedTopicListBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * The RecyclerView and footer have no expressions and are located by id into slots 2 and 3;
     * the root (0) and refresh layout (1) come from layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.recyclerView, 2);
        sViewsWithIds.put(ViewIds.footer, 3);
    }

    @NonNull
    public final CoordinatorLayout rootLayout;
    public long mDirtyFlags = -1L;

    public RelatedTopicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    public RelatedTopicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, for the theme LiveData.
        super(bindingComponent, root, 1, (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[3],
                (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.refreshLayout.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside the 0xd mask, so the first pass sets both backgrounds.
            mDirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the same lock the setters use, so a concurrent change sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int themeState0 = 0;
        int themeState1 = 0;
        LiveData themeState = null;
        ThemeColors themeColors = null;

        BaseViewModel model = this.viewModel;

        // 0xd = 0x8 | 0x4 | 0x1, which covers invalidation, view model set and theme change; any
        // of them re-reads the theme.
        if ((dirtyFlags & 0xdL) != 0) {

            if (model != null) {
                themeState = model.getTheme();
            }
            // Re-registering moves the observer to the current model's LiveData. A later change
            // arrives via onFieldChange with local field 0.
            updateLiveDataRegistration(0, themeState);

            if (themeState != null) {
                themeColors = (ThemeColors) themeState.getValue();
            }

            // The first byTheme pair feeds the root background and the second feeds the refresh
            // layout. With no ThemeColors value, both stay 0 and are converted to drawables of
            // colour 0.
            if (themeColors != null) {
                themeState0 = themeColors.byTheme("#FFF5F6F8", "#FF121212");
                themeState1 = themeColors.byTheme("#FFFFFFFF", "#FF18181A");
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.refreshLayout, Converters.convertColorToDrawable(themeState1));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeState0));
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
        // Returns true for the listFragment or viewModel id; anything else is ignored.
        boolean variableSet = false;
        if (BindingIds.listFragment == variableId) {
            setListFragment((RelatedTopicListFragment) variable);
            variableSet = true;
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((RelatedTopicListViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setListFragment(@Nullable RelatedTopicListFragment listFragment) {
        // Only stores the fragment. It sets no dirty bit and requests no rebind, since
        // executeBindings does not read it.
        this.listFragment = listFragment;
    }

    @Override
    public void setViewModel(@Nullable RelatedTopicListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 falls in the 0xd mask, so the next pass takes the theme from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    public final boolean onThemeChanged(ThemeState objectYouWatchForState, int fieldId) {
        boolean dataBinding = false;

        // Only the all-properties id sets 0x1 and returns true, which makes the base class
        // schedule a rebind.
        if (fieldId == BindingIds.all) {
            dataBinding = true;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        }

        return dataBinding;
    }
}
