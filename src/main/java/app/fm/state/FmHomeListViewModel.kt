/*
 * Builds the FM home feed one page at a time and reports which feed rows the user has seen.
 * loadHomeData fetches page currentPage + 1 from AudioService. On the first page it puts together
 * a banner block, a "today" section, a subject block, a custom-channel block and a "more audio"
 * section; later pages carry only the more-audio items. Each item it keeps is stamped with
 * tabFrom, impPosition, a per-load sessionId and an index, and the page is posted through
 * homeListLiveData. reportImpressions reads those stamps back to send exposure events through
 * ComponentBus. lastPositions and reportedPositions hold the exposure state between scroll
 * callbacks, and reload clears both along with the paging counters.
 */
package app.fm.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.device.IdGenerator
import app.json.JsonUtils
import app.json.TypeToken
import app.util.Logger2
import audio.service.AudioService
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.home.info.ArticleInfo
import com.zenmenix.android.component_fm.home.info.AudioInfo
import com.zenmenix.android.component_fm.home.info.FmListInfo
import com.zenmenix.android.component_fm.home.info.NewsChannelInfo
import com.zenmenix.android.lib_core.api.ApiResult
import fm.home.item.FmInfoOptions
import java.lang.reflect.Type
import kotlinx.coroutines.launch
import model.BaseViewModel

class FmHomeListViewModel : BaseViewModel() {
    /**
     * Number of pages loaded so far; it goes up only after a page with a non-empty latestMore has
     * been assembled.
     */
    var currentPage = 0
    /**
     * Starts at 1 so that the first call passes the end-of-data check (1 <= 0 is false); after
     * that it is taken from the server.
     */
    var totalPages = 1

    val homeListLiveData = MutableLiveData<ApiResult<FmListInfo>>()

    private val repository = AudioService()

    /**
     * Adapter positions that were visible on the previous reportImpressions call, used to find
     * rows that have newly scrolled into view.
     */
    private var lastPositions = arrayListOf<Int>()

