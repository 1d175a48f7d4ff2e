/*
 * Routes a URL string to an in-app page, mostly by calling named components through ComponentBus
 * or helper page functions. resolveUrl is the public entry point. It decodes the URL, matches its
 * scheme prefix in a fixed order and falls back to an ACTION_VIEW intent. http(s) URLs without a
 * topic marker go on to resolveAppLink, and "link"-prefixed URLs go to observeLink. observeLink
 * looks up link info in App.applicationScope and passes it to routeResolveInfo, which either
 * recurses into resolveUrl or resolveAppLink or builds arguments for startPageForNews, where an
 * integer article type picks the page. The referrer read from the cxextdata_referrer query
 * parameter is passed down all of these paths.
 */
package router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.App
import app.json.JsonUtils
import app.util.ToastUtils
import cn.britelor.android.auth.Auth
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_router.info.ResolveUrlInfo
import java.net.URLDecoder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private fun String.parseQuery(): Map<String, String> {
    return substringAfter("?", "")
        .takeIf { it.isNotEmpty() }
        ?.split("&")
        ?.map { it.split("=") }
        ?.associate { it.getOrElse(0) { "" } to it.getOrElse(1) { "" } }
        ?: emptyMap()
}

/**
 * Handles "link" URLs in a set order: a login gate first, then two query markers that open a
 * channel or the weekly list directly, and otherwise an asynchronous lookup through getLinkInfo.
 * The receiver is the raw URL string as resolveUrl received it.
 */
private fun String.observeLink(context: Activity, isFromPushJ: Boolean?, referrer: String?) {
        // 判断是否登录
        if (this.contains("cxNeedLogin=true")) {
            // Only an explicit false from isLogin stops routing here and shows the login page; a
            // null or true result lets the link continue.
            val loginResult =
                ComponentBus.with("Usercenter", "isLogin").callSync()
            if (loginResult.data == false) {
                ComponentBus.with("Usercenter", "showLoginPage").callSync()
                return
            }
        }
        // The channel branch and the magazine branch exclude each other, and either one skips the
        // remote lookup below. If the channel lookup does not succeed with data, nothing opens and
        // no fallback runs.
        if (this.contains("CXGotoChannelId=")) {
            val channelId =
                getUrlParam(this, "CXGotoChannelId=")
            if (channelId.isNotEmpty()) {
                val channelResult =
                    ComponentBus.with("CustomChannel", "getChannelById")
                        .apply { params["channelId"] = channelId }
                        .callSync()
                // The channel data is cast to String and passed together with the Activity to
                // openChannelNewsActivity.
                if (channelResult.isSuccessAndDataNotNull()) {
                    ComponentBus.with("News", "openChannelNewsActivity")
                        .apply {
                            params["context"] = context
                            params["channel"] = channelResult.data as String
                        }
                        .callSync()
                }
            }
        } else if (this.contains("CXGotoNativeMagazineList=")) {
            // The magazine list opens only when the parameter value equals "true" exactly.
            val state =
                getUrlParam(this, "CXGotoNativeMagazineList=")
            if (state.equals("true")) {
                ComponentBus.with("Weekly", "openWeeklyActivity")
                    .apply { params["context"] = context }
                    .callSync()
            }
        } else {
            // this@observeLink is needed inside launch because there plain this refers to the
            // CoroutineScope, not the URL.
            App.applicationScope.launch {
                // Only a successful lookup that carries data reaches routeResolveInfo, which then
                // decides the page from the returned type.
                val result = getLinkInfo(this@observeLink)
                if (result.isSuccessAndDataNotNull()) {
                    if (result.data != null) {
                        routeResolveInfo(context, result.data!!, isFromPushJ, referrer)
                    }
                } else {
                    resolveUrl(context, this@observeLink.replaceFirst(Regex("link"), "https"), isFromPushJ)
                }
            }
        }
    }

/**
 * Resolves an http(s) URL that carries none of the topic markers handled in resolveUrl. Returns
 * true whenever it opened or handed off a page. It returns false only for a podcast link whose
 * type is not 1, 2 or 3, or that lacks podcastId for types 2 and 3. The cxapp_link case returns
 * whatever the recursive resolveUrl returns.
 */
