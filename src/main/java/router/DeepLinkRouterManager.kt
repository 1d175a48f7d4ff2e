/*
 * Keeps deep-link state in a singleton and sends an incoming link to the matching page. A link
 * arrives in one of three forms: an article object handled by openArticle and openWxArticle, a
 * parameter map stored by setPendingParams and used by openFromDeepLinkParams, or a host and path
 * stored by setPendingHost and setPendingPath and used by openFromPendingHost. If MainActivity is
 * not in the activity stack, openArticle parks the article in pendingArticle and starts the main
 * screen or the launcher; a later call with isFromMainActivity=true opens it. Each pending field
 * is cleared when its link is handled. Red-packet data and extData taken from links stay in shared
 * fields for other code to read.
 */
package router

import android.app.Activity
import android.content.Intent
import app.App
import app.storage.PreferenceStore
import app.util.ActivityTracker
import app.util.Logger2
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_router.info.WXArticleInfo
import kotlinx.coroutines.launch
import model.BaseActivity
import java.net.URLDecoder

object DeepLinkRouterManager {
    /** 扩展数据 */
    var extData: String? = null
        private set

    /** 当前需要领取的红包 */
    private var redpacketData: String? = null
    /**
     * Raised whenever a link carries non-blank red-packet data. In this object, only
     * setRedpacketPending ever lowers it.
     */
    var isRedpacketPending: Boolean = false
        private set

    /** 待处理的参数，等待MainActivity */
    private var pendingArticle: WXArticleInfo? = null

    /** 待处理的参数，等待MainActivity */
    private var pendingParams: Map<String, String>? = null

    /** 待处理的 host，等待 MainActivity 处理 */
    private var pendingHost: String? = null

    /** 待处理的 path，等待 MainActivity 处理 */
    private var pendingPath: String? = null

    /** 红包数据 (getter only) */
    val redpacketDataValue: String? get() = redpacketData

    /** 设置待处理的 deeplink 参数 (map 形式)，等待 MainActivity 处理 */
    fun setPendingParams(params: Map<String, String>) {
        pendingParams = params
    }

    /** 设置待处理的 host，等待 MainActivity 处理 */
    fun setPendingHost(host: String) {
        pendingHost = host
    }

    fun setRedpacketPending(pending: Boolean) {
        isRedpacketPending = pending
    }

    fun setPendingPath(path: String) {
        pendingPath = path
    }

    /** 打开deeplink文章 */
    fun openWxArticle(
        activity: Activity, info: WXArticleInfo
    ) {
        Logger2.log("微信内打开页面:$info", "WX")
        //跳转退出语音播报页
        ComponentBus.with("Fm", "finishAudioControlPage").callSync()

        // Both fields are overwritten on every article open, so a link without red-packet data
        // clears the old value. isRedpacketPending is only raised here, never lowered.
        redpacketData = info.redpacketData
        extData = info.extData
        if (!redpacketData.isNullOrBlank()) {
            isRedpacketPending = true
        }
        val articleId = info.id
        val articleType = info.articleType
        // Percent-escapes are decoded as UTF-8, so "%2F" becomes "/" and "+" becomes a space; a
        // malformed escape leaves the url as it came.
        val url = try { URLDecoder.decode(info.url, "utf-8") } catch (e: IllegalArgumentException) { info.url }
        val isHttp = info.isHttp
        // Passes the decoded url and isHttp, with empty or false values for the other arguments.
        // Clearing pendingArticle afterwards stops a later call from MainActivity from opening the
        // same article again.
        startPageForNews(
            activity,
            articleId,
            "",
            "",
            articleType,
            url,
            isHttp,
            "",
            false,
            null,
            null,
            false,
        )
        pendingArticle = null
    }