    /**
     * Positions already reported, so a row that scrolls out and back in is not reported twice
     * until reload clears this list.
     */
    private var reportedPositions = arrayListOf<Int>()
    fun loadHomeData() {
        viewModelScope.launch {
            // Once every page has been loaded, a result with code -111 and no data is posted, and
            // no request is made.
            if (totalPages <= currentPage) {
                homeListLiveData.postValue(ApiResult(-111, "没有下一页数据了", null))
                return@launch
            }
            val result = repository.getFmHomeData(currentPage + 1)
            val resultList = ArrayList<AudioInfo>()
            // Failed or empty responses, and pages without latestMore, are posted unchanged:
            // homeList is not set and currentPage does not advance, so the next call asks for the
            // same page again.
            if (!result.isSuccess || result.data == null) {
                homeListLiveData.postValue(result)
                return@launch
            }
            if (result.data?.latestMore == null || result.data?.latestMore?.isEmpty() == true) {
                homeListLiveData.postValue(result)
                return@launch
            }
            //末尾分页计算
            try {
                // If totalPages is null, the !! throws, the exception is logged, and totalPages
                // keeps its previous value.
                totalPages = result.data?.totalPages!!
            } catch (e: Exception) {
                Logger2.instance.error(e.stackTraceToString())
                ApiResult(msg = e.stackTraceToString(), data = null)
            }
            // One id per load; every row built below shares it, and reportImpressions skips rows
            // whose sessionId is empty.
            val sessionId = IdGenerator.instance.newUniqueId()
            //第一次初始化获取区块数据
            if (currentPage == 0) {
                result.data?.let {
                    //banner部分
                    if (!it.headlines.isNullOrEmpty()) {
                        val audioInfo = AudioInfo()
                        audioInfo.tabFrom = "fm"
                        audioInfo.impPosition = "banner"
                        audioInfo.sessionId = sessionId

                        audioInfo.isBanner = true
                        val bannerList = mutableListOf<Any>()
                        // At most four headlines go into the carousel; the first ad with adType
                        // "1" is appended after them, so it is always the last slide.
                        bannerList.addAll(it.headlines!!.take(4))

                        val adInfo = result.data?.androidAdList?.firstOrNull { it.adType == "1" }
                        if (adInfo != null) {
                            val adAudioInfo = AudioInfo()
                            adAudioInfo.isAd = true
                            adAudioInfo.adBean = adInfo
                            bannerList.add(adAudioInfo)
                        }

                        bannerList.forEachIndexed { index, item ->
                            run {
                                // Each headline is cast to AudioInfo here, so a headline of any
                                // other type throws, which cancels this load and posts nothing.
                                val banner = item as AudioInfo
                                banner.tabFrom = "fm"
                                banner.impPosition = "banner"
                                banner.sessionId = sessionId
                                banner.index = index
                            }
                        }
                        audioInfo.bannerList = bannerList.map { it as AudioInfo }

                        // The banner container always goes at position 0, ahead of every section.
                        resultList.add(0, audioInfo)
                    }

                    //今日值得听部分
                    if (it.latest != null) {
                        val latestTitle = AudioInfo()
                        latestTitle.isTitle = true
                        latestTitle.title = "今日值得听"
                        resultList.add(latestTitle)
                        it.latest?.forEachIndexed { index, item ->
                            run {
                                item.tabFrom = "fm"
                                item.impPosition = "list_channel"
                                item.sessionId = sessionId
                                // resultList.size is read before addAll, so each index matches the
                                // item's final list position. Example: banner at 0 and title at 1
                                // give size 2, so the first latest item gets index 2.
                                item.index = resultList.size + index
                            }
                        }

                        resultList.addAll(it.latest!!)
                    }


                    //音频专题
                    val audioInfo = AudioInfo()
                    audioInfo.tabFrom = "fm"
                    audioInfo.impPosition = "list_channel"
                    audioInfo.sessionId = sessionId

                    // The subject block is added on every first page, even when subjects is null.
                    audioInfo.isSubject = true
                    audioInfo.subjectsList = it.subjects
                    resultList.add(audioInfo)

                    //自定义频道
                    val loadCustomChannel =
                        ComponentBus.with("CustomChannel", "channelLiveData").call()
                    var dataUrl: String? = ""
                    if (loadCustomChannel.isSuccess && loadCustomChannel.data != null) {
                        val liveData =
                            loadCustomChannel.data as LiveData<String> // 获取 LiveData 对象
                        // The observer only copies data_url from the first channel in the parsed
                        // JSON; if the list is null or empty, dataUrl stays an empty string.
                        val observer = Observer<String> { value ->
                            val type = JsonUtils.instance.newParameterizedType(
                                List::class.java,
                                NewsChannelInfo::class.java
                            )
                            val channels = JsonUtils.instance.fromJson<List<NewsChannelInfo>>(type, value)
                            // 自定义频道只取第一个元素的data_url字段
                            if (channels != null && channels.isNotEmpty()) {
                                dataUrl = channels[0].data_url
                            }
                        }
                        // Registering with observeForever hands the LiveData's current value, if
                        // it has one, to the observer at once, and the observer is removed
                        // straight away. The result is a one-time read of the current channel
                        // list, not a subscription.
                        liveData.observeForever(observer)
                        liveData.removeObserver(observer)

                        //调用customchannel模块的方法加载频道数据
                        val newsRequest = ComponentBus.with("News", "getNewsSuspend")
                        // The URL taken from the first custom channel, or an empty string if no
                        // value was read, is passed to the News component.
                        newsRequest.params["url"] = dataUrl
                        val articleInfoData = newsRequest.call()
                        if (articleInfoData.isSuccess && articleInfoData.data != null) {
                            val type: Type =
                                JsonUtils.instance.newParameterizedType(
                                    List::class.java,
                                    ArticleInfo::class.java
                                )
                            val channelDataList: List<ArticleInfo>? = JsonUtils.instance.fromJson(
                                type,
                                articleInfoData.data as String
                            )
                            channelDataList?.let {
                                val audioInfo = AudioInfo()
                                audioInfo.tabFrom = "fm"
                                audioInfo.impPosition = "list_channel"
                                audioInfo.sessionId = sessionId
                                audioInfo.isChannel = true
                                // The channel entry list comes from the FM response itself, not
                                // from the News call.
                                audioInfo.channelsList = result.data?.channels
                                val cutomData: MutableList<ArticleInfo> = ArrayList()
                                channelDataList.forEach { articleInfo: ArticleInfo ->
                                    run {
                                        // Only articles whose audioStatus is "2" are kept for the
                                        // channel block.
                                        if (articleInfo.audioStatus == "2") cutomData.add(articleInfo)
                                    }
                                }
                                audioInfo.newsFm = cutomData
                                resultList.add(audioInfo)
                            }
                        }
                    }


                    //更多音频
                    if (!it.latestMore.isNullOrEmpty()) {
                        val latestMoreTitle = AudioInfo()
                        latestMoreTitle.isTitle = true
                        latestMoreTitle.title = "更多音频"
                        resultList.add(latestMoreTitle)
                        it.latestMore?.forEachIndexed { index, item ->
                            run {
                                item.tabFrom = "fm"
                                item.impPosition = "list_channel"
                                item.sessionId = sessionId
                                // Same indexing as the latest section: the count includes every
                                // banner, title, subject and channel row added before this one.
                                item.index = resultList.size + index
                            }
                        }
                        resultList.addAll(it.latestMore!!)
                    }

                }
            } else {
                result.data?.latestMore?.forEachIndexed { index, item ->
                    run {
                        item.tabFrom = "fm"
                        item.impPosition = "list_channel"
                        item.sessionId = sessionId
                        // On later pages resultList starts empty, so indexes restart at 0 for each
                        // page instead of continuing from earlier pages.
                        item.index = resultList.size + index
                    }
                }
                if (result.data?.latestMore != null)
                    resultList.addAll(result.data?.latestMore!!)
            }
            // The counter advances before posting, so a refresh triggered by the observer will ask
            // for the following page.
            currentPage++

            result.data?.homeList = resultList
            homeListLiveData.postValue(result)
        }
    }

