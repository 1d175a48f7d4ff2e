/*
 * Routes links and content requests to pages. pageToOpenUrl sends web links to pageToOutLine and
 * other schemes to any installed app that handles them. pageToContentWithReferrer fills a
 * parameter map for the Content component, or asks the Download component for the offline page
 * when there is no network.
 */
package router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.App
import app.json.NetworkMonitor
import app.util.AppUtils
import app.util.Logger2
import cn.britelor.component_bus.ComponentBus
import kotlinx.coroutines.launch

/**
 * 用浏览器打开 url
 */
fun openInBrowser(activity: Activity, url: String) = openBrowser(activity, url)

/**
 * 打开其他链接：http(s) 链接在外链页中打开，其他协议交给能处理它的应用
 */
fun pageToOpenUrl(url: String?) {
    if (url.isNullOrBlank()) return
    if (url.startsWith("http://") || url.startsWith("https://")) {
        pageToOutLine(url)
        return
    }
    val context = AppUtils.getAppContext()
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // The intent is started from the application context, not an Activity, which Android only
    // allows with FLAG_ACTIVITY_NEW_TASK.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Checking for a handler first turns an unknown scheme into a log line instead of an
    // ActivityNotFoundException.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        Logger2.log("无法处理的链接: $url")
    }
}

/**
 * 跳转到内容页并带上来源，无网络时打开离线内容页
 */
fun pageToContentWithReferrer(
    activity: Activity,
    articleId: String,
    articleContentTag: String?,
    isHttp: Int?,
    isFromPush: Boolean?,
    recordId: String?,
    index: Int?,
    isEmbedded: Boolean?,
    referrer: String?
) {
    App.applicationScope.launch {
        // When offline, only the article id is passed and every other argument is ignored.
        if (!NetworkMonitor.isConnected) {
            ComponentBus.with("Download", "showOfflineContentPageSuspend").apply {
                params.put("articleId", articleId)
            }.call()
            return@launch
        }
        ComponentBus.with("Content", "showContent").apply {
            params.put("activity", activity)
            params.put("target", "content")
            params.put("articleId", articleId)
            if (!articleContentTag.isNullOrEmpty()) params.put("articleContentTag", articleContentTag)
            params.put("referrer", referrer ?: "")
            isHttp?.let { params.put("isHttp", it) }
            params.put("isShowMoreAction", true)
            isFromPush?.let { params.put("is_from_push_j", it) }
            // A pending red packet is handed to this one content page and then cleared, so the
            // next page opened does not carry it again.
            if (DeepLinkRouterManager.isRedpacketPending) {
                params.put("redpacketData", DeepLinkRouterManager.redpacketDataValue ?: "")
                params.put("extData", DeepLinkRouterManager.extData ?: "")
                DeepLinkRouterManager.setRedpacketPending(false)
            }
            recordId?.let { params.put("recordId", it) }
            index?.let { params.put("index", it) }
            isEmbedded?.let { params.put("isFromWeekly", it) }
        }.call()
    }
}
