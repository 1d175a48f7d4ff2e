/*
 * Builds the texts of a product item: a price with a currency symbol and two rendered
 * explanations. setExplanation and setShortExplanation each ask the component bus's Web getHtml
 * action to render html. Each also hands that action a callback that opens tapped links through
 * Content showContent. A successful Spanned result is posted to explanation or shortExplanation.
 */
package pay.vm

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.util.AppUtils

import cn.britelor.component_bus.ComponentBus

import com.zenmenix.android.component_pay.info.GoodsBean

import model.BaseViewModel

import kotlinx.coroutines.launch

import pay.PayStringIds

import java.math.BigDecimal

class SelectProductItemViewModel : BaseViewModel() {

    val shortExplanation = MutableLiveData<Spanned>()
    val explanation = MutableLiveData<Spanned>()

    fun formatPrice(s: String): String {
        return BigDecimal(s).stripTrailingZeros().toPlainString()
    }

    /**
     * Returns an empty span when goodsBean or its price is null. Otherwise it returns the symbol
     * plus the formatted price, so "9.90" becomes the symbol followed by "9.9".
     */
    fun buildPriceText(goodsBean: GoodsBean?): SpannableString {
        val application = AppUtils.appContext
        val symbol = application.getString(PayStringIds.component_pay_currency_symbol)

        val priceSymbol = if (goodsBean != null && goodsBean.price != null) {
            symbol + goodsBean.price?.let { formatPrice(it) }
        } else {
            ""
        }
        val priceSpans = SpannableString(priceSymbol)
        // A relative size of 1f leaves the symbol at the normal text size.
        val prefixSpan = RelativeSizeSpan(1f)
        // Guards setSpan, because on an empty string the end index symbol.length would be out of
        // range.
        if (priceSymbol.isNotEmpty()) {
            priceSpans.setSpan(prefixSpan, 0, symbol.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return priceSpans
    }


    fun setExplanation(activity: Activity,html: String?) {
        viewModelScope.launch {
            val result = ComponentBus.with("Web", "getHtml")
            if (html != null) {
                // A null html leaves the key unset rather than storing null.
                result.getParams().put("html", html)
            }
            // Links tapped in the rendered html open as content pages
            result.getParams().put("operation", { url: String ->
                viewModelScope.launch {
                    val resultBus = ComponentBus.with("Content", "showContent")
                    resultBus.getParams().put("activity", activity);
                    resultBus.getParams().put("target", "outline");
                    resultBus.getParams().put("url", url);
                    resultBus.getParams().put("isShowMoreAction", false);
                    resultBus.getParams().put("isCanGoBack", false);
                    resultBus.call();
                }
            })
            val data = result.call()
            // Only a successful, non-null result is posted, and on failure explanation keeps its
            // earlier value. The cast throws if the data is not a Spanned.
            if (data.isSuccess() && data.getData() != null) {
                explanation.postValue(data.getData()!! as Spanned)
            }
        }
    }


    /**
     * Same flow as setExplanation, but the result is posted to shortExplanation.
     */
    fun setShortExplanation(activity: Activity,html: String?) {
        viewModelScope.launch {
            val result = ComponentBus.with("Web", "getHtml")
            if (html != null) {
                result.getParams().put("html", html)
            }
            // Links tapped in the rendered html open as content pages
            result.getParams().put("operation", { url: String ->
                viewModelScope.launch {
                    val resultBus = ComponentBus.with("Content", "showContent")
                    resultBus.getParams().put("activity", activity);
                    resultBus.getParams().put("target", "outline");
                    resultBus.getParams().put("url", url);
                    resultBus.getParams().put("isShowMoreAction", false);
                    resultBus.getParams().put("isCanGoBack", false);
                    resultBus.call();
                }
            })
            val data = result.call()
            if (data.isSuccess() && data.getData() != null) {
                shortExplanation.postValue(data.getData()!! as Spanned)
            }
        }
    }


}