    /**
     * Returns the exposure event as a JSON string, or an empty string if anything throws. uid is
     * added only when the user-center call returns a map whose "uid" is a String. article_id and
     * ex1 are left out when their arguments are empty. The map is serialized twice: once for the
     * log and once for the return value.
     */
    fun buildExposureJson(
        index: Int,
        articleId: String,
        articleType: String,
        exUrl: String,
        itemInfo: AudioInfo
    ): String {
        try {
            val map = mutableMapOf<String, Any>()
            val userInfoResult = ComponentBus.with("Usercenter", "userInfo").callSync()
            if (userInfoResult.isSuccessAndDataNotNull()) {
                val uid = (userInfoResult.data!! as Map<*, *>)["uid"] as? String
                uid?.let { map["uid"] = it }
            }

            map["event_id"] = "imp_article"
            if (articleId.isNotEmpty()) {
                map["article_id"] = articleId
            }
            map["article_type"] = articleType
            map["tab_from"] = itemInfo.tabFrom
            map["imp_positions"] = itemInfo.impPosition
            // The caller chooses this number: slot order within a block, or position + 1 for a
            // plain row.
            map["index"] = index
            map["session_id"] = itemInfo.sessionId
            if (exUrl.isNotEmpty()) {
                map["ex1"] = exUrl
            }
            val logType: Type? = object : TypeToken<Map<String, Any>>() {}.type
            Logger2.instance.info(logType?.let { JsonUtils.instance.gson.adapter<Map<String, Any>>(it).toJson(map) }.toString())
            val exposureType: Type? = object : TypeToken<Map<String, Any>>() {}.type
            return exposureType?.let { JsonUtils.instance.gson.adapter<Map<String, Any>>(it).toJson(map) }.toString()
        } catch (e: Exception) {
            return ""
        }
    }

    /** 本次可见而上次不可见的位置 */
    private fun getDiffList(current: List<Int>, last: List<Int>): List<Int> = current.filterNot { it in last }

