/*
 * Holds the ten views of one discount item in final @NonNull fields set by the constructor. It
 * also carries three values the item works with: the DiscountSelectFragment, a
 * PlaceholderViewModel named data and an ArgsHolder named viewModel. The first three constructor
 * arguments go to ViewDataBinding unchanged. Refreshing the views when data changes is left to the
 * subclass that implements setData.
 */
package pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_pay.fragment.DiscountSelectFragment;
import pay.vm.ArgsHolder;
import pay.vm.PlaceholderViewModel;

public abstract class DiscountItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout typeOneView;
    @NonNull
    public final LinearLayout typeTwoView;
    @NonNull
    public final LinearLayout typeThreeView;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView useConditionsText;
    @NonNull
    public final TextView typeOneMoneyText;
    @NonNull
    public final TextView typeTwoMoneyText;
    @NonNull
    public final TextView voucherTimeText;
    @NonNull
    public final TextView availableDaysText;
    @Bindable
    public DiscountSelectFragment fragment;
    @Bindable
    public PlaceholderViewModel data;
    public ArgsHolder viewModel;

    public DiscountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout typeOneView, LinearLayout typeTwoView, LinearLayout typeThreeView, ImageView checkIcon,
            TextView titleText, TextView useConditionsText, TextView typeOneMoneyText, TextView typeTwoMoneyText,
            TextView voucherTimeText, TextView availableDaysText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeOneView = typeOneView;
        this.typeTwoView = typeTwoView;
        this.typeThreeView = typeThreeView;
        this.checkIcon = checkIcon;
        this.titleText = titleText;
        this.useConditionsText = useConditionsText;
        this.typeOneMoneyText = typeOneMoneyText;
        this.typeTwoMoneyText = typeTwoMoneyText;
        this.voucherTimeText = voucherTimeText;
        this.availableDaysText = availableDaysText;
    }

    public abstract void setData(@Nullable PlaceholderViewModel data);
}
