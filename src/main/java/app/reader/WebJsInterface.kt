/*
 * Bridges JavaScript in the WebView to native actions. These cover opening a browser, closing the
 * activity, routing to content and author pages through ComponentBus, audio toggling, payments,
 * history navigation, login and logout, and third-party authorization. JavascriptInterface methods
 * run on the WebView's bridge thread, so most of them launch onto the activity's lifecycleScope
 * before touching UI or the WebView. cxPrePay and cxUserInfo instead answer the page synchronously
 * through their return values. Other results go back to the page as javascript: calls such as
 * cxPaySuccess, cxLoginSuccess or cxOnAuthInfoForThird. cxUserInfo combines buildLoginStatus with
 * the DownloadComponent cache map, and toJsonObject converts both.
 */
package app.reader

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.device.RomUtils
import app.device.ToastUtils
import app.device.isHonor
import app.device.isHuawei
import app.download2.DownloadComponent
import app.json.JsonUtils
import app.json.TypeToken
import app.util.ChannelStore
import app.util.Logger2
import app.util.ThrottleGate
import cn.britelor.android.auth.Auth
import cn.britelor.android.auth.AuthResult
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.BaseActivity
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedHashMap
import java.util.Locale

/**
 * The activity serves as Activity, LifecycleOwner and coroutine scope; the class is open so
 * subclasses can replace cxReLoad, cxUserInfo and buildLoginStatus.
 */
open class WebJsInterface(val baseFragment: BaseActivity, webView: WebView) {

    /**
     * Every page callback in this class is written back to this instance.
     */
    private val webView: WebView = webView

    @JavascriptInterface
    fun gotoBrowserNotConfirm(url: String) {

        // Dispatchers.Main moves startActivity onto the UI thread, and a lifecycleScope that is
        // already cancelled because the activity was destroyed does not run the block.
        baseFragment.lifecycleScope.launch(Dispatchers.Main) {

            openBrowser(url, baseFragment)
        }
    }

