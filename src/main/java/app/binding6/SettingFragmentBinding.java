/*
 * Keeps a settings and member screen in step with three bound objects: a SettingViewModel, a
 * MemberChargeInfo and a SettingFragment. Setters and observer callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits in one step.
 * It reads only the view-model LiveData whose bits are set and re-registers each one under a local
 * field number from 0 to 26. It then writes texts, visibility, drawables, images, top padding and
 * theme colors, each under the same mask as its source. Click handlers made in the constructor
 * each carry a number, and onCallbackClick turns that number into a call on the fragment, which it
 * reads at click time.
 */
package app.binding6;

import adapters.BindingAdapters;
import callback.BindingClickHandler;
import com.bumptech.glide.request.RequestOptions;
import app.setting.BR;
import app.setting.DrawableIds;
import app.setting.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;
import setting.viewmodel.SettingViewModel;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_setting.member.MemberChargeInfo;
import com.zenmenix.android.component_setting.setting.SettingConfigInfo;
import com.zenmenix.android.component_setting.setting.SettingFragment;

import java.util.Map;

/**
 * Extends MemberSettingBinding, which declares the view fields passed to the super constructor and
 * the mMemberViewModel, mSettingFragment and mMemberChargeInfo variables read here. Implementing
 * ClickCallback lets every BindingClickHandler built in the constructor report a click back to
 * onCallbackClick along with its own number.
 */
public class SettingFragmentBinding extends MemberSettingBinding implements BindingClickHandler.ClickCallback {

