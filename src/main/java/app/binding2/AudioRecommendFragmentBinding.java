/*
 * Holds the four views of a recommendation layout as final fields and three bindable variables: a
 * fragment, an item info and a view model. A subclass fills the variables through the abstract
 * setters and decides how each value reaches the views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.audio.AudioRecommendViewModel;
import com.zenmenix.android.component_fm.control.AudioRecommendFragment;
import com.zenmenix.android.component_fm.info.AudioRecommendItemInfo;

public abstract class AudioRecommendFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView durationView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public AudioRecommendFragment mFragment;

  @Bindable
  public AudioRecommendItemInfo mItemInfo;

  @Bindable
  public AudioRecommendViewModel mViewModel;

  /**
   * The view arguments come in a different order from the field declarations, and each is stored
   * in the field of the same name, so callers must follow this parameter order.
   */
  public AudioRecommendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playButton, TextView titleView, TextView subtitleView, TextView durationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.durationView = durationView;
  }

  public abstract void setViewModel(@Nullable AudioRecommendViewModel viewModel);

  public abstract void setFragment(@Nullable AudioRecommendFragment fragment);

  public abstract void setItemInfo(@Nullable AudioRecommendItemInfo itemInfo);
}
