// Stand-in for the billing half of the cn.britelor.android.auth service: Google Play Billing, Huawei and
// Honor IAP, Xiaomi, WeChat, Alipay and UnionPay pay (none served). Nothing is signed in or paid: a sign-in
// answers an error ("not signed in"), a payment "cancelled", a query finds nothing. Only a test's own call
// may set another answer ([PayStandIn.loginAnswer], [PayStandIn.payAnswer], [PayStandIn.queryAnswer]).
package cn.britelor.android.auth

import android.app.Activity

enum class HWPriceType { Consumable, NonConsumable, Subscription }

enum class RYPriceType { Consumable, NonConsumable, Subscription }

enum class GoogleProductType { INAPP, SUBS }

enum class XMLoginType { AutoFirst, ManualOnly }

enum class XMAccountType { Default, App }

enum class ProrationMode {
    IMMEDIATE_WITH_TIME_PRORATION,
    IMMEDIATE_AND_CHARGE_PRORATED_PRICE,
    IMMEDIATE_WITHOUT_PRORATION,
    DEFERRED,
    IMMEDIATE_AND_CHARGE_FULL_PRICE
}

/** A Play store product as the billing library describes it. */
class GoogleProductDetails(
    val productId: String,
    val subscriptionOfferDetails: List<OfferDetails>? = null
) {
    class OfferDetails(val offerToken: String, val offerTags: List<String>? = null, val pricingPhases: PricingPhases? = null)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(val formattedPrice: String)
}

/** Common answers of the pay stand-ins. */
open class PayStandIn(private val name: String) {
    var loginAnswer: AuthResult? = null
    var payAnswer: AuthResult? = null
    var queryAnswer: AuthResult? = null

    protected fun signIn(): AuthResult = loginAnswer ?: AuthResult.Error(name, "Login", msg = "not signed in")

    protected fun paid(): AuthResult = payAnswer ?: AuthResult.Cancel(name, "Pay")

    // "nothing found" in the form each store's callers read: a list, or Huawei's JSONArray, Honor's JSONObject
    protected fun queried(empty: Any = emptyList<Any>()): AuthResult = queryAnswer ?: AuthResult.Success(name, "Query", data = "[]", any = empty)
}

open class HuaweiPay : PayStandIn("HW") {
    open fun login(): AuthResult = signIn()

    open fun jumpToManageSubsPage(activity: Activity) {
    }

    open fun payPMS(productId: String, priceType: HWPriceType, developerPayload: String? = null, publicKey: String? = null): AuthResult = paid()

    open fun payAmount(
        priceType: HWPriceType, productId: String, productName: String, amount: String, sdkChannel: String,
        country: String, currency: String, developerPayload: String?, serviceCatalog: String, publicKey: String?
    ): AuthResult = paid()

    open fun payProductQuery(consumable: List<String>, nonConsumable: List<String>, subscription: List<String>): AuthResult = queried(org.json.JSONArray())

    open fun purchaseHistoryQuery(priceType: HWPriceType): AuthResult = queried(org.json.JSONArray())
}

open class HonorPay : PayStandIn("RY") {
    open fun login(): AuthResult = signIn()

    open fun payPMS(productId: String, priceType: RYPriceType, developerPayload: String? = null, sandBoxType: Int = 0): AuthResult = paid()

    open fun payAmount(
        priceType: RYPriceType, productId: String, price: Long, finalPrice: Long, productName: String,
        bizOrderNo: String, developerPayload: String, currency: String, sandBoxType: Int = 0
    ): AuthResult = paid()

    open fun purchaseHistoryQuery(priceType: RYPriceType): AuthResult = queried(org.json.JSONObject())
}

open class GooglePay : PayStandIn("Google") {
    open fun payProductQuery(productIds: List<String>, type: GoogleProductType): AuthResult = queried()

    open fun purchaseQuery(type: GoogleProductType): AuthResult = queried()

    open fun pay(
        activity: Activity, details: GoogleProductDetails, offerToken: String?, oldPurchaseToken: String?,
        prorationMode: ProrationMode = ProrationMode.IMMEDIATE_AND_CHARGE_FULL_PRICE
    ): AuthResult = paid()
}

open class XiaomiPay : PayStandIn("XM") {
    open fun login(
        xmLoginType: XMLoginType = XMLoginType.AutoFirst,
        xmAccountType: XMAccountType = XMAccountType.Default,
        xmAppUid: String? = null
    ): AuthResult = signIn()

    open fun payAmount(cpOrderId: String, feeValue: Int, cpUserInfo: String): AuthResult = paid()
}

open class WeChatPay : PayStandIn("WX") {
    open fun pay(partnerId: String, prepayId: String, nonceStr: String, timeStamp: String, sign: String, packageValue: String?): AuthResult = paid()

    open fun payTreaty(data: String, isUrl: Boolean): AuthResult = paid()
}

open class AlipayPay : PayStandIn("ZFB") {
    open fun pay(orderInfo: String): AuthResult = paid()

    open fun payTreaty(signInfo: String): AuthResult = paid()
}

open class UnionPay : PayStandIn("YL") {
    open fun pay(tn: String): AuthResult = paid()
}
