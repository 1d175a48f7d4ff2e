/*
 * Declares an abstract binding that extends databinding.MemberSettingLayoutBinding with one final
 * reference per view and three @Bindable variables. The constructor hands the binding component,
 * root and observed-field count to the parent, then assigns each view argument to its field. Each
 * variable has an abstract setter that an implementing class supplies, and that setter decides how
 * the stored object reaches the views.
 */
package app.binding6;

import setting.viewmodel.SettingViewModel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_setting.member.MemberChargeInfo;
import com.zenmenix.android.component_setting.setting.SettingFragment;

public abstract class MemberSettingBinding extends databinding.MemberSettingLayoutBinding {
  @Bindable
  public SettingViewModel mMemberViewModel;

  /**
   * Same pattern as mMemberViewModel: setMemberChargeInfo is the path that runs an
   * implementation's update work, and a direct write bypasses it.
   */
  @Bindable
  public MemberChargeInfo mMemberChargeInfo;

  /**
   * Holds whatever setSettingFragment receives. Null is allowed by the setter's annotation, so
   * readers of this field must handle it.
   */
  @Bindable
  public SettingFragment mSettingFragment;

  @NonNull
  public final ImageView dividerDownload;

  @NonNull
  public final ImageView dividerFeedback;

  /**
   * Typed as FrameLayout, so its child-view methods are available here without a cast.
   */
  @NonNull
  public final FrameLayout errLayout;

  @NonNull
  public final TextView errText;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView getMemberImmediately;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final ImageView memberChargeBg;

  @NonNull
  public final ImageView memberChargeIcon;

  @NonNull
  public final TextView memberChargeStatus;

  /**
   * Each layout-typed field exposes that container's own API directly, so changing the declared
   * class changes what callers can call on it.
   */
  @NonNull
  public final ConstraintLayout memberChargeStatusLayout;

  @NonNull
  public final TextView memberDeadline;

  @NonNull
  public final ImageView memberIcon;

  @NonNull
  public final ImageView memberLevelIcon;

  @NonNull
  public final TextView memberLevelText;

  @NonNull
  public final ConstraintLayout memberPrivilege;

  @NonNull
  public final LinearLayout memberPrivilegeCardDescLayout;

  /**
   * The declared class is AppCompatImageView, so the argument passed for this parameter must be
   * one; the compiler rejects a plain ImageView.
   */
  @NonNull
  public final AppCompatImageView memberPrivilegeCardImg;

  @NonNull
  public final AppCompatTextView memberPrivilegeCardTitle;

  @NonNull
  public final LinearLayout memberPrivilegeDescLayout;

  /**
   * The AppCompat fields hold the AppCompat classes themselves, so AppCompat-specific methods need
   * no cast.
   */
  @NonNull
  public final AppCompatImageView memberPrivilegeDiamondImg;

  @NonNull
  public final AppCompatTextView memberPrivilegeDiamondTitle;

  @NonNull
  public final TextView memberPrivilegeRecord;

  @NonNull
  public final ImageView memberPrivilegeRecordArrowImg;

  @NonNull
  public final ImageView memberPrivilegeRecordBg;

  @NonNull
  public final TextView memberPrivilegeRecordDesc;

  @NonNull
  public final ConstraintLayout memberPrivilegeRecordLayout;

  @NonNull
  public final ImageView memberPrivilegeRecordMemberImg;

  @NonNull
  public final ImageView memberPrivilegeRecordRecommendImg;

  @NonNull
  public final ConstraintLayout memberPrivilegeSection;

  @NonNull
  public final ImageView memberPrivilegeToolImg;

  /**
   * Typed as RecyclerView, so an adapter and layout manager can be given through this field
   * directly.
   */
  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final TextView memberService;

  @NonNull
  public final ImageView memberServiceArrowImg;

  @NonNull
  public final ImageView memberServiceBg;

  @NonNull
  public final TextView memberServiceDesc;

