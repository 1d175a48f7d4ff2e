/*
 * Collects a second set of string ids for the pay, buy, bought and authority screens. Each field
 * copies the R.string entry of the same name, so the fields hold ids and the caller gets the text
 * through a resource lookup.
 */
package payres;

import com.zenmenix.android.R;

/**
 * String resource ids of the pay, buy, bought and authority screens.
 */
public final class StringIds {
    /**
     * The first four entries are two confirm/success pairs, one pair per name prefix; the paying
     * and pay-sync-tip entries below follow the same two prefixes.
     */
    public static final int component_pay_dialog_honor_confirm = R.string.component_pay_dialog_honor_confirm;
    public static final int component_pay_dialog_honor_success = R.string.component_pay_dialog_honor_success;
    public static final int component_pay_dialog_huawei_confirm = R.string.component_pay_dialog_huawei_confirm;
    public static final int component_pay_dialog_huawei_success = R.string.component_pay_dialog_huawei_success;
    public static final int component_pay_end_time_prefix = R.string.component_pay_end_time_prefix;
    public static final int component_pay_honor_pay_sync_tip = R.string.component_pay_honor_pay_sync_tip;
    public static final int component_pay_honor_paying = R.string.component_pay_honor_paying;
    public static final int component_pay_huawei_pay_sync_tip = R.string.component_pay_huawei_pay_sync_tip;
    public static final int component_pay_huawei_paying = R.string.component_pay_huawei_paying;
    public static final int component_pay_network_error = R.string.component_pay_network_error;
    public static final int component_pay_price_minus = R.string.component_pay_price_minus;
    public static final int component_pay_privacy = R.string.component_pay_privacy;
    /**
     * The renew status has three entries, none, off and on, one for each state.
     */
    public static final int component_pay_renew_none = R.string.component_pay_renew_none;
    public static final int component_pay_renew_off = R.string.component_pay_renew_off;
    public static final int component_pay_renew_on = R.string.component_pay_renew_on;
    /**
     * These result ids equal those of PayStringIds for canceled, failed and success, as both read
     * the same R.string fields.
     */
    public static final int component_pay_result_canceled = R.string.component_pay_result_canceled;
    public static final int component_pay_result_failed = R.string.component_pay_result_failed;
    public static final int component_pay_result_failed_already_own = R.string.component_pay_result_failed_already_own;
    public static final int component_pay_result_success = R.string.component_pay_result_success;
    public static final int component_pay_tip_1 = R.string.component_pay_tip_1;
    public static final int component_pay_tip_2 = R.string.component_pay_tip_2;
}
