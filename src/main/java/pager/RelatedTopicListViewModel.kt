/*
 * Holds paging state for a related-topic list screen and sends item impression events to a
 * statistics component. getListData picks one of two repository calls depending on whether the URL
 * contains "OtherTab". It stores each group's showMore flag and the next page URL, then posts the
 * result to one of two LiveData fields. The two tracking methods read the uid from the user-center
 * component and give the visible items 1-based indexes. They send one event for each item with a
 * non-empty session id. They share impressionKeys, so a key is never sent again once it has been
 * recorded.
 */
package pager

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.json.gson
import app.util.Logger2
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_related_topic.info.ArticleInfo
import com.zenmenix.android.component_related_topic.info.RelatedTopicItemInfo
import com.zenmenix.android.component_related_topic.info.RelatedTopicListInfo
import com.zenmenix.android.component_related_topic.info.RelatedTopicNewsListInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import relatedtopic.service.RelatedTopicService

class RelatedTopicListViewModel : BaseViewModel() {

    val newsListResult = MutableLiveData<ApiResult<RelatedTopicNewsListInfo>>()
    val topicListResult = MutableLiveData<ApiResult<RelatedTopicListInfo>>()
    /**
     * Keyed by group id. Later pages overwrite any entry with the same id, and LinkedHashMap keeps
     * first-insertion order.
     */
    val showMoreMap: MutableMap<String, Boolean> = LinkedHashMap()
    /**
     * Set from the caller's isLoadMore flag, not from the response.
     */
    var hasMore = true
    /**
     * Keeps its previous value when a response has no data or no next URL.
     */
    var nextPageUrl = ""
    /**
     * Shared by both tracking methods, so an article key and a topic key that happen to be equal
     * block each other. contains is a linear scan.
     */
    val impressionKeys = ArrayList<String>()

    private val repository = RelatedTopicService()

