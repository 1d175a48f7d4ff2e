/*
 * Exposes the news list over a component bus through named actions: it builds and fills list
 * adapters from JSON, fetches news pages, opens a channel screen and sends signals to the pager
 * through LiveData. The one piece of shared state is the set of read item ids. Init loads that set
 * from KeyStore on the IO dispatcher and then writes it back each time the app leaves the
 * foreground. The usual adapter flow is getNewListAdapter to create an adapter, then
 * addAdapterData to insert more items, then getAdapterData to turn the items back into JSON.
 */
package resources

import adapter.core.MultiTypeAdapter
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.App
import app.article.AdItemProvider
import app.article.ArticleInfoOptions
import app.article.AudioHomeDelegate
import app.article.AudiovisualViewBinder
import app.article.BannerViewBinder
import app.article.BigPicDelegate
import app.article.EditorChooseDelegate
import app.article.EntranceDelegate
import app.article.FocusDelegate
import app.article.IndexDataDelegate
import app.article.MultiPicDelegate
import app.article.PhotosDelegate
import app.article.RightPicDelegate
import app.article.RollingNewsDelegate
import app.article.SpecialItemProvider
import app.article.SummaryDelegate
import app.article.TextDelegate
import app.article.VideoItemProvider
import app.json.GetBuilder
import app.json.JsonUtils
import app.json.NetConfig
import app.json.TypeToken
import app.newspager.NewsPagerViewModel
import app.util.ActivityTracker
import app.util.DefaultHandler
import app.util.KeyStore
import cn.britelor.component_bus.Result
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_news.channel.ChannelNewsActivity
import com.zenmenix.android.component_news.info.ArticleInfo
import com.zenmenix.android.component_news.info.NewsListInfo
import com.zenmenix.android.component_news.pager.NewsPagerFragment
import com.zenmenix.android.component_news.pager.info.ChannelInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import relatedtopic.CompanyPersonItemBinder
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

