/*
 * Binds an interest item row: title, description, a logo image, and a container background that
 * reuses the title color. Text colors are chosen by the view model's theme colors from pairs of
 * color strings carried by InterestListInfo, and the view model picks the logo from two URLs.
 * Setters and the theme callback OR bits into pendingFlags (1 theme changed, 2 view model set, 4
 * info set, 8 full invalidation) and request a rebind. executeBindings then consumes the bits and
 * reruns only the matching blocks.
 */
package pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import com.zenmenix.android.component_pay.info.InterestListInfo;
import pay.Spacing;
import pay.vm.SubscribeViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class InterestItemBindingImpl extends InterestItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // variables
    public long pendingFlags = -1L;

    public InterestItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected. The second constructor takes index 0 as the root container, 1
        // as the logo, 2 as the title and 3 as the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public InterestItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed slot, used for the view model's theme LiveData.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.logo.setTag(null);
        this.descText.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 lies only in mask 0xf, so a theme change recolors the texts and the background but
     * does not rerun the logo block (0xe).
     */
    public final boolean onChangeThemeObservable(ThemeState ThemeObservable, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setInterestInfo(@Nullable InterestListInfo interestInfo) {
        this.interestInfo = interestInfo;
        synchronized (this) {
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(Spacing.SMALL_MARGIN);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // field
        SubscribeViewModel viewModel = this.viewModel;
        InterestListInfo interestInfo = this.interestInfo;
        java.lang.String TexttexttitleText = null;
        java.lang.String TextTextinterestDesc = null;
        java.lang.String nigLogoUrl = null;
        java.lang.String logoUrl = null;
        int interestDescVisibilyColor = 0;
        int titleTextVisibilyColor = 0;
        java.lang.String icon = null;
        java.lang.String nigFontColor = null;
        java.lang.String fontColor = null;
        java.lang.String descFontColor = null;
        java.lang.String nigDescFontColor = null;
        LiveData<?> colorData = null;
        ThemeColors themeColors = null;

        // Mask 0xf covers any change. The theme slot is re-registered each time so it tracks the
        // current view model. A null info passes null strings to pickColor, and without theme
        // colors both colors stay 0.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                colorData = viewModel.getThemeData();
            }
            updateLiveDataRegistration(0, colorData);
            if (interestInfo != null) {
                nigDescFontColor = interestInfo.getNigDescFontColor();
                descFontColor = interestInfo.getDescFontColor();
                fontColor = interestInfo.getFontColor();
                nigFontColor = interestInfo.getNigFontColor();
            }
            if (colorData != null) {
                themeColors = (ThemeColors) colorData.getValue();
            }
            if (themeColors != null) {
                interestDescVisibilyColor = themeColors.pickColor(descFontColor, nigDescFontColor);
                titleTextVisibilyColor = themeColors.pickColor(fontColor, nigFontColor);
            }
        }
        // Mask 0xe = 8|4|2: the logo depends on the info's two URLs and on the view model that
        // picks between them. Without a view model, icon stays null.
        if ((dirtyFlags & 0xeL) != 0) {
            if (interestInfo != null) {
                nigLogoUrl = interestInfo.getNigLogoUrl();
                logoUrl = interestInfo.getLogoUrl();
            }
            if (viewModel != null) {
                icon = viewModel.pickThemeIcon(logoUrl
                        , nigLogoUrl);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (interestInfo != null) {
                TexttexttitleText = interestInfo.getTitle();
                TextTextinterestDesc = interestInfo.getInterestDesc();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdaptersKt.loadImage(this.logo, icon, null, null, null, null);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.descText.setTextColor(interestDescVisibilyColor);
            this.titleText.setTextColor(titleTextVisibilyColor);

            // The container background is built from titleTextVisibilyColor and the constants 5.0F
            // and 1.0F, so it follows the title color.
            BindingAdaptersKt.applyBackground(this.container,
                    null, null,
                    5.0F, null, null,
                    null, null,
                    1.0F, titleTextVisibilyColor, null,
                    0, 0,
                    0.0F, 0.0F, 0.0F);
        }
        // The texts depend only on the info (mask 0xc = 8|4), and a null info clears both.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.descText, TextTextinterestDesc);
            TextViewBindingAdapter.setText(this.titleText, TexttexttitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone is inside every mask, so one pass rebinds everything.
            pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeObservable((ThemeState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (Spacing.LARGE_MARGIN == variableId) {
            setViewModel((SubscribeViewModel) variable);
        } else if (Spacing.SMALL_MARGIN == variableId) {
            setInterestInfo((InterestListInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubscribeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(Spacing.LARGE_MARGIN);
        super.requestRebind();
    }
}
