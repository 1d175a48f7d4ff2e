/*
 * Holds a single frame layout container and declares no bindable variables; the constructor passes
 * the binding arguments up and stores the container.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class FrameContainerBinding extends ViewDataBinding {

  @NonNull public final FrameLayout container;

  public FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
