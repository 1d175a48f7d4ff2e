/*
 * Holds the state and helpers behind one paged news tab: it loads news pages and insert data
 * through DataService into LiveData, builds a paged list from a URL and a seed list, and reports
 * item exposure once per position. Login, A/B config and audio play state come from ComponentBus
 * calls. Before pagedNews is first read, url and datas must be set through loadNews or
 * initPagedList and setNewsList. The span and time helpers turn a DataNewsInfo into display text
 * and depend on no other state except theme.
 */
package app.news.viewmodel

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.data.RoundedBackgroundSpan
import app.data.TabListHolder
import app.data.TrackingReporter
import app.device.TimeFormatter
import resource.R
import app.util.AppUtils
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.zenmenix.android.component_data.datasource.NetworkState
import com.zenmenix.android.component_data.info.CalvaVioInfo
import com.zenmenix.android.component_data.info.DataNewsInfo
import com.zenmenix.android.component_data.info.TabInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import news.datasource.DataNewsDataSourceFactory
import news.datasource.DataNewsDataSource
import service.DataService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DataTabPagerNewsViewModel : BaseViewModel(){

    /**
     * Set by loadNews or initPagedList; it must be set before pagedNews is first read, or the lazy
     * repository throws.
     */
    lateinit var url: String
    val tabUrl: String = ""
    /**
     * Fire-and-forget: the result reaches observers of calvaVioResult and dataInsertResult, not
     * the caller.
     */
    fun getDataInsert(){
        viewModelScope.launch {
            calvaVioResult.postValue(dataService.getDataInsertData())
        }
    }

    /**
     * Assigned only inside the pagedNews initializer, so reading it before pagedNews is touched
     * throws.
     */
    lateinit var networkState: LiveData<NetworkState>
    /**
     * Mirrors the shared tab list held by TabListHolder for as long as this LiveData is observed.
     */
    val tabInfos: LiveData<List<TabInfo>> = liveData {
        emitSource(TabListHolder.tabInfosLiveData)
    }
    var tabId: String? = ""
    /**
     * The cast in repository holds when this is filled through setNewsList, which stores a mutable
     * copy.
     */
    lateinit var datas: List<DataNewsInfo>
    private val pageSize = 2
    /**
     * Built once on first use, capturing url and datas as they are at that moment; later changes
     * to url do not reach it.
     */
    private val repository by lazy {
        DataNewsDataSourceFactory(url, pageSize, datas as MutableList<DataNewsInfo>, this)
    }
    /**
     * Reading this the first time also creates the repository and wires networkState.
     */
    val pagedNews: LiveData<PagedList<DataNewsInfo>> by lazy {
        // Follows whichever DataNewsDataSource is current, so a refresh that makes a new source
        // switches networkState to that source.
        networkState =
                repository.dataSourceLiveData.switchMap(DataNewsDataSource::networkState)

        val pagedListConfig = PagedList.Config.Builder().setPageSize(25)
                .setInitialLoadSizeHint(25).setEnablePlaceholders(false).build()
        LivePagedListBuilder(repository, pagedListConfig).build()
    }


    private val dataService = DataService()
    val newsResult = MutableLiveData<ApiResult<List<DataNewsInfo>>>()
    val calvaVioResult = MutableLiveData<ApiResult<CalvaVioInfo>>()
    val loading = MutableLiveData<Boolean>(false)
    fun getDataPlusNewsData(url: String, pageNum: Int){
        viewModelScope.launch {
            newsResult.postValue(dataService.getNewsData(url, pageNum))
        }
    }
    var columnFlag: String = ""
    val exposedItems get() = exposedIndexes
    val reportedItems get() = displayedIndexes
    val visibleRefresh = MutableLiveData<Boolean>()
    val toggleState = MutableLiveData<Boolean>()
    var toggled = false
    /**
     * Exposes calvaVioResult under a wider element type; it is the same object, so values posted
     * by getDataInsert appear here.
     */
    @Suppress("UNCHECKED_CAST")
    val dataInsertResult: LiveData<ApiResult<Any>> get() = calvaVioResult as LiveData<ApiResult<Any>>

    fun updateColumnFlag(flag: String?) {
        columnFlag = flag ?: ""
    }
    fun onToggleChanged(show: Boolean) {
        toggled = show
    }
    /**
     * Alias of getDataInsert; both launch the same request.
     */
    fun loadDataInsert() = getDataInsert()
    fun setNewsList(list: List<DataNewsInfo>) {
        datas = list.toMutableList()
    }
    fun loadNews(url: String, pageNum: Int) {
        this.url = url
        getDataPlusNewsData(url, pageNum)
    }
    /**
     * Only stores the URL; the paged list is built lazily when pagedNews is read.
     */
    fun initPagedList(url: String) {
        this.url = url
    }
    /**
     * Synchronous bus call; it is true only when the returned data equals true, so a failed call
     * gives false.
     */
    fun isLogin(): Boolean = ComponentBus.with("Usercenter", "isLogin").callSync<Any>().data == true
    /**
     * Read at each access from the audio callback's current Pair; it is null when the call failed
     * or nothing has been posted.
     */
    val playState: Int? get() = playStateResult.data?.value?.second?.getInt("playState")
    val playingArticleId: String? get() = playStateResult.data?.value?.second?.getString("currentMediaId")

    val pageIndex: Int? = 0
    var isLoadingMore = false
    /**
     * Positions visible in the last exposeItems call, replaced on every call.
     */
    var displayedIndexes = java.util.ArrayList<Int>()
    /**
     * Positions already reported; they are never cleared here, so each position reports at most
     * once for this ViewModel.
     */
    var exposedIndexes = java.util.ArrayList<Int>()

    // Reports each newly visible item once, comparing against the previously visible positions.
    fun exposeItems(datas: List<DataNewsInfo>?, start: Int, count: Int, tabInfo: TabInfo?) {
        // A null or empty list, or a negative start, leaves both index lists untouched.
        if (!datas.isNullOrEmpty() && start >= 0) {
            val indexes = ArrayList<Int>(count)
            for (index in start until start + count) {
                indexes.add(index)
            }
            // Only positions that excludeIds returns from the new window are considered, based on
            // the window stored by the previous call.
            val diffIndexes = weekly.WeeklyUtils.excludeIds(indexes, displayedIndexes)
            for (i in diffIndexes) {
                // Indexes past the list end are skipped, e.g. size 5 with start 3 and count 4
                // checks 3..6 but can only report 3 and 4.
                if (i < datas!!.size && i >= 0 && !exposedIndexes.contains(i)) {
                    try {
                        val article = datas[i]
                        // Items without a session id are not reported and stay out of
                        // exposedIndexes, so a later call can still report them.
                        if (!article.sessionId.isNullOrBlank()) {
                            TrackingReporter.reportArticleEvent(article, i + 1, tabInfo)
                            exposedIndexes.add(i)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The current window becomes the baseline for the next call, whatever was reported.
            displayedIndexes.clear()
            displayedIndexes.addAll(indexes)
            indexes.clear()
        }
    }
    val isLoginLiveData: LiveData<Boolean> = liveData {
        val result = ComponentBus.with("Usercenter","isLoginLiveData").call<Any>()
        if (result.isSuccess()) {
            // A successful call with null data emits nothing, so observers keep no value.
            val loginLiveData = result.data as LiveData<Boolean>?
            if (loginLiveData == null) return@liveData
            emitSource(loginLiveData)
        } else {
            // A failed bus call is treated as logged out.
            emit(false)
        }
    }
    /**
     * Called once during construction, so the audio callback is fetched before any getter above
     * reads it.
     */
    val playStateResult: Result<LiveData<Pair<Int, Bundle>>> = ComponentBus.with("Audio","getPlayStateCallback").callSync<LiveData<Pair<Int, Bundle>>>()

    companion object

    /**
     * Only space, tab, CR and LF count as blank: "  \n" gives true, while " a" gives false.
     */
    fun isBlankUrl(url: String?): Boolean {
        if (url == null || "" == url) {
            return true
        }
        val size = url.length
        for (i in 0 until size) {
            val ch = url[i]
            if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                return false
            }
        }
        return true
    }

    /**
     * True when the JXUI config is present, is not "2", and the URL has a non-blank character; a
     * failed call gives false.
     */
    fun shouldShowAbTestBanner(url: String?): Boolean {
        val request = ComponentBus.with("AbTest", "getAbConfig")
        request.params["key"] = "JXUI"
        val result = request.callSync<Any>()
        if (result.isSuccessAndDataNotNull && "2" != result.data.toString()) {
            if (!isBlankUrl(url)) {
                return true
            }
        }
        return false
    }

    /**
     * Mirror of shouldShowAbTestBanner for the "2" value; with a non-blank URL and a successful
     * call, exactly one of the two is true.
     */
    fun isAbTestVariant(url: String?): Boolean {
        val request = ComponentBus.with("AbTest", "getAbConfig")
        request.params["key"] = "JXUI"
        val result = request.callSync<Any>()
        if (result.isSuccessAndDataNotNull && "2" == result.data.toString()) {
            if (!isBlankUrl(url)) {
                return true
            }
        }
        return false
    }

    /**
     * A null info gives an empty builder; otherwise the tag is bold and tinted, and pinned items
     * get a styled prefix too.
     */
    fun buildSummarySpan(info: DataNewsInfo?): SpannableStringBuilder {
        return if (info != null) {
            val newHeaderBuilder = SpannableStringBuilder()
            // With tag "AB", the pinned text puts the two-character prefix at 0..2 under the
            // rounded span, a space at 2, and the tag at 3..5.
            if (info.top) {
                newHeaderBuilder.append("置顶 ${info.tag}  ${info.summary}")
                val textColor = Color.parseColor("#714EA6")
                val bgColor = Color.parseColor("#C5FDFE")
                val tagHorizontalPadding = 12
                val mySpan = RoundedBackgroundSpan(textColor, bgColor, tagHorizontalPadding)
                newHeaderBuilder.setSpan(
                        mySpan,
                        0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val tagColor = theme.value!!.getColor("#FF181818", "#FFE0E0E0")
                // The tag colour comes from the current theme value, picked from the two given hex
                // strings; theme must hold a value here.
                newHeaderBuilder.setSpan(
                        ForegroundColorSpan(tagColor),
                        3, info.tag.length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                newHeaderBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        3, info.tag.length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                // Unpinned text starts with the tag, so the bold and colour spans cover 0..tag
                // length.
                newHeaderBuilder.append("${info.tag}  ${info.summary}")
                val tagColor = theme.value!!.getColor("#FF181818", "#FFE0E0E0")
                newHeaderBuilder.setSpan(
                        ForegroundColorSpan(tagColor),
                        0, info.tag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                newHeaderBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0, info.tag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            newHeaderBuilder
        } else {
            SpannableStringBuilder("")
        }
    }
    /**
     * The tag is shown first and marked with the rounded background span, followed straight after
     * by the title.
     */
    fun buildTitleSpannable(info: DataNewsInfo?): SpannableString {
        val titleSpan = SpannableString(
                "${info?.tag}${info?.title}"
        )
        // An empty or null tagColor falls back to the default purple; otherwise the given string
        // is parsed.
        val textColor: Int =
                if (info?.tagColor.isNullOrEmpty()) {
                    Color.parseColor("#714EA6")
                } else {
                    Color.parseColor(info?.tagColor)
                }
        val bgColor = Color.parseColor("#C5FDFE")
        val tagHorizontalPadding = 12
        val mySpan = RoundedBackgroundSpan(
                textColor,
                bgColor,
                tagHorizontalPadding
        )
        // A null tag gives a zero-length span range.
        titleSpan.setSpan(
                mySpan,
                0,
                info?.tag?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return titleSpan
    }

    /**
     * A null info gives null; pinned items show the pinned string resource instead of a time.
     */
    fun getTimeText(info: DataNewsInfo?): String? {
        return info?.run {
            if (top) {
                AppUtils.getAppContext().getString(R.string.data_news_top)
            } else {
                TimeFormatter.format(time)
            }
        }
    }

    /**
     * A null time is formatted as an empty string.
     */
    fun formatDate(time: String?): String{
        return TimeFormatter.format(time?:"")
    }

    suspend fun fetchNews(url: String, pageNum: Int): ApiResult<List<DataNewsInfo>> {
        return dataService.getNewsData(url, pageNum)
    }
    /**
     * Takes time in seconds since the epoch; it is converted to milliseconds before comparing with
     * now.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatRelativeTime(time: Long): String {
        val milliseconds = time * 1000
        val calendar = Calendar.getInstance()
        val currentTime = calendar.timeInMillis
        val date = Date(milliseconds)

        val diffInMillis = currentTime - date.time
        val diffInSec = diffInMillis / 1000
        val secondsInDay = 24 * 3600
        // Only ages from 0 to 86400 seconds get a relative label; future times and older ones use
        // the full date.
        return if (diffInSec in 0..secondsInDay) {
            when {
                // For an age of 7300 seconds, 7300/3600 gives a label of 2 hours; exactly 3600
                // seconds falls through to the minutes branch and shows 60.
                diffInSec > 3600 -> {
                    "${(diffInSec / 3600).toInt()}小时前"
                }

                // 150 seconds gives 2 minutes; 60 seconds or less gives the fixed label.
                diffInSec > 60 -> {
                    "${(diffInSec / 60).toInt()}分钟前"
                }

                else -> {
                    "刚刚"
                }
            }
        } else {
            // The pattern uses the device's default locale and time zone.
            val format = SimpleDateFormat("yyyy年M月d日 HH:mm")
            format.format(date)
        }
    }
}