    /**
     * Returns true when the link was opened or deferred, and false when nothing happened. For
     * example, it returns false when isFromMainActivity=true and no article is pending, or when
     * MainActivity is present but info is null. The open type, url and ex2 of a non-null info are
     * written to PreferenceStore first, whichever branch follows.
     */
    fun openArticle(activity: Activity, info: WXArticleInfo?, isFromMainActivity:Boolean): Boolean {
        info?.let {
            PreferenceStore.putString("appOpenType", info.open_type)
            PreferenceStore.putString("appOpenUrl", info.url)

            PreferenceStore.putString("ex2", info.ex2)
        }

         if (isFromMainActivity) {
            if (pendingArticle != null) {
                openWxArticle(activity, pendingArticle!!)
                return true
            }
        } else {
            var isInMainActivity = false
            // Scans the whole stack, so MainActivity counts even when it is not the front screen.
            ActivityTracker.getActivityStack().forEach {
                if (it is BaseActivity && it.getPageName() == "MainActivity") {
                    //说明在主页也
                    isInMainActivity = true
                }
            }

            if (isInMainActivity) {
                info?.let {
                    openWxArticle(activity, info)
                    return true
                }
            } else {//不在主页，应该跳转主页面
                // The article is parked even when info is null, which drops any earlier pending
                // article. It is opened by a later call with isFromMainActivity=true.
                pendingArticle = info
                val res = ComponentBus.with("Launcher", "isConsentToPrivacyAgreement").callSync()
                //是否同意协议 ？
                if(res.data == true) {
                    //不在主页，应该跳转主页面
                    val pageResult = ComponentBus.with("Main", "getMainActivityClass").callSync()
                    if(pageResult.isSuccessAndDataNotNull()) {
                        val intent = Intent(activity, pageResult.data as Class<*>)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                    }

                } else {//显示启动页
                    ComponentBus.with("Launcher", "showLauncher")
                        .params("isInApp" ,false).callSync()
                }

                return true
            }
        }
        return false
    }

    /**
     * 从 DeepLink 参数 map 跳转
     */
    fun openFromDeepLinkParams(activity: Activity): Boolean {
        // The map is read and cleared before any routing, so the same parameters are never routed
        // twice.
        val params = pendingParams
        if (params == null || params.isEmpty()) return false
        pendingParams = null

        // A missing open_type is recorded as "3". The map's toString form, such as "{type=...,
        // id=...}", is stored as the open url.
        val openType = params["open_type"] ?: "3"
        var openUrl = params.toString()
        PreferenceStore.putString("appOpenType", openType)
        PreferenceStore.putString("appOpenUrl", openUrl)
        PreferenceStore.putString("ex2", params["ex2"]?:"")

        val type = params["type"]
        // A map with no type still counts as handled: it returns true and opens nothing.
        if (type.isNullOrBlank()) return true

        return when (type) {
            "外链页" -> { pageToOutLine(params["url"]); true }
            "普通文章页" -> {
                val articleId = params["id"]
                var rpData = params["redpacketData"]
                var eData = params["extData"]
                // A missing key makes !! throw, and that lands in the same catch as a non-number.
                // So with no isHttp key, isHttp becomes 0; a bad articleType becomes 1.
                var articleType = try { params["articleType"]!!.toInt() } catch (e: Exception) { e.printStackTrace(); 1 }
                var isHttp = try { params["isHttp"]!!.toInt() } catch (e: Exception) { e.printStackTrace(); 0 }
                // Blank values leave the previous red-packet data and extData in place, while
                // openWxArticle overwrites both.
                if (!rpData.isNullOrBlank()) {
                    redpacketData = rpData
                    isRedpacketPending = true
                }
                if (!eData.isNullOrBlank()) {
                    extData = eData
                }
                if (articleId != null) {
                    // Without an id, nothing opens, but the branch still returns true.
                    startPageForNews(activity, articleId, "", "", articleType, "", isHttp, "", false, null, null, false)
                }
                true
            }
            "单期周刊页" -> { params["id"]?.let { pageToWeeklyActivity(activity, it, false) }; true }
            "图集文章页" -> {
                val id = params["id"]
                val rpData = params["redpacketData"]
                if (id != null) {
                    val request = ComponentBus.with(
                        componentName = "Content",
                        action = "showImageContent"
                    ).params("articleId", id)
                    if (rpData != null) request.params("redpacketData", rpData)
                    request.callSync()
                }
                true
            }
            "普通专题页" -> { params["id"]?.let { pageToTopicDetail(it, false) }; true }
            "路由器" -> { resolveUrl(activity, params["url"], false); true }
            "激活兑换码页" -> { ComponentBus.with("Buy","showActivationCodePage").callSync(); true }
            "数据首页" -> { pageToTab(activity, 2, -1, ""); true }
            "周刊首页" -> { pageToTab(activity, 1, -1, ""); true }
            "特供首页" -> { pageToTab(activity, 3, -1, ""); true }
            "我的首页" -> { App.applicationScope.launch {
                val request = ComponentBus.with("Mine", "openSettingPageSuspend")
                request.call()
            }; true }
            "FM文章页" -> { params["id"]?.let { pageToAudioContent(activity, it) }; true }
            "FM栏目页" -> {
                params["id"]?.let {
                    val request =  ComponentBus.with("Fm", "showAudioColumnPage").params("columnId", it)
                    request.callSync()
                }
                true
            }
            "财新FM" -> { ComponentBus.with("Fm","openFMPage").callSync(); true }
            "订阅页" -> {
                // Without a showUserRights value, nothing is requested.
                params["showUserRights"]?.let { value ->
                    App.applicationScope.launch {
                        val request = ComponentBus.with("Authority", "getGoodsTypeListSuspend")
                        request.params("showUserRights", value)
                        request.call()
                    }
                }
                true
            }
            "mini首页" -> {
                ComponentBus.with("Mini", "showMiniPage").callSync()
                true
            }
            else -> true // 未识别的 type，返回true，表示消费了。
        }
    }

