/*
 * Keeps the offline reading screen's views in step with a reading view model and forwards three
 * icon clicks to the hosting activity. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags and request a rebind: 1 theme colors, 2 font size, 4 night mode, 8 background, 16
 * auto night mode, 32 view model, 64 activity, 128 full rebind. executeBindings takes and clears
 * those bits under the lock. It then re-reads only the values whose masks those bits hit,
 * re-registers the LiveData it read and writes the results to the views.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import app.download2.BR;
import app.reader.ReadingViewModel;
import app.ui.click.ItemClickListener;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_download.offline.OfflineContentContainerActivity;

public class ActivityOfflineContentBindingImpl extends ActivityOfflineContentBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set until the constructor calls invalidateAll, which narrows the value to the
     * full-rebind bit 128. Zero means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivFloat;

    /**
     * These listeners are built once in the constructor. Each passes its id (1, 2 or 3) back to
     * onItemClick, which picks the activity method to call.
     */
    @Nullable
    public final View.OnClickListener mCallback3;

    @Nullable
    public final View.OnClickListener mCallback1;

    @Nullable
    public final View.OnClickListener mCallback2;

    public ActivityOfflineContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityOfflineContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five LiveData observation slots match registration ids 0 to 4 used in executeBindings
        // and onFieldChange. The casts fix which bindings index is which view.
        super(bindingComponent, root, 5
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (ProgressBar) bindings[6]
                , (WebView) bindings[5]
        );
        this.ivBack.setTag(null);
        this.ivShare.setTag(null);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.ivFloat = (ImageView) bindings[2];
        this.ivFloat.setTag(null);
        this.rlContainer.setTag(null);
        this.progressBar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ItemClickListener(this, 3);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ORs. Bit 128 is part of every mask in executeBindings,
            // so this one bit covers all other pending work.
            mDirtyFlags = 128L;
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
    public void setViewModel(@Nullable ReadingViewModel viewModel) {
        // Bit 32 appears in every value mask except the click-listener one. A new model, or null,
        // therefore re-reads and re-registers all five LiveData values and the top padding.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable OfflineContentContainerActivity activity) {
        // Bit 64 sits in no mask, so setting the activity causes no view update. The click
        // handlers read this field at click time instead.
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when an observed LiveData in slot 0 to 4 changes. Returning true makes the base
        // class schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThemeColors((ThemeState) object, fieldId);
            case 1 :
                return onChangeViewModelProgress((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCover((MediatorLiveData<Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelIsEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts. It sets bit 1, so the next pass recomputes only
     * the three theme colors.
     */
    public final boolean onChangeViewModelThemeColors(ThemeState viewModelThemeColors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 feeds only the progress value, read from the view model's font-size LiveData.
     */
    public final boolean onChangeViewModelProgress(MutableLiveData<Integer> viewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 selects the branch that reads the night-mode LiveData and sets the progress bar's
     * visibility.
     */
    public final boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCover(MediatorLiveData<Drawable> viewModelCover, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 re-reads the auto-night-mode value that drives the web view through setVisibleOrGone.
     */
    public final boolean onChangeViewModelIsEnabled(MutableLiveData<Boolean> viewModelIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and clear happen under the lock, so changes arriving during this pass set
        // fresh bits and cause another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReadingViewModel viewModel = this.viewModel;
        // These defaults apply when the model or a value is missing: colors and numbers stay 0,
        // booleans false and the drawable null. They are still written to the views.
        int viewModelThemeColorsIvShareTint = 0;
        int viewModelThemeColorsClRootBackground = 0;
        int viewModelThemeColorsIvFloatTint = 0;
        int viewModelProgressGet = 0;
        boolean viewModelIsLoadingGet = false;
        Drawable viewModelCoverGet = null;
        int viewModelTopPaddingGet = 0;
        boolean viewModelIsEnabledGet = false;

        // 0xbf is every bit except 64, so a pass triggered only by setActivity skips all value
        // reads.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                ThemeState viewModelThemeColors = null;
                if (viewModel != null) {
                    viewModelThemeColors = viewModel.getThemeColors();
                }
                // Registration in slot 0 follows whichever ThemeState the current model returns,
                // null included. Changes from a replaced model therefore no longer reach this
                // binding.
                updateLiveDataRegistration(0, viewModelThemeColors);
                ThemeColors viewModelThemeColorsGet = null;
                if (viewModelThemeColors != null) {
                    viewModelThemeColorsGet = (ThemeColors) viewModelThemeColors.getValue();
                }
                if (viewModelThemeColorsGet != null) {
                    // Each getColor call receives a pair of color strings. If the theme value is
                    // null, the three ints stay 0.
                    viewModelThemeColorsIvShareTint = viewModelThemeColorsGet.getColor("#181818", "#E0E0E0");
                    viewModelThemeColorsClRootBackground = viewModelThemeColorsGet.getColor("#FFFFFFFF", "#FF1F1F1F");
                    viewModelThemeColorsIvFloatTint = viewModelThemeColorsGet.getColor("#FF181818", "#FFE0E0E0");
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData<Integer> viewModelProgress = null;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getFontSize();
                }
                updateLiveDataRegistration(1, viewModelProgress);
                // safeUnbox turns a missing model, LiveData or value into 0, so the bar then shows
                // progress 0.
                viewModelProgressGet = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                LiveData<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getNightMode();
                }
                updateLiveDataRegistration(2, viewModelIsLoading);
                // The night-mode value unboxes to false when absent, and later decides the
                // progress bar's visibility.
                viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                LiveData<Drawable> viewModelCover = null;
                if (viewModel != null) {
                    viewModelCover = viewModel.getBackground();
                }
                updateLiveDataRegistration(3, viewModelCover);
                if (viewModelCover != null) {
                    viewModelCoverGet = viewModelCover.getValue();
                }
            }
            // Top padding is a plain getter, not LiveData, so nothing observes it. It is refreshed
            // only when the model is set or on a full rebind (mask 0xa0).
            if ((dirtyFlags & 0xa0L) != 0 && viewModel != null) {
                viewModelTopPaddingGet = viewModel.getTopPadding();
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                LiveData<Boolean> viewModelIsEnabled = null;
                if (viewModel != null) {
                    viewModelIsEnabled = viewModel.getAutoNightMode();
                }
                updateLiveDataRegistration(4, viewModelIsEnabled);
                viewModelIsEnabledGet = ViewDataBinding.safeUnbox(viewModelIsEnabled != null ? viewModelIsEnabled.getValue() : null);
            }
        }

        // click listeners are only attached on a full rebind
        if((dirtyFlags & 0x80L) != 0) {
            // The ids decide the action in onItemClick: ivBack (2) toggles orientation, ivShare
            // (3) shows the more dialog and ivFloat (1) closes the activity.
            this.ivBack.setOnClickListener(mCallback2);
            this.ivShare.setOnClickListener(mCallback3);
            this.ivFloat.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBack, viewModelCoverGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            BindingAdaptersKt.setTint(this.ivShare, viewModelThemeColorsIvShareTint);
            // A zero color from a missing theme becomes a transparent ColorDrawable background.
            ViewBindingAdapter.setBackground(this.clRoot, Converters.convertColorToDrawable(viewModelThemeColorsClRootBackground));
            BindingAdaptersKt.setTint(this.ivFloat, viewModelThemeColorsIvFloatTint);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.rlContainer, viewModelTopPaddingGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.progressBar, viewModelIsLoadingGet);
        }
        // Worked case: only the font-size LiveData changes, so dirtyFlags is 2. Only masks 0xbf
        // and 0xa2 match, and this setProgress is the only view call made.
        if ((dirtyFlags & 0xa2L) != 0) {
            this.progressBar.setProgress(viewModelProgressGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.webView, viewModelIsEnabledGet);
        }
    }

    @Override
    public final void onItemClick(int position, View callbackArg_0) {

        switch(position) {
            case 3: {
                OfflineContentContainerActivity activity = this.activity;
                if (activity != null) {
                    activity.showMoreDialog();
                }
                break;
            }
            case 1: {
                OfflineContentContainerActivity activity = this.activity;
                if (activity != null) {
                    activity.closeActivity();
                }
                break;
            }
            case 2: {
                OfflineContentContainerActivity activity = this.activity;
                if (activity != null) {
                    activity.toggleScreenOrientation();
                }
                break;
            }
        }
    }
}