@Component(componentName = "News")
object NewsComponent {
    /**
     * Wrapped as a synchronized set because init adds saved ids on an IO thread while bus callers
     * add ids from their own threads.
     */
    private val readItemIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())

    /**
     * Returns the same backing set, not a copy, so any change made through it is stored and saved.
     */
    val readItemIdSet
        get() = readItemIds

    /**
     * Runs once, on first access of the object, so saved ids may arrive shortly after the first
     * action is already handled.
     */
    init {
        // restore the saved read ids, then save them again whenever the app leaves the foreground
        App.applicationScope.launch(Dispatchers.IO) {
            // An empty stored value means nothing was saved, so parsing is skipped; a parse that
            // returns null adds nothing.
            KeyStore.getValue("newsListItemReadList", "").takeIf { it.isNotEmpty() }?.let {
                val saves = JsonUtils.fromJson<Set<String>>(it)
                saves?.let {
                    readItemIdSet.addAll(it)
                }
            }
            // LiveData only allows observeForever on the main thread, so the observer is attached
            // after switching dispatchers.
            withContext(Dispatchers.Main) {
                ActivityTracker.foregroundState.observeForever {
                    saveReadList(it)
                }
            }
        }
    }

    /**
     * Writes only when the state becomes false, which means the app has gone to the background; a
     * true value does nothing.
     */
    private fun saveReadList(inForeground: Boolean) {
        if (!inForeground) {
            // Iterating a synchronized set needs manual locking, so serialization holds the set's
            // own lock; a null JSON result skips the write.
            synchronized(readItemIds) { JsonUtils.toJson(readItemIdSet) }?.let {
                KeyStore.putValue(
                    "newsListItemReadList", it
                )

            }
        }
    }

    /**
     * The first element names the ad state. Only "Success" changes anything: it puts the View from
     * the third element into the item and redraws the whole adapter.
     */
    private fun onAdStateChanged(
        item: ArticleInfoOptions,
        adapter: MultiTypeAdapter<ArticleInfoOptions>,
        adStateInfo: Triple<*, *, *>
    ) {
        // This cast throws if the first element is not a String.
        when (adStateInfo.first as String) {
            "Success" -> {
                item.contentView = adStateInfo.third as View
                adapter.notifyDataSetChanged()
            }

            "Click" -> {
                (adStateInfo.second as? String)?.let {
                    // the click payload is not used here
                }
            }

            "Completion" -> {}

            "LoadFail" -> {}
        }
    }

    /**
     * Parses the channel and the article array, wraps each article as options and inserts the
     * batch right after the given position; for example, position 4 places the first new item at
     * index 5.
     */
    @Action(actionName = "addAdapterDataSuspend")
    suspend fun addAdapterData(
        viewLifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        channelInfo: String?,
        position: Int,
        listType: Int,
        isNight: Boolean?,
        data: String?,
        adapter: MultiTypeAdapter<ArticleInfoOptions>
    ) {
        val channel = channelInfo?.let {
            JsonUtils.fromJson<ChannelInfo>(it)
        }
        // A null data argument returns at once and leaves the adapter unchanged; unparseable JSON
        // returns at the next line.
        val dataArray =
            JsonUtils.fromJson<List<ArticleInfo>>(
                JsonUtils.newParameterizedType(List::class.java, ArticleInfo::class.java),
                data ?: return
            )
        dataArray ?: return
        val newData = dataArray.map {
            ArticleInfoOptions(
                it, viewLifecycleOwner, fragmentManager, channel, null, isNight ?: false, listType
            ).mapItem(-1)
        }
        newData?.let {
            adapter.addData(position + 1, it)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Null or blank ids get an error result and the set is untouched; adding an id that is already
     * present changes nothing.
     */
    @Action(actionName = "addNewsListItemRead")
    fun addNewsListItemRead(id: String?): Result<Unit> {
        return if (id.isNullOrBlank()) {
            Result.resultError(msg = "id不能为null")
        } else {
            readItemIds.add(id)
            Result.resultSuccess()
        }

    }


    /**
     * Serializes only the articleInfo of each item, in adapter order, which is the same shape
     * addAdapterData parses.
     */
    @Action(actionName = "getAdapterData")
    fun getAdapterData(adapter: MultiTypeAdapter<ArticleInfoOptions>): String? {
        return JsonUtils.toJson(adapter.getData().map {
            it.articleInfo
        })
    }

    /**
     * Creates a new adapter, registers every item delegate on it, then turns each JSONObject in
     * data into an item and starts loading that item's ad.
     */
    @Action(actionName = "getNewListAdapterSuspend")
    suspend fun getNewListAdapter(
        viewLifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        channelInfo: String?,
        listType: Int,
        isNight: Boolean?,
        data: List<*>?
    ): MultiTypeAdapter<ArticleInfoOptions> {
        val channel = channelInfo?.let {
            JsonUtils.fromJson<ChannelInfo>(it)
        }
        val newAdapter = MultiTypeAdapter<ArticleInfoOptions>()

        newAdapter.registerDelegate(AdItemProvider(viewLifecycleOwner))
        newAdapter.registerDelegate(AudiovisualViewBinder(viewLifecycleOwner))
        newAdapter.registerDelegate(BannerViewBinder(viewLifecycleOwner))
        newAdapter.registerDelegate(BigPicDelegate(viewLifecycleOwner))
        newAdapter.registerDelegate(EditorChooseDelegate(viewLifecycleOwner))
        newAdapter.registerDelegate(EntranceDelegate(viewLifecycleOwner))
        newAdapter.registerDelegate(AudioHomeDelegate(viewLifecycleOwner))
        newAdapter.registerDelegate(FocusDelegate(viewLifecycleOwner))
        newAdapter.registerDelegate(IndexDataDelegate(viewLifecycleOwner))
        newAdapter.registerDelegate(RollingNewsDelegate(viewLifecycleOwner))
        newAdapter.registerDelegate(MultiPicDelegate(viewLifecycleOwner))
        newAdapter.registerDelegate(TextDelegate(viewLifecycleOwner))
        newAdapter.registerDelegate(PhotosDelegate(viewLifecycleOwner))
        newAdapter.registerDelegate(RightPicDelegate(viewLifecycleOwner))
        newAdapter.registerDelegate(SummaryDelegate(viewLifecycleOwner))
        // 视频
        newAdapter.registerDelegate(VideoItemProvider(viewLifecycleOwner))
        // 专题
        newAdapter.registerDelegate(SpecialItemProvider(viewLifecycleOwner))
        // 企业人物画像
        newAdapter.registerDelegate(CompanyPersonItemBinder(viewLifecycleOwner))

        // Elements that are not JSONObject are skipped with no error, and so are objects that fail
        // to parse into ArticleInfo.
        data?.let { newValues ->
            for (value in newValues) {
                (value as? JSONObject)?.let {
                    val info =
                        JsonUtils.fromJson<ArticleInfo>(
                            ArticleInfo::class.java,
                            it.toString()
                        )
                    if (info != null) {
                        val newsOptions = ArticleInfoOptions(
                            info,
                            viewLifecycleOwner,
                            fragmentManager,
                            channel,
                            null,
                            isNight ?: false,
                            listType
                        )
                        // When adBean is null, Kotlin's toString on null passes the text "null" as
                        // the tag.
                        val adLiveData =
                            newsOptions.loadAdData(0, info.adBean?.tag.toString())
                        // Observing with the item's lifecycle owner ends the ad callbacks when
                        // that owner is destroyed, so the adapter is not updated afterwards.
                        adLiveData?.observe(newsOptions.lifecycleOwner) {
                            onAdStateChanged(newsOptions, newAdapter, it)
                        }
                        newAdapter.addData(newsOptions.mapItem(-1))
                    }
                }
            }
        }

        return newAdapter
    }

    /**
     * Sends a GET request with the shared headers and parameters and returns the JSON of the news
     * list, or null.
     */
    @Action(actionName = "getNewsSuspend")
    suspend fun getNews(url: String): String? {
        val builder = GetBuilder<ApiResult<NewsListInfo>>(url, "获取新闻")
            .setResponseType(
                object : TypeToken<ApiResult<NewsListInfo>>() {}.type
            )
            .setHeaders(NetConfig.commonHeaders)

        NetConfig.commonParams.forEach {
            builder.addParam(it.key, it.value)
        }
        val apiResponse = builder.build()
        // A failure is turned into an ApiResult whose msg holds the stack trace, so the success
        // check below rejects it in the same way as a server error.
        val apiResult = apiResponse.fold({
            it
        }, {
            ApiResult(msg = it.stackTraceToString())
        })
        return apiResult.let {
            // Returns null for an error, for missing data and for an empty list alike, so callers
            // cannot tell these cases apart.
            if (it.isSuccessAndDataNotNull() && !it.data?.list.isNullOrEmpty()) {
                val data = it.data!!.list
                JsonUtils.toJson(data)
            } else {
                null
            }
        }

    }

    @Action(actionName = "getNewsFragment")
    fun getNewsFragment(): BaseFragment {
        return NewsPagerFragment()
    }

    /**
     * Posts 0 to heightStateLiveData, the value the pager reads as hidden; showTab posts 1.
     * postValue may be called from any thread.
     */
    @Action(actionName = "hideTab")
    fun hideTab() {
        NewsPagerFragment.heightStateLiveData.postValue(0)
    }


    @Action(actionName = "logCurrentSelectPage")
    fun logCurrentSelectPage() {
        NewsPagerFragment.homeRefreshLiveData.postValue(Unit)
    }

    /**
     * Returns the live synchronized set, so a caller that iterates it must lock on it, just as
     * saveReadList does.
     */
    @Action(actionName = "getNewsListItemReadList")
    fun getNewsListItemReadList(): Set<String> {
        return readItemIds
    }

    /**
     * Does nothing when the channel JSON does not parse. FLAG_ACTIVITY_NEW_TASK allows the start
     * from a context that is not an Activity.
     */
    @Action(actionName = "openChannelNewsActivity")
    fun openChannelNewsActivity(context: Context, channel: String) {
        val channelInfo = JsonUtils.fromJson<ChannelInfo>(channel)
        channelInfo?.let {
            val intent = Intent(context, ChannelNewsActivity::class.java)
            intent.putExtra("channel", it)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)

        }

    }

    @Action(actionName = "refreshCurrentFragmentData")
    fun refreshCurrentFragmentData() {
        NewsPagerFragment.refreshLiveData.postValue(Unit)
    }


    @Action(actionName = "showChannelEditPoint")
    fun showChannelEditPoint() {
        NewsPagerViewModel.saveShowChannelEditPoint(true)
    }

    @Action(actionName = "showTab")
    fun showTab() {
        NewsPagerFragment.heightStateLiveData.postValue(1)
    }

    /**
     * Posts the position for the given channel to the pager. For a non-empty id other than "134",
     * the orderId of the matching saved channel replaces position; otherwise position is posted as
     * given.
     */
    @Action(actionName = "switchChannelSuspend")
    suspend fun switchChannel(
        position: Int,
        channelId: String
    ) {
        var targetPosition = position
        if (channelId.isNotEmpty() && channelId != "134") {
            DefaultHandler.instance.getString("channel_info", "")
                ?.let {
                    JsonUtils.fromJson<List<ChannelInfo>>(
                        JsonUtils.newParameterizedType(
                            List::class.java,
                            ChannelInfo::class.java
                        ), it
                    )
                }
                ?.map {
                    if (it.id == channelId) {
                        targetPosition = it.orderId
                    }
                }
        }
        NewsPagerViewModel.switchChannelIndex.postValue(targetPosition)

    }

}
