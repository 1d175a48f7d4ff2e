/*
 * Binds a titled section: a ConstraintLayout root, a title, a more text with a second image, plus
 * a first image and a RecyclerView that are only located. Setters and theme-color changes set
 * dirty bits under the lock and request a rebind. executeBindings takes the bits and runs the
 * recommend-info block (mask 0xa) or the theme block (mask 0xd), a full rebind running both. The
 * integer more value decides visibility and clickability of the more controls, while theme colors
 * paint the root background and the title text.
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
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import lannoto.BR;
import lannoto.MineTabViewModel;
import lannoto.ViewIds;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Binds a recommend module. The name and the "more" state come from DorbeVikRecommendInfo; the
 * background and title color come from the tab view model's theme.
 */
public class TextLayoutBinding extends VerticalModuleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views carry ids but no expressions, so they are registered here and arrive at
        // bindings[4] and bindings[5].
        sViewsWithIds.put(ViewIds.firstImage, 4);
        sViewsWithIds.put(ViewIds.recyclerView, 5);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    @NonNull
    public final TextView moreText;

    // dirty flags: 0x1 theme colors, 0x2 recommendInfo, 0x4 viewModel, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TextLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, indices 0 to 5; moreText sits at index 3 and is kept in a field of
        // this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public TextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base constructor in its order: firstImage, secondImage, titleText, then
        // the recycler; the one local slot serves the theme LiveData.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (RecyclerView) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreText = (TextView) bindings[3];
        this.moreText.setTag(null);
        // Only views found through binding tags have them cleared; firstImage and the recycler are
        // left as they are.
        this.secondImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone matches both 0xa and 0xd.
            mDirtyFlags = 0x8L;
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
        // The tab view model arrives under BR.tabViewModel; unknown ids return false.
        if (BR.tabViewModel == variableId) {
            setViewModel((MineTabViewModel) variable);
        } else if (BR.recommendInfo == variableId) {
            setRecommendInfo((DorbeVikRecommendInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineTabViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tabViewModel);
        super.requestRebind();
    }

    @Override
    public void setRecommendInfo(@Nullable DorbeVikRecommendInfo recommendInfo) {
        this.recommendInfo = recommendInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recommendInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelThemeColors((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelThemeColors(ThemeState themeColors, int fieldId) {
        // Only BR._all sets 0x1; returning true lets the framework schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so a change mid-pass waits for a new pass instead of
        // being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int recommendInfoIsMore = 0;
        boolean recommendInfoIsMoreInt1 = false;
        int viewModelThemeColorsGetValueGetColorStringFFFFFFFFStringFF202022 = 0;
        LiveData<ThemeColors> viewModelThemeColors = null;
        DorbeVikRecommendInfo recommendInfo = this.recommendInfo;
        BaseViewModel viewModel = this.viewModel;
        String recommendInfoName = null;
        int viewModelThemeColorsGetValueGetColorStringFF181818StringFF9F9F9F = 0;
        int recommendInfoBooleanMoreGetInt1ViewVISIBLEViewGONE = 0;
        ThemeColors viewModelThemeColorsGetValue = null;

        // 0xa is full rebind or recommendInfo; a theme-only change (0x1) skips it.
        if ((dirtyFlags & 0xaL) != 0) {


            // With no recommendInfo the name stays null and more stays 0; only more == 1 gives
            // VISIBLE and clickable, so 0 or 2 both give GONE and unclickable.
            if (recommendInfo != null) {
                // read recommendInfo.name
                recommendInfoName = recommendInfo.getName();
                // read recommendInfo.more
                recommendInfoIsMore = recommendInfo.isMore();
            }


            // read (recommendInfo.more) == (1)
            recommendInfoIsMoreInt1 = (recommendInfoIsMore) == (1);
            if ((dirtyFlags & 0xaL) != 0) {
                if (recommendInfoIsMoreInt1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read (recommendInfo.more) == (1) ? View.VISIBLE : View.GONE
            recommendInfoBooleanMoreGetInt1ViewVISIBLEViewGONE = ((recommendInfoIsMore) == (1)) ? (View.VISIBLE) : (View.GONE);
        }
        // 0xd is full rebind, viewModel or theme colors.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.themeColors
                viewModelThemeColors = viewModel.getThemeColors();
            }
            // Slot 0 follows the current model's theme LiveData; a null model clears the slot and
            // leaves both colors 0, which are still applied.
            updateLiveDataRegistration(0, viewModelThemeColors);


            if (viewModelThemeColors != null) {
                // read viewModel.themeColors.value
                viewModelThemeColorsGetValue = viewModelThemeColors.getValue();
            }


            if (viewModelThemeColorsGetValue != null) {
                // read viewModel.themeColors.value.getColor("#FF181818","#FF9F9F9F")
                viewModelThemeColorsGetValueGetColorStringFF181818StringFF9F9F9F = viewModelThemeColorsGetValue.getColor("#FF181818", "#FF9F9F9F");
                // read viewModel.themeColors.value.getColor("#FFFFFFFF","#FF202022")
                viewModelThemeColorsGetValueGetColorStringFFFFFFFFStringFF202022 = viewModelThemeColorsGetValue.getColor("#FFFFFFFF", "#FF202022");
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdaptersKt.applyBackground(this.mboundView0, null, viewModelThemeColorsGetValueGetColorStringFFFFFFFFStringFF202022, 2.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.titleText.setTextColor(viewModelThemeColorsGetValueGetColorStringFF181818StringFF9F9F9F);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // All three views share one clickable flag; moreText and secondImage also share one
            // visibility, while titleText keeps its visibility and only turns unclickable when
            // more is not 1.
            this.moreText.setClickable(recommendInfoIsMoreInt1);
            this.moreText.setVisibility(recommendInfoBooleanMoreGetInt1ViewVISIBLEViewGONE);
            // Reports moreText's new visibility to VdsAgent right after setting it.
            VdsAgent.onSetViewVisibility(this.moreText, recommendInfoBooleanMoreGetInt1ViewVISIBLEViewGONE);
            this.secondImage.setClickable(recommendInfoIsMoreInt1);
            this.secondImage.setVisibility(recommendInfoBooleanMoreGetInt1ViewVISIBLEViewGONE);
            this.titleText.setClickable(recommendInfoIsMoreInt1);
            TextViewBindingAdapter.setText(this.titleText, recommendInfoName);
        }
    }
}
