/*
 * Declares the abstract binding for the custom channel screen. It holds the views located in the
 * layout (a toolbar, the DragGrid and OtherGridView grids, two image buttons and several text
 * labels) and two bindable variables: the hosting CustomChannelFragment and the
 * CustomChannelViewModel. The constructor only stores the views it is given. The subclass
 * implements both setters, which drive theme colors and click handling.
 */
package app.channel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import channel.CustomChannelViewModel;

import com.zenmenix.android.component_custom_channel.channel.CustomChannelFragment;
import com.zenmenix.android.component_custom_channel.view.DragGrid;
import com.zenmenix.android.component_custom_channel.view.OtherGridView;

public abstract class CustomChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final DragGrid channelGrid;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final OtherGridView otherGrid;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView mineTitle;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  /**
   * The subclass reads this when a click is handled, so the bound buttons do nothing until it is
   * set.
   */
  @Bindable
  public CustomChannelFragment mfragment;

  /**
   * Supplies the theme LiveData that colors the screen; while it is null, the subclass applies
   * colors of 0.
   */
  @Bindable
  public CustomChannelViewModel mchannel;

  public CustomChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, DragGrid channelGrid, ImageView editImage, OtherGridView otherGrid,
      Toolbar toolbar, TextView mineTitle, TextView textView3,
      TextView textView4, TextView textView5, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.channelGrid = channelGrid;
    this.editImage = editImage;
    this.otherGrid = otherGrid;
    this.toolbar = toolbar;
    this.mineTitle = mineTitle;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView7 = textView7;
  }

  public abstract void setfragment(@Nullable CustomChannelFragment fragment);

  public abstract void setchannel(@Nullable CustomChannelViewModel channel);
}
