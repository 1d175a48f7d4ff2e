/*
 * Holds the single FragmentContainerView of a layout that has no bindable variables;
 * FragmentContainerBindingImpl fills it from slot 0 of its mapped views.
 */
package app.authority.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {

  public FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public final FragmentContainerView fragmentContainer;
}