private fun resolveAppLink(context: Activity, url: String, isFromPushJ: Boolean?, referrer: String?): Boolean {
        var currentUrl = url
        if (currentUrl.contains("cxNeedLogin=true")) {
            val loginResult =
                ComponentBus.with("Usercenter", "isLogin").callSync()
            if (loginResult.data == false) {
                ComponentBus.with("Usercenter", "showLoginPage").callSync()
                return true
            }
        }
        if (currentUrl.contains("cxapp_link=true")) {
            if (currentUrl.startsWith("http://")) {
                currentUrl = currentUrl.replaceFirst(Regex("http"), "link")
            } else if (currentUrl.startsWith("https://")) {
                currentUrl = currentUrl.replaceFirst(Regex("https"), "link")
            }
            return resolveUrl(context, currentUrl, isFromPushJ)
        } else if (currentUrl.contains("cxapp_topic=")) {
            //深度链接文章
            val topicString = currentUrl.substring(
                currentUrl.indexOf("cxapp_topic=") + "cxapp_topic=".length
            )
            // For "…?cxapp_topic=T1&x=2" the text after the marker is "T1&x=2", and the split on &
            // or ? keeps "T1". Type 5 makes startPageForNews open the topic detail.
            startPageForNews(
                context, topicString.split("[&]|[?]".toRegex())
                    .toTypedArray()[0],
                "", "", 5,  "", 0, "", isFromPushJ, null, null,
                false, referrer
            )
            return true
        } else if (currentUrl.contains("podcastType=")) {
            //音频相关的深度链接
            val audioTypeString = currentUrl.substring(
                currentUrl.indexOf("podcastType=") + "podcastType=".length
            )
            // The value is cut at the next & or ?, so "podcastType=2&podcastId=9" gives "2".
            val audioType = audioTypeString.split("[&]|[?]".toRegex())
                .toTypedArray()[0]
            // Type 1 needs no id. Types 2 and 3 need podcastId, read with the same cut, so
            // "podcastId=9&a=b" gives "9".
            if ("1" == audioType) {
                //直接去FM界面
                ComponentBus.with("Fm", "openFMPage").callSync()
                return true
            } else if (currentUrl.contains("podcastId=")) {
                val audioIdString = currentUrl.substring(
                    currentUrl.indexOf("podcastId=") + "podcastId=".length
                )
                val audioId =
                    audioIdString.split("[&]|[?]".toRegex())
                        .toTypedArray()[0]
                if ("2" == audioType) {
                    //去专辑详情
                    ComponentBus.with("Fm", "showAudioColumnPage")
                        .apply { params["columnId"] = audioId }
                        .callSync()
                    return true
                } else if ("3" == audioType) {
                    //去音频详情
                    pageToAudioContent(context, audioId)
                    return true
                }
                return false
            } else {
                return false
            }
        } else if (currentUrl.contains("cxapp_authorId=")) {
            //跳转到作者详情
            val topicString = currentUrl.substring(
                currentUrl.indexOf("cxapp_authorId=") + "cxapp_authorId=".length
            )
            // The author id is the whole remainder after the marker, with no cut at & or ?, so
            // "cxapp_authorId=9&x=1" passes "9&x=1".
            ComponentBus.with("Content", "showBlogAuthor")
                .apply { params["authorId"] = topicString }
                .callSync()
            return true
        }
        //处理其他深度链接
        pageToOpenUrl(currentUrl)
        // Every URL that matched none of the markers above has been passed to pageToOpenUrl and
        // counts as handled.
        return true
    }

