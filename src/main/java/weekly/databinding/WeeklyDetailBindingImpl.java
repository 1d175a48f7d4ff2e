/*
 * Binds the detail layout. Setters and theme changes set bits in mDirtyFlags (0x1 theme, 0x2
 * fragment, 0x4 view model, 0x8 full refresh), and executeBindings reads and clears them to update
 * three icons and the pager container's background and top padding. Only the theme is observed,
 * through slot 0; the top padding is read only on a view-model change or a full refresh. Two click
 * listeners route through onClick to fragment actions that close or download.
 */
package weekly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import weekly.BR;

public class WeeklyDetailBindingImpl extends WeeklyDetailBinding implements callback.ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the pager is found by id, at slot 5. Slots 0 to 4 come from tagged views.
        sViewsWithIds.put(weekly.ResId.pager, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mListener1;
    @Nullable
    public final android.view.View.OnClickListener mListener2;

    public WeeklyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root layout, 1 the pager container, 2 to 4 the images, 5 the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public WeeklyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.imageLeft.setTag(null);
        this.imageCenter.setTag(null);
        this.imageRight.setTag(null);
        // The base class has no field for the root layout, so it is kept here and its tag cleared
        // like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pagerContainer.setTag(null);
        setRootTag(root);
        // listeners
        mListener2 = new callback.ClickListener(this, 2);
        mListener1 = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests (0xd, 0xc and 0x8), so this alone
                // refreshes everything.
                mDirtyFlags = 0x8L;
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
        if (BR.fragment == variableId) {
            setFragment((com.zenmenix.android.component_weekly.fragment.WeeklyDetailFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.weekly.WeeklyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_weekly.fragment.WeeklyDetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 appears in no mask, so a new fragment updates no view. onClick reads
            // mFragment on each click instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.weekly.WeeklyDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xc, so a new view model makes the next pass re-read both the
            // theme and the top padding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme LiveData. Any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservable((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelObservable(theme.ThemeState ViewModelObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change arriving mid-pass sets a bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read through its base type; only getTheme and getTopPadding are used.
        model.BaseViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<theme.ThemeColors> viewModelObservable = null;
        theme.ThemeColors viewModelObservableValue = null;
        android.graphics.drawable.Drawable imageLeftDrawable = null;
        android.graphics.drawable.Drawable imageCenterDrawable = null;
        android.graphics.drawable.Drawable imageRightDrawable = null;
        int bgColor = 0;
        int topSpace = 0;

        // 0xd covers a full refresh, a new view model and a theme change.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.theme
                viewModelObservable = viewModel.getTheme();
            }
            // Registering null when there is no view model drops the observer on any earlier theme
            // LiveData.
            updateLiveDataRegistration(0, viewModelObservable);


            if (viewModelObservable != null) {
                // read viewModel.theme.value
                viewModelObservableValue = viewModelObservable.getValue();
            }
            // With no theme value, all three drawables stay null and bgColor stays 0. The icons
            // are then cleared and the container gets a ColorDrawable of colour 0.
            if (viewModelObservableValue != null) {
                imageCenterDrawable = viewModelObservableValue.pickDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(imageCenter.getContext(), weekly.ResDrawable.centerIcon), androidx.appcompat.content.res.AppCompatResources.getDrawable(imageCenter.getContext(), weekly.ResDrawable.centerIconNight));
                bgColor = viewModelObservableValue.pickColor("#FFFFFFFF", "#FF1F1F1F");
                imageRightDrawable = viewModelObservableValue.pickDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(imageRight.getContext(), weekly.ResDrawable.downloadIcon), androidx.appcompat.content.res.AppCompatResources.getDrawable(imageRight.getContext(), weekly.ResDrawable.downloadIconNight));
                imageLeftDrawable = viewModelObservableValue.pickDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(imageLeft.getContext(), app.DrawableIds.backIcon), androidx.appcompat.content.res.AppCompatResources.getDrawable(imageLeft.getContext(), app.DrawableIds.backIconNight));
            }
            // The top padding is not observed. A theme-only change (0x1) skips this read, and the
            // padding update below tests the same 0xc mask, so the default 0 is never applied in
            // that case.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.topPadding
                topSpace = viewModel.getTopPadding();
            }
        }
        // Listeners are attached only on a full refresh, which the constructor requests.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageLeft.setOnClickListener(mListener1);
            this.imageRight.setOnClickListener(mListener2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageLeft, imageLeftDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageCenter, imageCenterDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageRight, imageRightDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pagerContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(bgColor));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.pagerContainer, topSpace);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        // Both cases need only the fragment; the view model is not read. A null fragment makes the
        // click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenmenix.android.component_weekly.fragment.WeeklyDetailFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.finishActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.zenmenix.android.component_weekly.fragment.WeeklyDetailFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickDownload();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
