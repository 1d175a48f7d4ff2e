/*
 * Declares the buy page's binding with two nullable slots, the fragment as event handler and
 * BuyViewModel. Subclasses implement the setters. The getters return the stored fields, which stay
 * null until a setter stores a value.
 */
package binding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.buy.BuyViewModel;
import com.zenmenix.android.component_buy.buy.BuyFragment;

public abstract class BuyFragmentBinding extends ViewDataBinding {

    @Nullable
    public BuyFragment mEventHandler;

    @Nullable
    public BuyViewModel mViewModel;

    public BuyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEventHandler(@Nullable BuyFragment eventHandler);

    public abstract void setViewModel(@Nullable BuyViewModel viewModel);

    @Nullable
    public BuyFragment getEventHandler() {
        return mEventHandler;
    }

    @Nullable
    public BuyViewModel getViewModel() {
        return mViewModel;
    }
}