    /**
     * Reports exposure for rows that have just become visible. The rows are
     * firstVisibleItemPosition through firstVisibleItemPosition + childCount - 1, so each position
     * must be the same index in articleInfoOptions. Example: first 3, childCount 3 and last [1, 2,
     * 3] give newly visible positions [4, 5].
     */
    fun reportImpressions(articleInfoOptions: List<FmInfoOptions>, firstVisibleItemPosition: Int, childCount: Int) {
        if (firstVisibleItemPosition < 0) return
        val dataList = articleInfoOptions.map { it.audioInfo }
        val currentVisibleItems = ArrayList<Int>(childCount)
        // The list is rebuilt on every call; only its contents are kept afterwards, copied into
        // lastPositions.
        for (i in firstVisibleItemPosition until (firstVisibleItemPosition + childCount)) currentVisibleItems.add(i)
        val diffList = getDiffList(
            currentVisibleItems, lastPositions
        )
        diffList.forEach { position ->
            if (position >= dataList.size || position < 0 || reportedPositions.contains(position)) return@forEach
            //前方已经有插入banner所以这里需要根据当前item的类型提取上报的id
            try {
                val info = dataList[position] as AudioInfo
                // A row without a sessionId is skipped and never marked as reported, so it is
                // checked again each time it comes back into view.
                if (info.sessionId.isEmpty()) return@forEach
                if (info.isBanner) {
                    val bannerList = info.bannerList
                    if (bannerList != null) {
                        val iterator = bannerList.iterator()
                        var count = 0
                        while (iterator.hasNext()) {
                            // count goes up before the ad check, so an ad slot still takes a
                            // number. Because the ad is the last slide, the headlines keep the
                            // numbers 1 to 4.
                            count++
                            val next = iterator.next()

                            val exposureBean = next as AudioInfo
                            // Ad slides are never reported.
                            if (exposureBean.isAd) continue
                            val request = ComponentBus.with("Statistics", "saveCxTracking")
                            request.params["cxTrackingBean"] =
                                buildExposureJson(
                                    count,
                                    exposureBean.id,
                                    exposureBean.article_type.toString(),
                                    exposureBean.webUrl,
                                    info
                                )
                            // Each banner slide is sent as its own event, and all of them use the
                            // container's tabFrom, impPosition and sessionId.
                            request.callSync()
                        }
                    }
                } else if (info.isChannel) {
                    val newsFm = info.newsFm
                    if (newsFm != null) {
                        var count = 0
                        // Only the first two filtered articles of the channel block are reported.
                        newsFm.take(2).forEach { subBean ->
                            count++
                            val request = ComponentBus.with("Statistics", "saveCxTracking")
                            request.params["cxTrackingBean"] =
                                buildExposureJson(
                                    count,
                                    subBean.id,
                                    subBean.article_type,
                                    subBean.web_url,
                                    info
                                )
                            request.callSync()
                        }
                    }
                    // 频道入口也逐个上报
                    val channelsList = info.channelsList
                    if (channelsList != null) {
                        var count = 0
                        // Channel entries are sent with article type "6" and no article id; their
                        // url goes into ex1.
                        channelsList.forEach { channel ->
                            count++
                            val request = ComponentBus.with("Statistics", "saveCxTracking")
                            request.params["cxTrackingBean"] =
                                buildExposureJson(
                                    count,
                                    "",
                                    "6",
                                    channel.url,
                                    info
                                )
                            request.callSync()
                        }
                    }
                } else if (info.isSubject) {
                    val subjectsList = info.subjectsList
                    if (subjectsList != null) {
                        var count = 0
                        // Subjects are sent with article type "4" and subjectId as the article id.
                        subjectsList.forEach { subBean ->
                            count++
                            val request = ComponentBus.with("Statistics", "saveCxTracking")
                            request.params["cxTrackingBean"] =
                                buildExposureJson(
                                    count,
                                    subBean.subjectId,
                                    "4",
                                    subBean.url,
                                    info
                                )
                            request.callSync()
                        }
                    }
                } else {
                    val request = ComponentBus.with("Statistics", "saveCxTracking")
                    request.params["cxTrackingBean"] =
                        buildExposureJson(
                            position + 1,
                            info.id,
                            info.article_type.toString(),
                            info.webUrl,
                            info
                        )
                    request.callSync()
                }
                // Reached only when no exception was thrown, so a row that failed part-way is not
                // marked and can be tried again; any events already sent for it may then be sent a
                // second time.
                reportedPositions.add(position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //记录当前可见item用于对比曝光
        lastPositions.clear()
        // The current window becomes the baseline for the next call, so only rows that enter the
        // view afterwards count as new.
        lastPositions.addAll(currentVisibleItems)
        currentVisibleItems.clear()
    }

    fun refresh() {
        // Does not reset paging; it only loads the page after the last successful one.
        loadHomeData()
    }

    fun reload() {
        // Resetting both counters lets the first page load again; clearing the exposure lists lets
        // every row be reported again.
        currentPage = 0
        totalPages = 1
        lastPositions.clear()
        reportedPositions.clear()
        loadHomeData()
    }
}
