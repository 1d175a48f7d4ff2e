package pay;

import com.zenmenix.android.R;

/**
 * Layout resource ids of the pay screens.
 */
public final class DiscountLayouts {
    public static final int itemAmount = R.layout.component_pay_item_amount;
}
