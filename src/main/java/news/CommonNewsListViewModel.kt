/*
 * Loads a channel's paged news feed, decorates its first page with banner, free-channel, ad and
 * data cards, and reports view statistics for list items as they scroll into view. refreshNewsList
 * and resetNewsList are the entry points: for a free channel on its first page they go through
 * loadFreeData, which fetches a short free list and passes it on to loadNewsList; otherwise
 * loadNewsList runs directly. loadNewsList fetches on the IO dispatcher, stamps every article with
 * one shared record id and a running position, and posts the mapped items to recommendResult. The
 * paging fields and the two exposure index lists are shared mutable state, so resetNewsList is
 * what returns the feed to its first page and lets handleExposure log the same positions again.
 */
package news

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.article.ArticleInfoOptions
import app.device.formatSecondsDecimal
import app.json.GetBuilder
import app.json.JsonTypeToken
import app.json.JsonUtils
import app.json.NetConfig
import app.util.Logger2
import app.util.ScreenUtils
import app.util.TimeConfig
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.info.ArticleInfo
import com.zenmenix.android.component_news.info.DataCarouselInfo
import com.zenmenix.android.component_news.info.DataExclusiveInfo
import com.zenmenix.android.component_news.info.DataIndexInfo
import com.zenmenix.android.component_news.info.NewsListInfo
import com.zenmenix.android.component_news.pager.info.ChannelInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import news.stats.buildArticleActionJson
import news.stats.buildArticleLogJson
import news.stats.saveWeBankData
import okhttp3.CacheControl
import kotlinx.coroutines.Dispatchers
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Holds paging and exposure state for one news list screen; the fields below are read and written
 * both by the IO coroutines in loadNewsList and by handleExposure.
 */
class CommonNewsListViewModel : BaseViewModel() {

    /**
     * Number of pages loaded so far; 0 means the next load fetches url and builds the first-page
     * cards, and it only advances when a page returns a non-empty list.
     */
    var pageIndex = 0
    /**
     * Next-page link taken from the last successful response; when it is null or blank after the
     * first page, loadNewsList posts code 111 without making a request.
     */
    var nextPageUrl: String? = null
    /**
     * Running position given to each article across pages, so the second page continues numbering
     * where the first stopped; handleExposure logs it plus one.
     */
    var itemIndex = 0
    /**
     * First-page endpoint, set by the caller before loading; loadNewsList uses it only while
     * pageIndex is 0.
     */
    var url = ""
    /**
     * Ad cards built from android_ad_513 on the first page; it is cleared and refilled each time a
     * first page is loaded and is not merged into the posted list here.
     */
    val articleList: MutableList<ArticleInfo> = ArrayList()

    /**
     * Receives exactly one result per loadNewsList run: the mapped items with code 0, the server's
     * code and message, a stack-trace message on failure, or code 111 when there is no next page.
     */
    val recommendResult = MutableLiveData<ApiResult<List<ArticleInfoOptions>>>()
    /**
     * Posted by loadFreeData only when the free-channel request succeeds with data.
     */
    val freeNewsListLiveData = MutableLiveData<NewsListInfo>()
    /**
     * Posted only for editor-choice channels, and only when the page has a non-empty list.
     */
    val newsListLiveData = MutableLiveData<NewsListInfo>()
    /**
     * loadNewsList sets this to false as soon as it starts; while it is false, refreshNewsList and
     * resetNewsList return without loading anything.
     */
    var loadEnabled = true

    /**
     * Loads the next page, except for a free channel that has not loaded any page yet, which goes
     * through loadFreeData so the free header card can be built.
     */
    fun refreshNewsList(lifecycleOwner: LifecycleOwner, fragmentManager: FragmentManager, channelInfo: ChannelInfo, expName: String, screenWidthDp: Int) {
        if (loadEnabled.not()) return
        // On the free path itemIndex is reset here; loadNewsList resets it again once it sees
        // pageIndex 0.
        if (channelInfo.isFreePage() && pageIndex == 0) {
            itemIndex = 0
            loadFreeData(lifecycleOwner, fragmentManager, channelInfo, expName, screenWidthDp)
        } else {
            loadNewsList(lifecycleOwner, fragmentManager, channelInfo, expName, null, screenWidthDp)
        }
    }

