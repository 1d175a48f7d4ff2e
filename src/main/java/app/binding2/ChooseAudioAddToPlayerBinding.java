/*
 * Declares the five views of the choose-audio layout that code uses and three bindable variables:
 * a fragment, a view model and a Detail. Each variable is changed through an abstract setter that
 * subclasses implement.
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
import com.zenmenix.android.component_fm.playlist.add.ChooseAudioAddToPlayerFragment;
import com.zenmenix.android.component_fm.playlist.info.Detail;

public abstract class ChooseAudioAddToPlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;
  @NonNull
  public final TextView title;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView duration;
  @NonNull
  public final TextView action;

  @Bindable
  public ChooseAudioAddToPlayerFragment mFragment;

  @Bindable
  public FmViewModel mViewModel;

  @Bindable
  public Detail mDetail;

  /**
   * Parameters come in the order title, image, author, duration, action, which differs from the
   * field order, so subclasses must pass the views in this order. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ChooseAudioAddToPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView image, TextView author, TextView duration, TextView action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.image = image;
    this.author = author;
    this.duration = duration;
    this.action = action;
  }

  public abstract void setFragment(@Nullable ChooseAudioAddToPlayerFragment fragment);

  public abstract void setViewModel(@Nullable FmViewModel viewModel);

  public abstract void setDetail(@Nullable Detail detail);
}
