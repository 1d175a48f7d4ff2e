/*
 * Minimal binding base that only forwards the component, root and observable slot count to
 * ViewDataBinding.
 */
package app.binding3;

import android.view.View;

public abstract class FrameBindingBase extends androidx.databinding.ViewDataBinding {

    public FrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
