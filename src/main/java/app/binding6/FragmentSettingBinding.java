/*
 * Binds a settings screen layout to three variables (a SettingViewModel, a MemberChargeInfo and a
 * SettingFragment) and uses one long of dirty bits to decide what to recompute. Setters and
 * LiveData change callbacks only set bits and request a rebind. executeBindings later takes and
 * clears the bits under the object lock, re-reads only the LiveData whose bits are set,
 * re-registers them under fixed local ids 0 to 26, and pushes text, visibility, images, paddings
 * and theme colors to the views. Click handlers built in the constructor carry numeric ids, which
 * _internalCallbackOnClick maps to SettingFragment methods by reading the fragment, charge info
 * and view-model settings at click time.
 */
package app.binding6;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import callback.BindingClickHandler;
import com.bumptech.glide.request.RequestOptions;
import app.setting.BR;
import app.setting.DrawableIds;
import app.setting.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;
import setting.viewmodel.SettingViewModel;

import com.zenmenix.android.component_setting.member.MemberChargeInfo;
import com.zenmenix.android.component_setting.setting.SettingConfigInfo;
import com.zenmenix.android.component_setting.setting.SettingFragment;

import java.util.Map;

/**
 * Implements BindingClickHandler.Listener so the click handlers created in the constructor can
 * hand their ids back to this object. Most view fields come from the superclass constructor;
 * rootLayout and bgImage are the two this class assigns itself.
 */
