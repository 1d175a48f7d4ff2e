/*
 * Declares the abstract binding for one channel list item. It holds the back image and title views
 * found in the inflated layout, plus the bindable channel view model; a concrete subclass
 * implements the setter that triggers theme rebinding.
 */
package app.channel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import channel.CustomChannelViewModel;

public abstract class ChannelItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  public CustomChannelViewModel mchannel;

  public ChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
  }

  public abstract void setchannel(@Nullable CustomChannelViewModel channel);
}
