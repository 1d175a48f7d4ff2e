/*
 * Binds one topic download row. The setters store a TopicViewModel and a TopicDownloadInfo, set a
 * bit in mDirtyFlags and request a rebind. The view model's flagData and themeColors LiveData
 * report changes through onFieldChange, which sets bits of its own. executeBindings then reads
 * only the inputs whose bits are set and writes the title, count, size, check icon, icon
 * visibility, cover image and theme colors to the eight views. Every update path ends in that same
 * flag-driven pass.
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
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo;
import app.download2.BR;
import app.download2.DownloadDrawables;
import theme.ThemeColors;
import theme.ThemeState;
import topic2.TopicViewModel;

public class TopicDownloadItemBinding extends BaseTopicDownloadItemBinding  {

    /**
     * There are no included layouts and no id table, so mapBindings finds all eight views by their
     * binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits of pending work: 0x1 flagData changed, 0x2 themeColors changed, 0x4 view model set, 0x8
     * download info set, 0x10 full refresh. It starts at -1, but the constructor's invalidateAll
     * replaces that with 0x10.
     */
    public long mDirtyFlags = -1L;

    public TopicDownloadItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the number of bound views, and the returned array is indexed by the positions
        // the next constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public TopicDownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots: slot 0 for flagData and slot 1 for themeColors,
        // matching the updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 2, 
            (ImageView) bindings[1]
        ,(ConstraintLayout) bindings[0]
        ,(TextView) bindings[5]
        ,(ImageView) bindings[2]
        ,(TextView) bindings[6]
        ,(TextView) bindings[4]
        ,(TextView) bindings[3]
        ,(View) bindings[7]
        );
        // The binding tags are cleared once mapping is done, so the views keep no marker from the
        // lookup.
        this.downloadIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        this.coverImage.setTag(null);
        this.sizeText.setTag(null);
        this.detailText.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so every view is written even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask executeBindings tests (0x15, 0x16, 0x18, 0x1c,
                // 0x1e, 0x1f), so the next pass rewrites all views.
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
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((TopicViewModel) variable);
        }
        else if (BR.downloadInfo == variableId) {
            setDownloadInfo((TopicDownloadInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in masks 0x15, 0x16, 0x1c and 0x1e, so a new model re-registers both
            // LiveData slots, re-formats count and size, and recolors, but leaves the title alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setDownloadInfo(@Nullable TopicDownloadInfo DownloadInfo) {
        this.mDownloadInfo = DownloadInfo;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x18, 0x1c and 0x1e but not 0x15 or 0x16. Example: setting
            // only a new record updates the title, count, size, check icon and cover, while icon
            // visibility and text colors keep their last values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.downloadInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds flagData and slot 1 holds themeColors, as registered in executeBindings;
        // any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onStateChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        // Only a whole-object notification (BR._all) marks 0x1, and returning true makes the
        // caller schedule a rebind. Bit 0x1 reaches only masks 0x15 and 0x1f, so only the icon
        // visibility is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onStateChanged(ThemeState State, int fieldId) {
        // Marks 0x2, which reaches masks 0x16 and 0x1e, so a theme change recolors the texts and
        // divider and loads the cover again.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelFlagData = null;
        int viewModelDefaultDrawable = 0;
        int viewModelCheckIcon = 0;
        LiveData<ThemeColors> viewModelThemeColors = null;
        TopicViewModel viewModel = mViewModel;
        boolean viewModelFlagDataBooleanValue = false;
        String viewModelFormatFileCount = null;
        String downloadInfoImageUrl = null;
        String downloadInfoTitle = null;
        String viewModelFormatTotalSize = null;
        int downloadInfoFileNum = 0;
        Drawable viewModelCheckIcon_1 = null;
        int viewModelCheckColor_1 = 0;
        Boolean viewModelFlagDataValue = null;
        int viewModelCheckColor_2 = 0;
        ThemeColors viewModelThemeColorsValue = null;
        int viewModelCheckColor_3 = 0;
        Drawable viewModelCheckIcon_2 = null;
        long downloadInfoSize = 0;
        int downloadInfoChooseState = 0;
        TopicDownloadInfo downloadInfo = mDownloadInfo;

        // read downloadInfo.title, downloadInfo.fileNum, downloadInfo.size, downloadInfo.imageUrl, downloadInfo.chooseState
        if ((dirtyFlags & 0x1eL) != 0) {
            // This block runs for every bit except a flagData-only change (0x1), which needs none
            // of these reads.
            viewModelDefaultDrawable = DownloadDrawables.coverDark;
            viewModelCheckIcon = DownloadDrawables.coverLight;
            if ((dirtyFlags & 0x18L) != 0) {
                if (downloadInfo != null) {
                    // read downloadInfo.title
                    downloadInfoTitle = downloadInfo.getTitle();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (downloadInfo != null) {
                    // read downloadInfo.fileNum
                    downloadInfoFileNum = downloadInfo.getFileNum();
                    // read downloadInfo.size
                    downloadInfoSize = downloadInfo.getSize();
                    // read downloadInfo.chooseState
                    downloadInfoChooseState = downloadInfo.getChooseState();
                }
            }
            // Read whenever the outer mask fires, so a theme-only change (0x2) still has the URL
            // to pass to loadImage below.
            if (downloadInfo != null) {
                // read downloadInfo.imageUrl
                downloadInfoImageUrl = downloadInfo.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    viewModelFlagData = viewModel.getFlagData();
                }
                // Registering slot 0 on each pass moves the observer to whichever LiveData the
                // current model returns, or clears it when the model is null.
                updateLiveDataRegistration(0, viewModelFlagData);
                // A null model, null LiveData or null value leaves the Boolean null, and safeUnbox
                // turns that into false, which hides the download icon.
                if (viewModelFlagData != null) {
                    // read ViewModel.flagData.getValue()
                    viewModelFlagDataValue = viewModelFlagData.getValue();
                }
                // read safeUnbox(ViewModel.flagData.getValue())
                viewModelFlagDataBooleanValue = ViewDataBinding.safeUnbox(viewModelFlagDataValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // With a null model the three results stay null, so the row shows no count, no
                // size and no check icon. With a model, the fileNum, size and chooseState just
                // read are handed to its formatters.
                if (viewModel != null) {
                    // read ViewModel.formatFileCount(downloadInfoFileNum)
                    viewModelFormatFileCount = viewModel.formatFileCount(downloadInfoFileNum);
                    // read ViewModel.formatTotalSize(downloadInfoSize)
                    viewModelFormatTotalSize = viewModel.formatTotalSize(downloadInfoSize);
                    // read ViewModel.getCheckIcon(downloadInfoChooseState)
                    viewModelCheckIcon_2 = viewModel.getCheckIcon(downloadInfoChooseState);
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (viewModel != null) {
                    viewModelThemeColors = viewModel.getThemeColors();
                }
                updateLiveDataRegistration(1, viewModelThemeColors);
                if (viewModelThemeColors != null) {
                    // read ViewModel.themeColors.getValue()
                    viewModelThemeColorsValue = viewModelThemeColors.getValue();
                }
                // With a null theme value the three colors stay 0 and are still applied below.
                if ((dirtyFlags & 0x16L) != 0) {
                    if ((viewModelThemeColorsValue) != null) {
                        viewModelCheckColor_1 = viewModelThemeColorsValue.themedColor("#1A000820", "#14F1F3FA");
                        viewModelCheckColor_2 = viewModelThemeColorsValue.themedColor("FF999999", "FF747474");
                        viewModelCheckColor_3 = viewModelThemeColorsValue.themedColor("FF181818", "FFE0E0E0");
                    }
                }
                // When the theme value is null, the cover drawable stays null and loadImage
                // receives null for it.
                if ((viewModelThemeColorsValue) != null) {
                    // themed cover drawable for the current light/dark mode
                    viewModelCheckIcon_1 = viewModelThemeColorsValue.themedDrawableRes(viewModelCheckIcon, viewModelDefaultDrawable);
                }
            }
        }

        // Mask 0x1c means the model or the record changed, so the texts and icon derived from
        // fileNum, size and chooseState are reapplied.
        if ((dirtyFlags & 0x1cL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.downloadIcon, viewModelCheckIcon_2);
            TextViewBindingAdapter.setText(this.countText, viewModelFormatFileCount);
            TextViewBindingAdapter.setText(this.sizeText, viewModelFormatTotalSize);
        }
        // Mask 0x15 covers a flagData change, a new model or a full refresh.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModelFlagDataBooleanValue) {
                BindingAdaptersKt.setVisibleOrGone(this.downloadIcon, true);
            } else {
                BindingAdaptersKt.setVisibleOrGone(this.downloadIcon, false);
            }
        }
        // Count, size and detail share one themed color; the title gets a second color and the
        // divider a third.
        if ((dirtyFlags & 0x16L) != 0) {
            this.countText.setTextColor(viewModelCheckColor_2);
            this.sizeText.setTextColor(viewModelCheckColor_2);
            this.detailText.setTextColor(viewModelCheckColor_2);
            this.titleText.setTextColor(viewModelCheckColor_3);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(viewModelCheckColor_1));
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Runs on mask 0x1e, so a theme switch requests the cover again with the newly themed
            // drawable even when the URL has not changed.
            BindingAdaptersKt.loadImage(this.coverImage, downloadInfoImageUrl, null, viewModelCheckIcon_1, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only a new record or a full refresh (mask 0x18) rewrites the title, and a null
            // record writes a null title.
            TextViewBindingAdapter.setText(this.titleText, downloadInfoTitle);
        }
    }

}
