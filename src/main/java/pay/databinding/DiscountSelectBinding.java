/*
 * Declares the views and the two bindable variables of the discount-select layout, so code can
 * reach each view as a typed field and hand the binding a fragment and a view model. The subclass
 * DiscountSelectBindingImpl finds the views, passes them into this constructor and implements the
 * two setters, which store the variable and ask for a rebind.
 */
package pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_pay.fragment.DiscountSelectFragment;
import pay.vm.ArgsHolder;

public abstract class DiscountSelectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout discountContainer;
    /**
     * Public and written by setFragment; the implementation reads it only when the check icon is
     * clicked.
     */
    @Bindable
    public DiscountSelectFragment fragment;
    @Bindable
    public ArgsHolder viewModel;

    /**
     * Parameters come in a different order from the field declarations; each one is stored under
     * the field of the same name.
     */
    public DiscountSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout discountContainer, CardView cardView, ImageView checkIcon, ImageView arrowIcon,
            RelativeLayout container, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountContainer = discountContainer;
        this.cardView = cardView;
        this.checkIcon = checkIcon;
        this.arrowIcon = arrowIcon;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setFragment(@Nullable DiscountSelectFragment fragment);
    public abstract void setViewModel(@Nullable ArgsHolder viewModel);
}
