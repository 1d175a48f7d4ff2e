/*
 * Holds the state of a payment screen. readArguments fills the pay modes, the order data, the
 * flags, the transaction id and the promotion message from a Bundle. It must run before getPayData
 * or cancelOrder, because both read the lateinit mData. buildPriceSpan turns a price string into
 * currency text with a smaller symbol. cancelOrder posts the service result to PayActivity's
 * shared stringResultLiveData.
 */
package pay.vm

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.pay.GoodsService
import app.util.AppUtils

import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.component_pay.info.JSPayDataInfo
import com.zenmenix.android.component_pay.info.PayModeInfo
import com.zenmenix.android.component_pay.info.PromotionMsg

import model.BaseViewModel

import kotlinx.coroutines.launch

import pay.DrawableIds
import pay.PayStringIds

import java.math.BigDecimal

class PayViewModel : BaseViewModel() {

    val priceText = MutableLiveData<SpannableString>()
    var payModes = ArrayList<PayModeInfo>()
    lateinit var mData: JSPayDataInfo
    var showGoodList = false
    var reward: Boolean = false
    var recharge: Boolean = false
    var transactionId = ""
    var promotionMsg: MutableLiveData<PromotionMsg> = MutableLiveData()
    val status = MutableLiveData(DrawableIds.defaultStatus)


    fun getPayData() = mData

    fun isShowGoodList() = showGoodList

    fun cancelOrder() {
        viewModelScope.launch {
            PayActivity.stringResultLiveData.postValue(GoodsService.cancelOrder(mData.orderSn))
        }
    }


    /**
     * Drops trailing zeros without scientific notation: "12.50" gives "12.5" and "100.00" gives
     * "100". Text that is not a number throws NumberFormatException.
     */
    fun formatPrice(price: String): String {
        return BigDecimal(price).stripTrailingZeros().toPlainString()
    }

    fun readArguments(bundle: Bundle?) {
        // A null bundle or a missing list makes this non-null cast throw.
        payModes = bundle?.getSerializable("bundle_paymode_list") as ArrayList<PayModeInfo>
        mData = bundle!!.getParcelable("bundle_pay_data")!!
        showGoodList = bundle.getBoolean("bundle_key_is_show_goodlist", false)
        reward = bundle.getBoolean("bundle_key_is_isreward", false)
        recharge = bundle.getBoolean("bundle_key_is_isrecharge", false)
        transactionId = bundle.getString(PayActivity.BUNDLE_KEY_TRANSACTIONID, "")
        // postValue hands the value to the main thread later, so observers see it after this
        // returns. An absent key posts null.
        promotionMsg.postValue(bundle.getParcelable("bundle_key_unionpay_tips"))
    }

    fun buildPriceSpan(price: String): SpannableString {
        val application = AppUtils.appContext
        val symbol = application.getString(PayStringIds.component_pay_currency_symbol)
        val priceSpan = SpannableString(symbol + formatPrice(price))
        val prefixSpan = RelativeSizeSpan(.6f)
        // The span covers only the symbol's characters, so just the symbol is drawn at 60% of the
        // text size and the digits keep their full size.
        priceSpan.setSpan(prefixSpan, 0, symbol.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return priceSpan
    }
}