fun resolveUrl(activity: Activity, url: String?, isFromPushJ: Boolean?): Boolean {
            if (url.isNullOrEmpty()) {
                return false
            }
            // The query is parsed from the raw, undecoded url, so the referrer value keeps any
            // percent escapes it had.
            val queryParams = url.parseQuery()
            val referrer = queryParams["cxextdata_referrer"]
            val resolveUrl: String
            try {
                // The U+FEFF byte-order mark is stripped before decoding and whitespace is trimmed
                // after, so every prefix test below sees the decoded, trimmed string. URLDecoder
                // also turns + into a space. A malformed % escape returns false.
                val decodedUrl = URLDecoder.decode(url.replace(Regex("\\uFEFF"), ""), "utf-8")
                resolveUrl = decodedUrl.trim()
            } catch (ex: Exception) {
                ex.printStackTrace()
                return false
            }
            // From here on, every test uses the decoded, trimmed resolveUrl; only the "link"
            // branch passes the raw url on.
            if (resolveUrl.startsWith("zhoukantab://")) {
                pageToTab(activity, 1, -1, "")
                return true
            }
            // The "miniwebads" marker is removed wherever it appears, not just at the start,
            // before the rest goes to pageToOutLine.
            if (resolveUrl.startsWith("miniwebads")) {
                pageToOutLine(resolveUrl.replace("miniwebads", ""), true)
                return false
            }
            // The channel id is everything after "channelId=", including any later parameters. An
            // exception from the call is caught and turns into false.
            if (resolveUrl.startsWith("minitab://")) {
                try {
                    if (resolveUrl.contains("channelId=")) {
                        val channelId = resolveUrl.substring(
                            resolveUrl.indexOf("channelId=") + "channelId=".length
                        )
                        ComponentBus.with("Mini", "showMiniPage")
                            .apply { params["channelId"] = channelId }
                            .callSync()
                    } else {
                        ComponentBus.with("Mini", "showMiniPage")
                            .callSync()
                    }
                    return true
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    return false
                }
            }
            // Reads "channelID" with a capital D and passes "" when it is absent. pageToTab gets 2
            // here, against 1 for zhoukantab, 3 for tegongtab and 0 for yaowentab.
            if (resolveUrl.startsWith("datatab://")) {
                var channelId = ""
                if (resolveUrl.contains("channelID=")) {
                    channelId = resolveUrl.substring(
                        resolveUrl.indexOf("channelID=") + "channelID=".length
                    )
                }
                pageToTab(activity, 2, -1, channelId)
                return true
            }
            if (resolveUrl.startsWith("tegongtab://")) {
                pageToTab(activity, 3, -1, "")
                return true
            }
            if (resolveUrl.startsWith("content://")) {
                val contentId = getUrlParam(resolveUrl, "article_id=")
                if (contentId.isEmpty()) {
                    return false
                }
                pageToContent(activity, contentId, 0, isFromPushJ)
                return true
            } else if (resolveUrl.startsWith("article://")) {
                val contentId = resolveUrl.substring("article://".length)
                pageToContent(activity, contentId, 0, isFromPushJ)
                return false
            } else if (resolveUrl.startsWith("imagecontent://")) {
                val contentId = getUrlParam(resolveUrl, "article_id=")
                if (contentId.isEmpty()) {
                    return false
                }
                ComponentBus.with("Content", "showImageContent")
                    .apply { params["articleId"] = contentId }
                    .callSync()
                return true
            } else if (resolveUrl.startsWith("images://")) {
                val contentId = resolveUrl.substring("images://".length)
                if (contentId.isEmpty()) {
                    return false
                }
                ComponentBus.with("Content", "showImageContent")
                    .apply { params["articleId"] = contentId }
                    .callSync()
                return true
            } else if (resolveUrl.startsWith("author://")) {
                val authorId = resolveUrl.substring("author://".length)
                ComponentBus.with("Content", "showBlogAuthor")
                    .apply { params["authorId"] = authorId }
                    .callSync()
                return true
            } else if (resolveUrl.startsWith("myCollection://")) {
                ComponentBus.with("Collect", "showCollectPage").callSync()
                return true
            } else if (resolveUrl.startsWith("myPlaylist://")) {
                ComponentBus.with("Fm", "showPlayList")
                    .apply { params["activity"] = activity }
                    .callSync()
                return true
            } else if (resolveUrl.startsWith("myDownloads://")) {
                ComponentBus.with("Download", "showDownloadPage").callSync()
                return true
            } else if (resolveUrl.startsWith("myAttention://")) {
                ComponentBus.with("Focus", "showFocusPage").callSync()
                return true
            } else if (resolveUrl.startsWith("purchasedItems://")) {
                // The Statistics event is sent before the page opens; both are synchronous calls.
                ComponentBus.with("Statistics", "umEvent")
                    .apply { params["eventId"] = "PurchasedProductClick" }
                    .callSync()
                ComponentBus.with("Dorbevik", "openPurchasedPage").callSync()
                return true
            } else if (resolveUrl.startsWith("purchaseOptions://")) {
                ComponentBus.with("Statistics", "umEvent")
                    .apply { params["eventId"] = "PurchasingOptions" }
                    .callSync()
                ComponentBus.with("Buy", "showBuyPage").callSync()
                return true
            } else if (resolveUrl.startsWith("myMessage://")) {
                ComponentBus.with("Message", "showMessagePage").callSync()
                return true
            } else if (resolveUrl.startsWith("myComments://")) {
                ComponentBus.with("Comment", "showCommentPage").callSync()
                return true
            } else if (resolveUrl.startsWith("myHistory://")) {
                ComponentBus.with("History", "showHistoryPage").callSync()
                return true
            } else if (resolveUrl.startsWith("feedback://")) {
                ComponentBus.with("Feedback", "showFeedbackPage").callSync()
                return true
            } else if (resolveUrl.startsWith("otherSetting://")) {
                ComponentBus.with("Setting", "openOperationPage").callSync()
                return true
            } else if (resolveUrl.startsWith("http://") || resolveUrl.startsWith("https://")) {
                val topicCode: String
                val topicType: Int
                if (resolveUrl.contains("cxapp_topic=")) {
                    val tempTopicCode = resolveUrl.substring(
                        resolveUrl.indexOf("cxapp_topic=") + "cxapp_topic=".length
                    )
                    topicCode = tempTopicCode.split("[&]|[?]".toRegex())
                        .toTypedArray()[0]
                    topicType = 5
                } else if (resolveUrl.contains("cxapp_topicCode=")) {
                    val tempTopicCode = resolveUrl.substring(
                        resolveUrl.indexOf("cxapp_topicCode=") + "cxapp_topicCode=".length
                    )
                    topicCode = tempTopicCode.split("[&]|[?]".toRegex())
                        .toTypedArray()[0]
                    topicType = 11
                } else {
                    return resolveAppLink(activity, resolveUrl, isFromPushJ, referrer)
                }
                startPageForNews(
                    activity, topicCode, "", "", topicType,
                    "", 0, "", isFromPushJ, null, null, false, referrer
                )
                return true
            } else if (resolveUrl.startsWith("podcast://")) {
                ComponentBus.with("Fm", "openFMPage").callSync()
                return true
            } else if (resolveUrl.startsWith("podcastcolumn://")) {
                // column_id is passed as returned, even if empty.
                val albumId = getUrlParam(resolveUrl, "column_id=")
                ComponentBus.with("Fm", "showAudioColumnPage")
                    .apply { params["columnId"] = albumId }
                    .callSync()
                return true
            } else if (resolveUrl.startsWith("podcastarticle://")) {
                val audioId = getUrlParam(resolveUrl, "article_id=")
                pageToAudioContent(activity, audioId)
                return true
            } else if (resolveUrl.startsWith("oneline://")) {
                return false
            } else if (resolveUrl.startsWith("rights://")) {
                App.applicationScope.launch {
                    val showUserRightName: String
                    val extData: String
                    if (resolveUrl.contains("?")) {
                        showUserRightName = resolveUrl.substring(
                            resolveUrl.indexOf("://") + "://".length, resolveUrl.indexOf("?")
                        )
                        val tempExtData = resolveUrl.substring(resolveUrl.indexOf("?") + 1)
                        extData = if (tempExtData.isBlank()) "" else tempExtData
                    } else {
                        showUserRightName = resolveUrl.substring(resolveUrl.indexOf("://") + "://".length)
                        extData = ""
                    }
                    ComponentBus.with("Authority", "getGoodsTypeListSuspend")
                        .apply {
                            params["showUserRights"] = showUserRightName
                            params["extData"] = extData
                        }
                        .call()
                }
                return true
            } else if (resolveUrl.startsWith("zhoukan://")) {
                val medazineID = getUrlParam(resolveUrl, "magzine_id=")
                if (medazineID.isNotEmpty()) {
                    // The bid flag is true only when everything after "page=" is exactly "1". So
                    // "page=1" at the end counts, and "page=1&x=2" does not.
                    val isBid = if (resolveUrl.contains("page=")) resolveUrl.substring(
                        resolveUrl.indexOf("page=") + "page=".length
                    ) else ""
                    pageToWeeklyActivity(activity, medazineID, isBid == "1")
                    return true
                }
                return false
            } else if (resolveUrl.startsWith("channel://")) {
                val channelId = getUrlParam(resolveUrl, "channel_id=")
                // Unlike the link-marker path, this channel lookup runs even when channel_id is
                // empty.
                val channelResult =
                    ComponentBus.with("CustomChannel", "getChannelById")
                        .apply { params["channelId"] = channelId }
                        .callSync()
                if (channelResult.isSuccessAndDataNotNull()) {
                    ComponentBus.with("News", "openChannelNewsActivity")
                        .apply {
                            params["context"] = activity
                            params["channel"] = channelResult.data as String
                        }
                        .callSync()
                }
                return false
            } else if (resolveUrl.startsWith("topic://")) {
                val topicId: String
                if (resolveUrl.contains("topic_id=")) {
                    topicId = getUrlParam(resolveUrl, "topic_id=")
                    if (topicId.isEmpty()) {
                        return false
                    }
                } else {
                    topicId = resolveUrl.substring("topic://".length)
                    if (topicId.isEmpty()) {
                        return false
                    }
                }
                pageToTopicDetail(topicId, false)
                return true
            } else if (resolveUrl.startsWith("topicCode://")) {
                val topicCode: String
                if (resolveUrl.contains("code=")) {
                    topicCode = getUrlParam(resolveUrl, "code=")
                    if (topicCode.isEmpty()) {
                        return false
                    }
                } else {
                    topicCode = resolveUrl.substring("topicCode://".length)
                    if (topicCode.isEmpty()) {
                        return false
                    }
                }
                pageToRelatedTopicDetail(topicCode, false)
                return true
            } else if (resolveUrl.startsWith("goodslist://")) {
                // goodsjson is the whole remainder after the marker and is handed over unparsed.
                // The Pay call is launched asynchronously, so true means only that it was
                // scheduled.
                var goodsJson: String
                if (!resolveUrl.contains("goodsjson=")) {
                    return false
                }
                goodsJson = resolveUrl.substring(
                    resolveUrl.indexOf("goodsjson=") + "goodsjson=".length
                )
                if (goodsJson.isEmpty()) {
                    return false
                }
                App.applicationScope.launch {
                    ComponentBus.with("Pay", "showProductSelect")
                        .apply {
                            params["activity"] = activity
                            params["productInfo"] = goodsJson
                        }
                        .call()
                }
                return true
            } else if (resolveUrl.startsWith("login://")) {
                App.applicationScope.launch {
                    ComponentBus.with("Usercenter", "showLoginPage")
                        .call()
                }
                return true
            } else if (resolveUrl.startsWith("showusercenter://")) {
                App.applicationScope.launch {
                    ComponentBus.with("Mine", "openSettingPageSuspend")
                        .call()
                }
                return true
            } else if (resolveUrl.startsWith("yaowentab://")) {
                try {
                    if (resolveUrl.contains("channelId=")) {
                        val tempChannelId = resolveUrl.substring(
                            resolveUrl.indexOf("channelId=") + "channelId=".length
                        )
                        if (tempChannelId.contains("&")) {
                            val channelId = tempChannelId.substring(0, tempChannelId.indexOf("&"))
                            val scrollItem = tempChannelId.substring(
                                tempChannelId.indexOf("position=") + "position=".length
                            )
                            pageToTab(activity, 0, scrollItem.toInt(), channelId)
                        } else {
                            pageToTab(activity, 0, -1, tempChannelId)
                        }
                        return true
                    }
                    return false
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    return false
                }
            } else if (resolveUrl.startsWith("caixindata://")) {
                // openScheme receives only the fixed scheme prefix, not the rest of the URL.
                openScheme("caixindata://")
                return false
            } else if (resolveUrl.startsWith("link")) {
                // The undecoded url, not resolveUrl, becomes the receiver of observeLink.
                url.observeLink(activity, isFromPushJ, referrer)
                return true
            } else if (resolveUrl.startsWith("codescan://")) {
                pageToScanQrCode(activity, )
                return true
            } else if (resolveUrl.startsWith("codeScan://")) {
                pageToScanQrCode(activity, )
                return true
            } else if (resolveUrl.lowercase(Locale.getDefault()).startsWith("showaccountmanager://")) {
                ComponentBus.with("Usercenter", "showAccountManagerPage").callSync()
                return true
            } else if (resolveUrl.startsWith("openwxmini://")) {
                val name = getUrlParamOnly(resolveUrl, "name=")
                val path = getUrlParamOnly(resolveUrl, "path=")
                val type = getUrlParamOnly(resolveUrl, "type=")
                // A blank type defaults to 0 before launchMiniProgram gets name, path and type.
                val typeInt = if (type.isBlank()) {
                    0
                } else {
                    type.toInt()
                }
                Auth.withWX().launchMiniProgram(name, path, typeInt)
                return true
            } else if (resolveUrl.startsWith("showProfile://")) {
                ComponentBus.with("Usercenter", "showUserInfoPage").callSync()
                return true
            } else if (isOpenBrowserUrl(resolveUrl)) {
                openInBrowser(activity, resolveUrl)
                return true
            } else if (resolveUrl.startsWith("return://")) {
                activity.finish()
                return true
            }
            // Unmatched URLs are offered to the system as ACTION_VIEW with FLAG_ACTIVITY_NEW_TASK.
            // Any exception, such as no activity handling the URI, makes the result false.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(resolveUrl))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
                return true
            } catch (ex: Exception) {
                ex.printStackTrace()
                return false
            }
        }

