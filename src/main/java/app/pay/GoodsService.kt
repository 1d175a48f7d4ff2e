/*
 * Builds and sends the payment-related network calls: goods lists, order creation, order
 * cancellation, receipt uploads and syncs, discounts, rights info, help-center questions and
 * reward orders. Every method is a suspend function on the stateless GoodsService object. Each one
 * configures a request builder inside apply: the response type token, the common headers, usually
 * the common params, and then its own fields. It then calls build() and turns a failed result into
 * an ApiResult whose stringId holds either the stack trace text or a localized message. Three
 * calls post-process the response: getGoodsList merges, sorts and preselects goods, and the two
 * store-specific list calls preselect the first item.
 */
package app.pay

import app.util.AppContext
import com.zenmenix.android.component_pay.info.ArticleEntity
import com.zenmenix.android.component_pay.info.GoodsBean
import com.zenmenix.android.component_pay.info.GoodsInfo
import com.zenmenix.android.component_pay.info.GoodsListRequestBodyGoogle
import com.zenmenix.android.component_pay.info.GoodsListRequestBodyHW
import com.zenmenix.android.component_pay.info.HelpCenterInfo
import com.zenmenix.android.component_pay.info.OrderInfo
import com.zenmenix.android.component_pay.info.PowerDiscountBean
import com.zenmenix.android.component_pay.info.RightsInfo
import com.zenmenix.android.component_pay.info.SingleArticleOrderInfo
import com.zenmenix.android.lib_core.api.ApiResult
import pay.R
import app.environment.AppUrlConfig
import org.json.JSONObject
import app.json.GetBuilder
import app.json.JsonUtils
import app.json.NetConfig
import app.json.PostBuilder
import app.json.PostJsonBuilder
import app.json.PostJsonStringBuilder
import app.json.TypeToken

object GoodsService {
    /**
     * 提交支付成功的谷歌订单数据
     */
    suspend fun sendGooglePayInfo(
        receiptSubscriptionData: String,
        receiptProductsData: String,
        isSubscript: String,
        extData: String
    ): ApiResult<Unit> {
        // GET request where the common params and the four receipt values all go through addParam,
        // so they travel as request parameters rather than a JSON body. Any failure from build()
        // becomes an ApiResult whose stringId holds the exception's stack trace, not a localized
        // message.
        return GetBuilder<ApiResult<Unit>>(
            "https://gateway.example/api/app-api/google/googleReceipt",
            "谷歌支付完成后上传支付信息"
        ).apply {
            // The anonymous subclass keeps the generic argument ApiResult<Unit> in its type, which
            // a plain class reference would lose to erasure; the same pattern recurs in every call
            // below.
            setType(object : TypeToken<ApiResult<Unit>>() {}.type)
            setHeaders(NetConfig.getCommonHeaders())
            NetConfig.getCommonParams().forEach { addParam(it.key, it.value) }
            addParam("receiptSubscriptionData", receiptSubscriptionData)
            addParam("receiptProductsData", receiptProductsData)
            addParam("isSubscript", isSubscript)
            addParam("extData", extData)
        }.build()
            .getOrElse { ApiResult(stringId = it.stackTraceToString()) }
    }

    /**
     * 取消支付订单
     */
    suspend fun cancelOrder(orderSn: String): ApiResult<String> {
        // Sends the caller's order number under the parameter name orderId; failures are reported
        // as in sendGooglePayInfo, with the stack trace as stringId.
        return GetBuilder<ApiResult<String>>(
            "https://gateway.example/api/purchase/ios/close",
            "支付取消时候调此接口"
        ).apply {
            setType(object : TypeToken<ApiResult<String>>() {}.type)
            setHeaders(NetConfig.getCommonHeaders())
            NetConfig.getCommonParams().forEach { addParam(it.key, it.value) }
            addParam("orderId", orderSn)
        }.build()
            .getOrElse { ApiResult(stringId = it.stackTraceToString()) }
    }

