/*
 * Abstract data binding base that holds a single FragmentContainerView; its constructor forwards
 * the binding component, root view and local field count to ViewDataBinding and keeps the
 * container.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    public FragmentContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }


}
