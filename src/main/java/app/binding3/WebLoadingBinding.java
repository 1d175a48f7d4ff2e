/*
 * Binds a web page with a loading ProgressBar to a NightModeViewModel. Three LiveData values,
 * progress, theme and progress visibility, drive the bar's progress, the bar's visibility and the
 * web view background. Each is registered under its own local field id, 0 to 2, and onFieldChange
 * turns a change into that field's dirty bit; setViewModel sets 0x10, which refreshes all three.
 * executeBindings takes and clears the bits under the lock, reads only the LiveData whose bits are
 * set, and then writes only the affected views. The fragment is stored but never bound.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dataplus.viewmodel.NightModeViewModel;
import app.resources2.BR;
import com.zenmenix.android.component_content.dataplus.DataPlusWebViewFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class WebLoadingBinding extends DataPlusWebViewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Every bit set at first, so hasPendingBindings is true until the constructor's invalidateAll
     * replaces it with 0x20.
     */
    public long dirtyFlags = -1L;

    public WebLoadingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WebLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three registered LiveData slots. Slot 0, the root
        // ConstraintLayout, becomes layoutContent; slot 1 is the web view and slot 2 the progress
        // bar.
        super(bindingComponent, root, 3
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.zenmenix.android.component_content.view.NestedScrollWebView) bindings[1]
        );
        this.progressBar.setTag(null);
        this.layoutContent.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_content.dataplus.DataPlusWebViewFragment fragment) {
        // No dirty bit: executeBindings never reads the fragment.
        this.mFragment = fragment;
    }

    @Override
    public void setViewModel(@Nullable NightModeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in all three branch masks (0x31, 0x32, 0x34), so a new view model re-reads
            // progress, theme and visibility.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids match the updateLiveDataRegistration calls below: 0 is progress (flag 0x1), 1
        // is theme (flag 0x2), 2 is visibility (flag 0x4).
        switch (localFieldId) {
            case 0 :
                return onProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onThemeChanged((theme.ThemeState) object, fieldId);
            case 2 :
                return onVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThemeChanged(theme.ThemeState Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        int viewModelProgressValue = 0;
        int viewModelVisibilityValue = 0;
        theme.ThemeColors theme = null;
        theme.ThemeState theme_ThemeLiveData = null;
        app.dataplus.viewmodel.NightModeViewModel viewModel = this.mViewModel;
        java.lang.Integer viewModelProgress = null;
        java.lang.Integer viewModelVisibility = null;
        int colorBackgroundForWebview = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModel_ProgressLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModel_VisibilityLiveData = null;

        // 0x37 is the union of the three branch masks; when none of its bits is set, no LiveData
        // needs reading.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 = progress (0x1) | view model (0x10) | invalidate all (0x20). Example: a
            // progress update sets 0x1; 0x1 & 0x31 = 0x1, so progress is re-read, while 0x1 & 0x32
            // and 0x1 & 0x34 are both 0, leaving theme and visibility alone.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Progress
                        viewModel_ProgressLiveData = viewModel.getProgress();
                    }
                    // Registering null drops the previously observed progress LiveData when the
                    // view model is gone or changes.
                    updateLiveDataRegistration(0, viewModel_ProgressLiveData);


                    if (viewModel_ProgressLiveData != null) {
                        // read viewModel.Progress.value
                        viewModelProgress = viewModel_ProgressLiveData.getValue();
                    }


                    // safeUnbox turns a null Integer, from no view model, no LiveData or no value
                    // yet, into 0.
                    viewModelProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress);
            }
            // 0x32 = theme (0x2) | view model (0x10) | invalidate all (0x20).
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Theme
                        theme_ThemeLiveData = viewModel.getTheme();
                    }
                    updateLiveDataRegistration(1, theme_ThemeLiveData);


                    if (theme_ThemeLiveData != null) {
                        // read viewModel.Theme.value
                        theme = theme_ThemeLiveData.getValue();
                    }


                    if (theme != null) {
                        // With no theme the color stays 0, so the web view background below
                        // becomes transparent.
                        colorBackgroundForWebview = theme.pickColor("#FFF5F6F8","#FF18181A");
                    }
            }
            // 0x34 = visibility (0x4) | view model (0x10) | invalidate all (0x20); the LiveData
            // comes from getProgressVisibility.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Visibility
                        viewModel_VisibilityLiveData = viewModel.getProgressVisibility();
                    }
                    updateLiveDataRegistration(2, viewModel_VisibilityLiveData);


                    if (viewModel_VisibilityLiveData != null) {
                        // read viewModel.Visibility.value
                        viewModelVisibility = viewModel_VisibilityLiveData.getValue();
                    }


                    // A missing value unboxes to 0, which equals View.VISIBLE, so the bar shows
                    // until a value arrives.
                    viewModelVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibility);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.progressBar.setVisibility(viewModelVisibilityValue);
            // Passes the same visibility change to VdsAgent after the view itself has been
            // updated.
            VdsAgent.onSetViewVisibility(this.progressBar, viewModelVisibilityValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.progressBar.setProgress(viewModelProgressValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The int color is wrapped in a color drawable before it is set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.webView, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackgroundForWebview));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone passes all three masks, so the next bind refreshes every bound view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a wrong-typed value for a known id fails the cast.
        if (BR.fragment == variableId) {
            setFragment((DataPlusWebViewFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((NightModeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.Progress
        flag 1 (0x2L): viewModel.Theme
        flag 2 (0x4L): viewModel.Visibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
