/*
 * Loads recommendation lists and detail data through DorbevikService into LiveData, and builds
 * click and impression tracking events for the items shown. Both loaders run in viewModelScope and
 * use postValue, so observers get the results on the main thread. Impressions are deduplicated
 * with two index lists. visibleIndexes holds the range seen on the previous call, and
 * reportedIndexes holds the positions already sent. getDataTask resets both lists before each list
 * load. Each event map is serialized to JSON, logged, and passed to the Statistics component
 * through ComponentBus.
 */
package dorbevik

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.json.JsonUtils
import app.json.TypeToken
import app.util.KeyStore
import app.util.Logger2
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zenmenix.android.component_dorbevik.info.ProductInfo
import com.zenmenix.android.component_dorbevik.info.DorbeVikRecommendInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import dorbevik.service.DorbevikService

class DorbevikRecommendViewModel : BaseViewModel() {
    private val repository = DorbevikService()
    /**
     * Holds the latest recommendation list result posted by getDataTask.
     */
    val recommendList = MutableLiveData<ApiResult<List<DorbeVikRecommendInfo>>>()
    /**
     * Glide options that crop loaded bitmaps to a circle.
     */
    val circleOptions = RequestOptions.bitmapTransform(CircleCrop())

    /**
     * Receives the result of getChangeData for the URL passed to getChangeDataTask.
     */
    val detailLiveData = MutableLiveData<ApiResult<DorbeVikRecommendInfo>>()

    /**
     * index is zero-based and is logged as index+1, so the first item is reported as 1.
     */
    fun logArticleClick(dataNewsInfo: DorbeVikRecommendInfo, productInfo: ProductInfo, index: Int) {
        // 点击日志
        val map = mutableMapOf<String, Any?>()
        // The uid is added only when the user center call succeeds with data and its uid entry is
        // a String; otherwise the event goes out without a uid.
        val result = ComponentBus.with("Usercenter", "userInfo").callSync()
        if (result.isSuccessAndDataNotNull()) {
            val uid = (result.data!! as Map<*, *>)["uid"] as? String
            uid?.let {
                map["uid"] = it
            }
        }
        map["event_id"] = "click_article"
        map["article_type"] = dataNewsInfo.articleType
        map["tab_from"] = "dorbevik"
        // dorbevikType 1 is logged as banner; any other value as list_channel.
        map["imp_positions"] = if (dataNewsInfo.dorbevikType == 1) "banner" else "list_channel"
        map["index"] = index+1
        map["source_session_id"] = dataNewsInfo.sessionID ?: ""
        if (!productInfo.linkUrl.isNullOrBlank()) {
            map["ex1"] = productInfo.linkUrl
        }
        Logger2.info(JsonUtils.getInstance().toJson(map, object : TypeToken<Map<String, Any>>(){}.getType()))
        // The same JSON is also kept under this key, stored as an empty string if serialization
        // yields null.
        KeyStore.putString("cxArticleClickLog", JsonUtils.getInstance().toJson(map, object : TypeToken<Map<String, Any>>(){}.getType()) ?: "")
        ComponentBus.with("Statistics", "saveCxTracking").apply {
            params["cxTrackingBean"] = JsonUtils.getInstance().toJson(map, object : TypeToken<Map<String, Any>>(){}.getType())
        }.callSync()
    }

    fun getChangeDataTask(url:String) {
        viewModelScope.launch {
            detailLiveData.postValue(repository.getChangeData(url))
        }
    }

    /**
     * Both dedup lists are cleared before the fetch so that positions from the old list do not
     * block impressions in the new one.
     */
    fun getDataTask() {
        viewModelScope.launch {
            visibleIndexes.clear()
            reportedIndexes.clear()
            recommendList.postValue(repository.getDorbevikRecommendData())
        }
    }

    // 去重
    var visibleIndexes = ArrayList<Int>()
    var reportedIndexes = ArrayList<Int>()

    /**
     * The range runs from startIndex up to but not including startIndex+count; for example,
     * startIndex 3 and count 4 give positions 3, 4, 5 and 6, because endIndex is 7.
     */
    fun reportImpressions(dataList: List<DorbeVikRecommendInfo>, startIndex: Int, count: Int) {
        if (startIndex < 0) return
        val itemIndexList = ArrayList<Int>(count)
        val endIndex = startIndex + count
        for (i in startIndex until endIndex) {
            itemIndexList.add(i)
        }
        // 只上报新出现且未上报过的位置
        diff(itemIndexList, visibleIndexes).forEach { index ->
            if (index < dataList.size && index >= 0 && !reportedIndexes.contains(index)) {
                try {
                    dataList[index].let {
                        val sessionID = it.sessionID
                        // An item without a sessionID is skipped and not added to reportedIndexes,
                        // so it is checked again on later calls.
                        if(sessionID.isNullOrBlank()){
                            return@forEach
                        }
                        reportProductImpressions(it)
                        reportedIndexes.add(index)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The current range becomes the previous range that the next call compares against.
        visibleIndexes.clear()
        visibleIndexes.addAll(itemIndexList)
        itemIndexList.clear()
    }

    /**
     * Sends one imp_article event for each entry of cxSpecialModuleList, with index set to that
     * entry's position plus one; an empty list sends nothing.
     */
    fun reportProductImpressions(dataNewsInfo: DorbeVikRecommendInfo) {
        dataNewsInfo.cxSpecialModuleList.forEachIndexed() { index, productInfo ->
            val map = mutableMapOf<String, Any?>()
            val result = ComponentBus.with("Usercenter", "userInfo").callSync()
            if (result.isSuccessAndDataNotNull()) {
                val uid = (result.data!! as Map<*, *>)["uid"] as? String
                uid?.let {
                    map["uid"] = it
                }
            }
            map["event_id"] = "imp_article"
            map["article_type"] = dataNewsInfo.articleType
            map["tab_from"] = "dorbevik"
            map["imp_positions"] = if (dataNewsInfo.dorbevikType == 1) "banner" else "list_channel"
            map["index"] = index+1
            // Impressions put the session under session_id, while clicks use source_session_id.
            map["session_id"] = dataNewsInfo.sessionID?:""
            if (!productInfo.linkUrl.isNullOrBlank()) {
                map["ex1"] = productInfo.linkUrl
            }
            Logger2.info(JsonUtils.getInstance().toJson(map, object : TypeToken<Map<String, Any>>(){}.getType()))
            ComponentBus.with("Statistics", "saveCxTracking").apply {
                params["cxTrackingBean"] = JsonUtils.getInstance().toJson(map, object : TypeToken<Map<String, Any>>(){}.getType())
            }.callSync()
        }
    }
}
