/*
 * Backs a subscription screen. It loads plan types, goods, power discounts and help questions
 * through GoodsService, and publishes each result as LiveData for the view. Login state, user info
 * and power info come from other components over ComponentBus, and their LiveData is forwarded
 * with emitSource. HTML text is turned into Spanned by the "Web" component, and any link tapped in
 * it opens through "Content". requestJson must be set before any goods call; getGoodsTypeList
 * fills goodsTypes, vipLevels and pageIndex, then starts getGoodsData itself.
 */
package pay.vm

import android.app.Activity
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
import com.zenmenix.android.component_pay.info.GoodsTypeInfo
import com.zenmenix.android.component_pay.info.InterestListInfo
import com.zenmenix.android.component_pay.info.PowerDiscountBean
import com.zenmenix.android.component_pay.info.QuestionBean
import com.zenmenix.android.component_pay.info.RightsInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import pay.PayStringIds
import theme.ThemeColors
import java.math.BigDecimal
import java.util.regex.Pattern
import org.json.JSONObject

class SubscribeViewModel : BaseViewModel() {
    companion object {
        /**
         * Declared in the companion, so one instance is shared by every SubscribeViewModel in the
         * process.
         */
        val sharedIndex = MutableLiveData<Int>()

        /*去掉价格末尾多余的0*/
        fun formatPrice(price: String?): String {
            // Strips trailing zeros, then avoids exponent form: "12.50" gives "12.5" and "100.00"
            // gives "100" instead of "1E+2". A null or non-numeric string makes the BigDecimal
            // constructor throw.
            return BigDecimal(price).stripTrailingZeros().toPlainString()
        }
    }

    /**
     * Read as a JSON object whose optional "productCodeList" array picks the default page. It must
     * be assigned before getGoodsData, getGoodsPowerDiscountList or getGoodsTypeList runs, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var requestJson: String
    var goodsInfo: GoodsInfo? = null

    /*是否订阅*/
    var subscribed: Boolean = false

    /*套餐类型*/
    var goodsTypes: List<GoodsTypeInfo>? = null

    /*登录相关*/
    val userInfo: LiveData<Map<String, Any?>> = liveData {
        // The builder runs only once the LiveData gets an active observer. It forwards the
        // Usercenter LiveData, so if the call fails or returns no LiveData, nothing is ever
        // emitted.
        val result = ComponentBus.with("Usercenter", "userInfoLiveData")
            .call()
        if (result.isSuccess()) {
            val liveData = result.data as LiveData<Map<String, Any?>>?
            if (liveData != null) {
                emitSource(liveData)
            }
        }
    }

    /**
     * Same forwarding pattern as userInfo, applied to the Authority component's power LiveData.
     */
    val powerInfo: LiveData<String> = liveData {
        val r = ComponentBus.with("Authority", "getPowerLiveData")
            .call()
        if (r.isSuccess()) {
            val liveData = r.data as LiveData<String>?
            if (liveData != null) {
                emitSource(liveData)
            }
        }
    }

    /*标题文案*/
    val headline = MutableLiveData<String>()

    /*描述文案*/
    val tipText = MutableLiveData<String>()
    val errorText: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Same forwarding pattern again, this time for the login flag.
     */
    val isLogin: LiveData<Boolean> = liveData {
        val result = ComponentBus.with("Usercenter", "isLoginLiveData")
            .call()
        if (result.isSuccess()) {
            val liveData = result.data as LiveData<Boolean>?
            if (liveData != null) {
                emitSource(liveData)
            }
        }
    }

    var loading = MutableLiveData(false)

    val priceLabel = MutableLiveData<SpannableString?>()

    /**
     * Starts false only on an EMUI device whose channel is Huawei, and true everywhere else.
     * getGoodsData sets it to true 400 ms after each goods result.
     */
    var needLogin: MutableLiveData<Boolean> = MutableLiveData(
        if (RomUtils.isEmuiDevice() && ChannelStore.getInstance().isHuawei) {
            false
        } else {
            true
        }
    )

    /*是否可点击*/
    val enabled: MutableLiveData<Boolean> = MutableLiveData(true)
    val pageIndex = MutableLiveData(0)
    /**
     * Default page codes, used until getGoodsTypeList replaces them with the codes returned by the
     * server.
     */
    val vipLevels: MutableLiveData<List<String>> =
        MutableLiveData(listOf("MINI", "QZSF", "PRO_LITE", "PRO"))
    val goodsResult = MutableLiveData<ApiResult<GoodsInfo>>()
    val interestList = MutableLiveData<List<InterestListInfo>>()
    /**
     * A value of -1 means no item is selected; selectPosition toggles between a position and -1.
     */
    val selectedPosition = MutableLiveData(-1)
    val powerDiscounts: MutableLiveData<ApiResult<Map<Int, PowerDiscountBean>>> =
        MutableLiveData<ApiResult<Map<Int, PowerDiscountBean>>>()
    var maskedAccount = MutableLiveData("")
    val shortExplanation = MutableLiveData<Spanned>()
    val explanation = MutableLiveData<Spanned>()

