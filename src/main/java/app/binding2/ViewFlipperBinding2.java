/*
 * Binds a column header row to an FmInfoOptions item. The item's theme LiveData supplies the
 * arrow, title, divider and background colors, and its newsFmVisibility value sets the flipper's
 * visibility. setColumnItem and the theme observer set bits in mDirtyFlags and request a rebind;
 * executeBindings snapshots and clears those bits and applies only the matching groups. The
 * flipper item is stored but drives no view here, and there is no click handling.
 */
package app.binding2;

import androidx.annotation.Nullable;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import fm.home.item.AiItemHolder;
import fm.home.item.FmInfoOptions;
import theme.ThemeColors;
import theme.ThemeState;

public class ViewFlipperBinding2 extends ViewFlipperBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iconImage, scrollView and scrollContent are found by id into slots 7 to 9, matching the
        // casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.iconImage, 7);
        sViewsWithIds.put(ViewIds.scrollView, 8);
        sViewsWithIds.put(ViewIds.scrollContent, 9);
    }

    /**
     * Bits are listed in the flag mapping at the end of the class; invalidateAll in the
     * constructor replaces -1 with 0x8.
     */
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final android.view.View root;

    public ViewFlipperBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull  android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ViewFlipperBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed field: the column item's theme LiveData, which is case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.zenmenix.android.lib_core.widgets.GabrielleViewFlipper) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.flipper.setTag(null);
        this.divider.setTag(null);
        // root is slot 6, while rootLayout, passed to the parent, is slot 0 and the binding's root
        // view.
        this.root = (android.view.View) bindings[6];
        this.root.setTag(null);
        this.arrow.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both view masks (0xb and 0xa), so a full pass sets the colors and the
                // flipper visibility.
                mDirtyFlags = 0x8L;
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
        if (BindingVariables.columnItem == variableId) {
            setColumnItem((FmInfoOptions) variable);
        }
        else if (BindingVariables.flipperItem == variableId) {
            setFlipperItem((AiItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColumnItem(@Nullable FmInfoOptions ColumnItem) {
        this.columnItem = ColumnItem;
        synchronized(this) {
            // 0x2 is in both masks, so a new column item re-reads its theme and its visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.columnItem);
        super.requestRebind();
    }
    @Override
    public void setFlipperItem(@Nullable AiItemHolder FlipperItem) {
        // Stores the item without setting a dirty bit or requesting a rebind, so changing it alone
        // triggers no view update.
        this.flipperItem = FlipperItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeState((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeThemeState(ThemeState ThemeState, int fieldId) {
        // Only the _all field marks bit 0x1, which refreshes the colors (mask 0xb) but not the
        // visibility (mask 0xa).
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so bits set during this pass wait for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FmInfoOptions columnItem = this.columnItem;
        int arrowColor = 0;
        int titleColor = 0;
        int dividerColor = 0;
        int backgroundColor = 0;
        int viewVisibilityColumnItemNewsFmVisibilityVISIBLEGONE = 0;

        // 0xb is invalidateAll, columnItem or theme. A null item or theme value leaves all four
        // colors at 0.
        if ((dirtyFlags & 0xbL) != 0) {

                    androidx.lifecycle.LiveData<ThemeColors> columnItemTheme = null;
                    if (columnItem != null) {
                        // read columnItem.theme
                        columnItemTheme = columnItem.getTheme();
                    }
                    // Registering a null LiveData removes any observer on the previous item's
                    // theme.
                    updateLiveDataRegistration(0, columnItemTheme);

                    ThemeColors columnItemThemeValue = null;
                    if (columnItemTheme != null) {
                        // read columnItem.theme.value
                        columnItemThemeValue = columnItemTheme.getValue();
                    }

                    if (columnItemThemeValue != null) {
                        // read columnItem.theme.value.pickColor(#BBBBBB,#E0E0E0)
                        arrowColor = columnItemThemeValue.pickColor("#BBBBBB", "#E0E0E0");
                        // read columnItem.theme.value.pickColor(#FF181818,#FFE0E0E0)
                        titleColor = columnItemThemeValue.pickColor("#FF181818", "#FFE0E0E0");
                        // read columnItem.theme.value.pickColor(#1A000820,#14F1F3FA)
                        dividerColor = columnItemThemeValue.pickColor("#1A000820", "#14F1F3FA");
                        // read columnItem.theme.value.pickColor(#FFF5F6F8,#FF121212)
                        backgroundColor = columnItemThemeValue.pickColor("#FFF5F6F8", "#FF121212");
                    }
        }
        // newsFmVisibility comes from a plain getter, so it refreshes only on an item change or
        // invalidateAll. With no item it stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

                    if (columnItem != null) {
                        // read columnItem.newsFmVisibility
                        viewVisibilityColumnItemNewsFmVisibilityVISIBLEGONE = columnItem.getNewsFmVisibility();
                    }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.view.View flipper1 = this.flipper;
            flipper1.setVisibility(viewVisibilityColumnItemNewsFmVisibilityVISIBLEGONE);
            com.growingio.android.sdk.autoburry.VdsAgent.onSetViewVisibility(flipper1, viewVisibilityColumnItemNewsFmVisibilityVISIBLEGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // dividerColor colors both divider and bottomDivider.
            android.view.View divider1 = this.divider;
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(divider1, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
            android.view.View root1 = this.root;
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(root1, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            android.widget.ImageView arrow = this.arrow;
            BindingAdaptersKt.setTint(arrow, arrowColor);
            android.widget.TextView titleText = this.titleText;
            titleText.setTextColor(titleColor);
            android.view.View bottomDivider = this.bottomDivider;
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(bottomDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
    }
    /* flag mapping
        flag 0 (0x1L): columnItem.theme
        flag 1 (0x2L): columnItem
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
