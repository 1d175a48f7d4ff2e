/*
 * Binds the mine tab layout to a view model, member info and fragment, and tracks what changed in
 * a bitmask. Setters and LiveData callbacks set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings then snapshots and clears the mask, recomputes only the values
 * whose bits are set, re-registers LiveData observers by slot number and pushes the values onto
 * views. Observer slot n maps to bit 1<<n, the three variables map to 0x400, 0x800 and 0x1000, and
 * 0x2000 forces every block. Clicks on five views travel through PositionClickListener ids into
 * onItemClick, which calls fragment methods.
 */
package app.databinding2;

import android.content.Context;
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
import com.bumptech.glide.request.RequestOptions;
import view.click.PositionClickListener;
import lannoto.BR;
import lannoto.DrawableIds;
import lannoto.MineTabViewModel;
import lannoto.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Implements the item-click callback so that each PositionClickListener created in the constructor
 * can report its source id back to onItemClick.
 */
public class MineTabBindingImpl extends MineTabBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions go into slots 20–29 of the bindings array.
     * Slots 0–19 are filled from views found by their binding tags. A new entry here needs a
     * matching cast in the constructor and a larger count in mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.refreshLayout, 20);
        sViewsWithIds.put(ViewIds.scrollView, 21);
        sViewsWithIds.put(ViewIds.contentFrame, 22);
        sViewsWithIds.put(ViewIds.infoCard, 23);
        sViewsWithIds.put(ViewIds.orderList, 24);
        sViewsWithIds.put(ViewIds.listTop, 25);
        sViewsWithIds.put(ViewIds.vipList, 26);
        sViewsWithIds.put(ViewIds.recordList, 27);
        sViewsWithIds.put(ViewIds.vipIcon, 28);
        sViewsWithIds.put(ViewIds.badgeIcon, 29);
    }

    // bits 0-9: observed LiveData, 0x400: fragment, 0x800: viewModel, 0x1000: memberInfo, 0x2000: all
    public long mDirtyFlags = -1L;
    /**
     * These are tagged views with no named field in the base class. The number in each name is its
     * slot in the bindings array.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView18;
    /**
     * The header image view. Its background and its image URL are set in separate dirty blocks.
     */
    @NonNull
    public final android.widget.ImageView mboundView2;
    /**
     * Each listener carries the source id it was built with (1–5), and onItemClick switches on
     * that id. The ids must match the cases there. Listeners are attached only on a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root view once and fills a 30-slot array: tagged views by tag, the
     * rest by the sViewsWithIds table.
     */
    public MineTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * The casts must follow the base constructor's parameter order. For example, bindings[22]
     * becomes contentFrame and bindings[9] becomes memberCard. A mismatched index either throws
     * ClassCastException or binds the wrong view. The value 10 is the number of LiveData observer
     * slots used below.
     */
    public MineTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10, (FrameLayout) bindings[22], (RecyclerView) bindings[25], (ConstraintLayout) bindings[23],
                (ConstraintLayout) bindings[9], (RecyclerView) bindings[26], (ImageView) bindings[13], (ImageView) bindings[17],
                (ImageView) bindings[6], (ImageView) bindings[7], (ConstraintLayout) bindings[5], (ImageView) bindings[8],
                (RecyclerView) bindings[24], (ConstraintLayout) bindings[4], (ImageView) bindings[28], (ImageView) bindings[29],
                (SmartRefreshLayout) bindings[20], (RelativeLayout) bindings[12], (RelativeLayout) bindings[16],
                (NestedScrollView) bindings[21], (FrameLayout) bindings[3], (ImageView) bindings[11], (ConstraintLayout) bindings[10],
                (RecyclerView) bindings[27], (ImageView) bindings[15], (ImageView) bindings[19]);
        // The tags that mapBindings used to find these views are cleared so they no longer hold
        // binding markers.
        this.memberCard.setTag(null);
        this.avatarImage.setTag(null);
        this.editImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.settingsImage.setTag(null);
        this.shareImage.setTag(null);
        this.banner.setTag(null);
        this.bannerImage.setTag(null);
        this.actionCard.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.contentFrameTwo.setTag(null);
        this.logoImage.setTag(null);
        this.bottomCard.setTag(null);
        this.avatarSecond.setTag(null);
        this.avatarThird.setTag(null);
        // Links this binding to the root view so that later lookups from the root return this
        // instance.
        setRootTag(root);
        // The listeners are created after super() returns, because they capture this and the base
        // fields must already be set.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback2 = new PositionClickListener(this, 2);
        // Marks everything dirty so that the first executeBindings runs every block and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask instead of OR-ing into it. Nothing is lost, because every mask
            // tested in executeBindings includes 0x2000.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reports true from any setter or LiveData change until executeBindings clears the mask at its
     * start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes a variable by its BR id. It returns false for an id this layout does not declare. A
     * value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.zenmenix.android.component_mine.MineTabFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((lannoto.MineTabViewModel) variable);
        } else if (BR.memberInfo == variableId) {
            setMemberInfo((com.zenmenix.android.component_mine.member.MemberChargeInfo) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 appears in every view-model mask (0x28xx and 0x2bff). So a new view model
     * recomputes every derived value and moves all ten LiveData registrations to the new object's
     * LiveData, or clears them for null.
     */
    @Override
    public void setViewModel(@Nullable MineTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 is tested only through the 0x3000 mask, so this setter touches only the two
     * member images.
     */
    @Override
    public void setMemberInfo(@Nullable MemberChargeInfo MemberInfo) {
        this.mMemberInfo = MemberInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.memberInfo);
        super.requestRebind();
    }

    /**
     * Bit 0x400 appears in no mask tested by executeBindings, so the resulting rebind updates no
     * view. The fragment is read only when a click arrives.
     */
    @Override
    public void setFragment(@Nullable MineTabFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration. Returning true tells the base
     * class the binding is dirty so that it schedules a rebind. For example, slot 4 (avatar URL)
     * sets bit 0x10, which is picked up by the 0x2910 block. Unknown slots return false and change
     * nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAvatarImageUrl((MediatorLiveData) object, fieldId);
            case 1:
                return onChangeViewModelThemeState((ThemeState) object, fieldId);
            case 2:
                return onChangeViewModelHeaderBackground((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelEditImageUrl((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelAvatarUrl((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelAvatarImageVisible((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelBottomCardVisible((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelBannerVisible((MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewModelUserInfo((LiveData) object, fieldId);
            case 9:
                return onChangeViewModelHeaderImageUrl((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only BR._all counts as a change, which is the id that LiveData updates arrive with. Any
     * other field id leaves the flags alone and returns false. The other handlers follow the same
     * pattern, each with its own bit.
     */
    public final boolean onChangeViewModelAvatarUrl(LiveData<String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelHeaderImageUrl(MutableLiveData<String> ViewModelHeaderImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelHeaderBackground(MutableLiveData<Drawable> ViewModelHeaderBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelBannerVisible(MutableLiveData<Boolean> ViewModelBannerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelBottomCardVisible(MutableLiveData<Boolean> ViewModelBottomCardVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelAvatarImageVisible(MutableLiveData<Boolean> ViewModelAvatarImageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelAvatarImageUrl(MediatorLiveData<String> ViewModelAvatarImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelEditImageUrl(LiveData<String> ViewModelEditImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelThemeState(ThemeState ViewModelThemeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 shares the 0x2910 block with the avatar URL, so a user-info change reloads both
     * round avatars with a fresh signature.
     */
    public final boolean onChangeViewModelUserInfo(LiveData<Map<String, Object>> ViewModelUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock before any work starts. A change that arrives
     * during binding therefore sets new bits and triggers another pass instead of being wiped out.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once, so a setter running mid-pass cannot switch objects partway
        // through.
        MineTabViewModel viewModel = mViewModel;
        MemberChargeInfo memberInfo = mMemberInfo;
        // These defaults are what the views receive when the view model or a LiveData value is
        // null. A value is computed and applied only under the same mask, so a non-dirty view is
        // never overwritten with a default.
        int accentColor = 0;
        int backgroundColor = 0;
        int headerPaddingTop = 0;
        String headerImageUrl = null;
        Drawable headerBackground = null;
        int contentPaddingTop = 0;
        String editImageUrl = null;
        boolean avatarImageVisible = false;
        String avatarImageUrl = null;
        boolean bannerVisible = false;
        int textColor = 0;
        int editImageTint = 0;
        int cardColor = 0;
        boolean bottomCardVisible = false;
        String avatarUrl = null;
        Object avatarSignature = null;
        RequestOptions avatarLoadOptions = null;
        String memberInfoTitle = null;
        String memberInfoIcon = null;

        // 0x2bff is full rebind, view model and slots 0–9. A pass triggered only by memberInfo
        // (0x1000) or the fragment (0x400) skips this whole section.
        if ((dirtyFlags & 0x2bffL) != 0) {
            // 0x2910 covers the avatar URL (0x10) and user info (0x100). The URL, signature and
            // crop options are recomputed together because the two round-avatar loads consume all
            // three.
            if ((dirtyFlags & 0x2910L) != 0) {
                LiveData<String> viewModelAvatarUrl = null;
                LiveData<Map<String, Object>> viewModelUserInfo = null;
                if (viewModel != null) {
                    avatarLoadOptions = viewModel.getCircleCropOptions();
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                // Re-registering with the current LiveData replaces the previous observer in that
                // slot; passing null only removes it. Without this step, replacing the view model
                // would keep the binding listening to the old one.
                updateLiveDataRegistration(4, viewModelAvatarUrl);
                updateLiveDataRegistration(8, viewModelUserInfo);
                if (viewModelAvatarUrl != null) {
                    avatarUrl = viewModelAvatarUrl.getValue();
                }
                Map<String, Object> userInfo = null;
                if (viewModelUserInfo != null) {
                    userInfo = viewModelUserInfo.getValue();
                }
                if (userInfo != null) {
                    // A missing key or a null map leaves the signature null.
                    avatarSignature = userInfo.get("avatarSignature");
                }
            }
            // Slot 0 registers the same getAvatarUrl LiveData as slot 4. One avatar URL change can
            // therefore mark both 0x1 and 0x10, and refresh avatarImage along with the two round
            // avatars.
            if ((dirtyFlags & 0x2801L) != 0) {
                LiveData viewModelAvatarImageUrl = null;
                if (viewModel != null) {
                    viewModelAvatarImageUrl = viewModel.getAvatarUrl();
                }
                updateLiveDataRegistration(0, viewModelAvatarImageUrl);
                if (viewModelAvatarImageUrl != null) {
                    avatarImageUrl = (String) viewModelAvatarImageUrl.getValue();
                }
            }
            // If the theme has no value yet, every colour stays 0 and that 0 is still applied in
            // the 0x2802 block.
            if ((dirtyFlags & 0x2802L) != 0) {
                LiveData viewModelThemeState = null;
                if (viewModel != null) {
                    viewModelThemeState = viewModel.getThemeState();
                }
                updateLiveDataRegistration(1, viewModelThemeState);
                ThemeColors themeColors = null;
                if (viewModelThemeState != null) {
                    themeColors = (ThemeColors) viewModelThemeState.getValue();
                }
                if (themeColors != null) {
                    // light and dark variants
                    accentColor = themeColors.resolveColor("#FF285FDF", "#FF285FDF");
                    editImageTint = themeColors.resolveColor("#FF181818", "#FF9F9F9F");
                    backgroundColor = themeColors.resolveColor("#FFF5F6F8", "#FF121212");
                    cardColor = themeColors.resolveColor("#FFFFFFFF", "#FF202022");
                    textColor = themeColors.resolveColor("#FF181818", "#FFE0E0E0");
                }
            }
            if ((dirtyFlags & 0x2804L) != 0) {
                LiveData viewModelHeaderBackground = null;
                if (viewModel != null) {
                    viewModelHeaderBackground = null;
                }
                updateLiveDataRegistration(2, viewModelHeaderBackground);
                if (viewModelHeaderBackground != null) {
                    headerBackground = (Drawable) viewModelHeaderBackground.getValue();
                }
            }
            // The edit icon URL comes from the view model's left-top button icon LiveData.
            if ((dirtyFlags & 0x2808L) != 0) {
                LiveData<String> viewModelEditImageUrl = null;
                if (viewModel != null) {
                    viewModelEditImageUrl = viewModel.getLeftTopButtonIcon();
                }
                updateLiveDataRegistration(3, viewModelEditImageUrl);
                if (viewModelEditImageUrl != null) {
                    editImageUrl = viewModelEditImageUrl.getValue();
                }
            }
            // These values are not LiveData, so they are read only on a full rebind or when the
            // view model changes. The status bar height comes from a shared screen utility and not
            // from the view model.
            if ((dirtyFlags & 0x2800L) != 0 && viewModel != null) {
                headerPaddingTop = app.util.ScreenUtils.INSTANCE.getStatusBarHeight();
                contentPaddingTop = viewModel.getHeaderHeight();
            }
            if ((dirtyFlags & 0x2820L) != 0) {
                LiveData viewModelAvatarImageVisible = null;
                if (viewModel != null) {
                    viewModelAvatarImageVisible = viewModel.getLoginState();
                }
                updateLiveDataRegistration(5, viewModelAvatarImageVisible);
                // safeUnbox turns a missing value into false, so the avatar and edit icons stay
                // hidden until the login state LiveData holds true.
                avatarImageVisible = ViewDataBinding.safeUnbox(viewModelAvatarImageVisible != null ? (Boolean) viewModelAvatarImageVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x2840L) != 0) {
                LiveData viewModelBottomCardVisible = null;
                if (viewModel != null) {
                    viewModelBottomCardVisible = viewModel.getSignInVisible();
                }
                updateLiveDataRegistration(6, viewModelBottomCardVisible);
                bottomCardVisible = ViewDataBinding.safeUnbox(viewModelBottomCardVisible != null ? (Boolean) viewModelBottomCardVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x2880L) != 0) {
                LiveData viewModelBannerVisible = null;
                if (viewModel != null) {
                    viewModelBannerVisible = viewModel.getVipVisible();
                }
                updateLiveDataRegistration(7, viewModelBannerVisible);
                bannerVisible = ViewDataBinding.safeUnbox(viewModelBannerVisible != null ? (Boolean) viewModelBannerVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x2a00L) != 0) {
                LiveData viewModelHeaderImageUrl = null;
                if (viewModel != null) {
                    viewModelHeaderImageUrl = null;
                }
                updateLiveDataRegistration(9, viewModelHeaderImageUrl);
                if (viewModelHeaderImageUrl != null) {
                    headerImageUrl = (String) viewModelHeaderImageUrl.getValue();
                }
            }
        }
        // 0x3000 is full rebind or a memberInfo change. The result is kept because the view-apply
        // step below tests it again.
        long memberInfoDirtyFlags = dirtyFlags & 0x3000L;
        // With a null memberInfo, the icon and title stay null and the member images load with
        // only their default drawables.
        if (memberInfoDirtyFlags != 0 && memberInfo != null) {
            memberInfoIcon = memberInfo.getIcon();
            memberInfoTitle = memberInfo.getTitle();
        }
        // Theme colours go to both cards, the edit and logo tints, two text colours and two
        // background colours, all from the same five resolved values.
        if ((dirtyFlags & 0x2802L) != 0) {
            BindingAdaptersKt.setShapeBackground(this.memberCard, null, cardColor, 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdaptersKt.setTint(this.editImage, editImageTint);
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(backgroundColor));
            this.mboundView14.setTextColor(textColor);
            this.mboundView18.setTextColor(textColor);
            BindingAdaptersKt.setShapeBackground(this.actionCard, null, cardColor, 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            ViewBindingAdapter.setBackground(this.footerLayout, Converters.convertColorToDrawable(backgroundColor));
            BindingAdaptersKt.setTint(this.logoImage, accentColor);
        }
        // One-time wiring that runs only on a full rebind. Mapping: banner gets id 1, avatarImage
        // 2, avatarSecond 3, editImage 4 and avatarThird 5.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.avatarImage.setOnClickListener(mCallback2);
            this.editImage.setOnClickListener(mCallback4);
            // No URL is passed here; settingsImage only ever shows its default drawable.
            BindingAdaptersKt.loadImage(this.settingsImage, null, AppCompatResources.getDrawable(this.settingsImage.getContext(), DrawableIds.settingsImageDefault), null, null, null);
            this.banner.setOnClickListener(mCallback1);
            this.avatarSecond.setOnClickListener(mCallback3);
            this.avatarThird.setOnClickListener(mCallback5);
        }
        // One login-state flag shows or hides both avatarImage and editImage.
        if ((dirtyFlags & 0x2820L) != 0) {
            BindingAdaptersKt.setVisible(this.avatarImage, avatarImageVisible);
            BindingAdaptersKt.setVisible(this.editImage, avatarImageVisible);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            // The avatar and edit images pass iconError in the third argument, while the member
            // and settings images pass their defaults in the second.
            BindingAdaptersKt.loadImage(this.avatarImage, avatarImageUrl, null, AppCompatResources.getDrawable(this.avatarImage.getContext(), DrawableIds.iconError), null, null);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            BindingAdaptersKt.loadImage(this.editImage, editImageUrl, null, AppCompatResources.getDrawable(this.editImage.getContext(), DrawableIds.iconError), null, null);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, headerBackground);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            BindingAdaptersKt.loadImage(this.mboundView2, headerImageUrl, null, null, null, null);
        }
        // This runs on a full rebind or a memberInfo change. Each member image has its own default
        // drawable resource.
        if (memberInfoDirtyFlags != 0) {
            BindingAdaptersKt.loadImage(this.shareImage, memberInfoIcon, AppCompatResources.getDrawable(this.shareImage.getContext(), DrawableIds.shareImageDefault), null, null, null);
            BindingAdaptersKt.loadImage(this.bannerImage, memberInfoTitle, AppCompatResources.getDrawable(this.bannerImage.getContext(), DrawableIds.bannerImageDefault), null, null, null);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            BindingAdaptersKt.setVisible(this.banner, bannerVisible);
        }
        // The status-bar height is widened to float for header and footer padding, while
        // contentFrameTwo takes the view model's header height. With a null view model, all three
        // paddings become 0.
        if ((dirtyFlags & 0x2800L) != 0) {
            float headerPaddingTopValue = headerPaddingTop;
            ViewBindingAdapter.setPaddingTop(this.headerLayout, headerPaddingTopValue);
            ViewBindingAdapter.setPaddingTop(this.footerLayout, headerPaddingTopValue);
            ViewBindingAdapter.setPaddingTop(this.contentFrameTwo, contentPaddingTop);
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            BindingAdaptersKt.setVisible(this.bottomCard, bottomCardVisible);
        }
        // Both round avatars share one URL, the avatarDefault drawable, the user-info signature
        // and the view model's circle-crop options. A change to any of those bits reloads both.
        if ((dirtyFlags & 0x2910L) != 0) {
            Context avatarSecondContext = this.avatarSecond.getContext();
            int avatarDefault = DrawableIds.avatarDefault;
            BindingAdaptersKt.loadImage(this.avatarSecond, avatarUrl, null, AppCompatResources.getDrawable(avatarSecondContext, avatarDefault), avatarSignature, avatarLoadOptions);
            BindingAdaptersKt.loadImage(this.avatarThird, avatarUrl, null, AppCompatResources.getDrawable(this.avatarThird.getContext(), avatarDefault), avatarSignature, avatarLoadOptions);
        }
    }

    /**
     * Dispatches by listener id. Id 1 (banner) opens member charge with the member URL. Ids 2
     * (avatarImage) and 4 (editImage) call openUrlRouter. Ids 3 (avatarSecond) and 5 (avatarThird)
     * call openSettings. An unknown id falls through and does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_1) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.zenmenix.android.component_mine.MineTabFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                // memberInfo
                com.zenmenix.android.component_mine.member.MemberChargeInfo memberInfo = mMemberInfo;
                // The banner click needs both the fragment and memberInfo. If either is null,
                // nothing is called.
                if (fragmentJavaLangObjectNull) {
                    // memberInfo != null
                    boolean memberInfoJavaLangObjectNull = (memberInfo) != (null);
                    if (memberInfoJavaLangObjectNull) {
                        // memberInfo.getUrl()
                        java.lang.String memberInfoUrl = memberInfo.getUrl();
                        fragment.onClickMemberCharge(memberInfoUrl);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment
                com.zenmenix.android.component_mine.MineTabFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openUrlRouter();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                com.zenmenix.android.component_mine.MineTabFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openSettings();
                }
                break;
            }
            // Same action as id 3; the two round avatars behave the same way.
            case 5: {
                // localize variables for thread safety
                // fragment
                com.zenmenix.android.component_mine.MineTabFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openSettings();
                }
                break;
            }
            // Same action as id 4; avatarImage and editImage both open the URL router.
            case 2: {
                // localize variables for thread safety
                // fragment
                com.zenmenix.android.component_mine.MineTabFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openUrlRouter();
                }
                break;
            }
        }
    }
}
