/*
 * Exposes the single FragmentContainerView of a second container layout as a typed field;
 * SimpleFragmentContainerBindingImpl finds that view and passes it here.
 */
package pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class SimpleFragmentContainerBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public SimpleFragmentContainerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