    /**
     * 获取单篇文章订单号
     */
    suspend fun getSingleArticleOrder(
        bean: GoodsBean,
        requestJson: String,
        voucherId: String?,
        vouchersTitle: String
    ): ApiResult<SingleArticleOrderInfo> {
        // Unlike the other calls, the base URL is read from AppUrlConfig.mapiUrl at call time
        // rather than being a fixed string.
        val url = AppUrlConfig.mapiUrl + "app_api/article/getOrder"
        return PostJsonBuilder<ApiResult<SingleArticleOrderInfo>>(
            url,
            "获取单篇商品订单号"
        )
            .apply {
                setType(object : TypeToken<ApiResult<SingleArticleOrderInfo>>() {}.type)
                setHeaders(NetConfig.getCommonHeaders())
                NetConfig.getCommonParams().forEach { addField(it.key, it.value) }
                addField("platform", "android/示例站点")
                // appId and sourceId are sent only when non-null, whereas voucherId is passed
                // through even when null.
                if (bean.appId != null) addField("appId", bean.appId!!)
                if (bean.sourceId != null) addField("sourceId", bean.sourceId!!)
                addField("voucherId", voucherId)
                addField("vouchersTitle", vouchersTitle)
                // requestJson must be a JSON object, or JSONObject throws JSONException. Because
                // apply runs before build(), that exception escapes this function instead of
                // becoming an ApiResult. A missing channel key yields an empty string.
                addField("channel", JSONObject(requestJson).optString("channel", ""))
            }
            .build()
            .getOrElse {
                // Any request failure is reported with the localized retry_not_succeed text rather
                // than exception details.
                ApiResult(
                    stringId = AppContext.context.getString(R.string.retry_not_succeed)
                )
            }
    }

    /**
     * 获取商品列表，按 position 升序排列，并默认选中第一个
     */
    suspend fun getGoodsList(json: String): ApiResult<GoodsInfo> {
        // The caller's json string is added as the body via addJson after the common fields.
        // Failures become an ApiResult carrying the localized network_exception text.
        val result = PostJsonBuilder<ApiResult<GoodsInfo>>(
            "https://gateway.example/api/app-api/goods/getGoodsList",
            "获取商品列表"
        )
            .apply {
                setType(object : TypeToken<ApiResult<GoodsInfo>>() {}.type)
                setHeaders(NetConfig.getCommonHeaders())
                NetConfig.getCommonParams().forEach { addField(it.key, it.value) }
            }
            .addJson(json)
            .build()
            .getOrElse {
                ApiResult(
                    stringId = AppContext.context.getString(R.string.network_exception)
                )
            }
        if (result.isSuccessAndDataNotNull()) {
            // The cast expects the deserialized goodsList to be an ArrayList. The list is mutated
            // in place, so the appended article, the new order and the selection all show up in
            // the returned result's data.
            val gl = result.data?.goodsList as ArrayList<GoodsBean>
            // A non-null articleInfo is appended as one more GoodsBean, so it takes part in the
            // sort and can end up first.
            result.data?.articleInfo?.let { gl.add(it) }
            if (gl.size > 0) {
                // 冒泡排序
                for (i in 0 until gl.size - 1) {
                    for (j in 0 until gl.size - 1 - i) {
                        if (gl[j].position > gl[j + 1].position) {
                            val temp: GoodsBean = gl[j]
                            gl[j] = gl[j + 1]
                            gl[j + 1] = temp
                        }
                    }
                }
                // After sorting, the item with the lowest position is marked selected; the size
                // check above keeps this from indexing an empty list.
                gl[0].setState(true)
            }
        }
        return result
    }

