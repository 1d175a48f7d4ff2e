/*
 * Loads one page of a channel's news feed in a background coroutine and publishes it through
 * newsListData. loadNewsList builds a POST request from common parameters, user and payment state,
 * and device identifiers. It then turns the response into a single ApiResult: an error copy when
 * the call fails or returns no articles, otherwise the articles stamped with position, record id
 * and UI type and wrapped as ArticleInfoOptions for the given mode. Every path, including thrown
 * exceptions, ends in one postValue per call.
 */
package news.recommend

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.article.ArticleInfoOptions
import model.BaseViewModel
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.info.ArticleInfo
import com.zenmenix.android.component_news.info.NewsListInfo
import com.zenmenix.android.component_news.pager.info.ChannelInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.json.NetConfig
import app.json.PostJsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.device.formatSecondsDecimal
import app.util.CryptoUtils
import app.util.Logger2
import app.util.ScreenUtils
import app.util.TimeConfig
import java.util.Locale
import java.util.Random

class RecommendNewsListViewModel : BaseViewModel() {

    val articles: MutableList<ArticleInfo> = mutableListOf()
    /**
     * Receives one result per load; on success data holds the mapped items, otherwise only code
     * and msg are set.
     */
    val newsListData: MutableLiveData<ApiResult<List<ArticleInfoOptions>>> = MutableLiveData()

    fun initData() {
    }

    fun fetchNewsList(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        channelInfo: ChannelInfo,
        allList: String,
        isFirstRequest: Boolean,
        mode: Int
    ) {
        // Delegates unchanged; both entry points behave identically.
        loadNewsList(lifecycleOwner, fragmentManager, channelInfo, allList, isFirstRequest, mode)
    }

    /**
     * Counts loads that returned at least one article; failed and empty responses leave it
     * unchanged.
     */
    var pageIndex = 0

    fun loadNewsList(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        channelInfo: ChannelInfo,
        allList: String,
        isFirstRequest: Boolean,
        mode: Int
    ) {
        // Runs off the main thread, which is why the result is delivered with postValue rather
        // than by direct assignment.
        viewModelScope.launch(Dispatchers.Default) {
            val result = try {
                val newsResult = PostJsonBuilder<ApiResult<NewsListInfo>>(channelInfo.data_url, "获取新闻列表数据").apply {
                    setType(NewsListTypeToken().type)
                    setHeaders(NetConfig.getCommonHeaders())
                    for (entry in NetConfig.getCommonParams()) {
                        addField(entry.key, entry.value)
                    }
                    // uid is added only when the user-center call succeeds with data and that map
                    // holds a uid key.
                    val result = ComponentBus.with("Usercenter", "userInfo").call()
                    if (result.isSuccessAndDataNotNull()) {
                        (result.data!! as Map<*, *>)["uid"]?.let {
                            addField("uid", it as String)
                        }
                    }
                    addField("appType", 22)
                    addField("sysType", "android")
                    addField("is_first_request", isFirstRequest)
                    addField("all_list", allList)
                    addField("channel_id", channelInfo.id)
                    addField(
                        "is_pay_user",
                        ComponentBus.with("Authority","getIsPayUser").callSync().data as Int
                    )
                    addField(
                        "record_id",
                        "${ScreenUtils.deviceId()}_${TimeConfig.formatSecondsDecimal(System.currentTimeMillis())}_${Random().nextInt()}"
                    )
                    val deviceId = ScreenUtils.deviceId()
                    addField("device", deviceId)
                    // Hash of the upper-cased device id, with the hex digest lower-cased.
                    addField("didmd5", CryptoUtils.md5(deviceId.uppercase(Locale.ROOT)).lowercase(Locale.getDefault()))
                }.execute().getOrElse {
                    // a failed request becomes an error result carrying the stack trace
                    ApiResult<NewsListInfo>(msg = it.stackTraceToString())
                }
                when {
                    !newsResult.isSuccessAndDataNotNull() -> ApiResult<List<ArticleInfoOptions>>(
                        code = newsResult.code,
                        msg = newsResult.msg
                    )
                    // A successful response with a null or empty list is treated like a failure:
                    // code and msg are passed on, but no items.
                    newsResult.data!!.list.isNullOrEmpty() -> {
                        ApiResult<List<ArticleInfoOptions>>(
                            code = newsResult.code,
                            msg = newsResult.msg
                        )
                    }
                    else -> {
                        pageIndex++
                        val articleList = mutableListOf<ArticleInfo>()
                        // One record id is shared by every article in this page, so all items of a
                        // response can be tied together.
                        val record_id =
                            "${ScreenUtils.deviceId()}_${TimeConfig.formatSecondsDecimal(System.currentTimeMillis())}_${Random().nextInt()}"
                        val articleInfos = newsResult.data!!.list!!
                        articleInfos.forEach {
                            articleList.add(it)
                            // The index is taken after adding, so it is 1-based within the page:
                            // the third article gets index 3.
                            it.index = articleList.size
                            it.record_id = record_id
                            it.ui_type = channelInfo.ui_type.toString()
                            it.createWebId()
                            it.uiTypeTransform()
                        }
                        // Each article is wrapped with the caller's lifecycle owner, fragment
                        // manager and channel plus the response's abtag, then mapItem(mode)
                        // produces the final list item.
                        val items = articleList.map {
                            ArticleInfoOptions(
                                articleInfo = it,
                                lifecycleOwner = lifecycleOwner,
                                fragmentManager = fragmentManager,
                                channelInfo = channelInfo,
                                newsResult.data!!.abtag,
                                listType = 1
                            ).mapItem(mode)
                        }

                        ApiResult<List<ArticleInfoOptions>>(
                            0,
                            "Success",
                            items
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while building the request or mapping the response ends
                // here. It is logged and returned as an error result with the stack trace as its
                // message.
                val errorMessage = e.stackTraceToString()
                Logger2.error(errorMessage)
                ApiResult<List<ArticleInfoOptions>>(msg = errorMessage)
            }
            newsListData.postValue(result)
        }
    }
}
