/*
 * Connects a ReadingViewModel and an OfflineContentContainerActivity to a layout of seven views.
 * Setters and LiveData callbacks never touch views directly: they set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots the bits and updates only the views whose
 * inputs changed. LiveData sources are observed under local field ids 0 to 4, which onFieldChange
 * turns back into dirty bits. Three click listeners, created in the constructor and attached on a
 * full rebind, forward to activity methods through onItemClick.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.download2.BR;
import app.reader.ReadingViewModel;
import app.ui.click.ItemClickListener;
import adapters.BindingAdaptersKt;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_download.offline.OfflineContentContainerActivity;

public class OfflineContentActivityBindingImpl extends ActivityOfflineContentBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Both null: the layout has no included layouts and no id-only views for mapBindings to
     * resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView statusImage;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): themeColors
        flag 1 (0x2L): progressValue
        flag 2 (0x4L): loadingFlag
        flag 3 (0x8L): coverImage
        flag 4 (0x10L): editFlag
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): activity
        flag 7 (0x80L): invalidateAll
    flag mapping end*/

    public OfflineContentActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of views mapBindings returns, indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public OfflineContentActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 5 reserves one observer slot for each LiveData id, 0 to 4. The
        // base class takes five of the views; this class keeps containerLayout (index 0) and
        // statusImage (index 2).
        super(bindingComponent, root, 5
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (ProgressBar) bindings[6]
            , (WebView) bindings[5]
            );
        this.ivBack.setTag(null);
        this.ivShare.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.statusImage = (ImageView) bindings[2];
        this.statusImage.setTag(null);
        this.rlContainer.setTag(null);
        this.progressBar.setTag(null);
        this.webView.setTag(null);
        // Associates the root view with this binding so the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback1 = new ItemClickListener(this, 1);
        // Schedules the first full bind, which attaches the listeners and reads every view-model
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. Every mask in executeBindings includes 0x80, so
                // this one bit refreshes every view and reattaches the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a bind is still owed; executeBindings is the only place that
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only viewModel and activity are known; any other id returns false. Passing an object of
        // the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReadingViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((OfflineContentContainerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReadingViewModel ViewModel) {
        // Bit 0x20 is in masks 0xa1 through 0xb0, so the next pass rereads every value and
        // re-registers each LiveData observer against the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable OfflineContentContainerActivity Activity) {
        // No mask in executeBindings contains 0x40, so the rebind this requests leaves the views
        // as they are. Clicks read this.activity at the moment they happen.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id passed to updateLiveDataRegistration. Ids outside 0 to 4
        // return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeColors((ThemeState) object, fieldId);
            case 1 :
                return onChangeProgressValue((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeLoadingFlag((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeCoverImage((MediatorLiveData<Drawable>) object, fieldId);
            case 4 :
                return onChangeEditFlag((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeThemeColors(ThemeState ThemeColors, int fieldId) {
        // Changes reported under any other field id are ignored. True tells ViewDataBinding to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which the 0xa2 steps test to reread the value and set progress.
     */
    public final boolean onChangeProgressValue(MutableLiveData<Integer> ProgressValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, used by the 0xa4 step that sets progressBar visibility.
     */
    public final boolean onChangeLoadingFlag(MutableLiveData<Boolean> LoadingFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, so the 0xa8 steps reload the drawable shown in ivBack.
     */
    public final boolean onChangeCoverImage(MediatorLiveData<Drawable> CoverImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which the 0xb0 steps use to update webView visibility.
     */
    public final boolean onChangeEditFlag(MutableLiveData<Boolean> EditFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving during this bind
        // starts a new pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps this pass consistent even if another thread calls setViewModel while
        // it runs.
        ReadingViewModel viewModel = this.viewModel;
        int ivShareTint = 0;
        int statusImageTint = 0;
        int viewModelProgressValue = 0;
        boolean viewModelLoadingFlag = false;
        Drawable viewModelCoverImage = null;
        int viewModelPaddingTop = 0;
        boolean viewModelEditFlag = false;

        // 0xbf covers every bit except 0x40, so a pass caused only by setActivity reads nothing
        // from the view model.
        if ((dirtyFlags & 0xbfL) != 0) {
            // Example: a themeColors change sets 0x1, and 0x1 & 0xa1 is nonzero, so the tints are
            // recomputed. A change to 0x8 alone gives 0 here and skips this block.
            if ((dirtyFlags & 0xa1L) != 0) {
                LiveData<?> viewModelThemeColors = null;
                if (viewModel != null) {
                    // read viewModel.themeColors
                    viewModelThemeColors = viewModel.getThemeColors();
                }
                // Moves the id 0 observer to the current LiveData; a null argument removes it, so
                // an old view model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelThemeColors);
                ThemeColors themeColors = null;
                if (viewModelThemeColors != null) {
                    themeColors = (ThemeColors) viewModelThemeColors.getValue();
                }
                // If there is no view model or no value, both tints keep their default of 0, and 0
                // is what setTint receives.
                if (themeColors != null) {
                    ivShareTint = themeColors.pick("#181818", "#E0E0E0");
                    statusImageTint = themeColors.pick("#FF181818", "#FFE0E0E0");
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData<?> progressData = null;
                if (viewModel != null) {
                    // The progressValue slot reads getFontSize; that number becomes the bar's
                    // progress.
                    progressData = viewModel.getFontSize();
                }
                updateLiveDataRegistration(1, progressData);
                // safeUnbox maps a null Integer to 0.
                viewModelProgressValue = ViewDataBinding.safeUnbox(progressData != null ? (Integer) progressData.getValue() : null);
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                LiveData<?> loadingData = null;
                if (viewModel != null) {
                    loadingData = viewModel.getNightMode();
                }
                updateLiveDataRegistration(2, loadingData);
                // A missing value unboxes to false before it reaches setVisibleOrGone.
                viewModelLoadingFlag = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                LiveData<?> coverData = null;
                if (viewModel != null) {
                    coverData = viewModel.getBackground();
                }
                updateLiveDataRegistration(3, coverData);
                // Without a LiveData or a value the drawable stays null, and ivBack's image is
                // cleared below.
                if (coverData != null) {
                    viewModelCoverImage = (Drawable) coverData.getValue();
                }
            }
            // getPaddingTop is read directly rather than observed, so only a full rebind or a new
            // view model (0xa0) picks up a new value. With no view model, the padding becomes 0.
            if ((dirtyFlags & 0xa0L) != 0 && viewModel != null) {
                viewModelPaddingTop = viewModel.getPaddingTop();
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                LiveData<?> editData = null;
                if (viewModel != null) {
                    editData = viewModel.getAutoNightMode();
                }
                updateLiveDataRegistration(4, editData);
                // The editFlag slot comes from getAutoNightMode; a null value becomes false.
                viewModelEditFlag = ViewDataBinding.safeUnbox(editData != null ? (Boolean) editData.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Done only on a full rebind, since the three listeners are final and never need
            // replacing.
            this.ivBack.setOnClickListener(mCallback2);
            this.ivShare.setOnClickListener(mCallback3);
            this.statusImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBack, viewModelCoverImage);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            BindingAdaptersKt.setTint(this.ivShare, ivShareTint);
            BindingAdaptersKt.setTint(this.statusImage, statusImageTint);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Runs with 0 when no view model is set, which sets rlContainer's top padding to zero.
            ViewBindingAdapter.setPaddingTop(this.rlContainer, viewModelPaddingTop);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.progressBar, viewModelLoadingFlag);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Written independently of the visibility step above, so progress stays current while
            // the bar is hidden.
            this.progressBar.setProgress(viewModelProgressValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // webView visibility follows the value read from getAutoNightMode.
            BindingAdaptersKt.setVisibleOrGone(this.webView, viewModelEditFlag);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        OfflineContentContainerActivity activity = this.activity;
        // Recomputed in each case from the local activity; the call runs only when that copy is
        // non-null.
        boolean activityJavaLangObjectNull = false;

        // An id other than 1, 2 or 3 matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                // Checked against a local copy of activity read once above, so a concurrent
                // setActivity(null) cannot null it between the check and the call. With no
                // activity, a click does nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.toggleScreenOrientation();
                }
                break;
            }
            case 3: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Id 3 is the ivShare listener.
                    activity.showMoreDialog();
                }
                break;
            }
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Id 1 is the statusImage listener; without an activity the click does
                    // nothing.
                    activity.closeActivity();
                }
                break;
            }
        }
    }

}
