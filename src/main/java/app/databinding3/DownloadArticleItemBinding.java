/*
 * Binds one row of the download list. It reads a DownloadingViewModel and a DormeVioInfo record
 * and pushes icons, texts, text colors and visibility into nine views held by
 * DownloadArticleItemBindingBase. Setters and LiveData change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * object lock, then recomputes only the values whose masks match. Two LiveData sources from the
 * view model, the theme data and the completed flag, are registered as local fields 0 and 1, so
 * their changes come back through onFieldChange.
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
import com.zenmenix.android.component_download.database.info.DormeVioInfo;
import download.ui.DownloadingViewModel;
import theme.ThemeColors;
import theme.ThemeState;

@SuppressWarnings("unchecked")
public class DownloadArticleItemBinding extends DownloadArticleItemBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // runtime flags: 0x1 theme, 0x2 completed state, 0x4 view model, 0x8 download info, 0x10 full rebind
    public long mDirtyFlags = -1L;

    public DownloadArticleItemBinding(@Nullable final DataBindingComponent bindingComponent,
                                      @NonNull final View viewRoot) {
        // Maps nine views out of the inflated root, at indices 0 to 8, matching the casts in the
        // other constructor.
        this(bindingComponent, viewRoot, mapBindings(bindingComponent, viewRoot, 9, sIncludes, sViewsWithIds));
    }

    public DownloadArticleItemBinding(final DataBindingComponent bindingComponent, final View viewRoot,
                                      final Object[] bindings) {
        // The 2 is the count of local observable fields, matching the LiveData registrations at
        // ids 0 and 1 in executeBindings.
        super(bindingComponent, viewRoot, 2
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (View) bindings[8]
                );
        // Tags are cleared once the views are mapped, and then the root is tagged with this
        // binding.
        this.icon.setTag(null);
        this.root.setTag(null);
        this.stateIcon.setTag(null);
        this.sizeText.setTag(null);
        this.stateText.setTag(null);
        this.typeText.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        setRootTag(viewRoot);
        // Marks everything dirty so that the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so one full rebind
                // recomputes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves this binding untouched and returns false, so the caller can tell
        // the variable was not used here.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DownloadingViewModel) variable);
        }
        else if (BR.downloadInfo == variableId) {
            setDownloadInfo((DormeVioInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DownloadingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is part of the theme, completed-state and row-value masks (0x15, 0x1e, 0x16,
            // 0x1c), because all of those values are read through the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setDownloadInfo(@Nullable DormeVioInfo downloadInfo) {
        this.dormeVioInfo = downloadInfo;
        synchronized(this) {
            // 0x8 refreshes row texts, icons and the state icon. It does not refresh theme colors,
            // because mask 0x15 lacks this bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.downloadInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for the theme data and 1
        // for the completed flag. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemState((ThemeState) object, fieldId);
            case 1 :
                return onChangeDataBoolean((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItemState(ThemeState itemState, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Returning true tells the caller that
        // a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeDataBoolean(MutableLiveData<Boolean> hasCompletedMutableLiveData, int fieldId) {
        // Same rule as the theme callback, but it marks bit 0x2 for the completed flag.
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
        long dirtyFlags;
        long dataSize;
        // Flags are copied and cleared under the lock. A change that arrives during binding then
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            dataSize = 0L;
            mDirtyFlags = 0L;
        }
        DownloadingViewModel viewModel = this.viewModel;
        DormeVioInfo data = this.dormeVioInfo;
        int contentColor;
        int textColor;
        boolean hasCompleted;
        boolean notCompleted;
        int divideColor;
        boolean stateTextVisible;
        // 0x1f covers theme, completed, view model, row data and full rebind. With none of them
        // set, every computed value stays at its default.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // Theme colors are recomputed only for theme, view-model or full changes. Registering
            // here lets a new view model's theme data replace the old observer.
            if ((dirtyFlags & 0x15L) != 0L) {
                LiveData themeData;
                if (viewModel != null) {
                    themeData = viewModel.getThemeState();
                } else {
                    themeData = null;
                }
                updateLiveDataRegistration(0, themeData);
                ThemeColors colors;
                if (themeData != null) {
                    colors = (ThemeColors) themeData.getValue();
                } else {
                    colors = null;
                }
                // With no view model or no theme value yet, all three colors fall back to 0.
                if (colors != null) {
                    divideColor = colors.pick("#1A000820", "#14F1F3FA");
                    contentColor = colors.pick("FF999999", "FF747474");
                    textColor = colors.pick("FF181818", "FFE0E0E0");
                } else {
                    textColor = 0;
                    divideColor = 0;
                    contentColor = 0;
                }
            } else {
                textColor = 0;
                divideColor = 0;
                contentColor = 0;
            }
            // Completed state is refreshed for bit 0x2, 0x4, 0x8 or 0x10. Registering local field
            // 1 keeps observing whichever completed LiveData the current view model returns.
            long completedFlags = dirtyFlags & 0x1eL;
            if (completedFlags != 0L) {
                LiveData hasCompletedData;
                if (viewModel != null) {
                    hasCompletedData = viewModel.getHasCompleted();
                } else {
                    hasCompletedData = null;
                }
                updateLiveDataRegistration(1, hasCompletedData);
                // A missing LiveData or a null value unboxes to false, so the row is then treated
                // as not completed.
                hasCompleted = ViewDataBinding.safeUnbox(hasCompletedData != null ? (Boolean) hasCompletedData.getValue() : null);
                notCompleted = !hasCompleted;
                // The local bit 0x100 (not completed) or 0x80 (completed) decides whether the
                // state-icon check further down runs.
                if (completedFlags != 0L) {
                    if (notCompleted) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // State-text visibility is written only under mask 0x16. A row-data change alone
                // (0x8) computes it as false but never applies it.
                if ((dirtyFlags & 0x16L) != 0L) {
                    stateTextVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notCompleted));
                } else {
                    stateTextVisible = false;
                }
            } else {
                stateTextVisible = false;
                hasCompleted = false;
                notCompleted = false;
            }
        } else {
            textColor = 0;
            divideColor = 0;
            stateTextVisible = false;
            hasCompleted = false;
            contentColor = 0;
            notCompleted = false;
        }
        Drawable dataChooseStateDrawable;
        String dataGetStateTextDataDownloadStateDa;
        String dataFormatDateDataCreateTimeString;
        int dataStateTextColor;
        String dataFormatSizeDataSizeString;
        Drawable dataStateDrawableDrawable;
        String dataDownloadTypeString;
        String dataArticleTitleString;
        int downloadState;
        // Row values need the view model or the row data. With null data, the choose state,
        // download state, percent, size and time all default to 0 before the view model formats
        // them.
        if ((dirtyFlags & 0x1cL) != 0L) {
            int chooseState;
            int downloadPercent;
            long dataCreateTime;
            if (data != null) {
                chooseState = data.getChooseState();
                downloadState = data.getDownloadState();
                downloadPercent = data.getDownloadPercent();
                dataSize = data.getSize();
                dataCreateTime = data.getCreateTime();
            } else {
                chooseState = 0;
                downloadState = 0;
                downloadPercent = 0;
                dataCreateTime = 0L;
            }
            // Without a view model, every derived text and drawable is null and the state text
            // color is 0.
            if (viewModel != null) {
                dataChooseStateDrawable = viewModel.getCheckDrawable(chooseState == 1);
                dataStateTextColor = viewModel.getStateTextColor(downloadState);
                dataStateDrawableDrawable = viewModel.getStateDrawable(downloadState);
                dataGetStateTextDataDownloadStateDa = viewModel.getStateText(downloadState, downloadPercent);
                dataFormatSizeDataSizeString = viewModel.formatSize(dataSize);
                dataFormatDateDataCreateTimeString = viewModel.formatDate(dataCreateTime);
            } else {
                dataFormatDateDataCreateTimeString = null;
                dataFormatSizeDataSizeString = null;
                dataChooseStateDrawable = null;
                dataGetStateTextDataDownloadStateDa = null;
                dataStateTextColor = 0;
                dataStateDrawableDrawable = null;
            }
            // Type and title come straight from the row data. They are reloaded only on row-data
            // or full changes, not when only the view model is swapped.
            if ((dirtyFlags & 0x18L) != 0L && data != null) {
                dataDownloadTypeString = data.getDownloadType();
                dataArticleTitleString = data.getArticleTitle();
            } else {
                dataDownloadTypeString = null;
                dataArticleTitleString = null;
            }
        } else {
            dataFormatDateDataCreateTimeString = null;
            dataStateDrawableDrawable = null;
            dataDownloadTypeString = null;
            dataChooseStateDrawable = null;
            dataFormatSizeDataSizeString = null;
            dataArticleTitleString = null;
            dataStateTextColor = 0;
            dataGetStateTextDataDownloadStateDa = null;
            downloadState = 0;
        }
        // download state != -1, only evaluated while not completed
        boolean notCompletedAndStarted;
        // The download state is read again here because a completed-only change (0x2) skips the
        // row block above and leaves downloadState at 0.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (data != null) {
                downloadState = data.getDownloadState();
            }
            notCompletedAndStarted = downloadState != -1;
        } else {
            notCompletedAndStarted = false;
        }
        // Example: a row that is not completed, with download state 3, sets 0x100. That makes
        // notCompletedAndStarted true and then sets 0x40. A state of -1 leaves it false and sets
        // 0x20 instead.
        long stateIconFlags = dirtyFlags & 0x1eL;
        if (stateIconFlags != 0L) {
            if (!notCompleted) {
                notCompletedAndStarted = false;
            }
            if (stateIconFlags != 0L) {
                if (notCompletedAndStarted) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        } else {
            notCompletedAndStarted = false;
        }
        // The state icon shows only when the row is not completed, its state is not -1 and its
        // state is not -2. A completed row, or state -1 or -2, hides it.
        boolean strN_2 = (dirtyFlags & 0x40L) != 0L && (data != null ? data.getDownloadState() : downloadState) != -2;
        long visibilityFlags = dirtyFlags & 0x1eL;
        boolean stateIconVisible = visibilityFlags != 0L ? notCompletedAndStarted ? strN_2 : false : false;
        // Each view group is written only when its own mask matched, so views that were not
        // touched keep their earlier values.
        if ((dirtyFlags & 0x1cL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, dataChooseStateDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.stateIcon, dataStateDrawableDrawable);
            TextViewBindingAdapter.setText(this.sizeText, dataFormatSizeDataSizeString);
            TextViewBindingAdapter.setText(this.stateText, dataGetStateTextDataDownloadStateDa);
            this.stateText.setTextColor(dataStateTextColor);
            TextViewBindingAdapter.setText(this.dateText, dataFormatDateDataCreateTimeString);
        }
        // The check icon shows only for completed rows, and the state text only for unfinished
        // ones.
        if ((dirtyFlags & 0x16L) != 0L) {
            BindingAdaptersKt.setVisible(this.icon, hasCompleted);
            BindingAdaptersKt.setVisible(this.stateText, stateTextVisible);
        }
        if (visibilityFlags != 0L) {
            BindingAdaptersKt.setVisible(this.stateIcon, stateIconVisible);
        }
        // Theme colors are applied here. contentColor goes to the size, type and date text and to
        // the type label background, textColor to the title, and divideColor to the divider.
        if ((dirtyFlags & 0x15L) != 0L) {
            this.sizeText.setTextColor(contentColor);
            this.typeText.setTextColor(contentColor);
            // Only contentColor varies among these arguments, so the type label background follows
            // the theme.
            BindingAdaptersKt.applyBackground(this.typeText, null, null, 1.0F, null, null, null, null, 1.0F, contentColor, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.dateText.setTextColor(contentColor);
            this.titleText.setTextColor(textColor);
            // The divider's background becomes a ColorDrawable of divideColor.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(divideColor));
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            TextViewBindingAdapter.setText(this.typeText, dataDownloadTypeString);
            TextViewBindingAdapter.setText(this.titleText, dataArticleTitleString);
        }
    }
}
