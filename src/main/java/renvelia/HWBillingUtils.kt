/*
 * Starts purchases and purchase-history queries through Auth.withHW() and turns its suspend calls
 * into callbacks by launching coroutines on App.scope. checkSubscribe either buys immediately
 * through subscribe and pay, or passes an already-set purpowerInnerId and its cached token to the
 * caller's intercept function. Within this class, only getPayParamsPreviousSku writes the shared
 * purchaseTokens map, so a token is found only after that call has run. pay builds a developer
 * payload from user info, logs in, then requests payment.
 */
package renvelia

import android.util.ArrayMap
import app.App
import app.init.LibInitializer
import app.util.Logger2
import app.util.ToastUtils
import app.util.Utils
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import cn.britelor.android.auth.HWPriceType
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.info.GoodsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pay.PayStringIds

class HwBillingUtils {


    /**
     * In the intercept branch callback is never called and the application type is always 1, so
     * the caller must finish the flow itself.
     */
    fun checkSubscribe(goodsBean: GoodsBean, extData: String?, intercept: (id: String, token: String, applicationType: Int) -> Unit, callback: (AuthResult) -> Unit) {
        App.scope.launch {
            if (goodsBean.purpowerInnerId.isNullOrEmpty()) {
                subscribe(goodsBean, extData, callback)
            } else {
                val purpowerInnerId = goodsBean.purpowerInnerId.toString()
                // If no token is cached for this id, orEmpty passes an empty string.
                intercept(purpowerInnerId, purchaseTokens[purpowerInnerId].orEmpty(), 1)
            }
        }
    }

     fun subscribe(goodsBean: GoodsBean, extData: String?, callback: (AuthResult) -> Unit) {
        Logger2.h("RenveLia 直接支付")
        // The callback runs on the IO dispatcher, not on the caller's thread.
        App.scope.launch(Dispatchers.IO) {
            val pay = pay(goodsBean, extData)
            callback(pay)
        }
    }

    fun getPayParamsPreviousSku(callback: (Array<String>) -> Unit) {
        App.scope.launch {
            // Type 2 reaches the else branch of queryPurchaseHistory, so only subscription history
            // is read.
            val authResult = queryPurchaseHistory(2)
            App.scope.launch(Dispatchers.IO) {
                val array = ArrayList<String>()
                if (authResult is AuthResult.Success && authResult.data != null) {

                    try {
                        // Expects a JSON array of strings, each an object whose orderSn field
                        // holds a nested JSON string containing innerId. A parse error ends the
                        // loop, but the ids collected so far are still passed to the callback.
                        val subsList = JSONArray(authResult.data)
                        if (subsList.length() > 0) {
                            for (i in 0 until subsList.length()) {
                                val jsonStr: String = subsList.optString(i)
                                val json = JSONObject(jsonStr)
                                val orderSn = JSONObject(json.optString("orderSn"))

                                val innerId = orderSn.optString("innerId")
                                val purchaseToken = json.optString("purchaseToken")
                                // If an innerId appears more than once, the later entry's token
                                // replaces the earlier one.
                                purchaseTokens[innerId] = purchaseToken
                                array.add(innerId)
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
                callback(array.toTypedArray())
            }
        }
    }


    /**
     * 0: 消耗型商品
     * 1: 非消耗型商品
     * else: 订阅
     */
    suspend fun queryPurchaseHistory(type: Int): AuthResult {
        // Any value other than 0 or 1, such as 2 or -1, means Subscription.
        val hwPriceType = when(type) {
            0 -> HWPriceType.Consumable
            1 -> HWPriceType.NonConsumable
            else -> HWPriceType.Subscription
        }
        return Auth.withHW().purchaseHistoryQuery(hwPriceType)
    }

     suspend fun pay(goodsBean: GoodsBean, requestJson: String?): AuthResult {
        var developerPayload: String? = null
        val busResult =
            ComponentBus.with<Map<String, Any>>("Usercenter", "userInfo").callSync()
        // If the user-info call fails or returns no data, developerPayload stays null and payment
        // still goes ahead.
        if (busResult.isSuccess && busResult.data != null) {
            developerPayload = JSONObject().apply {
                put("uid", busResult.data!!["uid"] as String)
                put("goodsId", goodsBean.goodsId)
                put("extData", requestJson)
                val appInfo = LibInitializer.getAppInfo()
                if (appInfo != null) {
                    // ip is added only when app info exists, and is an empty string when userIp is
                    // absent.
                    put("ip", appInfo.optString("userIp", ""))
                }

            }.toString()
        }


        // Uses the same codes as queryPurchaseHistory, but as strings; null or any other value
        // means Subscription.
        val hwPriceType = when(goodsBean.innerType) {
            "0" -> HWPriceType.Consumable
            "1" -> HWPriceType.NonConsumable
            else -> HWPriceType.Subscription
        }

        // 执行登录
        val api = Auth.withHW()
        val loginIntent = api.login()

        // On failure, shows a toast and returns the login result itself, so payPMS is never
        // called.
        if (loginIntent !is AuthResult.Success) {
            ToastUtils.show(Utils.appContext.getString(PayStringIds.component_pay_hw_login_error))
            return loginIntent
        }

        return api.payPMS(goodsBean.innerId ?: "", hwPriceType, developerPayload)
    }

    companion object {
        /**
         * Maps inner id to purchase token, shared by every HwBillingUtils instance.
         */
        val purchaseTokens = ArrayMap<String, String>()
    }

}
