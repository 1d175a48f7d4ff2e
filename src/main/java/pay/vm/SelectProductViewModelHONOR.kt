/*
 * Holds the state behind an Honor product-selection screen as LiveData fields. Its one action,
 * sendHONORPayInfo, splits a purchase JSON string into product info, signature and algorithm,
 * sends them with requestJson to GoodsService, and posts the result to sendResult. requestJson
 * must be assigned before that call.
 */
package pay.vm

import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.pay.GoodsService
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.info.GoodsInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import org.json.JSONObject

class SelectProductViewModelHONOR : BaseViewModel() {

    companion object {}

    lateinit var requestJson: String

    /**
     * Emits the user-center LiveData only when the bus call succeeds with data; otherwise
     * observers get no value.
     */
    val userInfo: LiveData<Map<String, Any>> = liveData {
        ComponentBus.with<LiveData<Map<String, Any>>>("Usercenter", "userInfoLiveData")
            .call()?.let {
                if (it.isSuccess()) {
                    it.getData()?.let {
                        this.emitSource(it)
                    }
                }
            }
    }

    //弹出提示的文字
    val messageText = MutableLiveData<String>()

    //交易中
    var isProcessing = MutableLiveData<Boolean>(false)

    //价格文字
    val priceSpan = MutableLiveData<SpannableString>()

    //商品数据
    val goodsInfo = MutableLiveData<ApiResult<GoodsInfo>>()

    //荣耀支付发送信息
    val sendResult = MutableLiveData<ApiResult<Unit>>()

    /**
     * Keeps the raw JSON of the last sendHONORPayInfo call.
     */
    var payInfo = ""
    var payInfoSig = ""

    //荣耀支付重新发送信息
    val resendResult = MutableLiveData<ApiResult<Unit>>()

    //为变为VIP来源
    var comeFromText: MutableLiveData<String> = MutableLiveData("")

    fun sendHONORPayInfo(payInfo: String) {
        this.payInfo = payInfo
        // Malformed JSON makes the JSONObject constructor throw before any request starts. A
        // missing key gives "" from optString, so it is sent as an empty string.
        JSONObject(payInfo).let {
            val purchaseProductInfo = it.optString("purchaseProductInfo")
            val purchaseProductInfoSig = it.optString("purchaseProductInfoSig")
            val sigAlgorithm = it.optString("sigAlgorithm")
            viewModelScope.launch {
                sendResult.postValue(
                    GoodsService.sendHONORPayInfo(
                        purchaseProductInfo,
                        purchaseProductInfoSig,
                        sigAlgorithm,
                        requestJson
                    )
                )
            }
        }
    }
}
