/*
 * Binds one downloaded-item row: title, type, formatted size and creation date come from the info
 * record, and every color comes from the view model's theme state. Setters and the theme observer
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits and
 * touches only the views whose inputs changed. Bit 0x1 is the theme, 0x2 the view model, 0x4 the
 * info record and 0x8 a full refresh; size and date need both view model and info, while title and
 * type need only info.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zenmenix.android.component_download.database.info.DormeVioInfo;

import adapters.BindingAdaptersKt;
import app.download2.BR;
import theme.ThemeColors;
import theme.ThemeState;
import topic2.TopicIndexViewModel;

public class DownloadItemBinding extends ItemDownloadBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1 so every bit is set before the constructor's invalidateAll runs; zero means
     * nothing is pending.
     */
    public long mDirtyFlags = -1L;

    public DownloadItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 7 views into an array whose slots the next constructor reads by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed field id, 0, which executeBindings registers for the
        // theme and onFieldChange handles; slot 0 is the root layout and slot 6 the divider.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (View) bindings[6]);
        rootLayout.setTag(null);
        sizeText.setTag(null);
        tagText.setTag(null);
        typeText.setTag(null);
        dateText.setTag(null);
        titleText.setTag(null);
        dividerView.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the row is filled even if no variable is ever set.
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
            // Assigns rather than ORs: 0x8 alone passes every mask in executeBindings (0xf, 0xb,
            // 0xe, 0xc), so this one bit stands for a full rebind.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this binding does not own, so a caller can tell the variable was
        // not applied.
        if (BR.viewModel == variableId) {
            setItemViewModel((TopicIndexViewModel) variable);
        } else if (BR.info == variableId) {
            setInfo((DormeVioInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTheme(ThemeState viewModelTheme, int fieldId) {
        // Only a whole-value change (BR._all) marks the theme dirty; any other field id is
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemViewModel(@Nullable TopicIndexViewModel itemViewModel) {
        // The view model feeds both the theme and the size/date formatters, so its bit 0x2 lies
        // inside both the color mask 0xb and the text mask 0xe.
        this.viewModel = itemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setInfo(@Nullable DormeVioInfo info) {
        // Setting info alone (0x4) refreshes all four texts but leaves colors as they are, since
        // 0x4 & 0xb is 0.
        this.info = info;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the bits and clears them under one lock, so a change arriving mid-bind sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        long size = 0L;
        TopicIndexViewModel viewModel = this.viewModel;
        DormeVioInfo info = this.info;
        int titleTextColor = 0;
        int tagTextColor;
        int secondaryTextColor;
        int tagBackgroundColor;
        int dividerColor;
        ThemeColors themeColors = null;
        // The theme is read, and its observer re-registered under field 0, only when the theme,
        // view model or full-refresh bit is set; re-registering keeps the observer on the current
        // view model's theme after a view model swap.
        if ((dirtyFlags & 0xfL) != 0L && (dirtyFlags & 0xbL) != 0L) {
            ThemeState theme = viewModel != null ? viewModel.getTheme() : null;
            updateLiveDataRegistration(0, theme);
            themeColors = theme != null ? (ThemeColors) theme.getValue() : null;
        }
        if (themeColors != null) {
            dividerColor = themeColors.getColor("#1A000820", "#14F1F3FA");
            tagTextColor = themeColors.getColor("FFFFFFFF", "FFF6F6F6");
            secondaryTextColor = themeColors.getColor("FF999999", "FF747474");
            titleTextColor = themeColors.getColor("FF181818", "FFE0E0E0");
            tagBackgroundColor = themeColors.getColor("#FF3D4C6C", "#FF344059");
        } else {
            tagBackgroundColor = 0;
            dividerColor = 0;
            tagTextColor = 0;
            secondaryTextColor = 0;
        }
        long textFlags = dirtyFlags & 0xeL;
        String articleTitle;
        String sizeString;
        String dateString;
        String downloadType;
        if (textFlags != 0L) {
            // Missing info gives a null title and type.
            if ((dirtyFlags & 0xcL) != 0L && info != null) {
                articleTitle = info.getArticleTitle();
                downloadType = info.getDownloadType();
            } else {
                articleTitle = null;
                downloadType = null;
            }
            long createTime;
            if (info != null) {
                size = info.getSize();
                createTime = info.getCreateTime();
            } else {
                createTime = 0L;
            }
            // Missing info with a view model present still formats a size of 0 and a date of 0; a
            // missing view model leaves both strings null.
            if (viewModel != null) {
                sizeString = viewModel.formatSize(size);
                dateString = viewModel.formatDate(createTime);
            } else {
                dateString = null;
                sizeString = null;
            }
        } else {
            dateString = null;
            sizeString = null;
            downloadType = null;
            articleTitle = null;
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.sizeText, sizeString);
            TextViewBindingAdapter.setText(this.dateText, dateString);
        }
        // Example: a theme-only change (0x1) reaches this block and restyles the six non-root
        // views, while both text blocks are skipped because 0x1 & 0xe and 0x1 & 0xc are 0.
        if ((dirtyFlags & 0xbL) != 0L) {
            this.sizeText.setTextColor(secondaryTextColor);
            this.tagText.setTextColor(tagTextColor);
            BindingAdaptersKt.applyBackground(this.tagText, null, tagBackgroundColor, null, null, null, null, null, 1f, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.typeText.setTextColor(secondaryTextColor);
            BindingAdaptersKt.applyBackground(this.typeText, null, null, 1f, null, null, null, null, 1f, secondaryTextColor, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.dateText.setTextColor(secondaryTextColor);
            this.titleText.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
        }
        // Title and type depend on info alone, so a view-model-only change (0x2) skips them.
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.typeText, downloadType);
            TextViewBindingAdapter.setText(this.titleText, articleTitle);
        }
    }
}