    /**
     * 获取商品订单号
     * @param requestJson 商品信息
     * @param exactPrice 支付金额
     * @param amt 可喜币
     * @param discountAmt 聪明券优惠价格
     * @param voucherId 聪明券ID
     * @param powerDiscountAmt 权限卡费用
     */
    suspend fun getGoodsOrder(
        requestJson: String,
        bean: GoodsBean,
        exactPrice: String,
        powerDiscountAmt: Double,
        amt: String,
        discountAmt: String,
        voucherId: String
    ): ApiResult<OrderInfo> {
        // Parsed before the builder is created, so a requestJson that is not a JSON object throws
        // JSONException out of this function rather than producing an ApiResult.
        val goodsCombJson = JSONObject(requestJson)
        return PostJsonBuilder<ApiResult<OrderInfo>>(
            "https://gateway.example/api/purchase/apiconvert/unifiedOrders",
            "获取商品订单号"
        )
            .apply {
                setType(object : TypeToken<ApiResult<OrderInfo>>() {}.type)
                setHeaders(NetConfig.getCommonHeaders())
                NetConfig.getCommonParams().forEach { addField(it.key, it.value) }
                addField("goodsName", bean.goodsName ?: "")
                addField("goodsId", bean.goodsId)
                // When isUseTrial is 1, the trial exactPrice is sent as both price and
                // orderAmount; otherwise the regular price is sent. A null value becomes an empty
                // string. realPayAmount instead takes the exactPrice argument as given.
                addField("price", (if (bean.isUseTrial == 1) bean.exactPrice else bean.price) ?: "")
                addField("specId", bean.specId)
                addField("orderAmount", (if (bean.isUseTrial == 1) bean.exactPrice else bean.price) ?: "")
                addField("realPayAmount", exactPrice)
                addField("amt", amt)
                addField("discountAmt", discountAmt)
                addField("couponId", voucherId)
                // Quantity is fixed at one and the shipping fee at zero for every order.
                addField("quantity", 1)
                addField("shippingFee", 0)
                addField("platform", "android/示例站点")
                addField("backUrl", "")
                addField("channel", goodsCombJson.optString("channel", ""))
                addField("powerDiscountAmt", powerDiscountAmt)
                // The whole requestJson is also forwarded unchanged as extData, next to the
                // channel already read from it.
                addField("extData", requestJson)
            }
            .build()
            .getOrElse {
                // Request failures are reported with the localized retry_not_succeed text.
                ApiResult(
                    stringId = AppContext.context.getString(R.string.retry_not_succeed)
                )
            }
    }

    /**
     * 获取商品优惠信息
     */
    suspend fun getGoodsPowerDiscountList(json: String): ApiResult<Map<Int, PowerDiscountBean>> {
        // The response data is a map keyed by Int. json is appended as the body after the common
        // fields, and failures carry the stack trace text.
        return PostJsonBuilder<ApiResult<Map<Int, PowerDiscountBean>>>(
            "https://gateway.example/api/app-api/goods/getDiscountGoods",
            "获取商品权限折现列表"
        )
            .apply {
                setType(object : TypeToken<ApiResult<Map<Int, PowerDiscountBean>>>() {}.type)
                setHeaders(NetConfig.getCommonHeaders())
                NetConfig.getCommonParams().forEach { addField(it.key, it.value) }
            }
            .addJson(json)
            .build()
            .getOrElse { ApiResult(stringId = it.stackTraceToString()) }

    }

    /**
     * 获取权益商品信息
     */
    suspend fun getGoodsTypeList(showUserRights: String): ApiResult<RightsInfo> {
        return PostJsonBuilder<ApiResult<RightsInfo>>(
            "https://gateway.example/api/app-api/goodsType/getGoodsTypeList",
            "获取权益商品信息"
        )
            .apply {
                setType(object : TypeToken<ApiResult<RightsInfo>>() {}.type)
                setHeaders(NetConfig.getCommonHeaders())
                NetConfig.getCommonParams().forEach { addField(it.key, it.value) }
                addField("showUserRights", showUserRights)
                // pageType is always sent as 2, while showUserRights is passed through as given.
                addField("pageType", 2)
            }
            .build()
            .getOrElse {
                ApiResult(
                    stringId = it.stackTraceToString()
                )
            }
    }

