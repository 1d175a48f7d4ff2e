/*
 * Declares the binding for a layout whose only referenced view is a FragmentContainerView; the
 * constructor stores it after passing the root and count to ViewDataBinding.
 */
package app.collect.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(Object mComponent, View mRoot, int mRebindCallbackId, @NonNull FragmentContainerView fragmentContainer) {
        super(mComponent, mRoot, mRebindCallbackId);
        this.fragmentContainer = fragmentContainer;
    }
}