    // loading状态状态，Boolean.
    val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)

    //获取专题分页信息
    fun getListData(url: String, isLoadMore: Boolean) {
        viewModelScope.launch {
            // For example, a URL containing "OtherTab" posts to topicListResult, and any other URL
            // posts to newsListResult.
            if (url.contains("OtherTab")) {
                val result = repository.getRelatedTopicOtherData(url)
                val pageNum = Uri.parse(url).getQueryParameter("pageNum")
                result.data?.groupList?.forEach { groupInfo ->
                    showMoreMap[groupInfo.id] = groupInfo.showMore
                }
                if (null != result.data && null != result.data!!.nextPageUrl) {
                    nextPageUrl = result.data!!.nextPageUrl
                }
                hasMore = isLoadMore
                topicListResult.postValue(result as ApiResult<RelatedTopicListInfo>?)
            } else {
                val result = repository.getRelatedTopicNewsData(url)
                val pageNum = Uri.parse(url).getQueryParameter("pageNum")
                result.data?.groupList?.forEach { groupInfo ->
                    showMoreMap[groupInfo.id] = groupInfo.showMore
                }
                if (null != result.data && null != result.data!!.nextPageUrl) {
                    nextPageUrl = result.data!!.nextPageUrl
                }
                hasMore = isLoadMore
                newsListResult.postValue(result as ApiResult<RelatedTopicNewsListInfo>?)
            }
        }
    }

    fun trackArticleImpressions(dataList: List<ArticleInfo>, firstVisible: Int, visibleItemCount: Int) {
        // A negative first index returns before the user-center call.
        if (firstVisible < 0) return
        val userInfoResult = ComponentBus
            .with<Map<String, Any>>("Usercenter", "userInfo")
            .callSync()
        // uid falls back to "" when the call fails, the data is null, or "uid" is not a String. An
        // empty uid is then left out of the event.
        val uid = if (userInfoResult.isSuccessAndDataNotNull) {
            val uidValue = userInfoResult.data!!["uid"]
            if (uidValue is String) uidValue else ""
        } else {
            ""
        }
        val contentList = ArrayList<ArticleInfo>()

        // With firstVisible 3 and visibleItemCount 4, j runs from 3 to 6 and the items get index
        // values 4 to 7. Positions past the end of the list are skipped. The items in the caller's
        // list are changed in place.
        for (j in firstVisible until firstVisible + visibleItemCount) {
            if (j < dataList.count()) {
                val item = dataList[j]
                item.index = j + 1
                contentList.add(item)
            }
        }
        // Items with an empty sessionId are neither sent nor recorded, so they are checked again
        // on every call.
        contentList.filter {
            it.sessionId.isNotEmpty()
        }.forEach {
            // The dedupe key is the id followed by the title.
            val itemKey = (it.id + it.title)
            if (!impressionKeys.contains(itemKey)) {
                // If anything in this block throws, the key is not recorded and the item is
                // retried on the next call.
                try {
                    val map = mutableMapOf<String, Any>(
                        "event_id" to "imp_article",
                    )
                    if (uid.isNotEmpty()) {
                        map["uid"] = uid
                    }
                    map["article_id"] = it.id
                    map["article_type"] = it.article_type
                    map["imp_positions"] = it.impPosition
                    // index is never null here because the window loop above sets it.
                    map["index"] = it.index!!
                    if (!it.appChannel.isNullOrEmpty()) {
                        map["app_channel"] = it.appChannel!!

                    }
                    map["session_id"] = it.sessionId
                    // Only article type "6" adds web_url as ex1.
                    if (it.article_type == "6") {
                        map["ex1"] = it.web_url!!
                    }
                    if (!it.ex3.isNullOrEmpty()) {
                        map["ex3"] = it.ex3!!
                    }
                    Logger2.i(it.title)
                    Logger2.i("${map.gson}")
                    // Sends the string produced by the gson extension as a single cxTrackingBean
                    // parameter.
                    ComponentBus.with<Map<String, Any>>("Statistics", "saveCxTracking")
                        .params("cxTrackingBean", "${map.gson}")
                        .callSync()
                    // The key is recorded only after the statistics call returns without throwing.
                    impressionKeys.add(itemKey)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    fun trackTopicImpressions(dataList: ArrayList<RelatedTopicItemInfo>?, firstVisibleItemIndex: Int, visibleItemCount: Int) {
        // A null or empty list, or a negative first index, returns before any lookup.
        if (dataList == null || dataList.isEmpty() || firstVisibleItemIndex < 0) return
        val userInfoResult =
            ComponentBus.with<MutableMap<String, String>>("Usercenter", "userInfo").callSync()
        val uid = if (userInfoResult.isSuccessAndDataNotNull) {
            val uidValue = userInfoResult.data!!["uid"]
            if (uidValue is String) uidValue else ""
        } else {
            ""
        }
        val contentList = ArrayList<RelatedTopicItemInfo>()
        for (j in firstVisibleItemIndex until firstVisibleItemIndex + visibleItemCount) {
            if (j < dataList.count()) {
                val item = dataList[j]
                item.index = j + 1
                contentList.add(item)
            }
        }
        contentList.filter {
            it.sessionId.isNotEmpty()
        }.forEach {
            // Topics are deduplicated by name followed by web_url.
            val itemKey = (it.name + it.web_url)

            if (!impressionKeys.contains(itemKey)) {
                try {
                    val map = mutableMapOf<String, Any>(
                        "event_id" to "imp_article",
                    )
                    if (uid.isNotEmpty()) {
                        map["uid"] = uid
                    }
                    // A null articleType is reported as "6", but it takes the else branch below,
                    // because that check reads the raw field.
                    map["article_type"] = it.articleType ?: "6"
                    map["imp_positions"] = it.impPosition
                    map["index"] = it.index!!
                    if (!it.appChannel.isNullOrEmpty()) {
                        map["app_channel"] = it.appChannel!!

                    }
                    map["session_id"] = it.sessionId
                    if (it.articleType == "6") {
                        map["ex1"] = it.web_url!!
                    } else {
                        // Non-"6" topics send dataCode as article_id instead of sending ex1.
                        map["article_id"] = it.dataCode!!
                    }
                    if (!it.ex3.isNullOrEmpty()) {
                        map["ex3"] = it.ex3!!
                    }
                    Logger2.i("${map.gson}")
                    ComponentBus.with<MutableMap<String, String>>("Statistics", "saveCxTracking")
                        .params("cxTrackingBean", "${map.gson}")
                        .callSync()
                    impressionKeys.add(itemKey)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

}
