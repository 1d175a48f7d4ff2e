/*
 * Binds a personal-data screen to a fragment and a view model. Setters and the theme-data callback
 * OR bits into mDirtyFlags and request a rebind. executeBindings reads and clears the bits,
 * fetches colors and an icon drawable from the view model's theme LiveData when 0x1, 0x4 or 0x8 is
 * set, and paints the containers, texts, icon and textTitle, which serves as the action button. On
 * a full invalidation it also attaches the listeners that route clicks through onItemClick to the
 * fragment.
 */
package pay.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import model.BaseViewModel;
import pay.DrawableIds;
import theme.ThemeColors;
import ui.click.ClickDispatcher;

public class PaySetPersonalDataBindingImpl extends PaySetPersonalDataBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id for this layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout linearContainer;
    @NonNull
    public final android.widget.RelativeLayout relativeContainer;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Bit 0x1 marks the theme LiveData, 0x2 the fragment, 0x4 the view model and 0x8 a full
     * invalidation. -1L keeps every bit pending until invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public PaySetPersonalDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public PaySetPersonalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Declares one observed field, index 0, which the theme LiveData occupies. Slots 2 and 6
        // become imageBack and textTitle.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[6]);
        this.linearContainer = (android.widget.LinearLayout) bindings[0];
        this.linearContainer.setTag(null);
        this.relativeContainer = (android.widget.RelativeLayout) bindings[1];
        this.relativeContainer.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.imageBack.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ui.click.ClickDispatcher(this, 2);
        mCallback1 = new ui.click.ClickDispatcher(this, 1);
        // invalidate target and listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to 0x8 alone, which makes the next pass do both the theme work and the
            // listener wiring.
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
        if (pay.Spacing.MEDIUM_MARGIN == variableId) {
            setFragment((com.zenmenix.android.component_pay.fragment.PaySetPersonalDataFragment) variable);
        } else if (pay.Spacing.LARGE_MARGIN == variableId) {
            setViewModel((pay.vm.WebUrlViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_pay.fragment.PaySetPersonalDataFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // 0x2 lies outside the 0xd mask, so a fragment change alone redraws nothing. Clicks
            // read the field when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(pay.Spacing.MEDIUM_MARGIN);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable pay.vm.WebUrlViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 lies inside the 0xd mask, so the next pass re-reads the theme from this view
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(pay.Spacing.LARGE_MARGIN);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the theme LiveData registered in executeBindings.
                return onChangeDataState(((theme.ThemeState) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeDataState(theme.ThemeState DataState, int fieldId) {
        // Only this property id sets the theme bit. Returning true makes ViewDataBinding schedule
        // a rebind.
        if (fieldId == pay.Spacing.MIN_GRAVITY) {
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
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = this.viewModel;
        Drawable iconBackground = null;
        int containerBackgroundColor = 0;
        int headerBackgroundColor = 0;
        int titleTextColor = 0;
        int subtitleTextColor = 0;
        int buttonBackgroundColor = 0;
        int buttonTextColor = 0;

        // 0xd is 0x1 | 0x4 | 0x8. For example, after setViewModel the flags are 0x4, so colors are
        // re-read here while the listener block at the end is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData themeColorsData = null;
            if (viewModel != null) {
                // read viewModel.themeColors
                themeColorsData = viewModel.getThemeColors();
            }
            // Passing null when there is no view model drops the earlier observation at index 0.
            updateLiveDataRegistration(0, themeColorsData);
            ThemeColors themeColors = null;
            if (themeColorsData != null) {
                // read viewModel.themeColors.getValue()
                themeColors = (ThemeColors) themeColorsData.getValue();
            }
            // Without a view model or a value, the colors stay 0 (fully transparent) and
            // iconBackground stays null, and those values are applied below.
            if (themeColors != null) {
                titleTextColor = themeColors.getColor("#FFFFFFFF", "#FFF6F6F6");
                buttonTextColor = themeColors.getColor("#f6f6f6", "f6f6f6");
                headerBackgroundColor = themeColors.getColor("#000000", "#000000");
                buttonBackgroundColor = themeColors.getColor("#173FD7", "173FD7");
                // Both drawables are loaded through the icon's context on every theme pass, and
                // ThemeColors.getDrawable returns the one to use.
                iconBackground = themeColors.getDrawable(AppCompatResources.getDrawable(iconImage.getContext(), DrawableIds.PERSONAL_DATA_ICON_LIGHT),
                        AppCompatResources.getDrawable(iconImage.getContext(), DrawableIds.PERSONAL_DATA_ICON_DARK));
                containerBackgroundColor = themeColors.getColor("#FFFFFFFF", "#FF1F1F1F");
                subtitleTextColor = themeColors.getColor("#FF181818", "#FFE0E0E0");
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.linearContainer, Converters.convertColorToDrawable(containerBackgroundColor));
            ViewBindingAdapter.setBackground(this.relativeContainer, Converters.convertColorToDrawable(headerBackgroundColor));
            this.titleText.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.iconImage, iconBackground);
            this.subtitleText.setTextColor(subtitleTextColor);
            // textTitle takes the button background and text colors, and the listener block below
            // gives it the clickNext action.
            ViewBindingAdapter.setBackground(this.textTitle, Converters.convertColorToDrawable(buttonBackgroundColor));
            this.textTitle.setTextColor(buttonTextColor);
        }
        // Runs only on a full invalidation, because the listeners do not depend on either
        // variable.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageBack.setOnClickListener(mCallback1);
            this.textTitle.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int item, android.view.View view) {
        switch(item)            {
        case 1: {
            com.zenmenix.android.component_pay.fragment.PaySetPersonalDataFragment fragment = this.fragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // A click before setFragment, or after the fragment is set to null, is ignored.
            fragmentJavaLangObjectNull = (fragment) != (null);

            if (fragmentJavaLangObjectNull) {
                fragment.goBack();
            }
        break;
        }
        case 2: {
            com.zenmenix.android.component_pay.fragment.PaySetPersonalDataFragment fragment = this.fragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            fragmentJavaLangObjectNull = (fragment) != (null);

            if (fragmentJavaLangObjectNull) {
                fragment.clickNext();
            }
        break;
        }
        }
    }
}
