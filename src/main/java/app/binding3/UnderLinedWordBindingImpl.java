/*
 * Binds a ten-view sheet layout, including a web view, to a fragment and to a view model that
 * exposes icons, progress, loading visibility and a color scheme as LiveData. Each of those five
 * LiveData objects has its own observed slot and dirty bit, so a change to one reapplies only the
 * views that read it. Setting the view model marks every slot for re-reading. The fragment is read
 * only when a click arrives: frameBackground and closeImage dismiss it, and shareImage calls
 * clickMore. Theme colors tint the icons and color the mask, overlay stroke and divider.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;

import adapters.BindingAdaptersKt;
import app.resources2.BR;
import app.resources2.ViewIds;

public class UnderLinedWordBindingImpl extends UnderLinedWordBinding implements app.content.listener.PositionClickListener.PositionCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only webView, at index 9, is found by id; indices 0 to 8 hold views located by binding
        // tags.
        sViewsWithIds.put(ViewIds.webView, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameBackground;
    @NonNull
    public final android.widget.FrameLayout frameOverlay;
    @NonNull
    public final android.view.View viewDivider;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public UnderLinedWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the view array mapBindings fills, covering indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public UnderLinedWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five observable slots: 0 normalIcon, 1 loadingVisibility, 2 colorScheme, 3
        // progress and 4 selectedIcon.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (com.zenmenix.android.component_content.view.WebViewExtension) bindings[9]
            );
        this.backImage.setTag(null);
        this.closeImage.setTag(null);
        this.coordinatorLayout.setTag(null);
        // frameBackground, frameOverlay and viewDivider come from indices 0, 4 and 7 and are held
        // only by this subclass.
        this.frameBackground = (android.widget.FrameLayout) bindings[0];
        this.frameBackground.setTag(null);
        this.frameOverlay = (android.widget.FrameLayout) bindings[4];
        this.frameOverlay.setTag(null);
        this.viewDivider = (android.view.View) bindings[7];
        this.viewDivider.setTag(null);
        this.shareImage.setTag(null);
        this.favoriteImage.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.content.listener.PositionClickListener(this, 2);
        mCallback1 = new app.content.listener.PositionClickListener(this, 1);
        // These numbers are the sourceIds onPositionClick switches on: 1 for frameBackground, 2
        // for shareImage and 3 for closeImage.
        mCallback3 = new app.content.listener.PositionClickListener(this, 3);
        // Leaves only 0x80 set. Every mask in executeBindings includes 0x80, so the first pass
        // attaches listeners and reads all five LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 alone is enough because each block of executeBindings tests a
                // mask that contains it.
                mDirtyFlags = 0x80L;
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
        // Any other id returns false so the caller can tell this layout has no such variable.
        if (BR.fragment == variableId) {
            setFragment((com.zenmenix.android.component_content.content.UnderLinedWordFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.content.ui.PlayerIconViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_content.content.UnderLinedWordFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // 0x20 is in no mask of executeBindings, so no view is redrawn; clicks read
            // this.fragment directly.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.content.ui.PlayerIconViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every LiveData mask, so a new view model makes the next pass re-read
            // all five LiveData and move each observation to them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateLiveDataRegistration call in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeIconDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeColorScheme((theme.ThemeState) object, fieldId);
            case 3 :
                return onChangeProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeBackgroundDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIconDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelNormalIcon, int fieldId) {
        // Only BR._all counts as a change; returning true makes ViewDataBinding request a rebind
        // that applies bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoadingVisibility, int fieldId) {
        // Sets 0x2, which in executeBindings drives only the progress bar's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeColorScheme(theme.ThemeState colorScheme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        // Sets 0x8, which leads only to the setProgress call.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBackgroundDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelSelectedIcon, int fieldId) {
        // Sets 0x10, which reapplies only the coordinator layout background.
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
        synchronized(this) {
            // The bits are taken and cleared together under the lock, so a LiveData change
            // arriving during the pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.content.ui.PlayerIconViewModel viewModel = this.viewModel;
        int colorSchemeDividerColor = 0;
        int colorSchemeMaskColor = 0;
        int colorSchemeStrokeColor = 0;
        int colorSchemeTintColor = 0;
        android.graphics.drawable.Drawable viewModelNormalIconGetValue = null;
        android.graphics.drawable.Drawable viewModelSelectedIconGetValue = null;
        int viewModelLoadingVisibilityUnbox = 0;
        int viewModelProgressUnbox = 0;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelNormalIcon = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLoadingVisibility = null;
        androidx.lifecycle.LiveData viewModelColorScheme = null;
        theme.ThemeColors viewModelColorSchemeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgress = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelSelectedIcon = null;

        // 0xdf is every bit except 0x20, so a fragment-only change skips all reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            // 0xc1 is 0x80 | 0x40 | 0x1: full rebind, new view model, or a normalIcon change. The
            // other inner masks follow the same pattern with 0x2, 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.normalIcon
                    viewModelNormalIcon = viewModel.getNormalIcon();
                }
                // Called even with a null LiveData, so removing the view model stops the old
                // observation.
                updateLiveDataRegistration(0, viewModelNormalIcon);

                if (viewModelNormalIcon != null) {
                    // read viewModel.normalIcon.getValue()
                    viewModelNormalIconGetValue = viewModelNormalIcon.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingVisibility
                    viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                }
                // safeUnbox turns a missing LiveData or a null value into 0, which setVisibility
                // treats as View.VISIBLE.
                updateLiveDataRegistration(1, viewModelLoadingVisibility);

                // read viewModel.loadingVisibility.getValue()
                viewModelLoadingVisibilityUnbox = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelLoadingVisibility) != null) ? viewModelLoadingVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.colorScheme
                    viewModelColorScheme = viewModel.getColorScheme();
                }
                updateLiveDataRegistration(2, viewModelColorScheme);

                if (viewModelColorScheme != null) {
                    // read viewModel.colorScheme.getValue()
                    viewModelColorSchemeGetValue = (theme.ThemeColors) viewModelColorScheme.getValue();
                }
                // Without a color value, all four colors stay 0, and that transparent value is
                // what the tint and background calls below receive.
                if (viewModelColorSchemeGetValue != null) {
                    // light / dark mode colors
                    colorSchemeDividerColor = viewModelColorSchemeGetValue.getColor("#FFDDDDDD", "FF535353");
                    colorSchemeMaskColor = viewModelColorSchemeGetValue.getColor("#6604040F", "#6604040F");
                    colorSchemeStrokeColor = viewModelColorSchemeGetValue.getColor("#FFDDDDDD", "#FF535353");
                    colorSchemeTintColor = viewModelColorSchemeGetValue.getColor("#FF181818", "#FFE0E0E0");
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getBarVisibility();
                }
                // The LiveData from getBarVisibility fills the progress slot, and its unboxed
                // value, 0 when absent, becomes the bar's progress.
                updateLiveDataRegistration(3, viewModelProgress);

                // read viewModel.progress.getValue()
                viewModelProgressUnbox = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelProgress) != null) ? viewModelProgress.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedIcon
                    viewModelSelectedIcon = viewModel.getSelectedIcon();
                }
                updateLiveDataRegistration(4, viewModelSelectedIcon);

                if (viewModelSelectedIcon != null) {
                    // read viewModel.selectedIcon.getValue()
                    viewModelSelectedIconGetValue = viewModelSelectedIcon.getValue();
                }
            }
        }
        // Example: a colorScheme change sets 0x4, and 0x4 & 0xc4 is nonzero, so this block's tints
        // and backgrounds are reapplied while the icon and progress blocks are skipped.
        if ((dirtyFlags & 0xc4L) != 0) {

            BindingAdaptersKt.setTint(this.backImage, colorSchemeTintColor);
            BindingAdaptersKt.setTint(this.closeImage, colorSchemeTintColor);
            // convertColorToDrawable wraps the int color in a drawable so it can be set as a
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.frameBackground, androidx.databinding.adapters.Converters.convertColorToDrawable(colorSchemeMaskColor));
            // Only the stroke color varies between passes; every other argument is fixed.
            BindingAdaptersKt.applyBackground(this.frameOverlay, null, null, 14f, null, null, null, null, 1f, colorSchemeStrokeColor, null, 0, 0, 0f, 0f, 0f);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(colorSchemeDividerColor));
            BindingAdaptersKt.setTint(this.shareImage, colorSchemeTintColor);
        }
        // Listeners are set only on a full rebind. backImage is tinted but gets no listener from
        // this binding.
        if ((dirtyFlags & 0x80L) != 0) {

            this.closeImage.setOnClickListener(mCallback3);
            this.frameBackground.setOnClickListener(mCallback1);
            this.shareImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null selectedIcon value passes null here, leaving the coordinator layout with no
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.coordinatorLayout, viewModelSelectedIconGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteImage, viewModelNormalIconGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Progress and visibility sit in separate blocks, so a change to one LiveData does not
            // redo the other.
            this.progressBar.setProgress(viewModelProgressUnbox);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingVisibilityUnbox);
            // Passes the same visibility value to VdsAgent right after it is applied.
            VdsAgent.onSetViewVisibility(this.progressBar, viewModelLoadingVisibilityUnbox);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId, android.view.View view) {
        // sourceIds 1 and 3 both dismiss the fragment, and 2 calls clickMore. A null fragment
        // makes any click do nothing.
        switch(sourceId) {
            case 1: {
                com.zenmenix.android.component_content.content.UnderLinedWordFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.dismiss();
                }
                break;
            }
            case 2: {
                com.zenmenix.android.component_content.content.UnderLinedWordFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.clickMore();
                }
                break;
            }
            case 3: {
                com.zenmenix.android.component_content.content.UnderLinedWordFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.dismiss();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.normalIcon
        0x2L: viewModel.loadingVisibility
        0x4L: viewModel.colorScheme
        0x8L: viewModel.progress
        0x10L: viewModel.selectedIcon
        0x20L: fragment
        0x40L: viewModel
        0x80L: full rebind
    flag mapping end*/
}