    /**
     * 荣耀支付完成后上传订单数据（普通接口）
     */
    suspend fun sendHONORPayInfo(
        purchaseProductInfo: String,
        purchaseProductInfoSig: String,
        sigAlgorithm: String,
        extData: String
    ): ApiResult<Unit> {
        // Unlike the field-based builders, this one takes a single prebuilt JSON string. Only the
        // common headers are set; no common params are added.
        return PostJsonStringBuilder<ApiResult<Unit>>(
            "https://gateway.example/api/app-api/honor/honorReceipt",
            "荣耀支付完成后上传支付信息"
        ).apply {
            setType(object : TypeToken<ApiResult<Unit>>() {}.type)
            setHeaders(NetConfig.getCommonHeaders())
            // The four values are collected into a map and serialized through the JsonUtils
            // adapter for Map<String, Any>; toMap() hands the adapter a read-only copy.
            val map = HashMap<String, Any>()
            map["purchaseProductInfo"] = purchaseProductInfo
            map["purchaseProductInfoSig"] = purchaseProductInfoSig
            map["sigAlgorithm"] = sigAlgorithm
            map["extData"] = extData
            var jsonStr: String? =
                map.toMap().let { params ->
                    object : TypeToken<Map<String, Any>>() {}.type?.let { JsonUtils.gson.adapter<Map<String, Any>>(it).toJson(params) }
                }
            // setJson is called only when serialization produced a string. If the type lookup
            // yields null, no body is set here.
            jsonStr?.apply {
                setJson(jsonStr)
            }
        }.build()
            .getOrElse { ApiResult(stringId = it.stackTraceToString()) }
    }

    /**
     * 荣耀同步订单数据（批量接口）
     */
    suspend fun syncHONORPayInfo(
        purchaseList: ArrayList<String>,
        sigList: ArrayList<String>,
        sigAlgorithm: String?
    ): ApiResult<Unit> {
        return PostJsonStringBuilder<ApiResult<Unit>>(
            "https://gateway.example/api/app-api/honor/honorReceiptBatch",
            "同步所有荣耀订单"
        ).apply {
            setType(object : TypeToken<ApiResult<Unit>>() {}.type)
            setHeaders(NetConfig.getCommonHeaders())
            val map = HashMap<String, Any>()
            // Each list is serialized as a JSON array under its own key in the single string body.
            map["purchaseList"] = purchaseList
            map["sigList"] = sigList
            // sigAlgorithm is declared nullable but must be non-null. The !! throws
            // NullPointerException inside apply, before build(), so it escapes this function
            // instead of becoming an ApiResult.
            map["sigAlgorithm"] = sigAlgorithm!!
            var jsonStr: String? =
                map.toMap().let { params ->
                    object : TypeToken<Map<String, Any>>() {}.type?.let { JsonUtils.gson.adapter<Map<String, Any>>(it).toJson(params) }
                }
            jsonStr?.apply {
                setJson(jsonStr)
            }
        }.build()
            .getOrElse { ApiResult(stringId = it.stackTraceToString()) }
    }

    /**
     * 华为支付完成后上传订单数据（普通接口）
     */
    suspend fun sendRenveLiaInfo(
        inAppPurchaseData: String,
        inAppDataSignature: String,
        extData: String
    ): ApiResult<Unit> {
        // Same GET pattern as sendGooglePayInfo, with the purchase data, its signature and extData
        // as request parameters.
        return GetBuilder<ApiResult<Unit>>(
            "https://gateway.example/api/app-api/huawei/huaWeiReceipt",
            "华为支付完成后上传支付信息"
        ).apply {
            setType(object : TypeToken<ApiResult<Unit>>() {}.type)
            setHeaders(NetConfig.getCommonHeaders())
            NetConfig.getCommonParams().forEach { addParam(it.key, it.value) }
            addParam("inAppPurchaseData", inAppPurchaseData)
            addParam("inAppDataSignature", inAppDataSignature)
            addParam("extData", extData)
        }.build()
            .getOrElse { ApiResult(stringId = it.stackTraceToString()) }
    }