    val questions: MutableLiveData<List<QuestionBean>> = MutableLiveData<List<QuestionBean>>()

    var isShowTab = false
    val autoRenew = MutableLiveData<Boolean>()
    val memberTypeName = MutableLiveData<String>()

    fun formatTip(start: String, amount: String): String = start + amount

    /*展示不同大小的价格*/
    fun formatSmallPrice(start: String, price: String?): SpannableString {
        // Builds start + currency symbol + trimmed price. Only the symbol is shrunk: with start
        // "Only " (5 characters) and a one-character symbol, the 0.6 span covers indices 5 to 6.
        val content = start + AppUtils.getAppContext().getString(PayStringIds.currencySymbol) +
            formatPrice(price)
        val text = SpannableString(content)
        text.setSpan(
            RelativeSizeSpan(0.6f), start.length,
            (start.length +
                AppUtils.getAppContext().getString(PayStringIds.currencySymbol)
                    .length),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return text
    }

    /**
     * Same layout as formatSmallPrice, but the span scale is 1.0, so the symbol keeps normal size.
     */
    fun formatFullPrice(start: String, price: String?): SpannableString {
        val content = start + AppUtils.getAppContext().getString(PayStringIds.currencySymbol) +
            formatPrice(price)
        val text = SpannableString(content)
        text.setSpan(
            RelativeSizeSpan(1.0f), start.length,
            (start.length +
                AppUtils.getAppContext().getString(PayStringIds.currencySymbol)
                    .length),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return text
    }

    /**
     * Blocks the calling thread on callSync. Returns the rendered Spanned, or null when the call
     * fails or gives no data.
     */
    fun setAnswer(activity: Activity, html: String?): Spanned? {
        var r = ComponentBus.with("Web", "getHtml")
        if (html != null) {
            r.params["html"] = html
        }
        // The link handler passed to the Web component: each tapped url opens in Content with
        // target "outline", extra actions off and going back turned off.
        r.params["operation"] = { url: String ->
            viewModelScope.launch {
                ComponentBus.with("Content", "showContent")
                    .apply {
                        params["activity"] = activity
                        params["target"] = "outline"
                        params["url"] = url
                        params["isShowMoreAction"] = false
                        params["isCanGoBack"] = false
                        call()
                    }
            }
        }
        val result = r.callSync()
        return if (result.isSuccess() && result.data != null) {
            return result.data as Spanned
        } else {
            null
        }
    }

    /**
     * Acts as a toggle. Choosing a new position selects it, and choosing the current one again
     * clears it to -1: with value 2, selectPosition(2) gives -1 and selectPosition(3) gives 3. The
     * check reads value, which postValue has not yet updated, so two calls before the main thread
     * runs compare against the same old value.
     */
    fun selectPosition(position: Int) {
        when {
            selectedPosition.value == null -> {
                selectedPosition.postValue(position)
            }

            selectedPosition.value != position -> {
                selectedPosition.postValue(position)
            }

            else -> {
                selectedPosition.postValue(-1)
            }
        }
    }

    /**
     * Async version of setAnswer. The result is posted to explanation only on success with data,
     * so a failure keeps the old text.
     */
    fun setExplanation(activity: Activity, html: String?) {
        viewModelScope.launch {
            var r = ComponentBus.with("Web", "getHtml")
            if (html != null) {
                r.params["html"] = html
            }
            r.params["operation"] = { url: String ->
                viewModelScope.launch {
                    ComponentBus.with("Content", "showContent")
                        .apply {
                            params["activity"] = activity
                            params["target"] = "outline"
                            params["url"] = url
                            params["isShowMoreAction"] = false
                            params["isCanGoBack"] = false
                            call()
                        }
                }
            }
            val result = r.call()
            if (result.isSuccess() && result.data != null) {
                val content = result.data as Spanned
                explanation.postValue(content)
            }
        }
    }

    /**
     * Same as setExplanation, but the result goes to shortExplanation.
     */
    fun setShortExplanation(activity: Activity, html: String?) {
        viewModelScope.launch {
            var r = ComponentBus.with("Web", "getHtml")
            if (html != null) {
                r.params["html"] = html
            }
            r.params["operation"] = { url: String ->
                viewModelScope.launch {
                    ComponentBus.with("Content", "showContent")
                        .apply {
                            params["activity"] = activity
                            params["target"] = "outline"
                            params["url"] = url
                            params["isShowMoreAction"] = false
                            params["isCanGoBack"] = false
                            call()
                        }
                }
            }
            val result = r.call()
            if (result.isSuccess() && result.data != null) {
                val content = result.data as Spanned
                shortExplanation.postValue(content)
            }
        }
    }

    /**
     * The result is posted whether it succeeded or not, and the view checks it.
     */
    fun getGoodsData() {
        viewModelScope.launch {
            val result = GoodsService.getGoodsList(requestJson)
            goodsResult.postValue(result)
            // Handler() binds to the current thread's Looper. Here that is the main thread, since
            // viewModelScope runs there. needLogin turns true 400 ms later even when it started
            // false on Huawei.
            Handler().postDelayed({
                needLogin.postValue(true)
            }, 400)
        }
    }

    fun getGoodsPowerDiscountList() {
        viewModelScope.launch {
            // Posts the raw ApiResult, success or failure, for the view to check.
            powerDiscounts.postValue(GoodsService.getGoodsPowerDiscountList(requestJson))
        }
    }

    /*获取套餐*/
    fun getGoodsTypeList() {
        viewModelScope.launch {
            val result = GoodsService.getGoodsTypeList("showUserRights")
            if (result.isSuccess()) {
                val rightsInfo: RightsInfo = result.data as RightsInfo
                var oneNormalFlag = false
                // Drops leading "MFYH" entries only until the first other code is seen, and keeps
                // everything after that. For example, [MFYH, MINI, MFYH, PRO] becomes [MINI, MFYH,
                // PRO].
                goodsTypes = rightsInfo.goodsTypeList?.filter { it ->
                    when {
                        !oneNormalFlag -> {
                            if (it.code == "MFYH") {
                                oneNormalFlag = false
                                false
                            } else {
                                oneNormalFlag = true
                                true
                            }
                        }

                        else -> {
                            true
                        }
                    }
                }
                var jsonObject = JSONObject(requestJson)
                var jsonArray = jsonObject.optJSONArray("productCodeList")
                var defaultCode: String? = null

                var vipLevels = emptyList<String>()
                if (jsonArray != null) {
                    // JSONArray.join quotes string items, so the quotes are removed: ["PRO"] gives
                    // "PRO". Several codes give "PRO,MINI", which matches no plan.
                    defaultCode = jsonArray.join(",")?.replace("\"", "")
                }
                // Rebuilds the page codes in the same order as the filtered goodsTypes.
                goodsTypes!!.forEach {
                    vipLevels = vipLevels + it.code!!.toString()
                    if (it.code == defaultCode) {
                    }
                }
                this@SubscribeViewModel.vipLevels.postValue(vipLevels)
                // This is -1 when productCodeList is absent or its joined value matches no plan
                // code.
                val index = vipLevels.indexOf(defaultCode)
                pageIndex.postValue(index)
                // Goods are fetched only after plan types load successfully, so requestJson is
                // read here a second time.
                getGoodsData()
            }
        }
    }

    /*解析价格*/
    fun buildPriceSpan(goodsBean: GoodsBean?): SpannableString {
        // A null bean or a null price gives an empty, unstyled string. Otherwise the string is the
        // symbol plus the trimmed price, for example "19.90" becomes symbol + "19.9", with only
        // the symbol shrunk to 0.6.
        val symbolString =
            AppUtils.getAppContext().getString(PayStringIds.currencySymbol)
        val priceString = if (goodsBean != null && goodsBean.price != null) {
            "$symbolString${goodsBean.price?.let { formatPrice(it) }}"
        } else {
            ""
        }
        val textSpan = SpannableString(priceString)
        val sizeSpan = RelativeSizeSpan(0.6f)

        if (priceString.isNotEmpty()) {
            textSpan.setSpan(
                sizeSpan, 0, symbolString.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return textSpan
    }

    /*主题选取*/
    fun pickThemeIcon(dayIcon: String, nightIcon: String): String {
        // theme comes from BaseViewModel. Any value other than Day, including null, picks the
        // night icon.
        return if (theme.value == ThemeColors.Day) {
            dayIcon
        } else {
            nightIcon
        }
    }

    /*手机号或邮箱账号打码后展示*/
    fun postUserComeFrom() {
        viewModelScope.launch {
            val result =
                ComponentBus.with("Usercenter", "getUserComeFrom")
                    .call()
            // Values matching the 11-digit mobile pattern, or containing "@", are masked. Anything
            // else is shown as it is, after the account prefix.
            if (result.isSuccess() && !(result.data as CharSequence?).isNullOrEmpty()) {
                val patternStr = "^(1[3-9][0-9])\\d{8}$"
                val pattern = java.util.regex.Pattern.compile(patternStr)
                var finalAccount = if (pattern.matcher(result.data as String).matches()
                    || (result.data as String).contains("@")
                ) {
                    val accountTemp = if ((result.data as String).length > 7) {
                        (result.data as String).replaceRange(3, 7, "****")
                    } else {
                        (result.data as String).replaceRange(0, 4, "****")
                    }
                    accountTemp
                } else {
                    result.data as String
                }
                maskedAccount.postValue(
                    "${AppUtils.getAppContext()
                        .getString(PayStringIds.accountPrefix)}$finalAccount"
                )
            }
        }
    }

    fun getQuestionList() {
        viewModelScope.launch {
            val result = GoodsService.getQuestionList()
            if (result.isSuccessAndDataNotNull()) {
                // Posts only the Android question list; vipHelpCenter is required to be non-null.
                questions.postValue(result.data!!.vipHelpCenter!!.androidQuestionList)
            }
        }
    }
}
