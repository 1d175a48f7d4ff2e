/*
 * Binds one magazine download row to a MagazineDownloadInfo record and a MagazineViewModel, using
 * deferred dirty bits. Setters and LiveData callbacks OR bits into mDirtyFlags and request a
 * rebind, and executeBindings consumes them and updates only the affected views. Slot 0 watches
 * the view model's loading-visible flag, which shows or hides the check icon, and slot 1 watches
 * its theme, from which three colours are resolved. Title and cover URL are taken from the record
 * directly. File count, size, stage number, choose state and creation time pass through the view
 * model's formatters.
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
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo;
import app.download2.BR;
import app.magazine.MagazineViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class MagazineDownloadItemBindingImpl extends MagazineDownloadItemBinding {

    /**
     * Both static tables are null because no layouts are included and no view is captured by id
     * alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Dirty bits: 0x1 loading, 0x2 theme, 0x4 view model, 0x8 magazine info, 0x10 everything
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings collects the eight tagged views, and the next constructor unpacks the array by
     * index.
     */
    public MagazineDownloadItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The 2 passed up matches the two observable slots 0 and 1. Index 2 is the cover ImageView, so
     * the cast order must follow the layout.
     */
    public MagazineDownloadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (View) bindings[7]
        );
        // Clears the binding tags now that mapBindings has located the views.
        this.imageViewCheck.setTag(null);
        this.rootLayout.setTag(null);
        this.textViewFileCount.setTag(null);
        this.imageViewCover.setTag(null);
        this.textViewSize.setTag(null);
        this.textViewDate.setTag(null);
        this.textViewTitle.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x10, which every mask tests, so the first pass populates the whole row.
        invalidateAll();
    }

    /**
     * Slot 0 handler. BR._all marks bit 0x1 and returns true to request a rebind; other field ids
     * return false.
     */
    public final boolean onChangeMutableLiveData(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 handler for the theme, marking bit 0x2.
     */
    public final boolean onChangeObservable(ThemeState themeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the record, which may be null, and marks bit 0x8. That bit drives both the
     * formatted-field block and the title and cover block.
     */
    @Override
    public void setMagazineInfo(@Nullable MagazineDownloadInfo magazineInfo) {
        this.binding2 = magazineInfo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    /**
     * Example: a theme change sets 0x2. Because 0x2 & 0x16 is nonzero, the three colours are
     * re-read and applied. Because 0x2 & 0x1c and 0x2 & 0x15 are zero, text, cover and icon
     * visibility stay as they are.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long size;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // size is zeroed here and keeps that value when the record is null.
            size = 0L;
            mDirtyFlags = 0L;
        }
        MagazineViewModel viewModel = this.viewModelLazy;
        MagazineDownloadInfo magazineInfo = this.binding2;
        boolean safeUnboxLoadingVisible = false;
        int dividerColor = 0;
        int secondaryTextColor = 0;
        int titleTextColor = 0;

        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x15 re-reads the flag when it changes, when the view model changes or on
            // invalidateAll.
            if ((dirtyFlags & 0x15L) != 0L) {
                LiveData loadingVisible;
                if (viewModel != null) {
                    loadingVisible = viewModel.getLoadingVisible();
                } else {
                    loadingVisible = null;
                }
                // Registering again after a view model swap moves the observer to the new LiveData
                // instance.
                updateLiveDataRegistration(0, loadingVisible);
                // A null view model, null LiveData or null value unboxes to false.
                safeUnboxLoadingVisible = ViewDataBinding.safeUnbox(loadingVisible != null ? (Boolean) loadingVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0L) {
                LiveData themeData;
                if (viewModel != null) {
                    themeData = viewModel.getTheme();
                } else {
                    themeData = null;
                }
                updateLiveDataRegistration(1, themeData);
                ThemeColors themeColors;
                if (themeData != null) {
                    themeColors = (ThemeColors) themeData.getValue();
                } else {
                    themeColors = null;
                }
                // If the theme value is null, the three colours stay 0 but are still applied in
                // the 0x16 block.
                if (themeColors != null) {
                    dividerColor = themeColors.getColor("#1A000820", "#14F1F3FA");
                    secondaryTextColor = themeColors.getColor("FF999999", "FF747474");
                    titleTextColor = themeColors.getColor("FF181818", "FFE0E0E0");
                }
            }
        }

        // 0x1c adds the view model bit to the record bits because formatting needs both.
        long infoFlags = dirtyFlags & 0x1cL;
        String fileCountText = null;
        String sizeText = null;
        Drawable checkDrawable = null;
        String dateStageText = null;
        String magazineInfoTitle = null;
        String magazineInfoImageUrl = null;
        if (infoFlags != 0L) {
            // Title and image URL bypass the view model, so they are reread only under 0x18. A
            // view-model-only change leaves them as they were.
            if ((dirtyFlags & 0x18L) != 0L && magazineInfo != null) {
                magazineInfoTitle = magazineInfo.getTitle();
                magazineInfoImageUrl = magazineInfo.getImageUrl();
            }
            int fileNum = 0;
            String stageNumber = null;
            int chooseState = 0;
            long createTime = 0L;
            // A null record feeds zeros and a null stage number into the formatters.
            if (magazineInfo != null) {
                fileNum = magazineInfo.getFileNum();
                size = magazineInfo.getSize();
                stageNumber = magazineInfo.getStageNumber();
                chooseState = magazineInfo.getChooseState();
                createTime = magazineInfo.getCreateTime();
            }
            // Without a view model every formatted value stays null, so the check icon and the
            // three texts are cleared.
            if (viewModel != null) {
                fileCountText = viewModel.formatFileCount(fileNum);
                sizeText = viewModel.formatTotalSize(size);
                checkDrawable = viewModel.getCheckIconDrawable(chooseState);
                // Creation time and stage number are combined into the single date line.
                dateStageText = viewModel.formatDateStage(createTime, stageNumber);
            }
        }
        if (infoFlags != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageViewCheck, checkDrawable);
            TextViewBindingAdapter.setText(this.textViewFileCount, fileCountText);
            TextViewBindingAdapter.setText(this.textViewSize, sizeText);
            TextViewBindingAdapter.setText(this.textViewDate, dateStageText);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            // Visibility follows the loading-visible flag. chooseState only picks the drawable.
            BindingAdaptersKt.setVisibleOrGone(this.imageViewCheck, safeUnboxLoadingVisible);
        }
        // Only the three text colours and the divider depend on the theme; the cover image and
        // check icon get no colour here.
        if ((dirtyFlags & 0x16L) != 0L) {
            this.textViewFileCount.setTextColor(secondaryTextColor);
            this.textViewSize.setTextColor(secondaryTextColor);
            this.textViewDate.setTextColor(secondaryTextColor);
            this.textViewTitle.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // loadImage gets the URL with every other option null. A null record passes a null
            // URL.
            BindingAdaptersKt.loadImage(this.imageViewCover, magazineInfoImageUrl, null, null, null, null);
            TextViewBindingAdapter.setText(this.textViewTitle, magazineInfoTitle);
        }
    }

    /**
     * Reports pending work while any dirty bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces all bits with 0x10 so the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Slot 0 goes to the loading handler and slot 1 to the theme handler, matching the
     * registrations in executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMutableLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeObservable((ThemeState) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and BR.info. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MagazineViewModel) variable);
        } else if (BR.info == variableId) {
            setMagazineInfo((MagazineDownloadInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is in 0x15, 0x16 and 0x1c but not 0x18. Swapping the view model re-registers both
     * slots and reformats count, size, date and icon, but does not reload title or cover.
     */
    @Override
    public void setViewModel(@Nullable MagazineViewModel viewModel) {
        this.viewModelLazy = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
