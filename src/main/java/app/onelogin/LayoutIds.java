/*
 * Collects layout resource ids as int constants in one class. The first four are hard-coded
 * literals; the rest are aliases that each copy the value of the R.layout field of the same name.
 */
package app.onelogin;

/**
 * 布局资源 ID
 */
public final class LayoutIds {
    /**
     * These four are plain literals, so they keep exactly these values and do not follow R.layout
     * when it is regenerated with different ids.
     */
    public static final int LAYOUT_FIRST = 2131493165;
    public static final int LAYOUT_SECOND = 2131493166;
    public static final int LAYOUT_THIRD = 2131493167;
    public static final int LAYOUT_FOURTH = 2131493168;
    /**
     * Each alias shares its name with an R.layout entry. Renaming or deleting that layout makes
     * this line fail to compile until the alias is updated to match.
     */
    public static final int component_one_click_login_custom_layout = com.zenmenix.android.R.layout.component_one_click_login_custom_layout;
    public static final int component_one_click_login_login_type_item_layout = com.zenmenix.android.R.layout.component_one_click_login_login_type_item_layout;
    public static final int component_one_click_login_notification_layout = com.zenmenix.android.R.layout.component_one_click_login_notification_layout;
    /**
     * The component_pay entries follow in name order; the order has no effect, since every
     * constant is read by name and keeps its own id.
     */
    public static final int component_pay_activity_layout = com.zenmenix.android.R.layout.component_pay_activity_layout;
    public static final int component_pay_fragment_discount_select_layout = com.zenmenix.android.R.layout.component_pay_fragment_discount_select_layout;
    public static final int component_pay_fragment_subscribe = com.zenmenix.android.R.layout.component_pay_fragment_subscribe;
    public static final int component_pay_fragment_subscribe_othergoods_item = com.zenmenix.android.R.layout.component_pay_fragment_subscribe_othergoods_item;
    public static final int component_pay_fragment_subscribe_power_item = com.zenmenix.android.R.layout.component_pay_fragment_subscribe_power_item;
    public static final int component_pay_fragment_subscribe_product_item = com.zenmenix.android.R.layout.component_pay_fragment_subscribe_product_item;
    public static final int component_pay_input_password_fragment_layout = com.zenmenix.android.R.layout.component_pay_input_password_fragment_layout;
    public static final int component_pay_item_amount = com.zenmenix.android.R.layout.component_pay_item_amount;
    public static final int component_pay_item_discount_select_layout = com.zenmenix.android.R.layout.component_pay_item_discount_select_layout;
    public static final int component_pay_method_fragment_layout = com.zenmenix.android.R.layout.component_pay_method_fragment_layout;
    public static final int component_pay_mode_recycler_item = com.zenmenix.android.R.layout.component_pay_mode_recycler_item;
    public static final int component_pay_product_select_item = com.zenmenix.android.R.layout.component_pay_product_select_item;
    /**
     * The _google suffix marks a separate layout resource from component_pay_product_select_item,
     * so the two fields hold different ids.
     */
    public static final int component_pay_product_select_item_google = com.zenmenix.android.R.layout.component_pay_product_select_item_google;
    public static final int component_pay_product_select_othergoods_item = com.zenmenix.android.R.layout.component_pay_product_select_othergoods_item;
    public static final int component_pay_reward_activity_layout = com.zenmenix.android.R.layout.component_pay_reward_activity_layout;
    public static final int component_pay_reward_amount_fragment = com.zenmenix.android.R.layout.component_pay_reward_amount_fragment;
    public static final int component_pay_select_product_layout_google = com.zenmenix.android.R.layout.component_pay_select_product_layout_google;
    /**
     * The _google and _hw select-product layouts are likewise two distinct resources, each with
     * its own R.layout id.
     */
    public static final int component_pay_select_product_layout_hw = com.zenmenix.android.R.layout.component_pay_select_product_layout_hw;
    public static final int component_pay_set_password_fragment_layout = com.zenmenix.android.R.layout.component_pay_set_password_fragment_layout;
    public static final int component_pay_set_personal_data_fragment_layout = com.zenmenix.android.R.layout.component_pay_set_personal_data_fragment_layout;
}
