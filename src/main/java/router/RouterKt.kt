/*
 * Top-level navigation helpers that turn a target (a URL, article, topic, tab or scanner) into a
 * ComponentBus request by naming a component and action, filling its params map, then dispatching
 * it. Requests run either directly through callSync or inside App.applicationScope through the
 * suspend call. The content and topic helpers first check NetworkMonitor.isConnected and, when
 * offline, send only the id to the Download component instead. The content openers share
 * DeepLinkRouterManager's pending red-packet state: the first one that sees the flag set forwards
 * the data and clears the flag. openBrowser is the only helper that uses a plain Android Intent
 * rather than the bus.
 */
package router

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.App
import app.json.NetworkMonitor
import app.util.Logger2
import cn.britelor.component_bus.ComponentBus
import kotlinx.coroutines.launch

/**
 * 用可处理该链接的应用打开 url
 */
@SuppressLint("QueryPermissionsNeeded")
fun openBrowser(context: Context, url: String) {
    // Builds an implicit VIEW intent for the URL and only starts the chooser when at least one
    // installed activity can handle it, so an unhandled link is logged instead of throwing.
    val intent = Intent()
    intent.action = "android.intent.action.VIEW"
    intent.data = Uri.parse(url)
    if (intent.resolveActivity(context.packageManager) != null) {
        val componentName: ComponentName = intent.resolveActivity(context.packageManager)
        Logger2.log("componentName = ${componentName.className}")
        val chooser = Intent.createChooser(intent, "请选择浏览器")
        // NEW_TASK lets the chooser start even when the context is not an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    } else {
        Logger2.log("链接错误或无浏览器")
    }
}

/**
 * 跳转到音频内容
 */
fun pageToAudioContent(activity: Activity, audioid: String) {
    ComponentBus.with("Content", "showContent").apply {
        params.put("activity", activity)
        params.put("target", "audioContent")
        params.put("articleId", audioid)
        params.put("isShowMoreAction", true)

        // 如果当前有等待打开内容页的红包数据，传入后清除等待标记
        if (DeepLinkRouterManager.isRedpacketPending) {
            DeepLinkRouterManager.redpacketDataValue?.let {
                params.put("redpacketData", it)
            }
            DeepLinkRouterManager.setRedpacketPending(false)
        }
    }.callSync()
}

/**
 * 跳转到内容页，无网络时打开离线内容页
 * @param activity Activity
 * @param articleId String
 * @param isHttp Int? 内容ID是否是http/https开头
 */
fun pageToContent(activity: Activity, articleId: String, isHttp: Int?, isFromPush: Boolean?) {
    // Runs in the application scope so the suspend call can run without a caller coroutine; the
    // caller returns before the page opens.
    App.applicationScope.launch {

        // The offline branch passes only articleId and leaves the red-packet flag untouched, so
        // pending data stays queued for the next online open.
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
            isHttp?.let { params.put("isHttp", it) }
            params.put("isShowMoreAction", true)
            isFromPush?.let { params.put("is_from_push_j", it) }

            // 如果当前有等待打开内容页的红包数据，传入后清除等待标记
            if (DeepLinkRouterManager.isRedpacketPending) {
                // Null red-packet data and extData become empty strings, so both keys are present
                // whenever the flag was set.
                params.put("redpacketData", DeepLinkRouterManager.redpacketDataValue ?: "")
                params.put("extData", DeepLinkRouterManager.extData ?: "")
                DeepLinkRouterManager.setRedpacketPending(false)
            }

        }.call()
    }
}

/**
 * 跳转到内容页，无网络时打开离线内容页
 * @param activity Activity
 * @param articleId String
 * @param isHttp Int? 内容ID是否是http/https开头
 */
fun pageToContent(
    activity: Activity,
    articleId: String,
    articleContentTag: String?,
    isHttp: Int?,
    isFromPush: Boolean?,
    recordId: String?,
    index : Int?,
    isFromWeekly: Boolean?,
    referrer: String?
) {
    // Same flow as the shorter overload, plus optional tag, referrer, record, index and weekly
    // params.
    App.applicationScope.launch {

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
            // The tag is sent only when non-empty, while referrer is always sent, as "" when null.
            if (!articleContentTag.isNullOrEmpty()) params.put("articleContentTag", articleContentTag)
            params.put("referrer", referrer ?: "")
            isHttp?.let { params.put("isHttp", it) }
            params.put("isShowMoreAction", true)
            isFromPush?.let { params.put("is_from_push_j", it) }

            // 如果当前有等待打开内容页的红包数据，传入后清除等待标记
            if (DeepLinkRouterManager.isRedpacketPending) {
                params.put("redpacketData", DeepLinkRouterManager.redpacketDataValue ?: "")
                params.put("extData", DeepLinkRouterManager.extData ?: "")
                DeepLinkRouterManager.setRedpacketPending(false)
            }
            recordId?.let { params.put("recordId", it) }
            index?.let { params.put("index", it) }
            isFromWeekly?.let { params.put("isFromWeekly", it) }


        }.call()
    }
}

