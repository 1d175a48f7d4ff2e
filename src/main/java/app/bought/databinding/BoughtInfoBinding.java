/*
 * Binds a bought-item row. The view model's theme colors the background, the texts and the
 * divider, and the UserBoughtInfo supplies the title, description, picture URL and a type that
 * chooses the cover placeholder. The dirty bits are 0x1 for a theme value change, 0x2 for a new
 * view model, 0x4 for a new item and 0x8 for full invalidation, with mask 0xb selecting the color
 * work and 0xc the content work. The setters and the observed theme LiveData set bits and request
 * a rebind; executeBindings takes and clears them and updates only the matching views.
 */
package app.bought.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.ColorRes;
import app.resources3.Spacing;
import bought.list.BoughtFragmentViewModel;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_bought.bought.service.UserBoughtInfo;

public class BoughtInfoBinding extends AbstractBoughtInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.view.View divider;

    public BoughtInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: 0 root, 1 cover, 2 title text, 3 description text, 4 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public BoughtInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the theme LiveData at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (android.widget.TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (android.widget.TextView) bindings[3];
        mboundView3.setTag(null);
        divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.cover.setTag(null);
        setRootTag(root);
        // Starts with only 0x8 set, which both masks include, so the first pass fills the colors
        // and the content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The variable ids are Spacing.spacingLarge for the view model and Spacing.spacingSmall
        // for the item; any other id returns false.
        if (Spacing.spacingLarge == variableId) {
            setViewModel((BoughtFragmentViewModel) variable);
        }
        else if (Spacing.spacingSmall == variableId) {
            setBoughtInfo((UserBoughtInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BoughtFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in 0xb only, so a new view model recolors without resetting the texts or the
            // cover.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(Spacing.spacingLarge);
        super.requestRebind();
    }
    @Override
    public void setBoughtInfo(@Nullable UserBoughtInfo BoughtInfo) {
        this.mBoughtInfo = BoughtInfo;
        synchronized(this) {
            // 0x4 is in 0xc only, so the pass redoes the texts, the cover and the placeholder and
            // leaves the colors alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(Spacing.spacingSmall);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStyleChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onStyleChanged(ThemeState StyleUI, int fieldId) {
        // Only a change reported under Spacing.spacingNone marks the theme bit; other ids return
        // false, asking for no rebind.
        if (fieldId == Spacing.spacingNone) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the lock, so changes that arrive mid-pass set
            // fresh bits and schedule another pass.
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = mViewModel;
        final UserBoughtInfo boughtInfo = mBoughtInfo;

        androidx.lifecycle.LiveData<ThemeColors> svod = null;
        ThemeColors svodValue = null;
        int colorMainContainer = 0;
        int colorTitleText = 0;
        int colorDescribeText = 0;
        int colorDivider = 0;
        java.lang.String title_1 = null;
        java.lang.String describe_0 = null;
        java.lang.String uRLPic_0 = null;
        android.graphics.drawable.Drawable cdPlaceCover = null;

        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    svod = viewModel.getTheme();
                }
                // Registering at slot 0 makes theme changes reach onFieldChange; a null svod drops
                // the previous observation.
                updateLiveDataRegistration(0, svod);

                svodValue = svod != null ? svod.getValue() : null;
                // With no view model or no theme value, the four colors stay 0, which is fully
                // transparent.
                if (svodValue != null) {
                    colorDivider = svodValue.getColor("#1A000820", "#14F1F3FA");
                    colorDescribeText = svodValue.getColor("#FF999999", "#FF747474");
                    colorMainContainer = svodValue.getColor("#FFFFFFFF", "#FF1F1F1F");
                    colorTitleText = svodValue.getColor("#FF181818", "#FFE0E0E0");
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // type defaults to 0, so a null item picks the second placeholder.
                int type = 0;

                if (boughtInfo != null) {

                    title_1 = boughtInfo.getTitle();
                    describe_0 = boughtInfo.getDescribe();
                    uRLPic_0 = boughtInfo.getPicUrl();
                    // For example, an item with type 1 gets ColorRes.colorFirst as its
                    // placeholder, and type 0 or 2 gets ColorRes.colorSecond.
                    type = boughtInfo.getType();
                }

                // the cover placeholder depends on the item type
                boolean framesLoadVideo = type == 1;
        if((dirtyFlags & 0xcL) != 0) {
            if(framesLoadVideo) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
                // The drawable is resolved from the cover's own context on every content pass,
                // even when the type has not changed.
                cdPlaceCover = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cover.getContext(), framesLoadVideo ? ColorRes.colorFirst : ColorRes.colorSecond);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorMainContainer));
            this.mboundView2.setTextColor(colorTitleText);
            this.mboundView3.setTextColor(colorDescribeText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDivider));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title_1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, describe_0);
            // Unlike ArticleBinding, this binding never changes the cover's visibility. The
            // placeholder is the fourth argument and the rest are null.
            adapters.BindingAdaptersKt.loadImage(this.cover, uRLPic_0, null, cdPlaceCover, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