public class FragmentSettingBinding extends MemberSettingBinding implements BindingClickHandler.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here and resolves only this
     * layout's own views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by
     * binding tag. Slots 66 to 82 are filled this way, and the tagged views fill the slots below
     * 66.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scrollView, 66);
        sViewsWithIds.put(ViewIds.topContainer, 67);
        sViewsWithIds.put(ViewIds.contentLayout, 68);
        sViewsWithIds.put(ViewIds.headerImage, 69);
        sViewsWithIds.put(ViewIds.headerIcon, 70);
        sViewsWithIds.put(ViewIds.recyclerView, 71);
        sViewsWithIds.put(ViewIds.firstSectionIcon, 72);
        sViewsWithIds.put(ViewIds.secondSectionIcon, 73);
        sViewsWithIds.put(ViewIds.thirdSectionIcon, 74);
        sViewsWithIds.put(ViewIds.messageIcon, 75);
        sViewsWithIds.put(ViewIds.attentionIcon, 76);
        sViewsWithIds.put(ViewIds.purchasingIcon, 77);
        sViewsWithIds.put(ViewIds.welfareIcon, 78);
        sViewsWithIds.put(ViewIds.invitationIcon, 79);
        sViewsWithIds.put(ViewIds.helpIcon, 80);
        sViewsWithIds.put(ViewIds.feedbackIcon, 81);
        sViewsWithIds.put(ViewIds.settingIcon, 82);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1 of the bindings array. executeBindings gives it a background from the view model's
     * getAvatarDrawable value and separately loads an image from the getInviteText value, each
     * under its own dirty bit.
     */
    @NonNull
    public final android.widget.ImageView bgImage;

    /**
     * Each listener field wraps this binding and a fixed source id, and clicks come back through
     * _internalCallbackOnClick. This one (id 15, attached to settingUpadate) ends in
     * SettingFragment.onClickAccountManage. All these listeners are attached to views only in the
     * executeBindings block guarded by the invalidate-all bit.
     */
    @Nullable
    public final View.OnClickListener onWriteClick;
    @Nullable
    public final View.OnClickListener onLogoutClick;
    @Nullable
    public final View.OnClickListener onCacheClick;
    @Nullable
    public final View.OnClickListener onLoginClick;
    @Nullable
    public final View.OnClickListener onAccountClick;
    @Nullable
    public final View.OnClickListener onVipClick;
    /**
     * Id 7 is the only fragment callback that also needs mMemberChargeInfo, whose URL is passed to
     * onClickUrlEntry. It is attached to memberPrivilegeSection, whose visibility follows the view
     * model's getAuthorityEnabled value.
     */
    @Nullable
    public final View.OnClickListener onAvatarClick;
    @Nullable
    public final View.OnClickListener onNotifyClick;
    @Nullable
    public final View.OnClickListener onPrivacyClick;
    /**
     * Ids 21 and 22 (this field and onSettingsClick) both end in SettingFragment.onClickBack. They
     * are attached to dividerDownload and dividerFeedback.
     */
    @Nullable
    public final View.OnClickListener onProfileClick;
    @Nullable
    public final View.OnClickListener onHelpClick;
    @Nullable
    public final View.OnClickListener onFeedbackClick;
    @Nullable
    public final View.OnClickListener onSettingsClick;
    @Nullable
    public final View.OnClickListener onAboutClick;
    /**
     * Id 1 is attached to volunteerTabTitleLayout, which is shown only while the login state is
     * false, and it dispatches to onClickLogin.
     */
    @Nullable
    public final View.OnClickListener onBackClick;
    @Nullable
    public final View.OnClickListener onCleanClick;
    @Nullable
    public final View.OnClickListener onUpdateClick;
    @Nullable
    public final View.OnClickListener onSwitchClick;
    @Nullable
    public final View.OnClickListener onDeleteClick;
    @Nullable
    public final View.OnClickListener onShareClick;
    @Nullable
    public final View.OnClickListener onRefreshClick;
    @Nullable
    public final View.OnClickListener onCopyClick;

    // one bit per observed LiveData, per variable, and per resolved condition
    public long mDirtyFlags = -1L;

    /**
     * Entry point for an inflated view. mapBindings walks the view tree and fills an array of 83
     * slots (indices 0 to 82) using binding tags and sViewsWithIds, then passes it to the array
     * constructor.
     */
    public FragmentSettingBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 83, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 27 to the superclass as the number of observable fields, matching local field ids 0
     * to 26 in onFieldChange and updateLiveDataRegistration. Each cast must match the view type at
     * its slot, or construction fails with ClassCastException.
     */
    public FragmentSettingBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 27, (ImageView) bindings[63], (ImageView) bindings[65], (FrameLayout) bindings[67],
                (TextView) bindings[54], (ImageView) bindings[55], (TextView) bindings[52], (ImageView) bindings[53],
                (TextView) bindings[56], (ImageView) bindings[58], (ImageView) bindings[81], (TextView) bindings[57],
                (ConstraintLayout) bindings[68], (TextView) bindings[49], (ImageView) bindings[51],
                (ImageView) bindings[80], (TextView) bindings[50], (ConstraintLayout) bindings[16],
                (LinearLayout) bindings[22], (AppCompatImageView) bindings[74], (AppCompatTextView) bindings[23],
                (LinearLayout) bindings[17], (AppCompatImageView) bindings[72], (AppCompatTextView) bindings[18],
                (TextView) bindings[44], (ImageView) bindings[46], (ImageView) bindings[79], (TextView) bindings[45],
                (ConstraintLayout) bindings[4], (ImageView) bindings[13], (ImageView) bindings[14],
                (ConstraintLayout) bindings[12], (ImageView) bindings[15], (RecyclerView) bindings[71],
                (TextView) bindings[31], (ImageView) bindings[33], (ImageView) bindings[76], (TextView) bindings[32],
                (View) bindings[7], (TextView) bindings[38], (ImageView) bindings[40], (ImageView) bindings[77],
                (TextView) bindings[39], (TextView) bindings[8], (TextView) bindings[28], (ImageView) bindings[30],
                (TextView) bindings[29], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[24],
                (ImageView) bindings[27], (ImageView) bindings[75], (TextView) bindings[26], (TextView) bindings[25],
                (TextView) bindings[9], (TextView) bindings[34], (ImageView) bindings[37], (ImageView) bindings[35],
                (TextView) bindings[36], (TextView) bindings[41], (ImageView) bindings[43], (ImageView) bindings[78],
                (TextView) bindings[42], (RelativeLayout) bindings[62], (RelativeLayout) bindings[64],
                (TextView) bindings[47], (ImageView) bindings[48], (NestedScrollView) bindings[66],
                (TextView) bindings[59], (ImageView) bindings[61], (ImageView) bindings[82], (TextView) bindings[60],
                (LinearLayout) bindings[19], (AppCompatTextView) bindings[21], (AppCompatImageView) bindings[73],
                (AppCompatTextView) bindings[20], (FrameLayout) bindings[2], (ImageView) bindings[69],
                (ConstraintLayout) bindings[3], (ImageView) bindings[70], (ImageView) bindings[5],
                (TextView) bindings[6]);
        // Clears the binding tags that mapBindings used for lookup, so code that reads View.getTag
        // on these views sees null rather than a layout tag.
        dividerDownload.setTag(null);
        dividerFeedback.setTag(null);
        errText.setTag(null);
        errorImage.setTag(null);
        getMemberImmediately.setTag(null);
        ivLogo.setTag(null);
        logoutButton.setTag(null);
        memberChargeBg.setTag(null);
        memberChargeStatus.setTag(null);
        memberDeadline.setTag(null);
        memberIcon.setTag(null);
        memberLevelText.setTag(null);
        memberPrivilege.setTag(null);
        memberPrivilegeCardDescLayout.setTag(null);
        memberPrivilegeCardTitle.setTag(null);
        memberPrivilegeDescLayout.setTag(null);
        memberPrivilegeDiamondTitle.setTag(null);
        memberPrivilegeRecord.setTag(null);
        memberPrivilegeRecordArrowImg.setTag(null);
        memberPrivilegeRecordDesc.setTag(null);
        memberPrivilegeRecordLayout.setTag(null);
        // rootLayout and bgImage are declared in this class rather than the superclass, so they
        // are taken from slots 0 and 1 here before their tags are cleared.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        bgImage = (ImageView) bindings[1];
        bgImage.setTag(null);
        memberPrivilegeRecordMemberImg.setTag(null);
        memberPrivilegeRecordRecommendImg.setTag(null);
        memberPrivilegeSection.setTag(null);
        memberPrivilegeToolImg.setTag(null);
        memberService.setTag(null);
        memberServiceArrowImg.setTag(null);
        memberServiceDesc.setTag(null);
        memberSpace1.setTag(null);
        mobileAccountText.setTag(null);
        mobileEditIcon.setTag(null);
        privacySettingText.setTag(null);
        settingAbout.setTag(null);
        settingCache.setTag(null);
        settingCacheArrow.setTag(null);
        settingDownloadSettings.setTag(null);
        settingDownloadText.setTag(null);
        settingFeedback.setTag(null);
        settingFeedbackDesc.setTag(null);
        settingFeedbackSwitchInclude.setTag(null);
        settingFeedbackText.setTag(null);
        settingInvoices.setTag(null);
        settingMessageCenter.setTag(null);
        settingMessagePushClose.setTag(null);
        settingMessagePushCloseImg.setTag(null);
        settingMessagePushIconInclude.setTag(null);
        settingMessagePushText.setTag(null);
        settingMessagePushDesc.setTag(null);
        settingMessagePushArrow.setTag(null);
        settingMessageText.setTag(null);
        settingMobile.setTag(null);
        settingPrivacy.setTag(null);
        settingUpadate.setTag(null);
        settingUserInclude.setTag(null);
        tv1.setTag(null);
        tv1Icon.setTag(null);
        tv3.setTag(null);
        volunteerSignLayout.setTag(null);
        volunteerSignText.setTag(null);
        volunteerSignTopText.setTag(null);
        volunteerTab.setTag(null);
        volunteerTabTitleLayout.setTag(null);
        volunteerTabUploadImg.setTag(null);
        volunteerTabUploadText.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(view);
        // The ids given here are the only link between a listener and its branch in
        // _internalCallbackOnClick, so changing one means changing the matching case. For example,
        // id 15 reaches case 15 and then onClickAccountManage.
        onWriteClick = new BindingClickHandler(this, 15);
        onLogoutClick = new BindingClickHandler(this, 16);
        onCacheClick = new BindingClickHandler(this, 9);
        onLoginClick = new BindingClickHandler(this, 13);
        onAccountClick = new BindingClickHandler(this, 8);
        onVipClick = new BindingClickHandler(this, 14);
        onAvatarClick = new BindingClickHandler(this, 7);
        onNotifyClick = new BindingClickHandler(this, 11);
        onPrivacyClick = new BindingClickHandler(this, 12);
        onProfileClick = new BindingClickHandler(this, 21);
        onHelpClick = new BindingClickHandler(this, 20);
        onFeedbackClick = new BindingClickHandler(this, 10);
        onSettingsClick = new BindingClickHandler(this, 22);
        onAboutClick = new BindingClickHandler(this, 2);
        onBackClick = new BindingClickHandler(this, 1);
        onCleanClick = new BindingClickHandler(this, 19);
        onUpdateClick = new BindingClickHandler(this, 6);
        onSwitchClick = new BindingClickHandler(this, 5);
        onDeleteClick = new BindingClickHandler(this, 17);
        onShareClick = new BindingClickHandler(this, 4);
        onRefreshClick = new BindingClickHandler(this, 18);
        onCopyClick = new BindingClickHandler(this, 3);
        // Replaces the initial all-ones flags with only the invalidate-all bit. It then schedules
        // the first executeBindings, which attaches the listeners, loads the banner and computes
        // every value.
        invalidateAll();
    }

    /**
     * Marks bit 27 (0x08000000), which is part of every per-LiveData mask in executeBindings. A
     * new view model therefore has all its LiveData re-fetched and re-registered, and a null model
     * unregisters them and resets the values to their null or false defaults.
     */
    @Override
    public void setMemberViewModel(@Nullable SettingViewModel memberViewModel) {
        this.mMemberViewModel = memberViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x08000000L;
        }
        notifyPropertyChanged(BR.memberViewModel);
        super.requestRebind();
    }

    /**
     * Marks bit 29, which only the 0x60000000 mask in executeBindings reads, so the change reloads
     * just the two charge images. The click for id 7 reads this field directly and needs no
     * rebind.
     */
    @Override
    public void setMemberChargeInfo(@Nullable MemberChargeInfo memberChargeInfo) {
        this.mMemberChargeInfo = memberChargeInfo;
        synchronized (this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(BR.memberChargeInfo);
        super.requestRebind();
    }

    /**
     * Bit 28 is not part of any mask in executeBindings, so setting the fragment updates no view.
     * The fragment is read only when a click arrives, and while it is null every click returns
     * without action.
     */
    @Override
    public void setSettingFragment(@Nullable SettingFragment settingFragment) {
        this.mSettingFragment = settingFragment;
        synchronized (this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.settingFragment);
        super.requestRebind();
    }

    /**
     * True when any bit is set. The branch bits 31 to 36 are only ever ORed into the local copy
     * inside executeBindings, so after the constructor's invalidateAll only bits 0 to 30 can make
     * this true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs, which drops any individual bits. Bit 30 (1073741824, 0x40000000) is
     * part of each top-level mask in executeBindings, so it recomputes everything anyway, and it
     * also reattaches the click listeners and reloads the banner.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1073741824L;
        }
        requestRebind();
    }

    /**
     * Dispatches by BR id to the typed setters and returns false for ids this layout does not
     * declare. A value of the wrong type fails its cast with ClassCastException before any state
     * changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.memberViewModel == variableId) {
            setMemberViewModel((SettingViewModel) variable);
        } else if (BR.settingFragment == variableId) {
            setSettingFragment((SettingFragment) variable);
        } else {
            if (BR.memberChargeInfo != variableId) {
                return false;
            }
            setMemberChargeInfo((MemberChargeInfo) variable);
        }
        return true;
    }

    /**
     * localFieldId is the index passed to updateLiveDataRegistration in executeBindings, so case n
     * handles the LiveData registered as n and sets bit 1 shifted left by n. For example, a change
     * to the getLoginState LiveData (id 3) sets 0x8. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeLogoutCount((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeVersionCode((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeLoginState((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeAboutEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeProfileCount((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeVersionText((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeAvatarDrawable((MediatorLiveData<Drawable>) object, fieldId);
            case 8 :
                return onChangeCopyEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeFeedbackText((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeShareEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeSettingsDrawable((MediatorLiveData<Drawable>) object, fieldId);
            case 12 :
                return onChangeHelpConfig((MutableLiveData<SettingConfigInfo>) object, fieldId);
            case 13 :
                return onChangeHelpDrawable((MediatorLiveData<Drawable>) object, fieldId);
            case 14 :
                return onChangeLoginEnabled((LiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeUnreadCount((MutableLiveData<Integer>) object, fieldId);
            case 16 :
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 17 :
                return onChangeIconDrawable((MutableLiveData<Drawable>) object, fieldId);
            case 18 :
                return onChangeUserInfo((LiveData<Map<String, Object>>) object, fieldId);
            case 19 :
                return onChangeBadgeCount((MutableLiveData<Integer>) object, fieldId);
            case 20 :
                return onChangeMemberConfig((MutableLiveData<SettingConfigInfo>) object, fieldId);
            case 21 :
                return onChangeBannerDrawable((MediatorLiveData<Drawable>) object, fieldId);
            case 22 :
                return onChangeVipConfig((MutableLiveData<SettingConfigInfo>) object, fieldId);
            case 23 :
                return onChangeThemeColors((ThemeState) object, fieldId);
            case 24 :
                return onChangeNicknameData((LiveData<String>) object, fieldId);
            case 25 :
                return onChangeCacheCount((MutableLiveData<Integer>) object, fieldId);
            case 26 :
                return onChangeDeleteEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange method has this shape: only BR._all marks the field's bit and returns true,
     * which tells the caller a rebind is needed. Any other field id is ignored and returns false.
     */
    public final boolean onChangeRefreshEnabled(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLogoutCount(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVersionCode(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is read by several masks: the login block, the refresh block (0x48000009) and the
     * about block (0x48000018). A login change can therefore alter both badges as well as the
     * login views.
     */
    public final boolean onChangeLoginState(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAboutEnabled(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProfileCount(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVersionText(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80, together with the view-model and invalidate bits, controls only the drawable set
     * on settingDownloadText through setDrawables.
     */
    public final boolean onChangeAvatarDrawable(MediatorLiveData<Drawable> MediatorLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCopyEnabled(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFeedbackText(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShareEnabled(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSettingsDrawable(MediatorLiveData<Drawable> MediatorLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 updates only the title text on settingMessagePushDesc. The click handler for id
     * 13 reads this LiveData directly when clicked.
     */
    public final boolean onChangeHelpConfig(MutableLiveData<SettingConfigInfo> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHelpDrawable(MediatorLiveData<Drawable> MediatorLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoginEnabled(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUnreadCount(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleText(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIconDrawable(MutableLiveData<Drawable> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 is in both the avatar mask 0x49040000 and the nickname mask 0x48040000, so a
     * user-info change reloads both the avatar signature and the nickname text.
     */
    public final boolean onChangeUserInfo(LiveData<Map<String, Object>> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBadgeCount(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 also decides, through branch bits 33 and 34, whether the lig icon is checked at
     * all.
     */
    public final boolean onChangeMemberConfig(MutableLiveData<SettingConfigInfo> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBannerDrawable(MediatorLiveData<Drawable> MediatorLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVipConfig(MutableLiveData<SettingConfigInfo> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The theme is observed like the LiveData fields and is registered under id 23. Its bit
     * 0x800000 triggers recoloring of every themed view in executeBindings.
     */
    public final boolean onChangeThemeColors(ThemeState ThemeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 is only in the avatar mask 0x49040000, so a change here reloads the avatar
     * image but leaves the nickname text alone.
     */
    public final boolean onChangeNicknameData(LiveData<String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCacheCount(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 is the highest field bit. Together with the view-model and invalidate bits it
     * forms mask 0x4c000000, which drives the visibility of memberPrivilege.
     */
    public final boolean onChangeDeleteEnabled(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads values for each group whose mask meets the dirty bits and
     * re-registers the LiveData it read; then it writes to views under the same masks. Groups
     * whose bits are clear keep their previous view state, even though their locals are left at
     * defaults.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change that arrives while this
        // method runs sets fresh bits and causes another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingViewModel memberViewModel = this.mMemberViewModel;
        MemberChargeInfo memberChargeInfo = this.mMemberChargeInfo;
        Drawable settingsDrawable;
        Boolean loginStateValue;
        boolean aboutEnabled;
        Drawable helpDrawable;
        boolean hasMemberConfig;
        SettingConfigInfo memberConfig;
        String nickname;
        boolean notLoggedIn;
        int statusBarHeight;
        Integer badgeCount;
        int backgroundColor;
        int cardColor;
        RequestOptions avatarOptions;
        Drawable avatarDrawable;
        boolean shareEnabled;
        Drawable bannerDrawable;
        Integer unreadCount;
        int itemBackgroundColor;
        int badgeBackgroundColor;
        boolean deleteEnabled;
        String titleText;
        Drawable iconDrawable;
        Integer cacheCount;
        Integer versionCode;
        LiveData<Boolean> loginState;
        int drawableTintColor;
        String memberConfigTitle;
        int sectionTitleColor;
        Integer logoutCount;
        int hintColor;
        Object avatarSignature;
        String avatarUrl;
        int textColor;
        Integer profileCount;
        int badgeTextColor;
        boolean refreshEnabled;
        int arrowColor;
        int headerPaddingTop;
        String vipConfigTitle;
        boolean loggedIn;
        boolean copyEnabled;
        String helpConfigTitle;
        boolean loginDisabled;
        String versionText;
        String feedbackText;
        // 0x4fffffff covers field bits 0 to 26, the view-model bit 27 and the invalidate bit 30.
        // When only the fragment or charge-info bit is set, the else branch fills every local with
        // a default, so nothing below reads an unassigned value.
        if ((0x4fffffffL & dirtyFlags) != 0L) {
            // Entered for user info (bit 18), avatar URL data (bit 24), a new view model or
            // invalidate-all. The circle-transform options are fetched from the view model as a
            // plain value and are not observed.
            if ((dirtyFlags & 0x49040000L) != 0L) {
                LiveData<Map<String, Object>> userInfoData;
                LiveData<String> nicknameData;
                if (memberViewModel != null) {
                    avatarOptions = memberViewModel.getCircleTransform();
                    userInfoData = memberViewModel.getUserInfo();
                    nicknameData = memberViewModel.getAvatarUrl();
                } else {
                    avatarOptions = null;
                    nicknameData = null;
                    userInfoData = null;
                }
                // Registering under the same id on each pass moves the observer to the current
                // LiveData instance. Passing null, as happens when there is no view model, drops
                // the old registration.
                updateLiveDataRegistration(18, userInfoData);
                updateLiveDataRegistration(24, nicknameData);
                Map<String, Object> userInfo;
                if (userInfoData != null) {
                    userInfo = userInfoData.getValue();
                } else {
                    userInfo = null;
                }
                avatarUrl = nicknameData != null ? nicknameData.getValue() : null;
                // The nickname needs only bit 18. When just bit 24 changed, the map is still read
                // for the signature but nickname stays null; the setText at the end is skipped in
                // that case by its own mask, so the shown text is kept.
                if ((dirtyFlags & 0x48040000L) != 0L) {
                    Object nicknameValue;
                    if (userInfo != null) {
                        nicknameValue = userInfo.get("nickname");
                    } else {
                        nicknameValue = null;
                    }
                    if (nicknameValue != null) {
                        // The map value is cast to String, so a value of any other type stored
                        // under "nickname" throws ClassCastException here.
                        nickname = (String) nicknameValue;
                    } else {
                        nickname = null;
                    }
                } else {
                    nickname = null;
                }
                avatarSignature = userInfo != null ? userInfo.get("avatarSignature") : null;
            } else {
                avatarOptions = null;
                avatarUrl = null;
                avatarSignature = null;
                nickname = null;
            }
            // refreshFlags covers bits 0 and 3 as well as 27 and 30, so a login change re-reads
            // this flag too. The flag is needed again below to decide whether the history badge
            // shows.
            long refreshFlags = dirtyFlags & 0x48000009L;
            if (refreshFlags != 0L) {
                LiveData<Boolean> refreshData;
                if (memberViewModel != null) {
                    refreshData = memberViewModel.getSubscribeFlag();
                } else {
                    refreshData = null;
                }
                updateLiveDataRegistration(0, refreshData);
                refreshEnabled = ViewDataBinding.safeUnbox(refreshData != null ? refreshData.getValue() : null);
                if (refreshFlags != 0L) {
                    // Records which branch the badge expression takes: bit 36 (0x1000000000) when
                    // true, bit 35 when false. Bit 36 makes the later login re-check run; for
                    // example, when only bit 0 changed, the login block below is skipped and
                    // loggedIn would otherwise stay false.
                    dirtyFlags |= refreshEnabled ? 68719476736L : 34359738368L;
                }
            } else {
                refreshEnabled = false;
            }
            // These three LiveData share one mask (bits 1, 5 and 21) because they feed a single
            // setDrawables call on settingMessagePushDesc.
            if ((dirtyFlags & 0x48200022L) != 0L) {
                LiveData<Integer> logoutCountData;
                LiveData<Integer> profileCountData;
                LiveData<Drawable> bannerDrawableData;
                if (memberViewModel != null) {
                    logoutCountData = memberViewModel.getSignInBadge();
                    profileCountData = memberViewModel.getTaskBadge();
                    bannerDrawableData = memberViewModel.getAuthorityIcon();
                } else {
                    bannerDrawableData = null;
                    profileCountData = null;
                    logoutCountData = null;
                }
                updateLiveDataRegistration(1, logoutCountData);
                updateLiveDataRegistration(5, profileCountData);
                updateLiveDataRegistration(21, bannerDrawableData);
                logoutCount = logoutCountData != null ? logoutCountData.getValue() : null;
                profileCount = profileCountData != null ? profileCountData.getValue() : null;
                if (bannerDrawableData != null) {
                    bannerDrawable = bannerDrawableData.getValue();
                } else {
                    bannerDrawable = null;
                }
            } else {
                bannerDrawable = null;
                logoutCount = null;
                profileCount = null;
            }
            // Bits 2, 11 and 25 likewise feed a single setDrawables call, on
            // memberPrivilegeRecord.
            if ((dirtyFlags & 0x4a000804L) != 0L) {
                LiveData<Integer> versionCodeData;
                LiveData<Drawable> settingsDrawableData;
                LiveData<Integer> cacheCountData;
                if (memberViewModel != null) {
                    versionCodeData = memberViewModel.getBubbleBadge();
                    settingsDrawableData = memberViewModel.getInviteIcon();
                    cacheCountData = memberViewModel.getCouponBadge();
                } else {
                    settingsDrawableData = null;
                    cacheCountData = null;
                    versionCodeData = null;
                }
                updateLiveDataRegistration(2, versionCodeData);
                updateLiveDataRegistration(11, settingsDrawableData);
                updateLiveDataRegistration(25, cacheCountData);
                if (versionCodeData != null) {
                    versionCode = versionCodeData.getValue();
                } else {
                    versionCode = null;
                }
                if (settingsDrawableData != null) {
                    settingsDrawable = settingsDrawableData.getValue();
                } else {
                    settingsDrawable = null;
                }
                if (cacheCountData != null) {
                    cacheCount = cacheCountData.getValue();
                } else {
                    cacheCount = null;
                }
            } else {
                settingsDrawable = null;
                cacheCount = null;
                versionCode = null;
            }
            // Reads the login LiveData. The locals loginState and loginStateValue are kept so the
            // later re-check can fall back on them.
            if ((dirtyFlags & 0x48000008L) != 0L) {
                if (memberViewModel != null) {
                    loginState = memberViewModel.getLoginState();
                } else {
                    loginState = null;
                }
                updateLiveDataRegistration(3, loginState);
                if (loginState != null) {
                    loginStateValue = loginState.getValue();
                } else {
                    loginStateValue = null;
                }
                // safeUnbox turns a null value into false, so having no view model, or no value
                // yet, gives loggedIn false and notLoggedIn true.
                loggedIn = ViewDataBinding.safeUnbox(loginStateValue);
                notLoggedIn = ViewDataBinding.safeUnbox(Boolean.valueOf(!loggedIn));
            } else {
                loginStateValue = null;
                loginState = null;
                loggedIn = false;
                notLoggedIn = false;
            }
            // Same scheme as the refresh flag. aboutEnabled picks bit 32 (4294967296) when true or
            // bit 31 when false, and bit 32 also triggers the login re-check.
            long aboutFlags = dirtyFlags & 0x48000018L;
            if (aboutFlags != 0L) {
                LiveData<Boolean> aboutData;
                if (memberViewModel != null) {
                    aboutData = memberViewModel.getLoginFlag();
                } else {
                    aboutData = null;
                }
                updateLiveDataRegistration(4, aboutData);
                aboutEnabled = ViewDataBinding.safeUnbox(aboutData != null ? aboutData.getValue() : null);
                if (aboutFlags != 0L) {
                    dirtyFlags |= aboutEnabled ? 4294967296L : 2147483648L;
                }
            } else {
                aboutEnabled = false;
            }
            if ((dirtyFlags & 0x48000040L) != 0L) {
                LiveData<String> versionTextData;
                if (memberViewModel != null) {
                    versionTextData = memberViewModel.getNickname();
                } else {
                    versionTextData = null;
                }
                updateLiveDataRegistration(6, versionTextData);
                if (versionTextData != null) {
                    versionText = versionTextData.getValue();
                } else {
                    versionText = null;
                }
            } else {
                versionText = null;
            }
            if ((dirtyFlags & 0x48000080L) != 0L) {
                LiveData<Drawable> avatarDrawableData;
                if (memberViewModel != null) {
                    avatarDrawableData = memberViewModel.getDownloadIcon();
                } else {
                    avatarDrawableData = null;
                }
                updateLiveDataRegistration(7, avatarDrawableData);
                if (avatarDrawableData != null) {
                    avatarDrawable = avatarDrawableData.getValue();
                } else {
                    avatarDrawable = null;
                }
            } else {
                avatarDrawable = null;
            }
            if ((dirtyFlags & 0x48000100L) != 0L) {
                LiveData<Boolean> copyData;
                if (memberViewModel != null) {
                    copyData = memberViewModel.getInviteEnabled();
                } else {
                    copyData = null;
                }
                updateLiveDataRegistration(8, copyData);
                copyEnabled = ViewDataBinding.safeUnbox(copyData != null ? copyData.getValue() : null);
            } else {
                copyEnabled = false;
            }
            // These paddings come from plain getters, not LiveData, so they change on screen only
            // after setMemberViewModel or invalidateAll. With no view model both are 0.
            if ((dirtyFlags & 0x48000000L) != 0L && memberViewModel != null) {
                statusBarHeight = memberViewModel.getPaddingTop();
                headerPaddingTop = memberViewModel.getToolbarHeight();
            } else {
                statusBarHeight = 0;
                headerPaddingTop = 0;
            }
            if ((dirtyFlags & 0x48000200L) != 0L) {
                LiveData<String> feedbackTextData;
                if (memberViewModel != null) {
                    feedbackTextData = memberViewModel.getPhoneNumber();
                } else {
                    feedbackTextData = null;
                }
                updateLiveDataRegistration(9, feedbackTextData);
                if (feedbackTextData != null) {
                    feedbackText = feedbackTextData.getValue();
                } else {
                    feedbackText = null;
                }
            } else {
                feedbackText = null;
            }
            if ((dirtyFlags & 0x48000400L) != 0L) {
                LiveData<Boolean> shareData;
                if (memberViewModel != null) {
                    shareData = memberViewModel.getAuthorityEnabled();
                } else {
                    shareData = null;
                }
                updateLiveDataRegistration(10, shareData);
                shareEnabled = ViewDataBinding.safeUnbox(shareData != null ? shareData.getValue() : null);
            } else {
                shareEnabled = false;
            }
            // Only the config title is shown here. The same LiveData is read again at click time
            // (case 13) for its URL and login requirement.
            if ((dirtyFlags & 0x48001000L) != 0L) {
                LiveData<SettingConfigInfo> helpConfigData;
                if (memberViewModel != null) {
                    helpConfigData = memberViewModel.getAuthoritySetting();
                } else {
                    helpConfigData = null;
                }
                updateLiveDataRegistration(12, helpConfigData);
                SettingConfigInfo helpConfig;
                if (helpConfigData != null) {
                    helpConfig = helpConfigData.getValue();
                } else {
                    helpConfig = null;
                }
                if (helpConfig != null) {
                    helpConfigTitle = helpConfig.getTitle();
                } else {
                    helpConfigTitle = null;
                }
            } else {
                helpConfigTitle = null;
            }
            // Bits 13, 15 and 19 feed the setDrawables call on getMemberImmediately.
            if ((dirtyFlags & 0x4808a000L) != 0L) {
                LiveData<Drawable> helpDrawableData;
                LiveData<Integer> unreadCountData;
                LiveData<Integer> badgeCountData;
                if (memberViewModel != null) {
                    helpDrawableData = memberViewModel.getEmailIcon();
                    unreadCountData = memberViewModel.getMemberBadge();
                    badgeCountData = memberViewModel.getMessageBadge();
                } else {
                    unreadCountData = null;
                    helpDrawableData = null;
                    badgeCountData = null;
                }
                updateLiveDataRegistration(13, helpDrawableData);
                updateLiveDataRegistration(15, unreadCountData);
                updateLiveDataRegistration(19, badgeCountData);
                if (helpDrawableData != null) {
                    helpDrawable = helpDrawableData.getValue();
                } else {
                    helpDrawable = null;
                }
                if (unreadCountData != null) {
                    unreadCount = unreadCountData.getValue();
                } else {
                    unreadCount = null;
                }
                if (badgeCountData != null) {
                    badgeCount = badgeCountData.getValue();
                } else {
                    badgeCount = null;
                }
            } else {
                unreadCount = null;
                helpDrawable = null;
                badgeCount = null;
            }
            if ((dirtyFlags & 0x48004000L) != 0L) {
                LiveData<Boolean> loginEnabledData;
                if (memberViewModel != null) {
                    loginEnabledData = memberViewModel.getGoogleChannel();
                } else {
                    loginEnabledData = null;
                }
                updateLiveDataRegistration(14, loginEnabledData);
                // The double unbox inverts the value with null treated as false. A null or false
                // value gives loginDisabled true, which shows the four push-related views; only a
                // true value hides them.
                loginDisabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(loginEnabledData != null
                        ? loginEnabledData.getValue() : null)));
            } else {
                loginDisabled = false;
            }
            if ((dirtyFlags & 0x48010000L) != 0L) {
                LiveData<String> titleTextData;
                if (memberViewModel != null) {
                    titleTextData = memberViewModel.getInviteText();
                } else {
                    titleTextData = null;
                }
                updateLiveDataRegistration(16, titleTextData);
                if (titleTextData != null) {
                    titleText = titleTextData.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x48020000L) != 0L) {
                LiveData<Drawable> iconDrawableData;
                if (memberViewModel != null) {
                    iconDrawableData = memberViewModel.getAvatarDrawable();
                } else {
                    iconDrawableData = null;
                }
                updateLiveDataRegistration(17, iconDrawableData);
                if (iconDrawableData != null) {
                    iconDrawable = iconDrawableData.getValue();
                } else {
                    iconDrawable = null;
                }
            } else {
                iconDrawable = null;
            }
            // memberConfigFlags selects the member-entry group and is recomputed with the same
            // mask further down. A present config picks bit 34 (0x400000000), and an absent one
            // picks bit 33.
            long memberConfigFlags = dirtyFlags & 0x48100000L;
            if (memberConfigFlags != 0L) {
                LiveData<SettingConfigInfo> memberConfigData;
                if (memberViewModel != null) {
                    memberConfigData = memberViewModel.getEmailSetting();
                } else {
                    memberConfigData = null;
                }
                updateLiveDataRegistration(20, memberConfigData);
                if (memberConfigData != null) {
                    memberConfig = memberConfigData.getValue();
                } else {
                    memberConfig = null;
                }
                hasMemberConfig = memberConfig != null;
                if (memberConfigFlags != 0L) {
                    if (hasMemberConfig) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if (memberConfig != null) {
                    memberConfigTitle = memberConfig.getTitle();
                } else {
                    memberConfigTitle = null;
                }
            } else {
                memberConfig = null;
                hasMemberConfig = false;
                memberConfigTitle = null;
            }
            if ((dirtyFlags & 0x48400000L) != 0L) {
                LiveData<SettingConfigInfo> vipConfigData;
                if (memberViewModel != null) {
                    vipConfigData = memberViewModel.getInviteSetting();
                } else {
                    vipConfigData = null;
                }
                updateLiveDataRegistration(22, vipConfigData);
                SettingConfigInfo vipConfig;
                if (vipConfigData != null) {
                    vipConfig = vipConfigData.getValue();
                } else {
                    vipConfig = null;
                }
                if (vipConfig != null) {
                    vipConfigTitle = vipConfig.getTitle();
                } else {
                    vipConfigTitle = null;
                }
            } else {
                vipConfigTitle = null;
            }
            // The labeled block lets a present ThemeColors assign all ten colors and break out.
            // Every other path (theme bit clear, no view model, or no value) falls through to the
            // zero assignments below.
            colors: {
                if ((dirtyFlags & 0x48800000L) != 0L) {
                    ThemeState themeState;
                    if (memberViewModel != null) {
                        themeState = memberViewModel.getThemeColors();
                    } else {
                        themeState = null;
                    }
                    updateLiveDataRegistration(23, themeState);
                    ThemeColors themeColors;
                    if (themeState != null) {
                        themeColors = (ThemeColors) themeState.getValue();
                    } else {
                        themeColors = null;
                    }
                    if (themeColors != null) {
                        // Each getColor call receives two color strings and ThemeColors chooses
                        // between them. The results are ARGB ints used for tints, text colors and
                        // backgrounds.
                        backgroundColor = themeColors.getColor("#FFF5F6F8", "#FF121212");
                        drawableTintColor = themeColors.getColor("#FF222222", "#FFE0E0E0");
                        arrowColor = themeColors.getColor("#FFBBBBBB", "#FFE0E0E0");
                        textColor = themeColors.getColor("#FF181818", "#FFE0E0E0");
                        sectionTitleColor = themeColors.getColor("#FF666666", "#FF9F9F9F");
                        badgeTextColor = themeColors.getColor("#FFFFFFFF", "#FFF6F6F6");
                        hintColor = themeColors.getColor("#FF999999", "#FF747474");
                        itemBackgroundColor = themeColors.getColor("#FFFFFFFF", "#FF1F1F1F");
                        cardColor = themeColors.getColor("#FFFFFFFF", "#FF202022");
                        badgeBackgroundColor = themeColors.getColor("#FFE01D0F", "#FF9A0000");
                        break colors;
                    }
                }
                // Zero is the fully transparent ARGB value. These are the values the recolor block
                // applies when the theme mask is set but no ThemeColors is available.
                badgeBackgroundColor = 0;
                itemBackgroundColor = 0;
                backgroundColor = 0;
                drawableTintColor = 0;
                arrowColor = 0;
                textColor = 0;
                sectionTitleColor = 0;
                badgeTextColor = 0;
                hintColor = 0;
                cardColor = 0;
            }
            // Bit 26 plus the view-model and invalidate bits; the result drives the visibility of
            // memberPrivilege.
            if ((dirtyFlags & 0x4c000000L) != 0L) {
                LiveData<Boolean> deleteData;
                if (memberViewModel != null) {
                    deleteData = memberViewModel.getEmailEnabled();
                } else {
                    deleteData = null;
                }
                updateLiveDataRegistration(26, deleteData);
                deleteEnabled = ViewDataBinding.safeUnbox(deleteData != null ? deleteData.getValue() : null);
            } else {
                deleteEnabled = false;
            }
        } else {
            // Reached when only the fragment bit 28 or the charge bit 29 is set. Of the
            // view-writing blocks below, only the charge-info block can run with these defaults.
            deleteEnabled = false;
            badgeBackgroundColor = 0;
            vipConfigTitle = null;
            sectionTitleColor = 0;
            hintColor = 0;
            textColor = 0;
            memberConfigTitle = null;
            badgeTextColor = 0;
            headerPaddingTop = 0;
            drawableTintColor = 0;
            arrowColor = 0;
            avatarDrawable = null;
            settingsDrawable = null;
            itemBackgroundColor = 0;
            copyEnabled = false;
            aboutEnabled = false;
            loginStateValue = null;
            loginState = null;
            refreshEnabled = false;
            unreadCount = null;
            loggedIn = false;
            badgeCount = null;
            backgroundColor = 0;
            cardColor = 0;
            versionCode = null;
            cacheCount = null;
            helpDrawable = null;
            memberConfig = null;
            hasMemberConfig = false;
            avatarOptions = null;
            helpConfigTitle = null;
            bannerDrawable = null;
            loginDisabled = false;
            versionText = null;
            avatarUrl = null;
            logoutCount = null;
            profileCount = null;
            avatarSignature = null;
            feedbackText = null;
            shareEnabled = false;
            titleText = null;
            iconDrawable = null;
            nickname = null;
            notLoggedIn = false;
            statusBarHeight = 0;
        }
        // Bits 29 and 30: a new charge info or invalidate-all reloads both charge images. With no
        // charge info, both loads receive a null source together with their placeholder drawables.
        long chargeInfoFlags = dirtyFlags & 0x60000000L;
        String chargeTitle;
        String chargeIcon;
        if (chargeInfoFlags != 0L && memberChargeInfo != null) {
            chargeIcon = memberChargeInfo.getIcon();
            chargeTitle = memberChargeInfo.getTitle();
        } else {
            chargeIcon = null;
            chargeTitle = null;
        }
        // Bits 32 and 36 mean the about flag or the refresh flag is true, so the badges need the
        // current login state even if the login block above did not run. With a view model this
        // re-reads and re-registers id 3; without one, the null value unboxes to false.
        if ((dirtyFlags & 0x1100000000L) != 0L) {
            LiveData<Boolean> loginStateData = memberViewModel != null ? memberViewModel.getLoginState() : loginState;
            updateLiveDataRegistration(3, loginStateData);
            loggedIn = ViewDataBinding.safeUnbox(loginStateData != null ? loginStateData.getValue() : loginStateValue);
        }
        boolean hasLigIcon;
        // Evaluated only when a config is present (bit 34). TextUtils.isEmpty treats null and an
        // empty string the same, so a config whose getLigIcon is null or empty hides the member
        // entry.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            hasLigIcon = !TextUtils.isEmpty(memberConfig != null ? memberConfig.getLigIcon() : null);
        } else {
            hasLigIcon = false;
        }
        long aboutFlags = dirtyFlags & 0x48000018L;
        boolean showMessageBadge;
        // When bit 31 is set instead of 32, aboutEnabled is false and the badge stays hidden
        // without consulting loggedIn. With aboutEnabled true and loggedIn true, the
        // settingInvoices badge shows.
        if (aboutFlags != 0L) {
            showMessageBadge = aboutEnabled ? loggedIn : false;
        } else {
            showMessageBadge = false;
        }
        long memberConfigFlags = dirtyFlags & 0x48100000L;
        boolean showMemberEntry;
        if (memberConfigFlags != 0L) {
            // Shown only if a config exists and it has a non-empty lig icon. For example, a config
            // with a title but no icon sets the text yet hides both getMemberImmediately and
            // ivLogo.
            showMemberEntry = !hasMemberConfig ? false : hasLigIcon;
        } else {
            showMemberEntry = false;
        }
        long refreshFlags = dirtyFlags & 0x48000009L;
        // Same pattern for the settingDownloadSettings badge: it is visible only when the refresh
        // flag and loggedIn are both true.
        boolean showHistoryBadge = refreshFlags != 0L ? refreshEnabled ? loggedIn : false : false;
        // Listeners and the banner drawable depend on nothing observable, so they are set only on
        // invalidate-all, which the constructor triggers once.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            dividerDownload.setOnClickListener(onProfileClick);
            dividerFeedback.setOnClickListener(onSettingsClick);
            errText.setOnClickListener(onRefreshClick);
            getMemberImmediately.setOnClickListener(onDeleteClick);
            logoutButton.setOnClickListener(onCleanClick);
            memberDeadline.setOnClickListener(onLogoutClick);
            memberPrivilegeRecord.setOnClickListener(onVipClick);
            memberPrivilegeRecordLayout.setOnClickListener(onAboutClick);
            // The banner image comes from a fixed drawable resource passed in the third argument
            // position of loadImage, with no URL.
            ImageView bannerView = memberPrivilegeRecordMemberImg;
            BindingAdaptersKt.loadImage(bannerView, null,
                    AppCompatResources.getDrawable(bannerView.getContext(), DrawableIds.memberBanner), null, null, null);
            memberPrivilegeSection.setOnClickListener(onAvatarClick);
            memberService.setOnClickListener(onFeedbackClick);
            mobileAccountText.setOnClickListener(onPrivacyClick);
            settingAbout.setOnClickListener(onCopyClick);
            settingCache.setOnClickListener(onCacheClick);
            settingDownloadText.setOnClickListener(onSwitchClick);
            settingFeedback.setOnClickListener(onUpdateClick);
            settingFeedbackDesc.setOnClickListener(onAccountClick);
            settingMessageCenter.setOnClickListener(onShareClick);
            settingMessagePushClose.setOnClickListener(onNotifyClick);
            settingMessagePushDesc.setOnClickListener(onLoginClick);
            settingUpadate.setOnClickListener(onWriteClick);
            tv1.setOnClickListener(onHelpClick);
            volunteerTabTitleLayout.setOnClickListener(onBackClick);
        }
        // Applies the ten theme colors to all themed views in one block. The block also runs when
        // bit 27 or 30 is set, so a new view model recolors the views even when the theme itself
        // has not changed.
        if ((dirtyFlags & 0x48800000L) != 0L) {
            BindingAdaptersKt.setImageTint(dividerDownload, textColor);
            BindingAdaptersKt.setImageTint(dividerFeedback, textColor);
            errText.setTextColor(textColor);
            BindingAdaptersKt.setDrawableTint(errText, drawableTintColor);
            // These setShapeBackground calls differ only in the color and in where 2.0F values
            // appear. Keep each view's argument pattern when editing or adding a call.
            BindingAdaptersKt.setShapeBackground(errText, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdaptersKt.setImageTint(errorImage, arrowColor);
            getMemberImmediately.setTextColor(textColor);
            BindingAdaptersKt.setShapeBackground(getMemberImmediately, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdaptersKt.setImageTint(ivLogo, arrowColor);
            logoutButton.setTextColor(textColor);
            BindingAdaptersKt.setDrawableTint(logoutButton, drawableTintColor);
            BindingAdaptersKt.setShapeBackground(logoutButton, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdaptersKt.setImageTint(memberChargeBg, arrowColor);
            memberChargeStatus.setTextColor(hintColor);
            memberDeadline.setTextColor(textColor);
            BindingAdaptersKt.setDrawableTint(memberDeadline, drawableTintColor);
            BindingAdaptersKt.setShapeBackground(memberDeadline, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdaptersKt.setImageTint(memberIcon, arrowColor);
            memberLevelText.setTextColor(hintColor);
            BindingAdaptersKt.setShapeBackground(memberPrivilegeCardDescLayout, null, itemBackgroundColor, null, 2.0F, 2.0F, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            memberPrivilegeCardTitle.setTextColor(sectionTitleColor);
            BindingAdaptersKt.setShapeBackground(memberPrivilegeDescLayout, null, itemBackgroundColor, null, 2.0F, 2.0F, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            memberPrivilegeDiamondTitle.setTextColor(sectionTitleColor);
            memberPrivilegeRecord.setTextColor(textColor);
            BindingAdaptersKt.setShapeBackground(memberPrivilegeRecord, null, itemBackgroundColor, null, 2.0F, 2.0F, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdaptersKt.setImageTint(memberPrivilegeRecordArrowImg, arrowColor);
            memberPrivilegeRecordDesc.setTextColor(hintColor);
            // rootLayout and settingPrivacy get the page background as a ColorDrawable built by
            // Converters.convertColorToDrawable, replacing any background set in the layout.
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(backgroundColor));
            memberService.setTextColor(textColor);
            BindingAdaptersKt.setDrawableTint(memberService, drawableTintColor);
            BindingAdaptersKt.setShapeBackground(memberService, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdaptersKt.setImageTint(memberServiceArrowImg, arrowColor);
            memberServiceDesc.setTextColor(hintColor);
            BindingAdaptersKt.setShapeBackground(memberSpace1, null, cardColor, 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            mobileAccountText.setTextColor(textColor);
            BindingAdaptersKt.setDrawableTint(mobileAccountText, drawableTintColor);
            BindingAdaptersKt.setShapeBackground(mobileAccountText, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdaptersKt.setImageTint(mobileEditIcon, arrowColor);
            privacySettingText.setTextColor(hintColor);
            settingAbout.setTextColor(textColor);
            BindingAdaptersKt.setDrawableTint(settingAbout, drawableTintColor);
            settingCache.setTextColor(textColor);
            BindingAdaptersKt.setDrawableTint(settingCache, drawableTintColor);
            BindingAdaptersKt.setShapeBackground(settingCache, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdaptersKt.setImageTint(settingCacheArrow, arrowColor);
            settingDownloadSettings.setTextColor(badgeTextColor);
            BindingAdaptersKt.setShapeBackground(settingDownloadSettings, null, badgeBackgroundColor, 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            settingDownloadText.setTextColor(textColor);
            settingFeedback.setTextColor(textColor);
            BindingAdaptersKt.setDrawableTint(settingFeedback, drawableTintColor);
            settingFeedbackDesc.setTextColor(textColor);
            BindingAdaptersKt.setDrawableTint(settingFeedbackDesc, drawableTintColor);
            BindingAdaptersKt.setShapeBackground(settingFeedbackDesc, null, itemBackgroundColor, null, 2.0F, 2.0F, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdaptersKt.setImageTint(settingFeedbackSwitchInclude, arrowColor);
            settingFeedbackText.setTextColor(hintColor);
            settingInvoices.setTextColor(badgeTextColor);
            BindingAdaptersKt.setShapeBackground(settingInvoices, null, badgeBackgroundColor, 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            settingMessageCenter.setTextColor(textColor);
            BindingAdaptersKt.setDrawableTint(settingMessageCenter, drawableTintColor);
            settingMessagePushClose.setTextColor(textColor);
            BindingAdaptersKt.setDrawableTint(settingMessagePushClose, drawableTintColor);
            BindingAdaptersKt.setShapeBackground(settingMessagePushClose, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdaptersKt.setImageTint(settingMessagePushCloseImg, arrowColor);
            settingMessagePushText.setTextColor(hintColor);
            settingMessagePushDesc.setTextColor(textColor);
            BindingAdaptersKt.setShapeBackground(settingMessagePushDesc, null, itemBackgroundColor, null, null, null, 2.0F, 2.0F, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdaptersKt.setImageTint(settingMessagePushArrow, arrowColor);
            settingMessageText.setTextColor(hintColor);
            ViewBindingAdapter.setBackground(settingPrivacy, Converters.convertColorToDrawable(backgroundColor));
            settingUpadate.setTextColor(textColor);
            BindingAdaptersKt.setDrawableTint(settingUpadate, drawableTintColor);
            BindingAdaptersKt.setShapeBackground(settingUpadate, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdaptersKt.setImageTint(settingUserInclude, arrowColor);
            tv1.setTextColor(textColor);
            BindingAdaptersKt.setDrawableTint(tv1, drawableTintColor);
            BindingAdaptersKt.setShapeBackground(tv1, null, itemBackgroundColor, null, null, null, 2.0F, 2.0F, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdaptersKt.setImageTint(tv1Icon, arrowColor);
            tv3.setTextColor(hintColor);
            BindingAdaptersKt.setShapeBackground(volunteerSignLayout, null, itemBackgroundColor, null, 2.0F, 2.0F, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            volunteerSignTopText.setTextColor(sectionTitleColor);
        }
        // Reuses memberConfigFlags from above, so the title text and both visibilities change
        // together whenever the member config, view model or invalidate bit is set.
        if (memberConfigFlags != 0L) {
            TextViewBindingAdapter.setText(getMemberImmediately, memberConfigTitle);
            BindingAdaptersKt.setVisible(getMemberImmediately, showMemberEntry);
            BindingAdaptersKt.setVisible(ivLogo, showMemberEntry);
        }
        if ((0x4808a000L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setDrawables(getMemberImmediately, helpDrawable, unreadCount, badgeCount, null, null, null, null, null, null, null, null, null);
        }
        if ((0x4c000000L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisible(memberPrivilege, deleteEnabled);
        }
        if ((0x48400000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(memberPrivilegeRecord, vipConfigTitle);
        }
        if ((dirtyFlags & 0x4a000804L) != 0L) {
            BindingAdaptersKt.setDrawables(memberPrivilegeRecord, settingsDrawable, versionCode, cacheCount, null, null, null, null, null, null, null, null, null);
        }
        // setPaddingTop takes a float, so the int paddings are widened here. headerPaddingTop goes
        // to three views, and statusBarHeight goes to settingMobile and settingPrivacy.
        if ((0x48000000L & dirtyFlags) != 0L) {
            ConstraintLayout layout = memberPrivilegeRecordLayout;
            float headerPadding = headerPaddingTop;
            ViewBindingAdapter.setPaddingTop(layout, headerPadding);
            RelativeLayout toolbar = this.settingMobile;
            float toolbarPadding = statusBarHeight;
            ViewBindingAdapter.setPaddingTop(toolbar, toolbarPadding);
            ViewBindingAdapter.setPaddingTop(settingPrivacy, toolbarPadding);
            ViewBindingAdapter.setPaddingTop(volunteerTab, headerPadding);
            ViewBindingAdapter.setPaddingTop(volunteerTabTitleLayout, headerPadding);
        }
        // loggedIn and notLoggedIn are always opposite here, so exactly one of memberPrivilegeRecordLayout and
        // volunteerTabTitleLayout is visible.
        if ((dirtyFlags & 0x48000008L) != 0L) {
            BindingAdaptersKt.setVisible(memberPrivilegeRecordLayout, loggedIn);
            BindingAdaptersKt.setVisible(volunteerTabTitleLayout, notLoggedIn);
            // The avatar image view follows loggedIn too, so its visibility matches
            // memberPrivilegeRecordLayout.
            BindingAdaptersKt.setVisible(volunteerTabUploadImg, loggedIn);
        }
        // bgImage gets its background here and an image load in the next block under a different
        // bit, so either one can change without the other being redone.
        if ((0x48020000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(bgImage, iconDrawable);
        }
        if ((0x48010000L & dirtyFlags) != 0L) {
            BindingAdaptersKt.loadImage(bgImage, titleText, null, null, null, null);
        }
        // Two image loads from the charge info, each with its own placeholder resource. The
        // avatar-click handler reads the URL from the same object.
        if (chargeInfoFlags != 0L) {
            ImageView iconView = memberPrivilegeRecordRecommendImg;
            BindingAdaptersKt.loadImage(iconView, chargeIcon,
                    AppCompatResources.getDrawable(iconView.getContext(), DrawableIds.memberIconPlaceholder), null, null, null);
            ImageView titleView = memberPrivilegeToolImg;
            BindingAdaptersKt.loadImage(titleView, chargeTitle,
                    AppCompatResources.getDrawable(titleView.getContext(), DrawableIds.memberTitlePlaceholder), null, null, null);
        }
        if ((0x48000400L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisible(memberPrivilegeSection, shareEnabled);
        }
        if ((0x48000200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(settingDownloadSettings, feedbackText);
        }
        // refreshFlags was computed earlier with the same mask. The text of this badge (bit 9) and
        // its visibility (bits 0 and 3) therefore update independently.
        if (refreshFlags != 0L) {
            BindingAdaptersKt.setVisible(settingDownloadSettings, showHistoryBadge);
        }
        if ((dirtyFlags & 0x48000080L) != 0L) {
            BindingAdaptersKt.setDrawables(settingDownloadText, null, null, null, avatarDrawable, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x48000040L) != 0L) {
            TextViewBindingAdapter.setText(settingInvoices, versionText);
        }
        if (aboutFlags != 0L) {
            BindingAdaptersKt.setVisible(settingInvoices, showMessageBadge);
        }
        // All four views use loginDisabled, so they show and hide as one group.
        if ((0x48004000L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisible(settingMessagePushClose, loginDisabled);
            BindingAdaptersKt.setVisible(settingMessagePushCloseImg, loginDisabled);
            BindingAdaptersKt.setVisible(settingMessagePushIconInclude, loginDisabled);
            BindingAdaptersKt.setVisible(settingMessagePushText, loginDisabled);
        }
        if ((0x48001000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(settingMessagePushDesc, helpConfigTitle);
        }
        if ((dirtyFlags & 0x48200022L) != 0L) {
            BindingAdaptersKt.setDrawables(settingMessagePushDesc, bannerDrawable, logoutCount, profileCount, null, null, null, null, null, null, null, null, null);
        }
        if ((0x48000100L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisible(volunteerSignText, copyEnabled);
        }
        // The avatar load combines the URL from bit 24, the signature from bit 18 and the circle
        // options fetched with them, plus a default-avatar drawable in the fourth argument
        // position.
        if ((dirtyFlags & 0x49040000L) != 0L) {
            ImageView avatarView = volunteerTabUploadImg;
            BindingAdaptersKt.loadImage(avatarView, avatarUrl, null,
                    AppCompatResources.getDrawable(avatarView.getContext(), DrawableIds.defaultAvatar), avatarSignature, avatarOptions);
        }
        // Guarded by bit 18 only, matching where nickname is computed, so a change to the avatar
        // URL alone does not blank the name.
        if ((dirtyFlags & 0x48040000L) != 0L) {
            TextViewBindingAdapter.setText(volunteerTabUploadText, nickname);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each branch reads mSettingFragment at click time and returns without action when it is
        // null. Ids 21 and 22 break out of the switch to share the onClickBack call at the end,
        // and unknown ids simply return.
        SettingFragment backFragment;
        switch (sourceId) {
            case 1: {
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickLogin();
                }
                return;
            }
            case 2: {
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickUserInfo();
                }
                return;
            }
            case 3: {
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickMyCollection();
                }
                return;
            }
            case 4: {
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickMyPlaylist();
                }
                return;
            }
            case 5: {
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickMyDownload();
                }
                return;
            }
            case 6: {
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickMyOrder();
                }
                return;
            }
            // Also requires charge info. Its URL is read at click time, so a later
            // setMemberChargeInfo changes the target without needing a rebind.
            case 7: {
                SettingFragment settingFragment = this.mSettingFragment;
                MemberChargeInfo memberChargeInfo = this.mMemberChargeInfo;
                if (settingFragment != null && memberChargeInfo != null) {
                    settingFragment.onClickUrlEntry(memberChargeInfo.getUrl());
                }
                return;
            }
            case 8: {
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickMsg();
                }
                return;
            }
            case 9: {
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickMyHistory();
                }
                return;
            }
            case 10: {
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickMyAttention();
                }
                return;
            }
            case 11: {
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickPurchased();
                }
                return;
            }
            case 12: {
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickPurchasingOptions();
                }
                return;
            }
            // Reads the current value of getAuthoritySetting, the same LiveData whose title labels
            // settingMessagePushDesc. With no view model, no LiveData, or no value yet, the click
            // does nothing.
            case 13: {
                SettingViewModel memberViewModel = this.mMemberViewModel;
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null && memberViewModel != null) {
                    LiveData<SettingConfigInfo> helpConfig = memberViewModel.getAuthoritySetting();
                    if (helpConfig != null) {
                        SettingConfigInfo value = helpConfig.getValue();
                        if (value != null) {
                            settingFragment.onClickMyWelfare(value.getUrl(), value.isLogin());
                        }
                        return;
                    }
                }
                return;
            }
            // Same pattern with getInviteSetting, whose title labels memberPrivilegeRecord. Its
            // URL and login requirement go to onClickInvitation.
            case 14: {
                SettingViewModel memberViewModel = this.mMemberViewModel;
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null && memberViewModel != null) {
                    LiveData<SettingConfigInfo> vipConfig = memberViewModel.getInviteSetting();
                    if (vipConfig != null) {
                        SettingConfigInfo value = vipConfig.getValue();
                        if (value != null) {
                            settingFragment.onClickInvitation(value.getUrl(), value.isLogin());
                        }
                        return;
                    }
                }
                return;
            }
            case 15: {
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickAccountManage();
                }
                return;
            }
            case 16: {
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickHelp();
                }
                return;
            }
            // Opens the URL of the getEmailSetting value, the config whose title and lig icon
            // decide whether getMemberImmediately is shown.
            case 17: {
                SettingViewModel memberViewModel = this.mMemberViewModel;
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null && memberViewModel != null) {
                    LiveData<SettingConfigInfo> memberConfig = memberViewModel.getEmailSetting();
                    if (memberConfig != null) {
                        SettingConfigInfo value = memberConfig.getValue();
                        if (value != null) {
                            settingFragment.openUrl(value.getUrl());
                        }
                        return;
                    }
                }
                return;
            }
            case 18: {
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickContact();
                }
                return;
            }
            case 19: {
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickFeedback();
                }
                return;
            }
            case 20: {
                SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickSetting();
                }
                return;
            }
            // Cases 21 and 22 keep the fragment in backFragment and break. The null check here
            // stops the shared call below from running on null.
            case 21:
                backFragment = this.mSettingFragment;
                if (backFragment != null) {
                    break;
                }
                return;
            case 22:
                backFragment = this.mSettingFragment;
                if (backFragment != null) {
                    break;
                }
                return;
            default:
                return;
        }
        // Reached only through the breaks in cases 21 and 22, each of which follows a non-null
        // check.
        backFragment.onClickBack();
    }
}
