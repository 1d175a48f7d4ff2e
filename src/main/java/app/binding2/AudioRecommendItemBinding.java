/*
 * Holds one cover image view and a bindable view-state variable; the abstract setter leaves it to
 * a subclass to push a new state onto the view.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.audio.FallbackViewModel;

public abstract class AudioRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverView;

  @Bindable
  public FallbackViewModel mViewState;

  public AudioRecommendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
  }

  public abstract void setViewState(@Nullable FallbackViewModel viewState);
}
