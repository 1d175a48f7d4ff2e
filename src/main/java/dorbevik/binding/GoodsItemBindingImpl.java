/*
 * Binds one goods row: the title text comes from GoodsInfo and its color from the theme LiveData
 * of the view model. Setters and theme callbacks OR bits into dirtyFlags under the instance lock
 * and request a rebind. executeBindings later copies and clears those bits and touches only the
 * views whose inputs changed. The theme LiveData is observed as local field 0, so its changes
 * arrive through onFieldChange. Only the title view is written; the icon view is only located by
 * its id.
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
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_dorbevik.info.GoodsInfo;
import component.dorbevik.BindingVariables;
import component.dorbevik.ViewIds;
import model.BaseViewModel;
import dorbevik.DorbevikPurchasedViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class GoodsItemBindingImpl extends GoodsItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;
    // Dirty bits: 1 theme, 2 goods info, 4 view model, 8 invalidate all.
    public long dirtyFlags = -1;

    static {
        // Slot 2 of the bindings array is the view whose id is the image id, so mapBindings can
        // locate it.
        sViewsWithIds.put(ViewIds.image, 2);
    }

    public GoodsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root layout, 1 the title and 2 the image found through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public GoodsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which executeBindings fills with
        // the theme LiveData; slot 1 becomes titleView and slot 2 iconView.
        super(bindingComponent, root, 1, (TextView) bindings[1], (ImageView) bindings[2]);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the title text and color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes both masks used in executeBindings (8 & 10 = 8, 8 & 13 = 8), so
            // text and color are both refreshed.
            this.dirtyFlags = 8;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 before the constructor
            // resets it.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * A change reported for BindingVariables.theme or for all fields sets bit 1. Returning true asks the base
     * class to rebind.
     */
    public final boolean onChangeViewModelTheme(ThemeState viewModel, int id) {
        if (BindingVariables._all == id || BindingVariables.theme == id) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int id) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the theme LiveData registered in executeBindings; no other slot is
                // observed, so any other id returns false.
                return this.onChangeViewModelTheme((ThemeState) observable, id);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under one lock means a setter running during the pass
            // sets fresh bits that cause another pass instead of being wiped.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final GoodsInfo goodsInfo = this.mGoodsInfo;
        // Mask 10 is bits 2 and 8, so the title is read only after setGoodsInfo or invalidateAll;
        // a null GoodsInfo gives null text.
        final String goodsInfoTitle = (localDirtyFlags & 10) == 0 || (goodsInfo == null) ? null : goodsInfo.getTitle();

        final BaseViewModel viewModel = this.mViewModel;
        int titleViewColor = 0;

        // Mask 13 is bits 1, 4 and 8, covering a theme change, a new view model or invalidateAll.
        // Example: only setGoodsInfo ran, the flags are 2, 2 & 13 = 0, and the color is left
        // untouched.
        if ((localDirtyFlags & 13) != 0) {
            @Nullable LiveData<?> viewModelTheme = (viewModel != null) ? viewModel.getThemeState() : null;
            // Registering slot 0 moves observation to the current view model's theme LiveData, or
            // drops it when there is none, so later theme values reach onFieldChange.
            updateLiveDataRegistration(0, viewModelTheme);

            @Nullable ThemeColors viewModelThemeGetValue = (viewModelTheme != null) ? (ThemeColors) viewModelTheme.getValue() : null;

            // With no view model or no theme value yet, the color falls back to 0, which as an
            // ARGB color is fully transparent.
            titleViewColor = (viewModelThemeGetValue != null) ? viewModelThemeGetValue.getColor("#FF181818", "#FFE0E0E0") : 0;
        }

        if ((localDirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.titleView, goodsInfoTitle);
        }

        if ((localDirtyFlags & 13) != 0) {
            this.titleView.setTextColor(titleViewColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {

        if (BindingVariables.goodsInfo == variableId) {
            // An object of the wrong type fails this cast with ClassCastException; an id that
            // matches no variable returns false.
            setGoodsInfo((GoodsInfo) object);
            return true;
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((DorbevikPurchasedViewModel) object);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setGoodsInfo(@Nullable GoodsInfo goodsInfo) {
        this.mGoodsInfo = goodsInfo;
        synchronized (this) {
            // Bit 2 passes only mask 10, so a new GoodsInfo rewrites the text but not the color.
            this.dirtyFlags = this.dirtyFlags | 2L;
        }
        notifyPropertyChanged(BindingVariables.goodsInfo);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DorbevikPurchasedViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 passes only mask 13, because the view model matters here only through its
            // theme color.
            this.dirtyFlags = this.dirtyFlags | 4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
