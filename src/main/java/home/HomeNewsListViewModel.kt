/*
 * Drives one news channel's home feed. loadFirstPage and resetAndLoad start loadNewsList on the IO
 * dispatcher, which fetches a page from channelUrl or the stored nextPageUrl, tags every item with
 * a shared session key, folds top items and first-page ads into a banner item, and posts the
 * mapped ArticleInfoOptions to listLiveData before fetching the promotion message. getOtherData is
 * a separate suspend entry that fetches operation items and posts each one to its own LiveData.
 * reportExposure turns RecyclerView visible ranges into impression logs, using lastVisibleIndexes
 * and reportedIndexes so that a position already in reportedIndexes is not reported again until
 * resetAndLoad clears it. Paging state (pageIndex, itemIndex, nextPageUrl, sessionId) is shared
 * between these calls, and getOtherData reads sessionId when it tags its items.
 */
package home

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.article.ArticleInfoOptions
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.info.ArticleInfo
import com.zenmenix.android.component_news.info.DataCarouselInfo
import com.zenmenix.android.component_news.info.DataExclusiveInfo
import com.zenmenix.android.component_news.info.DataIndexInfo
import com.zenmenix.android.component_news.info.EntranceInfo
import com.zenmenix.android.component_news.info.HomePageFMInfo
import com.zenmenix.android.component_news.info.HomePageMsgInfo
import com.zenmenix.android.component_news.info.NewsListInfo
import com.zenmenix.android.component_news.pager.info.ChannelInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.init.LibInitializer
import app.device.IdGenerator
import app.device.formatSecondsDecimal
import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.JsonUtils
import app.json.NetConfig
import app.json.TypeToken
import model.BaseViewModel
import org.json.JSONObject
import okhttp3.CacheControl
import news.stats.buildArticleLogJson
import news.stats.sendWeBankData
import news.stats.saveWeBankData
import app.util.KeyStore
import app.util.Logger2
import app.util.ScreenUtils
import app.util.TimeConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * @Description 首页新闻数据列表ViewModel
 */
class HomeNewsListViewModel : BaseViewModel() {

    /**
     * Tag passed to Logger2 for this ViewModel's log lines.
     */
    private val logTag = "HomeNewsList"

    /**
     * URL of the first page; loadNewsList requests it only when pageIndex is 0, and later pages
     * use nextPageUrl instead.
     */
    var channelUrl = ""
    /**
     * Count of pages loaded successfully. 0 means the next load is a first page, and it becomes 1
     * right after that page arrives, which is how loadNewsList recognises the first page for
     * banner and ad handling.
     */
    var pageIndex = 0
    /**
     * next_page_url from the last successful response; when it is null or blank after the first
     * page, loadNewsList posts code 111 without making a request.
     */
    var nextPageUrl: String? = null
    /**
     * True only while first-page ads are being sorted into the banner and articleList.
     */
    var bannerLoading = false
    /**
     * Running position of non-top items across all pages. For example, a first page with one top
     * item and two others gives indexes 0 and 1 and leaves 2 for the next page; reportExposure
     * logs index + 1 as the position.
     */
    var itemIndex = 0
    /**
     * Copied into tabFrom of every item built here, including banner and operation items.
     */
    var tabFrom = "homepage"
    /**
     * Only re-posted here, with its own current value, at the end of getOtherData so that
     * observers receive the state again.
     */
    var loadingLiveData = MutableLiveData(false)
    /**
     * Promotion message posted by fetchMsg after a successful fetch and cleared to null by
     * dismissMsg.
     */
    val promotionHintsLiveData = MutableLiveData<HomePageMsgInfo?>()
    /** Set to true to report the items now visible (tab change, first resume). */
    val msgLiveData = MutableLiveData<Boolean>()
    /**
     * Result of each page load: code 0 with the mapped items, code 111 when there is no next page,
     * or the failed call's code and message.
     */
    val listLiveData = MutableLiveData<ApiResult<List<ArticleInfoOptions>>>()
    /**
     * Operation item holding exclusive and index data; posted only when the exclusive fetch
     * succeeds.
     */
    val indexLiveData = MutableLiveData<ArticleInfoOptions?>()
    /**
     * FM item; posted only when the FM list is non-empty, otherwise the previous value stays.
     */
    val fmLiveData = MutableLiveData<ArticleInfoOptions?>()
    /**
     * Entrance item; posted only when the app info carries a non-empty "tab" array.
     */
    val entranceLiveData = MutableLiveData<ArticleInfoOptions?>()
    /**
     * Carousel item, or null when the carousel fetch fails or returns an empty list.
     */
    val carouselLiveData = MutableLiveData<ArticleInfoOptions?>()
    /**
     * Session key of the latest successful page (offsetKey). getOtherData copies it into record_id
     * and the session fields of its items, so those items carry an empty string until a page has
     * loaded.
     */
    var sessionId = ""

