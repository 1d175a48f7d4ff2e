/*
 * Concrete binding for the history screen. It colors the page from the item view model's theme
 * LiveData, pads rootLayout5 by the view model's top padding, and sends clicks on the cover image
 * to the fragment. Setters and the theme observer set bits in mDirtyFlags under the instance lock
 * and request a rebind. executeBindings takes and clears the bits, then recomputes and writes only
 * the groups whose mask matches.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.generated2.FmViewModel;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import com.zenmenix.android.component_fm.playlist.pager.history.HistoryPlayedFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class HistoryPlayedBindingImpl extends HistoryPlayedBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeLayoutIds;
    @Nullable
    public static final SparseIntArray includeViewsWithIds;

    static {
        // There are no includes. Views found by id take slots 4 to 7, while slots 0 to 3 hold
        // rootLayout, rootLayout5, cover and titleText, so mapBindings is asked for 8 slots in
        // all.
        includeLayoutIds = null;
        includeViewsWithIds = new SparseIntArray();
        includeViewsWithIds.put(ViewIds.smartRefreshLayout, 4);
        includeViewsWithIds.put(ViewIds.historyList, 5);
        includeViewsWithIds.put(ViewIds.refreshFooter, 6);
        includeViewsWithIds.put(ViewIds.frameLayout, 7);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Carries index 1, the only index this class creates, and is attached to cover on the first
     * pass.
     */
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    // bit 1: theme, 2: historyFragment, 4: itemViewModel, 8: initial bind
    public long mDirtyFlags = -1L;

    public HistoryPlayedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includeLayoutIds, includeViewsWithIds));
    }

    public HistoryPlayedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the theme LiveData at id 0. Slot 1 becomes rootLayout5, and
        // slot 0 becomes rootLayout below.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (ClassicsFooter) bindings[6]
                , (SmartRefreshLayout) bindings[4]
                , (RecyclerView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[7]
        );
        this.cover.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.rootLayout5.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new IndexedClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes the masks 0xd, 0xc and 0x8 in executeBindings, so it stands for a
            // full bind.
            mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // historyFragment routes to setHistoryFragment and historyViewModel routes to
        // setItemViewModel. Other ids return false.
        if (BindingVariables.historyFragment == variableId) {
            setHistoryFragment((HistoryPlayedFragment) variable);
        } else if (BindingVariables.historyViewModel == variableId) {
            setItemViewModel((FmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable FmViewModel ItemViewModel) {
        this.itemViewModel = ItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.historyViewModel);
        super.requestRebind();
    }

    @Override
    public void setHistoryFragment(@Nullable HistoryPlayedFragment HistoryFragment) {
        this.historyFragment = HistoryFragment;
        synchronized (this) {
            // Bit 2 is in none of the masks in executeBindings. The fragment is read only at click
            // time by onIndexedClick, so this rebind writes no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.historyFragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeFieldChange((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onThemeFieldChange(ThemeState theme, int fieldId) {
        // Only _all changes set bit 1. That bit reaches the color writes through mask 0xd, but not
        // the padding write (0xc).
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onIndexedClick(int index, View view) {
        // local copy of the fragment field
        boolean historyFragmentJavaLangObjectNull = false;
        HistoryPlayedFragment historyFragment = this.historyFragment;

        // The index is not checked: with a single listener every click means back, and nothing
        // happens when there is no fragment.
        historyFragmentJavaLangObjectNull = (historyFragment) != (null);
        if (historyFragmentJavaLangObjectNull) {
            historyFragment.clickBack();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel itemViewModel = this.itemViewModel;
        ThemeColors itemViewModelTheme = null;
        int backgroundColor = 0;
        int titleBarColor = 0;
        int textColor = 0;
        int paddingTop = 0;

        // 0xd = theme (1) | itemViewModel (4) | initial (8). Example: a theme change leaves the
        // flags at 0x1. Then 0x1 & 0xd recomputes and writes the colors, while 0x1 & 0xc is 0, so
        // paddingTop is neither read nor written.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                if (itemViewModel != null) {
                    // The padding is read only when the view model changed or on the initial bind.
                    // With no view model it stays 0.
                    paddingTop = itemViewModel.getTopPadding();
                }
            }

            LiveData<?> themeData = null;
            if (itemViewModel != null) {
                themeData = itemViewModel.getTheme();
            }
            // Registration follows the current view model's theme. Passing null drops the observer
            // when there is no theme.
            updateLiveDataRegistration(0, themeData);
            // With no LiveData, or no value yet, all three colors stay 0 and are still written
            // below.
            if (themeData != null) {
                itemViewModelTheme = (ThemeColors) themeData.getValue();
            }

            if (itemViewModelTheme != null) {
                titleBarColor = itemViewModelTheme.getColor("#FFFFFFFF", "#FF1F1F1F");
                backgroundColor = itemViewModelTheme.getColor("#FFF5F6F8", "#FF121212");
                textColor = itemViewModelTheme.getColor("#FF181818", "#FFE0E0E0");
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdaptersKt.setTint(this.cover, textColor);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            this.titleText.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.rootLayout5, Converters.convertColorToDrawable(titleBarColor));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.cover.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The padding is written under the same 0xc mask that guarded the read, so a stale 0
            // never overwrites a padding set earlier.
            ViewBindingAdapter.setPaddingTop(this.rootLayout5, paddingTop);
        }
    }
}
