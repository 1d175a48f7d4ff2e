/*
 * Abstract data-binding base for a layout that exposes one FragmentContainerView. The subclass
 * constructor locates it and passes it in, and it stays final afterwards.
 */
package weekly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView containerView;

    public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView containerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerView = containerView;
    }
}