    /**
     * 同步华为订单数据（批量接口）
     */
    suspend fun syncRenveLiaInfo(
        inAppPurchaseDataList: ArrayList<String>,
        inAppDataSignatureList: ArrayList<String>,
    ): ApiResult<Unit> {
        // Sends both lists as JSON arrays in one string body, with the common headers only and no
        // common params. Serialization works as in sendHONORPayInfo.
        return PostJsonStringBuilder<ApiResult<Unit>>(
            "https://gateway.example/api/app-api/huawei/syncHuaWeiReceipt",
            "华为同步订单"
        ).apply {
            setType(object : TypeToken<ApiResult<Unit>>() {}.type)
            setHeaders(NetConfig.getCommonHeaders())
            val map = HashMap<String, Any>()
            map["inAppPurchaseDataList"] = inAppPurchaseDataList
            map["inAppDataSignatureList"] = inAppDataSignatureList
            var jsonStr: String? =
                map.toMap().let { params ->
                    object : TypeToken<Map<String, Any>>() {}.type?.let { JsonUtils.gson.adapter<Map<String, Any>>(it).toJson(params) }
                }
            jsonStr?.apply {
                setJson(jsonStr)
            }
        }.build()
            .getOrElse { ApiResult(stringId = it.stackTraceToString()) }
    }

    /**
     * 获取谷歌商品信息
     * @param json 其他参数
     * @param purGoogleInnerGoodsId Google商品信息
     */
    suspend fun getGoodsListGoogle(
        json: String,
        purGoogleInnerGoodsId: Array<String>
    ): ApiResult<GoodsInfo> {
        // The try covers both parsing and the request. A malformed json, or any other exception
        // thrown here, becomes an ApiResult with the localized network_exception text.
        return try {
            // The caller's json is parsed into the request body type so the product ids can be set
            // on it. If the adapter returns null, the ids are never set and null is what gets
            // serialized below.
            val requestBody = object : TypeToken<GoodsListRequestBodyGoogle>() {}.type?.let {
                JsonUtils.gson.adapter<GoodsListRequestBodyGoogle>(it).fromJson(json)
            }
            // 商品列表
            requestBody?.purGoogleInnerGoodsId = purGoogleInnerGoodsId
            PostJsonBuilder<ApiResult<GoodsInfo>>(
                "https://gateway.example/api/purchase/goods/getGoodsListV2",
                "获取google商品列表"
            )
                .apply {
                    setType(object : TypeToken<ApiResult<GoodsInfo>>() {}.type)
                    setHeaders(NetConfig.getCommonHeaders())
                    NetConfig.getCommonParams().forEach { addField(it.key, it.value) }
                    // The modified body is serialized back and added as the JSON body. The request
                    // therefore carries the original fields plus purGoogleInnerGoodsId, alongside
                    // the common fields.
                    object : TypeToken<GoodsListRequestBodyGoogle>() {}.type
                        ?.let { JsonUtils.gson.adapter<Any?>(it).toJson(requestBody) }?.apply {
                            addJson(this)
                        }
                }
                .build()
                .getOrElse {
                    ApiResult(stringId = AppContext.context.getString(R.string.network_exception))
                }
                .apply {
                    // Only the first item is preselected. Unlike getGoodsList, the list is neither
                    // sorted nor merged with articleInfo, and the emptiness check keeps [0] from
                    // failing.
                    if (isSuccessAndDataNotNull() && data!!.goodsList.isNotEmpty())
                        (data!!.goodsList as ArrayList<GoodsBean>)[0].setState(true)
                }
        } catch (e: Exception) {
            ApiResult(stringId = AppContext.context.getString(R.string.network_exception))
        }
    }

