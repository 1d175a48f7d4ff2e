/*
 * Binds a ten-view share-setting layout to a fragment and a view model, and redraws only the parts
 * whose inputs changed. Setters and LiveData change callbacks set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the instance lock and re-reads
 * only the view model values those bits cover. Two icon LiveData values and a theme LiveData are
 * observed under local ids 0 to 2, so their changes come back through onFieldChange. Clicks on
 * three views go through BindingClickHandler objects whose ids pick a fragment method in
 * _internalCallbackOnClick.
 */
package app.binding6;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import callback.BindingClickHandler;
import app.setting.BR;
import component.setting.option.ShareSettingViewModel;

public class ShareSettingBindingImpl extends ShareSettingFragmentBinding implements BindingClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sparseIntArray = null;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true from creation; the
     * constructor's invalidateAll then replaces the value with 0x20.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final View mboundView9;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;
    @Nullable
    public final android.view.View.OnClickListener clickListener2;

    public ShareSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's ten bound views into an array indexed 0 to 9, which the
        // other constructor splits between the base fields and the mboundView fields.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, includedLayouts, sparseIntArray));
    }

    public ShareSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
        );
        // Each bound view's tag is cleared once it has been mapped, and the root gets the
        // binding's own tag below.
        this.imageBack.setTag(null);
        this.titleText.setTag(null);
        this.imageArrow.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.layoutRoot.setTag(null);
        this.layoutContainer.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener3 = new callback.BindingClickHandler(this, 3);
        this.clickListener1 = new callback.BindingClickHandler(this, 1);
        this.clickListener2 = new callback.BindingClickHandler(this, 2);
        // This schedules the first full bind, which is also the only pass that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 alone causes a full bind, because every mask tested in executeBindings
            // includes it; assigning rather than OR-ing drops finer bits that would add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the fragment bit 0x8, which no block in
            // executeBindings ever clears by drawing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than fragment and viewModel are not handled here and give false.
        if (BR.fragment == variableId) {
            setFragment((com.zenmenix.android.component_setting.option.ShareSettingFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ShareSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_setting.option.ShareSettingFragment Fragment) {
        // The fragment is only read when a click arrives; bit 0x8 appears in no mask in
        // executeBindings, so no view is redrawn for it.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ShareSettingViewModel viewModel) {
        // Bit 0x10 is in every mask except the listener one, so a new view model makes the next
        // pass re-read both icons, the theme and the padding, and re-register all three LiveData
        // ids.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateLiveDataRegistration calls: 0 for the upright icon, 1 for
        // the default icon, 2 for the theme.
        switch (localFieldId) {
            case 0:
                return onDrawableChanged((androidx.lifecycle.LiveData<Drawable>) object, fieldId);
            case 1:
                return onSecondDrawableChanged((androidx.lifecycle.LiveData<Drawable>) object, fieldId);
            case 2:
                return onThemeChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onDrawableChanged(androidx.lifecycle.LiveData<Drawable> Drawable, int fieldId) {
        // Only a BR._all notice marks the upright icon dirty; any other field id returns false,
        // and no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondDrawableChanged(androidx.lifecycle.LiveData<Drawable> SecondDrawable, int fieldId) {
        // Same rule as above, for the default icon's bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onThemeChanged(theme.ThemeState Theme, int fieldId) {
        // Same rule again, for the theme's bit 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives while the
        // views are being set raises fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPaddingPaintHomeTop = 0;
        androidx.lifecycle.LiveData mViewModelTheme = null;
        theme.ThemeColors viewModelTheme = null;
        androidx.lifecycle.LiveData<Drawable> mViewModelDrawable = null;
        int mViewModelThemeSearchContainerBgColor = 0;
        android.graphics.drawable.Drawable mViewModelDrawableGetValue = null;
        ShareSettingViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<Drawable> mViewModelSecondDrawable = null;
        int mViewModelThemeSearchHotColor = 0;
        int mViewModelThemeInputBorderColor = 0;
        int mViewModelThemeTitleColor = 0;
        android.graphics.drawable.Drawable mViewModelSecondDrawableGetValue = null;
        int mViewModelThemeDialogWindowColor = 0;
        int mViewModelThemeTitleHeaderTextColor = 0;

        // 0x37 is the union of the four read masks below. For example, if only the theme changed,
        // dirtyFlags is 0x4, so only the 0x34 block reads values here.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read vm.drawable
                        mViewModelDrawable = viewModel.getUprightIcon();
                    }
                    // Registration runs even when the view model is null, in which case a null
                    // LiveData is passed for id 0.
                    updateLiveDataRegistration(0, mViewModelDrawable);


                // If the LiveData or its value is null, the arrow image is set to a null drawable
                // below.
                if (mViewModelDrawable != null) {
                    // read vm.drawable.getValue()
                    mViewModelDrawableGetValue = mViewModelDrawable.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read vm.secondDrawable
                        mViewModelSecondDrawable = viewModel.getDefaultIcon();
                    }
                    // This keeps id 1 tied to the view model's current default icon LiveData.
                    updateLiveDataRegistration(1, mViewModelSecondDrawable);


                if (mViewModelSecondDrawable != null) {
                    // read vm.secondDrawable.getValue()
                    mViewModelSecondDrawableGetValue = mViewModelSecondDrawable.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read vm.theme
                        mViewModelTheme = viewModel.getTheme();
                    }
                    // Id 2 follows the theme LiveData; its value is cast to ThemeColors before any
                    // colour is read.
                    updateLiveDataRegistration(2, mViewModelTheme);

                if (mViewModelTheme != null) {
                    // read vm.theme.getValue()
                    viewModelTheme = (theme.ThemeColors) mViewModelTheme.getValue();
                }

                // With no theme value, every colour below stays 0, and the views in the theme
                // block receive colour 0.
                if (viewModelTheme != null) {
                    // read vm.theme.titleColor
                    mViewModelThemeTitleColor = viewModelTheme.getColor("#FF181818","#FFE0E0E0");
                    // read vm.theme.titleHeaderTextColor
                    mViewModelThemeTitleHeaderTextColor = viewModelTheme.getColor("FF181818","FFE0E0E0");
                    // read vm.theme.dialogWindowColor
                    mViewModelThemeDialogWindowColor = viewModelTheme.getColor("#FFFFFFFF","#FF202022");
                    // read vm.theme.searchHotColor
                    mViewModelThemeSearchHotColor = viewModelTheme.getColor("#FF999999","#FF747474");
                    // read vm.theme.inputBorderColor
                    mViewModelThemeInputBorderColor = viewModelTheme.getColor("#1A000820","#14F1F3FA");
                    // read vm.theme.searchContainerBgColor
                    mViewModelThemeSearchContainerBgColor = viewModelTheme.getColor("#FFF5F6F8","#FF18181A");
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                // With no view model, the top padding stays 0 and is still applied.
                if (viewModel != null) {
                    // read vm.paddingTop
                    viewModelPaddingPaintHomeTop = viewModel.getPaddingTop();
                }
            }
        }
        // Each view-setting block uses its read mask. For example, a change on id 1 sets 0x2,
        // which matches only this block and the read block above it, so only imageBack is updated.
        if ((dirtyFlags & 0x32L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imageBack, mViewModelSecondDrawableGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // dialogWindowColor is turned into a drawable for three backgrounds: titleText,
            // layoutRoot and labelText.
            ViewBindingAdapter.setBackground(this.titleText, Converters.convertColorToDrawable(mViewModelThemeDialogWindowColor));
            this.titleText.setTextColor(mViewModelThemeTitleColor);
            this.subtitleText.setTextColor(mViewModelThemeSearchHotColor);
            adapters.BindingAdaptersKt.setTint(this.mboundView2, mViewModelThemeTitleColor);
            this.mboundView3.setTextColor(mViewModelThemeTitleHeaderTextColor);
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(mViewModelThemeInputBorderColor));
            ViewBindingAdapter.setBackground(this.layoutRoot, Converters.convertColorToDrawable(mViewModelThemeDialogWindowColor));
            ViewBindingAdapter.setBackground(this.layoutContainer, Converters.convertColorToDrawable(mViewModelThemeSearchContainerBgColor));
            ViewBindingAdapter.setBackground(this.labelText, Converters.convertColorToDrawable(mViewModelThemeDialogWindowColor));
            this.labelText.setTextColor(mViewModelThemeTitleColor);
        }
        // The listeners are attached only when 0x20 is set, that is, after invalidateAll; a later
        // setViewModel or setFragment does not reattach them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.titleText.setOnClickListener(clickListener3);
            this.mboundView2.setOnClickListener(clickListener1);
            this.labelText.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The arrow shows the upright icon's current value, which may be null.
            ImageViewBindingAdapter.setImageDrawable(this.imageArrow, mViewModelDrawableGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // This applies the view model's padding, or 0 when none is set, to the root layout's
            // top edge only.
            ViewBindingAdapter.setPaddingTop(this.layoutRoot, viewModelPaddingPaintHomeTop);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.zenmenix.android.component_setting.option.ShareSettingFragment fragment = this.fragment;

        // The ids match the constructor: 3 is titleText, 1 is mboundView2 and 2 is labelText.
        switch(sourceId) {
            case 3: {
                // With no fragment set, the click is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.setShareFontOff();
                }
                break;
            }
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClickBack();
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.setShareFontOn();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): vm.drawable
        flag 1 (0x2L): vm.secondDrawable
        flag 2 (0x4L): vm.theme
        flag 3 (0x8L): fragment
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