/**
 * Turns a ResolveUrlInfo from the link lookup into navigation. Branches that can route directly
 * return early. The rest fill the six values declared below and fall through to one
 * startPageForNews call at the end, so every branch that does not return must assign all of them.
 */
private fun routeResolveInfo(
            context: Activity,
            result: ResolveUrlInfo,
            isFromPushJ: Boolean?,
            referrer: String?
        ) {
            val idTag: String
            val articleContentTag: String?
            val type: Int
            val link: String?
            val isFromLink: Boolean
            val isHttp: Int?
            if (result.type == 2 || result.type == 3) {
                val id = result.id
                if (id.isNullOrEmpty() || result.article_type == null) {
                    val resolverLink = result.link
                    if (resolverLink.isNullOrBlank() || !resolverLink.startsWith("link")) {
                        return
                    }
                    resolveUrl(context, resolverLink.replaceFirst(Regex("link"), "http"), isFromPushJ)
                    return
                } else {
                    type = result.article_type
                    idTag = id
                    articleContentTag = result.articleContentTag
                    link = result.link
                    isFromLink = false
                    isHttp = result.isHttp
                }
            } else {
                val resolverType = result.type
                // Type 4 opens one-line content only when both id and oneline_news_code are
                // non-empty; otherwise nothing happens.
                if (resolverType == 4) {
                    val newsId = result.id
                    if (!newsId.isNullOrEmpty()) {
                        val newsAck = result.oneline_news_code
                        if (!newsAck.isNullOrEmpty()) {
                            pageToOneLineContent(context, newsId, newsAck, result.isHttp, isFromPushJ)
                        }
                    }
                    return
                } else if (resolverType == 1) {
                    val keyword = result.keyword
                    ComponentBus.with("Search", "showSearchPage")
                        .apply {
                            // Type 1 opens search with the keyword as hotData and the fixed
                            // searchType APP_SEARCH.
                            params["hotData"] = keyword as String
                            params["searchType"] = "APP_SEARCH"
                        }
                        .callSync()
                    return
                } else if (result.type == 6) {
                    val url = result.link
                    if (url != null) {
                        resolveAppLink(context, url, isFromPushJ, referrer)
                    }
                    return
                } else if (result.type == 7) {
                    val authorId = result.id
                    ComponentBus.with("Content", "showBlogAuthor")
                        .apply { params["authorId"] = authorId as String }
                        .callSync()
                    return
                } else if (result.type == 8) {
                    // Type 8 needs idString, returns silently without it, and otherwise opens it
                    // as a related topic (type 11) with no link.
                    val id = result.idString ?: return
                    idTag = id
                    articleContentTag = ""

                    type = 11
                    link = ""
                    isFromLink = false
                    isHttp = 0
                } else {
                    val jsonUrl = result.link
                    if (jsonUrl.isNullOrBlank()) {
                        return
                    }
                    // For any other type the link decides. "link" URLs recurse into resolveUrl,
                    // topic markers in the decoded link give types 5 or 11, and everything else
                    // goes to pageToOpenUrl.
                    if (jsonUrl.startsWith("link")) {
                        resolveUrl(context, jsonUrl.replaceFirst(Regex("link"), "http"), isFromPushJ)
                        return
                    }
                    // A decode failure yields "", which matches no marker and so reaches
                    // pageToOpenUrl with the undecoded jsonUrl.
                    val resolveUrl = try {
                        val decodeUrl = URLDecoder.decode(jsonUrl, "utf-8")
                        decodeUrl
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        ""
                    }

                    val topicCode: String
                    if (resolveUrl.contains("cxapp_topic=")) {
                        val tempTopicCode = resolveUrl.substring(
                            resolveUrl.indexOf("cxapp_topic=") + "cxapp_topic=".length
                        )
                        topicCode = tempTopicCode.split("[&]|[?]".toRegex())
                            .toTypedArray()[0]
                        type = 5
                    } else if (resolveUrl.contains("cxapp_topicCode=")) {
                        val tempTopicCode = resolveUrl.substring(
                            resolveUrl.indexOf("cxapp_topicCode=") + "cxapp_topicCode=".length
                        )
                        topicCode = tempTopicCode.split("[&]|[?]".toRegex())
                            .toTypedArray()[0]
                        type = 11
                    } else {
                        pageToOpenUrl(jsonUrl)
                        return
                    }
                    idTag = topicCode
                    articleContentTag = ""
                    link = ""
                    isFromLink = false
                    isHttp = 0
                }
            }

            // oneLineNewsCode and newsAck are always "" on this call, so types 9 and 10086 in
            // startPageForNews do nothing on this path.
            startPageForNews(
                context,
                idTag,
                articleContentTag,
                "",
                type, link, isHttp, "", isFromPushJ, null, null, isFromLink, referrer
            )
        }

