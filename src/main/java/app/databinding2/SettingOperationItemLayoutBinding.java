/*
 * Binds one settings operation row: text, image and visibility come from an OperationItemInfo and
 * its three Boolean LiveData flags, while tints, text colors and one background come from the view
 * model's theme-color LiveData. Setters and LiveData callbacks only set bits in mDirtyFlags under
 * the object's lock and request a rebind. executeBindings later takes and clears those bits in one
 * step and recomputes only the groups whose masks match. Four observation slots (0 red point, 1
 * theme, 2 bubble, 3 bubble image) tie each onFieldChange callback back to its dirty bit.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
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
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import com.zenmenix.android.component_mine.operation.OperationItemInfo;
import com.zenmenix.android.component_mine.setting.SettingFragment;
import lannoto.BR;
import model.BaseViewModel;
import app.mine.operation2.SettingViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class SettingOperationItemLayoutBinding extends OperationItemBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    // dirty flags: 0x1 showRedPoint, 0x2 theme colors, 0x4 showBubble, 0x8 showBubbleImage,
    // 0x20 viewModel, 0x40 operationItem, 0x80 full rebind
    public long mDirtyFlags = -1L;

    /**
     * Lets mapBindings collect the 8 bound views of the layout, indices 0 to 7, into an array,
     * then hands that array to the constructor below.
     */
    public SettingOperationItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SettingOperationItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed as local field count reserves observation slots 0 to 3, the same ones
        // updateLiveDataRegistration and onFieldChange use; the casts fix which array index feeds
        // which view field.
        super(bindingComponent, root, 4
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
        );
        // Tags are cleared once each view is held in a field, and setRootTag then marks the root
        // with this binding so it can be found from the view.
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.badgeIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.chevronIcon.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since bit 0x80 alone matches every mask tested in
                // executeBindings: 0x80 & 0xa2 and 0x80 & 0xc1 are both non-zero.
                mDirtyFlags = 128L;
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
        if (BR.settingFragment == variableId) {
            setSettingFragment((SettingFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else if (BR.operationItem == variableId) {
            setOperationItem((OperationItemInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSettingFragment(@Nullable SettingFragment settingFragment) {
        this.mSettingFragment = settingFragment;
    }
    @Override
    public void setViewModel(@Nullable SettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setOperationItem(@Nullable OperationItemInfo operationItem) {
        this.mOperationItem = operationItem;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.operationItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowRedPoint((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeThemeColors((ThemeState) object, fieldId);
            case 2 :
                return onChangeShowBubble((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeShowBubbleImage((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 for the red-point flag; only the BR._all field id counts, and returning true
     * lets the framework schedule the rebind while false leaves the binding untouched.
     */
    public final boolean onChangeShowRedPoint(MutableLiveData<Boolean> showRedPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which sends the next pass into the theme-color block guarded by
     * 0xa2.
     */
    public final boolean onChangeThemeColors(ThemeState themeColors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the showBubble read and the titleView visibility, both guarded by 0xc4.
     */
    public final boolean onChangeShowBubble(MutableLiveData<Boolean> showBubble, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns only the showBubbleImage read and the endIcon visibility, both guarded by
     * 0xc8.
     */
    public final boolean onChangeShowBubbleImage(MutableLiveData<Boolean> showBubbleImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change that lands while views are being
        // set leaves a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the bound objects once into locals so the whole pass works on the same model and
        // item even if a setter runs meanwhile.
        BaseViewModel viewModel = mViewModel;
        LiveData<Boolean> showRedPointViewModelShowRedPoint = null;
        ThemeColors ThemeColorsViewModelThemeColorsGetValue = null;
        OperationItemInfo operationItem = mOperationItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowRedPointGetValueBoolean = false;
        LiveData<Boolean> showBubbleViewModelShowBubble = null;
        LiveData<Boolean> showBubbleImageViewModelShowBubbleImage = null;
        String operationItemLigIcon = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowBubbleGetValueBoolean = false;
        String operationItemTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowBubbleImageGetValueBoolean = false;
        Drawable operationItemImgDefault = null;
        int ThemeColorsViewModelThemeColorsGetValueGetColorStringFFFFFFFFStringFFF6F6F6 = 0;
        LiveData<ThemeColors> viewModelThemeColors = null;
        int ThemeColorsViewModelThemeColorsGetValueGetColorStringFF222222StringFFE0E0E0 = 0;
        int ThemeColorsViewModelThemeColorsGetValueGetColorStringFF999999StringFF747474 = 0;
        int ThemeColorsViewModelThemeColorsGetValueGetColorStringFFBBBBBBStringFFE0E0E0 = 0;
        int ThemeColorsViewModelThemeColorsGetValueGetColorStringFFE01D0FStringFF9A0000 = 0;
        int ThemeColorsViewModelThemeColorsGetValueGetColorStringFF181818StringFFE0E0E0 = 0;
        Boolean showBubbleImageValue = null;
        Boolean showRedPointValue = null;
        Boolean showBubbleValue = null;

        // 0xa2 is full rebind, viewModel or theme colors: a theme change gives 0x2 & 0xa2 = 0x2
        // and recomputes the colors, while an item change (0x40) skips this block.
        if ((dirtyFlags & 0xa2L) != 0) {



                if (viewModel != null) {
                    // read viewModel.themeColors
                    viewModelThemeColors = viewModel.getThemeColors();
                }
                // Re-registers slot 1 on the current model's theme LiveData, moving the
                // observation when the model changed; with a null model the slot is cleared and no
                // theme updates arrive.
                updateLiveDataRegistration(1, viewModelThemeColors);


                if (viewModelThemeColors != null) {
                    // read viewModel.themeColors.value
                    ThemeColorsViewModelThemeColorsGetValue = viewModelThemeColors.getValue();
                }


                // With no model, no LiveData or no value yet, all six colors stay 0 and are still
                // applied in the block further down.
                if (ThemeColorsViewModelThemeColorsGetValue != null) {
                    // read viewModel.themeColors.value.getColor("#FFFFFFFF","#FFF6F6F6")
                    ThemeColorsViewModelThemeColorsGetValueGetColorStringFFFFFFFFStringFFF6F6F6 = ThemeColorsViewModelThemeColorsGetValue.getColor("#FFFFFFFF","#FFF6F6F6");
                    // read viewModel.themeColors.value.getColor("#FF222222","#FFE0E0E0")
                    ThemeColorsViewModelThemeColorsGetValueGetColorStringFF222222StringFFE0E0E0 = ThemeColorsViewModelThemeColorsGetValue.getColor("#FF222222","#FFE0E0E0");
                    // read viewModel.themeColors.value.getColor("#FF999999","#FF747474")
                    ThemeColorsViewModelThemeColorsGetValueGetColorStringFF999999StringFF747474 = ThemeColorsViewModelThemeColorsGetValue.getColor("#FF999999","#FF747474");
                    // read viewModel.themeColors.value.getColor("#FFBBBBBB","#FFE0E0E0")
                    ThemeColorsViewModelThemeColorsGetValueGetColorStringFFBBBBBBStringFFE0E0E0 = ThemeColorsViewModelThemeColorsGetValue.getColor("#FFBBBBBB","#FFE0E0E0");
                    // read viewModel.themeColors.value.getColor("#FFE01D0F","#FF9A0000")
                    ThemeColorsViewModelThemeColorsGetValueGetColorStringFFE01D0FStringFF9A0000 = ThemeColorsViewModelThemeColorsGetValue.getColor("#FFE01D0F","#FF9A0000");
                    // read viewModel.themeColors.value.getColor("#FF181818","#FFE0E0E0")
                    ThemeColorsViewModelThemeColorsGetValueGetColorStringFF181818StringFFE0E0E0 = ThemeColorsViewModelThemeColorsGetValue.getColor("#FF181818","#FFE0E0E0");
                }
        }
        // 0xcd gathers every bit that can affect item-derived values (full, item, red point,
        // bubble, bubble image); the inner masks then narrow the work, e.g. a red-point change
        // alone (0x1) passes only the 0xc1 branch.
        if ((dirtyFlags & 0xcdL) != 0) {



                if ((dirtyFlags & 0xc1L) != 0) {

                        if (operationItem != null) {
                            // read operationItem.showRedPoint
                            showRedPointViewModelShowRedPoint = operationItem.isShowRedPoint();
                        }
                        // Slot 0 now follows the current item's red-point LiveData, so replacing
                        // the item moves the observation to the new one.
                        updateLiveDataRegistration(0, showRedPointViewModelShowRedPoint);


                        // safeUnbox below turns a missing item, LiveData or value into false, so
                        // each of these cases yields the hidden state rather than an unboxing
                        // failure.
                        if (showRedPointViewModelShowRedPoint != null) {
                            // read operationItem.showRedPoint.value
                            showRedPointValue = showRedPointViewModelShowRedPoint.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(operationItem.showRedPoint.value)
                        androidxDatabindingViewDataBindingSafeUnboxShowRedPointGetValueBoolean = ViewDataBinding.safeUnbox(showRedPointValue);
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (operationItem != null) {
                            // read operationItem.showBubble
                            showBubbleViewModelShowBubble = operationItem.isShowBubble();
                        }
                        updateLiveDataRegistration(2, showBubbleViewModelShowBubble);


                        if (showBubbleViewModelShowBubble != null) {
                            // read operationItem.showBubble.value
                            showBubbleValue = showBubbleViewModelShowBubble.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(operationItem.showBubble.value)
                        androidxDatabindingViewDataBindingSafeUnboxShowBubbleGetValueBoolean = ViewDataBinding.safeUnbox(showBubbleValue);
                }
                // The icon URL, default image and title are plain reads, not observed, so they
                // refresh only on a new item or a full rebind.
                if ((dirtyFlags & 0xc0L) != 0) {

                    if (operationItem != null) {
                        // read operationItem.ligIcon
                        operationItemLigIcon = operationItem.getLigIcon();
                        // read operationItem.imgDefault
                        operationItemImgDefault = operationItem.getImgDefault();
                        // read operationItem.title
                        operationItemTitle = operationItem.getTitle();
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (operationItem != null) {
                            // read operationItem.showBubbleImage
                            showBubbleImageViewModelShowBubbleImage = operationItem.isShowBubbleImage();
                        }
                        updateLiveDataRegistration(3, showBubbleImageViewModelShowBubbleImage);


                        if (showBubbleImageViewModelShowBubbleImage != null) {
                            // read operationItem.showBubbleImage.value
                            showBubbleImageValue = showBubbleImageViewModelShowBubbleImage.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(operationItem.showBubbleImage.value)
                        androidxDatabindingViewDataBindingSafeUnboxShowBubbleImageGetValueBoolean = ViewDataBinding.safeUnbox(showBubbleImageValue);
                }
        }
        // UI writes use the same masks as the computations above, so each view is only touched
        // when its value was recomputed in this pass.
        if ((dirtyFlags & 0xa2L) != 0) {

            BindingAdaptersKt.setTint(this.startIcon, ThemeColorsViewModelThemeColorsGetValueGetColorStringFFBBBBBBStringFFE0E0E0);
            this.titleView.setTextColor(ThemeColorsViewModelThemeColorsGetValueGetColorStringFF999999StringFF747474);
            this.subtitleView.setTextColor(ThemeColorsViewModelThemeColorsGetValueGetColorStringFFFFFFFFStringFFF6F6F6);
            BindingAdaptersKt.applyBackground(this.subtitleView, null, ThemeColorsViewModelThemeColorsGetValueGetColorStringFFE01D0FStringFF9A0000 , null, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            BindingAdaptersKt.setTint(this.badgeIcon, ThemeColorsViewModelThemeColorsGetValueGetColorStringFF222222StringFFE0E0E0);
            this.valueView.setTextColor(ThemeColorsViewModelThemeColorsGetValueGetColorStringFF181818StringFFE0E0E0);
        }
        // endIcon follows showBubbleImage, titleView follows showBubble and chevronIcon follows
        // the red-point flag; each unboxed Boolean goes to setVisibleOrGone.
        if ((dirtyFlags & 0xc8L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.endIcon, androidxDatabindingViewDataBindingSafeUnboxShowBubbleImageGetValueBoolean);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.titleView, androidxDatabindingViewDataBindingSafeUnboxShowBubbleGetValueBoolean);
        }
        // The item's ligIcon is loaded into badgeIcon with imgDefault passed alongside it, and the
        // item title becomes valueView's text; a null item passes nulls to both calls.
        if ((dirtyFlags & 0xc0L) != 0) {

            BindingAdaptersKt.loadImage(this.badgeIcon, operationItemLigIcon, null, operationItemImgDefault, null, null);
            TextViewBindingAdapter.setText(this.valueView, operationItemTitle);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.chevronIcon, androidxDatabindingViewDataBindingSafeUnboxShowRedPointGetValueBoolean);
        }
    }
}
