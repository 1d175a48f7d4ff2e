/*
 * Declares a layout binding with a FrameLayout container, a shadow view and a bindable player
 * model field. No setter is declared here, so subclasses decide how the model gets set.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fm.home.item.FmInfoOptions;

public abstract class PlayerContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View shadowView;

  @Bindable
  public FmInfoOptions mPlayerModel;

  public PlayerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View shadowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.shadowView = shadowView;
  }
}
