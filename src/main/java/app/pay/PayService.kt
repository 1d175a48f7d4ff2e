/*
 * Wraps the payment gateway and the third-party payment SDKs behind suspend calls that return
 * ApiResult values. A caller creates a prepay order through pay for third-party channels or
 * payByZenmeNix for the wallet, and can confirm it with payQuery; checkAccountBalance is a
 * separate balance read. For third-party channels, pay passes the returned PayInfo to payThird,
 * which suspends until the chosen SDK reports back and converts that report through
 * handleAuthResult. The single startTime field is written at the start of each pay call and read
 * whenever timing events go to the Statistics component, so overlapping pay calls on one instance
 * share that value. Most failures come back as an ApiResult carrying a message rather than as
 * exceptions.
 */
package app.pay

import android.text.TextUtils
import app.App
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import cn.britelor.android.auth.HWPriceType
import cn.britelor.android.auth.RYPriceType
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.info.BalanceInfo
import com.zenmenix.android.component_pay.info.PayInfo
import com.zenmenix.android.component_pay.info.PayQueryResult
import com.zenmenix.android.component_pay.service.PayType
import com.zenmenix.android.lib_core.api.ApiResult
import app.init.LibInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.json.GetBuilder
import app.json.NetConfig
import app.json.PostJsonBuilder
import app.json.TypeToken
import pay.PayStringIds
import app.util.AppUtils
import util.Logger
import app.util.ToastUtils

/**
 * Instances keep no state besides the startTime timing mark; no gateway or SDK result is cached
 * between calls.
 */
class PayService {
    /**
     * Shared by pay, payByZenmeNix and handleAuthResult. Each pay call overwrites it before its
     * request.
     */
    private var startTime: Long = 0L

