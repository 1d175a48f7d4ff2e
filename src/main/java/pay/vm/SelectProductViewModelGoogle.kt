/*
 * Holds the state behind a Google Play product-selection screen. Goods are loaded only after
 * GoogleBillingUtils hands back earlier SKUs, and purchase data is posted to GoodsService. Results
 * and UI text are exposed as LiveData for the screen to observe. requestJson must be set before
 * getGoodsData, sendGooglePayInfo or sendGooglePayInfoAgain, because each request reads it.
 * sendGooglePayInfo stores its arguments so that sendGooglePayInfoAgain can repeat the same
 * request and publish it in resendResult.
 */
package pay.vm

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.pay.GoodsService
import app.util.AppUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.info.GoodsInfo
import com.zenmenix.android.lib_core.api.ApiResult
import googlepay.GoogleBillingUtils
import kotlinx.coroutines.launch
import model.BaseViewModel
import pay.PayStringIds

class SelectProductViewModelGoogle : BaseViewModel() {

    /**
     * Builds start + unit + price and shrinks only the unit to 60% size. For example, with start
     * "Total " (6 chars) and a one-char unit, the span covers indices 6 to 7, so the start text
     * and the price keep full size.
     */
    fun formatPrice(start: String, price: String?): SpannableString {
        val oldText =
            start + AppUtils.getAppContext().getString(PayStringIds.unit) + price
        val spannableString = SpannableString(oldText)
        spannableString.setSpan(
            RelativeSizeSpan(0.6f),
            start.length,
            start.length + AppUtils.getAppContext().getString(PayStringIds.unit).length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableString
    }

    companion object {}

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the
     * screen has to set it before any load or send.
     */
    lateinit var requestJson: String

    var goodsInfo: GoodsInfo? = null

    /**
     * The block runs once the LiveData is observed. If the bus call fails or returns no data,
     * nothing is emitted and observers never receive a value.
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
    val goodsResult = MutableLiveData<ApiResult<GoodsInfo>>()

    //谷歌支付发送信息
    val sendResult = MutableLiveData<ApiResult<Unit>>()

    /**
     * Saved by sendGooglePayInfo for sendGooglePayInfoAgain and empty until the first send.
     */
    private var googlePayInfo = ""
    private var subscriptFlag = ""

    //谷歌支付重新发送信息
    val resendResult = MutableLiveData<ApiResult<Unit>>()

    private var isSubscribed = false

    //为变为VIP来源
    var comeFromText: MutableLiveData<String> = MutableLiveData("")

    //加载支付数据
    fun getGoodsData() {
        viewModelScope.launch {
            val googleBillingUtils = GoogleBillingUtils()
            // The goods request starts only inside this callback, with the SKUs it receives passed
            // as the second argument to GoodsService.
            googleBillingUtils.loadPreviousSkus {
                viewModelScope.launch {
                    goodsResult.postValue(GoodsService.getGoodsListGoogle(requestJson, it))
                }
            }
        }
    }

    fun postUserComeFrom() {
        viewModelScope.launch {
            // On success comeFromText becomes the localized prefix plus the bus data. On failure
            // or a null result it keeps its earlier value, which is "" at first.
            ComponentBus.with<String>("Usercenter", "getUserComeFrom").call()?.let {
                if (it.isSuccess()) {
                    comeFromText.postValue(
                        AppUtils.getAppContext().getString(PayStringIds.comeFromPrefix) + it.getData()
                    )
                }
            }
        }
    }

    /**
     * The purchase data goes in the first slot when isSubscribed is true and in the second slot
     * otherwise, and the unused slot gets "". For example, isSubscribed=false with info "X" sends
     * ("", "X", isSubscript, requestJson).
     */
    fun sendGooglePayInfo(googlePayInfo: String, isSubscript: String, isSubscribed: Boolean) {
        this.googlePayInfo = googlePayInfo
        this.subscriptFlag = isSubscript
        this.isSubscribed = isSubscribed
        viewModelScope.launch {
            sendResult.postValue(
                GoodsService.sendGooglePayInfo(
                    if (isSubscribed) googlePayInfo else "",
                    if (isSubscribed) "" else googlePayInfo,
                    isSubscript,
                    requestJson
                )
            )
        }
    }

    /**
     * Repeats the request with the stored values. If sendGooglePayInfo has not run yet, both slots
     * and the flag are sent as "".
     */
    fun sendGooglePayInfoAgain() {
        viewModelScope.launch {
            resendResult.postValue(
                GoodsService.sendGooglePayInfo(
                    if (isSubscribed) googlePayInfo else "",
                    if (isSubscribed) "" else googlePayInfo,
                    subscriptFlag,
                    requestJson
                )
            )
        }
    }
}
