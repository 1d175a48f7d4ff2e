/*
 * Binds the custom channel screen to its fragment and view model. Theme colors come from the view
 * model's theme LiveData and recolor the root background, both image tints and four text labels.
 * Click listeners built once in the constructor route back, edit and title clicks to fragment
 * methods by id. Setters and theme changes set bits in mDirtyFlags and request a rebind, and
 * executeBindings applies only the groups whose bits are set.
 */
package app.channel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import events.IndexedClickListener;
import channel.CustomChannelViewModel;
import customchannel.R;
import app.customchannel.ValueConstants;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_custom_channel.channel.CustomChannelFragment;

public class CustomChannelBindingImpl extends CustomChannelBinding implements IndexedClickListener.OnIndexedClickListener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The toolbar and the two grids have ids but no expressions, so they sit in slots 8 to 10 by
    // id. Slots 0 to 7 are the tagged views whose tags the constructor clears.
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.channelGrid, 9);
    sViewsWithIds.put(R.id.otherGrid, 10);
  }

  @Nullable
  public final android.view.View.OnClickListener backImageandroidViewViewOnClickListener;
  @NonNull
  public final ConstraintLayout mboundView0;

  @Nullable
  public final android.view.View.OnClickListener mboundView6androidViewViewOnClickListener;

  @Nullable
  public final android.view.View.OnClickListener mboundView6androidViewViewOnClickListener_1;

  /**
   * Bits: 0x1 means the theme value changed, 0x2 the fragment was set, 0x4 the channel was set,
   * and 0x8 full invalidation. The initial -1 keeps every bit set until invalidateAll narrows it
   * to 0x8.
   */
  public long mDirtyFlags = -1L;

  public CustomChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public CustomChannelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order does not follow field order; for example, textView7 is slot 2 and mineTitle is
    // slot 6.
    super(bindingComponent, root, 1, (android.widget.ImageView) bindings[1], (com.zenmenix.android.component_custom_channel.view.DragGrid) bindings[9], (android.widget.ImageView) bindings[3], (com.zenmenix.android.component_custom_channel.view.OtherGridView) bindings[10], (androidx.appcompat.widget.Toolbar) bindings[8], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[2]
        );
    this.backImage.setTag(null);
    this.editImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mineTitle.setTag(null);
    this.textView3.setTag(null);
    this.textView4.setTag(null);
    this.textView5.setTag(null);
    this.textView7.setTag(null);
    setRootTag(root);
    // Id 2 (exitFlow) goes on backImage and editImage and id 3 on mineTitle. Id 1 is on no view.
    this.backImageandroidViewViewOnClickListener = new IndexedClickListener(this, 2);
    this.mboundView6androidViewViewOnClickListener = new IndexedClickListener(this, 3);
    this.mboundView6androidViewViewOnClickListener_1 = new IndexedClickListener(this, 1);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 8L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onThemeChanged((ThemeState) object, fieldId);
    }
    return false;
  }
  public final boolean onThemeChanged(ThemeState theme, int fieldId) {
    // Only the field id equal to ValueConstants.zeroValue marks the theme dirty; other
    // notifications are ignored.
    if (fieldId == ValueConstants.zeroValue) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false and leave both variables unchanged.
    if (ValueConstants.fortySevenValue == variableId) {
        setfragment((CustomChannelFragment) variable);
    } else if (ValueConstants.sixteenValue == variableId) {
        setchannel((CustomChannelViewModel) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setfragment(@Nullable CustomChannelFragment fragment) {
    this.mfragment = fragment;
    // The fragment bit lies outside both masks in executeBindings, so a fragment-only change
    // updates no view. The click callback reads mfragment when a click arrives, so it still sees
    // the new fragment.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ValueConstants.fortySevenValue);
    super.requestRebind();
  }
  @Override
  public void setchannel(@Nullable CustomChannelViewModel channel) {
    this.mchannel = channel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ValueConstants.sixteenValue);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared under the lock, so changes that arrive during binding set
    // new bits and trigger another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int androidColorsLightGray = 0;
    int androidColorsWhite = 0;
    int androidColorsDark4 = 0;
    BaseViewModel channel = mchannel;
    int themeColorsColorBlack300Black100 = 0;
    int themeColorsColorGray600Gray100 = 0;
    ThemeColors themeColorsValue = null;
    LiveData channel_ = null;

    // 0xd is 0x1|0x4|0x8, so a theme change, a channel change or full invalidation re-resolves the
    // colors. For example, setchannel alone gives 0x4 & 0xd = 0x4, while setfragment alone gives
    // 0x2 & 0xd = 0 and skips this block.
    if ((dirtyFlags & 0xdL) != 0) {
        if (channel != null) {
          channel_ = channel.getTheme();
        }
        // A null channel registers null here, which stops observing any theme LiveData from a
        // previous channel.
        this.updateLiveDataRegistration(0, channel_);

        if (channel_ != null) {
          themeColorsValue = (ThemeColors) channel_.getValue();
        }
        if (themeColorsValue != null) {
          // each pair is the light and the dark theme color
          androidColorsDark4 = themeColorsValue.resolveColor("#FF000000", "#FFE6E6E6");
          themeColorsColorBlack300Black100 = themeColorsValue.resolveColor("#FF999999", "#FF747474");
          androidColorsWhite = themeColorsValue.resolveColor("#FFFFFFFF", "#FF202022");
          themeColorsColorGray600Gray100 = themeColorsValue.resolveColor("#FF181818", "#FFE0E0E0");
          androidColorsLightGray = themeColorsValue.resolveColor("#FF212121", "#FFE0E0E0");
        }
    }
    // Listeners are attached only on full invalidation, because they never change after
    // construction.
    if ((dirtyFlags & 0x8L) != 0) {
      this.backImage.setOnClickListener(this.backImageandroidViewViewOnClickListener);
      this.editImage.setOnClickListener(this.backImageandroidViewViewOnClickListener);
      this.mineTitle.setOnClickListener(this.mboundView6androidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // When no theme value is available, every color here is still 0 and is applied as such.
      BindingAdaptersKt.setTint(this.backImage, androidColorsLightGray);
      BindingAdaptersKt.setTint(this.editImage, androidColorsDark4);
      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(androidColorsWhite));
      this.textView3.setTextColor(themeColorsColorBlack300Black100);
      this.textView4.setTextColor(themeColorsColorGray600Gray100);
      this.textView5.setTextColor(themeColorsColorGray600Gray100);
      this.textView7.setTextColor(themeColorsColorGray600Gray100);
    }
  }
  @Override
  public final void _internalCallbackOnIndexedClick(int sourceId , android.view.View callbackArg_0) {
    // The fragment is read once, at click time. If it is null the click does nothing, and ids
    // other than 1, 2 and 3 fall through the switch unhandled.
    CustomChannelFragment fragment = mfragment;
    switch(sourceId) {
      case 2: {
        if (fragment != null) {
          fragment.exitFlow();
        }
        break;
      }
      case 3: {
        if (fragment != null) {
          fragment.saveAndExit();
        }
        break;
      }
      case 1: {
        if (fragment != null) {
          fragment.toggleEditMode();
        }
        break;
      }
    }
  }
}
