/*
 * Holds the single FragmentContainerView of a layout binding that has no variables; subclasses
 * supply the view and the observed-field count through the constructor.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
  // views
  @NonNull public final FragmentContainerView fragmentContainer;

  public FragmentContainerBinding(Object bindingComponent, View rootView,
      int localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(bindingComponent, rootView, localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