    /**
     * 从 host 分支跳转（content/outlink）
     */
    fun openFromPendingHost(activity: Activity): Boolean {
        // The event fires before the null check, so it is sent even when no host is pending and
        // false is returned.
        ComponentBus.with("Statistics", "umEvent").params("eventId", "OpenInApp").callSync()

        val host = pendingHost ?: return false
        PreferenceStore.putString("appOpenType", "6")
        // A null or empty path is stored as an empty string.
        PreferenceStore.putString("appOpenUrl", pendingPath.let { if (it.isNullOrEmpty()) "" else it } )

        val path = pendingPath
        // Host and path are cleared before parsing, so each pair is handled once.
        pendingHost = null
        pendingPath = null
        var articleId = ""
        var articleType = 0
        var url = ""
        var isHttp = 0
        when (host) {
            "content" -> {
                // Each value is taken from the path by its key prefix. If article_type is not a
                // number, toInt throws before isHttp, redpacketData and extData are read. The
                // article then opens with type 0, and the earlier red-packet data and extData are
                // kept.
                articleId = observeURL(path, "id=")
                try {
                    articleType = observeURL(path, "article_type=").toInt()
                    isHttp = observeURL(path, "isHttp=").toIntOrNull() ?: 0
                    redpacketData = observeURL(path, "redpacketData=")
                    extData = observeURL(path, "extData=")
                    if (!redpacketData.isNullOrBlank()) {
                        isRedpacketPending = true
                    }
                }catch (e: NumberFormatException){e.printStackTrace()}
            }
            "outlink" -> {
                // Outlinks use the fixed article type 6 with the url from the path; articleId
                // stays empty.
                articleType = 6
                url = observeURL(path, "url=")
            }
            else -> return true // 未知 host，返回 true 消费
        }

        // 走文章的统一入口
        startPageForNews(activity, articleId, "", "",
            articleType,
            url,
            isHttp, "", false, null, null, false)

        return true
    }
}
