/*
 * Runs one order payment from the pay screen. pay stores the activity, order number, flags and
 * callback in fields, then sends the order either to the in-house flow (payByZenmeNix) or to a
 * third-party flow (payByThird), chosen by PayType and device and channel checks. Both flows run
 * in the activity's lifecycleScope. A finished attempt is usually reported twice: through
 * mCallback and by posting an ApiResult to PayActivity.authResultLiveData. Third-party outcomes go
 * through onPayFinished, and onHwFinished and onHnFinished put a blocking dialog in front of it,
 * so pay or payWithPassword must run before any flow touches mActivity.
 */
package order

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.App
import app.device.RomUtils
import app.device.isHonor
import app.device.isXiaomi
import app.pay.PayService
import app.util.ChannelStore
import app.util.CryptoUtils
import app.util.DefaultHandler
import app.util.Logger2
import app.util.ToastUtils
import app.util.Utils
import cn.britelor.android.auth.AuthResult
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.component_pay.fragment.PayFragment
import com.zenmenix.android.component_pay.fragment.PayInputPasswordFragment
import com.zenmenix.android.component_pay.fragment.PaySetPasswordFragment
import com.zenmenix.android.component_pay.fragment.PaySetPersonalDataFragment
import com.zenmenix.android.component_pay.service.PayType
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pay.PayStringIds
import pay.ViewIds

/**
 * Keeps per-payment state in mutable fields, so one instance handles one payment at a time; a
 * second pay call overwrites the activity, order number and callback that any still-running flow
 * reads.
 */
class PayManager {

    /**
     * Set only by pay or payWithPassword; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: PayActivity

    /**
     * Read only by the 413 branch, which hands it to PayInputPasswordFragment under
     * bundle_key_order_sn.
     */
    private lateinit var mOrderSn: String

    /**
     * When true, onPayFinished reloads the account balance and does not send the orderSuccess
     * statistics event.
     */
    private var shouldRefresh: Boolean = false

    /**
     * Suppresses the orderSuccess event on its own, whatever shouldRefresh holds.
     */
    private var skipStatistics: Boolean = false

    private var transactionId = ""

    /**
     * Starts as a no-op lambda, so flows can invoke it even when payWithPassword was the only
     * entry point.
     */
    private var mCallback : (Boolean) -> Unit = {}

    /**
     * Reached only from payByThird's HONOR-channel error 10406; the dialog ignores back presses,
     * and only its confirm action continues to onPayFinished with the unchanged error result.
     */
    private fun onHnFinished(result: ApiResult<AuthResult>) {
        Logger2.instance.log("荣耀支付, 服务器确认失败, 等待处理")
        App.applicationScope.launch {
            ComponentBus
                .with<Unit>("Dialog", "showNotificationDialog")
                .params("title" to mActivity.getString(PayStringIds.component_pay_dialog_hw_title))
                .params("content" to mActivity.getString(PayStringIds.component_pay_dialog_hn_msg))
                .params("confirm" to mActivity.getString(PayStringIds.component_pay_dialog_hw_confirm))
                .params("validBackPressed" to false)
                .params("onComplete" to { dialog: BaseDialog ->
                    onPayFinished(result)
                    dialog.dismiss()
                })
                .params("fragmentManager" to mActivity.supportFragmentManager)
                .call()
        }
    }