    /**
     * Starts the list over: paging and exposure state are cleared before loading, so the next
     * response is treated as page one and every visible item can be logged again.
     */
    fun resetNewsList(lifecycleOwner: LifecycleOwner, fragmentManager: FragmentManager, channelInfo: ChannelInfo, expName: String, screenWidthDp: Int) {
        if (loadEnabled.not()) return
        pageIndex = 0
        itemIndex = 0
        nextPageUrl = null
        exposedIndexes.clear()
        visibleIndexes.clear()
        if (channelInfo.isFreePage()) {
            loadFreeData(lifecycleOwner, fragmentManager, channelInfo, expName, screenWidthDp)
        } else {
            loadNewsList(lifecycleOwner, fragmentManager, channelInfo, expName, null, screenWidthDp)
        }
    }

    /**
     * Sends one visit record for the channel through the Statistics component; loadNewsList calls
     * it once per first-page load.
     */
    private fun reportCensus(channelId: String) {
        val bean = mutableMapOf<String, Any>().apply {
            put("channel_id", channelId)
            put("visit_type", "8")
            // Contract and batch ids are fetched synchronously from the Authority component and
            // stored as strings.
            put("contract_id", ComponentBus.with("Authority", "getContractIds").callSync().data.toString())
            put("batch_id", ComponentBus.with("Authority", "getBatchIds").callSync().data.toString())
            // Log time is in whole seconds: for example, 1700000000123 ms becomes "1700000000".
            put("log_time", (System.currentTimeMillis() / 1000).toString())
            // Inside apply, this is the map being built, so the request sends the map's own JSON
            // after all five keys are in place.
            val censusRequest = ComponentBus.with("Statistics", "saveCensusBean")
            censusRequest.params["censusBean"] = JsonUtils.toJson(this).toString()
            censusRequest.callSync()
        }
    }

