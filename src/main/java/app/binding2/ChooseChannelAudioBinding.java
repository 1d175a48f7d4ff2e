/*
 * Holds the title, icon, check and subtitle views of a channel-audio row as final fields, plus
 * three bindable variables: the audio info, the add-to-playlist fragment and the view state. A
 * subclass implements the abstract setters and decides how each value updates the views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.generated2.FmViewModel;
import com.zenmenix.android.component_fm.info.AudioCommonInfo;
import com.zenmenix.android.component_fm.playlist.add.ChooseChannelAudioAddToPlayListFragment;

public abstract class ChooseChannelAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public AudioCommonInfo mAudioInfo;

  @Bindable
  public ChooseChannelAudioAddToPlayListFragment mFragment;

  @Bindable
  public FmViewModel mViewState;

  /**
   * The view arguments come in a different order from the field declarations; each is stored in
   * the field of the same name, so callers must follow this parameter order.
   */
  public ChooseChannelAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, ImageView checkView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.checkView = checkView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewState(@Nullable FmViewModel viewState);

  public abstract void setFragment(@Nullable ChooseChannelAudioAddToPlayListFragment fragment);

  public abstract void setAudioInfo(@Nullable AudioCommonInfo audioInfo);
}
