/*
 * Starts Google Play purchases, subscription plan changes and purchase queries through
 * Auth.withGoogle(), running each in a coroutine on App.state. loadPreviousSkus reads owned
 * subscriptions and fills the shared purchaseTokenMap, which checkSubscribe then reads by
 * goodsBean.purpowerInnerId to find the old token for a plan change. If loadPreviousSkus has not
 * finished first, that token falls back to an empty string. Purchase and query results reach
 * callers through callbacks posted to Dispatchers.Main, while intercept is called from the
 * launching coroutine.
 */
package googlepay

import android.util.ArrayMap
import app.App
import app.util.ActivityTracker
import app.util.Logger2
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import cn.britelor.android.auth.GoogleProductType
import cn.britelor.android.auth.ProrationMode
import com.zenmenix.android.component_pay.google.PayQueryInfo
import com.zenmenix.android.component_pay.info.GoodsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GoogleBillingUtils {

    /**
     * Shared by every instance and keyed by productId, it is filled only by loadPreviousSkus; a
     * repeated productId keeps the last token read.
     */
    companion object{
        // productId -> purchaseToken
        val purchaseTokenMap:ArrayMap<String,String> = ArrayMap()
    }

    /**
     * 处理订阅
     */
    fun checkSubscribe(
        goodsBean: GoodsBean,
        intercept: (orderId: String, subsToken: String, upgradeWay: Int) -> Unit,
        callback: (result:AuthResult) -> Unit
    ){
        App.state.launch{
            // Modes 1 and 4 only hand orderId, old token and mode to intercept, modes 2 and 3
            // start the plan change here, and any other value makes a plain purchase.
            when(goodsBean.payProrationMode){
                //获取原订阅的purchaseToken
                1->{
                    Logger2.log("googlePay 升降级：mode:1")
                    val orderId = goodsBean.purpowerInnerId.toString()
                    // With no stored token for this id, for example before loadPreviousSkus has
                    // run, the empty string is passed on.
                    val subsToken = purchaseTokenMap[goodsBean.purpowerInnerId] ?: ""
                    intercept(orderId,subsToken,1)
                }
                2->{
                    Logger2.log("googlePay 升降级：mode:2")
                    val subsToken = purchaseTokenMap[goodsBean.purpowerInnerId] ?: ""
                    // Mode 2 later maps to IMMEDIATE_AND_CHARGE_PRORATED_PRICE in purchaseUpgrade.
                    upgradeSubscription(goodsBean, subsToken, 2, callback)
                }
                //获取原订阅的purchaseToken
                3->{
                    Logger2.log("googlePay 升降级：mode:3")
                    upgradeSubscription(goodsBean, purchaseTokenMap[goodsBean.purpowerInnerId] ?: "", 3, callback)
                }
                4->{
                    Logger2.log("googlePay 升降级：mode:4")
                    val orderId = goodsBean.purpowerInnerId.toString()
                    val subsToken = purchaseTokenMap[goodsBean.purpowerInnerId] ?: ""
                    intercept(orderId,subsToken,4)
                }
                else->{
                    subscribe(goodsBean, callback)
                }
            }
        }
    }

    /**
     * 查询已购买历史
     */
    suspend fun queryGooglePurchase(type: GoogleProductType) : AuthResult{
        return Auth.withGoogle().purchaseQuery(type)
    }

    fun loadPreviousSkus(callback: (Array<String>) -> Unit) {
        App.state.launch {
            // Only subscriptions are read; on an error result the callback still runs, with an
            // empty array.
            val result = queryGooglePurchase(GoogleProductType.SUBS)
            val skus = ArrayList<String>()
            if (result is AuthResult.Success) {
                result.any?.let {
                    try {
                        // result.any is read as a JSON array whose elements are purchase JSON
                        // strings; if element 2 of 3 is not a valid object, the catch leaves only
                        // the first id in skus and the rest are skipped.
                        val jsonArray = JSONArray(it.toString())
                        if (jsonArray.length() > 0) {
                            for (i in 0 until jsonArray.length()) {
                                val skuDetails = jsonArray.optString(i)
                                val infoJson = JSONObject(skuDetails)
                                // optString gives "" for a missing field, so such a purchase is
                                // stored under key "".
                                val productId = infoJson.optString("productId")
                                val purchaseToken = infoJson.optString("purchaseToken")
                                purchaseTokenMap.put(productId, purchaseToken)
                                skus.add(productId)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            // Called on the coroutine's dispatcher, not switched to Main.
            callback(skus.toTypedArray())
        }
    }

    /**
     * 支持一次性支付和订阅
     */
    suspend fun pay(goodsBean: GoodsBean): AuthResult {
        // When no activity is current, billing is not called and an error result is returned.
        val activity = ActivityTracker.currentActivity.get()
        return if (activity != null){
            // googleProductDetails must be set, since null throws here; the null fourth argument
            // means no old purchase is replaced.
            Auth.withGoogle().pay(activity, goodsBean.googleProductDetails!!, goodsBean.offerToken, null)
        } else {
            AuthResult.Error("Google", "Pay")
        }
    }

    //查询
    fun payQuery(
        callback: (PayQueryInfo) -> Unit
    ){
        App.state.launch {
            // Both queries start together on IO and are awaited in turn, so the total wait is
            // about the slower of the two.
            val inAppInfo = async(Dispatchers.IO) {
                queryGooglePurchase(GoogleProductType.INAPP)
            }

            val subsInfo = async(Dispatchers.IO) {
                queryGooglePurchase(GoogleProductType.SUBS)
            }
            // A failed query leaves its field of PayQueryInfo at its default value.
            val payQueryInfo = PayQueryInfo()
            inAppInfo.await().let { result ->
                if (result is AuthResult.Success) {
                    result.any?.let { payQueryInfo.inApp = it.toString() }
                }
            }
            subsInfo.await().let { result ->
                if (result is AuthResult.Success) {
                    result.any?.let { payQueryInfo.subs = it.toString() }
                }
            }
            App.state.launch(Dispatchers.Main) {
                callback(payQueryInfo)
            }
        }
    }

    /**
     * 直接发起支付，在主线程回调结果
     */
    fun subscribe(
        goodsBean: GoodsBean,
        callback: (result:AuthResult) -> Unit
    ) {
        try {
            App.state.launch {
                Logger2.log("googlePay 直接支付")
                // pay suspends until billing returns, then the result is posted to Main.
                val result = pay(goodsBean)
                App.state.launch (Dispatchers.Main) {
                    // 回调订阅结果
                    callback(result)
                }
            }
        } catch (ex:Exception){
            Logger2.log("googlePay 支付失败: $ex")
        }
    }

    /**
     * 升级订阅计划及替换商品
     */
    fun upgradeSubscription(
        goodsBean: GoodsBean,
        payParamsPreviousPurchaseToken:String,
        desiredProrationMode:Int,
        callback:(result:AuthResult)->Unit){
        try {
            App.state.launch {
                Logger2.log("googlePay 升降级商品")
                // The old token and the mode number go to purchaseUpgrade, which turns the number
                // into a ProrationMode.
                val result = purchaseUpgrade(
                    goodsBean,
                    payParamsPreviousPurchaseToken,
                    desiredProrationMode
                )
                App.state.launch (Dispatchers.Main) {
                    // 回调订阅结果
                    callback(result)
                }
            }
        } catch (ex:Exception){
            Logger2.log("googlePay 支付失败: $ex")
        }
    }
    /**
     * 带原订阅purchaseToken的升降级支付
     */
    suspend fun purchaseUpgrade(
        goodsBean: GoodsBean,
        payParamsPreviousPurchaseToken: String,
        payParamsDesiredProrationMode:Int
    ): AuthResult {
        val activity = ActivityTracker.currentActivity.get()

        return if (activity != null){
            // 1 to 4 map to the modes below, and any other number, such as 0, falls to
            // IMMEDIATE_AND_CHARGE_FULL_PRICE.
            val mode = when (payParamsDesiredProrationMode) {
                1 -> ProrationMode.IMMEDIATE_WITH_TIME_PRORATION
                2 -> ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE
                3 -> ProrationMode.IMMEDIATE_WITHOUT_PRORATION
                4 -> ProrationMode.DEFERRED
                else -> ProrationMode.IMMEDIATE_AND_CHARGE_FULL_PRICE
            }
            // Passing the old purchase token with the mode asks billing to change that
            // subscription rather than buy a separate one.
            Auth.withGoogle().pay(
                activity,
                goodsBean.googleProductDetails!!,
                goodsBean.offerToken,
                payParamsPreviousPurchaseToken,
                mode
            )
        } else {
            AuthResult.Error("Google", "Pay")
        }
    }
}