/**
 * 进入一键快讯页面
 * @param activity Activity
 * @param articleId 内容id
 * @param oneLine_news_code 出处id
 * @param isHttp Int? 内容ID是否是http/https开头
 */
fun pageToOneLineContent(activity: Activity, articleId: String, oneLine_news_code: String, isHttp: Int?, isFromPush: Boolean?) {
    // Unlike pageToContent there is no offline fallback; articleType is fixed to "9" and the
    // source id is always sent.
    App.applicationScope.launch {
        ComponentBus.with("Content", "showContent").apply {
            params.put("activity", activity)
            params.put("target", "content")
            params.put("articleId", articleId)
            params.put("articleType", "9")
            params.put("oneLineSourceId", oneLine_news_code)
            isHttp?.let { params.put("isHttp", it) }
            params.put("isShowMoreAction", true)
            // A null isFromPush is sent as false rather than omitted.
            params.put("is_from_push_j", isFromPush ?: false)
        }.call()
    }
}

/**
 * 内容跳转至外链
 */
fun pageToOutLine(url: String?, isAd: Boolean = false) {
    ComponentBus.with("Content", "showOutLine").apply {
        url?.let { params.put("url", it) }
        params.put("isAd", isAd)
        // url 中没有 hideshare=1 时默认显示
        params.put("isShowMoreAction", url?.contains("hideshare=1") != true)
    }.callSync()
}

/**
 * 跳转到专题详情
 */
fun pageToRelatedTopicDetail(topicId: String, isFromPush: Boolean?) {
    // Sends the topic id and a push flag defaulted to false, with no network check.
    App.applicationScope.launch {
        ComponentBus.with("RelatedTopic", "showRelatedTopicDetail").apply {
            params.put("topicId", topicId)
            params.put("is_from_push_j", isFromPush ?: false)
        }.call()
    }
}

/**
 * 根据tab切换页面
 * @param activity Activity 发起的类
 * @param tab Int 要跳转到的 tab
 * @param channelId String 频道ID
 * @param channelPosition Int 频道位置
 */
fun pageToTab(activity: Activity, tab: Int, channelPosition: Int, channelId: String) {
    Logger2.log("channelId: $channelId; channelPosition: $channelPosition")
    // The tab switch runs synchronously first; the channel switch afterwards is asynchronous, so
    // it runs after the main page has changed tab.
    ComponentBus.with("Main", "pageToTab").apply {
        params.put("activity", activity)
        params.put("position", tab)
    }.callSync()

    // Only tab 0 uses both channelId and channelPosition; for other tabs except 2 both are only
    // logged.
    if (tab == 0) {
        App.applicationScope.launch {
            ComponentBus.with("News", "switchChannelSuspend").apply {
                params.put("channelId", channelId)
                params.put("position", channelPosition)
            }.call()
        }
    }

    // Tab 2 forwards channelId alone and ignores channelPosition.
    if (tab == 2) {
        App.applicationScope.launch {
            ComponentBus.with("Data", "switchToDataSelectedPosition").apply {
                params.put("channelId", channelId)
            }.call()
        }
    }
}

/**
 * 跳转到专题聚合页，无网络时打开离线专题页
 * @param topicId String 要跳转到的专题id
 */
fun pageToTopicDetail(topicId: String, isFromPush: Boolean?) {
    App.applicationScope.launch {

        // Offline, the topic is opened through the Download component, with the id under "id" and
        // the fixed type value.
        if (!NetworkMonitor.isConnected) {
            ComponentBus.with("Download", "showTopicIndexPageSuspend").apply {
                params.put("type", 2003)
                params.put("id", topicId)
            }.call()
            return@launch
        }

        ComponentBus.with("Topic", "showTopicDetail").apply {
            params.put("topicId", topicId)
            params.put("is_from_push_j", isFromPush ?: false)
        }.call()
    }
}

/**
 * 跳转到二维码扫描页面
 * @param activity Activity 发起的类
 */
fun pageToScanQrCode(activity: Activity) {
    // Runs synchronously with the calling activity as the only parameter.
    ComponentBus.with("Setting", "scanQrCode").apply {
        params.put("activity", activity)
    }.callSync()
}