    /**
     * Reached when the HUAWEI order send fails or returns data whose isSuccess is false;
     * confirming first runs the HW replenishmentHW call synchronously with the activity, then
     * onPayFinished, then closes the dialog.
     */
    private fun onHwFinished(result: ApiResult<AuthResult>) {
        Logger2.instance.log("华为支付, 服务器确认失败, 等待处理")
        App.applicationScope.launch {
            ComponentBus
                .with<Unit>("Dialog", "showNotificationDialog")
                .params("title" to mActivity.getString(PayStringIds.component_pay_dialog_hw_title))
                .params("content" to mActivity.getString(PayStringIds.component_pay_dialog_hw_msg))
                .params("confirm" to mActivity.getString(PayStringIds.component_pay_dialog_hw_confirm))
                .params("validBackPressed" to false)
                .params("onComplete" to { dialog: BaseDialog ->
                    //补单
                    ComponentBus
                        .with<Unit>("HW", "replenishmentHW")
                        .params("activity", mActivity).callSync()
                    onPayFinished(result)
                    dialog.dismiss()
                })
                .params("fragmentManager" to mActivity.supportFragmentManager)
                .call()
        }
    }

    /**
     * Common tail for third-party outcomes. Statistics go out only when both flags are false:
     * shouldRefresh=false with skipStatistics=true sends nothing, and shouldRefresh=true sends
     * nothing but refreshes the balance. The authority refresh runs on every call.
     */
    private fun onPayFinished(result: ApiResult<AuthResult>) {

        if (!shouldRefresh && !skipStatistics) {
            ComponentBus
                .with<Unit>("Statistics", "sendData")
                .params("transactionId", transactionId)
                .params("eventId", "orderSuccess")
                .callSync()
        }

        if (shouldRefresh) {
            getAccountBalance()
        }
        //刷新用户权限数据
        App.applicationScope.launch {
            ComponentBus
                .with<Unit>("Authority", "asyncPower")
                .params("isDelay" to true)
                .call()
        }

        // The callback gets only a boolean, while authResultLiveData observers get the whole
        // result. postValue delivers later on the main thread, so observers run after the
        // callback.
        mCallback.invoke(result.isSuccess)
        PayActivity.authResultLiveData.postValue(result)
    }

    fun pay(
        fragment: PayFragment,
        activity: PayActivity,
        payType: PayType,
        orderSn: String,
        shouldRefresh: Boolean,
        skipStatistics: Boolean,
        transactionId: String,
        callback: (Boolean) -> Unit
    ) {
        // The fields must be filled before dispatching, because the flows and their later dialog
        // and coroutine callbacks read these fields, not the parameters.
        this.mActivity = activity
        this.mOrderSn = orderSn
        this.shouldRefresh = shouldRefresh
        this.skipStatistics = skipStatistics
        this.mCallback = callback
        this.transactionId = transactionId

        // Routing example: XIAOMI on a MIUI device with the xiaomi channel goes to payByThird, and
        // the same type anywhere else falls back to payByZenmeNix. ZENMENIX always takes the
        // in-house flow, and every other type goes third-party.
        when (payType) {
            PayType.ZENMENIX -> {
                // The first attempt sends an empty password; a 413 reply then opens
                // PayInputPasswordFragment for this order.
                payByZenmeNix(orderSn, "")
            }
            PayType.XIAOMI -> {
                if (RomUtils.isMiuiDevice() && ChannelStore.instance.isXiaomi())
                    payByThird(payType, orderSn, fragment)
                else
                    payByZenmeNix(orderSn, "")
            }
            else -> {
                payByThird(payType, orderSn, fragment)
            }
        }
    }

