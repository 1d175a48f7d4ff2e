/*
 * Binds the settings screen to a SettingFragment and a SettingViewModel: theme colors and
 * drawables, login-dependent visibility, top paddings, avatar images, the nickname and four click
 * listeners. Six view-model LiveData values are observed as local fields 0 to 5. Their changes,
 * and the two setters, OR bits into mDirtyFlags, and executeBindings runs only the blocks whose
 * mask meets the snapshot. Clicks go through PositionClickListener instances back to onItemClick,
 * which reads the current fragment at click time and dispatches on the source id. The bits are 0x1
 * theme, 0x2 loginState, 0x4 avatarUrl, 0x8 loading, 0x10 userInfo, 0x20 avatarDrawable, 0x40
 * fragment, 0x80 view model and 0x100 full rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_mine.setting.SettingFragment;

import lannoto.BR;
import lannoto.DrawableIds;
import lannoto.ViewIds;
import app.mine.operation2.SettingViewModel;
import adapters.BindingAdaptersKt;
import view.click.PositionClickListener;
import commonres.CommonDrawables;
import com.bumptech.glide.request.RequestOptions;
import theme.ThemeColors;

public class SettingFragmentBindingImpl extends SettingFragmentBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings finds ids 12 to 15 by their id; no expression binds them, and they are only
        // handed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.nestedScrollView, 12);
        sViewsWithIds.put(ViewIds.operation, 13);
        sViewsWithIds.put(ViewIds.scrollView, 14);
        sViewsWithIds.put(ViewIds.productList, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // one bit per observed field and variable; 0x100 requests a full rebind
    public long mDirtyFlags = -1L;

    public SettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots cover indices 0 to 15; productList at 15 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public SettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves one observable slot for each LiveData registered in executeBindings,
        // numbered 0 to 5 as in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each tag removes the binding marker that mapBindings matched on.
        this.backImage.setTag(null);
        this.shareImage.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.topRelative.setTag(null);
        this.bottomRelative.setTag(null);
        this.footerLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.checkImage.setTag(null);
        this.avatarImage.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // This has to come after the listeners are created, because the full pass it schedules is
        // the only pass that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 on its own matches every mask in executeBindings, including the 0x100-only
                // block that attaches the listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any uncleared bit, including one added during the last pass, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, which tells the caller that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (BR.settingFragment == variableId) {
            setSettingFragment((SettingFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingFragment(@Nullable SettingFragment SettingFragment) {
        this.settingFragment = SettingFragment;
        synchronized(this) {
            // Bit 0x40 is in no mask of executeBindings, so a new fragment repaints nothing;
            // onItemClick uses the new value on the next click.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.settingFragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every mask except the 0x100-only one, so a new view model makes the next
            // pass read every getter and register all six LiveData values again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateLiveDataRegistration; for example, 3 is
        // loading, whose handler sets bit 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThemeObservable((theme.ThemeState) object, fieldId);
            case 1 :
                return onChangeViewModelGoogleChannel((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAvatarUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelUserInfo((androidx.lifecycle.LiveData<java.util.Map<java.lang.String, java.lang.Object>>) object, fieldId);
            case 5 :
                return onChangeViewModelAvatarDrawable((androidx.lifecycle.MediatorLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelThemeObservable(theme.ThemeState ViewModelThemeObservable, int fieldId) {
        // Each handler below follows the same pattern with its own bit: only a whole-value change
        // (BR._all) marks it, and any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelGoogleChannel(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelGoogleChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAvatarUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUserInfo(androidx.lifecycle.LiveData<java.util.Map<java.lang.String, java.lang.Object>> ViewModelUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAvatarDrawable(androidx.lifecycle.MediatorLiveData<android.graphics.drawable.Drawable> ViewModelAvatarDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under the lock means that changes arriving during
            // binding set new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = this.viewModel;
        java.lang.String viewModelAvatarUrlGetValue = null;
        java.lang.String userInfoNickname = null;
        int viewModelThemeColorsPickColorLightFF181818DarkFFE0E0E0 = 0;
        boolean viewModelGoogleChannelNot = false;
        RequestOptions viewModelAvatarOptions = null;
        int viewModelPaddingTop = 0;
        boolean viewModelGoogleChannelGetValue = false;
        android.graphics.drawable.Drawable viewModelAvatarDrawableGetValue = null;
        java.util.Map<java.lang.String, java.lang.Object> viewModelUserInfoGetValue = null;
        androidx.lifecycle.LiveData<java.util.Map<java.lang.String, java.lang.Object>> viewModelUserInfo = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAvatarUrl = null;
        int viewModelThemeColorsPickColorLightFFF5F6F8DarkFF121212 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGoogleChannel = null;
        LiveData viewModelAvatarDrawable = null;
        android.graphics.drawable.Drawable viewModelThemeColorsPickDrawableCheckMinePraiseBgDarkDrawableCheckMinePraiseBgNight = null;
        int viewModelAvatarSize = 0;
        java.lang.Object userInfoAvatarSignature = null;
        LiveData viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        LiveData viewModelThemeObservable = null;
        ThemeColors viewModelThemeColorsGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;

        // 0x1bf is every bit except 0x40. For example, a change to loading alone sets 0x8, which
        // meets 0x1bf and then only the 0x188 read block and the 0x188 apply block, so only
        // avatarImage's showOrGone runs.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // 0x194 covers avatarUrl, userInfo, the view model and full rebind; avatarOptions is a
            // plain getter and is read again only on these passes.
            if ((dirtyFlags & 0x194L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarOptions
                        viewModelAvatarOptions = viewModel.getAvatarOptions();
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.getAvatarUrl();
                        // read viewModel.userInfo
                        viewModelUserInfo = viewModel.getUserInfo();
                    }

                    // If viewModel is null, both registrations receive null, which stops observing
                    // the previous view model's LiveData.
                    updateLiveDataRegistration(2, viewModelAvatarUrl);
                    updateLiveDataRegistration(4, viewModelUserInfo);


                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.getValue()
                        viewModelAvatarUrlGetValue = viewModelAvatarUrl.getValue();
                    }
                    if (viewModelUserInfo != null) {
                        // read viewModel.userInfo.getValue()
                        viewModelUserInfoGetValue = viewModelUserInfo.getValue();
                    }


                    // Inside this block the nickname read is narrowed to 0x190 (userInfo, view
                    // model or full rebind), so a change to avatarUrl alone leaves it unread and
                    // versionText untouched.
                    if ((dirtyFlags & 0x190L) != 0) {


                            // The value is cast to String, so a "nickname" entry of any other type
                            // throws ClassCastException; a missing key or a null map leaves the
                            // nickname null.
                            if (viewModelUserInfoGetValue != null) {
                                // read viewModel.userInfo.getValue().get("nickname")
                                userInfoNickname = (java.lang.String) viewModelUserInfoGetValue.get("nickname");
                            }
                    }
                    // avatarSignature is read whenever 0x194 matches, because the loadImage call
                    // below also runs when only avatarUrl changed.
                    if (viewModelUserInfoGetValue != null) {
                        // read viewModel.userInfo.getValue().get("avatarSignature")
                        userInfoAvatarSignature = (java.lang.Object) viewModelUserInfoGetValue.get("avatarSignature");
                    }
            }
            // 0x181 covers theme, view model or full rebind; the theme LiveData is registered as
            // local field 0.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.themeObservable
                        viewModelThemeObservable = viewModel.getThemeObservable();
                    }

                    updateLiveDataRegistration(0, viewModelThemeObservable);


                    if (viewModelThemeObservable != null) {
                        // read viewModel.themeObservable.getValue()
                        viewModelThemeColorsGetValue = (ThemeColors) viewModelThemeObservable.getValue();
                    }


                    // If the theme value is null, both colors stay 0 and the drawable stays null,
                    // and they are still applied below. Both candidate drawables are loaded with
                    // arrowImage's context on every theme pass.
                    if (viewModelThemeColorsGetValue != null) {
                        // read viewModel.themeObservable.getValue().pickDrawable(check_mine_praise_bg, check_mine_praise_bg_night)
                        viewModelThemeColorsPickDrawableCheckMinePraiseBgDarkDrawableCheckMinePraiseBgNight = viewModelThemeColorsGetValue.pickDrawable(AppCompatResources.getDrawable(arrowImage.getContext(), CommonDrawables.check_mine_praise_bg), AppCompatResources.getDrawable(arrowImage.getContext(), CommonDrawables.check_mine_praise_bg_night));
                        // read viewModel.themeObservable.getValue().pickColor("#FFF5F6F8", "#FF121212")
                        viewModelThemeColorsPickColorLightFFF5F6F8DarkFF121212 = viewModelThemeColorsGetValue.pickColor("#FFF5F6F8", "#FF121212");
                        // read viewModel.themeObservable.getValue().pickColor("#FF181818", "#FFE0E0E0")
                        viewModelThemeColorsPickColorLightFF181818DarkFFE0E0E0 = viewModelThemeColorsGetValue.pickColor("#FF181818", "#FFE0E0E0");
                    }
            }
            // safeUnbox turns a null loginState, or a null value inside it, into false. In that
            // case headerLayout and checkImage get false and footerLayout gets true.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginState
                        viewModelGoogleChannel = viewModel.getLoginState();
                    }

                    // loginState is observed as local field 1, whose changes set bit 0x2 and so
                    // match the 0x182 masks.
                    updateLiveDataRegistration(1, viewModelGoogleChannel);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.googleChannel.getValue())
                    viewModelGoogleChannelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGoogleChannel != null ? viewModelGoogleChannel.getValue() : null);


                    // read !viewModel.googleChannel.getValue()
                    viewModelGoogleChannelNot = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelGoogleChannelGetValue));
            }
            // paddingTop and avatarSize are plain getters with no observation, so they refresh
            // only on a new view model or a full rebind.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paddingTop
                        viewModelPaddingTop = viewModel.getPaddingTop();
                        // read viewModel.avatarSize
                        viewModelAvatarSize = viewModel.getAvatarSize();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }

                    // loading is observed as local field 3; safeUnbox below turns a null LiveData
                    // or a null value into false.
                    updateLiveDataRegistration(3, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = (java.lang.Boolean) viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            // avatarDrawable is observed as local field 5; a null LiveData or value leaves the
            // drawable null, and that null is still set on avatarImage.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarDrawable
                        viewModelAvatarDrawable = viewModel.getAvatarDrawable();
                    }

                    updateLiveDataRegistration(5, viewModelAvatarDrawable);


                    if (viewModelAvatarDrawable != null) {
                        // read viewModel.avatarDrawable.getValue()
                        viewModelAvatarDrawableGetValue = (android.graphics.drawable.Drawable) viewModelAvatarDrawable.getValue();
                    }
            }
        }
        // For example, a loginState of true sends true to headerLayout and checkImage and false to
        // footerLayout, the opposite of the null case.
        if ((dirtyFlags & 0x182L) != 0) {

            BindingAdaptersKt.bindVisibility(this.headerLayout, viewModelGoogleChannelGetValue);
            BindingAdaptersKt.bindVisibility(this.footerLayout, viewModelGoogleChannelNot);
            BindingAdaptersKt.bindVisibility(this.checkImage, viewModelGoogleChannelGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // headerLayout and footerLayout take avatarSize as their top padding, while
            // topRelative and bottomRelative take paddingTop.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.headerLayout, viewModelAvatarSize);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.topRelative, viewModelPaddingTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.bottomRelative, viewModelPaddingTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.footerLayout, viewModelAvatarSize);
        }
        // Listeners are attached only on a full rebind; the callback fields are final and never
        // change, so a later pass has nothing to replace.
        if ((dirtyFlags & 0x100L) != 0) {

            this.backImage.setOnClickListener(mCallback3);
            this.shareImage.setOnClickListener(mCallback4);
            this.headerLayout.setOnClickListener(mCallback2);
            this.footerLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // backImage, shareImage, mboundView2 and versionText share one theme color;
            // mboundView0 and bottomRelative get the other color, turned into a ColorDrawable
            // background.
            BindingAdaptersKt.setCommonViewTintColor(this.backImage, viewModelThemeColorsPickColorLightFF181818DarkFFE0E0E0);
            BindingAdaptersKt.setCommonViewTintColor(this.shareImage, viewModelThemeColorsPickColorLightFF181818DarkFFE0E0E0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorsPickColorLightFFF5F6F8DarkFF121212));
            this.mboundView2.setTextColor(viewModelThemeColorsPickColorLightFF181818DarkFFE0E0E0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomRelative, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelThemeColorsPickColorLightFFF5F6F8DarkFF121212));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowImage, viewModelThemeColorsPickDrawableCheckMinePraiseBgDarkDrawableCheckMinePraiseBgNight);
            this.versionText.setTextColor(viewModelThemeColorsPickColorLightFF181818DarkFFE0E0E0);
        }
        if ((dirtyFlags & 0x194L) != 0) {

            // The check_user_avater_round drawable is loaded from checkImage's context on each
            // such pass and passed with the avatar URL, avatarSignature and avatarOptions from the
            // 0x194 block.
            BindingAdaptersKt.loadImage(this.checkImage, viewModelAvatarUrlGetValue, null, AppCompatResources.getDrawable(this.checkImage.getContext(), DrawableIds.check_user_avater_round), userInfoAvatarSignature, viewModelAvatarOptions);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // versionText receives the nickname from userInfo, or null when it is absent; setText
            // skips text that has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, userInfoNickname);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // avatarImage's showOrGone flag follows loading and is false when loading or its value
            // is null.
            BindingAdaptersKt.showOrGone(this.avatarImage, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // avatarDrawable changes reach avatarImage only through this block, which is gated on
            // 0x20, the view model or full rebind.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarImage, viewModelAvatarDrawableGetValue);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the field at click time means the most recently set fragment is used even
        // without a rebind; a null fragment makes every case a no-op.
        SettingFragment settingFragment = this.settingFragment;

        switch(sourceId) {
            // Id 2 comes from headerLayout and calls userCenter; ids 3 (backImage) and 4
            // (shareImage) both call onClickBack; id 1 (footerLayout) calls login. The clicked
            // view argument is not used.
            case 2: {
                if (settingFragment != null) {
                    // settingFragment.userCenter()
                    settingFragment.userCenter();
                }
                break;
            }
            case 4: {
                if (settingFragment != null) {
                    // settingFragment.onClickBack()
                    settingFragment.onClickBack();
                }
                break;
            }
            case 3: {
                if (settingFragment != null) {
                    // settingFragment.onClickBack()
                    settingFragment.onClickBack();
                }
                break;
            }
            case 1: {
                if (settingFragment != null) {
                    // settingFragment.login()
                    settingFragment.login();
                }
                break;
            }
        }
    }

}
