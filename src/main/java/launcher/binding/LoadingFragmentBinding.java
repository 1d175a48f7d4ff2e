/*
 * Binds a loading screen's splash container, loading mask, poster image, title text and action
 * view to five LiveData values of a LauncherLoadingViewModel. It also routes taps on the poster
 * image and the title text to the fragment. Setters and LiveData changes raise bits in
 * mDirtyFlags, and executeBindings consumes them, re-reads and re-registers the affected LiveData
 * and updates only the views behind those bits. Click listeners and the title background are
 * installed only on a full invalidation. Each tap reads the current fragment at that moment, so
 * replacing the fragment needs no rebinding.
 */
package launcher.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.BindingAdaptersKt;
import component.launcher.BR;

public class LoadingFragmentBinding extends AbstractLoadingBinding implements app.listeners.ItemClickListener.ItemClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Null, so no view id is mapped to a bindings slot and mapBindings fills all six slots on its
     * own.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public LoadingFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six views, slots 0 to 5, under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LoadingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData local ids, 0 to 4. Slot order differs from field order:
        // slot 0 is the root ConstraintLayout, 1 the FrameLayout, 2 the image, 3 the title, 4 the
        // action view and 5 the mask. overlayView is always null for this layout.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            );
        // The tags served only to locate the views, so each one is reset to null once it is held
        // in a field.
        this.frameLayout.setTag(null);
        this.maskView.setTag(null);
        this.imageView.setTag(null);
        this.actionView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new app.listeners.ItemClickListener(this, 2);
        // The ids 2 and 1 given here are the values onItemClick switches on. mCallback5 (id 2, set
        // on titleText) ends in onLaunchFinished, and mCallback6 (id 1, set on imageView) ends in
        // clickPoster.
        mCallback6 = new app.listeners.ItemClickListener(this, 1);
        // Both listeners must exist before the pass this schedules, because the 0x80 block
        // installs them on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone triggers every block: each read mask from 0xc1 to 0xd0 includes it,
                // and the listener and background block tests only this bit. Assigning discards
                // any other bits, which 0x80 already covers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id changes nothing and returns false.
        if (BR.fragment == variableId) {
            setFragment((com.zenmenix.android.component_launcher.loading.LauncherLoadingFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((launcher.loading.LauncherLoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_launcher.loading.LauncherLoadingFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // 0x20 lies outside every mask in executeBindings, so the pass this requests changes
            // no view. The new fragment is picked up by the next tap, which reads this.fragment.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable launcher.loading.LauncherLoadingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in each read mask, so a new view model makes the next pass re-read and
            // re-register all five LiveData values. The listeners are not reinstalled, since that
            // needs 0x80.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registration calls in executeBindings: 0 posterShown, 1 posterInfo, 2
        // showLoading, 3 showSplash, 4 hasPosterLink. Each handler sets the bit of the same
        // number; for example, id 3 sets 0x8, and the next pass then updates only frameLayout.
        switch (localFieldId) {
            case 0 :
                return onChangeBoolean1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePoster((androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_launcher.loading.service.PosterInfo>) object, fieldId);
            case 2 :
                return onChangeBoolean2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBoolean3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBooleanLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBoolean1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPosterShown1, int fieldId) {
        // Only BR._all counts as a change; any other field id returns false and schedules no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass reload the poster image from the current PosterInfo.
     */
    public final boolean onChangePoster(androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_launcher.loading.service.PosterInfo> ViewModelPosterInfo2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBoolean2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLoading3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBoolean3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowSplash4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives actionView's visibility.
     */
    public final boolean onChangeBooleanLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasPosterLink5, int fieldId) {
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
        // Copying and clearing the flags under the lock means a change arriving mid-pass sets its
        // bit afresh for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPosterShown = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowSplash = false;
        com.zenmenix.android.component_launcher.loading.service.PosterInfo viewModelPosterInfo = null;
        androidx.lifecycle.LiveData<com.zenmenix.android.component_launcher.loading.service.PosterInfo> viewModelPosterInfo1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasPosterLink = false;
        java.lang.String viewModelPosterInfoImgUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPosterShown = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoading = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasPosterLink = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowLoading = null;
        launcher.loading.LauncherLoadingViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowSplash = null;

        // 0xdf is every bit except 0x20 (fragment). A pass caused only by setFragment skips all
        // reads and, since no write mask below contains 0x20, touches no view.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 means posterShown changed, the view model was replaced, or a full invalidation
            // happened.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.posterShown
                    viewModelPosterShown = null;
                    if (viewModel != null) {
                        // read viewModel.getPosterShown()
                        viewModelPosterShown = viewModel.getPosterShown();
                    }
                    // Later posterShown updates arrive as local id 0. The safeUnbox below turns a
                    // null LiveData or an unset value into false.
                    updateLiveDataRegistration(0, viewModelPosterShown);


                    // read viewModel.posterShown.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPosterShown = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPosterShown != null ? viewModelPosterShown.getValue() : null);
            }
            // A null view model, a null LiveData or a null value leaves viewModelPosterInfo null.
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel.posterInfo
                    viewModelPosterInfo1 = null;
                    if (viewModel != null) {
                        // read viewModel.getPosterInfo()
                        viewModelPosterInfo1 = viewModel.getPosterInfo();
                    }
                    updateLiveDataRegistration(1, viewModelPosterInfo1);


                    if (viewModelPosterInfo1 != null) {
                        // read viewModel.posterInfo.getValue()
                        viewModelPosterInfo = viewModelPosterInfo1.getValue();
                    }


                // The URL is read only when a PosterInfo exists; otherwise it stays null and
                // loadImage below receives null.
                if (viewModelPosterInfo != null) {
                    // read viewModel.posterInfo.imgUrl
                    viewModelPosterInfoImgUrl = viewModelPosterInfo.getImgUrl();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel.showLoading
                    viewModelShowLoading = null;
                    if (viewModel != null) {
                        // read viewModel.getShowLoading()
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    updateLiveDataRegistration(2, viewModelShowLoading);


                    // read viewModel.showLoading.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLoading != null ? viewModelShowLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel.showSplash
                    viewModelShowSplash = null;
                    if (viewModel != null) {
                        // read viewModel.getShowSplash()
                        viewModelShowSplash = viewModel.getShowSplash();
                    }
                    updateLiveDataRegistration(3, viewModelShowSplash);


                    // read viewModel.showSplash.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowSplash = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSplash != null ? viewModelShowSplash.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewModel.hasPosterLink
                    viewModelHasPosterLink = null;
                    if (viewModel != null) {
                        // read viewModel.getHasPosterLink()
                        viewModelHasPosterLink = viewModel.getHasPosterLink();
                    }
                    updateLiveDataRegistration(4, viewModelHasPosterLink);


                    // read viewModel.hasPosterLink.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasPosterLink = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasPosterLink != null ? viewModelHasPosterLink.getValue() : null);
            }
        }
        // frameLayout follows showSplash and maskView follows showLoading, and each gets false
        // when the view model or its value is null.
        if ((dirtyFlags & 0xc8L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.frameLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelShowSplash);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.maskView, androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoading);
        }
        // Runs only on a full invalidation, so the click listeners and the title background are
        // set once rather than on every value change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imageView.setOnClickListener(mCallback6);
            this.titleText.setOnClickListener(mCallback5);
            // Every argument is a constant unrelated to the view model, so this call gives the
            // same result on each full invalidation.
            BindingAdaptersKt.applyBackgroundFromStrings(this.titleText, null, "#b35d5d5d", null, 14.0f, 14.0f, 14.0f, 14.0f, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
        }
        // The poster image and the title text share one visibility, both taken from posterShown.
        if ((dirtyFlags & 0xc1L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.imageView, androidxDatabindingViewDataBindingSafeUnboxViewModelPosterShown);
            BindingAdaptersKt.setVisibleOrGone(this.titleText, androidxDatabindingViewDataBindingSafeUnboxViewModelPosterShown);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Called with a null URL when no PosterInfo is available.
            BindingAdaptersKt.loadImage(this.imageView, viewModelPosterInfoImgUrl, null, null, null, null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            BindingAdaptersKt.setVisibleOrGone(this.actionView, androidxDatabindingViewDataBindingSafeUnboxViewModelHasPosterLink);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // fragment
        com.zenmenix.android.component_launcher.loading.LauncherLoadingFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull1 = false;



        // The fragment is read at tap time, so a later setFragment takes effect without
        // reinstalling listeners. Case 2 matches the id given to mCallback5 (titleText) and case 1
        // the id given to mCallback6 (imageView); any other id does nothing.
        switch(sourceId) {
            // With no fragment set, a title tap does nothing.
            case 2: {
                // when fragment != null
                fragmentJavaLangObjectNull1 = (fragment) != (null);
                // if fragment != null
                if (fragmentJavaLangObjectNull1) {




                    // call fragment.onLaunchFinished() method
                    fragment.onLaunchFinished();
                }
                break;
            }
            // A poster tap goes to clickPoster under the same null guard.
            case 1: {
                // when fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // if fragment != null
                if (fragmentJavaLangObjectNull) {




                    // call fragment.clickPoster() method
                    fragment.clickPoster();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.posterShown
        flag 1 (0x2L): viewModel.posterInfo
        flag 2 (0x4L): viewModel.showLoading
        flag 3 (0x8L): viewModel.showSplash
        flag 4 (0x10L): viewModel.hasPosterLink
        flag 5 (0x20L): fragment
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
