/*
 * Abstract binding base with two nullable variables: the BuyFragmentHW fragment and a
 * BuyViewModel. Subclasses implement the setters, and the getters read the public fields, which
 * are null until assigned.
 */
package databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.buy.BuyViewModel;
import com.zenmenix.android.component_buy.buy.BuyFragmentHW;

public abstract class BuyFragmentHWBinding extends ViewDataBinding {

    @Nullable
    public BuyFragmentHW mFragment;

    @Nullable
    public BuyViewModel mViewModel;

    /**
     * It declares no view fields, so a subclass reaches the views only through the root passed
     * here.
     */
    public BuyFragmentHWBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(@Nullable BuyFragmentHW fragment);

    public abstract void setViewModel(@Nullable BuyViewModel viewModel);

    @Nullable
    public BuyFragmentHW getFragment() {
        return mFragment;
    }

    @Nullable
    public BuyViewModel getViewModel() {
        return mViewModel;
    }
}