    /**
     * Holds first-page ads meant for list placement; it is cleared and refilled from the IO
     * coroutine whenever a first page loads.
     */
    @Volatile
    var articleList: MutableList<ArticleInfo> = mutableListOf()

    /**
     * 加载新闻列表
     */
    private fun loadNewsList(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        channelInfo: ChannelInfo,
        expName: String,
        slot: Int
    ) {
        // Closes the gate checked by loadFirstPage and resetAndLoad, which skip loading until
        // loadEnabled is true again.
        this.loadEnabled = false

        // The network and bus calls below block or suspend, so the work runs on the IO dispatcher
        // and results leave through postValue.
        viewModelScope.launch(Dispatchers.IO) {

            // A census record is saved once per first-page load, before the request is made.
            if (pageIndex == 0) {
                reportCensus(channelInfo.id)
            }

            // 获取新闻流数据
            val listData = listLiveData
            // Resolved without a request when a later page is asked for but nextPageUrl is
            // missing.
            val newsListResult: ApiResult<List<ArticleInfoOptions>> =
                if (pageIndex != 0 && nextPageUrl.isNullOrBlank()) {
                    ApiResult(111, "没有下一页数据了")
                } else {
                    try {
                        // Start time handed to the Statistics bus call to measure request
                        // duration; that call is made only on success.
                        val startTime = System.currentTimeMillis()
                        // Uses channelUrl for page 0 and nextPageUrl otherwise; the !! is reached
                        // only after the check above found nextPageUrl not blank.
                        val get: GetBuilder<ApiResult<NewsListInfo>> =
                            GetBuilder(if (pageIndex == 0) channelUrl else nextPageUrl!!, "获取首页新闻列表")
                        get.setType(object : TypeToken<ApiResult<NewsListInfo>>() {}.type)
                        // Common headers and query params from NetConfig go on every request in
                        // this class.
                        get.addHeaders(NetConfig.commonHeaders)
                        for (entry in NetConfig.commonParams.entries) {
                            get.addParam(entry.key, entry.value)
                        }
                        // FORCE_NETWORK makes OkHttp bypass its cache, so feed pages always come
                        // from the server.
                        val call = get.call(CacheControl.FORCE_NETWORK)
                        // A failed call is turned into an ApiResult whose msg is the stack trace,
                        // so the check below treats it as unsuccessful.
                        val result = call.await().getOrElse { ApiResult(msg = it.stackTraceToString()) }
                        // An empty or missing list also counts as failure: the else branch returns
                        // the server's code and message, and pageIndex and nextPageUrl stay
                        // unchanged so the same page can be requested again.
                        if (result.isSuccessAndDataNotNull && !result.data!!.list.isNullOrEmpty()) {
                            // 统计请求耗时
                            ComponentBus.with("Statistics", "calculateRunningTime")
                                .apply {
                                    // The Statistics call receives the start time, a fixed event
                                    // id and the channel name.
                                    params["startTime"] = startTime
                                    params["eventId"] = "RTGetStaticNewsHomePage"
                                    val data = mutableMapOf<String, Any?>()
                                    data["ChannelName"] = channelInfo.name
                                    params["data"] = data
                                }
                                .callSync()

                            // Hands the raw page list and channel id to the stats helper before
                            // the items are tagged below.
                            saveWeBankData(lifecycleOwner, result.data!!.list!!, channelInfo.id)

                            // The page counter advances only on success, so the next call follows
                            // the stored next_page_url.
                            pageIndex++
                            nextPageUrl = result.data?.next_page_url // 存储下一页链接
                            val bannerLiveData = mutableListOf<ArticleInfo>()
                            val newListData = mutableListOf<ArticleInfo>()
                            // Key built from the device id, the formatted current time and a
                            // random int. It is shared by all items of this page as record_id and
                            // session fields, and the random part separates two loads made at the
                            // same time.
                            val offsetKey = "${ScreenUtils.getDeviceId()}_${
                                TimeConfig.formatSecondsDecimal(System.currentTimeMillis())
                            }_${Random().nextInt()}"
                            this@HomeNewsListViewModel.sessionId = offsetKey

                            // Items whose top is "1" go to the banner. All others keep list order,
                            // take the next itemIndex and are tagged with this page's key, the
                            // channel name and the "list_channel" position.
                            for (newsInfo in result.data!!.list!!) {
                                if (newsInfo.top == "1") {
                                    bannerLiveData.add(newsInfo)
                                } else {
                                    newListData.add(newsInfo)
                                    newsInfo.index = itemIndex
                                    itemIndex += 1
                                    newsInfo.record_id = offsetKey
                                    newsInfo.sessionId = sessionId
                                    newsInfo.sourceSessionId = sessionId
                                    newsInfo.appChannel = channelInfo.name
                                    newsInfo.tabFrom = tabFrom
                                    newsInfo.impPosition = "list_channel"
                                }
                                // createWebId and uiTypeTransform run for banner items and list
                                // items alike.
                                newsInfo.createWebId()
                                newsInfo.uiTypeTransform()
                            }
                            // pageIndex was just incremented, so 1 means this response is the
                            // first page.
                            if (pageIndex == 1) {
                                bannerLoading = true
                                // Ads from a previous first page are dropped before the new ones
                                // are added.
                                articleList.clear()
                                if (!result.data?.android_ad_513.isNullOrEmpty()) {
                                    // Ads with ad_type "1" or "7" and ad_position other than "-1"
                                    // join the banner, but only if the page already has a top
                                    // item. Other ads with a non-negative ad_position and ad_type
                                    // other than "0" go to articleList, not to the posted list.
                                    // For example, type "7" at position "2" with no top items is
                                    // dropped, type "3" at "2" goes to articleList, and type "1"
                                    // at "-1" is dropped.
                                    result.data?.android_ad_513?.let { ads ->
                                        for (ad in ads) {
                                            // 类型1/7且位置不为-1的广告放入Banner，其余按位置放入列表
                                            if ((ad.ad_type == "1" || ad.ad_type == "7") && ad.ad_position != "-1") {
                                                if (bannerLiveData.isNotEmpty()) {
                                                    val info = ArticleInfo()
                                                    info.ui_type = "8"
                                                    info.adBean = ad
                                                    bannerLiveData.add(info)
                                                }
                                            } else if (ad.ad_position.toInt() >= 0 && ad.ad_type != "0") {
                                                val info = ArticleInfo()
                                                info.ui_type = "8"
                                                info.adBean = ad
                                                articleList.add(info)
                                            }
                                        }
                                    }
                                }
                                bannerLoading = false

                                // 添加Banner组件的数据
                                if (bannerLiveData.isNotEmpty()) {
                                    // All banner entries, ads included, are collected into one
                                    // ui_type "5" item placed at index 0 of the page so that the
                                    // banner shows first. On later pages, top items are collected
                                    // but left out of the posted list.
                                    val info = ArticleInfo()
                                    info.ui_type = "5"
                                    info.record_id = offsetKey
                                    // Each banner entry gets the "banner" position and this page's
                                    // key as record_id and both session fields; getAbTestGroup
                                    // makes one bus call per entry.
                                    bannerLiveData.forEach { article ->
                                        article.titleGroup = getAbTestGroup(article)
                                        article.record_id = offsetKey
                                        article.tabFrom = tabFrom
                                        article.impPosition = "banner"
                                        article.sessionId = offsetKey
                                        article.sourceSessionId = offsetKey
                                        article.appChannel = channelInfo.name

                                        // Non-ad entries are logged with their title and id.
                                        if (!article.isAd()) {
                                            Logger2.log(
                                                "标题：${article.title}，文章id: ${article.id}",
                                                "BANNER-首页banner数据列表"
                                            )
                                        }
                                    }
                                    info.bannerList = bannerLiveData
                                    newListData.add(0, info)
                                }
                            }

                            // 返回数据
                            ApiResult(
                                0, "Success",
                                newListData.map { entity ->
                                    // 记录 A/B Test 分组
                                    entity.titleGroup = getAbTestGroup(entity)
                                    // Each remaining item gets its A/B group, is wrapped with the
                                    // caller's lifecycle owner, fragment manager, channel and
                                    // expName, and is then mapped with slot.
                                    ArticleInfoOptions(
                                        entity, lifecycleOwner, fragmentManager, channelInfo, expName, listType = 1
                                    ).mapItem(slot)
                                }
                            )
                        } else {
                            ApiResult(result.code, result.msg)
                        }
                    } catch (e: Exception) {
                        // Exceptions thrown during the request or parsing become a failed
                        // ApiResult carrying the stack trace instead of ending the coroutine.
                        Logger2.log(e.stackTraceToString(), logTag)
                        ApiResult(msg = e.stackTraceToString())
                    }
                }
            // postValue is used because this runs on the IO dispatcher. fetchMsg runs after every
            // load, whatever the result.
            listData.postValue(newsListResult)

            // 请求弹窗消息数据
            fetchMsg()
        }
    }

    /**
     * 加载列表之外的运营数据
     */
    suspend fun getOtherData(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        channelInfo: ChannelInfo,
        expName: String,
        slot: Int
    ) {
        // 指数/操作类Item
        val exclusiveResult = fetchExclusive()
        // Index data is fetched only when the exclusive fetch succeeds. A failed index fetch still
        // posts the item, just without dataIndexList.
        if (exclusiveResult.isSuccessAndDataNotNull) {
            val indexResult = fetchIndexData()

            val newsInfo = ArticleInfo()
            newsInfo.ui_type = "7"
            newsInfo.exclusiveList = exclusiveResult.data
            newsInfo.record_id = sessionId
            newsInfo.sessionId = sessionId
            newsInfo.sourceSessionId = sessionId
            newsInfo.appChannel = channelInfo.name
            newsInfo.tabFrom = tabFrom
            newsInfo.impPosition = "op_sjtzx"
            if (indexResult.isSuccessAndDataNotNull) {
                newsInfo.dataIndexList = indexResult.data
            }
            // A failed exclusive fetch posts nothing, so indexLiveData keeps its previous value.
            indexLiveData.postValue(
                ArticleInfoOptions(newsInfo, lifecycleOwner, fragmentManager, channelInfo, expName, listType = 1)
                    .mapItem(slot)
            )
        }

        // FM类Item
        val fmResult = fetchAudioFm()
        // The FM item needs a non-empty list; on failure fmLiveData is left untouched.
        if (fmResult.isSuccessAndDataNotNull && !fmResult.data!!.list.isNullOrEmpty()) {
            val info = ArticleInfo()
            info.ui_type = "13"
            info.fmList = fmResult.data!!.list
            info.record_id = sessionId
            info.sessionId = sessionId
            info.sourceSessionId = sessionId
            info.appChannel = channelInfo.name
            info.tabFrom = tabFrom
            info.impPosition = "list_channel"
            fmLiveData.postValue(
                ArticleInfoOptions(info, lifecycleOwner, fragmentManager, channelInfo, expName, listType = 1)
                    .mapItem(slot)
            )
        }

        // 金刚区Item
        LibInitializer.appInfoLiveData.value?.let { appInfo ->
            val tabJson = JSONObject(appInfo).optString("tab", "[]")
            // Entrance items come from the "tab" array inside the app info JSON string. A missing
            // key parses "[]", which gives an empty list and no post, and null app info skips this
            // step.
            val type = object : TypeToken<List<EntranceInfo>>() {}.type
            val entranceInfos: List<EntranceInfo>? =
                type?.let { JsonUtils.gson.adapter<List<EntranceInfo>>(it).fromJson(tabJson) }
            if (!entranceInfos.isNullOrEmpty()) {
                val info = ArticleInfo()
                info.ui_type = "14"
                info.entranceInfos = entranceInfos
                entranceLiveData.postValue(
                    ArticleInfoOptions(info, lifecycleOwner, fragmentManager, channelInfo, expName, listType = 1)
                        .mapItem(slot)
                )
            }
        }

        // Unlike the other items, the carousel is cleared to null on failure or empty data. After
        // this step, loadingLiveData is re-posted with its current value.
        val databaseResult = fetchDatabase()
        if (databaseResult.isSuccessAndDataNotNull && databaseResult.data!!.isNotEmpty()) {
            val newsInfo = ArticleInfo()
            newsInfo.ui_type = "6"
            newsInfo.dataList = databaseResult.data
            newsInfo.record_id = sessionId
            newsInfo.sessionId = sessionId
            newsInfo.sourceSessionId = sessionId
            newsInfo.appChannel = channelInfo.name
            newsInfo.tabFrom = tabFrom
            newsInfo.impPosition = "op_sjtjd"
            carouselLiveData.postValue(
                ArticleInfoOptions(newsInfo, lifecycleOwner, fragmentManager, channelInfo, expName, listType = 1)
                    .mapItem(slot)
            )
        } else {
            // 处理返回为空的情况
            carouselLiveData.postValue(null)
        }

        // 重新分发当前加载状态
        loadingLiveData.postValue(loadingLiveData.value)
    }

    var loadEnabled = true
    var lastVisibleIndexes = ArrayList<Int>()
    var reportedIndexes = ArrayList<Int>()

    /**
     * 上报新闻Item曝光数据（包含RecyclerView中嵌套的类型数据）
     *
     * @param firstVisibleItem RecyclerView列表展示的第一个Item下标
     * @param visibleItemCount RecyclerView列表最多可以展示的Item个数
     */
    fun reportExposure(
        articleInfoOptions: List<ArticleInfoOptions>,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        channelId: String
    ) {
        // For example, firstVisibleItem 3 and visibleItemCount 4 give positions 3 to 6. The
        // positions that diffIndexes returns for this range against the previous one are reported
        // if they lie inside the list and are not yet in reportedIndexes.
        Logger2.log("firstVisibleItem: $firstVisibleItem;visibleItemCount: $visibleItemCount", logTag)
        // A negative first index means nothing is shown, so the method returns without touching
        // lastVisibleIndexes.
        if (firstVisibleItem < 0) return
        val newsInfoList = articleInfoOptions.map { it.articleInfo }.toList()

        val visibleIndexes = ArrayList<Int>(visibleItemCount)
        (firstVisibleItem until firstVisibleItem + visibleItemCount).forEach { visibleIndexes.add(it) }
        val diffList = diffIndexes(visibleIndexes, lastVisibleIndexes)
        diffList.forEach { i ->
            if (i < newsInfoList.size && i >= 0 && !reportedIndexes.contains(i)) {
                try {
                    val newsInfo = newsInfoList[i]
                    // Only items with a non-blank record_id are reported and marked in
                    // reportedIndexes; the others are checked again on each call.
                    if (!newsInfo.record_id.isNullOrBlank()) {
                        // 半量测试部分的上报
                        ComponentBus.with("AbTest", "sendHuoShanExposureData")
                            .apply { params["articleId"] = newsInfo.id }
                            .callSync()

                        // 正常上报逻辑
                        if (newsInfo.isBanner()) { // Banner中item的上报
                            // For banner children, each gets the A/B exposure call, and non-ad
                            // children get an "imp_article" log whose position index2 + 1 starts
                            // at 1.
                            newsInfo.bannerList?.iterator()?.withIndex()?.forEach { (index2, articleInfo) ->
                                // 半量测试部分的上报
                                ComponentBus.with("AbTest", "sendHuoShanExposureData")
                                    .apply { params["articleId"] = articleInfo.id }
                                    .callSync()

                                // 正常上报逻辑
                                if (!articleInfo.isAd()) { // 广告数据不上报
                                    ComponentBus.with("Statistics", "saveCxTracking")
                                        .apply {
                                            params["cxTrackingBean"] =
                                                buildArticleLogJson("imp_article", index2 + 1, articleInfo, channelId)
                                        }
                                        .callSync()
                                }
                            }
                        } else when {
                            // Focus items log each carousel entry as "imp_operation" through a
                            // temporary ArticleInfo that carries the entry's url as ex1 and its
                            // id.
                            newsInfo.isFocus() -> newsInfo.dataList?.iterator()?.withIndex()?.forEach { (index2, dataCarouselInfo) ->
                                ComponentBus.apply {
                                    with("Statistics", "saveCxTracking")
                                        .apply {
                                            params["cxTrackingBean"] = buildArticleLogJson("imp_operation",
                                                index2 + 1, ArticleInfo().apply {
                                                    ex1 = dataCarouselInfo.url
                                                    id = dataCarouselInfo.id ?: ""
                                                    tabFrom = newsInfo.tabFrom
                                                    impPosition = newsInfo.impPosition
                                                    sessionId = newsInfo.sessionId
                                                }, channelId)
                                        }
                                        .callSync()
                                }
                            }
                            // Index-data items log the exclusive entries and then the index
                            // entries, each list numbered from 1; index entries use a detail URL
                            // built from indUniCode and the "op_data" position.
                            newsInfo.isIndexData() -> {
                                newsInfo.exclusiveList?.iterator()?.withIndex()?.forEach { (index2, info) ->
                                    ComponentBus.apply {
                                        with("Statistics", "saveCxTracking")
                                            .apply {
                                                params["cxTrackingBean"] = buildArticleLogJson("imp_operation",
                                                    index2 + 1, ArticleInfo().apply {
                                                        ex1 = info.url
                                                        tabFrom = newsInfo.tabFrom
                                                        impPosition = newsInfo.impPosition
                                                        appChannel = newsInfo.appChannel
                                                        sessionId = newsInfo.sessionId
                                                    }, channelId)
                                            }
                                            .callSync()
                                    }
                                }
                                newsInfo.dataIndexList?.iterator()?.withIndex()?.forEach { (index2, info) ->
                                    ComponentBus.with("Statistics", "saveCxTracking")
                                        .apply {
                                            params["cxTrackingBean"] = buildArticleLogJson("imp_operation",
                                                index2 + 1, ArticleInfo().apply {
                                                    ex1 = String.format(
                                                        "https://stock.newsapp.example/m/exponent/details/%s",
                                                        info.indUniCode
                                                    )
                                                    ex2 = info.indShortName
                                                    tabFrom = newsInfo.tabFrom
                                                    impPosition = "op_data"
                                                    sessionId = newsInfo.sessionId
                                                }, channelId)
                                        }
                                        .callSync()
                                }
                            }
                            // Mini items log the first rolling article at position 1 and
                            // articleList entries from position 2 on, so the two lists share one
                            // numbering.
                            newsInfo.isMini() -> {
                                newsInfo.miniInfos?.let { miniInfo ->
                                    miniInfo.rollingArticleNews?.get(0)?.let { firstInfo ->
                                        ComponentBus.apply {
                                            with("Statistics", "saveCxTracking")
                                                .apply {
                                                    params["cxTrackingBean"] = buildArticleLogJson("imp_operation",
                                                        1, ArticleInfo().apply {
                                                            id = firstInfo.target_id ?: ""
                                                            article_type = firstInfo.article_type.toString()
                                                            tabFrom = newsInfo.tabFrom
                                                            impPosition = newsInfo.impPosition
                                                            sessionId = newsInfo.sessionId
                                                        }, channelId)
                                                }
                                                .callSync()
                                        }
                                    }
                                    miniInfo.articleList?.iterator()?.withIndex()?.forEach { (index2, info) ->
                                        ComponentBus.apply {
                                            with("Statistics", "saveCxTracking")
                                                .apply {
                                                    params["cxTrackingBean"] = buildArticleLogJson("imp_operation",
                                                        index2 + 2, ArticleInfo().apply {
                                                            id = info.target_id ?: ""
                                                            article_type = info.article_type.toString()
                                                            tabFrom = newsInfo.tabFrom
                                                            impPosition = newsInfo.impPosition
                                                            sessionId = newsInfo.sessionId
                                                        }, channelId)
                                                }
                                                .callSync()
                                        }
                                    }
                                }
                            }
                            else -> if (!newsInfo.hasImpLog) {
                                // hasImpLog on the article object blocks a second log for that
                                // same object even after reportedIndexes is cleared; the logged
                                // position is index + 1 from loadNewsList.
                                newsInfo.hasImpLog = true
                                ComponentBus.with("Statistics", "saveCxTracking")
                                    .apply {
                                        params["cxTrackingBean"] =
                                            buildArticleLogJson("imp_article", newsInfo.index + 1, newsInfo, channelId)
                                    }
                                    .callSync()
                            }
                        }
                        // Marked only after reporting, so an exception above leaves i unmarked and
                        // it is tried again on a later call.
                        reportedIndexes.add(i)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The current range becomes the baseline for the next diffIndexes call.
        lastVisibleIndexes.clear()
        lastVisibleIndexes.addAll(visibleIndexes)
        visibleIndexes.clear()
    }

    /**
     * Starts a load only while loadEnabled is true. A load at pageIndex 0 restarts itemIndex and
     * sends stats first; otherwise it requests the next page.
     */
    fun loadFirstPage(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        channelInfo: ChannelInfo,
        expName: String,
        slot: Int
    ) {
        if (loadEnabled) {
            if (pageIndex == 0) {
                itemIndex = 0
                sendWeBankData()
            }
            loadNewsList(lifecycleOwner, fragmentManager, channelInfo, expName, slot)
        }
    }

    /**
     * Returns paging to the first page and clears the exposure tracking so the new list's
     * positions are reported afresh; it is skipped while loadEnabled is false.
     */
    fun resetAndLoad(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        channelInfo: ChannelInfo,
        expName: String,
        slot: Int
    ) {
        if (loadEnabled) {
            pageIndex = 0
            itemIndex = 0
            nextPageUrl = null

            // 准备重新计算item展示区间
            reportedIndexes.clear()
            lastVisibleIndexes.clear()

            sendWeBankData()
            loadNewsList(lifecycleOwner, fragmentManager, channelInfo, expName, slot)
        }
    }

    /**
     * Saves a census JSON with the channel id, visit_type "8", contract and batch ids from the
     * Authority bus (a null id becomes "null" through the string template) and log_time in
     * seconds, e.g. 1700000000123 ms gives "1700000000".
     */
    private fun reportCensus(channelId: String) {
        val censusMap = mutableMapOf<String, String>()
        censusMap["channel_id"] = channelId
        censusMap["visit_type"] = "8"
        val contractId = ComponentBus.with("Authority", "getContractIds").callSync().data
        censusMap["contract_id"] = "$contractId"
        val batchId = ComponentBus.with("Authority", "getBatchIds").callSync().data
        censusMap["batch_id"] = "$batchId"
        censusMap["log_time"] = "${System.currentTimeMillis() / 1000L}"
        val type = object : TypeToken<Map<String, Any>?>() {}.type
        val json = type?.let { JsonUtils.gson.adapter<Map<String, Any>>(it).toJson(censusMap) }

        ComponentBus.with("Statistics", "saveCensusBean")
            .apply { params["censusBean"] = "$json" }
            .callSync()
    }

    // 清除消息并记录用户已拒绝
    fun dismissMsg() {
        // fetchMsg sets this flag back to false when a message with a newer ts arrives or nothing
        // is cached.
        promotionHintsLiveData.postValue(null)
        KeyStore.store.putBoolean("MsgUserDenied", true)
    }

    // 获取文章的 A/B Test 分组
    fun getAbTestGroup(article: ArticleInfo): String {
        // Makes one synchronous bus call per article, and a failed call or null data gives an
        // empty config, hence "A". For example, the config {"42":{"val":"1"}} gives "B" for
        // article id "42"; val "0", a missing val or a non-object entry gives "A".
        val abTestResult = ComponentBus.with("AbTest", "getAllAbTestConfigs").callSync()
        val abTestConfigs = (
            if (abTestResult.isSuccess) {
                abTestResult.data as JSONObject? ?: JSONObject()
            } else JSONObject()
        )
        // 获取实验组标号
        return if (abTestConfigs.has(article.id)) {
            val articleConfig = abTestConfigs[article.id]
            if (articleConfig is JSONObject) {
                val valGroup = articleConfig.optString("val", "0")
                Logger2.log("${article.title} / ${article.operate_title} / $valGroup / ${article.id}", "ABtest")
                if (valGroup != "0") "B" else "A"
            } else "A"
        } else "A"
    }

    /**
     * Called after each page load; only a successful fetch changes the cache, the flag or
     * promotionHintsLiveData.
     */
    private suspend fun fetchMsg() {
        val get = GetBuilder<ApiResult<HomePageMsgInfo>>(
            AppUrlConfig.mapiUrl + "app_api/remind/get?appType=1", "get"
        )
        get.setType(object : TypeToken<ApiResult<HomePageMsgInfo>>() {}.type)
        get.addHeaders(NetConfig.commonHeaders)
        for (entry in NetConfig.commonParams.entries) {
            get.addParam(entry.key, entry.value)
        }

        val msgInfo: ApiResult<HomePageMsgInfo> =
            get.build().getOrElse { ApiResult(msg = it.stackTraceToString()) }
        if (msgInfo.isSuccessAndDataNotNull) {
            // Each successful message gets a fresh sessionId before it is cached or posted.
            msgInfo.data?.sessionId = IdGenerator.newUniqueId()
            val store = KeyStore.store
            // 读取缓存的消息
            val cacheMsgInfo: HomePageMsgInfo? = store.getNullableString("HomePageMsg")?.let { cache ->
                object : TypeToken<HomePageMsgInfo?>() {}.type?.let {
                    JsonUtils.gson.adapter<HomePageMsgInfo>(it).fromJson(cache)
                }
            }
            var json: String? = null
            // The cache and flag change only when ts grows. With cached ts 100, a new ts 120
            // replaces the cache and clears "MsgUserDenied", while a new ts 100 keeps both; the
            // message is still posted below in either case.
            if (cacheMsgInfo != null) { // ts时间戳更新时，才更新缓存
                if (msgInfo.data!!.ts > cacheMsgInfo.ts) {
                    store.putBoolean("MsgUserDenied", false)
                    json = object : TypeToken<HomePageMsgInfo?>() {}.type?.let {
                        JsonUtils.gson.adapter<HomePageMsgInfo?>(it).toJson(msgInfo.data)
                    }
                    if (json != null) {
                        store.putString("HomePageMsg", json)
                    }
                }
            } else { // 无缓存时，更新缓存
                store.putBoolean("MsgUserDenied", false)
                json = object : TypeToken<HomePageMsgInfo?>() {}.type?.let {
                    JsonUtils.gson.adapter<HomePageMsgInfo?>(it).toJson(msgInfo.data)
                }
                if (json != null) {
                    store.putString("HomePageMsg", json)
                }
            }

            // 传递给外部使用
            promotionHintsLiveData.postValue(msgInfo.data!!)
        }
    }

    /**
     * 获取 FM 音频入口
     */
    private suspend fun fetchAudioFm(): ApiResult<HomePageFMInfo> {
        // The FM, index, exclusive and carousel fetches share one pattern: common headers and
        // params, a request CacheControl accepting cached responses up to 10 seconds old, and
        // failures mapped to an ApiResult carrying the stack trace.
        val fm: GetBuilder<ApiResult<HomePageFMInfo>> = GetBuilder(
            "https://gateway.newsapp.example/api/purchase/appjson/findAudioLatest",
            "获取音频 FM 入口数据"
        )
        fm.setType(object : TypeToken<ApiResult<HomePageFMInfo?>?>() {}.type)
        fm.addHeaders(NetConfig.commonHeaders)
        for (entry in NetConfig.commonParams.entries) {
            fm.addParam(entry.key, entry.value)
        }
        val call = fm.call(
            CacheControl.Builder()
                .maxAge(10, TimeUnit.SECONDS)
                .build()
        )
        return call.await().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    /**
     * 获取指数实时数据
     */
    private suspend fun fetchIndexData(): ApiResult<List<DataIndexInfo>> {
        // Called from getOtherData only after the exclusive fetch has succeeded.
        val index: GetBuilder<ApiResult<List<DataIndexInfo>>> =
            GetBuilder("https://gateway.newsapp.example/api/index/IndexRealTimeDataNew", "get")
        index.setType(object : TypeToken<ApiResult<List<DataIndexInfo?>?>?>() {}.type)
        index.addHeaders(NetConfig.commonHeaders)
        for (entry in NetConfig.commonParams.entries) {
            index.addParam(entry.key, entry.value)
        }
        val call = index.call(
            CacheControl.Builder()
                .maxAge(10, TimeUnit.SECONDS)
                .build()
        )

        return call.await().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    /**
     * 获取数据通的专享数据
     */
    private suspend fun fetchExclusive(): ApiResult<List<DataExclusiveInfo>> {
        // Its success alone decides whether indexLiveData gets an item.
        val exclusive: GetBuilder<ApiResult<List<DataExclusiveInfo>>> =
            GetBuilder("https://entities.newsapp.example/api/public/recommendNews", "请求首页数据通专享滚动数据")
        exclusive.setType(object : TypeToken<ApiResult<List<DataExclusiveInfo?>?>?>() {}.type)
        exclusive.addHeaders(NetConfig.commonHeaders)
        for (entry in NetConfig.commonParams.entries) {
            exclusive.addParam(entry.key, entry.value)
        }
        val call = exclusive.call(
            CacheControl.Builder()
                .maxAge(10, TimeUnit.SECONDS)
                .build()
        )
        return call.await().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    /**
     * 获取数据通的轮播数据
     */
    private suspend fun fetchDatabase(): ApiResult<List<DataCarouselInfo>> {
        // A failure or an empty list here posts null to carouselLiveData.
        val database: GetBuilder<ApiResult<List<DataCarouselInfo>>> =
            GetBuilder(
                "https://entities.newsapp.example/api/public/push/appIndex?target=index",
                "获取推荐页数据+轮播图数据"
            )
        database.setType(object : TypeToken<ApiResult<List<DataCarouselInfo?>?>?>() {}.type)
        database.addHeaders(NetConfig.commonHeaders)
        for (entry in NetConfig.commonParams.entries) {
            database.addParam(entry.key, entry.value)
        }
        val call = database.call(
            CacheControl.Builder()
                .maxAge(10, TimeUnit.SECONDS)
                .build()
        )
        return call.await().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    companion object
}
