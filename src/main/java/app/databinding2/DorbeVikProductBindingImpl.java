/*
 * Binds one product row: the four texts and the icon label visibility come from a ProductInfo, and
 * the text colors come from the theme LiveData of the attached view model. setProductInfo,
 * setViewModel, theme changes and invalidateAll each set a bit in dirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits and rewrites only the views whose inputs
 * changed. Theme LiveData is watched through observer slot 0, which is registered inside
 * executeBindings and reported back through onFieldChange.
 */
package app.databinding2;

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

import com.zenmenix.android.component_mine.dorbevik.info.ProductInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

import adapters.BindingAdaptersKt;
import model.BaseViewModel;
import lannoto.BR;
import lannoto.MineTabViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class DorbeVikProductBindingImpl extends HorizontalProductBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Pending-change bits, read and written under synchronized(this): 0x1 means the theme LiveData
     * changed, 0x2 means productInfo was set, 0x4 means the view model was set and 0x8 means a
     * full rebind. The constructor's invalidateAll replaces the -1 start value with 0x8. Bits 0x10
     * to 0x80 are set only on the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;

    public DorbeVikProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots: slot 0 is the root layout and slots 1 to 5 are the child views. With
        // both static tables null, there are no included layouts and no extra id-only views to
        // collect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DorbeVikProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 1 matches the single observed slot that onFieldChange handles.
        super(bindingComponent,
                root,
                1,
                (ImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[5]
        );
        // The view tags used while mapping the layout are cleared once each view has been taken
        // from the array.
        productImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        summaryText.setTag(null);
        dataUpdateText.setTag(null);
        titleText.setTag(null);
        iconText.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so every view is written once before any variable is set.
        invalidateAll();
    }

    @Override
    public void setProductInfo(@Nullable ProductInfo info) {
        this.productInfo = info;
        // Marking 0x2 makes the next pass rewrite the four texts and the icon visibility. Colors
        // are reapplied only if 0x1, 0x4 or 0x8 is also pending.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.productInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme-colors LiveData registered in executeBindings through
        // updateLiveDataRegistration(0, …). Any other slot is reported as not handled.
        if (localFieldId == 0) {
            return onChangeThemeProvider((ThemeState) object, fieldId);
        }
        return Boolean.FALSE;
    }

    public final boolean onChangeThemeProvider(ThemeState themeState, int fieldId) {
        // Only a whole-object change (BR._all) marks the colors dirty. Returning true asks for a
        // rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return Boolean.FALSE;
    }

    @Override
    public void executeBindings() {
        long oldFlag;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            oldFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductInfo prdInfo = this.productInfo;
        BaseViewModel vm = this.viewModel;
        // 0xa selects productInfo (0x2) or a full rebind (0x8). Example: after only
        // setProductInfo, oldFlag is 0x2; 0x2 & 0xa is non-zero, so the texts are read, while 0x2
        // & 0xd is 0, so the color step is skipped.
        long localFlag = oldFlag & 0xaL;
        ThemeColors colors = null;
        String title;
        String summary;
        boolean iconEmpty;
        String iconTextStr;
        String dataUpdate;
        if (localFlag != 0L) {
            if (prdInfo != null) {
                title = prdInfo.getTitle();
                iconTextStr = prdInfo.getIconText();
                dataUpdate = prdInfo.getDataUpdateTime();
                summary = prdInfo.getSummary();
            } else {
                summary = null;
                title = null;
                iconTextStr = null;
                dataUpdate = null;
            }
            // A null icon text sets local bit 0x80 and any non-null text sets 0x40. The length
            // test below runs only when 0x40 is set, so it is never run on null.
            iconEmpty = iconTextStr == null;
            if (localFlag != 0L) {
                if (iconEmpty) {
                    oldFlag |= 0x80L;
                } else {
                    oldFlag |= 0x40L;
                }
            }
        } else {
            summary = null;
            iconTextStr = null;
            dataUpdate = null;
            title = null;
            iconEmpty = false;
        }

        int summaryColor;
        int titleColor;
        // 0xd covers a theme change, a view model change or a full rebind. The slot 0 registration
        // is refreshed here so that a newly set view model's theme LiveData is the one being
        // observed.
        if ((oldFlag & 0xdL) != 0L) {
            LiveData themeColors;
            if (vm != null) {
                themeColors = vm.getThemeColorsLiveData();
            } else {
                themeColors = null;
            }
            updateLiveDataRegistration(0, themeColors);
            if (themeColors != null) {
                colors = (ThemeColors) themeColors.getValue();
            }
            if (colors != null) {
                // pick chooses between the two given color strings and returns an int color. With
                // no colors both values stay 0, a fully transparent color.
                summaryColor = colors.pick("#808080", "#959595");
                titleColor = colors.pick("#FF181818", "#FFE0E0E0");
            } else {
                summaryColor = 0;
                titleColor = 0;
            }
        } else {
            summaryColor = 0;
            titleColor = 0;
        }
        // iconText is hidden when its text is null or empty: null gives GONE, "" gives GONE, and
        // any other string gives VISIBLE.
        boolean isIconEmpty = (oldFlag & 0x40L) != 0L && (iconTextStr != null ? iconTextStr.length() : 0) == 0;
        long textFlag = oldFlag & 0xaL;
        int visibility;
        if (textFlag != 0L) {
            if (iconEmpty) {
                isIconEmpty = true;
            }
            if (textFlag != 0L) {
                if (isIconEmpty) {
                    oldFlag |= 0x20L;
                } else {
                    oldFlag |= 0x10L;
                }
            }
            if (isIconEmpty) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
        } else {
            visibility = View.VISIBLE;
        }

        // The 2.0F corner radius on the image depends on no variable, so it is set only on a full
        // rebind.
        if ((oldFlag & 0x8L) != 0L) {
            BindingAdaptersKt.setCoRadius(this.productImage, 2.0F);
        }
        if ((oldFlag & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(summaryText, summary);
            TextViewBindingAdapter.setText(dataUpdateText, dataUpdate);
            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(iconText, iconTextStr);
            View labelIconText = this.iconText;
            labelIconText.setVisibility(visibility);
            // VdsAgent is told about each visibility change with the same view and value that were
            // just applied.
            VdsAgent.onSetViewVisibility(labelIconText, visibility);
        }
        // This uses the same mask as the color computation, so the 0 defaults from the skipped
        // branch are never written to the views.
        if ((oldFlag & 0xdL) != 0L) {
            this.summaryText.setTextColor(summaryColor);
            this.dataUpdateText.setTextColor(summaryColor);
            this.titleText.setTextColor(titleColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit remains, including the 0x8 set by the constructor
            // before the first pass.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return Boolean.FALSE;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing. That is enough because 0x8 is part of every mask
            // that executeBindings tests, so a full pass covers whatever bits were dropped.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Unknown variable ids return false. A value of the wrong type for a known id throws
        // ClassCastException in the cast.
        if (BR.productInfo == variableId) {
            setProductInfo((ProductInfo) value);
        } else if (BR.tabViewModel != variableId) {
            variableSet = false;
        } else {
            setViewModel((MineTabViewModel) value);
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineTabViewModel mineTabViewModel) {
        this.viewModel = mineTabViewModel;
        synchronized (this) {
            // Bit 0x4 appears only in the color mask 0xd, so a new view model reloads the colors
            // but not the texts.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tabViewModel);
        super.requestRebind();
    }
}
