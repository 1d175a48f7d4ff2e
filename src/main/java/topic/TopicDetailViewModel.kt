/*
 * Loads a topic's article lists, loads further pages per category, and reports article impressions
 * for the topic detail screen, publishing results through LiveData. loadTopic fills categoryPages
 * for every category in the response, and loadMoreData then advances those counters. Both stamp
 * each article with a new session id and the topic id. reportImpressions sends events only for
 * articles that carry a session id, and it uses exposedIds to skip articles it has already
 * reported.
 */
package topic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.device.IdGenerator
import app.json.JsonUtils
import app.json.TypeToken
import app.topic.TopicService
import app.util.Logger2

import cn.britelor.component_bus.ComponentBus

import com.zenmenix.android.component_topic.info.ArticleInfo
import com.zenmenix.android.component_topic.info.TopicCategoryListInfo
import com.zenmenix.android.component_topic.info.TopicListInfo
import com.zenmenix.android.lib_core.api.ApiResult

import kotlinx.coroutines.launch

import model.BaseViewModel

class TopicDetailViewModel : BaseViewModel() {

    val downloadPowerLiveData = MutableLiveData<Boolean>()
    val topicListLiveData = MutableLiveData<ApiResult<TopicListInfo>>()
    val categoryListLiveData = MutableLiveData<ApiResult<TopicCategoryListInfo>>()
    val showCategoryLiveData = MutableLiveData<Boolean>()
    val hasListImgLiveData = MutableLiveData<Boolean>(false)
    /**
     * Keyed by category_id; the first value is the last loaded page number and the second is the
     * server's is_nextpage value for that category.
     */
    val categoryPages = mutableMapOf<String, Pair<Int, Int>>()

    private val repository = TopicService()

    /**
     * Holds keys of id plus title for articles that were reported successfully; the shown code
     * only adds to this list.
     */
    val exposedIds = arrayListOf<String>()


    fun loadTopic(topicId: String) {
        viewModelScope.launch {
            val topicListResp = repository.getTopicData(topicId)
            // Every article from this response gets the same id, used as both sessionId and
            // sourceSessionId.
            val session_id = IdGenerator.newUniqueId()
            topicListResp.data?.list?.forEach { topic ->
                topic.pageNum = 1
                // Each category starts at page 1, so the first loadMoreData call for it records
                // page 2.
                categoryPages[topic.category_id] = Pair(1, topic.is_nextpage)
                /*
                * 只有当category_name不等于推荐时才收集，如果是推荐栏目则不收集
                * */
                if (topic.category_name != "推荐"){
                    topicListResp.data!!.topic?.tags?.set(topic.category_id,topic.category_name)
                }
                topic?.news_list?.forEachIndexed { index, articleInfo ->
                    articleInfo.sessionId = session_id
                    articleInfo.sourceSessionId = session_id
                    // Type "6" articles carry their web_url in ex1, and reportImpressions sends
                    // the same value as ex1.
                    if (articleInfo.article_type == "6") {
                        articleInfo.ex1 = articleInfo.web_url
                    }
                    articleInfo.ex3 = topicId

                }
            }
            // A null result counts as no permission, because the check below compares it with
            // true.
            val downloadPower = ComponentBus.with("Authority","isHaveDownloadPower").callSync().data as Boolean?
            topicListResp.data?.let { data ->
                downloadPowerLiveData.postValue ((data.topic?.isDownload == "1" && downloadPower == true))
                showCategoryLiveData.postValue(data.topic?.showCategory == 1)
                hasListImgLiveData.postValue(!data.topic?.listImgNew.isNullOrEmpty())
            }
            topicListLiveData.postValue(topicListResp)
        }
    }

