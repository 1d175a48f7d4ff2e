/*
 * Binds a user-profile layout to a UserInfoViewModel and a UserInfoFragment. The constructor maps
 * the views into slots, creates six click listeners and invalidates everything. Setters and
 * observed LiveData changes only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits, re-reads and re-registers only the view-model sources whose
 * bits are set, and pushes texts, theme colours, padding and listeners to the views. Every change
 * to mDirtyFlags after its initializer happens under synchronized(this).
 */
package app.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_usercenter.login.service.UserInfo;
import com.zenmenix.android.component_usercenter.userinfo.UserInfoFragment;

import adapters.BindingAdaptersKt;
import app.click.ClickHandler;
import app.generated.BR;
import app.generated.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;
import usercenter.UserInfoViewModel;

/**
 * Implements ClickHandler.ClickCallback so the listeners built in the constructor can take this
 * binding as their callback target.
 */
public class UserInfoFragmentBinding2 extends UserInfoFragmentBinding implements ClickHandler.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    INCLUDED_LAYOUTS = null;
    // Its one entry puts the view with id ViewIds.scrollView into slot 23, the last of the 24
    // slots mapBindings fills. A null INCLUDED_LAYOUTS passes no included-layout information.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(ViewIds.scrollView, 23);
  }

  // views
  @NonNull
  public final View mboundView19;

  /**
   * Views held only by this class: slot 2 is the RelativeLayout that gets the view model's top
   * padding, and slots 19 to 22 are plain Views painted with the divider colour.
   */
  @NonNull
  public final RelativeLayout mboundView2;

  @NonNull
  public final View mboundView20;

  @NonNull
  public final View mboundView21;

  @NonNull
  public final View mboundView22;

  // click listeners
  @Nullable
  public final View.OnClickListener mCallback1;

  /**
   * The six listeners are built once in the constructor and, being final, never change. They are
   * attached to views only in a pass that sees the full-invalidation bit 0x40.
   */
  @Nullable
  public final View.OnClickListener mCallback2;

  @Nullable
  public final View.OnClickListener mCallback3;

  @Nullable
  public final View.OnClickListener mCallback4;

  @Nullable
  public final View.OnClickListener mCallback5;

  @Nullable
  public final View.OnClickListener mCallback6;

  /**
   * Fills a 24-slot array, indices 0 to 23, before delegating; the count must cover the highest
   * index read in the other constructor, 23.
   */
  public UserInfoFragmentBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  public UserInfoFragmentBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 4 as the local field count, one per observed source: 0 title LiveData, 1 theme state,
    // 2 user info, 3 bind tips, matching the cases in onFieldChange.
    super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            );
    // mapBindings located these views through their tags. Each tag is cleared once its view is
    // captured, which leaves the tag free for other use.
    this.titleView.setTag(null);
    this.avatarView.setTag(null);
    this.nicknameView.setTag(null);
    this.signatureView.setTag(null);
    this.bannerView.setTag(null);
    this.coverView.setTag(null);
    this.emailView.setTag(null);
    this.arrowView.setTag(null);
    this.phoneView.setTag(null);
    this.birthdayView.setTag(null);
    this.vipIconView.setTag(null);
    this.idView.setTag(null);
    this.mboundView19 = (View) bindings[19];
    this.mboundView19.setTag(null);
    this.mboundView2 = (RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView20 = (View) bindings[20];
    this.mboundView20.setTag(null);
    this.mboundView21 = (View) bindings[21];
    this.mboundView21.setTag(null);
    this.mboundView22 = (View) bindings[22];
    this.mboundView22.setTag(null);
    this.levelView.setTag(null);
    this.genderIconView.setTag(null);
    this.actionView.setTag(null);
    this.rootCoordinator.setTag(null);
    this.toolbarTitle.setTag(null);
    this.appBarLayout.setTag(null);
    // Records this binding on the root view, so the root view leads back to it.
    setRootTag(root);
    // listeners
    mCallback3 = new ClickHandler(this, 3);
    // Each ClickHandler gets this binding and a source id from 1 to 6, the ids
    // _internalCallbackOnClick switches on. Creation order does not matter; what matters is which
    // id each field gets.
    mCallback1 = new ClickHandler(this, 1);
    mCallback4 = new ClickHandler(this, 4);
    mCallback2 = new ClickHandler(this, 2);
    mCallback5 = new ClickHandler(this, 5);
    mCallback6 = new ClickHandler(this, 6);
    // Binding starts from a full invalidation, so the first executeBindings writes every view and
    // attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x40 alone is enough because every mask that executeBindings
      // tests against the stored flags includes it, so earlier pending bits add nothing.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending until executeBindings clears the field. That includes the
    // fragment bit 0x10, which no view depends on.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for variable ids this layout does not declare, so the caller knows the value was
   * ignored. A value of the wrong type for fragment or viewModel fails at the cast with
   * ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((com.zenmenix.android.component_usercenter.userinfo.UserInfoFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((usercenter.UserInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable UserInfoFragment fragment) {
    // Bit 0x10 is in none of the masks executeBindings tests, so a new fragment changes no view.
    // Clicks still pick it up, because _internalCallbackOnClick reads mFragment at click time.
    this.mFragment = fragment;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable UserInfoViewModel viewModel) {
    // Bit 0x20 is in every view-model mask (0x61, 0x62, 0x64, 0x6c, 0x60), so a new view model
    // re-reads and re-registers all of its sources. Setting null clears the texts to null and the
    // colours and padding to 0.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the index under which executeBindings registered each LiveData. An
    // unknown id returns false, and returning false asks the base class for no rebind.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onThemeChanged((theme.ThemeState) object, fieldId);
      case 2 :
        return onUserInfoChanged((androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_usercenter.login.service.UserInfo>) object, fieldId);
      case 3 :
        return onSpannableChanged((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId BR._all, a whole-value change, marks bit 0x1; any other field id returns false,
   * so nothing is rebound. The next three handlers follow the same pattern with bits 0x2, 0x4 and
   * 0x8.
   */
  public final boolean onTitleChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onThemeChanged(theme.ThemeState ViewModelThemeColors, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onUserInfoChanged(androidx.lifecycle.MutableLiveData<com.zenmenix.android.component_usercenter.login.service.UserInfo> ViewModelUserInfo, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 is in mask 0x6c, so a tips change re-runs the user-info branch, which decides again
   * whether the tips are read at all.
   */
  public final boolean onSpannableChanged(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelBindTips, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock. Bits that another thread sets during binding land in
      // the cleared field and cause a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Read once into a local, so a concurrent setViewModel cannot swap the model in the middle of
    // a pass.
    UserInfoViewModel viewModel = this.mViewModel;
    CharSequence areaOrTips = null;
    String viewModelTitleValue;
    int secondaryTextColor;
    int cardColor;
    int pageColor;
    int arrowColor;
    int avatarOverlayColor;
    int primaryTextColor;
    int viewModelPaddingTop;
    String viewModelBio;
    String viewModelNickname;
    int dividerColor;
    boolean hasArea;
    String viewModelAreaName;

    // The bits are 0x1 title, 0x2 theme, 0x4 user info, 0x8 bind tips, 0x10 fragment, 0x20 view
    // model and 0x40 invalidate all. 0x6f covers all of them except 0x10, so a pass set off only
    // by setFragment takes the else branch and writes no view.
    if ((dirtyFlags & 0x6fL) != 0L) {
      if ((dirtyFlags & 0x61L) != 0L) {
        // Re-registering on each pass moves the observer to the current view model's LiveData. It
        // is registered under id 0, so its changes reach onTitleChanged.
        LiveData<String> viewModelTitle = viewModel != null ? viewModel.getGender() : null;
        updateLiveDataRegistration(0, viewModelTitle);
        viewModelTitleValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
      } else {
        viewModelTitleValue = null;
      }

      ThemeColors viewModelThemeColors = null;
      // Theme colours are read only when the theme, view-model or invalidate bit is set. Otherwise
      // every colour below falls to 0, but those zeros are never written, because the views are
      // painted under the same 0x62 mask.
      if ((dirtyFlags & 0x62L) != 0L) {
        ThemeState viewModelThemeState = viewModel != null ? viewModel.getThemeColors() : null;
        updateLiveDataRegistration(1, viewModelThemeState);
        viewModelThemeColors = viewModelThemeState != null ? (ThemeColors) viewModelThemeState.getValue() : null;
      }
      // each color is picked from a light and a dark variant
      if (viewModelThemeColors != null) {
        dividerColor = viewModelThemeColors.resolve("#1A000820", "#14F1F3FA");
        secondaryTextColor = viewModelThemeColors.resolve("#FF999999", "FF747474");
        cardColor = viewModelThemeColors.resolve("#FFFFFFFF", "#FF1F1F1F");
        pageColor = viewModelThemeColors.resolve("#FFF5F6F8", "#FF121212");
        arrowColor = viewModelThemeColors.resolve("#FFBBBBBB", "FF555555");
        avatarOverlayColor = viewModelThemeColors.resolve("#00000000", "#4D181818");
        primaryTextColor = viewModelThemeColors.resolve("#FF181818", "#FFE0E0E0");
      } else {
        // 0 is a fully transparent ARGB colour, so with no theme state the texts and backgrounds
        // below become transparent rather than keeping their old colours.
        avatarOverlayColor = 0;
        primaryTextColor = 0;
        dividerColor = 0;
        secondaryTextColor = 0;
        cardColor = 0;
        pageColor = 0;
        arrowColor = 0;
      }

      // Padding top comes from a plain getter and is not observed. It refreshes only when the view
      // model is set or everything is invalidated (0x60); a change inside the view model alone
      // does not move it.
      viewModelPaddingTop = (dirtyFlags & 0x60L) != 0L && viewModel != null ? viewModel.getPaddingTop() : 0;

      if ((dirtyFlags & 0x6cL) != 0L) {
        MutableLiveData<UserInfo> viewModelUserInfo = viewModel != null ? viewModel.getUserInfo() : null;
        updateLiveDataRegistration(2, viewModelUserInfo);
        UserInfo userInfo = viewModelUserInfo != null ? viewModelUserInfo.getValue() : null;
        // Bio and nickname need bit 0x4, 0x20 or 0x40. A pass set off only by bind tips (0x8)
        // still reads userInfo for the area but leaves these null, and they are not written then
        // because their mask 0x64 is clear.
        if ((dirtyFlags & 0x64L) != 0L && userInfo != null) {
          viewModelBio = userInfo.getBio();
          viewModelNickname = userInfo.getNickname();
        } else {
          viewModelBio = null;
          viewModelNickname = null;
        }
        viewModelAreaName = userInfo != null ? userInfo.getArea() : null;
        // Example: an area of null or "" gives length 0, so hasArea is false and 0x80 is set; an
        // area of "abc" gives length 3 and sets 0x100 instead.
        hasArea = (viewModelAreaName != null ? viewModelAreaName.length() : 0) > 0;
        // without an area the bind tips are shown, which need their own read
        if (hasArea) {
          // 0x80 and 0x100 are set only on the local dirtyFlags, never on mDirtyFlags, so they
          // last for this one pass.
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      } else {
        // Reached when only title or theme bits are set. The user-info values stay null, and
        // nothing reads them, because their later uses are gated by 0x6c or 0x64.
        viewModelAreaName = null;
        viewModelBio = null;
        viewModelNickname = null;
        hasArea = false;
      }
    } else {
      viewModelTitleValue = null;
      viewModelAreaName = null;
      viewModelBio = null;
      viewModelNickname = null;
      avatarOverlayColor = 0;
      primaryTextColor = 0;
      hasArea = false;
      viewModelPaddingTop = 0;
      secondaryTextColor = 0;
      cardColor = 0;
      pageColor = 0;
      arrowColor = 0;
      dividerColor = 0;
    }

    SpannableString viewModelBindTipsValue;
    if ((dirtyFlags & 0x80L) != 0L) {
      // The tips are read, and registered under id 3, only in a pass where hasArea came out false.
      MutableLiveData<SpannableString> viewModelBindTips = viewModel != null ? viewModel.getBindTips() : null;
      updateLiveDataRegistration(3, viewModelBindTips);
      viewModelBindTipsValue = viewModelBindTips != null ? viewModelBindTips.getValue() : null;
    } else {
      viewModelBindTipsValue = null;
    }

    // Example: with a null area and a SpannableString in the tips, areaOrTips is the tips; with no
    // view model, both are null and the nicknameView text is cleared.
    long areaDirtyFlags = dirtyFlags & 0x6cL;
    if (areaDirtyFlags != 0L) {
      areaOrTips = hasArea ? viewModelAreaName : viewModelBindTipsValue;
    }

    // All colours are written together whenever the theme, view-model or invalidate bit is set, so
    // a new ThemeState value repaints every themed view in one pass.
    if ((dirtyFlags & 0x62L) != 0L) {
      ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(cardColor));
      this.titleView.setTextColor(primaryTextColor);
      BindingAdaptersKt.setImageTint(this.avatarView, arrowColor);
      this.nicknameView.setTextColor(secondaryTextColor);
      ViewBindingAdapter.setBackground(this.signatureView, Converters.convertColorToDrawable(cardColor));
      this.signatureView.setTextColor(primaryTextColor);
      BindingAdaptersKt.setImageTint(this.coverView, primaryTextColor);
      ViewBindingAdapter.setBackground(this.emailView, Converters.convertColorToDrawable(cardColor));
      this.emailView.setTextColor(primaryTextColor);
      BindingAdaptersKt.setImageTint(this.arrowView, arrowColor);
      this.phoneView.setTextColor(secondaryTextColor);
      ViewBindingAdapter.setBackground(this.birthdayView, Converters.convertColorToDrawable(cardColor));
      this.birthdayView.setTextColor(primaryTextColor);
      BindingAdaptersKt.setImageTint(this.vipIconView, arrowColor);
      this.idView.setTextColor(secondaryTextColor);
      ViewBindingAdapter.setBackground(this.mboundView19, Converters.convertColorToDrawable(dividerColor));
      ViewBindingAdapter.setBackground(this.mboundView20, Converters.convertColorToDrawable(dividerColor));
      ViewBindingAdapter.setBackground(this.mboundView21, Converters.convertColorToDrawable(dividerColor));
      ViewBindingAdapter.setBackground(this.mboundView22, Converters.convertColorToDrawable(dividerColor));
      ViewBindingAdapter.setBackground(this.levelView, Converters.convertColorToDrawable(cardColor));
      this.levelView.setTextColor(primaryTextColor);
      BindingAdaptersKt.setImageTint(this.genderIconView, arrowColor);
      this.actionView.setTextColor(secondaryTextColor);
      ViewBindingAdapter.setBackground(this.rootCoordinator, Converters.convertColorToDrawable(pageColor));
      this.toolbarTitle.setTextColor(primaryTextColor);
      ViewBindingAdapter.setBackground(this.appBarLayout, Converters.convertColorToDrawable(cardColor));
      // View.setForeground is available on all views only from API 23, so on older devices the
      // banner gets no overlay colour.
      if (getBuildSdkInt() >= 23) {
        this.bannerView.setForeground(Converters.convertColorToDrawable(avatarOverlayColor));
      }
    }
    // Listeners are attached only on full invalidation; they are final, so setting them again on
    // other passes would change nothing. Source ids: coverView 1, signatureView 2, levelView 3,
    // emailView 4, titleView 5, birthdayView 6.
    if ((dirtyFlags & 0x40L) != 0L) {
      this.titleView.setOnClickListener(mCallback5);
      this.signatureView.setOnClickListener(mCallback2);
      this.coverView.setOnClickListener(mCallback1);
      this.emailView.setOnClickListener(mCallback4);
      this.birthdayView.setOnClickListener(mCallback6);
      this.levelView.setOnClickListener(mCallback3);
    }
    if (areaDirtyFlags != 0L) {
      TextViewBindingAdapter.setText(this.nicknameView, areaOrTips);
    }
    if ((dirtyFlags & 0x61L) != 0L) {
      // phoneView shows the value of the LiveData registered under id 0, the one read from
      // getGender().
      TextViewBindingAdapter.setText(this.phoneView, viewModelTitleValue);
    }
    if ((dirtyFlags & 0x64L) != 0L) {
      TextViewBindingAdapter.setText(this.idView, viewModelBio);
      TextViewBindingAdapter.setText(this.actionView, viewModelNickname);
    }
    if ((dirtyFlags & 0x60L) != 0L) {
      // The padding goes on the slot-2 RelativeLayout, which only this class holds.
      ViewBindingAdapter.setPaddingTop(this.mboundView2, viewModelPaddingTop);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // With no fragment set, a click does nothing, and an id outside 1 to 6 matches no case and is
    // ignored.
    switch(sourceId) {
      case 3: {
        // localize variables for thread safety
        UserInfoFragment fragment = this.mFragment;
        if (fragment != null) {
          fragment.onClickNickName();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        UserInfoFragment fragment = this.mFragment;
        if (fragment != null) {
          fragment.onClickAvatar();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        UserInfoFragment fragment = this.mFragment;
        if (fragment != null) {
          fragment.openLocationFragment();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        UserInfoFragment fragment = this.mFragment;
        if (fragment != null) {
          fragment.openIntroductionFragment();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        UserInfoFragment fragment = this.mFragment;
        if (fragment != null) {
          fragment.onClickBack();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        UserInfoFragment fragment = this.mFragment;
        if (fragment != null) {
          fragment.onClickGender();
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