  /**
   * Declared as plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View memberSpace1;

  @NonNull
  public final TextView mobileAccountText;

  @NonNull
  public final ImageView mobileEditIcon;

  @NonNull
  public final ImageView privacySettingIcon;

  @NonNull
  public final TextView privacySettingText;

  @NonNull
  public final TextView settingAbout;

  @NonNull
  public final TextView settingCache;

  @NonNull
  public final ImageView settingCacheArrow;

  @NonNull
  public final TextView settingDownloadSettings;

  @NonNull
  public final TextView settingDownloadText;

  @NonNull
  public final TextView settingFeedback;

  @NonNull
  public final TextView settingFeedbackDesc;

  @NonNull
  public final ImageView settingFeedbackSwitchInclude;

  @NonNull
  public final ImageView settingFeedbackIcon;

  @NonNull
  public final TextView settingFeedbackText;

  @NonNull
  public final TextView settingInvoices;

  @NonNull
  public final TextView settingMessageCenter;

  @NonNull
  public final TextView settingMessagePushClose;

  @NonNull
  public final ImageView settingMessagePushCloseImg;

  @NonNull
  public final ImageView settingMessagePushIconInclude;

  @NonNull
  public final TextView settingMessagePushText;

  @NonNull
  public final TextView settingMessagePushDesc;

  @NonNull
  public final ImageView settingMessagePushArrow;

  @NonNull
  public final ImageView settingMessageIcon;

  @NonNull
  public final TextView settingMessageText;

  /**
   * The two RelativeLayout fields expose RelativeLayout's API; their children also have fields of
   * their own.
   */
  @NonNull
  public final RelativeLayout settingMobile;

  @NonNull
  public final RelativeLayout settingPrivacy;

  @NonNull
  public final TextView settingUpadate;

  @NonNull
  public final ImageView settingUserInclude;

  /**
   * Whatever its name, this field is a NestedScrollView, so it offers scrolling methods, not
   * ConstraintLayout ones.
   */
  @NonNull
  public final NestedScrollView settingsConstraintLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ImageView tv1Icon;

  @NonNull
  public final ImageView tv2Icon;

  @NonNull
  public final TextView tv3;

  /**
   * This group mixes LinearLayout, AppCompat, FrameLayout, ConstraintLayout and platform view
   * classes; each field's class is fixed by the matching constructor parameter.
   */
  @NonNull
  public final LinearLayout volunteerSignLayout;

  @NonNull
  public final AppCompatTextView volunteerSignText;

  @NonNull
  public final AppCompatImageView volunteerSignToRightImg;

  @NonNull
  public final AppCompatTextView volunteerSignTopText;

  /**
   * A FrameLayout container; its image and text children are separate fields below.
   */
  @NonNull
  public final FrameLayout volunteerTab;

  @NonNull
  public final ImageView volunteerTabImg;

  @NonNull
  public final ConstraintLayout volunteerTabTitleLayout;

  @NonNull
  public final ImageView volunteerTabToRightImg;

  @NonNull
  public final ImageView volunteerTabUploadImg;

  @NonNull
  public final TextView volunteerTabUploadText;

