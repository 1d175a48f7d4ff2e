/*
 * Binds one hot-news row. Changes to the item, the view model and the theme are recorded as bits
 * in dirtyFlags, and executeBindings sets the title text, text colours and background colour for
 * the bits that are set. The setters, the theme observer and invalidateAll OR in bits and request
 * a rebind. executeBindings copies and clears them under the lock first. Bits used: 0x1 theme
 * change, 0x2 view model, 0x4 news item, 0x8 full refresh.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_search.search.service.HotNewsInfo;

import app.attrs.BindingVariables;
import app.attrs.ViewIds;
import model.BaseViewModel;
import app.search.SearchHotViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class HotNewsItemBinding extends HotNewsItemBaseBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only the icon is found by id, into slot 4; it receives no data in executeBindings and
        // keeps its tag.
        viewIdMap.put(ViewIds.iconView, 4);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1L;

    /**
     * Five slots: root at 0, background at 1, title at 2, subtitle at 3 and icon at 4.
     */
    public HotNewsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap)
        );
    }

    public HotNewsItemBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives one observer slot, used for the theme LiveData.
        super(
                bindingComponent, root, 1, (ImageView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[3],
                (View) bindings[1]
        );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
             // 0x8 is in both masks 0xb and 0xc, so a full refresh reruns every block.
             dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    /**
     * The second parameter carries the field id the observer reports; only _all sets theme bit
     * 0x1.
     */
    public final boolean onThemeChanged(ThemeState object, int localFieldId) {
        if (localFieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown variable id returns false and leaves the state unchanged.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((SearchHotViewModel) variable);
        } else if (BindingVariables.item == variableId) {
            setHotNews((com.zenmenix.android.component_search.search.service.HotNewsInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchHotViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setHotNews(@Nullable HotNewsInfo HotNews) {
        this.mHotNews = HotNews;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps changes made during the pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The view model is read through its BaseViewModel type, which is all getThemeColors
        // needs.
        BaseViewModel baseViewModel = this.mViewModel;
        HotNewsInfo hotNewsInfo = this.mHotNews;
        java.lang.String hotNewsInfoTitle = null;

        ThemeColors themeColors = null;
        int themeColorBackground = 0;
        int themeColorSubtitle = 0;
        int themeColorTitle = 0;


        // Mask 0xb covers the theme, the view model and a full refresh. Example: setHotNews alone
        // gives 0x4, which misses 0xb, so colours and background are left as they were and only
        // the title text is set again.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData themeColors2 = null;
            if (baseViewModel != null) {
                themeColors2 = baseViewModel.getThemeColors();
            }
            // Registers slot 0 against the current view model's theme LiveData, or clears it when
            // that is null.
            updateLiveDataRegistration(0, themeColors2);
            if (themeColors2 != null) {
                themeColors = (ThemeColors) themeColors2.getValue();
            }
            // With no theme value, all three colours stay 0, and the background drawable is then
            // built from colour 0.
            if (themeColors != null) {
                themeColorBackground = themeColors.select("#1A000820", "#14F1F3FA");
                themeColorSubtitle = themeColors.select("#FF808080", "#FF898989");
                themeColorTitle = themeColors.select("#FF181818", "#FFE0E0E0");
            }
        }

        // A null item leaves the title null, and that null is what gets set as the text.
        if ((dirtyFlags & 0xcL) != 0 && hotNewsInfo != null) {
            hotNewsInfoTitle = hotNewsInfo.getTitle();
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, hotNewsInfoTitle);
        }

        if ((dirtyFlags & 0xbL) != 0) {
            this.titleText.setTextColor(themeColorTitle);
            // The subtitle only receives a colour here; its text is not bound in this class.
            this.subtitleText.setTextColor(themeColorSubtitle);
            ViewBindingAdapter.setBackground(backgroundView, Converters.convertColorToDrawable(themeColorBackground));
        }
    }

}
