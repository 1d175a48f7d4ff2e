/*
 * Binds a user avatar screen's layout to a fragment and an avatar view model. Setters and LiveData
 * change events set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose bits were set.
 * It can apply the image tint from the theme LiveData, the top padding from the view model, and
 * the click listeners. Click events come back through _internalCallbackOnClick with an id from 1
 * to 3 and are forwarded to the current fragment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.generated.BR;
import app.generated.ViewIds;
import callback.ClickHandler;
import com.zenmenix.android.component_usercenter.userinfo.UserAvatarFragment;
import com.zenmenix.android.component_usercenter.widgets.AvatarMaskView;
import com.zenmenix.android.component_usercenter.widgets.TransFormativeImageView;
import com.google.android.material.appbar.AppBarLayout;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import usercenter.AvatarViewModel;

public class UserAvatarBinding2 extends UserAvatarBinding
  implements ClickHandler.ClickCallback
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  // bit 0: theme data, bit 1: fragment, bit 2: view model, bit 3: click listeners
  public long mDirtyFlags = -1L;

  @NonNull
  public final RelativeLayout rootLayout3;
  @Nullable
  public final View.OnClickListener mCallback3;
  @Nullable
  public final View.OnClickListener mCallback1;
  @Nullable
  public final View.OnClickListener mCallback2;

  /**
   * The four views listed here get binding-array slots 5 to 8 by their ids. Slots 0 to 4 are found
   * through their binding tags.
   */
  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.appBarLayout, 5);
    sViewsWithIds.put(ViewIds.subtitleText, 6);
    sViewsWithIds.put(ViewIds.transformImage, 7);
    sViewsWithIds.put(ViewIds.avatarMask, 8);
  }

  public UserAvatarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // The view tree is scanned for 9 views, which fill the array that the next constructor unpacks
    // by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public UserAvatarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The indices must match the slots set in the static block and the tagged layout views. The 1
    // passed to the superclass is the number of observed LiveData slots.
    super(bindingComponent, root, 1, (ImageView)bindings[2], (TextView)bindings[3], (TransFormativeImageView)bindings[7], (AvatarMaskView)bindings[8], (CoordinatorLayout)bindings[0], (TextView)bindings[4], (TextView)bindings[6], (AppBarLayout)bindings[5]);
    this.avatarImage.setTag(null);
    this.nameText.setTag(null);
    this.rootLayout3 = ((RelativeLayout)bindings[1]);
    this.rootLayout3.setTag(null);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Each handler carries its id so that _internalCallbackOnClick can tell the avatar (1), name
    // (2) and title (3) clicks apart.
    this.mCallback3 = new ClickHandler(this, 3);
    this.mCallback1 = new ClickHandler(this, 1);
    this.mCallback2 = new ClickHandler(this, 2);
    invalidateAll();
  }

  /**
   * Only a BR._all change marks the theme bit and returns true. Any other field id is ignored, so
   * no rebind is requested.
   */
  public final boolean onChangeViewModel(ThemeState themeState, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0)
  {
    UserAvatarFragment fragment;
    // The avatar and name clicks both close the page. A null fragment makes every click a no-op,
    // because the fragment is read at click time rather than at bind time.
    if (sourceId == 1 || sourceId == 2)
    {
      fragment = this.fragment;
      if (fragment != null) {
        fragment.closePage();
      }
    }
    else if (sourceId == 3)
    {
      fragment = this.fragment;
      if (fragment != null) {
        fragment.onClickSelect();
      }
    }
  }

  @Override
  public void setFragment(@Nullable UserAvatarFragment fragment)
  {
    this.fragment = fragment;
    synchronized (this)
    {
      // No part of executeBindings tests bit 1, so this request changes no view.
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // The flags are copied and cleared under the lock, so changes that arrive during binding are
      // kept for the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    BaseViewModel viewModel = this.viewModel;
    // The mask 0xD covers bits 0, 2 and 3. For example, after setViewModel the flags are 4, so
    // both the theme and the padding are recomputed but the listeners are not reattached.
    long themeFlags = 0xDL & dirtyFlags;
    int tintColor = 0;
    int paddingTop;
    if (themeFlags != 0L)
    {
      // The padding falls back to 0 whenever the view model is null.
      paddingTop = (dirtyFlags & 0xCL) != 0L && viewModel != null ? viewModel.getTopPadding() : 0;
      ThemeColors themeColors = null;
      LiveData themeData;
      if (viewModel != null) {
        themeData = viewModel.getThemeData();
      } else {
        themeData = null;
      }
      // Observing slot 0 ties future theme changes to onFieldChange. Passing null drops any
      // earlier registration.
      updateLiveDataRegistration(0, themeData);
      if (themeData != null) {
        themeColors = (ThemeColors)themeData.getValue();
      }
      if (themeColors != null) {
        // The tint stays 0 when the LiveData is missing or holds no value yet.
        tintColor = themeColors.resolveColor("#FFFFFFFF", "#FFFFFFFF");
      }
    }
    else
    {
      paddingTop = 0;
    }
    if ((8L & dirtyFlags) != 0L)
    {
      this.avatarImage.setOnClickListener(this.mCallback1);
      this.nameText.setOnClickListener(this.mCallback2);
      this.titleText.setOnClickListener(this.mCallback3);
    }
    if (themeFlags != 0L) {
      BindingAdaptersKt.setImageTint(this.avatarImage, tintColor);
    }
    if ((dirtyFlags & 0xCL) != 0L) {
      ViewBindingAdapter.setPaddingTop(this.rootLayout3, paddingTop);
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
      return true;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assignment rather than OR replaces any pending bits, so the next pass only reattaches the
      // listeners.
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Slot 0 is the only observed LiveData, so any other slot reports no change.
    if (localFieldId == 0) {
      return onChangeViewModel((ThemeState)object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    if (BR.fragment == variableId) {
      setFragment((UserAvatarFragment)variable);
      return true;
    }
    if (BR.viewModel == variableId)
    {
      setViewModel((AvatarViewModel)variable);
      return true;
    }
    // A false result tells the caller that this layout has no such variable.
    return false;
  }

  @Override
  public void setViewModel(@Nullable AvatarViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
