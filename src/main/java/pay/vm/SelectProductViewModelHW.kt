/*
 * ViewModel for a product-selection and payment screen that talks to a billing helper, the goods
 * service and the Usercenter component through ComponentBus. Goods loading first asks
 * HwBillingUtils for previous-SKU parameters, then hands them with requestJson to GoodsService.
 * Purchase payloads are split into data and signature, then sent on for checking. All results
 * reach the UI through LiveData fields filled with postValue.
 */
package pay.vm

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import cn.britelor.component_bus.ComponentBus

import com.zenmenix.android.component_pay.info.GoodsInfo
import com.zenmenix.android.lib_core.api.ApiResult

import app.pay.GoodsService

import app.util.AppUtils

import renvelia.HwBillingUtils

import kotlinx.coroutines.launch

import model.BaseViewModel

import org.json.JSONObject

import pay.PayStringIds

class SelectProductViewModelHW : BaseViewModel() {

    companion object {}

    /**
     * Must be assigned before getGoodsData, sendRenveLiaInfo or sendRenveLiaInfoAgain run, since
     * each reads it and an unset lateinit throws.
     */
    lateinit var requestJson: String

    // 缓存商品信息
    var goodsInfo: GoodsInfo? = null

    // 获取UserInfo
    val userInfo: LiveData<Map<String, Any>?> = liveData {
        // The builder runs only while userInfo is observed; if the call fails or returns null
        // data, userInfo never emits.
        val result = ComponentBus.with("Usercenter", "userInfoLiveData").call()
        if (result.isSuccess()) {
            (result.data as LiveData<Map<String, Any>?>?)?.run {
                emitSource(this)
            }
        }
    }

    val message = MutableLiveData<String>()
    var loading = MutableLiveData(false)

    val priceText = MutableLiveData<SpannableString>()

    val goodsResult = MutableLiveData<ApiResult<GoodsInfo>>()

    val payResult = MutableLiveData<ApiResult<Unit>>()

    var lastPayInfo: String = ""

    var pendingInfo: String = ""

    val payAgainResult = MutableLiveData<ApiResult<Unit>>()

    var userComeFrom = MutableLiveData<String?>("")

    // 获取商品信息
    fun getGoodsData() {
        viewModelScope.launch {
            val hwBillingUtil = HwBillingUtils()
            // The goods request is made inside this callback, in its own viewModelScope coroutine,
            // so it only starts once the billing helper calls back.
            hwBillingUtil.getPayParamsPreviousSku {
                viewModelScope.launch {
                    goodsResult.postValue(GoodsService.getGoodsListHW(requestJson, it))
                }
            }
        }
    }

    fun buildPriceText(start: String, price: String?): SpannableString {
        val tailStr = AppUtils.instance.getAppContext().getString(PayStringIds.yuan_purchase) + "$price"

        val spannableString = SpannableString(start + tailStr)

        val smallSpan = RelativeSizeSpan(0.6f)

        // Only the purchase label is shrunk: with start "Pay " and a two-character label the span
        // is 4..6, leaving the price full size. INCLUSIVE_INCLUSIVE also shrinks text later
        // inserted at either edge.
        spannableString.setSpan(smallSpan, start.length, start.length + AppUtils.instance.getAppContext().getString(PayStringIds.yuan_purchase).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }

    fun postUserComeFrom() {
        viewModelScope.launch {
            val result = ComponentBus.with("Usercenter", "getUserComeFrom").call()
            if (result.isSuccess()) {
                userComeFrom.postValue(AppUtils.instance.getAppContext().getString(PayStringIds.comefrom) + (result.data as String?))
            }
        }
    }

    //--------------------------计费中心-----------------------

    fun sendRenveLiaInfo(payInfo: String) {
        // Stored before parsing so sendRenveLiaInfoAgain resends this exact payload. Missing keys
        // become empty strings through optString.
        lastPayInfo = payInfo
        // Invalid JSON throws here, after lastPayInfo has already been replaced.
        val payJson = JSONObject(payInfo)
        val inAppPurchaseData: String = payJson.optString("inAppPurchaseData")
        val inAppDataSignature = payJson.optString("inAppDataSignature")

        viewModelScope.launch {
            payResult.postValue(GoodsService.sendRenveLiaInfo(inAppPurchaseData, inAppDataSignature, requestJson))
        }
    }

    fun sendRenveLiaInfoAgain() {
        // Must follow a call to sendRenveLiaInfo, since it parses the payload stored there.
        val payJson = JSONObject(lastPayInfo)
        val inAppPurchaseData: String = payJson.optString("inAppPurchaseData")
        val inAppDataSignature = payJson.optString("inAppDataSignature")

        viewModelScope.launch {
            // Posted to its own LiveData so observers can tell a resend from the first send.
            payAgainResult.postValue(GoodsService.sendRenveLiaInfo(inAppPurchaseData, inAppDataSignature, requestJson))
        }
    }

}
