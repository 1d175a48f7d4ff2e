/*
 * Collects the string ids of the pay, buy, bought and authority screens: every field copies the
 * R.string entry of exactly the same name. Renaming a resource means changing the reference here,
 * and renaming a field means changing its callers. The fields hold ids, not text; a caller gets
 * the words through a Context or Resources lookup at display time, so the text shown follows the
 * current locale.
 */
package pay;

import com.zenmenix.android.R;

/**
 * String resource ids of the pay, buy, bought and authority screens.
 */
public final class PayStringIds {
    public static final int accountPrefix = R.string.accountPrefix;
    public static final int comeFromLabel = R.string.comeFromLabel;
    public static final int comeFromPrefix = R.string.comeFromPrefix;
    public static final int comefrom = R.string.comefrom;
    public static final int common_text_payment_succeeded = R.string.common_text_payment_succeeded;
    public static final int component_pay_currency_symbol = R.string.component_pay_currency_symbol;
    public static final int component_pay_dialog_hn_msg = R.string.component_pay_dialog_hn_msg;
    public static final int component_pay_dialog_hw_confirm = R.string.component_pay_dialog_hw_confirm;
    public static final int component_pay_dialog_hw_msg = R.string.component_pay_dialog_hw_msg;
    public static final int component_pay_dialog_hw_title = R.string.component_pay_dialog_hw_title;
    public static final int component_pay_dialog_pay_query_result_title = R.string.component_pay_dialog_pay_query_result_title;
    public static final int component_pay_dialog_pay_success = R.string.component_pay_dialog_pay_success;
    public static final int component_pay_hw_login_error = R.string.component_pay_hw_login_error;
    /**
     * component_pay_result_canceled, _failed and _success read the same R.string fields as the
     * entries of those names in payres.StringIds, so either class gives equal ids.
     * component_pay_result_pwd_error is only here, and component_pay_result_failed_already_own
     * only there.
     */
    public static final int component_pay_result_canceled = R.string.component_pay_result_canceled;
    public static final int component_pay_result_failed = R.string.component_pay_result_failed;
    public static final int component_pay_result_pwd_error = R.string.component_pay_result_pwd_error;
    public static final int component_pay_result_success = R.string.component_pay_result_success;
    public static final int currencySymbol = R.string.currencySymbol;
    public static final int dialogGoogleConfirm = R.string.dialogGoogleConfirm;
    public static final int dialogHonorSuccess = R.string.dialogHonorSuccess;
    public static final int dialogHuaweiConfirm = R.string.dialogHuaweiConfirm;
    /**
     * Look-alike names in two spellings point at separate entries, for example dialogSelectConfirm
     * and pay_dialog_select_confirm, or dialogSelectCancel and pay_dialog_select_cancel; editing
     * one resource leaves the other's text as it was.
     */
    public static final int dialogSelectCancel = R.string.dialogSelectCancel;
    public static final int dialogSelectConfirm = R.string.dialogSelectConfirm;
    /**
     * dialogSelectConfirm2 is a third entry next to dialogSelectConfirm, not a second copy of it,
     * so the two can differ in text.
     */
    public static final int dialogSelectConfirm2 = R.string.dialogSelectConfirm2;
    public static final int dialog_google_confirm = R.string.dialog_google_confirm;
    public static final int dialog_google_confirm_again = R.string.dialog_google_confirm_again;
    public static final int googlePayUpdateTip2 = R.string.googlePayUpdateTip2;
    public static final int googleSyncOrder = R.string.googleSyncOrder;
    public static final int google_pay_sync_tip = R.string.google_pay_sync_tip;
    public static final int honorLoginError = R.string.honorLoginError;
    public static final int honorNoLogin = R.string.honorNoLogin;
    public static final int honorNoOrder = R.string.honorNoOrder;
    public static final int honorPaySyncTip = R.string.honorPaySyncTip;
    public static final int honorSyncOrderFail = R.string.honorSyncOrderFail;
    public static final int huaweiCheckOrder = R.string.huaweiCheckOrder;
    public static final int hwLoginError = R.string.hwLoginError;
    public static final int loading_in_payment = R.string.loading_in_payment;
    public static final int payCancel = R.string.payCancel;
    public static final int payFailed = R.string.payFailed;
    public static final int payInfoEmpty = R.string.payInfoEmpty;
    public static final int payResultMessage = R.string.payResultMessage;
    public static final int paySuccess = R.string.paySuccess;
    public static final int pay_dialog_select_cancel = R.string.pay_dialog_select_cancel;
    public static final int pay_dialog_select_confirm = R.string.pay_dialog_select_confirm;
    public static final int pay_fail = R.string.pay_fail;
    public static final int pay_loading = R.string.pay_loading;
    public static final int pay_request_order_error = R.string.pay_request_order_error;
    /**
     * The tip comes as five numbered entries, power_tip_part1 to power_tip_part5, and nothing in
     * this class joins them; adding a part needs a new resource and a new field here.
     */
    public static final int power_tip_part1 = R.string.power_tip_part1;
    public static final int power_tip_part2 = R.string.power_tip_part2;
    public static final int power_tip_part3 = R.string.power_tip_part3;
    public static final int power_tip_part4 = R.string.power_tip_part4;
    public static final int power_tip_part5 = R.string.power_tip_part5;
    /**
     * resultCanceled, resultFailed, resultFailedAlreadyOwn and resultSuccess are entries of their
     * own, not the component_pay_result ones above, so a screen using one family and a screen
     * using the other can show different text.
     */
    public static final int resultCanceled = R.string.resultCanceled;
    public static final int resultFailed = R.string.resultFailed;
    public static final int resultFailedAlreadyOwn = R.string.resultFailedAlreadyOwn;
    public static final int resultSuccess = R.string.resultSuccess;
    public static final int unit = R.string.unit;
    public static final int updateDialogTitle = R.string.updateDialogTitle;
    public static final int urlPayCancel = R.string.urlPayCancel;
    public static final int urlPayFailed = R.string.urlPayFailed;
    public static final int urlPaySuccess = R.string.urlPaySuccess;
    public static final int yuan_purchase = R.string.yuan_purchase;
}
