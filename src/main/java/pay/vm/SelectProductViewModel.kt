/*
 * Holds the state for a product-selection payment screen: goods and power-discount results fetched
 * with requestJson, user info and login state bridged from the user-center component, and price
 * text whose currency symbol is drawn smaller. requestJson is lateinit, so it must be assigned
 * before either load call or that call throws. Results reach observers only through LiveData
 * posts. selectedPosition lives in the companion object, so every instance shares it.
 */
package pay.vm

import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import app.device.RomUtils
import app.device.isHuawei

import app.pay.GoodsService

import app.util.AppUtils
import app.util.ChannelStore

import cn.britelor.component_bus.ComponentBus

import com.zenmenix.android.component_pay.info.GoodsBean
import com.zenmenix.android.component_pay.info.GoodsInfo
import com.zenmenix.android.component_pay.info.PowerDiscountBean
import com.zenmenix.android.lib_core.api.ApiResult

import kotlinx.coroutines.launch

import model.BaseViewModel

import pay.PayStringIds

class SelectProductViewModel : BaseViewModel(){
    lateinit var requestJson : String
    var goodsInfo:GoodsInfo? = null
    /**
     * emitSource forwards the component's own LiveData. If the bus call fails or returns no data,
     * userInfo never emits.
     */
    val userInfo = liveData<Map<String, Any?>> {
        val result = ComponentBus.with<LiveData<Map<String, Any?>>>("Usercenter", "userInfoLiveData").call()
        if (result.isSuccess()) result.getData()?.let { emitSource(it) }
    }
    val tipText = MutableLiveData<String>()
    val isLogin = liveData<Boolean> {
        val result = ComponentBus.with<LiveData<Boolean>>("Usercenter", "isLoginLiveData").call()
        if (result.isSuccess()) result.getData()?.let { emitSource(it) }
    }
    var showProgress = MutableLiveData(false)
        private set
    val priceText = MutableLiveData<SpannableString>()
    /**
     * Starts false only when the device runs EMUI and the channel also reports Huawei; otherwise
     * it starts true.
     */
    var showLoginTip = MutableLiveData((!RomUtils.isEmuiDevice() || !ChannelStore.instance.isHuawei()))
        private set
    val showDiscount = MutableLiveData(true)
    val goodsData = MutableLiveData<ApiResult<GoodsInfo>>()
    val powerDiscountData = MutableLiveData<ApiResult<Map<Int, PowerDiscountBean>>>()
    var comeFromText = MutableLiveData("")
        private set

    companion object {
        val selectedPosition = MutableLiveData<Int>()

        /**
         * Removes trailing zeros without scientific notation: "12.50" becomes "12.5" and "100.00"
         * becomes "100". Text that is not a number throws NumberFormatException.
         */
        fun formatPlain(value: String): String =
            value.toBigDecimal().stripTrailingZeros().toPlainString()
    }

    fun loadGoodsData(){
        viewModelScope.launch {
            goodsData.postValue(GoodsService.getGoodsList(requestJson))
            // Handler() binds to the current thread's looper. Once the goods result is posted, the
            // tip is shown 400 ms later whatever its starting value was.
            Handler().postDelayed({
                showLoginTip.postValue(true)},400
            )

        }
    }

    fun loadGoodsPowerDiscountList() {
        viewModelScope.launch {
            powerDiscountData.postValue(GoodsService.getGoodsPowerDiscountList(requestJson))
        }
    }
    fun formatPrice(goodsBean: GoodsBean?):SpannableString{
        val priceSymbol = AppUtils.instance.getAppContext().getString(PayStringIds.currencySymbol)
        val priceText = goodsBean?.let {
            if (it.price != null) {
                // Reached only when price is non-null. The symbol is prepended so the span below
                // can cover it from index 0.
                priceSymbol + it.price?.let { p -> formatPlain(p) }
            } else {
                ""
            }
        }?:""

        val span = SpannableString(priceText)
        val absoluteSizeSpan1 = RelativeSizeSpan(0.6f)
        // With no price the text is empty. A span over the symbol's length would then fall outside
        // the text, so it is skipped.
        if (priceText.isNotEmpty()) {
            span.setSpan(absoluteSizeSpan1, 0, priceSymbol.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return span
    }

    fun buildPriceSpan(start: String, price: String?): SpannableString {
        val symbol = AppUtils.instance.getAppContext().getString(PayStringIds.currencySymbol)

        val priceText = start + symbol + price
        val priceSpan = SpannableString(priceText)
        // Shrinks only the symbol to 60% size. For a start of length 2 and a one-character symbol,
        // the span covers indices 2 to 3.
        priceSpan.setSpan(RelativeSizeSpan(0.6f), start.length, (start.length + symbol.length),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return priceSpan
    }

    fun postUserComeFrom() {
        viewModelScope.launch {
            val result = ComponentBus.with<String>("Usercenter", "getUserComeFrom").call()
            if (result.isSuccess()) {
                // Posts only on success. A failed call leaves the previous text, which starts
                // empty.
                comeFromText.postValue(AppUtils.instance.getAppContext().getString(PayStringIds.comeFromLabel) + result.getData())
            }
        }
    }
}
