/*
 * Abstract binding base with two nullable variables: the BuyFragmentHN handler and a BuyViewModel.
 * Subclasses implement the setters, and the getters read the public fields, which are null until
 * assigned.
 */
package databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.buy.BuyViewModel;
import com.zenmenix.android.component_buy.buy.BuyFragmentHN;

public abstract class BuyFragmentHNBinding extends ViewDataBinding {

    @Nullable
    public BuyFragmentHN mHandler;

    @Nullable
    public BuyViewModel mViewModel;

    /**
     * No view references are kept here; only the root and the local field count go to
     * ViewDataBinding.
     */
    public BuyFragmentHNBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHandler(@Nullable BuyFragmentHN handler);

    public abstract void setViewModel(@Nullable BuyViewModel viewModel);

    @Nullable
    public BuyFragmentHN getHandler() {
        return mHandler;
    }

    @Nullable
    public BuyViewModel getViewModel() {
        return mViewModel;
    }
}