    /**
     * Fetches index quotes for the financial data card; like the two fetches below, any failure
     * comes back as an ApiResult whose msg holds the stack trace, so callers only need to test
     * isSuccessAndDataNotNull.
     */
    private suspend fun getIndexData(): ApiResult<List<DataIndexInfo>> {
        return GetBuilder<ApiResult<List<DataIndexInfo>>>("https://gateway.newsapp.example/api/index/CXIndexRealTimeDataNew", "get").apply {
            responseType(object : JsonTypeToken<ApiResult<List<DataIndexInfo>>>() {}.type)
            headers(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach {
                addParam(it.key, it.value)
            }
        }.execute(CacheControl.Builder().maxAge(10, TimeUnit.SECONDS).build()).await().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    /** 数据通独家 */
    private suspend fun getDataExclusive(): ApiResult<List<DataExclusiveInfo>> {
        // Supplies exclusiveList for the financial card (ui_type 7); getIndexData is called only
        // after this request succeeds.
        return GetBuilder<ApiResult<List<DataExclusiveInfo>>>("https://entities.newsapp.example/api/public/recommendNews", "请求 金融页 数据通专享滚动数据").apply {
            responseType(object : JsonTypeToken<ApiResult<List<DataExclusiveInfo>>>() {}.type)
            headers(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach {
                addParam(it.key, it.value)
            }
        }.execute(CacheControl.Builder().maxAge(10, TimeUnit.SECONDS).build()).await().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    /** 公司页 数据+轮播图 */
    private suspend fun getDatabase(): ApiResult<List<DataCarouselInfo>> {
        // Supplies dataList for the company card (ui_type 6), which is added only when the list is
        // non-empty.
        return GetBuilder<ApiResult<List<DataCarouselInfo>>>("https://entities.newsapp.example/api/public/push/appIndex?target=companyChannel", "获取 公司页 数据+轮播图数据").apply {
            responseType(object : JsonTypeToken<ApiResult<List<DataCarouselInfo>>>() {}.type)
            headers(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach {
                addParam(it.key, it.value)
            }
        }.execute(CacheControl.Builder().maxAge(10, TimeUnit.SECONDS).build()).await().getOrElse { ApiResult(msg = it.stackTraceToString()) }
    }

    /**
     * Fetches page 1 with size 5 of the free channel and then always continues into loadNewsList,
     * passing the free data, or null data if the request failed.
     */
    private fun loadFreeData(
        owner: LifecycleOwner,
        childFragmentManager: FragmentManager,
        channel: ChannelInfo,
        expName: String,
        screenWidthDp: Int
    ) {
        // Errors from the request or from starting loadNewsList are only logged; in that case
        // loadNewsList is not reached and no result is posted.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = GetBuilder<ApiResult<NewsListInfo>>("https://gateway.newsapp.example/api/app-api/channelList/recommendNewsFreeChannel", "获取免费频道数据")
                    .apply {
                        responseType(object : JsonTypeToken<ApiResult<NewsListInfo>>() {}.type)
                        headers(NetConfig.commonHeaders)
                        NetConfig.commonParams.forEach {
                            addParam(it.key, it.value)
                        }
                    }
                    .addParam("page", "1")
                    .addParam("size", "5")
                    .build()
                    .getOrElse { ApiResult(msg = it.stackTraceToString()) }
                // The free list is published on its own LiveData before the main feed is
                // requested, so it can arrive ahead of recommendResult.
                if (result.isSuccessAndDataNotNull()) {
                    freeNewsListLiveData.postValue(result.data!!)
                }
                // result.data is used as the bean for the free header card on page one; when it is
                // null, that card is skipped.
                loadNewsList(owner, childFragmentManager, channel, expName, result.data, screenWidthDp)
            } catch (e: Exception) {
                Logger2.log(e.stackTraceToString(), "CommonNewsList")
            }
        }
    }

    /**
     * Fetches one feed page, builds the list items and posts them to recommendResult. bean is the
     * free-channel data that is used only on the first page.
     */
    private fun loadNewsList(
        owner: LifecycleOwner,
        childFragmentManager: FragmentManager,
        channel: ChannelInfo,
        expName: String,
        bean: NewsListInfo?,
        screenWidthDp: Int
    ) {
        // Cleared before the coroutine starts, so a second refresh or reset issued while this load
        // runs returns at its loadEnabled check.
        loadEnabled = false
        viewModelScope.launch(Dispatchers.IO) {
            // A first page restarts position numbering and sends the census record before the
            // request is made.
            if (pageIndex == 0) {
                itemIndex = 0
                reportCensus(channel.id)
            }
            // Makes a request only for the first page or when a next-page link exists; past the
            // last page the else branch posts code 111 instead.
            val result: ApiResult<List<ArticleInfoOptions>> = if (pageIndex == 0 || nextPageUrl.isNullOrBlank().not()) {
                try {
                    // A first page reads url, later pages read nextPageUrl; the non-null assertion
                    // holds because the condition above already checked it is not blank.
                    GetBuilder<ApiResult<NewsListInfo>>(if (pageIndex == 0) url else nextPageUrl!!, "获取新闻列表数据")
                        .apply {
                            responseType(object : JsonTypeToken<ApiResult<NewsListInfo>>() {}.type)
                            headers(NetConfig.commonHeaders)
                            NetConfig.commonParams.forEach {
                                addParam(it.key, it.value)
                            }
                        }
                        .execute(CacheControl.FORCE_NETWORK)
                        .await()
                        .getOrElse { ApiResult(msg = it.stackTraceToString()) }
                        .let {
                            // A failed or data-less response is passed on with its own code and
                            // message, and the paging state is left unchanged.
                            if (it.isSuccessAndDataNotNull().not()) return@let ApiResult(it.code, it.msg)
                            val result = it.data!!
                            val newArticleList = arrayListOf<ArticleInfo>()
                            // An empty list also falls through to the server's code and message at
                            // the end, so pageIndex and nextPageUrl advance only on pages that
                            // have articles.
                            if (result.list.isNullOrEmpty().not()) {
                                if (channel.isEditorChoicePage()) {
                                    newsListLiveData.postValue(it.data!!)
                                }
                                pageIndex += 1
                                nextPageUrl = result.next_page_url
                                saveWeBankData(owner, result.list!!, channel.id)
                                val bannerArticleList = arrayListOf<ArticleInfo>()
                                // One record id is shared by every article, banner and card of
                                // this page; it combines the device id, the formatted current time
                                // and a random int, separated by underscores.
                                val recordId = "${ScreenUtils.deviceId}_${TimeConfig.formatSecondsDecimal(System.currentTimeMillis())}_${Random().nextInt()}"
                                result.list!!.forEach { article ->
                                    newArticleList.add(article)
                                    // Each article gets the running itemIndex; for example, a
                                    // second page after ten articles starts numbering at 10.
                                    article.index = itemIndex
                                    itemIndex += 1
                                    article.record_id = recordId
                                    article.sessionId = recordId
                                    article.sourceSessionId = recordId
                                    article.appChannel = channel.name
                                    article.tabFrom = channel.tabFrom
                                    article.impPosition = "list_channel"
                                    // Channels other than free, editor-choice and recommend force
                                    // their own ui_type onto every article before it is
                                    // transformed.
                                    if (!channel.isFreePage() && !channel.isEditorChoicePage() && !channel.isRecommendPage()) {
                                        article.ui_type = channel.ui_type.toString()
                                    }
                                    article.createWebId()
                                    // Free and editor-choice channels use uiTypeTransform; all
                                    // other channels use uiTypeTransformCommonNews.
                                    if (channel.isFreePage() || channel.isEditorChoicePage()) {
                                        article.uiTypeTransform()
                                    } else {
                                        article.uiTypeTransformCommonNews()
                                    }
                                }
                                // pageIndex was already incremented above, so 1 here means this
                                // response is the first page; everything up to the return is
                                // first-page decoration.
                                if (pageIndex == 1) {
                                    // The free header card needs the free data passed from
                                    // loadFreeData with a non-empty list.
                                    if (channel.isFreePage() && bean != null && bean.list.isNullOrEmpty().not()) {
                                        val subTitles = arrayListOf<String>()
                                        // At most the first three free titles become the header's
                                        // summary lines; for example, five items give three
                                        // subtitles.
                                        bean.list!!.forEachIndexed { index, item ->
                                            if (index < 3) {
                                                subTitles.add(item.title)
                                            }
                                        }
                                        // Power 0 builds the card without remaining days, powers 1
                                        // and 2 also copy endTimeDay, and any other value,
                                        // including null, adds no header card.
                                        when (bean.auth.power) {
                                            0 -> {
                                                ArticleInfo().apply {
                                                    this.ui_type = "-1"
                                                    this.summaryList = subTitles
                                                    bean.auth.power?.let {
                                                        this.editorChoosePower = it
                                                    }
                                                    this.freeChannelDocBean = bean.txtgroup
                                                }.run {
                                                    newArticleList.add(0, this)
                                                }
                                            }
                                            1, 2 -> {
                                                ArticleInfo().apply {
                                                    this.ui_type = "-1"
                                                    this.summaryList = subTitles
                                                    bean.auth.endTimeDay?.let {
                                                        this.remainingDays = it
                                                    }
                                                    bean.auth.power?.let {
                                                        this.editorChoosePower = it
                                                    }
                                                    this.freeChannelDocBean = bean.txtgroup
                                                }.run {
                                                    newArticleList.add(0, this)
                                                }
                                            }
                                        }
                                    }
                                    // Banner entries reuse the page's record id and take pics and
                                    // id from img_url and article_id so they can be shown and
                                    // logged like articles.
                                    result.header?.let { headers ->
                                        headers.forEach { header ->
                                            header.pics = header.img_url
                                            header.id = header.article_id
                                            header.record_id = recordId
                                            header.sessionId = recordId
                                            header.sourceSessionId = recordId
                                            header.appChannel = channel.name
                                            header.tabFrom = channel.tabFrom
                                            header.impPosition = "banner"
                                            Logger2.log(header.title, "频道banner")
                                        }
                                        bannerArticleList.addAll(headers)
                                    }
                                    // The banner card is inserted at position 0 after the free
                                    // header, so it ends up above the header card.
                                    if (bannerArticleList.isEmpty().not()) {
                                        ArticleInfo().apply {
                                            this.ui_type = "5"
                                            this.record_id = recordId
                                            this.bannerList = bannerArticleList
                                        }.run {
                                            newArticleList.add(0, this)
                                        }
                                    }
                                    articleList.clear()
                                    // Ad routing: an ad whose type is neither "1" nor "7", or
                                    // whose position is "-1", becomes an ad card in articleList if
                                    // its position parses to 0 or more and its type is not "0"; an
                                    // ad of type "1" or "7" is appended to bannerArticleList
                                    // instead, but only when there are banners.
                                    if (result.android_ad_513.isNullOrEmpty().not()) {
                                        result.android_ad_513?.forEach { ad ->
                                            if (ad.ad_type != "1" && ad.ad_type != "7" || ad.ad_position == "-1") {
                                                // An ad_position of "-1" fails the check and is
                                                // dropped; a position that is not a number throws,
                                                // which the outer catch turns into an error result
                                                // for the whole page.
                                                if (ad.ad_position.toInt() >= 0 && ad.ad_type != "0") {
                                                    articleList.add(ArticleInfo().apply {
                                                        ui_type = "8"
                                                        adBean = ad
                                                    })
                                                }
                                            } else if (bannerArticleList.isEmpty().not()) {
                                                bannerArticleList.add(ArticleInfo().apply {
                                                    ui_type = "8"
                                                    adBean = ad
                                                })
                                            }
                                        }
                                    }
                                    // Financial channels get the exclusive-data card, with index
                                    // quotes attached when that second request also succeeds.
                                    if (channel.isFinancialPage()) {
                                        val resExclusive = getDataExclusive()
                                        if (resExclusive.isSuccessAndDataNotNull()) {
                                            val resIndex = getIndexData()
                                            ArticleInfo().apply {
                                                ui_type = "7"
                                                exclusiveList = resExclusive.data
                                                record_id = recordId
                                                sessionId = recordId
                                                sourceSessionId = recordId
                                                tabFrom = channel.tabFrom
                                                impPosition = "op_sjtzx"
                                                appChannel = channel.name
                                                if (resIndex.isSuccessAndDataNotNull()) {
                                                    dataIndexList = resIndex.data
                                                }
                                            }.run {
                                                // The card goes in at position 5 only when the page
                                                // already has at least five items; with exactly five
                                                // items it is appended as the sixth.
                                                if (newArticleList.size > 4) {
                                                    newArticleList.add(5, this)
                                                }
                                            }
                                        }
                                    }
                                    if (channel.isCompanyPage()) {
                                        // Company channels get the data-and-carousel card,
                                        // inserted at position 4 only when the page already has
                                        // more than eight items.
                                        val res = getDatabase()
                                        if (res.isSuccessAndDataNotNull() && res.data!!.isNotEmpty()) {
                                            ArticleInfo().apply {
                                                ui_type = "6"
                                                dataList = res.data
                                                record_id = recordId
                                                sessionId = recordId
                                                sourceSessionId = recordId
                                                tabFrom = channel.tabFrom
                                                appChannel = channel.name
                                                impPosition = "op_sjtjd"
                                            }.run {
                                                if (newArticleList.size > 8) {
                                                    newArticleList.add(4, this)
                                                }
                                            }
                                        }
                                    }
                                }
                                // Each item is wrapped with the caller's lifecycle owner, fragment
                                // manager, channel and experiment name as list type 1, and mapped
                                // for the given screen width.
                                return@let ApiResult(0, "Success", newArticleList.map { item ->
                                    ArticleInfoOptions(item, owner, childFragmentManager, channel, expName, listType = 1).mapItem(screenWidthDp)
                                })
                            }
                            return@let ApiResult(it.code, it.msg)
                        }
                } catch (e: Exception) {
                    // Any exception during the fetch or while building the page becomes a failure
                    // result, so recommendResult still receives a value.
                    Logger2.log(e.stackTraceToString(), "CommonNewsList")
                    ApiResult(msg = e.stackTraceToString())
                }
            } else {
                ApiResult(111, "没有下一页数据了")
            }
            // postValue is used because this coroutine runs on the IO dispatcher.
            recommendResult.postValue(result)
        }
    }

    /**
     * Positions that were visible on the previous handleExposure call, so only newly scrolled-in
     * positions are examined.
     */
    var visibleIndexes = ArrayList<Int>()
    /**
     * Positions already logged since the last reset; resetNewsList clears it, which allows
     * positions to be logged again.
     */
    var exposedIndexes = ArrayList<Int>()
    var loadingState = MutableLiveData(false)

    /**
     * Logs impressions for list positions that have just come into view. firstVisibleItem and
     * visibleItemCount describe the current visible window in adapter positions.
     */
    fun handleExposure(
        articleInfoOptions: List<ArticleInfoOptions>,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        channelId: String
    ) {
        Logger2.log("firstVisibleItem: $firstVisibleItem;visibleItemCount: $visibleItemCount", "CommonNewsList")
        // A negative first position means there is no valid window; the method returns without
        // changing visibleIndexes.
        if (firstVisibleItem < 0) return
        val articleInfos = arrayListOf<ArticleInfo>().apply {
            articleInfoOptions.forEach {
                add(it.articleInfo)
            }
        }
        // Builds the window, for example first 4 and count 4 give positions 4 to 7; if the
        // previous call saw 3 to 5, only 6 and 7 are new.
        val currentVisibleItem = ArrayList<Int>(visibleItemCount).apply {
            for (i in firstVisibleItem until firstVisibleItem + visibleItemCount) {
                add(i)
            }
        }
        // only the positions that were not visible on the previous call
        val newVisibleItem = currentVisibleItem.filter { it !in visibleIndexes }
        var index: Int
        for (j in newVisibleItem.indices) {
            index = newVisibleItem[j]
            // Positions outside the current list, such as footer rows, are skipped.
            if (index >= articleInfos.size || index < 0) {
                continue
            }
            if (exposedIndexes.contains(index).not()) {
                try {
                    val articleInfo = articleInfos[index]
                    val id = articleInfo.record_id
                    // Items without a record id are neither logged nor added to exposedIndexes, so
                    // they are checked again the next time they come into view.
                    if (id.isNullOrBlank().not()) {
                        // The action event (arguments 2 and 0) is sent asynchronously, while the
                        // tracking events below are sent synchronously on the calling thread.
                        viewModelScope.launch(Dispatchers.IO) {
                            val weBankBean = buildArticleActionJson(articleInfo, channelId, 2, 0)
                            ComponentBus.with("Statistics", "saveWeBankCensusSuspend").apply {
                                this.params["weBankBean"] = weBankBean
                            }.call()
                        }
                        // A banner card logs each non-ad banner entry with its 1-based slot inside
                        // the banner, rather than the card's list position.
                        if (articleInfo.isBanner()) {
                            articleInfo.bannerList?.forEachIndexed { pos, any ->
                                val info = any as ArticleInfo
                                if (info.isAd().not()) {
                                    ComponentBus.with("Statistics", "saveCxTracking").apply {
                                        params["cxTrackingBean"] = buildArticleLogJson("imp_article", pos + 1, info, channelId)
                                    }.callSync()
                                }
                            }
                        } else {
                            when {
                                articleInfo.isFocus() -> {
                                    // Carousel entries are logged through a temporary ArticleInfo
                                    // that carries the entry's url and id plus the card's session
                                    // and placement.
                                    articleInfo.dataList?.forEachIndexed { pos, any ->
                                        val dataInfo = any as DataCarouselInfo
                                        ComponentBus.with("Statistics", "saveCxTracking").apply {
                                            val logBean = ArticleInfo().apply {
                                                this.ex1 = dataInfo.url
                                                this.id = dataInfo.id ?: ""
                                                this.tabFrom = articleInfo.tabFrom
                                                this.impPosition = articleInfo.impPosition
                                                this.sessionId = articleInfo.sessionId
                                            }
                                            params["cxTrackingBean"] = buildArticleLogJson("imp_operation", pos + 1, logBean, channelId)
                                        }.callSync()
                                    }
                                }
                                // The exclusive-data card logs its exclusive entries first and
                                // then each index quote with the fixed placement "op_data".
                                articleInfo.isIndexData() -> {
                                    articleInfo.exclusiveList?.forEachIndexed { pos, any ->
                                        val dataInfo = any as DataExclusiveInfo
                                        ComponentBus.with("Statistics", "saveCxTracking").apply {
                                            val logBean = ArticleInfo().apply {
                                                this.ex1 = dataInfo.url
                                                this.tabFrom = articleInfo.tabFrom
                                                this.impPosition = articleInfo.impPosition
                                                this.sessionId = articleInfo.sessionId
                                            }
                                            params["cxTrackingBean"] = buildArticleLogJson("imp_operation", pos + 1, logBean, channelId)
                                        }.callSync()
                                    }
                                    articleInfo.dataIndexList?.forEachIndexed { pos, any ->
                                        val dataInfo = any as DataIndexInfo
                                        ComponentBus.with("Statistics", "saveCxTracking").apply {
                                            val logBean = ArticleInfo().apply {
                                                // The quote's detail link is built by putting
                                                // indUniCode into the page URL.
                                                this.ex1 = String.format("https://stock.newsapp.example/m/exponent/details/%s", dataInfo.indUniCode)
                                                this.ex2 = dataInfo.indShortName
                                                this.tabFrom = articleInfo.tabFrom
                                                this.impPosition = "op_data"
                                                this.sessionId = articleInfo.sessionId
                                            }
                                            params["cxTrackingBean"] = buildArticleLogJson("imp_operation", pos + 1, logBean, channelId)
                                        }.callSync()
                                    }
                                }
                                else -> {
                                    // Plain articles also carry hasImpLog, so an article is logged
                                    // only once even after a reset clears exposedIndexes.
                                    if (articleInfo.hasImpLog.not()) {
                                        articleInfo.hasImpLog = true
                                        ComponentBus.with("Statistics", "saveCxTracking").apply {
                                            params["cxTrackingBean"] = buildArticleLogJson("imp_article", articleInfo.index + 1, articleInfo, channelId)
                                        }.callSync()
                                    }
                                }
                            }
                        }
                        // Marked only after logging is set up; if an exception is thrown before
                        // this line, the position stays unmarked and is tried again the next time
                        // it comes into view.
                        exposedIndexes.add(index)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The current window becomes the baseline for the next call, whether or not any position
        // in it was logged.
        visibleIndexes.clear()
        visibleIndexes.addAll(currentVisibleItem)
        currentVisibleItem.clear()
    }

    companion object
}
