/*
 * Holds the single FragmentContainerView of its layout for a binding subclass, passing the binding
 * component, root and local field count straight to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBinding extends ViewDataBinding {

        @NonNull
        public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