    /**
     * 获取华为商品信息
     */
    suspend fun getGoodsListHW(
        json: String,
        purpowerInnerId: Array<String>
    ): ApiResult<GoodsInfo> {
        // Mirrors getGoodsListGoogle against the same getGoodsListV2 endpoint. It differs only in
        // the body type and in setting purHWInnerGoodsId.
        return try {
            val requestBody = object : TypeToken<GoodsListRequestBodyHW>() {}.type?.let {
                JsonUtils.gson.adapter<GoodsListRequestBodyHW>(it).fromJson(json)
            }
            // 商品列表
            requestBody?.purHWInnerGoodsId = purpowerInnerId
            PostJsonBuilder<ApiResult<GoodsInfo>>(
                "https://gateway.example/api/purchase/goods/getGoodsListV2",
                "获取华为商品列表"
            )
                .apply {
                    setType(object : TypeToken<ApiResult<GoodsInfo>>() {}.type)
                    setHeaders(NetConfig.getCommonHeaders())
                    NetConfig.getCommonParams().forEach { addField(it.key, it.value) }
                    object : TypeToken<GoodsListRequestBodyHW>() {}.type
                        ?.let { JsonUtils.gson.adapter<Any?>(it).toJson(requestBody) }?.apply {
                            addJson(this)
                        }
                }
                .build()
                .getOrElse {
                    ApiResult(stringId = AppContext.context.getString(R.string.network_exception))
                }
                .apply {
                    if (isSuccessAndDataNotNull() && data!!.goodsList.isNotEmpty())
                        (data!!.goodsList as ArrayList<GoodsBean>)[0].setState(true)
                }
        } catch (e: Exception) {
            ApiResult(stringId = AppContext.context.getString(R.string.network_exception))
        }
    }

    /**
     * 获取帮助中心问题
     */
    suspend fun getQuestionList(): ApiResult<HelpCenterInfo> {
        // Sends only the common fields, with no call-specific data; failures carry the stack trace
        // text.
        return PostJsonBuilder<ApiResult<HelpCenterInfo>>(
            "https://gateway.example/api/app-api/newsapp/appinfoLazyLoading",
            "获取帮助中心问题",
        ).apply {
            setType(object : TypeToken<ApiResult<HelpCenterInfo>>() {}.type)
            setHeaders(NetConfig.getCommonHeaders())
            NetConfig.getCommonParams().forEach {
                addField(it.key, it.value)
            }
        }.build()
            .getOrElse { ApiResult(stringId = it.stackTraceToString()) }
    }

    /**
     * 赞赏文章下单
     */
    suspend fun getRewardOrder(
        article: ArticleEntity
    ): ApiResult<OrderInfo> {
        // Posts the order as parameters with the fixed values type 1 and source prize. Optional
        // article fields are added only when non-null.
        return PostBuilder<ApiResult<OrderInfo>>(
            "https://gateway.example/api/prize/appreciate/appgenerateorder",
            "赞赏接口"
        ).apply {
            setType(object : TypeToken<ApiResult<OrderInfo>>() {}.type)
            setHeaders(NetConfig.getCommonHeaders())
            NetConfig.getCommonParams().forEach { addParam(it.key, it.value) }
            addParam("type", "1")
            addParam("source", "prize")
            // The price string is converted to hundredths and truncated toward zero, so "12.5"
            // becomes 1250. A price that is not a number throws NumberFormatException inside
            // apply, which escapes this function rather than becoming an ApiResult.
            article.article_price?.apply { addParam("totalfee", ("${(this.toDouble() * 100).toInt()}")) }
            article.source_id?.apply { addParam("goodsid", this) }
            article.app_id?.apply { addParam("appid", this) }
            // goodsname is always sent, built from a fixed prefix followed by the article title.
            addParam("goodsname", "赞赏文章:${article.title}")
            article.from_web_url?.apply { addParam("backUrl", this) }
        }.build()
            .getOrElse { ApiResult(stringId = it.stackTraceToString()) }
    }
}
