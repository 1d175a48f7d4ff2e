/*
 * Holds the view references and the bindable fragment and view-model slots for the purchase
 * screen, with the setters left to a concrete subclass. The constructor keeps the six views handed
 * over from the subclass's mapped array. getFragment and getViewModel return the stored fields,
 * which are null until a setter has been called.
 */
package app.databinding5;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.buy.BuyViewModel;

import com.zenmenix.android.component_buy.buy.BuyFragmentGoogle;

public abstract class BuyGoogleBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView payButton;

    @NonNull
    public final TextView footerText;

    /**
     * The subclass reads this at click time to route taps on the title, price, pay and footer
     * views.
     */
    @Bindable
    public BuyFragmentGoogle mFragment;

    @Bindable
    public BuyViewModel mViewModel;

    public BuyGoogleBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout,
        ConstraintLayout contentLayout, TextView titleText, TextView priceText, TextView payButton,
        TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.payButton = payButton;
        this.footerText = footerText;
    }

    public abstract void setFragment(@Nullable BuyFragmentGoogle fragment);

    /**
     * Implementations store the value and schedule a rebind; the stored model supplies the theme
     * colors and the top padding.
     */
    public abstract void setViewModel(@Nullable BuyViewModel viewModel);

    @Nullable
    public BuyFragmentGoogle getFragment() {
        return mFragment;
    }

    @Nullable
    public BuyViewModel getViewModel() {
        return mViewModel;
    }
}
