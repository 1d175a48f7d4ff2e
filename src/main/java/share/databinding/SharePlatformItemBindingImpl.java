/*
 * Binds one share platform item to the view model and a platform value. The theme LiveData sets
 * the colors, the view model decides the icon and whether nameText is shown for the platform, and
 * the platform supplies the label text. Setters and the theme observer only set bits in
 * mDirtyFlags. executeBindings checks each group of views against its own mask, so a change
 * touches only the views that depend on it.
 */
package share.databinding;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import com.zenmenix.android.component_share.SharePlatformEnum;
import share.BR;
import app.share.SharePanelViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class SharePlatformItemBindingImpl extends SharePlatformItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No id map: all five slots come from binding tags, and slots 0 to 4 are read in the
     * constructor.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    // views
    @NonNull
    public final FrameLayout iconContainer;
    // bit 0: theme, bit 1: view model, bit 2: platform, bit 3: one-time setup
    public long mDirtyFlags = -1L;

    public SharePlatformItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public SharePlatformItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root layout, 1 icon container, 2 icon, 3 name text, 4 label text.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView)
                bindings[4]);
        this.icon.setTag(null);
        this.iconContainer = (FrameLayout) bindings[1];
        this.iconContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Sets only setup bit 8; since 8 is in every mask used by executeBindings, the first pass
        // applies everything.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDataChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onDataChanged(ThemeState DataChanged, int fieldId) {
        // Only a whole-object change notice (BR._all) marks the theme dirty; other ids return
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.shareViewModel == variableId) {
            setShareViewModel((SharePanelViewModel) variable);
        } else if (BR.platform == variableId) {
            setPlatform((SharePlatformEnum) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShareViewModel(@Nullable SharePanelViewModel shareViewModel) {
        this.shareViewModel = shareViewModel;
        synchronized (this) {
            // Bit 1 falls in masks 0xb and 0xe but not 0xc, so a new view model re-reads the
            // theme, the icon and the checked state, while the label is left as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shareViewModel);
        super.requestRebind();
    }

    @Override
    public void setPlatform(@Nullable SharePlatformEnum platform) {
        this.platform = platform;
        synchronized (this) {
            // Bit 2 falls in masks 0xe and 0xc but not 0xb, so a new platform refreshes the icon,
            // the checked state and the label, and skips the theme.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.platform);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long ThemeDirtyFlags;
        // Copy-and-clear under the lock lets changes made during binding schedule another pass.
        synchronized (this) {
            ThemeDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SharePanelViewModel shareViewModel = this.shareViewModel;
        SharePlatformEnum sharePlatformVM = this.platform;
        int titleColor = 0;
        int textLabelAllColor = 0;
        LiveData theme = null;
        ThemeColors themeColors = null;
        int backgroundColor = 0;
        int backgroundAllColor = 0;
        Drawable iconDrawable = null;
        boolean checked = false;
        String labelText = null;
        // The outer mask 0xf covers every bit. The theme part needs bit 0, 1 or 3 (mask 0xb),
        // because colors depend only on the theme and the view model.
        if ((ThemeDirtyFlags & 0xfL) != 0) {
            if ((ThemeDirtyFlags & 0xbL) != 0) {
                if (shareViewModel != null) {
                    theme = shareViewModel.getTheme();
                }
                // With no view model this registers null, which releases the previous theme
                // observer; the four colors then stay 0.
                updateLiveDataRegistration(0, theme);
                if (theme != null) {
                    themeColors = (ThemeColors) theme.getValue();
                }
                if (themeColors != null) {
                    titleColor = themeColors.getColor("#FFFFFFFF", "#FFF6F6F6");
                    backgroundColor = themeColors.getColor("#FFFFFFFF", "#FF1F1F1F");
                    backgroundAllColor = themeColors.getColor("#FFF5F6F8", "#FF282828");
                    textLabelAllColor = themeColors.getColor("#FF666666", "#FF9F9F9F");
                }
            }
        }
        // The icon and the checked state depend on both the view model and the platform (mask
        // 0xe); with no view model, checked stays false and the icon stays null.
        if ((ThemeDirtyFlags & 0xeL) != 0) {
            if (shareViewModel != null) {
                checked = shareViewModel.isPlatformChecked(sharePlatformVM);
                iconDrawable = shareViewModel.getPlatformIcon(sharePlatformVM);
            }
            // The label needs only the platform (mask 0xc); a null platform leaves the label text
            // null.
            if ((ThemeDirtyFlags & 0xcL) != 0 && sharePlatformVM != null) {
                labelText = sharePlatformVM.getText();
            }
        }
        if ((ThemeDirtyFlags & 0xeL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
            // nameText is shown only when the view model reports the platform as checked.
            BindingAdaptersKt.setVisibleOrGone(this.nameText, checked);
        }
        // Corner radii are constants, so they are set once, on the setup pass.
        if ((ThemeDirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.setCornerRadius(this.iconContainer, 20.0F);
            BindingAdaptersKt.setCornerRadius(this.nameText, 10.0F);
        }
        if ((ThemeDirtyFlags & 0xbL) != 0) {
            // Redone on every theme pass so the icon container's background picks up the new
            // backgroundAllColor.
            BindingAdaptersKt.applyBackground(this.iconContainer, null, null, 20.0F,
                    null, null, null, null, 1.0F, backgroundAllColor, null, 0, 0, 0.0F, 0.0F,
                    0.0F);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            this.nameText.setTextColor(titleColor);
            this.labelText.setTextColor(textLabelAllColor);
        }
        if ((ThemeDirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.labelText, labelText);
        }
    }
}