    fun loadMoreData(topicId: String, categoryId: String, categoryName: String, pageNum: Int) {
        viewModelScope.launch {
            val result = repository.getTopicCategoryList(topicId, categoryId, pageNum)
            result.data?.let {
                // categoryId must already be in categoryPages, which loadTopic fills; without an
                // entry, the !! throws inside the coroutine.
                val page = categoryPages[categoryId]?.first!!
                // For example, (1, x) becomes (2, is_nextpage from this response).
                categoryPages[categoryId] = Pair(page + 1, it.is_nextpage)
            }
            result.data?.let {
                val session_id = IdGenerator.newUniqueId()
                // Overwrites the response's category fields with the caller's values so the
                // observer can tell which category the page belongs to.
                it.category_id = categoryId
                it.category_name = categoryName
                it.news_list?.forEachIndexed { index, articleInfo ->
                    articleInfo.sessionId = session_id
                    articleInfo.sourceSessionId = session_id
                    if (articleInfo.article_type == "6") {
                        articleInfo.ex1 = articleInfo.web_url
                    }
                    articleInfo.ex3 = topicId
                }
            }
            // Posted even when data is null, so the observer also receives failed results.
            categoryListLiveData.postValue(result)
        }
    }

    class EventMapType : TypeToken<Map<String, Any>>()
    class TrackingBeanType : TypeToken<Map<String, Any>>()

    /**
     * 上报曝光数据
     * @param dataList 数据列表
     * @param firstCompletelyVisibleItemPosition 可见的第一条数据位置
     * @param visibleItemCount 可见数据条数
     */
    fun reportImpressions(dataList: List<ArticleInfo>, firstCompletelyVisibleItemPosition: Int, visibleItemCount: Int) {
        if (firstCompletelyVisibleItemPosition < 0) return

        val result = ComponentBus.with("Usercenter", "userInfo").callSync()
        /**
         * Becomes an empty string when the call fails or when uid is missing or not a String; in
         * that case the event has no uid field.
         */
        val uid = "${
            if (result.isSuccessAndDataNotNull()) {
                (result.data!! as Map<*, *>)["uid"] as?
                    String ?: ""
            } else {
                ""
            }
        }"

        val visibleData = arrayListOf<ArticleInfo>()
        /**
         * For example, a first position of 3 and a count of 4 covers indices 3 to 6; any index at
         * or past dataList.size is skipped.
         */
        for (index in firstCompletelyVisibleItemPosition until firstCompletelyVisibleItemPosition + visibleItemCount) {
            if (index < dataList.size) {
                visibleData.add(dataList[index])
            }
        }

        /**
         * Articles that loadTopic or loadMoreData never stamped with a session id are not
         * reported.
         */
        visibleData.filter {
            it.sessionId.isNotEmpty()
        }.forEachIndexed { i, articleInfo ->
            //去重，避免同一个页面上报多次
            val key = "${articleInfo.id}${articleInfo.title}"
            if (!exposedIds.contains(key)) {
                try {
                    val eventMap: MutableMap<String, Any> = linkedMapOf()
                    eventMap["event_id"] = "imp_article"
                    if (uid.isNotEmpty()) {
                        eventMap["uid"] = uid
                    }
                    eventMap["article_id"] = articleInfo.id
                    eventMap["article_type"] = articleInfo.article_type
                    eventMap["imp_positions"] = articleInfo.impPosition
                    // The stored index starts at 0, so the first position is reported as 1.
                    eventMap["index"] = articleInfo.index + 1
                    eventMap["session_id"] = articleInfo.sessionId
                    if (articleInfo.article_type == "6"){
                        eventMap["ex1"] = articleInfo.web_url
                    }
                    articleInfo.ex3?.let {
                        if (it.isNotEmpty()) {
                            eventMap["ex3"] = it
                        }
                    }
                    Logger2.log(articleInfo.title)
                    Logger2.log("${EventMapType().type?.let { JsonUtils.gson.adapter<Any>(it).toJson(eventMap) }}")
                    val request = ComponentBus.with("Statistics", "saveCxTracking")
                    request.params["cxTrackingBean"] = "${
                        TrackingBeanType().type?.let {
                            JsonUtils.gson.adapter<Any>(it).toJson(
                                eventMap
                            )
                        }
                    }"
                    request.callSync()
                    // The key is recorded only after callSync returns without throwing, so an
                    // article whose report failed is tried again on a later call.
                    exposedIds.add(key)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