  /**
   * Views arrive in the same order as the fields are declared. Because many neighbours share a
   * type, a swapped ImageView or TextView pair still compiles but binds the wrong view, so callers
   * must keep this order exactly.
   */
  public MemberSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dividerDownload, ImageView dividerFeedback, FrameLayout errLayout, TextView errText,
      ImageView errorImage, TextView getMemberImmediately, ImageView ivLogo, TextView logoutButton,
      ImageView memberChargeBg, ImageView memberChargeIcon, TextView memberChargeStatus,
      ConstraintLayout memberChargeStatusLayout, TextView memberDeadline, ImageView memberIcon,
      ImageView memberLevelIcon, TextView memberLevelText, ConstraintLayout memberPrivilege,
      LinearLayout memberPrivilegeCardDescLayout, AppCompatImageView memberPrivilegeCardImg,
      AppCompatTextView memberPrivilegeCardTitle, LinearLayout memberPrivilegeDescLayout,
      AppCompatImageView memberPrivilegeDiamondImg, AppCompatTextView memberPrivilegeDiamondTitle,
      TextView memberPrivilegeRecord, ImageView memberPrivilegeRecordArrowImg,
      ImageView memberPrivilegeRecordBg, TextView memberPrivilegeRecordDesc,
      ConstraintLayout memberPrivilegeRecordLayout, ImageView memberPrivilegeRecordMemberImg,
      ImageView memberPrivilegeRecordRecommendImg, ConstraintLayout memberPrivilegeSection,
      ImageView memberPrivilegeToolImg, RecyclerView memberRecyclerView, TextView memberService,
      ImageView memberServiceArrowImg, ImageView memberServiceBg, TextView memberServiceDesc,
      View memberSpace1, TextView mobileAccountText, ImageView mobileEditIcon,
      ImageView privacySettingIcon, TextView privacySettingText, TextView settingAbout,
      TextView settingCache, ImageView settingCacheArrow, TextView settingDownloadSettings,
      TextView settingDownloadText, TextView settingFeedback, TextView settingFeedbackDesc,
      ImageView settingFeedbackSwitchInclude, ImageView settingFeedbackIcon,
      TextView settingFeedbackText, TextView settingInvoices, TextView settingMessageCenter,
      TextView settingMessagePushClose, ImageView settingMessagePushCloseImg,
      ImageView settingMessagePushIconInclude, TextView settingMessagePushText,
      TextView settingMessagePushDesc, ImageView settingMessagePushArrow,
      ImageView settingMessageIcon, TextView settingMessageText,
      RelativeLayout settingMobile, RelativeLayout settingPrivacy,
      TextView settingUpadate, ImageView settingUserInclude, NestedScrollView settingsConstraintLayout,
      TextView tv1, ImageView tv1Icon, ImageView tv2Icon, TextView tv3,
      LinearLayout volunteerSignLayout, AppCompatTextView volunteerSignText,
      AppCompatImageView volunteerSignToRightImg, AppCompatTextView volunteerSignTopText,
      FrameLayout volunteerTab, ImageView volunteerTabImg,
      ConstraintLayout volunteerTabTitleLayout, ImageView volunteerTabToRightImg,
      ImageView volunteerTabUploadImg, TextView volunteerTabUploadText) {
    // The parent constructor gets only the component, root and observed-field count. The view
    // fields are assigned after it returns, so they are still null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerDownload = dividerDownload;
    this.dividerFeedback = dividerFeedback;
    this.errLayout = errLayout;
    this.errText = errText;
    this.errorImage = errorImage;
    this.getMemberImmediately = getMemberImmediately;
    this.ivLogo = ivLogo;
    this.logoutButton = logoutButton;
    this.memberChargeBg = memberChargeBg;
    this.memberChargeIcon = memberChargeIcon;
    this.memberChargeStatus = memberChargeStatus;
    this.memberChargeStatusLayout = memberChargeStatusLayout;
    this.memberDeadline = memberDeadline;
    this.memberIcon = memberIcon;
    this.memberLevelIcon = memberLevelIcon;
    this.memberLevelText = memberLevelText;
    this.memberPrivilege = memberPrivilege;
    this.memberPrivilegeCardDescLayout = memberPrivilegeCardDescLayout;
    this.memberPrivilegeCardImg = memberPrivilegeCardImg;
    this.memberPrivilegeCardTitle = memberPrivilegeCardTitle;
    this.memberPrivilegeDescLayout = memberPrivilegeDescLayout;
    this.memberPrivilegeDiamondImg = memberPrivilegeDiamondImg;
    this.memberPrivilegeDiamondTitle = memberPrivilegeDiamondTitle;
    this.memberPrivilegeRecord = memberPrivilegeRecord;
    this.memberPrivilegeRecordArrowImg = memberPrivilegeRecordArrowImg;
    this.memberPrivilegeRecordBg = memberPrivilegeRecordBg;
    this.memberPrivilegeRecordDesc = memberPrivilegeRecordDesc;
    this.memberPrivilegeRecordLayout = memberPrivilegeRecordLayout;
    this.memberPrivilegeRecordMemberImg = memberPrivilegeRecordMemberImg;
    this.memberPrivilegeRecordRecommendImg = memberPrivilegeRecordRecommendImg;
    this.memberPrivilegeSection = memberPrivilegeSection;
    this.memberPrivilegeToolImg = memberPrivilegeToolImg;
    this.memberRecyclerView = memberRecyclerView;
    this.memberService = memberService;
    this.memberServiceArrowImg = memberServiceArrowImg;
    this.memberServiceBg = memberServiceBg;
    this.memberServiceDesc = memberServiceDesc;
    this.memberSpace1 = memberSpace1;
    this.mobileAccountText = mobileAccountText;
    this.mobileEditIcon = mobileEditIcon;
    this.privacySettingIcon = privacySettingIcon;
    this.privacySettingText = privacySettingText;
    this.settingAbout = settingAbout;
    this.settingCache = settingCache;
    this.settingCacheArrow = settingCacheArrow;
    this.settingDownloadSettings = settingDownloadSettings;
    this.settingDownloadText = settingDownloadText;
    this.settingFeedback = settingFeedback;
    this.settingFeedbackDesc = settingFeedbackDesc;
    this.settingFeedbackSwitchInclude = settingFeedbackSwitchInclude;
    this.settingFeedbackIcon = settingFeedbackIcon;
    this.settingFeedbackText = settingFeedbackText;
    this.settingInvoices = settingInvoices;
    this.settingMessageCenter = settingMessageCenter;
    this.settingMessagePushClose = settingMessagePushClose;
    this.settingMessagePushCloseImg = settingMessagePushCloseImg;
    this.settingMessagePushIconInclude = settingMessagePushIconInclude;
    this.settingMessagePushText = settingMessagePushText;
    this.settingMessagePushDesc = settingMessagePushDesc;
    this.settingMessagePushArrow = settingMessagePushArrow;
    this.settingMessageIcon = settingMessageIcon;
    this.settingMessageText = settingMessageText;
    this.settingMobile = settingMobile;
    this.settingPrivacy = settingPrivacy;
    this.settingUpadate = settingUpadate;
    this.settingUserInclude = settingUserInclude;
    this.settingsConstraintLayout = settingsConstraintLayout;
    this.tv1 = tv1;
    this.tv1Icon = tv1Icon;
    this.tv2Icon = tv2Icon;
    this.tv3 = tv3;
    this.volunteerSignLayout = volunteerSignLayout;
    this.volunteerSignText = volunteerSignText;
    this.volunteerSignToRightImg = volunteerSignToRightImg;
    this.volunteerSignTopText = volunteerSignTopText;
    this.volunteerTab = volunteerTab;
    this.volunteerTabImg = volunteerTabImg;
    this.volunteerTabTitleLayout = volunteerTabTitleLayout;
    this.volunteerTabToRightImg = volunteerTabToRightImg;
    this.volunteerTabUploadImg = volunteerTabUploadImg;
    this.volunteerTabUploadText = volunteerTabUploadText;
  }

  /**
   * Abstract setters leave the update strategy to the implementing class; the member-level
   * bindings in this package show one pattern: store, set a dirty bit, notify, request a rebind.
   */
  public abstract void setMemberViewModel(@Nullable SettingViewModel memberViewModel);

  public abstract void setMemberChargeInfo(@Nullable MemberChargeInfo memberChargeInfo);

  /**
   * Follows the same nullable contract as the other two setters and pairs with the
   * mSettingFragment field.
   */
  public abstract void setSettingFragment(@Nullable SettingFragment settingFragment);
}
