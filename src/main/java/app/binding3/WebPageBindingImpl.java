/*
 * Binds the web page views to a PageStateViewModel and a privacy fragment. Setters and changes in
 * five observed LiveData values each OR a bit into dirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits and re-reads only the values whose bit is set.
 * It then applies each value to its views, and those same bit tests keep views untouched when
 * nothing relevant changed. The back button's click listener goes in once, on a full refresh, and
 * calls onPositionClick, which reads the fragment at click time.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_content.outline.info.NavInfo;
import com.zenmenix.android.component_content.privacy.PrivacyWebViewFragment;
import com.zenmenix.android.component_content.view.xgvideo.VideoEnabledWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources2.BR;
import app.resources2.ViewIds;
import app.content.listener.PositionClickListener;
import state.PageStateViewModel;
import theme.ThemeState;
import theme.ThemeColors;
import adapters.BindingAdaptersKt;

public class WebPageBindingImpl extends WebPageBinding implements PositionClickListener.PositionCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.headerLayout, 7);
        sViewsWithIds.put(ViewIds.webContainer, 8);
        sViewsWithIds.put(ViewIds.refreshLayout, 9);
        sViewsWithIds.put(ViewIds.refreshHeader, 10);
        sViewsWithIds.put(ViewIds.videoContainer, 11);
        sViewsWithIds.put(ViewIds.loadingContainer, 12);
    }

    /**
     * Declared only in this class and taken from slot 2. Its visibility follows the inverse of
     * titleVisible.
     */
    @NonNull
    public final View divider;
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 to 0x10 mark local LiveData fields 0 to 4, 0x20 a new view model, 0x40 a new
     * privacy fragment, 0x100 a full refresh. The -1 start value is overwritten by invalidateAll
     * in the constructor.
     */
    public long dirtyFlags = -1L;

    public WebPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots: 0 to 6 from binding tags and 7 to 12 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 5 matches the registrations with ids 0 to 4 in executeBindings.
        super(bindingComponent, root, 5,
                (ImageView) bindings[4], (RelativeLayout) bindings[7],
                (ClassicsHeader) bindings[10], (FrameLayout) bindings[8],
                (ProgressBar) bindings[5], (SmartRefreshLayout) bindings[9],
                (RelativeLayout) bindings[0], (FrameLayout) bindings[12],
                (TextView) bindings[3], (AppBarLayout) bindings[1], (FrameLayout) bindings[11],
                (VideoEnabledWebView) bindings[6]);
        // Clears the binding tags used during mapping, then records this binding on the root view.
        this.backButton.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.progressBar.setTag(null);
        this.toolbarLayout.setTag(null);
        this.titleText.setTag(null);
        this.appBar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);

        clickListener = new PositionClickListener(this, 1);

        // The first pass therefore installs the click listener and computes every value.
        invalidateAll();
    }

    @Override
    public void setPrivacyFragment(@Nullable PrivacyWebViewFragment fragment) {
        // Bit 0x40 appears in no mask in executeBindings, so this setter causes a pass that
        // changes no views. It notifies BR.fragment, the id setVariable routes here.
        this.mPrivacyFragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }

        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PageStateViewModel viewModel) {
        // 0x20 is in every branch mask, so a new model makes the next pass re-read every value and
        // move all five LiveData registrations to it.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x100 is in every mask, so one full pass covers whatever the
        // other bits would request.
        synchronized (this) {
            dirtyFlags = 0x100L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids match the updateLiveDataRegistration calls: 0 visibility flag, 1 theme, 2
        // progress, 3 progress-bar visibility, 4 web view visibility. Each handler sets the bit
        // that re-runs the branch reading that same LiveData, whatever the handler is named.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeThemeState((ThemeState) object, fieldId);
            }
            case 2: {
                return onChangeViewModelTitle((MutableLiveData<Integer>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelVisibility((MutableLiveData<Integer>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelProgress((MutableLiveData<Integer>) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeViewModelLoading(MutableLiveData<Boolean> viewModelLoadingLiveData, int fieldId) {
        // Each of the five handlers acts only on BR._all and returns true so the base class
        // schedules a rebind. Example: a new progress value arrives as field 2 and sets 0x4. On
        // the next pass only the 0x124 branch re-reads progress and only setProgress runs.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeThemeState(ThemeState themeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(MutableLiveData<Integer> viewModelTitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVisibility(MutableLiveData<Integer> viewModelCountLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelProgress(MutableLiveData<Integer> viewModelStatusLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Checks BR.viewModel, BR.fragment and BR.navInfo in turn and returns false for any other
        // id.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PageStateViewModel) variable);
        } else if (BR.fragment == variableId) {
            setPrivacyFragment((PrivacyWebViewFragment) variable);
        } else if (BR.navInfo == variableId) {
            setNavInfo((NavInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNavInfo(@Nullable NavInfo navInfo) {
        // Stores the value without setting a dirty bit or notifying. executeBindings never reads
        // mNavInfo.
        this.mNavInfo = navInfo;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // The position and view are unused. Without a privacy fragment the click is a no-op.
        PrivacyWebViewFragment fragment = mPrivacyFragment;
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.clickBack();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. Bits set while views are being
        // updated therefore remain for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PageStateViewModel viewModel = mViewModel;
        // Every value starts at 0 or false. A missing model or a null LiveData value unboxes to
        // these. For example, progressBarVisibility 0 equals View.VISIBLE, so with no view model
        // the progress bar is shown.
        int appBarColor = 0;
        int webViewColor = 0;
        int titleTextColor = 0;
        int backButtonTint = 0;
        int progress = 0;
        int topPadding = 0;
        int progressBarVisibility = 0;
        int webViewVisibility = 0;
        boolean titleVisible = false;
        boolean dividerVisible = false;

        // 0x13f is the union of the LiveData bits 0x1f, the view-model bit 0x20 and the
        // full-refresh bit 0x100. Only a dirtyFlags of 0x40, or 0x80, skips this whole block.
        if ((dirtyFlags & 0x13fL) != 0) {
            if ((dirtyFlags & 0x121L) != 0) {
                LiveData<Boolean> visibleLiveData = null;
                if (viewModel != null) {
                    visibleLiveData = viewModel.getVisibleLiveData();
                }
                // 更新 LiveData 监听
                updateLiveDataRegistration(0, visibleLiveData);
                // safeUnbox turns a missing value into false, so the title is hidden until the
                // LiveData holds true.
                titleVisible = ViewDataBinding.safeUnbox(visibleLiveData != null ? visibleLiveData.getValue() : null);
                // Always the inverse of titleVisible. When the title shows, the divider is hidden,
                // and the reverse.
                dividerVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!titleVisible));
            }
            if ((dirtyFlags & 0x122L) != 0) {
                LiveData<ThemeColors> themeLiveData = null;
                if (viewModel != null) {
                    themeLiveData = viewModel.getThemeLiveData();
                }
                // 更新 LiveData 监听
                updateLiveDataRegistration(1, themeLiveData);
                ThemeColors themeColors = null;
                if (themeLiveData != null) {
                    themeColors = themeLiveData.getValue();
                }
                if (themeColors != null) {
                    // Computed only when a theme value exists. Otherwise all four colors stay 0
                    // and the views below get a 0 tint, text color and background color.
                    appBarColor = themeColors.resolveColor("#FFFFFFFF", "#FF202022");
                    webViewColor = themeColors.resolveColor("#FFF5F6F8", "#FF18181A");
                    titleTextColor = themeColors.resolveColor("#FF181818", "#FF999999");
                    backButtonTint = themeColors.resolveColor("#FF181818", "#FFE0E0E0");
                }
            }
            if ((dirtyFlags & 0x124L) != 0) {
                LiveData<Integer> progressLiveData = null;
                if (viewModel != null) {
                    progressLiveData = viewModel.getProgressLiveData();
                }
                // 更新 LiveData 监听
                updateLiveDataRegistration(2, progressLiveData);
                progress = ViewDataBinding.safeUnbox(progressLiveData != null ? progressLiveData.getValue() : null);
            }
            // A plain getter, not observed. It is re-read only for a new view model or a full
            // refresh (mask 0x120).
            if ((dirtyFlags & 0x120L) != 0 && viewModel != null) {
                topPadding = viewModel.getTopPadding();
            }
            if ((dirtyFlags & 0x128L) != 0) {
                LiveData<Integer> progressVisibilityLiveData = null;
                if (viewModel != null) {
                    progressVisibilityLiveData = viewModel.getProgressVisibilityLiveData();
                }
                // 更新 LiveData 监听
                updateLiveDataRegistration(3, progressVisibilityLiveData);
                progressBarVisibility = ViewDataBinding.safeUnbox(progressVisibilityLiveData != null ? progressVisibilityLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x130L) != 0) {
                LiveData<Integer> webViewVisibilityLiveData = null;
                if (viewModel != null) {
                    webViewVisibilityLiveData = viewModel.getWebViewVisibilityLiveData();
                }
                // 更新 LiveData 监听
                updateLiveDataRegistration(4, webViewVisibilityLiveData);
                webViewVisibility = ViewDataBinding.safeUnbox(webViewVisibilityLiveData != null ? webViewVisibilityLiveData.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // clickListener is final, so installing it once per full refresh is enough.
            this.backButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // The back button and title both follow titleVisible, and the divider takes the
            // opposite.
            BindingAdaptersKt.setVisibleOrGone(this.backButton, titleVisible);
            BindingAdaptersKt.setVisibleOrGone(this.divider, dividerVisible);
            BindingAdaptersKt.setVisibleOrGone(this.titleText, titleVisible);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            BindingAdaptersKt.setTint(this.backButton, backButtonTint);
            this.titleText.setTextColor(titleTextColor);
            // Converters.convertColorToDrawable wraps each int color in a ColorDrawable before it
            // is set as a background.
            ViewBindingAdapter.setBackground(this.appBar, Converters.convertColorToDrawable(appBarColor));
            ViewBindingAdapter.setBackground(this.webView, Converters.convertColorToDrawable(webViewColor));
        }
        if ((dirtyFlags & 0x124L) != 0) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            // VdsAgent is called right after setVisibility and receives the same view and value.
            VdsAgent.onSetViewVisibility(this.progressBar, progressBarVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Applies the top padding to the app bar using the same 0x120 condition under which it
            // was read.
            ViewBindingAdapter.setPaddingTop(this.appBar, topPadding);
        }
        if ((dirtyFlags & 0x130L) != 0) {
            // Same pattern as the progress bar: set the visibility, then pass the same value to
            // VdsAgent.
            this.webView.setVisibility(webViewVisibility);
            VdsAgent.onSetViewVisibility(this.webView, webViewVisibility);
        }
    }
}