/**
 * Dispatches on articleType inside a coroutine launched in App.applicationScope, so it returns
 * before any page opens. Types with no branch, such as 0 or 8, are ignored. link is used only by 6
 * and 7, and articleId by 1–5, 9, 11 and 100. oneLineNewsCode is used only by 9, and newsAck only
 * by 10086.
 */
fun startPageForNews(
            activity: Activity,
            articleId: String,
            articleContentTag: String?,
            oneLineNewsCode: String?,
            articleType: Int,
            link: String?,
            isHttp: Int?,
            newsAck: String?,
            isFromPushJ: Boolean?,
            recordId: String?,
            index: Int?,
            isEmbedded: Boolean?,
            referrer: String? = ""
        ) {

            App.applicationScope.launch {
                // Type 6 re-enters resolveUrl, which returns false at once for a null or empty
                // link.
                when (articleType) {
                    7 -> {
                        pageToOutLine(link, true)
                    }
                    6 -> {
                        resolveUrl(activity, link, isFromPushJ)
                    }
                    1, 2, 4 -> {
                        pageToContentWithReferrer(activity, 
                            articleId,
                            articleContentTag,
                            isHttp,
                            isFromPushJ,
                            recordId = recordId,
                            index = index,
                            isEmbedded = isEmbedded, referrer
                        )
                    }
                    3 -> {
                        if (articleId.isNotEmpty()) {
                            ComponentBus.with("Content", "showImageContent")
                                .apply {
                                    params["articleId"] = articleId
                                    // Null optional values are replaced with false, "" and 0
                                    // before they go into params.
                                    params["is_from_push_j"] = isFromPushJ ?: false
                                    params["recordId"] = recordId ?: ""
                                    params["index"] = index ?: 0
                                    // Pending red-packet data is attached to the first image
                                    // content opened while the flag is set. The flag is then
                                    // cleared, so later opens do not receive the data again.
                                    if (DeepLinkRouterManager.isRedpacketPending) {
                                        params["redpacketData"] = DeepLinkRouterManager.redpacketDataValue ?: ""
                                        params["extData"] = DeepLinkRouterManager.extData ?: ""
                                        DeepLinkRouterManager.setRedpacketPending(false)
                                    }
                                }
                                .callSync()
                        }
                    }
                    100 -> {
                        // 音频
                        pageToAudioContent(activity, articleId)
                    }
                    5 -> {
                        pageToTopicDetail(articleId, isFromPushJ)
                    }
                    11 -> {
                        pageToRelatedTopicDetail(articleId, isFromPushJ)
                    }
                    // The toast is shown on Dispatchers.Main, the only branch that switches
                    // context explicitly; a blank newsAck skips it.
                    10086 -> {
                        if (newsAck.isNullOrBlank()) {
                            return@launch
                        }
                        withContext(Dispatchers.Main) {
                            ToastUtils.showNewsAck(newsAck)
                        }
                    }
                    // Type 9 needs a non-blank oneLineNewsCode and then passes articleId, code and
                    // isHttp to pageToOneLineContent.
                    9 -> {
                        if (oneLineNewsCode.isNullOrBlank()) {
                            return@launch
                        }
                        pageToOneLineContent(activity, articleId, oneLineNewsCode, isHttp, isFromPushJ)
                    }
                }
            }
        }
