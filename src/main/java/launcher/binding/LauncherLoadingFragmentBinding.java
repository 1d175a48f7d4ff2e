/*
 * Binds the launcher loading screen to LauncherLoadingViewModel and LauncherLoadingFragment. Five
 * LiveData values are observed in local slots 0 to 4. Each one drives either the visibility of a
 * view or the poster image, and each sets its own dirty bit through onFieldChange. executeBindings
 * re-reads only the LiveData whose bit, the view model bit or the full-rebind bit is set. Fixed
 * styling and the click listeners are applied only on a full rebind. Clicks on the poster image
 * and the title text come back through onItemClick and call into the fragment.
 */
package launcher.binding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import component.launcher.BR;
import com.zenmenix.android.component_launcher.loading.LauncherLoadingFragment;
import com.zenmenix.android.component_launcher.loading.service.PosterInfo;
import launcher.loading.LauncherLoadingViewModel;
import app.listeners.ItemClickListener;

/**
 * The views and the fragment and view model fields come from AbstractLoadingBinding. This class
 * fills them, observes the LiveData and routes clicks.
 */
public class LauncherLoadingFragmentBinding extends AbstractLoadingBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all 7 views are located through their layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // dirty flags: 0x1 viewModel.state, 0x2 viewModel.posterInfo, 0x4 viewModel.posterShown,
    // 0x8 viewModel.showLoading, 0x10 viewModel.hasPosterLink, 0x20 fragment, 0x40 viewModel, 0x80 full rebind
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public LauncherLoadingFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 7 views, and slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LauncherLoadingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 5, one for each observed LiveData. The slot numbers must match
        // the cases in onFieldChange and the calls to updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (FrameLayout) bindings[2]
            , (View) bindings[6]
            , (ImageView) bindings[3]
            , (View) bindings[5]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            );
        // The binding tags are cleared once each view is held in a field.
        this.maskView.setTag(null);
        this.frameLayout.setTag(null);
        this.imageView.setTag(null);
        this.actionView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.overlayView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        // The ids 1 and 2 given to the listeners are the sourceId values that onItemClick switches
        // on.
        mCallback2 = new ItemClickListener(this, 2);
        // This runs after both callbacks exist, so the full-rebind pass it requests can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x80 alone is enough here, because every mask tested in
                // executeBindings includes it.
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
        // An id from BR that is not fragment or viewModel returns false to the caller.
        if (BR.fragment == variableId) {
            setFragment((LauncherLoadingFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LauncherLoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable LauncherLoadingFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // The fragment bit 0x20 is in none of the masks in executeBindings. A new fragment
            // takes effect at the next click, when onItemClick reads the field.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LauncherLoadingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The view model bit 0x40 is in every LiveData mask, so all five LiveData are re-read
            // and re-registered for the new model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to LiveData as follows: 0 is state, 1 is posterInfo, 2 is posterShown, 3 is
        // showLoading and 4 is hasPosterLink. This matches the updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onPosterChanged((MutableLiveData<PosterInfo>) object, fieldId);
            case 2 :
                return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onDataChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(MutableLiveData<Boolean> ViewModelState, int fieldId) {
        // Each of these handlers reacts only to BR._all and sets its slot's bit. Returning true
        // makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onPosterChanged(MutableLiveData<PosterInfo> ViewModelPosterInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onVisibleChanged(MutableLiveData<Boolean> ViewModelPosterShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onLoadingChanged(MutableLiveData<Boolean> ViewModelShowLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onDataChanged(LiveData<Boolean> ViewModelHasPosterLink, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock means a LiveData change that arrives during
            // this pass sets new bits instead of being lost.
            mDirtyFlags = 0;
        }
        LauncherLoadingViewModel viewModel = this.viewModel;
        boolean viewModelStateValueBoxValue;
        boolean viewModelPosterShownValueBoxValue;
        boolean viewModelHasPosterLinkValueBoxValue;
        String viewModelPosterInfoGetImgUrl;
        boolean viewModelShowLoadingValueBoxValue;

        // The mask 0xdf covers every bit except the fragment bit, since none of the reads below
        // depend on the fragment.
        if ((dirtyFlags & 0xdfL) != 0) {
            // The mask 0xc1 is state, view model or full rebind. The other blocks use the same
            // pattern with their own bit.
            if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData<Boolean> viewModelState = null;
                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    // Registering keeps slot 0 observing the view model's current LiveData.
                    // Passing null stops observing when the view model is null.
                    updateLiveDataRegistration(0, viewModelState);
                    // safeUnbox turns a null LiveData or a null value into false, so the views
                    // become GONE until a real true arrives.
                    viewModelStateValueBoxValue = ViewDataBinding.safeUnbox(viewModelState != null ? viewModelState.getValue() : null);
            } else {
                    viewModelStateValueBoxValue = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData<PosterInfo> viewModelPosterInfo = null;
                    PosterInfo viewModelPosterInfoGet = null;
                    if (viewModel != null) {
                        // read viewModel.posterInfo
                        viewModelPosterInfo = viewModel.getPosterInfo();
                    }
                    updateLiveDataRegistration(1, viewModelPosterInfo);
                    if (viewModelPosterInfo != null) {
                        // read viewModel.posterInfo.getValue()
                        viewModelPosterInfoGet = viewModelPosterInfo.getValue();
                    }
                    // A missing poster gives a null URL, which is passed to loadImage below.
                    if (viewModelPosterInfoGet != null) {
                        // read viewModel.posterInfo.getValue().getImgUrl()
                        viewModelPosterInfoGetImgUrl = viewModelPosterInfoGet.getImgUrl();
                    } else {
                        viewModelPosterInfoGetImgUrl = null;
                    }
            } else {
                    viewModelPosterInfoGetImgUrl = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData<Boolean> viewModelPosterShown = null;
                    if (viewModel != null) {
                        // read viewModel.posterShown
                        viewModelPosterShown = viewModel.getPosterShown();
                    }
                    updateLiveDataRegistration(2, viewModelPosterShown);
                    viewModelPosterShownValueBoxValue = ViewDataBinding.safeUnbox(viewModelPosterShown != null ? viewModelPosterShown.getValue() : null);
            } else {
                    viewModelPosterShownValueBoxValue = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData<Boolean> viewModelShowLoading = null;
                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    updateLiveDataRegistration(3, viewModelShowLoading);
                    viewModelShowLoadingValueBoxValue = ViewDataBinding.safeUnbox(viewModelShowLoading != null ? viewModelShowLoading.getValue() : null);
            } else {
                    viewModelShowLoadingValueBoxValue = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData<Boolean> viewModelHasPosterLink = null;
                    if (viewModel != null) {
                        // read viewModel.hasPosterLink
                        viewModelHasPosterLink = viewModel.getHasPosterLink();
                    }
                    updateLiveDataRegistration(4, viewModelHasPosterLink);
                    viewModelHasPosterLinkValueBoxValue = ViewDataBinding.safeUnbox(viewModelHasPosterLink != null ? viewModelHasPosterLink.getValue() : null);
            } else {
                    viewModelHasPosterLinkValueBoxValue = false;
            }
        } else {
            viewModelHasPosterLinkValueBoxValue = false;
            viewModelStateValueBoxValue = false;
            viewModelShowLoadingValueBoxValue = false;
            viewModelPosterShownValueBoxValue = false;
            viewModelPosterInfoGetImgUrl = null;
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The mask view follows showLoading alone. It is touched only when that value, the
            // view model or a full rebind is dirty.
            BindingAdaptersKt.setVisibleOrGone(this.maskView, viewModelShowLoadingValueBoxValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.frameLayout, viewModelPosterShownValueBoxValue);
        }
        // This runs only on a full rebind. The listeners and the fixed background and shadow
        // arguments are set once rather than on every LiveData change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
            BindingAdaptersKt.applyBackgroundFromStrings(this.titleText, null, "#b35d5d5d", null, 14f, 14f, 14f, 14f, null, null, null, 0, 0, 0f, 0f, 0f);
            BindingAdaptersKt.setShadow(this.overlayView, 0f, 0f, 0f, 0f, 20f, Color.parseColor("#26133660"), 0f, 0f, 3f);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // A single state value shows or hides both the poster image and the title text
            // together.
            BindingAdaptersKt.setVisibleOrGone(this.imageView, viewModelStateValueBoxValue);
            BindingAdaptersKt.setVisibleOrGone(this.titleText, viewModelStateValueBoxValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The image URL is reloaded whenever posterInfo changes, including to null.
            BindingAdaptersKt.loadImage(this.imageView, viewModelPosterInfoGetImgUrl, null, null, null, null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The action view follows hasPosterLink on its own.
            BindingAdaptersKt.setVisibleOrGone(this.actionView, viewModelHasPosterLinkValueBoxValue);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Source 1 is the poster image listener and source 2 is the title text listener. These are
        // the ids passed in the constructor.
        switch(sourceId) {
            case 2: {
                LauncherLoadingFragment fragment1 = this.fragment;
                // A click is ignored while no fragment has been set.
                if (fragment1 != null) {
                    fragment1.onLaunchFinished();
                }
                break;
            }
            case 1: {
                LauncherLoadingFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.clickPoster();
                }
                break;
            }
        }
    }
}
