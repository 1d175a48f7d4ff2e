/*
 * Holds the one FragmentContainerView of a layout for a generated binding subclass; there are no
 * bindable variables.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding2 extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView container;

    public FragmentContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
