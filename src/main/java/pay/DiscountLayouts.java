/*
 * Maps short names to the R.layout ids of the pay screens, so code refers to these constants
 * instead of the long resource names.
 */
package pay;

import com.zenmenix.android.R;

/**
 * Layout resource ids of the pay screens.
 */
public final class DiscountLayouts {
    /**
     * The constant names do not always match the resource names: normalGoodsItem is the subscribe
     * product item, resultLayout is the reward activity layout and interestItem is the subscribe
     * power item.
     */
    public static final int itemAmount = R.layout.component_pay_item_amount;
    public static final int fragmentDiscountSelect = R.layout.component_pay_fragment_discount_select_layout;
    public static final int itemDiscount = R.layout.component_pay_item_discount_select_layout;
    public static final int linkGoodsItem = R.layout.component_pay_product_select_othergoods_item;
    public static final int normalGoodsItem = R.layout.component_pay_fragment_subscribe_product_item;
    public static final int resultLayout = R.layout.component_pay_reward_activity_layout;
    public static final int goodsItem = R.layout.component_pay_product_select_item;
    /**
     * A separate product item layout from goodsItem; which of the two a screen inflates is up to
     * the code that uses it.
     */
    public static final int goodsItemWide = R.layout.component_pay_product_select_item_google;
    public static final int interestItem = R.layout.component_pay_fragment_subscribe_power_item;
    public static final int paySetPassword = R.layout.component_pay_set_password_fragment_layout;
    public static final int paySetPersonalData = R.layout.component_pay_set_personal_data_fragment_layout;
    public static final int pay_input_password = R.layout.component_pay_input_password_fragment_layout;
}