    /**
     * Adds the fragment over ViewIds.fragment_container without replacing what is there, and
     * records it on the back stack under its class's simple name, so back removes it.
     */
    private fun addFragment(fragment: Fragment) {
        mActivity.supportFragmentManager
            .beginTransaction()
            .add(ViewIds.fragment_container, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    fun payByZenmeNix(orderSn: String, passWord: String) {
        // Runs in the activity's lifecycleScope, so the request is cancelled with the activity.
        // Only a successful response with non-null data and non-null caixinpayData reaches the
        // code dispatch, which always returns after invoking mCallback; any other response falls
        // through to the generic failure below.
        mActivity.lifecycleScope.launch(Dispatchers.Main) {
            val zenmeNixPayResult = PayService().payByZenmeNix(orderSn, passWord)

            if (zenmeNixPayResult.isSuccessAndDataNotNull()) {
                val caixinpayData = zenmeNixPayResult.data?.caixinpayData
                if (caixinpayData != null) {
                    when (caixinpayData.code) {
                        // Code 0 refreshes balance and authority whatever shouldRefresh says, then
                        // posts ApiResult code 0 with the success text.
                        0 -> {
                            zenmeNixPayResult.msg?.let { ToastUtils.instance.show(it) }
                            getAccountBalance()
                            App.applicationScope.launch {
                                ComponentBus
                                    .with<Unit>("Authority", "asyncPower")
                                    .params("isDelay" to true)
                                    .call()
                            }
                            PayActivity.authResultLiveData.postValue(
                                ApiResult(
                                    0,
                                    mActivity.getString(PayStringIds.common_text_payment_succeeded)
                                )
                            )
                        }
                        // 409 and 410 post nothing to authResultLiveData, and a null or empty url
                        // opens no fragment; mCallback still receives false below.
                        409, 410 -> caixinpayData.url?.let {
                            if (it.isNotEmpty()) {
                                val bundle = Bundle()
                                bundle.putString("url", it)
                                // 409 picks PaySetPasswordFragment and 410 picks
                                // PaySetPersonalDataFragment; both get the url under the key url.
                                val fragment =
                                    if (caixinpayData.code == 409) PaySetPasswordFragment.newInstance(
                                        bundle
                                    ) else PaySetPersonalDataFragment.newInstance(
                                        bundle
                                    )
                                addFragment(fragment)
                            }
                        }
                        413 -> {
                            val bundle = Bundle()
                            // Uses the stored mOrderSn, not the orderSn parameter; the two match
                            // after pay or payWithPassword set the field.
                            bundle.putString("bundle_key_order_sn", mOrderSn)
                            val fragment =
                                PayInputPasswordFragment.newInstance(bundle)
                            addFragment(fragment)
                        }
                        103 -> {
                            // Opens a fixed page through the Content component with back
                            // navigation and extra actions turned off, then reports ApiResult(-1).
                            App.applicationScope.launch {
                                ComponentBus
                                    .with<Unit>("Content", "showContent")
                                    .params("activity" to mActivity)
                                    .params("target" to "outline")
                                    .params("url" to "https://u.account.example/m/account_balance.html")
                                    .params("isShowMoreAction" to false)
                                    .params("isCanGoBack" to false)
                                    .call()
                            }

                            PayActivity.authResultLiveData.postValue(
                                ApiResult(
                                    -1
                                )
                            )
                        }
                        407 -> {
                            ToastUtils.instance.show(mActivity.getString(PayStringIds.component_pay_result_pwd_error))
                            PayActivity.authResultLiveData.postValue(
                                ApiResult(
                                    -1
                                )
                            )
                        }
                        else -> {
                            // Any other code shows the generic failure text, and a non-empty url
                            // sent with it is opened the same way as in the 103 branch.
                            ToastUtils.instance.show(mActivity.getString(PayStringIds.component_pay_result_failed))
                            caixinpayData.url?.let {
                                if (it.isNotEmpty()) {
                                    App.applicationScope.launch {
                                        ComponentBus
                                            .with<Unit>("Content", "showContent")
                                            .params("activity" to mActivity)
                                            .params("target" to "outline")
                                            .params("url" to it)
                                            .params("isShowMoreAction" to false)
                                            .params("isCanGoBack" to false)
                                            .call()
                                    }
                                }
                            }
                            PayActivity.authResultLiveData.postValue(
                                ApiResult(
                                    -1
                                )
                            )
                        }
                    }

                    // Runs after every branch above, and only code 0 gives true: a 413 reply gives
                    // false even though the password fragment is now showing.
                    mCallback.invoke(caixinpayData.code == 0)
                    return@launch
                }
            }

            // Reached when the call failed or returned null data or null caixinpayData; the server
            // msg, if any, is shown, and failure is reported both ways.
            zenmeNixPayResult.msg?.let { ToastUtils.instance.show(it) }
            mCallback.invoke(false)
            PayActivity.authResultLiveData.postValue(
                ApiResult(
                    -1
                )
            )
        }
    }

    /**
     * 带密码支付
     */
    fun payWithPassword(activity: PayActivity, orderSn: String, pwd: String) {
        // Only the activity and order are refreshed; shouldRefresh, skipStatistics, transactionId
        // and mCallback keep what the last pay call stored.
        this.mActivity = activity
        this.mOrderSn = orderSn
        // The raw pwd is not forwarded; only the output of md5OfString reaches payByZenmeNix.
        payByZenmeNix(orderSn, CryptoUtils.instance.md5OfString(pwd))
    }

    fun payByThird(type: PayType, orderSn: String, fragment: PayFragment) {
        // Asks PayService for third-party order data, then finishes according to the type. Success
        // needs non-null data, and the server msg is shown even then. The fragment is used only
        // for the loading dialog of the polled types.
        mActivity.lifecycleScope.launch(Dispatchers.Main) {
            val pareResult = PayService().pay(type, orderSn)

            if (pareResult.isSuccessAndDataNotNull()) {
                pareResult.msg?.let { ToastUtils.instance.show(it) }
                //得到第三方返回的数据之后，再把数据传过去。
                pareResult.data?.let {
                    when (type) {
                        PayType.HUAWEI -> {
                            App.applicationScope.launch {
                                // Null order data ends this coroutine with no callback and no
                                // LiveData post.
                                val orderInfo = (it as AuthResult.Success).data ?: return@launch
                                //发送订单
                                val result = ComponentBus.with<Result<ApiResult<String>>>("HW", "sendOrderSuspend")
                                    .params("info", orderInfo)
                                    .call()

                                // Outcomes: a failed send call goes to onHwFinished; a successful
                                // call whose data has isSuccess false also goes to onHwFinished; a
                                // successful call with null data, or with isSuccess true or null,
                                // goes to onPayFinished.
                                if (result.isSuccess) {
                                    if (result.isSuccessAndDataNotNull()) {
                                        val huaWeiResult = result.data
                                        if (huaWeiResult?.isSuccess == false)
                                            onHwFinished(pareResult)
                                        else
                                            onPayFinished(pareResult)
                                    } else {
                                        onPayFinished(pareResult)
                                    }
                                } else {
                                    onHwFinished(pareResult)
                                }
                            }
                        }
                        // HONOR finishes as soon as the success data is non-null, with no order
                        // query, unlike the polled types.
                        PayType.HONOR -> {
                            App.applicationScope.launch {
                                (it as AuthResult.Success).data?.also {
                                    onPayFinished(pareResult)
                                }
                            }
                        }
                        PayType.WX, PayType.XIAOMI, PayType.UNION -> {
                            // These types are confirmed by polling the order. The loading dialog
                            // is shown through launchWhenResumed, so it waits until the activity
                            // is in front again.
                            PayFragment.setResumeToast(true)
                            mActivity.lifecycleScope.launchWhenResumed {
                                fragment.showLoadingDialog(mActivity.getString(PayStringIds.loading_in_payment))
                            }
                            // Polling starts only once the activity is resumed and continues after
                            // each delay only while it stays resumed. Example: wait 3 s and query;
                            // on success finish. Otherwise wait 3 s more and query once again, so
                            // the result comes after about 6 s at most.
                            mActivity.lifecycleScope.launchWhenResumed {
                                delay(3000)
                                val queryResult = PayService().payQuery(orderSn)
                                if (queryResult.isSuccess) {
                                    fragment.dismissLoadingDialog()
                                    ToastUtils.instance.show(Utils.appContext.getString(PayStringIds.component_pay_dialog_pay_success))
                                    onPayFinished(pareResult)
                                } else {
                                    delay(3000)
                                    val reTryQueryResult = PayService().payQuery(orderSn)
                                    // Both branches pass pareResult from the pay request, not a
                                    // query result, so onPayFinished reports that request's
                                    // isSuccess even after both queries failed and the dialog is
                                    // confirmed.
                                    if (!reTryQueryResult.isSuccess) {
                                        fragment.dismissLoadingDialog()
                                        ComponentBus
                                            .with<Unit>("Dialog", "showNotificationDialog")
                                            .params("title" to mActivity.getString(PayStringIds.component_pay_dialog_hw_title))
                                            .params("content" to mActivity.getString(PayStringIds.component_pay_dialog_pay_query_result_title))
                                            .params("confirm" to mActivity.getString(PayStringIds.component_pay_dialog_hw_confirm))
                                            .params("validBackPressed" to false)
                                            .params("onComplete" to { dialog: BaseDialog ->
                                                dialog.dismiss()
                                                onPayFinished(pareResult)
                                            })
                                            .params("fragmentManager" to mActivity.supportFragmentManager)
                                            .call()
                                    } else {
                                        fragment.dismissLoadingDialog()
                                        ToastUtils.instance.show(Utils.appContext.getString(PayStringIds.component_pay_dialog_pay_success))
                                        onPayFinished(pareResult)
                                    }
                                }
                            }
                        }
                        else -> {
                            // Other types have nothing to confirm and finish at once.
                            onPayFinished(pareResult)
                        }
                    }
                }
            } else {
                //这里处理各种错误
                when (pareResult.code) {
                    // Codes 1001, 1002, 1003 and -1 show the server msg. Only on a HONOR channel
                    // and HONOR device is a 1003 result's AuthResult.Error code checked, and 10406
                    // there goes to onHnFinished instead of a toast. Every other code shows the
                    // generic failure text.
                    1001, 1002, 1003, -1 -> {
                        if (ChannelStore.instance.isHonor() && RomUtils.isHonorDevice()) {
                            if (pareResult.code == 1003)
                                when ((pareResult.data as AuthResult.Error).code) {
                                    10406 -> {
                                        onHnFinished(pareResult)
                                    }
                                    else -> {
                                        pareResult.msg?.let { ToastUtils.instance.show(it) }
                                    }
                                }
                            else
                                pareResult.msg?.let { ToastUtils.instance.show(it) }
                        } else {
                            pareResult.msg?.let { ToastUtils.instance.show(it) }
                        }
                    }
                    else -> {
                        ToastUtils.instance.show(mActivity.getString(PayStringIds.component_pay_result_failed))
                    }
                }

                // Runs for every failure, including 10406, so in that case the callback and
                // LiveData fire now and again from onPayFinished after the dialog is confirmed.
                mCallback.invoke(pareResult.isSuccess)
                PayActivity.authResultLiveData.postValue(pareResult)
            }
        }
    }

    companion object {

        /**
         * 获取账户余额
         */
        fun getAccountBalance() {
            // Looks up uid from the Usercenter userInfo map. A failed call, a null map, or a
            // missing or non-String uid ends the coroutine without changing anything.
            App.applicationScope.launch {
                val result = ComponentBus.with<Map<String, Any>>(
                    "Usercenter",
                    "userInfo"
                ).call()

                if (result.isSuccess) {
                    if (result.data == null)
                        return@launch
                    val uid = result.data?.get("uid") as? String
                        ?: return@launch
                    val balanceResult = PayService().checkAccountBalance(uid)
                    // Code 411 is stored like a success: a 411 reply with otherBalance 12.5 still
                    // writes 12.5 under balance, and any other failing result leaves the stored
                    // value as it was.
                    if (balanceResult.isSuccess || balanceResult.code == 411) {
                        balanceResult.data?.let {
                            DefaultHandler.preferenceStore.putDouble("balance", it.otherBalance)
                        }
                    }
                }
            }
        }
    }
}
