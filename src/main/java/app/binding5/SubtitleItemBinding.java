/*
 * Binds a subtitle card: title and subtitle strings plus a ThemeState whose value supplies the
 * colors. The ThemeState is itself a LiveData, registered as local field 0 when set, so a theme
 * change reruns only the color section of executeBindings. The title and subtitle setters each
 * mark their own bit and refresh just their text. A margin variable is accepted and stored but
 * drawn into no view.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import resources.BindingVariables;
import resources.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

public class SubtitleItemBinding extends ContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon has no binding expression, so it is found by id and placed in slot 5; it is
        // passed to the superclass but not cleared of tags below.
        sViewsWithIds.put(ViewIds.icon, 5);
    }

    public SubtitleItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SubtitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 2 background, 4 subtitle, 5 icon, 0 container, 1 separator, 3 title; the 1 is the
        // single observed local field, the theme.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.backgroundView.setTag(null);
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        this.separator.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; every mask in executeBindings (0x11, 0x14, 0x12)
                // includes it.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = false;
        if (BindingVariables.title == variableId) {
            setTitle((String) variable);
            variableSet = true;
        }
        else if (BindingVariables.theme == variableId) {
            setTheme((ThemeState) variable);
            variableSet = true;
        }
        else if (BindingVariables.subtitle == variableId) {
            setSubtitle((String) variable);
            variableSet = true;
        }
        else if (BindingVariables.margin == variableId) {
            setMargin((Integer) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }

    @Override
    public void setTheme(@Nullable ThemeState Theme) {
        // Registering before storing moves the observer from any earlier ThemeState to this one,
        // or removes it when Theme is null.
        updateLiveDataRegistration(0, Theme);
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.theme);
        super.requestRebind();
    }

    @Override
    public void setMargin(@Nullable Integer Margin) {
        // Stores the value only: no dirty bit, no property notification and no rebind, and
        // executeBindings never reads margin.
        this.margin = Margin;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            // 0x4 selects only the 0x14 section, which sets the subtitle text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.subtitle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBannerDataChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts to the theme LiveData registered in setTheme and sets the same 0x1 bit that a new
     * theme would.
     */
    public final boolean onBannerDataChanged(ThemeState BannerData, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so changes during the pass schedule a new one.
            mDirtyFlags = 0;
        }
        java.lang.String titleTitle = title;
        LiveData themeTheme = theme;
        java.lang.String subtitleSubtitle = subtitle;
        int backgroundViewColorHexFFFFFFFFColorHexFF1F1F1F = 0;
        int subtitleViewColorHexFF999999ColorHexFF747474 = 0;
        ThemeColors themeGetValueThemeColors = null;
        int safeUnboxThemeGetValueShadowColor = 0;
        int titleViewColorHexFF181818ColorHexFFE0E0E0 = 0;

        if ((dirtyFlags & 0x11L) != 0) {


                // The cast assumes the ThemeState's value is a ThemeColors; with no theme or no
                // value every color stays 0.
                if (themeTheme != null) {
                    // read theme.getValue()
                    themeGetValueThemeColors = (ThemeColors) themeTheme.getValue();
                }


                // All four colors are resolved together because the 0x11 block below applies all
                // of them at once.
                if (themeGetValueThemeColors != null) {
                    // read theme.getValue().color("#26133660", "#26133660")
                    safeUnboxThemeGetValueShadowColor = themeGetValueThemeColors.color("#26133660", "#26133660");
                    // read theme.getValue().color("#FF999999", "#FF747474")
                    subtitleViewColorHexFF999999ColorHexFF747474 = themeGetValueThemeColors.color("#FF999999", "#FF747474");
                    // read theme.getValue().color("#FFFFFFFF", "#FF1F1F1F")
                    backgroundViewColorHexFFFFFFFFColorHexFF1F1F1F = themeGetValueThemeColors.color("#FFFFFFFF", "#FF1F1F1F");
                    // read theme.getValue().color("#FF181818", "#FFE0E0E0")
                    titleViewColorHexFF181818ColorHexFFE0E0E0 = themeGetValueThemeColors.color("#FF181818", "#FFE0E0E0");
                }
        }

        if ((dirtyFlags & 0x11L) != 0) {

                // The background color goes through applyBackground with a fixed 2f and null or
                // zero defaults, and the separator gets a shadow in the theme-derived shadow color
                // with fixed numeric arguments.
                BindingAdaptersKt.applyBackground(this.backgroundView, null, backgroundViewColorHexFFFFFFFFColorHexFF1F1F1F, 2f, null, null, null, null, null, null, null, 0, 0, 0f, 0f, 0f);
                this.subtitleView.setTextColor(subtitleViewColorHexFF999999ColorHexFF747474);
                BindingAdaptersKt.setShadow(this.separator, 2.0f, 2.0f, 2f, 2f, 8.5f, safeUnboxThemeGetValueShadowColor, 0f, 2f, 0f);
                this.titleView.setTextColor(titleViewColorHexFF181818ColorHexFFE0E0E0);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleSubtitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): title
        flag 2 (0x4L): subtitle
        flag 4 (0x10L): null
    flag mapping end*/
}
