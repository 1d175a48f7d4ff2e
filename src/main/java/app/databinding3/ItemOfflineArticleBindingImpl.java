/*
 * Fills one offline-article row from an article info record and a delete view model, and restyles
 * it from the model's theme colors. The two setters and the two LiveData callbacks OR bits into
 * mDirtyFlags and request a rebind: 1 loading, 2 theme colors, 4 view model, 8 article info, 16
 * full rebind. executeBindings clears those bits under the lock and recomputes only the values
 * whose masks they hit. Size, date and state icon need both the record and the model, while title
 * and type come from the record alone.
 */
package app.databinding3;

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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import app.download2.BR;
import app.download4.DeleteViewModel;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_download.database.info.DormeVioInfo;

public class ItemOfflineArticleBindingImpl extends ItemOfflineArticleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 16. That
     * full-rebind bit is contained in every mask.
     */
    public long mDirtyFlags = -1L;

    public ItemOfflineArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull  View root) {
        // Maps the layout's eight tagged views, indices 0 to 7, which the other constructor casts
        // into place.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemOfflineArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observation slots: 0 for the loading LiveData and 1 for the theme-color
        // state. Bindings index 0 is the root ConstraintLayout.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (View) bindings[7]
        );
        this.ivIcon.setTag(null);
        this.clRoot.setTag(null);
        this.tvSize.setTag(null);
        this.tvState.setTag(null);
        this.tvType.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L;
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
        if (BR.viewModel == variableId) {
            setViewModel((DeleteViewModel) variable);
        }
        else if (BR.articleInfo == variableId) {
            setArticleInfo((DormeVioInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeleteViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 is in the loading, theme and formatted-value masks but not in 0x18. A new
            // model therefore refreshes the icon, size, time, colors and loading state, yet leaves
            // title and type untouched.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setArticleInfo(@Nullable DormeVioInfo articleInfo) {
        this.articleInfo = articleInfo;
        synchronized(this) {
            // Bit 8 hits masks 0x1c and 0x18 only. Title, type, size, time and icon are rebound,
            // while colors and visibility are left alone.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.articleInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 match the ids passed to updateLiveDataRegistration in executeBindings. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelThemeColors((ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-value changes (BR._all) count. They set bit 1, which reaches just the ivIcon
     * visibility branch.
     */
    public final boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2, so only the colors and backgrounds of the text views and divider are reapplied.
     */
    public final boolean onChangeViewModelThemeColors(ThemeState viewModelThemeColors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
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
            // Clearing inside the lock means any change arriving during this pass sets new bits
            // and triggers another rebind.
            mDirtyFlags = 0;
        }
        DeleteViewModel viewModel = this.viewModel;
        DormeVioInfo articleInfo = this.articleInfo;
        boolean viewModelIsLoadingGet = false;
        int viewModelThemeColorsDividerBackground = 0;
        int viewModelThemeColorsTvStateTextColor = 0;
        int viewModelThemeColorsSecondaryTextColor = 0;
        int viewModelThemeColorsTvTitleTextColor = 0;
        int viewModelThemeColorsTvStateBackgroundColor = 0;
        String articleInfoGetArticleTitle = null;
        String articleInfoGetDownloadType = null;
        String viewModelFormatSizeArticleInfoGetSize = null;
        String viewModelFormatDateArticleInfoGetCreateTime = null;
        Drawable viewModelGetStateIconArticleInfoGetChooseState = null;

        // Inner masks 0x15 and 0x16 each pair one LiveData bit with the model and full-rebind
        // bits. A new article alone (bit 8) therefore reads neither LiveData.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelIsLoading);
                // A missing model, LiveData or value unboxes to false.
                viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                ThemeState viewModelThemeColors = null;
                if (viewModel != null) {
                    viewModelThemeColors = viewModel.getThemeColors();
                }
                updateLiveDataRegistration(1, viewModelThemeColors);
                ThemeColors viewModelThemeColorsGet = null;
                if (viewModelThemeColors != null) {
                    viewModelThemeColorsGet = (ThemeColors) viewModelThemeColors.getValue();
                }
                // If the model or its theme value is null, all five colors stay 0 and are still
                // applied. This gives zero-color text and a transparent divider.
                if (viewModelThemeColorsGet != null) {
                    viewModelThemeColorsDividerBackground = viewModelThemeColorsGet.getColor("#1A000820", "#14F1F3FA");
                    viewModelThemeColorsTvStateTextColor = viewModelThemeColorsGet.getColor("FFFFFFFF", "FFF6F6F6");
                    viewModelThemeColorsSecondaryTextColor = viewModelThemeColorsGet.getColor("FF999999", "FF747474");
                    viewModelThemeColorsTvTitleTextColor = viewModelThemeColorsGet.getColor("FF181818", "FFE0E0E0");
                    viewModelThemeColorsTvStateBackgroundColor = viewModelThemeColorsGet.getColor("#FF3D4C6C", "#FF344059");
                }
            }
        }


        if ((dirtyFlags & 0x1cL) != 0) {
            // Title and type are read only when the record itself changed or on a full rebind, not
            // when only the model was replaced.
            if ((dirtyFlags & 0x18L) != 0 && articleInfo != null) {
                articleInfoGetArticleTitle = articleInfo.getArticleTitle();
                articleInfoGetDownloadType = articleInfo.getDownloadType();
            }
            long articleInfoGetSize = 0;
            int articleInfoGetChooseState = 0;
            long articleInfoGetCreateTime = 0;
            // With no record, size, choose state and creation time default to 0 but are still
            // formatted. A row with a model and no record shows the model's rendering of zero.
            if (articleInfo != null) {
                articleInfoGetSize = articleInfo.getSize();
                articleInfoGetChooseState = articleInfo.getChooseState();
                articleInfoGetCreateTime = articleInfo.getCreateTime();
            }
            // Formatting needs the model. Without it, the icon, size and time become null and
            // those views are cleared.
            if (viewModel != null) {
                viewModelFormatSizeArticleInfoGetSize = viewModel.formatSize(articleInfoGetSize);
                viewModelGetStateIconArticleInfoGetChooseState = viewModel.getStateIcon(articleInfoGetChooseState);
                viewModelFormatDateArticleInfoGetCreateTime = viewModel.formatDate(articleInfoGetCreateTime);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, viewModelGetStateIconArticleInfoGetChooseState);
            TextViewBindingAdapter.setText(this.tvSize, viewModelFormatSizeArticleInfoGetSize);
            TextViewBindingAdapter.setText(this.tvTime, viewModelFormatDateArticleInfoGetCreateTime);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // ivIcon's visibility follows the loading flag, while its drawable comes from the
            // choose state above.
            BindingAdaptersKt.setVisibleOrGone(this.ivIcon, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.tvSize.setTextColor(viewModelThemeColorsSecondaryTextColor);
            this.tvState.setTextColor(viewModelThemeColorsTvStateTextColor);
            // tvState gets its fill from the state background color. tvType gets the secondary
            // text color at a different argument position, with the other settings left null or
            // zero.
            BindingAdaptersKt.applyBackground(this.tvState, null, viewModelThemeColorsTvStateBackgroundColor, null, null, null, null, null, 1.0F, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.tvType.setTextColor(viewModelThemeColorsSecondaryTextColor);
            BindingAdaptersKt.applyBackground(this.tvType, null, null, 1.0F, null, null, null, null, 1.0F, viewModelThemeColorsSecondaryTextColor, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.tvTime.setTextColor(viewModelThemeColorsSecondaryTextColor);
            this.tvTitle.setTextColor(viewModelThemeColorsTvTitleTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(viewModelThemeColorsDividerBackground));
        }
        // Worked case: setArticleInfo alone gives dirtyFlags 8, which matches 0x1c and 0x18 but
        // not 0x15 or 0x16. So this block and the icon, size and time block run, while colors are
        // kept.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvType, articleInfoGetDownloadType);
            TextViewBindingAdapter.setText(this.tvTitle, articleInfoGetArticleTitle);
        }
    }
}