    /**
     * 查询账户余额
     */
    suspend fun checkAccountBalance(uid: String): ApiResult<BalanceInfo> {
        // The uid goes into the URL path, while the shared query parameters from
        // NetConfig.commonParams are added one by one below.
        val builder = GetBuilder<ApiResult<BalanceInfo>>("https://gateway.paydemo.example/api/recharge/recharge/v1/findUserMess/$uid", "查询示例钱包余额")
        // The anonymous TypeToken subclass keeps the full generic type ApiResult<BalanceInfo> for
        // parsing the response; a plain class reference would lose the type argument.
        builder.setType(object : TypeToken<ApiResult<BalanceInfo>>() {}.type)
        builder.setHeaders(NetConfig.headers())
        for ((key, value) in NetConfig.commonParams()) {
            builder.addParam(key, value)
        }
        // A failed request is not thrown: it becomes an ApiResult with no data whose msg holds the
        // failure's full stack trace text.
        return builder.request().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    /**
     * 生成支付订单
     */
    suspend fun pay(type: PayType, orderSn: String): ApiResult<AuthResult> = withContext(Dispatchers.IO)  {
        // Runs on Dispatchers.IO; any Exception thrown directly in this block is caught below and
        // reported as the localized pay-failed message.
        try {
            // Set before the request so the order-fetch timing below, and the later timing in
            // handleAuthResult, both measure from this call.
            startTime = System.currentTimeMillis()
            val builder = PostJsonBuilder<ApiResult<PayInfo>>("https://gateway.paydemo.example/api/app-api/appPay/prePayOrder", "预支付信息接口")
            builder.setType(object : TypeToken<ApiResult<PayInfo>>() {}.type)
            builder.setHeaders(NetConfig.headers())
            for ((key, value) in NetConfig.commonParams()) {
                builder.addParam(key, value)
            }
            // The order number and the channel's type code are the only call-specific parameters;
            // a transport failure falls back to the localized pay-failed text, not a stack trace
            // as in the other requests here.
            val result: ApiResult<PayInfo> = builder.addParam("orderSn", orderSn).addParam("type", type.code).request()
                .getOrElse { ApiResult(msg = AppUtils.appContext.getString(PayStringIds.payFailed)) }
            if (result.isSuccessAndDataNotNull()) {
                // Only a successful response with data reports the order-fetch timing under event
                // id RTAndroidGetOrder, and this happens before the payment SDK is started.
                ComponentBus.with("Statistics", "calculateRunningTime")
                    .params("startTime", startTime)
                    .params("eventId", "RTAndroidGetOrder")
                    .callSync()
                // The result of payThird becomes this call's result, so pay stays suspended until
                // the SDK flow resumes it.
                payThird(type, result.data!!)
            } else {
                // A failed response keeps the server's message when it has one; a null or empty
                // msg becomes the localized pay-failed text, and any data is dropped.
                val msg = if (TextUtils.isEmpty(result.msg)) {
                    AppUtils.appContext.getString(PayStringIds.payFailed)
                } else {
                    result.msg
                }
                ApiResult(msg = msg)
            }
        } catch (e: Exception) {
            // The exception is only logged by its toString, never rethrown.
            Logger.log("pay by third failed:$e", "PayService")
            ApiResult(msg = AppUtils.appContext.getString(PayStringIds.payFailed))
        }
    }

    /**
     * 生成钱包支付订单
     */
    suspend fun payByZenmeNix(order: String, pwdEncrypt: String): ApiResult<PayInfo> {
        // Unlike pay, this stays on the caller's dispatcher and no SDK step follows: the PayInfo
        // response itself is returned.
        return try {
            startTime = System.currentTimeMillis()
            val builder = PostJsonBuilder<ApiResult<PayInfo>>("https://gateway.paydemo.example/api/app-api/appPay/prePayOrder", "预支付信息接口")
            builder.setType(object : TypeToken<ApiResult<PayInfo>>() {}.type)
            builder.setHeaders(NetConfig.headers())
            for ((key, value) in NetConfig.commonParams()) {
                builder.addParam(key, value)
            }
            builder.addParam("orderSn", order)
            // Same endpoint as pay, with the channel fixed to the wallet's type code.
            builder.addParam("type", PayType.ZENMENIX.code)
            // The password is sent only when it has non-whitespace content; an empty or blank
            // value omits the payPassword parameter entirely.
            if (!pwdEncrypt.isBlank()) {
                builder.addParam("payPassword", pwdEncrypt)
            }
            // A transport failure becomes a result whose msg is the stack trace; that text
            // survives the failure branch below because it is not empty.
            val result: ApiResult<PayInfo> = builder.request().getOrElse { ApiResult(msg = it.stackTraceToString()) }
            if (result.isSuccessAndDataNotNull()) {
                ComponentBus.with("Statistics", "calculateRunningTime")
                    .params("startTime", startTime)
                    .params("eventId", "RTAndroidGetOrder")
                    .callSync()
                // On success the server's msg is overwritten with the localized success text; the
                // same result object is changed and returned.
                result.msg = AppUtils.appContext.getString(PayStringIds.paySuccess)
            } else {
                // On failure a non-empty server message is kept; only null or empty is replaced
                // with the pay-failed text.
                if (result.msg.isNullOrEmpty()) {
                    result.msg = AppUtils.appContext.getString(PayStringIds.payFailed)
                }
            }
            result
        } catch (e: Exception) {
            Logger.log("pay by ZenmeNix failed:$e", "PayService")
            ApiResult(msg = AppUtils.appContext.getString(PayStringIds.payFailed))
        }
    }

    /**
     * 支付结果查询，成功返回orderStatus为1
     */
    suspend fun payQuery(order: String): ApiResult<PayQueryResult> {
        return try {
            // Queries by orderNo, not orderSn as the prepay calls do, with the same shared headers
            // and parameters.
            val builder = GetBuilder<ApiResult<PayQueryResult>>(
                "https://gateway.paydemo.example/api/app-api/apipay/findOrderStatusByOrder",
                "支付结果查询接口"
            )
            builder.setType(object : TypeToken<ApiResult<PayQueryResult>>() {}.type)
            builder.setHeaders(NetConfig.headers())
            for ((key, value) in NetConfig.commonParams()) {
                builder.addParam(key, value)
            }
            val result: ApiResult<PayQueryResult> = builder.addParam("orderNo", order).request()
                .getOrElse { ApiResult(msg = it.stackTraceToString()) }
            if (result.isSuccessAndDataNotNull()) {
                val status = result.data!!.orderStatus
                // A successful response counts only when orderStatus is exactly 1; null or any
                // other value, e.g. 0, yields a new result with a fixed message and no data. A
                // failed response is returned unchanged.
                if (status == null || status != 1) {
                    return ApiResult(msg = "orderStatus != 1")
                }
            }
            result
        } catch (e: Exception) {
            Logger.log("pay query failed:$e", "PayService")
            // Unlike the pay methods, an exception here returns its stack trace as msg.
            ApiResult(msg = e.stackTraceToString())
        }
    }

    /**
     * 将支付结果转换为 ApiResult
     * @param isUrl 为 true 时使用另一组提示文案
     */
    private fun handleAuthResult(
            res: AuthResult,
            isUrl: Boolean
    ): ApiResult<AuthResult> {
        // Each AuthResult case maps to a fixed code: 0 for Success, 1001 for Cancel, 1002 for
        // Uninstalled and 1003 for Error, and all four keep the AuthResult as data. isUrl picks
        // between two message sets; payThird always passes info.isSign for it.
        return when (res) {
            is AuthResult.Success -> {
                Logger.log("AuthResult with:${res.with}--action:${res.action}--msg:${res.msg}--data:${res.data}", "PayService")
                // startTime marks the last pay or payByZenmeNix call, so the reported time covers
                // the prepay request plus the third-party flow.
                val request = ComponentBus.with("Statistics", "calculateRunningTime")
                request.params["startTime"] = startTime
                // Only WX and ZFB set an eventId; for any other channel the timing request is sent
                // with startTime alone.
                when (res.with) {
                    "WX" -> {
                        request.params["eventId"] = "RTAndroidSubscriptionWeixin"
                    }
                    "ZFB" -> {
                        request.params["eventId"] = "RTAndroidSubscriptionAlipay"
                    }
                }
                request.callSync()
                ApiResult(
                    0,
                    AppUtils.appContext.getString(if (isUrl) PayStringIds.urlPaySuccess else PayStringIds.paySuccess),
                    res
                )
            }
            is AuthResult.Cancel -> {
                Logger.log("AuthResult Cancel--with:${res.with}--action:${res.action}", "PayService")
                ApiResult(
                    1001,
                    AppUtils.appContext.getString(if (isUrl) PayStringIds.urlPayCancel else PayStringIds.payCancel),
                    res
                )
            }
            is AuthResult.Uninstalled -> {
                Logger.log("AuthResult Uninstalled--with:${res.with}--action:${res.action}", "PayService")
                // Uninstalled gets literal text for WX and ZFB only; any other channel gets an
                // empty message, not a localized one.
                ApiResult(
                    1002,
                    when (res.with) {
                        "WX" -> "未安装微信客户端"
                        "ZFB" -> "未安装支付宝客户端"
                        else -> ""
                    },
                    res
                )
            }
            is AuthResult.Error -> {
                Logger.log("AuthResult Error--with:${res.with}--action:${res.action}", "PayService")
                // The crash report is sent in the application scope without waiting, so the 1003
                // result returns at once; the Throwable's message joins channel, action, msg and
                // the SDK exception's stack trace when there is one.
                App.applicationScope.launch {
                    val request = ComponentBus.with("Crash", "postCatchedException")
                    request.params("error", Throwable("Pay: ${res.with} ${res.action} ${res.msg} ${res.exception?.stackTraceToString()}"))
                    request.call()
                }
                ApiResult(
                    1003,
                    AppUtils.appContext.getString(if (isUrl) PayStringIds.urlPayFailed else PayStringIds.payFailed),
                    res
                )
            }
        }
    }

    /**
     * 第三方支付
     */
    private suspend fun payThird(type: PayType, info: PayInfo): ApiResult<AuthResult> {
        // suspendCoroutine turns the SDK calls into one suspend result: a branch resumes directly
        // when data is missing, or from a coroutine launched in the application scope once the SDK
        // call returns. A continuation may be resumed only once.
        return suspendCoroutine {
            when (type) {
                PayType.WX -> {
                    if (info.isSign) {
                        App.applicationScope.launch {
                            // In the signing flow, a status other than "2" uses weixinUrl and a
                            // status of "2" uses pre_entrustweb_id, and the same boolean is passed
                            // as payTreaty's second argument.
                            val currentStatus = info.status != "2"
                            val wxRes = Auth.withWX().payTreaty(if (currentStatus) info.weixinUrl!! else info.pre_entrustweb_id!!, currentStatus)
                            it.resume(handleAuthResult(wxRes, info.isSign))
                        }
                    } else if (info.wxpayData != null) {
                        App.applicationScope.launch {
                            val wxRes = Auth.withWX().pay(
                                info.wxpayData!!.partnerid ?: "",
                                info.wxpayData!!.prepayid ?: "",
                                info.wxpayData!!.noncestr ?: "",
                                info.wxpayData!!.timestamp ?: "",
                                info.wxpayData!!.sign ?: "",
                                info.wxpayData!!.packageValue
                            )
                            it.resume(handleAuthResult(wxRes, info.isSign))
                        }
                    } else {
                        // Missing WX data yields code -1 without going through handleAuthResult,
                        // so no timing or crash report is sent.
                        it.resume(ApiResult(-1, AppUtils.appContext.getString(PayStringIds.payInfoEmpty)))
                    }
                }
                PayType.ZFB -> {
                    // Null or empty alipayData is reported as a ZFB Error, which also posts a
                    // crash report through handleAuthResult.
                    if (info.alipayData.isNullOrEmpty()) {
                        it.resume(handleAuthResult(AuthResult.Error("ZFB", "Pay"), info.isSign))
                    } else {
                        // isSign chooses the signing call payTreaty over the one-off pay, both
                        // with the same alipayData string.
                        if (info.isSign) {
                            App.applicationScope.launch {
                                val zfbRes = Auth.withZFB().payTreaty(info.alipayData!!)
                                it.resume(handleAuthResult(zfbRes, info.isSign))
                            }
                        } else {
                            App.applicationScope.launch {
                                val zfbRes = Auth.withZFB().pay(info.alipayData!!)
                                it.resume(handleAuthResult(zfbRes, info.isSign))
                            }
                        }
                    }
                }
                PayType.UNION -> {
                    // Null or empty unionpayData is reported as an Error under the channel name
                    // YL.
                    if (info.unionpayData.isNullOrEmpty()) {
                        it.resume(handleAuthResult(AuthResult.Error("YL", "Pay"), info.isSign))
                    } else {
                        App.applicationScope.launch {
                            val ylRes = Auth.withYL().pay(info.unionpayData!!)
                            it.resume(handleAuthResult(ylRes, info.isSign))
                        }
                    }
                }
                PayType.HUAWEI -> {
                    if (info.huaweiPayData != null) {
                        App.applicationScope.launch {
                            val hwAuth = Auth.withHW()
                            // A successful Huawei login is required before any payment call is
                            // made.
                            val loginRes = hwAuth.login()
                            if (loginRes is AuthResult.Success) {
                                // priceType 0 maps to Consumable and 1 to NonConsumable; any other
                                // value falls to Subscription.
                                val hwRes = when (info.huaweiPayData!!.priceType) {
                                    0 -> HWPriceType.Consumable
                                    1 -> HWPriceType.NonConsumable
                                    else -> HWPriceType.Subscription
                                }
                                // An empty public key becomes null before it reaches the SDK.
                                val publicKey = if (info.huaweiPayData!!.publicKey.isNullOrEmpty()) null else info.huaweiPayData!!.publicKey
                                // isProductHosting must be exactly true to use payPMS with the
                                // product id; otherwise payAmount gets the full price details,
                                // where a missing serviceCatalog defaults to "X5" and other
                                // missing strings to empty.
                                val pmsRes = if (info.huaweiPayData!!.isProductHosting == true) {
                                    Auth.withHW().payPMS(info.huaweiPayData!!.productId ?: "", hwRes, info.huaweiPayData!!.developerPayload, publicKey)
                                } else {
                                    Auth.withHW().payAmount(
                                        hwRes,
                                        info.huaweiPayData!!.productId ?: "",
                                        info.huaweiPayData!!.productName ?: "",
                                        info.huaweiPayData!!.amount ?: "",
                                        info.huaweiPayData!!.sdkChannel ?: "",
                                        info.huaweiPayData!!.country ?: "",
                                        info.huaweiPayData!!.currency ?: "",
                                        info.huaweiPayData!!.developerPayload,
                                        info.huaweiPayData!!.serviceCatalog ?: "X5",
                                        publicKey
                                    )
                                }
                                it.resume(handleAuthResult(pmsRes, info.isSign))
                            } else {
                                // 登录失败只提示，不恢复挂起的调用
                                ToastUtils.show(AppUtils.appContext.getString(PayStringIds.hwLoginError))
                            }
                        }
                    }
                }
                PayType.HONOR -> {
                    if (info.honorPayData != null) {
                        App.applicationScope.launch {
                            val hwAuth = Auth.withRY()
                            // The Honor flow follows the Huawei one: login first, then a priceType
                            // mapping with the same 0 and 1 split.
                            val loginRes = hwAuth.login()
                            if (loginRes is AuthResult.Success) {
                                val hwRes = when (info.honorPayData!!.priceType) {
                                    0 -> RYPriceType.Consumable
                                    1 -> RYPriceType.NonConsumable
                                    else -> RYPriceType.Subscription
                                }
                                val publicKey = if (info.honorPayData!!.publicKey.isNullOrEmpty()) null else info.honorPayData!!.publicKey
                                val pmsRes = if (info.honorPayData!!.isProductHosting == true) {
                                    // needSandboxTest from the app info is passed as the sandbox
                                    // type, defaulting to 0 when the info or the key is absent.
                                    val sandBoxType = LibInitializer.getAppInfo()?.optInt("needSandboxTest", 0) ?: 0
                                    Auth.withRY().payPMS(info.honorPayData!!.productId ?: "", hwRes, info.honorPayData!!.developerPayload, sandBoxType)
                                } else {
                                    val sandBoxType = LibInitializer.getAppInfo()?.optInt("needSandboxTest", 0) ?: 0
                                    // 有大于 0 的促销价时使用促销价，否则使用原价
                                    val finalPrice = if (info.honorPayData!!.promotionPrice != null && info.honorPayData!!.promotionPrice!! > 0) {
                                        info.honorPayData!!.promotionPrice!!
                                    } else {
                                        info.honorPayData!!.price ?: 0L
                                    }
                                    // Both the original price and the chosen final price are sent,
                                    // e.g. price 600 with promotionPrice 450 sends 600 and 450,
                                    // while promotionPrice 0 sends 600 twice; a missing price
                                    // becomes 0.
                                    Auth.withRY().payAmount(RYPriceType.Consumable, info.honorPayData!!.productId ?: "", info.honorPayData!!.price ?: 0L, finalPrice, info.honorPayData!!.productName ?: "", info.honorPayData!!.bizOrderNo ?: "", info.honorPayData!!.developerPayload ?: "", info.honorPayData!!.currency ?: "", sandBoxType)
                                }
                                it.resume(handleAuthResult(pmsRes, info.isSign))
                            } else {
                                // 登录失败只提示，不恢复挂起的调用
                                ToastUtils.show(AppUtils.appContext.getString(PayStringIds.honorLoginError))
                            }
                        }
                    }
                }
                PayType.XIAOMI -> {
                    if (info.xiaoMiPayData == null) {
                        // Missing Xiaomi data is reported as an Error under the channel name XM.
                        it.resume(handleAuthResult(AuthResult.Error("XM", "Pay"), info.isSign))
                    } else {
                        App.applicationScope.launch {
                            val xm = Auth.withXM()
                            // The order id, fee value and user info come straight from
                            // xiaoMiPayData.
                            val xmRes = xm.payAmount(info.xiaoMiPayData!!.cpOrderId!!, info.xiaoMiPayData!!.feeValue!!, info.xiaoMiPayData!!.cpUserInfo!!)
                            it.resume(handleAuthResult(xmRes, info.isSign))
                        }
                    }
                }
                else -> {
                    // Any other PayType, the wallet type among them, is reported as an Error named
                    // by its payTypename.
                    it.resume(handleAuthResult(AuthResult.Error(type.payTypename, "Pay"), info.isSign))
                }
            }
        }
    }

    companion object {
    }
}
