/*
 * Binds the downloading screen: several text views, an icon and an image, a click-driven set of
 * actions, and an included phone-size layout. The view model supplies ten observed sources under
 * field ids 0 to 9. A whole-value change in a source sets one bit in mDirtyFlags; the fragment and
 * view model setters set 0x400 and 0x800, and invalidateAll sets 0x1000. executeBindings takes the
 * bits, re-reads and re-registers only the sources whose masks match, updates the matching views,
 * then runs the included binding. Clicks go through ItemClickListener ids 1 to 5 to onItemClick,
 * which forwards to whatever fragment is set at click time.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_download.download.DownloadingFragment;

import adapters.BindingAdaptersKt;
import app.download2.BR;
import com.zenmenix.android.component_download.R;
import app.ui.click.ItemClickListener;
import theme.ThemeColors;
import theme.ThemeState;
import download.ui.DownloadingViewModel;

/**
 * Implements ItemClickCallback so the five listeners built in the constructor can route clicks
 * back to onItemClick with their own id.
 */
public class DownloadingFragmentBindingImpl extends DownloadingFragmentBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 9 holds the layout that includes the phone-size layout, whose binding lands in slot
        // 11; the two views listed by id land in slots 12 and 13, and those two are never
        // tag-cleared in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(9, new String[]{"component_download_phone_size_layout"}, new int[]{11}, new int[]{R.layout.component_download_phone_size_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.download2.ViewResIds.primaryId, 12);
        sViewsWithIds.put(app.download2.ViewResIds.tertiaryId, 13);
    }

    /**
     * Held only by this class: slot 2, tinted from the theme and clicked to go back.
     */
    @NonNull
    public final ImageView mIcon;
    /**
     * Slot 3, which only ever receives the title text color.
     */
    @NonNull
    public final TextView mStatusText;
    /**
     * Binding of the included phone-size layout; invalidation, pending checks, lifecycle owner and
     * execution are all forwarded to it.
     */
    @Nullable
    public final PhoneSizeLayoutBinding mSizeLayout;
    /**
     * Built once in the constructor: mCallback1 (id 2, cancelText) toggles edit mode, mCallback2
     * (id 5, actionText) calls onEditAllClick, mCallback3 (id 3, titleText) toggles select-all,
     * mCallback4 (id 1, mIcon) goes back, and mCallback5 (id 4, statusText) deletes chosen items.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    /**
     * Starts with every bit set; bits 0x1 to 0x200 follow field ids 0 to 9, 0x400 is the fragment,
     * 0x800 the view model and 0x1000 a full refresh, while 0x2000 and 0x4000 are only set on the
     * local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DownloadingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 14 slots, including the included binding and the two id-mapped views, for the
        // next constructor to read by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public DownloadingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 matches the field ids 0 to 9 handled in onFieldChange.
        super(bindingComponent, root, 10, (TextView) bindings[6], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[12], (TextView) bindings[5], (TextView) bindings[8], (ConstraintLayout) bindings[9], (ImageView) bindings[7], (RecyclerView) bindings[13], (RelativeLayout) bindings[1], (TextView) bindings[10], (TextView) bindings[4]);
        titleText.setTag(null);
        toolbarLayout.setTag(null);
        sizeText.setTag(null);
        statusText.setTag(null);
        itemContainer.setTag(null);
        iconImage.setTag(null);
        mIcon = (ImageView) bindings[2];
        mIcon.setTag(null);
        mStatusText = (TextView) bindings[3];
        mStatusText.setTag(null);
        mSizeLayout = (PhoneSizeLayoutBinding) bindings[11];
        // Registers the included binding as a child of this one.
        setContainedBinding(mSizeLayout);
        emptyLayout.setTag(null);
        actionText.setTag(null);
        cancelText.setTag(null);
        setRootTag(root);
        mCallback1 = new ItemClickListener(this, 2);
        mCallback2 = new ItemClickListener(this, 5);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback4 = new ItemClickListener(this, 1);
        mCallback5 = new ItemClickListener(this, 4);
        // Queues the first full bind, which is also the only pass that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, so a caller checking this binding also
        // sees its child's state.
        return mSizeLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 alone passes every mask in executeBindings, so assigning still means a full
            // rebind; the included binding is invalidated as well so both refresh together.
            mDirtyFlags = 4096L;
        }
        mSizeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this binding does not own, so a caller can tell the variable was
        // not applied.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((DownloadingFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((DownloadingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case id, not the handler's name, decides what is covered: 0 is all-checked, 1
        // downloaded size, 2 show-progress, 3 theme, 4 sum count, 5 delete-enabled, 6 the cancel
        // text source, 7 the action text source, 8 selected count and 9 total size, matching the
        // ids given to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeSelected((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeDownloadedSize((MutableLiveData<Long>) object, fieldId);
            case 2:
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeTheme((ThemeState) object, fieldId);
            case 4:
                return onChangeProgress((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeSubtitle((LiveData<String>) object, fieldId);
            case 8:
                return onChangeCount((MutableLiveData<Integer>) object, fieldId);
            case 9:
                return onChangeTotalSize((MutableLiveData<Long>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeDownloadedSize(MutableLiveData<Long> viewModelDownloadedSize, int fieldId) {
        // Like every handler below, only a whole-value change (BR._all) marks its bit; other field
        // ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 8, the selected count, which with the downloaded size builds the size text.
     */
    public final boolean onChangeCount(MutableLiveData<Integer> viewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 4, the sum count, which with the total size builds the title text.
     */
    public final boolean onChangeProgress(MutableLiveData<Integer> viewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 9, the total size, the second input of the title text.
     */
    public final boolean onChangeTotalSize(MutableLiveData<Long> viewModelTotalSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 6, whose string becomes cancelText's text.
     */
    public final boolean onChangeTitle(MutableLiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 2, the show-progress flag that picks the icon drawable.
     */
    public final boolean onChangeLoading(MutableLiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 5, the delete-enabled flag that drives several visibilities.
     */
    public final boolean onChangeEmpty(MutableLiveData<Boolean> viewModelEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0, the all-checked flag.
     */
    public final boolean onChangeSelected(MutableLiveData<Boolean> viewModelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 7, whose string becomes actionText's text.
     */
    public final boolean onChangeSubtitle(LiveData<String> viewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 3, the theme that supplies every color.
     */
    public final boolean onChangeTheme(ThemeState viewModelTheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable DownloadingFragment fragment) {
        // The fragment is read only when a click arrives, so its bit 0x400 is outside every view
        // mask and setting it changes no view.
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DownloadingViewModel viewModel) {
        // 0x800 is part of every mask, so a new view model re-reads and re-registers all ten
        // sources.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layout's observed data follows the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mSizeLayout.setLifecycleOwner(lifecycleOwner);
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
        DownloadingViewModel viewModel = this.mViewModel;
        String actionTextString = null;
        LiveData<Boolean> deleteModeLiveData = null;
        int secondaryTextColor;
        int actionTextColor;
        int sizeBackgroundColor;
        int statusBackgroundColor;
        int statusTextColor;
        int actionBackgroundColor;
        String cancelTextString;
        int iconTintColor;
        int titleTextColor;
        int topPadding;
        int toolbarBackgroundColor;
        Boolean deleteModeValue;
        String sizeTextString;
        String titleTextString;
        Drawable checkDrawable;
        boolean deleteMode;
        boolean allChecked;
        // 0x1bff covers every bit but the fragment's; when none is set all values take their
        // defaults and only the included binding runs.
        if ((dirtyFlags & 0x1bffL) != 0L) {
            if ((dirtyFlags & 0x1821L) != 0L) {
                LiveData<Boolean> allCheckedLiveData = viewModel != null ? viewModel.getAllChecked() : null;
                updateLiveDataRegistration(0, allCheckedLiveData);
                // safeUnbox turns a missing source or null value into false, so with no view model
                // allChecked is false.
                allChecked = ViewDataBinding.safeUnbox(allCheckedLiveData != null ? allCheckedLiveData.getValue() : null);
                // 0x4000 requests the delete-mode read below, 0x2000 skips it
                if (allChecked) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            } else {
                allChecked = false;
            }
            // Example: with selected count 3 and downloaded size unset, safeUnbox gives 0 and
            // formatSelectedText(3, 0) builds the size text.
            if ((dirtyFlags & 0x1902L) != 0L) {
                LiveData<Long> downloadedSizeLiveData = null;
                LiveData<Integer> selectedCountLiveData = null;
                if (viewModel != null) {
                    downloadedSizeLiveData = viewModel.getDownloadedSize();
                    selectedCountLiveData = viewModel.getSelectedCount();
                }
                updateLiveDataRegistration(1, downloadedSizeLiveData);
                updateLiveDataRegistration(8, selectedCountLiveData);
                Long downloadedSizeValue = downloadedSizeLiveData != null ? downloadedSizeLiveData.getValue() : null;
                Integer selectedCountValue = selectedCountLiveData != null ? selectedCountLiveData.getValue() : null;
                long downloadedSize = ViewDataBinding.safeUnbox(downloadedSizeValue);
                int selectedCount = ViewDataBinding.safeUnbox(selectedCountValue);
                if (viewModel != null) {
                    sizeTextString = viewModel.formatSelectedText(selectedCount, downloadedSize);
                } else {
                    sizeTextString = null;
                }
            } else {
                sizeTextString = null;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                LiveData<Boolean> showProgressLiveData = viewModel != null ? viewModel.getShowProgress() : null;
                updateLiveDataRegistration(2, showProgressLiveData);
                boolean showProgress = ViewDataBinding.safeUnbox(showProgressLiveData != null ? showProgressLiveData.getValue() : null);
                if (viewModel != null) {
                    checkDrawable = viewModel.getCheckDrawable(showProgress);
                } else {
                    checkDrawable = null;
                }
            } else {
                checkDrawable = null;
            }
            ThemeColors themeColors = null;
            // With no theme every color stays 0, which as an ARGB value is fully transparent.
            if ((dirtyFlags & 0x1808L) != 0L) {
                ThemeState theme = viewModel != null ? viewModel.getTheme() : null;
                updateLiveDataRegistration(3, theme);
                themeColors = theme != null ? (ThemeColors) theme.getValue() : null;
            }
            if (themeColors != null) {
                secondaryTextColor = themeColors.getColor("FF666666", "FF9F9F9F");
                actionTextColor = themeColors.getColor("#FFFFFFFF", "#FFF6F6F6");
                statusTextColor = themeColors.getColor("FFFFFFFF", "FFF6F6F6");
                toolbarBackgroundColor = themeColors.getColor("#FFFFFFFF", "#FF1F1F1F");
                actionBackgroundColor = themeColors.getColor("#FF0050F2", "#FF173FD7");
                sizeBackgroundColor = themeColors.getColor("FFF5F6F8", "FF121212");
                statusBackgroundColor = themeColors.getColor("#E01D0F", "#E01D0F");
                iconTintColor = themeColors.getColor("#FF181818", "#FFE0E0E0");
                titleTextColor = themeColors.getColor("FF181818", "FFE0E0E0");
            } else {
                iconTintColor = 0;
                titleTextColor = 0;
                actionBackgroundColor = 0;
                statusTextColor = 0;
                secondaryTextColor = 0;
                actionTextColor = 0;
                sizeBackgroundColor = 0;
                statusBackgroundColor = 0;
                toolbarBackgroundColor = 0;
            }
            // Padding and the phone-size layout depend only on the view model itself, hence mask
            // 0x1800.
            topPadding = (dirtyFlags & 0x1800L) != 0L && viewModel != null ? viewModel.getTopPadding() : 0;
            if ((dirtyFlags & 0x1a10L) != 0L) {
                LiveData<Integer> sumCountLiveData = null;
                LiveData<Long> totalSizeLiveData = null;
                if (viewModel != null) {
                    sumCountLiveData = viewModel.getSumCount();
                    totalSizeLiveData = viewModel.getTotalSize();
                }
                updateLiveDataRegistration(4, sumCountLiveData);
                updateLiveDataRegistration(9, totalSizeLiveData);
                Integer sumCountValue = sumCountLiveData != null ? sumCountLiveData.getValue() : null;
                Long totalSizeValue = totalSizeLiveData != null ? totalSizeLiveData.getValue() : null;
                int sumCount = ViewDataBinding.safeUnbox(sumCountValue);
                long totalSize = ViewDataBinding.safeUnbox(totalSizeValue);
                if (viewModel != null) {
                    titleTextString = viewModel.getTitle(sumCount, totalSize);
                } else {
                    titleTextString = null;
                }
            } else {
                titleTextString = null;
            }
            // Registered under field 5 here; the all-checked pass below may read and register the
            // same source again.
            if ((dirtyFlags & 0x1820L) != 0L) {
                if (viewModel != null) {
                    deleteModeLiveData = viewModel.getDeleteEnabled();
                } else {
                    deleteModeLiveData = null;
                }
                updateLiveDataRegistration(5, deleteModeLiveData);
                if (deleteModeLiveData != null) {
                    deleteModeValue = deleteModeLiveData.getValue();
                } else {
                    deleteModeValue = null;
                }
                deleteMode = ViewDataBinding.safeUnbox(deleteModeValue);
            } else {
                deleteModeLiveData = null;
                deleteModeValue = null;
                deleteMode = false;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData<String> cancelTextLiveData = viewModel != null ? viewModel.getTitleText() : null;
                updateLiveDataRegistration(6, cancelTextLiveData);
                if (cancelTextLiveData != null) {
                    cancelTextString = cancelTextLiveData.getValue();
                } else {
                    cancelTextString = null;
                }
            } else {
                cancelTextString = null;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                LiveData<String> actionTextLiveData = viewModel != null ? viewModel.getStartText() : null;
                updateLiveDataRegistration(7, actionTextLiveData);
                if (actionTextLiveData != null) {
                    actionTextString = actionTextLiveData.getValue();
                }
            }
        } else {
            // Defaults only; every view update below is guarded by a mask that was not matched, so
            // these values never reach a view.
            sizeTextString = null;
            titleTextString = null;
            checkDrawable = null;
            deleteModeValue = null;
            actionTextString = null;
            cancelTextString = null;
            iconTintColor = 0;
            titleTextColor = 0;
            actionBackgroundColor = 0;
            allChecked = false;
            statusTextColor = 0;
            secondaryTextColor = 0;
            actionTextColor = 0;
            sizeBackgroundColor = 0;
            statusBackgroundColor = 0;
            topPadding = 0;
            toolbarBackgroundColor = 0;
            deleteMode = false;
        }
        boolean notDeleteMode;
        // Reached only when all-checked was true; falls back to the source and value read above
        // when there is no view model.
        if ((dirtyFlags & 0x4000L) != 0L) {
            LiveData<Boolean> deleteModeSource = viewModel != null ? viewModel.getDeleteEnabled() : deleteModeLiveData;
            updateLiveDataRegistration(5, deleteModeSource);
            deleteMode = ViewDataBinding.safeUnbox(deleteModeSource != null ? deleteModeSource.getValue() : deleteModeValue);
            notDeleteMode = !deleteMode;
        } else {
            notDeleteMode = false;
        }
        long allCheckedFlags = dirtyFlags & 0x1821L;
        boolean deleteCluster;
        if (allCheckedFlags != 0L) {
            // Example: all-checked true and delete-enabled false give true, showing sizeText and
            // actionText; all-checked false hides both whatever the delete state.
            deleteCluster = allChecked ? notDeleteMode : false;
        } else {
            deleteCluster = false;
        }
        // Attached only on a full refresh; onItemClick reads mFragment at click time, so later
        // fragment changes need no re-attach.
        if ((dirtyFlags & 0x1000L) != 0L) {
            titleText.setOnClickListener(mCallback3);
            statusText.setOnClickListener(mCallback5);
            mIcon.setOnClickListener(mCallback4);
            actionText.setOnClickListener(mCallback2);
            cancelText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1a10L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextString);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            this.titleText.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.toolbarLayout, Converters.convertColorToDrawable(toolbarBackgroundColor));
            ViewBindingAdapter.setBackground(this.sizeText, Converters.convertColorToDrawable(sizeBackgroundColor));
            this.sizeText.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(this.statusText, Converters.convertColorToDrawable(statusBackgroundColor));
            this.statusText.setTextColor(statusTextColor);
            BindingAdaptersKt.setTint(this.mIcon, iconTintColor);
            this.mStatusText.setTextColor(titleTextColor);
            this.actionText.setTextColor(actionTextColor);
            BindingAdaptersKt.applyBackground(this.actionText, null, actionBackgroundColor, 2.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
            this.cancelText.setTextColor(secondaryTextColor);
        }
        // Visibility of titleText, statusText and iconImage follows delete-enabled through
        // setVisibleOrGone.
        if ((dirtyFlags & 0x1820L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.titleText, deleteMode);
            BindingAdaptersKt.setVisibleOrGone(this.statusText, deleteMode);
            BindingAdaptersKt.setVisibleOrGone(this.iconImage, deleteMode);
        }
        if ((dirtyFlags & 0x1902L) != 0L) {
            TextViewBindingAdapter.setText(this.sizeText, sizeTextString);
        }
        if (allCheckedFlags != 0L) {
            // Uses the combined value computed above, so either all-checked or delete-enabled
            // changing re-evaluates it.
            BindingAdaptersKt.setVisibleOrGone(this.sizeText, deleteCluster);
            BindingAdaptersKt.setVisibleOrGone(this.actionText, deleteCluster);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, checkDrawable);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            // Passes the whole view model to the included layout, which is executed at the end of
            // this pass.
            this.mSizeLayout.setPhoneSize(viewModel);
            ViewBindingAdapter.setPaddingTop(this.emptyLayout, topPadding);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            TextViewBindingAdapter.setText(this.actionText, actionTextString);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            TextViewBindingAdapter.setText(this.cancelText, cancelTextString);
        }
        // cancelText visibility follows all-checked alone; its mask leaves out the delete-enabled
        // bit.
        if ((dirtyFlags & 0x1801L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.cancelText, allChecked);
        }
        // Runs last so the included binding picks up the value setPhoneSize just handed it.
        executeBindingsOn(mSizeLayout);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Ids come from the listeners built in the constructor; each case does nothing while no
        // fragment is set.
        switch (sourceId) {
            case 1: {
                DownloadingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.goBack();
                }
                break;
            }
            case 2: {
                DownloadingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.toggleEditMode();
                }
                break;
            }
            case 3: {
                DownloadingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.toggleSelectAll();
                }
                break;
            }
            case 4: {
                DownloadingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.deleteChosenItems();
                }
                break;
            }
            case 5: {
                DownloadingFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onEditAllClick();
                }
                break;
            }
        }
    }
}
