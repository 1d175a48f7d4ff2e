/*
 * Exposes the single FragmentContainerView of a layout as a final field set once by the
 * constructor; it declares no bindable variables, so FragmentContainerBinding has nothing to bind.
 */
package app.bought.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFragmentContainerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

public AbstractFragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.fragmentContainer = fragmentContainer;
        }

}