    /**
     * If no installed activity resolves the ACTION_VIEW intent, resolveActivity returns null and
     * nothing happens, so no ActivityNotFoundException is raised.
     */
    fun openBrowser(url: String, activity: Activity) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        if (intent.resolveActivity(activity.packageManager) != null) {
            // A chooser makes the user pick a handler each time instead of using a saved default.
            activity.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        }
    }

    @JavascriptInterface
    fun cxFinishCurrentPage() {
        // finish() must run on the main thread; after the activity is destroyed the scope drops
        // this call.
        baseFragment.lifecycleScope.launch(Dispatchers.Main) {

            baseFragment.finish()
        }
    }

    @JavascriptInterface
    fun openArticle(articleId: String, articleType: String, url: String) {

        // With no dispatcher given, lifecycleScope uses its default main-thread dispatcher, so the
        // bus call still runs on the UI thread.
        baseFragment.lifecycleScope.launch {

            ComponentBus.with("Content", "showContent")
                    .params("activity", baseFragment)
                    .params("target", "content")
                    .params("url", url)
                    .params("articleId", articleId)
                    .params("articleType", articleType)
                    .params("isShowMoreAction", true)
                    .params("isCanGoBack", true)
                    .call()
        }
    }

    /**
     * 文章点击（
     *
     */
    @JavascriptInterface
    fun cxOpenArticle(jsonString: String) {

        // This parse happens on the bridge thread before any coroutine starts, so malformed JSON
        // throws a JSONException out of cxOpenArticle and nothing is logged or opened.
        val jsonObject = JSONObject(jsonString)
        baseFragment.lifecycleScope.launch {

            Logger2.instance.log(jsonString, "MiniOpenArticle")
            // The anonymous subclass captures Map<String, Any> as a runtime Type for the gson
            // adapter. If type were null, the ?.let chain's toString() would send the text "null".
            val typeToken = object : TypeToken<Map<String, Any>>() {}

            // The tracking call is issued before startPage in the same coroutine. Its "json" param
            // is the map below serialized to a JSON string.
            ComponentBus.with("Content", "addContentTongJiInfo")
                    .params("articleId", jsonObject.optString("articleId"))
                    .params("json"
                    , LinkedHashMap<String, Any>().apply {
                        // Locale.ROOT keeps the lowercased keys independent of the device locale.
                        // Absent fields become "" through optString, and the page's imp_positions
                        // field is stored under cx_log_imp_position.
                        put("cx_log_tab_from".lowercase(Locale.ROOT), jsonObject.optString("tab_from"))
                        put("cx_log_source_session_id".lowercase(Locale.ROOT), jsonObject.optString("sessionId"))
                        put("cx_log_app_channel".lowercase(Locale.ROOT), jsonObject.optString("app_channel"))
                        put("cx_log_imp_position".lowercase(Locale.ROOT), jsonObject.optString("imp_positions"))
                        put("cx_log_index".lowercase(Locale.ROOT), jsonObject.optString("index"))
                    }.let { map ->
                        typeToken.type?.let { JsonUtils.instance.gson.adapter<Any>(it).toJson(map) }.toString()
                    }
            ).call()

            // Missing fields fall back to defaults: id and url become "" and article_type becomes
            // 0 via optInt.
            ComponentBus.with("Router", "startPage")
                .params("activity", baseFragment)
                .params("id", jsonObject.optString("articleId"))
                .params("url", jsonObject.optString("webUrl"))
                .params("article_type", jsonObject.optInt("articleType"))
                .call()
        }
    }

    @JavascriptInterface
    fun openNativePage(page: String, parmJson: String) {
        // Calls with an empty page or empty parameters are ignored, and "authorPage" is the only
        // page name acted on.
        if (page.isNotEmpty() && parmJson.isNotEmpty()) {
            when (page) {

                // 跳转到对应的个人主页
                "authorPage" -> {
                    // Unlike the opt* calls elsewhere, getInt throws when authorId is missing or
                    // non-numeric. Neither that nor a malformed parmJson is caught here, so the
                    // exception leaves openNativePage.
                    val json = JSONObject(parmJson)
                    val authorPid = json.getInt("authorId")
                    // Ids of zero or below are skipped. callSync is invoked directly on the
                    // calling thread, not inside a coroutine.
                    if (authorPid > 0) {

                        ComponentBus.with("Content", "showBlogAuthor")
                            .params("authorId", authorPid.toString())
                            .callSync()
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun audioPlay() {
        baseFragment.lifecycleScope.launch(Dispatchers.Main) {

            // audioPause sends this same playOrPause action.
            ComponentBus.with("Audio", "playOrPause").call()
        }
    }

    @JavascriptInterface
    fun audioPause() {
        baseFragment.lifecycleScope.launch(Dispatchers.Main) {

            ComponentBus.with("Audio", "playOrPause").call()
        }
    }

    @JavascriptInterface
    fun buyWithProductInfo(productInfo: String) {

        baseFragment.lifecycleScope.launch {

            // A failed bus call yields null, so no observer is registered and the page gets no pay
            // callback at all.
            val result = ComponentBus.with("Pay", "showProductSelect")
                    .params("activity", baseFragment)
                    .params("productInfo", productInfo)
                    .call()
                    .let {
                        if (it.isSuccess) {
                            it.data as LiveData<ApiResult<*>>?
                        } else {
                            null
                        }
                    }
            // With the activity as LifecycleOwner, results arrive only while it is at least
            // STARTED, and the observer is removed on destroy. Each emission produces one page
            // callback.
            result?.observe(baseFragment) {

                // Mapping from result code to page callback: 0 calls cxPaySuccess, 1001 calls
                // cxPayCanceled, and any other code, for example 500, calls cxPayFailed.
                when (it.code) {
                    0 -> {

                        webView.loadUrl("javascript:cxPaySuccess()")
                    }

                    1001 -> {

                        webView.loadUrl("javascript:cxPayCanceled()")
                    }
                    else -> {

                        webView.loadUrl("javascript:cxPayFailed()")
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun cxGoBack(url: String?) {
        baseFragment.lifecycleScope.launch(Dispatchers.Main) {

            // The last entry is treated as the current page. For history [A, B, C, D] and url B
            // (index 1), step = 1 - 3 = -2, and goBackOrForward(-2) lands on B. With duplicate
            // matches the loop keeps the last one, the entry nearest the end.
            val webViewHistoryList = webView.copyBackForwardList()
            // Computed steps are always 0 or less, so 100 cannot collide with a real step and
            // works as a not-found marker.
            val nullUrlCode = 100
            var step = nullUrlCode
            for (it in 0 until webViewHistoryList.size) {
                if (webViewHistoryList.getItemAtIndex(it).url == url) {
                    step = (it - (webViewHistoryList.size - 1))
                }
            }
            // A url that is the current page (step 0) or is not in the history is loaded fresh. A
            // null or empty url then does nothing.
            if (step == 0 || step == nullUrlCode) {
                if (!url.isNullOrEmpty()) {
                    webView.loadUrl(url)
                }
            } else {
                webView.goBackOrForward(step)
            }
        }
    }

    @JavascriptInterface
    open fun cxReLoad() {
        baseFragment.lifecycleScope.launch(Dispatchers.Main) {
            // reload must run on the UI thread like every other WebView call here.
            webView.reload()
        }
    }

    @JavascriptInterface
    fun cxPrePay(params: String?, orderSn: String?, payModes: Array<String>?, isUpspring: Int): Int {

        // When throttled, the call returns 1 at once with nothing launched, the same value as a
        // started payment. A null params returns 0.
        if (!ThrottleGate.instance.tryAcquire()) {
            return 1
        }

        if (null == params) {
            return 0
        }

        // result stays 1 whenever a payment flow is launched; only the final else branch sets it
        // to 0.
        var result = 1

        // Malformed params throw here on the bridge thread. goodsId defaults to 0, and innerId and
        // innerType default to "".
        val payObj = JSONObject(params)
        val innerId = payObj.optString("innerId", "")
        val innerType = payObj.optString("innerType", "")
        val goodsId = payObj.optInt("goodsId", 0)
        // The Huawei subscription route requires all four conditions: an EMUI ROM, a Huawei
        // channel, a non-empty innerId and innerType "2". The Honor branch below mirrors this
        // check.
        if (RomUtils.isEmuiDevice() && ChannelStore.instance.isHuawei() && !innerId.isNullOrEmpty() && "2" == innerType) {
            //订阅是华为支付
            // type==2  支付商品
            val channel = payObj.optString("channel", "")
            val channelSource = payObj.optString("channelSource", "")

            baseFragment.lifecycleScope.launch(Dispatchers.Main) {

                ComponentBus.with("Pay", "subscribeHuawei")
                    .params("activity", baseFragment)
                    .params("innerId", innerId)
                    .params("innerType", innerType)
                    .params("channel", channel)
                    .params("channelSource", channelSource)
                    .params("goodsId", goodsId)
                    .call()
            }
        } else if (RomUtils.isHonorDevice() && ChannelStore.instance.isHonor() && !innerId.isNullOrEmpty() && "2" == innerType) {
            //订阅是荣耀支付
            // type==2  支付商品
            val channel = payObj.optString("channel", "")
            val channelSource = payObj.optString("channelSource", "")

            baseFragment.lifecycleScope.launch(Dispatchers.Main) {

                ComponentBus.with("Pay", "subscribeHonor")
                    .params("activity", baseFragment)
                    .params("innerId", innerId)
                    .params("innerType", innerType)
                    .params("channel", channel)
                    .params("channelSource", channelSource)
                    .params("goodsId", goodsId)
                    .call()
            }
        } else if (null != orderSn && null != payModes) {

            // The generic dialog needs both orderSn and payModes. Its result is mapped to page
            // callbacks exactly as in buyWithProductInfo.
            baseFragment.lifecycleScope.launch(Dispatchers.Main) {
                val result = ComponentBus.with("Pay", "showPayDialog")
                    .params("activity", baseFragment)
                    .params("payModes", payModes)
                    .params("payDataInfo", params)
                    .params("orderSn", orderSn)
                    .call()
                    .let {
                        if (it.isSuccess) {
                            it.data as LiveData<ApiResult<*>>?
                        } else {
                            null
                        }
                    }
                result?.observe(baseFragment) {

                    when (it.code) {
                        0 -> {

                            webView.loadUrl("javascript:cxPaySuccess()")
                        }

                        1001 -> {

                            webView.loadUrl("javascript:cxPayCanceled()")
                        }
                        else -> {

                            webView.loadUrl("javascript:cxPayFailed()")
                        }
                    }
                }
            }
        } else {
            // Reached only when neither store subscription matched and orderSn or payModes is
            // null.
            result = 0
        }

        return result
    }

    /**
     * js调用-登录接口
     */
    @JavascriptInterface
    fun cxLogin() {
        // Throttled calls are dropped silently, and the page gets no callback.
        if (ThrottleGate.instance.tryAcquire()) {

            baseFragment.lifecycleScope.launch(Dispatchers.Main) {

                // When the download cache exists, the page gets cxLoginSuccess immediately.
                // Otherwise the login page opens and no callback is sent from here.
                if (DownloadComponent.hasDownloadCache()) {
                    val url = webView.url
                    webView.loadUrl("javascript:cxLoginSuccess()")
                } else {

                    ComponentBus.with("Usercenter", "showLoginPage").call()
                }
            }
        }
    }

    @JavascriptInterface
    open fun cxUserInfo(): String {

        val dataMap = HashMap<String, Any?>()
        val loginStatusCode = buildLoginStatus()

        // Base buildLoginStatus never returns null, but an override may. In that case the returned
        // text is "null", since toString() on a null receiver yields it.
        if (DownloadComponent.hasDownloadCache() && null != loginStatusCode) {
            // Only String values are copied; other types become null. Android's JSONObject.put
            // with a null value omits the key, so those fields are absent from "data".
            DownloadComponent.getDownloadCacheMap()?.let { data ->
                dataMap["uid"] = data["uid"] as? String
                dataMap["nickname"] = data["nickname"] as? String
                dataMap["code"] = data["code"] as? String
                dataMap["avatar"] = data["avatar"] as? String
                dataMap["email"] = data["email"] as? String
                dataMap["mobile"] = data["mobile"] as? String
                dataMap["app_type"] = "ZenmenixData"
                dataMap["mobile_type"] = "android"

                val loginData = toJsonObject(dataMap)

                // A JSONException here is swallowed, which leaves the status object without
                // "data".
                try {
                    loginStatusCode.put("data", loginData)
                } catch (e: JSONException) {
                }
            }
        }
        return loginStatusCode.toString()
    }

    /**
     * js调用-退出登录接口
     */
    @JavascriptInterface
    fun cxLogout() {

        baseFragment.lifecycleScope.launch(Dispatchers.Main) {

            // Logout is requested only when the cache exists, and the page receives no callback
            // either way.
            if (DownloadComponent.hasDownloadCache()) {

                ComponentBus.with("Usercenter", "logoutSuspend").call()
            }
        }
    }

    // 第三方授权，结果通过 cxOnAuthInfoForThird 回调给网页
    @JavascriptInterface
    fun cxGetAuthInfoForThird(authType: Int) {

        baseFragment.lifecycleScope.launch(Dispatchers.Main) {

            // Only authType 2, 3, 4 and 9 start a login. Any other value does nothing, and
            // cxOnAuthInfoForThird is never called.
            when (authType) {
                2 -> handleAuthResult(Auth.withWB().login(), authType)
                3 -> handleAuthResult(Auth.withQQ().login(), authType)
                4 -> handleAuthResult(Auth.withWX().login(), authType)
                9 -> handleAuthResult(Auth.withHW().login(), authType)
            }
        }
    }

    private fun handleAuthResult(result: AuthResult, authType: Int) {

        // cxOnAuthInfoForThird receives a status (0 success, 1 cancel, or result.with), the echoed
        // authType and a payload. JSONObject.quote turns data and msg into valid JS string
        // literals, and a null becomes the text "null". The evaluate results are ignored.
        when (result) {
            is AuthResult.Success -> {
                webView.evaluateJavascript("javascript:cxOnAuthInfoForThird(0, $authType, ${JSONObject.quote("${result.data}")})") {
                    // useless
                }
                // This toast appears only on the success branch.
                ToastUtils.show("成功注销")
            }
            is AuthResult.Cancel -> {
                webView.evaluateJavascript("javascript:cxOnAuthInfoForThird(1, $authType, '')") {
                    // useless
                }
            }
            is AuthResult.Uninstalled -> {
                webView.evaluateJavascript("javascript:cxOnAuthInfoForThird(${result.with}, $authType, '${result.action}')") {
                    // useless
                }
            }
            is AuthResult.Error -> {

                webView.evaluateJavascript("javascript:cxOnAuthInfoForThird(${result.with}, $authType, ${JSONObject.quote("${result.msg}")})") {
                    // useless
                }
            }
        }
    }

    /**
     * Returns null, not an empty object, for a null or empty map. A non-String key fails the cast
     * and a non-finite Double fails put; both are caught, so only that entry is skipped. A null
     * value leaves its key out.
     */
    fun toJsonObject(map: Map<*, *>?): JSONObject? {
        val jsonObject: JSONObject?

        if (null != map && map.isNotEmpty()) {
            jsonObject = JSONObject()
            for ((key, value) in map.entries) {
                try {
                    jsonObject.put(key as String, value)
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            jsonObject = null
        }

        return jsonObject
    }

    /**
     * Base result is never null because the map always has entries. The "未登录" branch adds "data"
     * as "", while the success branch leaves "data" for cxUserInfo to fill.
     */
    open fun buildLoginStatus(): JSONObject? {
        val loginStatusCode = HashMap<String, Any?>()
        if (DownloadComponent.hasDownloadCache()) {
            loginStatusCode["code"] = 0
            loginStatusCode["message"] = "success"
        } else {
            loginStatusCode["code"] = 500
            loginStatusCode["message"] = "未登录"
            loginStatusCode["data"] = ""

        }
        return toJsonObject(loginStatusCode)

    }
}
