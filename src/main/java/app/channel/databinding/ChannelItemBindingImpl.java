/*
 * Binds a channel item layout to a CustomChannelViewModel so that the root background and the
 * title text follow the model's theme LiveData. Setting the channel, a theme change or
 * invalidateAll each sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * those bits, re-registers the theme observer and recolors both views. backImage is located but
 * never bound.
 */
package app.channel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import channel.CustomChannelViewModel;
import customchannel.R;
import app.customchannel.ValueConstants;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class ChannelItemBindingImpl extends ChannelItemBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // backImage is found by id in slot 2. Slots 0 and 1, the root and titleText, are found by
    // their binding tags, which the constructor then clears.
    sViewsWithIds.put(R.id.backImage, 2);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Bits: 0x1 means the theme value changed, 0x2 means the channel was set, 0x4 means full
   * invalidation. Starting at -1 keeps every bit set until the constructor's invalidateAll narrows
   * it to 0x4.
   */
  public long mDirtyFlags = -1L;

  public ChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ChannelItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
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
          mDirtyFlags = 4L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the theme LiveData registered in executeBindings, so its change
        // notifications arrive here.
        return onThemeChanged((ThemeState) object, fieldId);
    }
    return false;
  }
  public final boolean onThemeChanged(ThemeState theme, int fieldId) {
    // Only the field id equal to ValueConstants.zeroValue marks the theme dirty; other ids return
    // false and trigger no rebind.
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
    if (ValueConstants.sixteenValue == variableId) {
        setchannel((CustomChannelViewModel) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setchannel(@Nullable CustomChannelViewModel channel) {
    this.mchannel = channel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ValueConstants.sixteenValue);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared under the lock, so a change that arrives mid-pass sets fresh
    // bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseViewModel channel = mchannel;
    int themeColorsColorF5f6f8Gray700 = 0;
    int themeColorsColorBlack100 = 0;
    ThemeColors themeColorsValue = null;
    LiveData channel_ = null;

    // 0x7 covers all three bits, so any change re-reads the theme. For example, a channel-only
    // change gives 0x2 & 0x7 = 0x2 and recolors both views.
    if ((dirtyFlags & 0x7L) != 0) {
        if (channel != null) {
          channel_ = channel.getTheme();
        }
        // A null channel registers null here, which stops observing the previous channel's theme
        // LiveData.
        this.updateLiveDataRegistration(0, channel_);

        if (channel_ != null) {
          themeColorsValue = (ThemeColors) channel_.getValue();
        }
        if (themeColorsValue != null) {
          // each pair is the light and the dark theme color
          themeColorsColorF5f6f8Gray700 = themeColorsValue.resolveColor("#FFF5F6F8", "#FF121212");
          themeColorsColorBlack100 = themeColorsValue.resolveColor("#FF181818", "#FFE0E0E0");
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeColorsColorF5f6f8Gray700));
      this.titleText.setTextColor(themeColorsColorBlack100);
    }
  }
}
