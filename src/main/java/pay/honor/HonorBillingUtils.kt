/*
 * Handles Honor payments and purchase-history queries through Auth.withRY(). subscribe starts pay
 * on the main dispatcher in the application scope and passes the final AuthResult to the callback.
 * pay builds bill info JSON from the user's uid, the goods id, the extra data and, when available,
 * the user IP. It then maps the goods inner type to a price type and logs in. It calls payPMS only
 * after a successful login, using the sandbox flag from the app info.
 */
package pay.honor

import android.util.ArrayMap
import app.App
import app.init.LibInitializer
import app.util.Logger2
import app.util.ToastUtils
import app.util.Utils
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import cn.britelor.android.auth.RYPriceType
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.R
import com.zenmenix.android.component_pay.info.GoodsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 荣耀支付
 */
class HonorBillingUtils {
    companion object {
        private var cache = ArrayMap<String, String>()
    }

    /**
     * 查询购买记录
     * @param type 0：消耗型，1：非消耗型，2：订阅
     */
    suspend fun queryPurchaseHistory(type: Int): AuthResult {
        // Only 0 and 1 are checked; any other value, for example 5, queries subscriptions.
        val ryPriceType = when (type) {
            0 -> RYPriceType.Consumable
            1 -> RYPriceType.NonConsumable
            else -> RYPriceType.Subscription
        }
        val authResult = Auth.withRY().purchaseHistoryQuery(ryPriceType)
        return authResult
    }


    /**
     * 直接支付
     */
    private suspend fun pay(
        goodsBean: GoodsBean,
        requestJson: String?
    ): AuthResult {
        // Blocking bus call for user info. If it fails or returns no data, billInfoJson stays null
        // and payment still goes ahead without bill info.
        val result = ComponentBus.with("Usercenter", "userInfo").callSync<Map<String, Any>>()
        val billInfoJson: String? = if (result.isSuccess && result.data != null) {
            val billInfo = JSONObject()
            val map = result.data!!
            // Expects uid to be present as a String; otherwise the cast throws.
            val uid = map["uid"] as String
            billInfo.put("uid", uid)
            billInfo.put("goodsId", goodsBean.goodsId)
            // With org.json, putting a null requestJson removes the extData key instead of storing
            // a null value.
            billInfo.put("extData", requestJson)
            LibInitializer.getAppInfo()?.let { appInfo ->
                billInfo.put("ip", appInfo.optString("userIp", ""))
            }
            val join = billInfo.toString()
            join
        } else {
            null
        }
        // innerType is matched as a string: "0" is consumable, "1" is non-consumable, and any
        // other value, including null, is subscription.
        val ryPriceType = when (goodsBean.innerType) {
            "0" -> RYPriceType.Consumable
            "1" -> RYPriceType.NonConsumable
            else -> {
                RYPriceType.Subscription
            }
        }
        val loginResult = Auth.withRY().login()

        // On a failed login, the user sees a toast and the login result itself is returned, so the
        // callback receives that failure.
        if (loginResult !is AuthResult.Success) {
            val errorMsg = Utils.appContext.getString(
                R.string.component_pay_honor_login_error
            )
            ToastUtils.show(errorMsg)
            return loginResult
        } else {
            val appInfo = LibInitializer.getAppInfo()
            // Stays 0 when there is no app info or it has no needSandboxTest key.
            var needSandboxTest = 0
            appInfo?.let {
                needSandboxTest = it.optInt("needSandboxTest", 0)
            }
            // A null innerId is sent as an empty string.
            val payResultResult = Auth.withRY().payPMS(
                goodsBean.innerId ?: "",
                ryPriceType,
                billInfoJson,
                sandBoxType = needSandboxTest
            )
            return payResultResult
        }
    }

    fun subscribe(goodsBean: GoodsBean, s: String?, callback: (AuthResult) -> Unit) {
        Logger2.log("HONORPay 直接支付")
        // Runs on the main dispatcher, so the callback is called on the main thread. The
        // application scope is not tied to any screen's lifecycle.
        App.applicationScope.launch(Dispatchers.Main) {
            pay(
                goodsBean, s
            ).apply(callback)
        }
    }
}
