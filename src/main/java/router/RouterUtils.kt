/*
 * Reads values out of URL strings and opens screens from them. Both parameter readers decode the
 * whole URL first, then take the text after the first key match up to a separator, giving an empty
 * string when decoding fails or the key is absent. Scheme opening falls back to a store page, and
 * the weekly page is reached through a bus call launched in an app-wide scope.
 */
package router

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.scope.AppScope
import app.util.AppUtils
import cn.britelor.component_bus.ComponentBus
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlinx.coroutines.launch

/**
 * 判断是否为跳转外部浏览器的
 */
fun isOpenBrowserUrl(url: String): Boolean {
    // An opaque URI such as "mailto:a" makes getQueryParameter throw, which lands in the catch and
    // gives false.
    return try {
        val uri = Uri.parse(url)
        val cxOpenType = uri.getQueryParameter("cxOpenType")
        "AndroidZenmenixAppUrlOpenBrowser" == cxOpenType
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

}

/**
 * 从url中截取拼带参数
 */
fun getUrlParam(url: String?, key: String): String {
    var decode = ""
    try {
        // A null url or a bad escape such as "%zz" throws here and leaves decode empty, so the
        // function returns "".
        decode = URLDecoder.decode(url, "utf-8")
    } catch (e: Exception) {
        e.printStackTrace()
    }

    if (!TextUtils.isEmpty(decode)) {
        // Only a match that starts a name counts, not one ending a longer name ("app_id=" for "id=").
        val at = Regex("(?<!\\w)" + Regex.escape(key)).find(decode)?.range?.first ?: -1
        if (at >= 0) {
            // The value starts right after the first such match of key in the decoded url, so
            // key should carry its "=": "a?id=5&b=2" with "id=" gives "5".
            val sub = decode.substring(at + key.length)
            // Both separators end the value: "a?id=5?x=1" with "id=" gives "5", and a key at the
            // very end gives "".
            return sub.split("[&]|[?]".toRegex()).toTypedArray()[0]
        }
    }
    return ""
}

fun observeURL(url: String?, key: String): String = getUrlParam(url, key)

/**
 * 从url中截取拼带参数, 适用于 & 为拼接符的参数
 */
fun getUrlParamOnly(url: String?, key: String): String {
    var decode = ""
    try {
        decode = URLDecoder.decode(url, "utf-8")
    } catch (e: Exception) {
        e.printStackTrace()
    }

    if (!TextUtils.isEmpty(decode)) {
        val at = Regex("(?<!\\w)" + Regex.escape(key)).find(decode)?.range?.first ?: -1
        if (at >= 0) {
            val sub = decode.substring(at + key.length)
            // Only "&" ends the value, so "a?url=b?c=1&d=2" with "url=" gives "b?c=1". Because
            // decoding runs first, an encoded "%26" inside a value also cuts it short.
            return sub.split("[&]".toRegex()).toTypedArray()[0]
        }
    }
    return ""
}

@SuppressLint("QueryPermissionsNeeded")
fun openScheme(scheme: String) {
    val context = AppUtils.getAppContext();
    var intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))

    val packageManager = context.packageManager
    // Under package visibility rules, unseen handlers are left out, so the store page may open
    // anyway.
    val appList = packageManager.queryIntentActivities(intent, 0)
    if (appList.isEmpty()) {
        val detailUri = Uri.parse("market://details?id=com.ccxe.data")
        intent = Intent(Intent.ACTION_VIEW, detailUri)
    }

    // The context is the application context, not an activity, and starting an activity from it
    // needs this flag.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * 周刊
 * @param context 跳转页面
 * @param magazineId 周刊id
 * @param isCatalogue 是否需要目录页
 */
fun pageToWeeklyActivity(context: Context, magazineId: String, isCatalogue: Boolean) {
    AppScope.state.launch {
        ComponentBus.with("Weekly", "openWeeklyDetailActivity")
                .apply {
                    params["context"] = context
                    params["magazineId"] = magazineId
                    params["isCatalogue"] = isCatalogue
                }
                .call<Any>()
    }
}