    /**
     * Null because the layout embeds no included bindings. It is handed to mapBindings together
     * with sViewsWithIds when the view array is built.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Assigns view IDs to slots 66 to 82 of the 83-slot array built by the first constructor.
        // The second constructor reads these slots back by the same numbers, for example
        // bindings[66] as the NestedScrollView and bindings[71] as the RecyclerView. Changing a
        // slot here means changing the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scrollView, 66);
        sViewsWithIds.put(ViewIds.contentFrame, 67);
        sViewsWithIds.put(ViewIds.contentLayout, 68);
        sViewsWithIds.put(ViewIds.headBackBtn, 69);
        sViewsWithIds.put(ViewIds.infoMessageIcon, 70);
        sViewsWithIds.put(ViewIds.recyclerView, 71);
        sViewsWithIds.put(ViewIds.cardFirstIcon, 72);
        sViewsWithIds.put(ViewIds.cardSecondIcon, 73);
        sViewsWithIds.put(ViewIds.cardThirdIcon, 74);
        sViewsWithIds.put(ViewIds.messageIcon, 75);
        sViewsWithIds.put(ViewIds.myOrderIcon, 76);
        sViewsWithIds.put(ViewIds.myPlaylistIcon, 77);
        sViewsWithIds.put(ViewIds.authorityIcon, 78);
        sViewsWithIds.put(ViewIds.invitationIcon, 79);
        sViewsWithIds.put(ViewIds.helpIcon, 80);
        sViewsWithIds.put(ViewIds.feedbackIcon, 81);
        sViewsWithIds.put(ViewIds.versionIcon, 82);
    }

    /**
     * Slot 0 of the bindings array. It is set after the super call, and the page background color
     * from the theme is painted onto it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1 of the bindings array. executeBindings sets its background from the avatar drawable
     * LiveData and loads an image into it using the invite text LiveData as the source argument.
     */
    @NonNull
    public final android.widget.ImageView avatarView;
    /**
     * Each callbackListener field holds a BindingClickHandler whose number matches the digits in
     * its name and a case in onCallbackClick. All 22 are assigned in the constructor and attached
     * to their views on a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener callbackListener2;
    @Nullable
    public final android.view.View.OnClickListener callbackListener14;
    @Nullable
    public final android.view.View.OnClickListener callbackListener3;
    @Nullable
    public final android.view.View.OnClickListener callbackListener12;
    @Nullable
    public final android.view.View.OnClickListener callbackListener13;
    @Nullable
    public final android.view.View.OnClickListener callbackListener1;
    @Nullable
    public final android.view.View.OnClickListener callbackListener22;
    @Nullable
    public final android.view.View.OnClickListener callbackListener10;
    @Nullable
    public final android.view.View.OnClickListener callbackListener11;
    @Nullable
    public final android.view.View.OnClickListener callbackListener20;
    @Nullable
    public final android.view.View.OnClickListener callbackListener8;
    @Nullable
    public final android.view.View.OnClickListener callbackListener9;
    @Nullable
    public final android.view.View.OnClickListener callbackListener21;
    @Nullable
    public final android.view.View.OnClickListener callbackListener18;
    @Nullable
    public final android.view.View.OnClickListener callbackListener5;
    @Nullable
    public final android.view.View.OnClickListener callbackListener17;
    @Nullable
    public final android.view.View.OnClickListener callbackListener7;
    @Nullable
    public final android.view.View.OnClickListener callbackListener19;
    @Nullable
    public final android.view.View.OnClickListener callbackListener6;
    @Nullable
    public final android.view.View.OnClickListener callbackListener15;
    @Nullable
    public final android.view.View.OnClickListener callbackListener16;
    @Nullable
    public final android.view.View.OnClickListener callbackListener4;
    /**
     * Bit set of pending changes, always read and written under synchronized (this). Bits 0x1 to
     * 0x4000000 stand for local fields 0 to 26, 0x8000000 for the view model, 0x10000000 for the
     * fragment, 0x20000000 for the charge info and 0x40000000 for a full rebind. The starting
     * value -1 sets every bit and is replaced by 0x40000000 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Walks the root view to fill an array with 83 slots, indices 0 to 82, using sViewsWithIds for
     * the slots it lists. The array is then passed to the second constructor, which unpacks it.
     */
    public SettingFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds));
    }

    public SettingFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 27 tells the base class how many observable local fields to track, matching cases 0
        // to 26 in onFieldChange. Each later argument is one view taken from the bindings array by
        // index and cast to its widget type. If a view moves to another slot or changes type, its
        // argument here must follow, or the cast fails when the binding is built.
        super(bindingComponent, root, 27
                , (android.widget.ImageView) bindings[63]
                , (android.widget.ImageView) bindings[65]
                , (android.widget.FrameLayout) bindings[67]
                , (android.widget.TextView) bindings[54]
                , (android.widget.ImageView) bindings[55]
                , (android.widget.TextView) bindings[52]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.TextView) bindings[56]
                , (android.widget.ImageView) bindings[58]
                , (android.widget.ImageView) bindings[81]
                , (android.widget.TextView) bindings[57]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
                , (android.widget.TextView) bindings[49]
                , (android.widget.ImageView) bindings[51]
                , (android.widget.ImageView) bindings[80]
                , (android.widget.TextView) bindings[50]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[74]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (android.widget.LinearLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[72]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (android.widget.TextView) bindings[44]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[79]
                , (android.widget.TextView) bindings[45]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.ImageView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[71]
                , (android.widget.TextView) bindings[31]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[76]
                , (android.widget.TextView) bindings[32]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[38]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[77]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[28]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[24]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[75]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[34]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[41]
                , (android.widget.ImageView) bindings[43]
                , (android.widget.ImageView) bindings[78]
                , (android.widget.TextView) bindings[42]
                , (android.widget.RelativeLayout) bindings[62]
                , (android.widget.RelativeLayout) bindings[64]
                , (android.widget.TextView) bindings[47]
                , (android.widget.ImageView) bindings[48]
                , (androidx.core.widget.NestedScrollView) bindings[66]
                , (android.widget.TextView) bindings[59]
                , (android.widget.ImageView) bindings[61]
                , (android.widget.ImageView) bindings[82]
                , (android.widget.TextView) bindings[60]
                , (android.widget.LinearLayout) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[73]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[69]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[70]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the tag of each view that was placed in the array above, after mapping has
        // already read it. The tag then holds nothing carried over from the layout.
        this.dividerDownload.setTag(null);
        this.dividerFeedback.setTag(null);
        this.errText.setTag(null);
        this.errorImage.setTag(null);
        this.getMemberImmediately.setTag(null);
        this.ivLogo.setTag(null);
        this.logoutButton.setTag(null);
        this.memberChargeBg.setTag(null);
        this.memberChargeStatus.setTag(null);
        this.memberDeadline.setTag(null);
        this.memberIcon.setTag(null);
        this.memberLevelText.setTag(null);
        this.memberPrivilege.setTag(null);
        this.memberPrivilegeCardDescLayout.setTag(null);
        this.memberPrivilegeCardTitle.setTag(null);
        this.memberPrivilegeDescLayout.setTag(null);
        this.memberPrivilegeDiamondTitle.setTag(null);
        this.memberPrivilegeRecord.setTag(null);
        this.memberPrivilegeRecordArrowImg.setTag(null);
        this.memberPrivilegeRecordDesc.setTag(null);
        this.memberPrivilegeRecordLayout.setTag(null);
        // rootLayout and avatarView are fields of this class rather than the superclass, so they
        // are assigned here from slots 0 and 1 instead of through the super call.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.memberPrivilegeRecordMemberImg.setTag(null);
        this.memberPrivilegeRecordRecommendImg.setTag(null);
        this.memberPrivilegeSection.setTag(null);
        this.memberPrivilegeToolImg.setTag(null);
        this.memberService.setTag(null);
        this.memberServiceArrowImg.setTag(null);
        this.memberServiceDesc.setTag(null);
        this.memberSpace1.setTag(null);
        this.mobileAccountText.setTag(null);
        this.mobileEditIcon.setTag(null);
        this.privacySettingText.setTag(null);
        this.settingAbout.setTag(null);
        this.settingCache.setTag(null);
        this.settingCacheArrow.setTag(null);
        this.settingDownloadSettings.setTag(null);
        this.settingDownloadText.setTag(null);
        this.settingFeedback.setTag(null);
        this.settingFeedbackDesc.setTag(null);
        this.settingFeedbackSwitchInclude.setTag(null);
        this.settingFeedbackText.setTag(null);
        this.settingInvoices.setTag(null);
        this.settingMessageCenter.setTag(null);
        this.settingMessagePushClose.setTag(null);
        this.settingMessagePushCloseImg.setTag(null);
        this.settingMessagePushIconInclude.setTag(null);
        this.settingMessagePushText.setTag(null);
        this.settingMessagePushDesc.setTag(null);
        this.settingMessagePushArrow.setTag(null);
        this.settingMessageText.setTag(null);
        this.settingMobile.setTag(null);
        this.settingPrivacy.setTag(null);
        this.settingUpadate.setTag(null);
        this.settingUserInclude.setTag(null);
        this.tv1.setTag(null);
        this.tv1Icon.setTag(null);
        this.tv3.setTag(null);
        this.volunteerSignLayout.setTag(null);
        this.volunteerSignText.setTag(null);
        this.volunteerSignTopText.setTag(null);
        this.volunteerTab.setTag(null);
        this.volunteerTabTitleLayout.setTag(null);
        this.volunteerTabUploadImg.setTag(null);
        this.volunteerTabUploadText.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        this.callbackListener2 = new BindingClickHandler(this, 2);
        // Each handler here gets this binding as its callback and a number that onCallbackClick
        // switches on. The numbers 1 to 22 must stay matched both with those cases and with the
        // view each listener is attached to in the full-rebind block of executeBindings.
        this.callbackListener14 = new BindingClickHandler(this, 14);
        this.callbackListener3 = new BindingClickHandler(this, 3);
        this.callbackListener12 = new BindingClickHandler(this, 12);
        this.callbackListener13 = new BindingClickHandler(this, 13);
        this.callbackListener1 = new BindingClickHandler(this, 1);
        this.callbackListener22 = new BindingClickHandler(this, 22);
        this.callbackListener10 = new BindingClickHandler(this, 10);
        this.callbackListener11 = new BindingClickHandler(this, 11);
        this.callbackListener20 = new BindingClickHandler(this, 20);
        this.callbackListener8 = new BindingClickHandler(this, 8);
        this.callbackListener9 = new BindingClickHandler(this, 9);
        this.callbackListener21 = new BindingClickHandler(this, 21);
        this.callbackListener18 = new BindingClickHandler(this, 18);
        this.callbackListener5 = new BindingClickHandler(this, 5);
        this.callbackListener17 = new BindingClickHandler(this, 17);
        this.callbackListener7 = new BindingClickHandler(this, 7);
        this.callbackListener19 = new BindingClickHandler(this, 19);
        this.callbackListener6 = new BindingClickHandler(this, 6);
        this.callbackListener15 = new BindingClickHandler(this, 15);
        this.callbackListener16 = new BindingClickHandler(this, 16);
        this.callbackListener4 = new BindingClickHandler(this, 4);
        // Called last, after every listener exists. The full-rebind bit it sets is what makes the
        // first executeBindings pass compute every value and attach all the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits are replaced. Nothing is lost, because
        // 0x40000000 is part of every mask that executeBindings tests against the stored bits. The
        // four branch bits above bit 31 are set during the pass itself.
        synchronized (this) {
            mDirtyFlags = 0x40000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.memberViewModel == variableId) {
            setMemberViewModel((SettingViewModel) variable);
        } else if (BR.settingFragment == variableId) {
            setSettingFragment((com.zenmenix.android.component_setting.setting.SettingFragment) variable);
        } else if (BR.memberChargeInfo == variableId) {
            setMemberChargeInfo((com.zenmenix.android.component_setting.member.MemberChargeInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMemberViewModel(@Nullable SettingViewModel MemberViewModel) {
        // Sets 0x8000000, which is part of every view-model mask in executeBindings. The next pass
        // therefore re-reads each LiveData from the new model and moves each local-field
        // registration to it. With null, every slot is registered with null and each derived value
        // falls back to its default.
        this.mMemberViewModel = MemberViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(BR.memberViewModel);
        super.requestRebind();
    }

    @Override
    public void setSettingFragment(@Nullable com.zenmenix.android.component_setting.setting.SettingFragment SettingFragment) {
        // Sets bit 0x10000000, which no mask in executeBindings contains, so the rebind this
        // requests changes no view. The fragment is only read from mSettingFragment when a click
        // arrives.
        this.mSettingFragment = SettingFragment;
        synchronized (this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.settingFragment);
        super.requestRebind();
    }

    @Override
    public void setMemberChargeInfo(@Nullable com.zenmenix.android.component_setting.member.MemberChargeInfo MemberChargeInfo) {
        // Sets 0x20000000, which only the mask 0x60000000 covers. The next pass therefore reloads
        // just the two charge images, from the new info's icon and title. Click number 7 reads the
        // URL from this field when the click happens.
        this.mMemberChargeInfo = MemberChargeInfo;
        synchronized (this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(BR.memberChargeInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 1: {
                return onUnreadCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 2: {
                return onIconIndexChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 3: {
                return onLoginStateChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 4: {
                return onSelectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 5: {
                return onTextSizeChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 6: {
                return onNicknameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 7: {
                return onMediatorDrawableChanged((androidx.lifecycle.MediatorLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            }
            case 8: {
                return onSwitchChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 9: {
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 10: {
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 11: {
                return onBackgroundChanged((androidx.lifecycle.MediatorLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            }
            case 12: {
                return onTitleConfigChanged((androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_setting.setting.SettingConfigInfo>) object, fieldId);
            }
            case 13: {
                return onIconChanged((androidx.lifecycle.MediatorLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            }
            case 14: {
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 15: {
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 16: {
                return onTitleTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 17: {
                return onDrawableChanged((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            }
            case 18: {
                return onUserInfoChanged((androidx.lifecycle.LiveData<java.util.Map<java.lang.String, java.lang.Object>>) object, fieldId);
            }
            case 19: {
                return onIntegerChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 20: {
                return onConfigInfoChanged((androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_setting.setting.SettingConfigInfo>) object, fieldId);
            }
            case 21: {
                return onBannerChanged((androidx.lifecycle.MediatorLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            }
            case 22: {
                return onConfigChanged((androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_setting.setting.SettingConfigInfo>) object, fieldId);
            }
            case 23: {
                return onThemeChanged((theme.ThemeState) object, fieldId);
            }
            case 24: {
                return onLiveStringChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 25: {
                return onBadgeCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
            case 26: {
                return onVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Local field 0, registered with the view model's subscribe flag. Like every handler below, it
     * marks its bit, here 0x1, only for whole-object changes (BR._all), and returns true so a
     * rebind follows. Bit 0x1 is part of the 0x48004009 channel mask, so a change here
     * re-evaluates the visibility of settingDownloadSettings.
     */
    public final boolean onFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FlagSubscribeFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, the sign-in badge LiveData. Its bit 0x2 is part of mask 0x48200022, which
     * rebuilds the drawables on settingMessagePushDesc.
     */
    public final boolean onUnreadCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> UnreadCountSelectedOrTextSizeDummy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, the bubble badge LiveData. Its bit 0x4 is part of mask 0x4a000804, which
     * rebuilds the drawables on memberPrivilegeRecord.
     */
    public final boolean onIconIndexChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> IconIndexIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, the login state LiveData. Its bit 0x8 appears in three masks: the three
     * login-gated views, the settingInvoices visibility (0x48000018) and the
     * settingDownloadSettings visibility (0x48004009).
     */
    public final boolean onLoginStateChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LoginStateVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, the view model's login flag. Its bit 0x10 is combined with the login state to
     * decide whether settingInvoices is visible.
     */
    public final boolean onSelectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SelectedSubtitleTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5, the task badge LiveData. Its bit 0x20 shares mask 0x48200022 with fields 1
     * and 21, so any of the three redraws settingMessagePushDesc.
     */
    public final boolean onTextSizeChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> TextSizeSelectedOrTextSizeDummy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6, the view model's nickname LiveData. Its bit 0x40 updates the text of
     * settingInvoices.
     */
    public final boolean onNicknameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> NicknameNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7, the download icon LiveData. Its bit 0x80 re-sends the icon in the fourth
     * drawable argument for settingDownloadText.
     */
    public final boolean onMediatorDrawableChanged(androidx.lifecycle.MediatorLiveData<android.graphics.drawable.Drawable> MediatorDrawableIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8, the invite-enabled LiveData. Its bit 0x100 toggles the visibility of
     * volunteerSignText.
     */
    public final boolean onSwitchChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SwitchIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9, the phone number LiveData. Its bit 0x200 sets the text of
     * settingDownloadSettings, while that view's visibility follows other fields.
     */
    public final boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> SubtitleSubtitleTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10, the authority-enabled LiveData. Its bit 0x400 toggles the visibility of
     * memberPrivilegeSection.
     */
    public final boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EnabledText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 11, the invite icon LiveData. Its bit 0x800 joins fields 2 and 25 in the
     * memberPrivilegeRecord drawables.
     */
    public final boolean onBackgroundChanged(androidx.lifecycle.MediatorLiveData<android.graphics.drawable.Drawable> BackgroundIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 12, the authority setting config. Its bit 0x1000 rewrites the text of
     * settingMessagePushDesc from the config's title.
     */
    public final boolean onTitleConfigChanged(androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_setting.setting.SettingConfigInfo> TitleConfigEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 13, the email icon LiveData. Its bit 0x2000 is part of mask 0x4808a000, which
     * redraws getMemberImmediately.
     */
    public final boolean onIconChanged(androidx.lifecycle.MediatorLiveData<android.graphics.drawable.Drawable> IconSubtitleTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 14, the Google-channel LiveData. Its bit 0x4000 toggles six cache and push views
     * and gates the subscribe badge on settingDownloadSettings.
     */
    public final boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingSubtitleTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 15, the member badge LiveData. Its bit 0x8000 shares mask 0x4808a000 with fields
     * 13 and 19.
     */
    public final boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> CountCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 16, the invite text LiveData. Its bit 0x10000 reloads the image in avatarView.
     */
    public final boolean onTitleTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TitleTextSubtitleTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 17, the avatar drawable LiveData. Its bit 0x20000 resets the background of
     * avatarView.
     */
    public final boolean onDrawableChanged(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> DrawableIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 18, the user info map. Its bit 0x40000 refreshes both the nickname text on
     * volunteerTabUploadText and the signature used when loading the avatar image.
     */
    public final boolean onUserInfoChanged(androidx.lifecycle.LiveData<java.util.Map<java.lang.String, java.lang.Object>> UserInfoAvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 19, the message badge LiveData. Its bit 0x80000 is the third member of mask
     * 0x4808a000.
     */
    public final boolean onIntegerChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> IntegerIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 20, the email setting config. Its bit 0x100000 drives the text of
     * getMemberImmediately and the visibility of both getMemberImmediately and ivLogo.
     */
    public final boolean onConfigInfoChanged(androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_setting.setting.SettingConfigInfo> ConfigInfoEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 21, the authority icon LiveData. Its bit 0x200000 is part of mask 0x48200022,
     * which redraws settingMessagePushDesc.
     */
    public final boolean onBannerChanged(androidx.lifecycle.MediatorLiveData<android.graphics.drawable.Drawable> BannerIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 22, the invite setting config. Its bit 0x400000 rewrites the text of
     * memberPrivilegeRecord.
     */
    public final boolean onConfigChanged(androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_setting.setting.SettingConfigInfo> ConfigEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 23, the ThemeState. Its bit 0x800000 recomputes all ten theme colors and
     * repaints every themed view in one pass.
     */
    public final boolean onThemeChanged(theme.ThemeState DrawableTitleTextPanelBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 24, the avatar URL LiveData. Its bit 0x1000000 reloads volunteerTabUploadImg.
     */
    public final boolean onLiveStringChanged(androidx.lifecycle.LiveData<java.lang.String> LiveStringTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 25, the coupon badge LiveData. Its bit 0x2000000 is part of mask 0x4a000804,
     * which redraws memberPrivilegeRecord.
     */
    public final boolean onBadgeCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> BadgeCountSelectedOrTextSizeDummy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 26, the email-enabled LiveData. Its bit 0x4000000 toggles the visibility of
     * memberPrivilege.
     */
    public final boolean onVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VisibleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits inside one lock. A change that arrives during the pass then
        // sets fresh bits for the next rebind instead of being wiped by the clear.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Every use below goes through these two locals, read once. All of this pass's values
        // therefore come from the same model and charge info objects.
        SettingViewModel memberViewModel = this.mMemberViewModel;
        MemberChargeInfo memberChargeInfo = this.mMemberChargeInfo;
        Boolean loginStateValue;
        boolean nicknameVisible;
        Drawable signIcon;
        boolean notGoogleChannel;
        int hasEmailSetting;
        SettingConfigInfo emailSetting;
        int itemBackgroundColor;
        int headerBackgroundColor;
        Object avatarSignature;
        String nickname;
        Integer taskBadge;
        Drawable authorityIcon;
        boolean loggedOut;
        int topPadding;
        boolean authorityEnabled;
        RequestOptions imageOptions;
        String avatarUrl;
        String inviteText;
        Drawable avatarDrawable;
        Integer messageBadgeCount;
        int arrowColor;
        int minorTextColor;
        int subtitleTextColor;
        Integer signInBadge;
        Drawable inviteIcon;
        Integer bubbleBadge;
        int badgeTextColor;
        int badgeBackgroundColor;
        String emailSettingTitle;
        int pageBackgroundColor;
        int iconTintColor;
        int titleTextColor;
        boolean emailEnabled;
        Integer couponBadge;
        Drawable downloadIcon;
        Integer memberBadge;
        int toolbarHeight;
        LiveData<Boolean> loginStateData;
        String inviteSettingTitle;
        boolean loginState;
        boolean cardBadgeVisible;
        String authoritySettingTitle;
        String messageBadgeText;
        String historyBadgeText;
        boolean notGoogleChannelVisible;

        // 0x4fffffff is the full-rebind bit plus bits 0x1 to 0x8000000, meaning every local field
        // and the view model. When only the fragment or the charge info changed, the else branch
        // below gives every view-model value its default, and every view-model mask further down
        // misses.
        if ((dirtyFlags & 0x4fffffffL) != 0L) {
            // 0x49040000 is the base pair 0x48000000 (full rebind plus view model) with fields 18
            // and 24. Both are registered together because the avatar load at the end needs the
            // URL, the signature from the map and the image options at once.
            if ((dirtyFlags & 0x49040000L) != 0L) {
                LiveData<Map<String, Object>> userInfoData;
                LiveData<String> avatarUrlData;
                if (memberViewModel != null) {
                    imageOptions = memberViewModel.getCircleTransform();
                    userInfoData = memberViewModel.getUserInfo();
                    avatarUrlData = memberViewModel.getAvatarUrl();
                } else {
                    imageOptions = null;
                    avatarUrlData = null;
                    userInfoData = null;
                }
                // Registering null drops the observer from whatever LiveData held that slot
                // before. With a null view model, updates from an earlier model therefore stop
                // arriving.
                updateLiveDataRegistration(18, userInfoData);
                updateLiveDataRegistration(24, avatarUrlData);
                Map<String, Object> userInfo = userInfoData != null ? userInfoData.getValue() : null;
                avatarUrl = avatarUrlData != null ? avatarUrlData.getValue() : null;
                // The nickname is needed only when field 18 or the base bits are dirty
                // (0x48040000). A change to field 24 alone leaves it null, which is never written,
                // because the setText for the nickname uses the same mask.
                if ((dirtyFlags & 0x48040000L) != 0L) {
                    // With a null map or a missing "nickname" key the result is null. A present
                    // value that is not a String makes the cast throw.
                    Object nicknameObject = userInfo != null ? userInfo.get("nickname") : null;
                    nickname = nicknameObject != null ? (String) nicknameObject : null;
                } else {
                    nickname = null;
                }
                // Computed whenever this group is dirty, unlike the nickname, because the avatar
                // load under the wider 0x49040000 mask uses it.
                avatarSignature = userInfo != null ? userInfo.get("avatarSignature") : null;
            } else {
                imageOptions = null;
                avatarUrl = null;
                avatarSignature = null;
                nickname = null;
            }

            // 0x48200022 covers fields 1, 5 and 21 (bits 0x2, 0x20 and 0x200000). The sign-in
            // badge, the task badge and the authority icon go together into one setDrawables call
            // on settingMessagePushDesc.
            if ((dirtyFlags & 0x48200022L) != 0L) {
                LiveData<Integer> signInBadgeData;
                LiveData<Integer> taskBadgeData;
                LiveData<Drawable> authorityIconData;
                if (memberViewModel != null) {
                    signInBadgeData = memberViewModel.getSignInBadge();
                    taskBadgeData = memberViewModel.getTaskBadge();
                    authorityIconData = memberViewModel.getAuthorityIcon();
                } else {
                    signInBadgeData = null;
                    taskBadgeData = null;
                    authorityIconData = null;
                }
                updateLiveDataRegistration(1, signInBadgeData);
                updateLiveDataRegistration(5, taskBadgeData);
                updateLiveDataRegistration(21, authorityIconData);
                signInBadge = signInBadgeData != null ? signInBadgeData.getValue() : null;
                taskBadge = taskBadgeData != null ? taskBadgeData.getValue() : null;
                authorityIcon = authorityIconData != null ? authorityIconData.getValue() : null;
            } else {
                signInBadge = null;
                taskBadge = null;
                authorityIcon = null;
            }

            // Local fields 2, 11 and 25: 0x4a000804 = base bits + 0x2000000 + 0x800 + 0x4. The
            // three values feed one setDrawables call on memberPrivilegeRecord.
            if ((dirtyFlags & 0x4a000804L) != 0L) {
                LiveData<Integer> bubbleBadgeData;
                LiveData<Drawable> inviteIconData;
                LiveData<Integer> couponBadgeData;
                if (memberViewModel != null) {
                    bubbleBadgeData = memberViewModel.getBubbleBadge();
                    inviteIconData = memberViewModel.getInviteIcon();
                    couponBadgeData = memberViewModel.getCouponBadge();
                } else {
                    couponBadgeData = null;
                    inviteIconData = null;
                    bubbleBadgeData = null;
                }
                updateLiveDataRegistration(2, bubbleBadgeData);
                updateLiveDataRegistration(11, inviteIconData);
                updateLiveDataRegistration(25, couponBadgeData);
                bubbleBadge = bubbleBadgeData != null ? bubbleBadgeData.getValue() : null;
                inviteIcon = inviteIconData != null ? inviteIconData.getValue() : null;
                couponBadge = couponBadgeData != null ? couponBadgeData.getValue() : null;
            } else {
                couponBadge = null;
                bubbleBadge = null;
                inviteIcon = null;
            }

            // Field 3. With no view model or no value yet, safeUnbox turns null into false, so
            // loginState is false and loggedOut is true.
            if ((dirtyFlags & 0x48000008L) != 0L) {
                loginStateData = memberViewModel != null ? memberViewModel.getLoginState() : null;
                updateLiveDataRegistration(3, loginStateData);
                loginStateValue = loginStateData != null ? loginStateData.getValue() : null;
                loginState = ViewDataBinding.safeUnbox(loginStateValue);
                loggedOut = ViewDataBinding.safeUnbox(Boolean.valueOf(!loginState));
            } else {
                loginStateValue = null;
                loginStateData = null;
                loginState = false;
                loggedOut = false;
            }

            // Fields 3 and 4 (0x18). The result is recorded in a bit above bit 31 that exists only
            // in this local copy. 0x400000000 means the login flag is true, which makes a later
            // block fetch the login state even if only field 4 changed; 0x200000000 means it is
            // false.
            long nicknameDirty = dirtyFlags & 0x48000018L;
            if (nicknameDirty != 0L) {
                LiveData<Boolean> nicknameVisibleData = memberViewModel != null ? memberViewModel.getLoginFlag() : null;
                updateLiveDataRegistration(4, nicknameVisibleData);
                nicknameVisible = ViewDataBinding.safeUnbox(nicknameVisibleData != null ? nicknameVisibleData.getValue() : null);
                if (nicknameDirty != 0L) {
                    if (nicknameVisible) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            } else {
                nicknameVisible = false;
            }

            // Field 6 holds the view model's nickname LiveData. Its value goes into
            // messageBadgeText, which becomes the text of settingInvoices.
            if ((dirtyFlags & 0x48000040L) != 0L) {
                LiveData<String> nicknameData = memberViewModel != null ? memberViewModel.getNickname() : null;
                updateLiveDataRegistration(6, nicknameData);
                messageBadgeText = nicknameData != null ? nicknameData.getValue() : null;
            } else {
                messageBadgeText = null;
            }

            // Field 7. The drawable is later passed in the fourth drawable argument for
            // settingDownloadText, with every other argument null.
            if ((dirtyFlags & 0x48000080L) != 0L) {
                LiveData<Drawable> downloadIconData = memberViewModel != null ? memberViewModel.getDownloadIcon() : null;
                updateLiveDataRegistration(7, downloadIconData);
                downloadIcon = downloadIconData != null ? downloadIconData.getValue() : null;
            } else {
                downloadIcon = null;
            }

            // Field 8, from getInviteEnabled. The unboxed result, false when the value is null,
            // decides whether volunteerSignText is visible.
            if ((dirtyFlags & 0x48000100L) != 0L) {
                LiveData<Boolean> switchIconData = memberViewModel != null ? memberViewModel.getInviteEnabled() : null;
                updateLiveDataRegistration(8, switchIconData);
                cardBadgeVisible = ViewDataBinding.safeUnbox(switchIconData != null ? switchIconData.getValue() : null);
            } else {
                cardBadgeVisible = false;
            }

            // These are plain getters, not LiveData, so nothing observes them. They are read again
            // only when a view model is set or on a full rebind.
            if ((dirtyFlags & 0x48000000L) != 0L && memberViewModel != null) {
                topPadding = memberViewModel.getPaddingTop();
                toolbarHeight = memberViewModel.getToolbarHeight();
            } else {
                topPadding = 0;
                toolbarHeight = 0;
            }

            // Field 9, the phone number. It becomes the text of settingDownloadSettings,
            // independent of the subscribe logic that decides that view's visibility.
            if ((dirtyFlags & 0x48000200L) != 0L) {
                LiveData<String> phoneNumberData = memberViewModel != null ? memberViewModel.getPhoneNumber() : null;
                updateLiveDataRegistration(9, phoneNumberData);
                historyBadgeText = phoneNumberData != null ? phoneNumberData.getValue() : null;
            } else {
                historyBadgeText = null;
            }

            // Field 10. The unboxed value, false for null, decides whether memberPrivilegeSection
            // is visible.
            if ((dirtyFlags & 0x48000400L) != 0L) {
                LiveData<Boolean> authorityEnabledData = memberViewModel != null ? memberViewModel.getAuthorityEnabled() : null;
                updateLiveDataRegistration(10, authorityEnabledData);
                authorityEnabled = ViewDataBinding.safeUnbox(authorityEnabledData != null ? authorityEnabledData.getValue() : null);
            } else {
                authorityEnabled = false;
            }

            // Only the title is bound. The URL and login requirement of the same config are read
            // fresh at click time by case 13.
            if ((dirtyFlags & 0x48001000L) != 0L) {
                LiveData<SettingConfigInfo> authoritySettingData = memberViewModel != null ? memberViewModel.getAuthoritySetting() : null;
                updateLiveDataRegistration(12, authoritySettingData);
                SettingConfigInfo authoritySetting = authoritySettingData != null ? authoritySettingData.getValue() : null;
                authoritySettingTitle = authoritySetting != null ? authoritySetting.getTitle() : null;
            } else {
                authoritySettingTitle = null;
            }

            // 0x4808a000 covers fields 13, 15 and 19 (0x2000, 0x8000 and 0x80000). The email icon,
            // member badge and message badge feed one setDrawables call on getMemberImmediately.
            if ((dirtyFlags & 0x4808a000L) != 0L) {
                LiveData<Drawable> signIconData;
                LiveData<Integer> memberBadgeData;
                LiveData<Integer> messageBadgeData;
                if (memberViewModel != null) {
                    signIconData = memberViewModel.getEmailIcon();
                    memberBadgeData = memberViewModel.getMemberBadge();
                    messageBadgeData = memberViewModel.getMessageBadge();
                } else {
                    memberBadgeData = null;
                    signIconData = null;
                    messageBadgeData = null;
                }
                updateLiveDataRegistration(13, signIconData);
                updateLiveDataRegistration(15, memberBadgeData);
                updateLiveDataRegistration(19, messageBadgeData);
                signIcon = signIconData != null ? signIconData.getValue() : null;
                memberBadge = memberBadgeData != null ? memberBadgeData.getValue() : null;
                messageBadgeCount = messageBadgeData != null ? messageBadgeData.getValue() : null;
            } else {
                memberBadge = null;
                signIcon = null;
                messageBadgeCount = null;
            }

            // Fields 0, 3 and 14 (0x1, 0x8 and 0x4000) all take part in the subscribe badge's
            // visibility, so the channel is re-read when any of them changes. A false or missing
            // channel value makes notGoogleChannel true and sets 0x100000000, which lets the
            // subscribe-flag block run. Otherwise 0x80000000 is set and the subscribe flag is not
            // read.
            long googleChannelDirty = dirtyFlags & 0x48004009L;
            if (googleChannelDirty != 0L) {
                LiveData<Boolean> googleChannelData = memberViewModel != null ? memberViewModel.getGoogleChannel() : null;
                updateLiveDataRegistration(14, googleChannelData);
                notGoogleChannel = !ViewDataBinding.safeUnbox(googleChannelData != null ? googleChannelData.getValue() : null);
                if (googleChannelDirty != 0L) {
                    if (notGoogleChannel) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // Only field 14 or the base bits drive the six views shown when the channel flag
                // is false. A change to field 0 or 3 alone leaves this false, and it is never
                // written, because the mask guarding those views excludes both fields.
                if ((dirtyFlags & 0x48004000L) != 0L) {
                    notGoogleChannelVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notGoogleChannel));
                } else {
                    notGoogleChannelVisible = false;
                }
            } else {
                notGoogleChannel = false;
                notGoogleChannelVisible = false;
            }

            // Field 16. Its text is later passed as the image source argument when loading
            // avatarView.
            if ((dirtyFlags & 0x48010000L) != 0L) {
                LiveData<String> inviteTextData = memberViewModel != null ? memberViewModel.getInviteText() : null;
                updateLiveDataRegistration(16, inviteTextData);
                inviteText = inviteTextData != null ? inviteTextData.getValue() : null;
            } else {
                inviteText = null;
            }

            // Field 17. It becomes the background of avatarView, separate from the image loaded
            // into the same view.
            if ((dirtyFlags & 0x48020000L) != 0L) {
                LiveData<Drawable> avatarDrawableData = memberViewModel != null ? memberViewModel.getAvatarDrawable() : null;
                updateLiveDataRegistration(17, avatarDrawableData);
                avatarDrawable = avatarDrawableData != null ? avatarDrawableData.getValue() : null;
            } else {
                avatarDrawable = null;
            }

            // Field 20. hasEmailSetting is 1 when a config object exists. That selects branch bit
            // 0x4000000000, after which the icon string is checked, or 0x2000000000 when the
            // config is absent.
            long emailSettingDirty = dirtyFlags & 0x48100000L;
            if (emailSettingDirty != 0L) {
                LiveData<SettingConfigInfo> emailSettingData = memberViewModel != null ? memberViewModel.getEmailSetting() : null;
                updateLiveDataRegistration(20, emailSettingData);
                emailSetting = emailSettingData != null ? emailSettingData.getValue() : null;
                hasEmailSetting = emailSetting != null ? 1 : 0;
                if (emailSettingDirty != 0L) {
                    if (hasEmailSetting != 0) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                // Null when no config exists, so setText clears the text of getMemberImmediately.
                emailSettingTitle = emailSetting != null ? emailSetting.getTitle() : null;
            } else {
                emailSetting = null;
                hasEmailSetting = 0;
                emailSettingTitle = null;
            }

            // Field 22. Only the title is bound, and case 14 reads the URL and login requirement
            // when the user clicks.
            if ((dirtyFlags & 0x48400000L) != 0L) {
                LiveData<SettingConfigInfo> inviteSettingData = memberViewModel != null ? memberViewModel.getInviteSetting() : null;
                updateLiveDataRegistration(22, inviteSettingData);
                SettingConfigInfo inviteSetting = inviteSettingData != null ? inviteSettingData.getValue() : null;
                inviteSettingTitle = inviteSetting != null ? inviteSetting.getTitle() : null;
            } else {
                inviteSettingTitle = null;
            }

            // themeColors stays null unless field 23 or the base bits are dirty, and the ten
            // colors then default to 0. Every write of those colors sits under the same 0x48800000
            // mask, so zeros never reach a view.
            ThemeColors themeColors = null;
            if ((dirtyFlags & 0x48800000L) != 0L) {
                // The ThemeState is registered like the LiveData above, and its value is cast to
                // ThemeColors. A value of another type would make the cast throw.
                ThemeState themeState = memberViewModel != null ? memberViewModel.getThemeColors() : null;
                updateLiveDataRegistration(23, themeState);
                if (themeState != null) {
                    themeColors = (ThemeColors) themeState.getValue();
                }
            }
            // each color is given as light and dark variant
            if (themeColors != null) {
                pageBackgroundColor = themeColors.resolveColor("#FFF5F6F8", "#FF121212");
                iconTintColor = themeColors.resolveColor("#FF222222", "#FFE0E0E0");
                arrowColor = themeColors.resolveColor("#FFBBBBBB", "#FFE0E0E0");
                titleTextColor = themeColors.resolveColor("#FF181818", "#FFE0E0E0");
                minorTextColor = themeColors.resolveColor("#FF666666", "#FF9F9F9F");
                badgeTextColor = themeColors.resolveColor("#FFFFFFFF", "#FFF6F6F6");
                subtitleTextColor = themeColors.resolveColor("#FF999999", "#FF747474");
                itemBackgroundColor = themeColors.resolveColor("#FFFFFFFF", "#FF1F1F1F");
                headerBackgroundColor = themeColors.resolveColor("#FFFFFFFF", "#FF202022");
                badgeBackgroundColor = themeColors.resolveColor("#FFE01D0F", "#FF9A0000");
            } else {
                badgeBackgroundColor = 0;
                subtitleTextColor = 0;
                pageBackgroundColor = 0;
                iconTintColor = 0;
                arrowColor = 0;
                titleTextColor = 0;
                minorTextColor = 0;
                badgeTextColor = 0;
                itemBackgroundColor = 0;
                headerBackgroundColor = 0;
            }

            // Field 26. A null value unboxes to false, which is then passed to setVisible for
            // memberPrivilege.
            if ((dirtyFlags & 0x4c000000L) != 0L) {
                LiveData<Boolean> emailEnabledData = memberViewModel != null ? memberViewModel.getEmailEnabled() : null;
                updateLiveDataRegistration(26, emailEnabledData);
                emailEnabled = ViewDataBinding.safeUnbox(emailEnabledData != null ? emailEnabledData.getValue() : null);
            } else {
                emailEnabled = false;
            }
        } else {
            // Reached when only the fragment bit or the charge-info bit changed. Each default here
            // is only ever written under a mask that needs the full-rebind bit, the view-model bit
            // or a field bit, and all of those are clear in this case.
            emailEnabled = false;
            badgeBackgroundColor = 0;
            inviteSettingTitle = null;
            titleTextColor = 0;
            subtitleTextColor = 0;
            arrowColor = 0;
            badgeTextColor = 0;
            emailSettingTitle = null;
            minorTextColor = 0;
            toolbarHeight = 0;
            iconTintColor = 0;
            downloadIcon = null;
            cardBadgeVisible = false;
            imageOptions = null;
            nicknameVisible = false;
            loginStateValue = null;
            loginStateData = null;
            loginState = false;
            memberBadge = null;
            messageBadgeCount = null;
            pageBackgroundColor = 0;
            signIcon = null;
            notGoogleChannel = false;
            authoritySettingTitle = null;
            signInBadge = null;
            messageBadgeText = null;
            emailSetting = null;
            hasEmailSetting = 0;
            inviteIcon = null;
            bubbleBadge = null;
            couponBadge = null;
            itemBackgroundColor = 0;
            headerBackgroundColor = 0;
            historyBadgeText = null;
            authorityEnabled = false;
            inviteText = null;
            avatarDrawable = null;
            notGoogleChannelVisible = false;
            nickname = null;
            avatarUrl = null;
            avatarSignature = null;
            authorityIcon = null;
            loggedOut = false;
            taskBadge = null;
            topPadding = 0;
        }

        String chargeIcon;
        String chargeTitle;
        // 0x60000000 is the full-rebind bit plus the charge-info bit. With null info both strings
        // stay null, and the two loads below receive null sources next to their placeholder
        // drawables.
        if ((dirtyFlags & 0x60000000L) != 0L && memberChargeInfo != null) {
            chargeIcon = memberChargeInfo.getIcon();
            chargeTitle = memberChargeInfo.getTitle();
        } else {
            chargeTitle = null;
            chargeIcon = null;
        }

        boolean subscribeFlag;
        // Runs only when the channel check set 0x100000000. That happens when the channel flag was
        // false and fields 0, 3 or 14, or the base bits, were dirty.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            LiveData<Boolean> subscribeFlagData = memberViewModel != null ? memberViewModel.getSubscribeFlag() : null;
            updateLiveDataRegistration(0, subscribeFlagData);
            subscribeFlag = ViewDataBinding.safeUnbox(subscribeFlagData != null ? subscribeFlagData.getValue() : null);
        } else {
            subscribeFlag = false;
        }

        // Branch bit 0x400000000 means the login flag is true. If only field 4 changed, the
        // field-3 block was skipped and loginState is still false, so the login state is fetched
        // and registered here. Reusing loginStateData keeps the earlier LiveData when no view
        // model is set.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            if (memberViewModel != null) {
                loginStateData = memberViewModel.getLoginState();
            }
            updateLiveDataRegistration(3, loginStateData);
            if (loginStateData != null) {
                loginStateValue = loginStateData.getValue();
            }
            loginState = ViewDataBinding.safeUnbox(loginStateValue);
        }

        boolean emailIconVisible;
        // Branch bit 0x4000000000 means an email setting exists. The icon is shown only when
        // getLigIcon returns a non-empty string, and TextUtils.isEmpty counts null as empty.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            emailIconVisible = !TextUtils.isEmpty(emailSetting != null ? emailSetting.getLigIcon() : null);
        } else {
            emailIconVisible = false;
        }

        // Forces subscribeFlag to false unless notGoogleChannel is true, then records the result.
        // 0x1000000000 means the badge may show, so the login state is confirmed below;
        // 0x800000000 means it may not.
        long subscribeDirty = dirtyFlags & 0x48004009L;
        if (subscribeDirty != 0L) {
            if (!notGoogleChannel) {
                subscribeFlag = false;
            }
            if (subscribeDirty != 0L) {
                if (subscribeFlag) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        } else {
            subscribeFlag = false;
        }

        long messageBadgeDirty = dirtyFlags & 0x48000018L;
        boolean messageBadgeVisible;
        // Example: login flag true and login state true give true. A false login flag gives false
        // whatever the login state is. A pass where fields 3 and 4 were both clean also gives
        // false, but that is never written, because setVisible uses the same mask.
        if (messageBadgeDirty != 0L && nicknameVisible) {
            messageBadgeVisible = loginState;
        } else {
            messageBadgeVisible = false;
        }

        long emailDirty = dirtyFlags & 0x48100000L;
        // Both conditions must hold: the email group is dirty and a setting exists. Example: a
        // setting with an empty icon string already gave false through isEmpty. With no setting,
        // this line gives false because the 0x4000000000 block never ran.
        if (emailDirty == 0L || hasEmailSetting == 0) {
            emailIconVisible = false;
        }

        // Branch bit 0x1000000000 means the channel flag is false and the subscribe flag is true.
        // The login state is fetched again because a change to field 0 or 14 alone skips the
        // field-3 block. With no view model it falls back to the earlier LiveData and value.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            LiveData<Boolean> loginStateLiveData = memberViewModel != null ? memberViewModel.getLoginState() : loginStateData;
            updateLiveDataRegistration(3, loginStateLiveData);
            loginState = ViewDataBinding.safeUnbox(loginStateLiveData != null ? loginStateLiveData.getValue() : loginStateValue);
        }

        long historyBadgeDirty = dirtyFlags & 0x48004009L;
        boolean historyBadgeVisible;
        // The result is true only when the channel flag is false, the subscribe flag is true and
        // the user is logged in. Example: channel false, subscribed and logged out gives false.
        // Channel true gives false without reading the other two, since subscribeFlag was forced
        // to false.
        if (historyBadgeDirty != 0L) {
            historyBadgeVisible = subscribeFlag ? loginState : false;
        } else {
            historyBadgeVisible = false;
        }

        // Runs only on a full rebind, because the listeners and the fixed charge background do not
        // depend on any bound value. Each listener's number is the case it reaches in
        // onCallbackClick. For example, callbackListener21 on dividerDownload reaches case 21.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            this.dividerDownload.setOnClickListener(callbackListener21);
            this.dividerFeedback.setOnClickListener(callbackListener22);
            this.errText.setOnClickListener(callbackListener18);
            this.getMemberImmediately.setOnClickListener(callbackListener17);
            this.logoutButton.setOnClickListener(callbackListener19);
            this.memberDeadline.setOnClickListener(callbackListener16);
            this.memberPrivilegeRecord.setOnClickListener(callbackListener14);
            this.memberPrivilegeRecordLayout.setOnClickListener(callbackListener2);
            // Loads a fixed drawable resource with no image source. Because nothing here is
            // observable, it is loaded only on the full rebind.
            BindingAdapters.loadImage(memberPrivilegeRecordMemberImg, null, AppCompatResources.getDrawable(memberPrivilegeRecordMemberImg.getContext(), DrawableIds.memberChargeBackground), null, null, null);
            this.memberPrivilegeSection.setOnClickListener(callbackListener7);
            this.memberService.setOnClickListener(callbackListener10);
            this.mobileAccountText.setOnClickListener(callbackListener12);
            this.settingAbout.setOnClickListener(callbackListener3);
            this.settingCache.setOnClickListener(callbackListener9);
            this.settingDownloadText.setOnClickListener(callbackListener5);
            this.settingFeedback.setOnClickListener(callbackListener6);
            this.settingFeedbackDesc.setOnClickListener(callbackListener8);
            this.settingMessageCenter.setOnClickListener(callbackListener4);
            this.settingMessagePushClose.setOnClickListener(callbackListener11);
            this.settingMessagePushDesc.setOnClickListener(callbackListener13);
            this.settingUpadate.setOnClickListener(callbackListener15);
            this.tv1.setOnClickListener(callbackListener20);
            this.volunteerTabTitleLayout.setOnClickListener(callbackListener1);
        }
        // Uses the same mask as the color computation, so these writes always use real theme
        // colors, never the zero defaults. A theme change repaints text colors, tints and shape
        // backgrounds in this one block.
        if ((dirtyFlags & 0x48800000L) != 0L) {
            adapters.BindingAdaptersKt.setTint(this.dividerDownload, titleTextColor);
            adapters.BindingAdaptersKt.setTint(this.dividerFeedback, titleTextColor);
            this.errText.setTextColor(titleTextColor);
            adapters.BindingAdaptersKt.setDrawableTint(this.errText, iconTintColor);
            BindingAdapters.setShapeBackground(this.errText, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            adapters.BindingAdaptersKt.setTint(this.errorImage, arrowColor);
            this.getMemberImmediately.setTextColor(titleTextColor);
            BindingAdapters.setShapeBackground(this.getMemberImmediately, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            adapters.BindingAdaptersKt.setTint(this.ivLogo, arrowColor);
            this.logoutButton.setTextColor(titleTextColor);
            adapters.BindingAdaptersKt.setDrawableTint(this.logoutButton, iconTintColor);
            BindingAdapters.setShapeBackground(this.logoutButton, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            adapters.BindingAdaptersKt.setTint(this.memberChargeBg, arrowColor);
            this.memberChargeStatus.setTextColor(subtitleTextColor);
            this.memberDeadline.setTextColor(titleTextColor);
            adapters.BindingAdaptersKt.setDrawableTint(this.memberDeadline, iconTintColor);
            BindingAdapters.setShapeBackground(this.memberDeadline, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            adapters.BindingAdaptersKt.setTint(this.memberIcon, arrowColor);
            this.memberLevelText.setTextColor(subtitleTextColor);
            BindingAdapters.setShapeBackground(this.memberPrivilegeCardDescLayout, null, itemBackgroundColor, null, 2.0F, 2.0F, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.memberPrivilegeCardTitle.setTextColor(minorTextColor);
            BindingAdapters.setShapeBackground(this.memberPrivilegeDescLayout, null, itemBackgroundColor, null, 2.0F, 2.0F, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.memberPrivilegeDiamondTitle.setTextColor(minorTextColor);
            this.memberPrivilegeRecord.setTextColor(titleTextColor);
            BindingAdapters.setShapeBackground(this.memberPrivilegeRecord, null, itemBackgroundColor, null, 2.0F, 2.0F, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            adapters.BindingAdaptersKt.setTint(this.memberPrivilegeRecordArrowImg, arrowColor);
            this.memberPrivilegeRecordDesc.setTextColor(subtitleTextColor);
            // The page background color is wrapped in a drawable by convertColorToDrawable. It is
            // applied to rootLayout here and to settingPrivacy further down.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(pageBackgroundColor));
            this.memberService.setTextColor(titleTextColor);
            adapters.BindingAdaptersKt.setDrawableTint(this.memberService, iconTintColor);
            BindingAdapters.setShapeBackground(this.memberService, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            adapters.BindingAdaptersKt.setTint(this.memberServiceArrowImg, arrowColor);
            this.memberServiceDesc.setTextColor(subtitleTextColor);
            BindingAdapters.setShapeBackground(this.memberSpace1, null, headerBackgroundColor, 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.mobileAccountText.setTextColor(titleTextColor);
            adapters.BindingAdaptersKt.setDrawableTint(this.mobileAccountText, iconTintColor);
            BindingAdapters.setShapeBackground(this.mobileAccountText, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            adapters.BindingAdaptersKt.setTint(this.mobileEditIcon, arrowColor);
            this.privacySettingText.setTextColor(subtitleTextColor);
            this.settingAbout.setTextColor(titleTextColor);
            adapters.BindingAdaptersKt.setDrawableTint(this.settingAbout, iconTintColor);
            this.settingCache.setTextColor(titleTextColor);
            adapters.BindingAdaptersKt.setDrawableTint(this.settingCache, iconTintColor);
            BindingAdapters.setShapeBackground(this.settingCache, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            adapters.BindingAdaptersKt.setTint(this.settingCacheArrow, arrowColor);
            this.settingDownloadSettings.setTextColor(badgeTextColor);
            BindingAdapters.setShapeBackground(this.settingDownloadSettings, null, badgeBackgroundColor, 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.settingDownloadText.setTextColor(titleTextColor);
            this.settingFeedback.setTextColor(titleTextColor);
            adapters.BindingAdaptersKt.setDrawableTint(this.settingFeedback, iconTintColor);
            this.settingFeedbackDesc.setTextColor(titleTextColor);
            adapters.BindingAdaptersKt.setDrawableTint(this.settingFeedbackDesc, iconTintColor);
            BindingAdapters.setShapeBackground(this.settingFeedbackDesc, null, itemBackgroundColor, null, 2.0F, 2.0F, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            adapters.BindingAdaptersKt.setTint(this.settingFeedbackSwitchInclude, arrowColor);
            this.settingFeedbackText.setTextColor(subtitleTextColor);
            this.settingInvoices.setTextColor(badgeTextColor);
            BindingAdapters.setShapeBackground(this.settingInvoices, null, badgeBackgroundColor, 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.settingMessageCenter.setTextColor(titleTextColor);
            adapters.BindingAdaptersKt.setDrawableTint(this.settingMessageCenter, iconTintColor);
            this.settingMessagePushClose.setTextColor(titleTextColor);
            adapters.BindingAdaptersKt.setDrawableTint(this.settingMessagePushClose, iconTintColor);
            BindingAdapters.setShapeBackground(this.settingMessagePushClose, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            adapters.BindingAdaptersKt.setTint(this.settingMessagePushCloseImg, arrowColor);
            this.settingMessagePushText.setTextColor(subtitleTextColor);
            this.settingMessagePushDesc.setTextColor(titleTextColor);
            BindingAdapters.setShapeBackground(this.settingMessagePushDesc, null, itemBackgroundColor, null, null, null, 2.0F, 2.0F, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            adapters.BindingAdaptersKt.setTint(this.settingMessagePushArrow, arrowColor);
            this.settingMessageText.setTextColor(subtitleTextColor);
            ViewBindingAdapter.setBackground(this.settingPrivacy, Converters.convertColorToDrawable(pageBackgroundColor));
            this.settingUpadate.setTextColor(titleTextColor);
            adapters.BindingAdaptersKt.setDrawableTint(this.settingUpadate, iconTintColor);
            BindingAdapters.setShapeBackground(this.settingUpadate, null, itemBackgroundColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            adapters.BindingAdaptersKt.setTint(this.settingUserInclude, arrowColor);
            this.tv1.setTextColor(titleTextColor);
            adapters.BindingAdaptersKt.setDrawableTint(this.tv1, iconTintColor);
            BindingAdapters.setShapeBackground(this.tv1, null, itemBackgroundColor, null, null, null, 2.0F, 2.0F, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            adapters.BindingAdaptersKt.setTint(this.tv1Icon, arrowColor);
            this.tv3.setTextColor(subtitleTextColor);
            BindingAdapters.setShapeBackground(this.volunteerSignLayout, null, itemBackgroundColor, null, 2.0F, 2.0F, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.volunteerSignTopText.setTextColor(minorTextColor);
        }
        // emailDirty is the field-20 mask. The title of getMemberImmediately and the visibility of
        // both getMemberImmediately and ivLogo come from the same config read in this pass.
        if (emailDirty != 0L) {
            TextViewBindingAdapter.setText(this.getMemberImmediately, emailSettingTitle);
            adapters.BindingAdaptersKt.setVisible(this.getMemberImmediately, emailIconVisible);
            adapters.BindingAdaptersKt.setVisible(this.ivLogo, emailIconVisible);
        }
        // The email icon, member badge and message badge go into the first three drawable
        // arguments. The remaining arguments are null.
        if ((dirtyFlags & 0x4808a000L) != 0L) {
            adapters.BindingAdaptersKt.setDrawables(this.getMemberImmediately, signIcon, memberBadge, messageBadgeCount, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x4c000000L) != 0L) {
            adapters.BindingAdaptersKt.setVisible(this.memberPrivilege, emailEnabled);
        }
        if ((dirtyFlags & 0x48400000L) != 0L) {
            // Null when the invite config is absent, which clears the text of
            // memberPrivilegeRecord.
            TextViewBindingAdapter.setText(this.memberPrivilegeRecord, inviteSettingTitle);
        }
        if ((dirtyFlags & 0x4a000804L) != 0L) {
            adapters.BindingAdaptersKt.setDrawables(this.memberPrivilegeRecord, inviteIcon, bubbleBadge, couponBadge, null, null, null, null, null, null, null, null, null);
        }
        // toolbarHeight sets the top padding of three views: memberPrivilegeRecordLayout,
        // volunteerTab and volunteerTabTitleLayout. paddingTop sets it for two: settingMobile and
        // settingPrivacy. Both are converted to float because setPaddingTop takes a float.
        if ((dirtyFlags & 0x48000000L) != 0L) {
            float toolbarPadding = toolbarHeight;
            ViewBindingAdapter.setPaddingTop(this.memberPrivilegeRecordLayout, toolbarPadding);
            float topBarPadding = topPadding;
            ViewBindingAdapter.setPaddingTop(this.settingMobile, topBarPadding);
            ViewBindingAdapter.setPaddingTop(this.settingPrivacy, topBarPadding);
            ViewBindingAdapter.setPaddingTop(this.volunteerTab, toolbarPadding);
            ViewBindingAdapter.setPaddingTop(this.volunteerTabTitleLayout, toolbarPadding);
        }
        // memberPrivilegeRecordLayout and volunteerTabUploadImg show when logged in, and volunteerTabTitleLayout shows otherwise.
        // With no value yet, loginState is false and only the prompt is visible.
        if ((dirtyFlags & 0x48000008L) != 0L) {
            adapters.BindingAdaptersKt.setVisible(this.memberPrivilegeRecordLayout, loginState);
            adapters.BindingAdaptersKt.setVisible(this.volunteerTabTitleLayout, loggedOut);
            adapters.BindingAdaptersKt.setVisible(this.volunteerTabUploadImg, loginState);
        }
        if ((dirtyFlags & 0x48020000L) != 0L) {
            // Sets only the background. The image loaded into the same view in the next block is
            // written under a different mask.
            ViewBindingAdapter.setBackground(this.avatarView, avatarDrawable);
        }
        if ((dirtyFlags & 0x48010000L) != 0L) {
            // The invite text is passed as the image source argument with no drawables, signature
            // or options. A change to field 17 alone does not repeat this load.
            BindingAdapters.loadImage(this.avatarView, inviteText, null, null, null, null);
        }
        if ((dirtyFlags & 0x60000000L) != 0L) {
            // Each image gets its own placeholder drawable resource next to a charge-info string.
            // These are the only writes that the charge-info bit triggers.
            BindingAdapters.loadImage(this.memberPrivilegeRecordRecommendImg, chargeIcon, AppCompatResources.getDrawable(this.memberPrivilegeRecordRecommendImg.getContext(), DrawableIds.memberChargeIconPlaceholder), null, null, null);
            BindingAdapters.loadImage(this.memberPrivilegeToolImg, chargeTitle, AppCompatResources.getDrawable(this.memberPrivilegeToolImg.getContext(), DrawableIds.memberChargeTitlePlaceholder), null, null, null);
        }
        if ((dirtyFlags & 0x48000400L) != 0L) {
            // Visible only while the authority-enabled value is true; null counts as false.
            adapters.BindingAdaptersKt.setVisible(this.memberPrivilegeSection, authorityEnabled);
        }
        if ((dirtyFlags & 0x48004000L) != 0L) {
            // All six views share one flag, so the cache entry and the push entries appear and
            // disappear together. They show when the channel flag is false or missing.
            adapters.BindingAdaptersKt.setVisible(this.settingCache, notGoogleChannelVisible);
            adapters.BindingAdaptersKt.setVisible(this.settingCacheArrow, notGoogleChannelVisible);
            adapters.BindingAdaptersKt.setVisible(this.settingMessagePushClose, notGoogleChannelVisible);
            adapters.BindingAdaptersKt.setVisible(this.settingMessagePushCloseImg, notGoogleChannelVisible);
            adapters.BindingAdaptersKt.setVisible(this.settingMessagePushIconInclude, notGoogleChannelVisible);
            adapters.BindingAdaptersKt.setVisible(this.settingMessagePushText, notGoogleChannelVisible);
        }
        if ((dirtyFlags & 0x48000200L) != 0L) {
            // The text follows field 9 alone, while the visibility in the next block follows
            // fields 0, 3 and 14. Each changes without redoing the other.
            TextViewBindingAdapter.setText(this.settingDownloadSettings, historyBadgeText);
        }
        if (historyBadgeDirty != 0L) {
            // Written only under the channel mask 0x48004009, matching the mask
            // historyBadgeVisible was computed under.
            adapters.BindingAdaptersKt.setVisible(this.settingDownloadSettings, historyBadgeVisible);
        }
        if ((dirtyFlags & 0x48000080L) != 0L) {
            // The download icon is the only non-null drawable argument and sits in the fourth
            // position.
            adapters.BindingAdaptersKt.setDrawables(this.settingDownloadText, null, null, null, downloadIcon, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x48000040L) != 0L) {
            // The text comes from field 6, the nickname LiveData. Its visibility, in the next
            // block, comes from fields 3 and 4.
            TextViewBindingAdapter.setText(this.settingInvoices, messageBadgeText);
        }
        if (messageBadgeDirty != 0L) {
            adapters.BindingAdaptersKt.setVisible(this.settingInvoices, messageBadgeVisible);
        }
        if ((dirtyFlags & 0x48001000L) != 0L) {
            // Null when the authority config is absent, which clears the text of
            // settingMessagePushDesc.
            TextViewBindingAdapter.setText(this.settingMessagePushDesc, authoritySettingTitle);
        }
        if ((dirtyFlags & 0x48200022L) != 0L) {
            // The authority icon, sign-in badge and task badge go into the first three drawable
            // arguments.
            adapters.BindingAdaptersKt.setDrawables(this.settingMessagePushDesc, authorityIcon, signInBadge, taskBadge, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x48000100L) != 0L) {
            // Visible only while the invite-enabled value is true; null counts as false.
            adapters.BindingAdaptersKt.setVisible(this.volunteerSignText, cardBadgeVisible);
        }
        if ((dirtyFlags & 0x49040000L) != 0L) {
            // Passes the avatar URL, a default avatar drawable resource, the signature from the
            // user info map and the view model's image options in a single load. A change to
            // either field 18 or field 24 repeats the whole load.
            BindingAdapters.loadImage(this.volunteerTabUploadImg, avatarUrl, null, AppCompatResources.getDrawable(this.volunteerTabUploadImg.getContext(), DrawableIds.defaultAvatar), avatarSignature, imageOptions);
        }
        if ((dirtyFlags & 0x48040000L) != 0L) {
            // Only field 18 or the base bits rewrite this text. When the view model has no user
            // info map, it is cleared to null.
            TextViewBindingAdapter.setText(this.volunteerTabUploadText, nickname);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View view) {
        switch (sourceId) {
            // Listener 21 is on dividerDownload. It and listener 22 on dividerFeedback, the next
            // case, both call onClickBack.
            case 21: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickBack();
                }
                break;
            }
            case 22: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickBack();
                }
                break;
            }
            // Listener 2 is on memberPrivilegeRecordLayout, which executeBindings shows only while
            // the login state is true.
            case 2: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.refreshMemberData();
                }
                break;
            }
            // Listener 14 is on memberPrivilegeRecord. It reads the invite config's current value,
            // not the one bound in the last pass, and passes its URL and isLogin result. A null
            // anywhere along the chain ends the click without a call.
            case 14: {
                // localize variables for thread safety
                SettingViewModel memberViewModel = this.mMemberViewModel;
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null && memberViewModel != null) {
                    androidx.lifecycle.LiveData<com.zenmenix.android.component_setting.setting.SettingConfigInfo> memberViewModelInviteSetting = memberViewModel.getInviteSetting();
                    if (memberViewModelInviteSetting != null) {
                        com.zenmenix.android.component_setting.setting.SettingConfigInfo memberViewModelInviteSettingValue = memberViewModelInviteSetting.getValue();
                        if (memberViewModelInviteSettingValue != null) {
                            settingFragment.onClickInvitation(memberViewModelInviteSettingValue.getUrl(), memberViewModelInviteSettingValue.isLogin());
                        }
                    }
                }
                break;
            }
            // Listener 3 is on settingAbout and leads to onClickMyCollection.
            case 3: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickMyCollection();
                }
                break;
            }
            // Listener 12 is on mobileAccountText and leads to onClickMyPlaylist.
            case 12: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickMyPlaylist();
                }
                break;
            }
            // Listener 13 is on settingMessagePushDesc. It follows the same null chain as case 14,
            // but uses the authority config, whose title is this view's text, and calls
            // onClickMyWelfare.
            case 13: {
                // localize variables for thread safety
                SettingViewModel memberViewModel = this.mMemberViewModel;
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null && memberViewModel != null) {
                    androidx.lifecycle.LiveData<com.zenmenix.android.component_setting.setting.SettingConfigInfo> memberViewModelAuthoritySetting = memberViewModel.getAuthoritySetting();
                    if (memberViewModelAuthoritySetting != null) {
                        com.zenmenix.android.component_setting.setting.SettingConfigInfo memberViewModelAuthoritySettingValue = memberViewModelAuthoritySetting.getValue();
                        if (memberViewModelAuthoritySettingValue != null) {
                            settingFragment.onClickMyWelfare(memberViewModelAuthoritySettingValue.getUrl(), memberViewModelAuthoritySettingValue.isLogin());
                        }
                    }
                }
                break;
            }
            // Listener 1 is on volunteerTabTitleLayout, which executeBindings shows only while
            // logged out.
            case 1: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickSetting();
                }
                break;
            }
            // Listener 10 is on memberService and leads to onClickMyOrder.
            case 10: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickMyOrder();
                }
                break;
            }
            // Listener 11 is on settingMessagePushClose, which is visible only when the channel
            // flag is false or missing.
            case 11: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickPurchased();
                }
                break;
            }
            // Listener 20 is on tv1 and leads to onClickPurchasingOptions.
            case 20: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickPurchasingOptions();
                }
                break;
            }
            // Listener 8 is on settingFeedbackDesc and leads to onClickMsg.
            case 8: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickMsg();
                }
                break;
            }
            // Listener 9 is on settingCache. Case 6, for settingFeedback, calls the same
            // onClickMyHistory.
            case 9: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickMyHistory();
                }
                break;
            }
            // Listener 18 is on errText and leads to onClickContact.
            case 18: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickContact();
                }
                break;
            }
            // Listener 17 is on getMemberImmediately and opens the URL of the current email
            // config. The same config supplies the view's title and visibility.
            case 17: {
                // localize variables for thread safety
                SettingViewModel memberViewModel = this.mMemberViewModel;
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null && memberViewModel != null) {
                    androidx.lifecycle.LiveData<com.zenmenix.android.component_setting.setting.SettingConfigInfo> memberViewModelEmailSetting = memberViewModel.getEmailSetting();
                    if (memberViewModelEmailSetting != null) {
                        com.zenmenix.android.component_setting.setting.SettingConfigInfo memberViewModelEmailSettingValue = memberViewModelEmailSetting.getValue();
                        if (memberViewModelEmailSettingValue != null) {
                            settingFragment.openUrl(memberViewModelEmailSettingValue.getUrl());
                        }
                    }
                }
                break;
            }
            // Listener 5 is on settingDownloadText and leads to onClickMyDownload.
            case 5: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickMyDownload();
                }
                break;
            }
            // Listener 7 is on memberPrivilegeSection. This case needs the charge info given to
            // setMemberChargeInfo rather than the view model, and passes that info's URL.
            case 7: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                com.zenmenix.android.component_setting.member.MemberChargeInfo memberChargeInfo = this.mMemberChargeInfo;
                if (settingFragment != null && memberChargeInfo != null) {
                    settingFragment.onClickUrlEntry(memberChargeInfo.getUrl());
                }
                break;
            }
            // Listener 16 is on memberDeadline and leads to onClickHelp.
            case 16: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickHelp();
                }
                break;
            }
            // Listener 15 is on settingUpadate and leads to onClickAccountManage.
            case 15: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickAccountManage();
                }
                break;
            }
            // Listener 4 is on settingMessageCenter and leads to onClickMyAttention.
            case 4: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickMyAttention();
                }
                break;
            }
            // Listener 19 is on logoutButton and leads to onClickFeedback.
            case 19: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickFeedback();
                }
                break;
            }
            // Listener 6 is on settingFeedback. It calls onClickMyHistory, the same method as case
            // 9.
            case 6: {
                // localize variables for thread safety
                com.zenmenix.android.component_setting.setting.SettingFragment settingFragment = this.mSettingFragment;
                if (settingFragment != null) {
                    settingFragment.onClickMyHistory();
                }
                break;
            }
        }
    }

}
