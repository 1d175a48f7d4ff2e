/*
 * Holds the single FragmentContainerView of a host layout, stored once at construction for
 * subclasses. It declares no bindable variables, so the view reference is all it keeps.
 */
package app.binding.history;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class HostFragmentBaseBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView container;

  public HostFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
