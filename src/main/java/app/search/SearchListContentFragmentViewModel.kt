/*
 * Holds the state for one search-result list page: LiveData flags for loading, empty data and more
 * data, a shared Glide option for rounded thumbnails, and the latest search result. getResultData
 * runs the service request in viewModelScope and posts the result to observers, and clickItem
 * reports a tap the same way. formatTime and formatCornerMark turn millisecond timestamps into
 * relative labels. exposeArticles compares the visible range with lastPositions and
 * exposedPositions, which persist across calls, so a position is reported at most once unless
 * those lists are reset.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.DimensionUtils
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenmenix.android.component_search.search.service.Article
import com.zenmenix.android.component_search.search.service.SearchContentInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import search.SearchService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SearchListContentFragmentViewModel: BaseViewModel() {

    //加载状态
    val loading = MutableLiveData(false)
    //数据是否为空
    val noData = MutableLiveData(false)
    //是否有更多数据
    val hasMore = MutableLiveData(false)
    //加载图片选项
    val requestOptions = RequestOptions.bitmapTransform(
        MultiTransformation(
            CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(2).toInt())
        )
    )
    //搜索结果
    val resultLiveData = MutableLiveData<ApiResult<SearchContentInfo>?>()
    //仓库层
    private val repository = SearchService()
    //用于记录上次展示的下标，从而计算暴光的item
    var lastPositions = ArrayList<Int>()
    /**
     * Holds the positions that have already been reported.
     */
    var exposedPositions = ArrayList<Int>()

    //搜索item点击埋点
    fun clickItem(contentId: String?,contentType:String?){
        viewModelScope.launch {
            // A null id or type is sent as an empty string.
            repository.clickSearchContentItem(contentId ?: "", contentType ?: "")
        }
    }

    //http请求事件,获取数据
    fun getResultData(
        keyWord: String?,
        categoryId: String?,
        filterId: String?,
        pageNum:Int,
        filterValue:String?
    ){
        viewModelScope.launch {
            // With a null keyword no request is made, and null is posted, which clears the result
            // for observers.
            val result = keyWord?.let {
                repository.getContentData(
                    it, categoryId, filterId!!, pageNum,filterValue
                )
            }
            // postValue hands the value to the main thread for observers.
            resultLiveData.postValue(result)
        }
    }

    /**
     * 格式化时间
     */
    fun formatTime(time: Long): String {
        val start = System.currentTimeMillis()
        // Elapsed time in whole seconds; a future timestamp gives a negative value and falls
        // through to the date format.
        val mTime = (start - time) / 1000
        if (mTime >= 0) {
            if (mTime < 60) {
                return "刚刚"
            } else if (mTime < 3600) {
                // Uses integer division, so 150 seconds shows as 2 minutes ago.
                return "${mTime / 60}分钟前"
            } else if (mTime < 86400) {
                return "${mTime / 60 / 60}小时前"
            } else if (mTime < 86400 * 2) {
                val calendar = Calendar.getInstance()
                val hour = calendar[Calendar.HOUR_OF_DAY]
                // Subtracts the current hour of day from the elapsed hours. At 08:00, an item 30
                // hours old gives 22, which is under 24, so it is labelled yesterday; an item 33
                // hours old gives 25 and shows the date.
                return if (mTime / 60 / 60 - hour < 24) {
                    "昨天"
                } else {
                    SimpleDateFormat("yyyy/M/d", Locale.PRC).format(time)
                }
            } else {
                return SimpleDateFormat("yyyy/M/d", Locale.PRC).format(time)
            }
        } else {
            return SimpleDateFormat("yyyy/M/d", Locale.PRC).format(time)
        }
    }

    /**
     * time is a millisecond timestamp held as a string. With no corner mark, only the time label
     * is returned, or null if time is null. With a mark, the mark and the label are joined by a
     * middle dot, or the mark alone is returned when time is null.
     */
    fun formatCornerMark(cornerMark: String?,time: String?):String?{
        return if (cornerMark.isNullOrEmpty()){
            time?.toLong()?.let { formatTime(it) }
        }else{
            time?.toLong()?.let { "$cornerMark·${formatTime(it)}" } ?: cornerMark
        }
    }

    /**
     * 曝光埋点
     */
    fun exposeArticles(
        data: ArrayList<Article>,
        first: Int,
        visibleItemCount: Int,
        fLabel: String,
        sLabel: String
    ) {
        // A negative first position means nothing is visible, so the tracking lists stay
        // unchanged.
        if(first<0){
            return
        }
        val dataList = ArrayList<Article>()
        // Works on a snapshot of the data for the loop below.
        dataList.addAll(data)
        val visibleIndexes = ArrayList<Int>(visibleItemCount)
        // Half-open range: first = 4 with visibleItemCount = 3 gives positions 4, 5 and 6.
        for (position in first..<first + visibleItemCount) {
            visibleIndexes.add(position)
        }
        // Only positions that were not visible at the last call are checked. Articles with an
        // empty sessionId are skipped without being recorded.
        val diffList = visibleIndexes.filter { it !in lastPositions }
        diffList.forEach { position->
            if (position < dataList.size && position >= 0) {
                val article = dataList[position]
                if (!exposedPositions.contains(position) && article.sessionId.isNotEmpty()) {
                    //暴光index从1开始
                    trackArticle(sLabel,fLabel,position + 1, article)
                    exposedPositions.add(position)
                }
            }
        }
        // Stores this call's visible range for comparison on the next call.
        lastPositions.clear()
        lastPositions.addAll(visibleIndexes)
        visibleIndexes.clear()
    }

    /**
     *拆分url,取出id和type
     */
    fun getSplitItem(url:String?,type:Int?):String{
        // url is a comma-separated list, and type picks index 0, 1 or 2. For example, "a,b" with
        // type 2 returns an empty string, as does any other type.
        if (url.isNullOrEmpty()){
            return ""
        }
        val items = url.split(",")
        var id = ""
        when(type){
            0->id = if(items.isNotEmpty()) items[0] else ""
            1->id = if(items.size > 1)items[1] else ""
            2->id = if(items.size > 2)items[2] else ""
            else-> id = ""
        }
        return id
    }
}
