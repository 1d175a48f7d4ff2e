/*
 * Pushes a MemberLevelInfo and a SettingViewModel onto views held by the base class. The setters
 * record their object, raise a dirty bit and ask for a rebind; executeBindings swaps the bits out
 * under the lock and updates only the views fed by what changed. 0x1 stands for the view model,
 * 0x2 for the level info and 0x4 for full invalidation, set from the constructor through
 * invalidateAll so the first pass covers every view.
 */
package app.binding6;

import setting.viewmodel.SettingViewModel;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import adapters.BindingAdaptersKt;
import app.setting.BR;
import app.setting.ViewIds;
import com.bumptech.glide.request.RequestOptions;

import com.zenmenix.android.component_setting.member.MemberLevelInfo;

public class MemberLevelBindingImpl extends BlogAuthorBindingBase {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // These three views are found by id instead of binding tag and fill slots 6, 7 and 8 of the
    // nine-slot array returned by mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.levelTitle, 6);
    sViewsWithIds.put(ViewIds.levelBadge, 7);
    sViewsWithIds.put(ViewIds.levelSubtitle, 8);
  }

  /**
   * invalidateAll in the constructor overwrites this -1 with 0x4 before construction ends.
   */
  public long mDirtyFlags = -1L;

  public MemberLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public MemberLevelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts are listed in the base constructor's parameter order, so slot 8 precedes slot 7. A
    // view whose class differs from its cast makes construction throw ClassCastException.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
    );
    this.authDescriptionView.setTag(null);
    this.constraintLayout.setTag(null);
    this.backgroundView.setTag(null);
    this.enterpriseTextView.setTag(null);
    this.authImageView.setTag(null);
    this.openAuthImageView.setTag(null);
    setRootTag(root);
	invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the bits together under the lock keeps a change made mid-pass as a new
    // bit for the following pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SettingViewModel memberViewModel = this.mMemberViewModel;
    MemberLevelInfo memberLevelInfo = this.mMemberLevelInfo;
    // Each value defaults to null, 0 or false. When memberLevelInfo is null those defaults still
    // reach the views, and color 0 is fully transparent.
    java.lang.Integer memberLevelInfoIsEnterpriseAuth = null;
    java.lang.String memberLevelInfoAuthDescription = null;
    java.lang.String memberLevelInfoEnterpriseText = null;
    Drawable memberLevelInfoDefaultBg = null;
    RequestOptions memberViewModelImageLoadOptions = null;
    boolean memberLevelInfoIsEnterpriseAuthEquals1 = false;
    java.lang.String memberLevelInfoBackgroundImg = null;
    Drawable memberLevelInfoDefaultOpenAuthImg = null;
    int memberLevelInfoAuthDescriptionColorForInt = 0;
    int memberLevelInfoEnterpriseColorForInt = 0;
    java.lang.String memberLevelInfoOpenAuthImg = null;
    java.lang.String memberLevelInfoAuthImg = null;
    Drawable memberLevelInfoDefaultMemberImage = null;

    // The background image depends on both objects, so any bit enters. With only 0x1 set, 0x1 &
    // 0x7 = 1 reloads the background with the new options, and 0x1 & 0x6 = 0 skips the text, color
    // and other image updates.
    if ((dirtyFlags & 0x7L) != 0) {
      if (memberViewModel != null) {
        memberViewModelImageLoadOptions = memberViewModel.getIconTransform();
      }
      if (memberLevelInfo != null) {
        memberLevelInfoBackgroundImg = memberLevelInfo.getBackgroundImg();
      }
      // The rest of the level info is reread only on bit 0x2 or 0x4. safeUnbox turns a null
      // isEnterpriseAuth into 0, which makes the flag false.
      if ((dirtyFlags & 0x6L) != 0) {
        if (memberLevelInfo != null) {
          memberLevelInfoAuthDescription = memberLevelInfo.getAuthDescription();
          memberLevelInfoEnterpriseText = memberLevelInfo.getEnterpriseText();
          memberLevelInfoAuthDescriptionColorForInt = memberLevelInfo.getAuthDescriptionColorForInt();
          memberLevelInfoDefaultMemberImage = memberLevelInfo.getDefaultMemberImage();
          memberLevelInfoDefaultOpenAuthImg = memberLevelInfo.getDefaultOpenAuthImg();
          memberLevelInfoEnterpriseColorForInt = memberLevelInfo.getEnterpriseColorForInt();
          memberLevelInfoIsEnterpriseAuth = memberLevelInfo.isEnterpriseAuth();
          memberLevelInfoOpenAuthImg = memberLevelInfo.getOpenAuthImg();
          memberLevelInfoAuthImg = memberLevelInfo.getAuthImg();
          memberLevelInfoDefaultBg = memberLevelInfo.getDefaultBg();
        }
        // the enterprise text is shown only when isEnterpriseAuth is 1
        memberLevelInfoIsEnterpriseAuthEquals1 = ViewDataBinding.safeUnbox(memberLevelInfoIsEnterpriseAuth) == 1;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.authDescriptionView, memberLevelInfoAuthDescription);
      this.authDescriptionView.setTextColor(memberLevelInfoAuthDescriptionColorForInt);
      // When 0x2 or 0x4 is set, this default background is applied before the final image load on
      // the same view.
      ViewBindingAdapter.setBackground(this.backgroundView, memberLevelInfoDefaultBg);
      TextViewBindingAdapter.setText(this.enterpriseTextView, memberLevelInfoEnterpriseText);
      this.enterpriseTextView.setTextColor(memberLevelInfoEnterpriseColorForInt);
      BindingAdaptersKt.setVisible(this.enterpriseTextView, memberLevelInfoIsEnterpriseAuthEquals1);
      BindingAdaptersKt.loadImage(this.authImageView, memberLevelInfoAuthImg, memberLevelInfoDefaultMemberImage, null, null, null);
      BindingAdaptersKt.loadImage(this.openAuthImageView, memberLevelInfoOpenAuthImg, memberLevelInfoDefaultOpenAuthImg, null, null, null);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdaptersKt.loadImage(this.backgroundView, memberLevelInfoBackgroundImg, null, null, null, memberViewModelImageLoadOptions);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x4 alone is enough because it matches both masks used in executeBindings.
        mDirtyFlags = 0x4L;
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
    // A false result signals that the id names no variable of this layout.
    boolean variableSet = true;
    if (BR.memberViewModel == variableId) {
      setMemberViewModel((SettingViewModel) variable);
    }
    else if (BR.memberLevelInfo == variableId) {
      setMemberLevelInfo((MemberLevelInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMemberViewModel(@Nullable SettingViewModel MemberViewModel) {
    // Storing the object before raising the bit lets the scheduled pass see the new value.
    this.mMemberViewModel = MemberViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.memberViewModel);
    super.requestRebind();
  }
  @Override
  public void setMemberLevelInfo(@Nullable MemberLevelInfo MemberLevelInfo) {
    this.mMemberLevelInfo = MemberLevelInfo;
    synchronized(this) {
        // 0x2 matches both masks, so a new level info refreshes every bound view, including the
        // background image.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.memberLevelInfo);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, nothing is observed, so this always reports no change.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
