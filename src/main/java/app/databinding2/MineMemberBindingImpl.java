/*
 * Binds the "mine" tab screen: the header, avatars, cards, banner and member area are driven by a
 * MineTabViewModel's LiveData, a MemberChargeInfo and a MineTabFragment. Each setter and each
 * LiveData change sets a bit in dirtyFlags and requests a rebind. executeBindings then copies and
 * clears those bits, re-registers the ten LiveData slots it needs and updates only the views whose
 * mask matched. Clicks from five PositionClickListener instances come back through onItemClick,
 * which calls into the fragment that is current when the click happens.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_mine.MineTabFragment;
import com.zenmenix.android.component_mine.member.MemberChargeInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Map;

import adapters.BindingAdaptersKt;
import view.click.PositionClickListener;
import com.bumptech.glide.request.RequestOptions;
import lannoto.BR;
import lannoto.DrawableIds;
import lannoto.MineTabViewModel;
import lannoto.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

public class MineMemberBindingImpl extends MineTabBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no bound expressions. Mapping them to slots 20 to 29 lets
        // mapBindings place them in the array that the constructor passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.refreshLayout, 20);
        sViewsWithIds.put(ViewIds.scrollView, 21);
        sViewsWithIds.put(ViewIds.contentFrame, 22);
        sViewsWithIds.put(ViewIds.cardContainer, 23);
        sViewsWithIds.put(ViewIds.orderList, 24);
        sViewsWithIds.put(ViewIds.vipList, 25);
        sViewsWithIds.put(ViewIds.listTop, 26);
        sViewsWithIds.put(ViewIds.listBottom, 27);
        sViewsWithIds.put(ViewIds.vipIcon, 28);
        sViewsWithIds.put(ViewIds.badgeIcon, 29);
    }

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    @Nullable
    public final View.OnClickListener clickListenerRetry;
    @Nullable
    public final View.OnClickListener clickListenerDetail;
    @Nullable
    public final View.OnClickListener clickListenerLink;
    @Nullable
    public final View.OnClickListener clickListenerRefresh;
    @Nullable
    public final View.OnClickListener clickListenerMore;
    /**
     * Pending-change bits, read and written under synchronized(this). 0x1 to 0x200 are the
     * LiveData slots 0 to 9, 0x400 is the fragment, 0x800 is the view model, 0x1000 is the member
     * info and 0x2000 is a full rebind. The -1 start value is replaced with 0x2000 by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public MineMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty binding slots: 0 to 19 are views reached through binding tags and 20 to 29 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public MineMemberBindingImpl(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] types) {
        // The field count of 10 matches the ten LiveData slots handled in onFieldChange.
        super(bindingComponent,
                root,
                10,
                (FrameLayout) types[22],
                (RecyclerView) types[25],
                (ConstraintLayout) types[23],
                (ConstraintLayout) types[9],
                (RecyclerView) types[26],
                (ImageView) types[13],
                (ImageView) types[17],
                (ImageView) types[6],
                (ImageView) types[7],
                (ConstraintLayout) types[5],
                (ImageView) types[8],
                (RecyclerView) types[24],
                (ConstraintLayout) types[4],
                (ImageView) types[28],
                (ImageView) types[29],
                (SmartRefreshLayout) types[20],
                (RelativeLayout) types[12],
                (RelativeLayout) types[16],
                (NestedScrollView) types[21],
                (FrameLayout) types[3],
                (ImageView) types[11],
                (ConstraintLayout) types[10],
                (RecyclerView) types[27],
                (ImageView) types[15],
                (ImageView) types[19]
        );
        memberCard.setTag(null);
        avatarImage.setTag(null);
        editImage.setTag(null);
        rootFrame = (FrameLayout) types[0];
        rootFrame.setTag(null);
        containerLayout = (ConstraintLayout) types[1];
        containerLayout.setTag(null);
        titleText = (TextView) types[14];
        titleText.setTag(null);
        subtitleText = (TextView) types[18];
        subtitleText.setTag(null);
        iconImage = (ImageView) types[2];
        iconImage.setTag(null);
        settingsImage.setTag(null);
        shareImage.setTag(null);
        banner.setTag(null);
        bannerImage.setTag(null);
        actionCard.setTag(null);
        headerLayout.setTag(null);
        footerLayout.setTag(null);
        contentFrameTwo.setTag(null);
        logoImage.setTag(null);
        bottomCard.setTag(null);
        avatarSecond.setTag(null);
        avatarThird.setTag(null);
        setRootTag(root);
        // The ids 1 to 5 are the same numbers onItemClick switches on. executeBindings attaches
        // these listeners to their views during a full rebind.
        clickListenerRetry = new PositionClickListener(this, 2);
        clickListenerDetail = new PositionClickListener(this, 5);
        clickListenerLink = new PositionClickListener(this, 1);
        clickListenerRefresh = new PositionClickListener(this, 4);
        clickListenerMore = new PositionClickListener(this, 3);
        // Queues the first full bind, which also attaches the click listeners and the fixed
        // settings image.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable MineTabViewModel mineTabViewModel) {
        this.mViewModel = mineTabViewModel;
        synchronized (this) {
            // 0x800 is part of every view model mask (0x2bff and its sub-masks), so a new view
            // model re-registers all ten LiveData slots and refreshes every value that depends on
            // it.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the ids passed to updateLiveDataRegistration in executeBindings.
        // Slot 0 is getLeftTopButtonIcon, 1 is the theme colors, 2 is getDefaultAvatar, 3 is
        // getLeftTopButtonLiveData, 4 is getAvatarUrl, 5 is getLoadingState, 6 is
        // getSignInVisible, 7 is getVipVisible, 8 is getUserInfo and 9 is getUserName. The casts
        // follow these slots.
        switch (localFieldId) {
            case 0:
                return onChangeMediatorText((MediatorLiveData<String>) object, fieldId);
            case 1:
                return onChangeThemeProvider((ThemeState) object, fieldId);
            case 2:
                return onChangeIconLiveData((MutableLiveData<Drawable>) object, fieldId);
            case 3:
                return onChangeAvatarText((LiveData<String>) object, fieldId);
            case 4:
                return onChangeTitleLiveData((LiveData<String>) object, fieldId);
            case 5:
                return onChangeVisibleLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeExpandLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeFlagLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeExtraMap((LiveData<Map<String, Object>>) object, fieldId);
            case 9:
                return onChangeSubtitleLiveData((MutableLiveData<String>) object, fieldId);
            default:
                return Boolean.FALSE;
        }
    }

    public final boolean onChangeTitleLiveData(LiveData<String> liveData, int fieldId) {
        // As with every handler here, only a whole-value change (BR._all) sets this slot's bit and
        // returns true. Other field ids leave the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return Boolean.FALSE;
    }

    public final boolean onChangeSubtitleLiveData(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return Boolean.FALSE;
    }

    public final boolean onChangeIconLiveData(MutableLiveData<Drawable> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return Boolean.FALSE;
    }

    public final boolean onChangeFlagLiveData(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return Boolean.FALSE;
    }

    public final boolean onChangeExpandLiveData(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return Boolean.FALSE;
    }

    public final boolean onChangeVisibleLiveData(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return Boolean.FALSE;
    }

    public final boolean onChangeMediatorText(MediatorLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return Boolean.FALSE;
    }

    public final boolean onChangeAvatarText(LiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return Boolean.FALSE;
    }

    public final boolean onChangeThemeProvider(ThemeState themeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return Boolean.FALSE;
    }

    public final boolean onChangeExtraMap(LiveData<Map<String, Object>> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return Boolean.FALSE;
    }

    @Override
    public final void onItemClick(int position, View root) {
        MineTabFragment mineTabFragment;
        MineTabFragment mineTabFragment2;
        MineTabFragment mineTabFragment3;
        MineTabFragment mineTabFragment4;
        switch (position) {
            case 1:
                // Position 1 needs both a fragment and member info. Example: a tap on the banner,
                // which carries the listener built with id 1, calls onClickMemberCharge with the
                // member info URL, and does nothing if either object is null.
                mineTabFragment4 = this.mFragment;
                MemberChargeInfo memberChargeInfo = this.mMemberInfo;
                if ((mineTabFragment4 != null) && (memberChargeInfo != null)) {
                    mineTabFragment4.onClickMemberCharge(memberChargeInfo.getUrl());
                    return;
                }
                return;
            case 2:
                // Positions 2 and 4 both open the URL router, and positions 3 and 5 both open
                // settings. The fragment is read at click time, so no view needs rebinding when it
                // changes.
                mineTabFragment3 = this.mFragment;
                if (mineTabFragment3 != null) {
                    mineTabFragment3.openUrlRouter();
                    return;
                }
                return;
            case 3:
                mineTabFragment2 = this.mFragment;
                if (mineTabFragment2 != null) {
                    mineTabFragment2.openSettings();
                    return;
                }
                return;
            case 4:
                mineTabFragment = this.mFragment;
                if (mineTabFragment != null) {
                    mineTabFragment.openUrlRouter();
                    return;
                }
                return;
            case 5:
                mineTabFragment4 = this.mFragment;
                if (mineTabFragment4 != null) {
                    mineTabFragment4.openSettings();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setMemberInfo(@Nullable MemberChargeInfo info) {
        this.mMemberInfo = info;
        synchronized (this) {
            // 0x1000 falls only in the 0x3000 mask, so setting member info reloads just the share
            // and banner images.
            this.dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.memberInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MineTabViewModel viewModel = this.mViewModel;
        MemberChargeInfo welfare = this.mMemberInfo;
        int pickLogoTint;
        int pickCardBackgroundColor;
        int headerPadding;
        String userName;
        Drawable defaultAvatar;
        int headerHeight;
        String leftTopButton;
        boolean loadingState;
        String avatar;
        boolean vipVisible;
        int pickTitleTextColor;
        int pickEditTint;
        int pickCardColor;
        boolean signInVisible;
        String avatarUrl;
        Object avatarSignature;
        RequestOptions circleCropOptions;
        // 0x2bff covers the LiveData slot bits 0x1 to 0x200, the view model (0x800) and a full
        // rebind (0x2000). It excludes the fragment (0x400) and member info (0x1000), which read
        // no view model data.
        if ((dirty & 0x2bffL) != 0L) {
            // 0x2910 combines slot 4 (avatar URL), slot 8 (user info map), the view model and a
            // full rebind. Both are read together because they feed the same two avatar loads.
            if ((dirty & 0x2910L) != 0L) {
                LiveData<String> avatarLiveData;
                LiveData<Map<String, Object>> userInfoLiveData;
                if (viewModel != null) {
                    circleCropOptions = viewModel.getCircleCropOptions();
                    avatarLiveData = viewModel.getAvatarUrl();
                    userInfoLiveData = viewModel.getUserInfo();
                } else {
                    circleCropOptions = null;
                    userInfoLiveData = null;
                    avatarLiveData = null;
                }
                // Re-registering on every matching pass keeps slots 4 and 8 tied to the current
                // view model's LiveData, including passing null when there is no view model.
                updateLiveDataRegistration(4, avatarLiveData);
                updateLiveDataRegistration(8, userInfoLiveData);
                avatarUrl = avatarLiveData != null ? avatarLiveData.getValue() : null;
                Map<String, Object> userInfo;
                if (userInfoLiveData != null) {
                    userInfo = userInfoLiveData.getValue();
                } else {
                    userInfo = null;
                }
                if (userInfo != null) {
                    // The "avatarSignature" entry is passed unchanged to loadImage beside the URL
                    // and the crop options. An absent map or key leaves it null.
                    avatarSignature = userInfo.get("avatarSignature");
                } else {
                    avatarSignature = null;
                }
            } else {
                circleCropOptions = null;
                avatarSignature = null;
                avatarUrl = null;
            }
            if ((dirty & 0x2801L) != 0L) {
                LiveData leftButtonLiveData;
                if (viewModel != null) {
                    leftButtonLiveData = viewModel.getLeftTopButtonIcon();
                } else {
                    leftButtonLiveData = null;
                }
                updateLiveDataRegistration(0, leftButtonLiveData);
                if (leftButtonLiveData != null) {
                    avatar = (String) leftButtonLiveData.getValue();
                } else {
                    avatar = null;
                }
            } else {
                avatar = null;
            }
            ThemeColors colors = null;
            // colors stays null unless 0x2802 matched. All five picks then become 0, but they are
            // applied only under that same mask, so those zeros are never written.
            if ((dirty & 0x2802L) != 0L) {
                LiveData themeColorsLiveData;
                if (viewModel != null) {
                    themeColorsLiveData = viewModel.getThemeColorsLiveData();
                } else {
                    themeColorsLiveData = null;
                }
                updateLiveDataRegistration(1, themeColorsLiveData);
                if (themeColorsLiveData != null) {
                    colors = (ThemeColors) themeColorsLiveData.getValue();
                }
            }
            if (colors != null) {
                pickLogoTint = colors.pick("#FF285FDF", "#FF285FDF");
                pickEditTint = colors.pick("#FF181818", "#FF9F9F9F");
                pickCardBackgroundColor = colors.pick("#FFF5F6F8", "#FF121212");
                pickCardColor = colors.pick("#FFFFFFFF", "#FF202022");
                pickTitleTextColor = colors.pick("#FF181818", "#FFE0E0E0");
            } else {
                pickCardColor = 0;
                pickTitleTextColor = 0;
                pickLogoTint = 0;
                pickEditTint = 0;
                pickCardBackgroundColor = 0;
            }
            if ((dirty & 0x2804L) != 0L) {
                LiveData defaultAvatarLiveData;
                if (viewModel != null) {
                    defaultAvatarLiveData = viewModel.getDefaultAvatar();
                } else {
                    defaultAvatarLiveData = null;
                }
                updateLiveDataRegistration(2, defaultAvatarLiveData);
                if (defaultAvatarLiveData != null) {
                    defaultAvatar = (Drawable) defaultAvatarLiveData.getValue();
                } else {
                    defaultAvatar = null;
                }
            } else {
                defaultAvatar = null;
            }
            if ((dirty & 0x2808L) != 0L) {
                LiveData<String> leftTopButtonLiveData;
                if (viewModel != null) {
                    leftTopButtonLiveData = viewModel.getLeftTopButtonLiveData();
                } else {
                    leftTopButtonLiveData = null;
                }
                updateLiveDataRegistration(3, leftTopButtonLiveData);
                if (leftTopButtonLiveData != null) {
                    leftTopButton = leftTopButtonLiveData.getValue();
                } else {
                    leftTopButton = null;
                }
            } else {
                leftTopButton = null;
            }
            // The status bar height and the header height are read only with a view model present.
            // Both default to 0 otherwise.
            if ((dirty & 0x2800L) != 0L && viewModel != null) {
                headerPadding = app.util.ScreenUtils.INSTANCE.getStatusBarHeight();
                headerHeight = viewModel.getHeaderHeight();
            } else {
                headerPadding = 0;
                headerHeight = 0;
            }
            if ((dirty & 0x2820L) != 0L) {
                LiveData loadingStateLiveData;
                if (viewModel != null) {
                    loadingStateLiveData = viewModel.getLoadingState();
                } else {
                    loadingStateLiveData = null;
                }
                updateLiveDataRegistration(5, loadingStateLiveData);
                // safeUnbox turns a null Boolean into false, so a LiveData with no value yet hides
                // the views it controls.
                loadingState = ViewDataBinding.safeUnbox(loadingStateLiveData != null ? (Boolean) loadingStateLiveData.getValue() : null);
            } else {
                loadingState = false;
            }
            if ((dirty & 0x2840L) != 0L) {
                LiveData signInVisibleLiveData;
                if (viewModel != null) {
                    signInVisibleLiveData = viewModel.getSignInVisible();
                } else {
                    signInVisibleLiveData = null;
                }
                updateLiveDataRegistration(6, signInVisibleLiveData);
                signInVisible = ViewDataBinding.safeUnbox(signInVisibleLiveData != null ? (Boolean) signInVisibleLiveData.getValue() : null);
            } else {
                signInVisible = false;
            }
            if ((dirty & 0x2880L) != 0L) {
                LiveData vipVisibleLiveData;
                if (viewModel != null) {
                    vipVisibleLiveData = viewModel.getVipVisible();
                } else {
                    vipVisibleLiveData = null;
                }
                updateLiveDataRegistration(7, vipVisibleLiveData);
                vipVisible = ViewDataBinding.safeUnbox(vipVisibleLiveData != null ? (Boolean) vipVisibleLiveData.getValue() : null);
            } else {
                vipVisible = false;
            }
            if ((dirty & 0x2a00L) != 0L) {
                LiveData userNameLiveData;
                if (viewModel != null) {
                    userNameLiveData = viewModel.getUserName();
                } else {
                    userNameLiveData = null;
                }
                updateLiveDataRegistration(9, userNameLiveData);
                if (userNameLiveData != null) {
                    userName = (String) userNameLiveData.getValue();
                } else {
                    userName = null;
                }
            } else {
                userName = null;
            }
        } else {
            headerHeight = 0;
            defaultAvatar = null;
            signInVisible = false;
            pickTitleTextColor = 0;
            leftTopButton = null;
            pickEditTint = 0;
            loadingState = false;
            pickLogoTint = 0;
            pickCardColor = 0;
            vipVisible = false;
            pickCardBackgroundColor = 0;
            headerPadding = 0;
            circleCropOptions = null;
            avatarUrl = null;
            avatar = null;
            userName = null;
            avatarSignature = null;
        }
        long memberDirty = dirty & 0x3000L;
        String memberImage;
        String welfareImage;
        // 0x3000 matches on member info changes or a full rebind. With null member info both
        // strings stay null and are still passed to loadImage together with their drawables.
        if (memberDirty != 0L && welfare != null) {
            welfareImage = welfare.getIcon();
            memberImage = welfare.getTitle();
        } else {
            memberImage = null;
            welfareImage = null;
        }
        if ((dirty & 0x2802L) != 0L) {
            // The two cards share the picked card color and the 2.0F value. The container and the
            // footer take the page background color as a drawable.
            BindingAdaptersKt.applyBackground(this.memberCard, null,
                    pickCardColor, 2.0F, null,
                    null, null, null, null, null, null, 0, 0,
                    0.0f, 0.0f, 0.0f
            );
            BindingAdaptersKt.setTint(this.editImage, pickEditTint);
            ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(pickCardBackgroundColor));
            this.titleText.setTextColor(pickTitleTextColor);
            this.subtitleText.setTextColor(pickTitleTextColor);
            BindingAdaptersKt.applyBackground(this.actionCard, null,
                    pickCardColor, 2.0F, null,
                    null, null, null, null, null, null, 0, 0,
                    0.0f, 0.0f, 0.0f
            );
            ViewBindingAdapter.setBackground(this.footerLayout, Converters.convertColorToDrawable(pickCardBackgroundColor));
            BindingAdaptersKt.setTint(this.logoImage, pickLogoTint);
        }
        // 0x2000 is only set by invalidateAll, so listeners and fixed images are bound once
        if ((dirty & 0x2000L) != 0L) {
            // Listener wiring: avatarImage gets id 2, editImage id 4, banner id 1, avatarSecond id
            // 3 and avatarThird id 5.
            this.avatarImage.setOnClickListener(clickListenerRetry);
            this.editImage.setOnClickListener(clickListenerRefresh);
            ImageView ivSettings = this.settingsImage;
            BindingAdaptersKt.loadImage(ivSettings, null, AppCompatResources.getDrawable(ivSettings.getContext(), DrawableIds.settingsPlaceholder), null, null, null);
            this.banner.setOnClickListener(this.clickListenerLink);
            this.avatarSecond.setOnClickListener(this.clickListenerMore);
            this.avatarThird.setOnClickListener(this.clickListenerDetail);
        }
        if ((dirty & 0x2820L) != 0L) {
            // avatarImage and editImage are both shown or hidden by the same loadingState value.
            BindingAdaptersKt.setVisibleOrGone(this.avatarImage, loadingState);
            BindingAdaptersKt.setVisibleOrGone(this.editImage, loadingState);
        }
        if ((dirty & 0x2801L) != 0L) {
            ImageView ivAvatar = this.avatarImage;
            // The icon string from slot 0 loads into avatarImage, and the string from slot 3 loads
            // into editImage. Each call is given the defaultAvatar drawable.
            BindingAdaptersKt.loadImage(ivAvatar, avatar, null, AppCompatResources.getDrawable(ivAvatar.getContext(), DrawableIds.defaultAvatar), null, null);
        }
        if ((dirty & 0x2808L) != 0L) {
            ImageView ivEdit = this.editImage;
            BindingAdaptersKt.loadImage(ivEdit, leftTopButton, null, AppCompatResources.getDrawable(ivEdit.getContext(), DrawableIds.defaultAvatar), null, null);
        }
        if ((dirty & 0x2804L) != 0L) {
            // iconImage first gets the slot 2 drawable as its background. The string from slot 9
            // is then passed to loadImage for the same view under its own mask.
            ViewBindingAdapter.setBackground(this.iconImage, defaultAvatar);
        }
        if ((dirty & 0x2a00L) != 0L) {
            BindingAdaptersKt.loadImage(this.iconImage, userName, null, null, null, null);
        }
        if (memberDirty != 0L) {
            ImageView ivShare = this.shareImage;
            BindingAdaptersKt.loadImage(ivShare, welfareImage, AppCompatResources.getDrawable(ivShare.getContext(), DrawableIds.iconPlaceholder), null, null, null);
            ImageView ivBanner = this.bannerImage;
            BindingAdaptersKt.loadImage(ivBanner, memberImage, AppCompatResources.getDrawable(ivBanner.getContext(), DrawableIds.titlePlaceholder), null, null, null);
        }
        if ((dirty & 0x2880L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.banner, vipVisible);
        }
        if ((dirty & 0x2800L) != 0L) {
            // The status bar height becomes the top padding of the header and the footer, and the
            // view model's header height becomes the top padding of the second content frame.
            float paddingTop = headerPadding;
            ViewBindingAdapter.setPaddingTop(this.headerLayout, paddingTop);
            ViewBindingAdapter.setPaddingTop(this.footerLayout, paddingTop);
            ViewBindingAdapter.setPaddingTop(this.contentFrameTwo, headerHeight);
        }
        if ((dirty & 0x2840L) != 0L) {
            BindingAdaptersKt.setVisibleOrGone(this.bottomCard, signInVisible);
        }
        if ((dirty & 0x2910L) != 0L) {
            ImageView ivSecond = this.avatarSecond;
            // Both avatar views load the same URL with the same placeholder, signature and crop
            // options, so they always show one image.
            BindingAdaptersKt.loadImage(ivSecond, avatarUrl, null, AppCompatResources.getDrawable(ivSecond.getContext(), DrawableIds.avatarPlaceholder), avatarSignature, circleCropOptions);
            ImageView ivThird = this.avatarThird;
            BindingAdaptersKt.loadImage(ivThird, avatarUrl, null, AppCompatResources.getDrawable(ivThird.getContext(), DrawableIds.avatarPlaceholder), avatarSignature, circleCropOptions);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return Boolean.FALSE;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing. That is enough because 0x2000 is part of every mask
            // that executeBindings tests.
            this.dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Unknown variable ids return false. A value of the wrong type for a known id throws
        // ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((MineTabFragment) value);
        } else if (BR.viewModel == variableId) {
            setViewModel((MineTabViewModel) value);
        } else if (BR.memberInfo != variableId) {
            variableSet = false;
        } else {
            setMemberInfo((MemberChargeInfo) value);
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable MineTabFragment mineTabFragment) {
        this.mFragment = mineTabFragment;
        synchronized (this) {
            // No mask in executeBindings contains 0x400, so a new fragment changes no view. It
            // only marks pending work, and onItemClick picks the fragment up on the next click.
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

}
