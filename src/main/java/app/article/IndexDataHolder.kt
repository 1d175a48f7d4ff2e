/*
 * Drives a data card with two parts: a flipper that cycles the titles of exclusive items, and a
 * row of index-quote labels that is refreshed from the network. Views for both parts are inflated
 * lazily into pools (exclusiveViews, indexViews) that only grow, and are reused on later calls.
 * Each view's tag holds the item currently bound to it, and the click handlers read that tag to
 * send tracking events before opening the item's page. startGetIndexData fills indexList once and
 * then on a timer, but the labels change only after observeIndexList has attached its observer.
 * Colors reach the views through ThemeState observers scoped to lifecycleOwner.
 */
package app.article

import app.util.ActivityTracker
import adapters.applyBackground
import adapters.setShadow
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import app.App
import tracking.ClickTracker
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.info.ArticleInfo
import com.zenmenix.android.component_news.info.DataExclusiveInfo
import com.zenmenix.android.component_news.info.DataIndexInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.growingio.android.sdk.autoburry.VdsAgent
import app.binding5.ViewFlipperBinding
import app.device.NumberFormatter
import app.json.GetBuilder
import app.json.NetConfig
import app.json.TypeToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resources.R
import news.stats.buildArticleLogJson
import theme.ThemeColors
import theme.ThemeState
import java.util.concurrent.TimeUnit

class IndexDataHolder(binding: ViewFlipperBinding, lifecycleOwner: LifecycleOwner) {
    private val binding: ViewFlipperBinding = binding
    private val lifecycleOwner: LifecycleOwner = lifecycleOwner

    /**
     * Written only by getIndexData through postValue, and read by the observer set up in
     * observeIndexList.
     */
    private val indexList = MutableLiveData<List<DataIndexInfo>>()
    /**
     * A pool of flipper title views indexed by position, so the views can be reused across calls
     * to showExclusiveList.
     */
    private val exclusiveViews = mutableListOf<View>()

    /**
     * Forwards indexList mapped through the lambda, so it emits nothing until indexList has
     * received its first value.
     */
    val scrollVisible = liveData {
        emitSource(indexList.map { it != null })
    }
    val hint = MutableLiveData<String>()
    /**
     * True only while the last hint given to postHint is non-empty; an empty string hides it.
     */
    val promotionVisible: LiveData<Boolean> = liveData {
        emitSource(hint.map {
            it.isNotEmpty()
        })
    }
    private val indexViews = mutableListOf<View>()
    /**
     * Holds only the rate-color observers for the current binding, so they can be detached before
     * the next list is bound.
     */
    private val themeObservers = mutableListOf<Observer<ThemeColors>>()

    fun showExclusiveList(exclusiveList: List<DataExclusiveInfo>) {
        // The flipper is cleared first, so pooled views beyond the new list's size stay cached but
        // are not shown; with an empty list the flipper is left empty and is not restarted.
        binding.flipper.removeAllViews()
        if (exclusiveList.isNotEmpty()) {
            // Inflates only the shortfall, for example 3 items with 1 pooled view gives extraCount
            // 2; when the pool is already large enough, nothing is inflated.
            val extraCount = exclusiveList.size - exclusiveViews.size
            if (extraCount > 0) {
                repeat(extraCount) { index ->
                    val childView = View.inflate(binding.contentLayout.context, R.layout.item_data_index_title, null)
                    exclusiveViews.add(childView)
                    // This theme observer stays registered for as long as lifecycleOwner, because
                    // the view stays in the pool.
                    ThemeState.observe(lifecycleOwner) {
                        applyTitleTheme(childView, it)
                    }
                    // The listener is attached once per pooled view, so it must read the item from
                    // the tag at click time, never from the list that was passed in.
                    childView.setOnClickListener {
                        ClickTracker.track(it)
                        VdsAgent.lambdaOnClick(it);

                        (childView.tag as? DataExclusiveInfo)?.let { info ->
                            val gioRequest = ComponentBus.with("Statistics", "gioEvent")
                            gioRequest.params["eventId"] = "dataExclusiveArtlClick"
                            gioRequest.params["map"] = LinkedHashMap<String, Any>().apply {
                                put("articleTitle_var", info.title as String)
                                put("articleId_var", info.url as String)
                                put(
                                    "appChannelName_var",
                                    if (binding.item!!.channelInfo == null) ""
                                    else binding.item!!.channelInfo!!.name
                                )
                            }
                            // Both tracking requests are issued before the navigation coroutine is
                            // launched below.
                            gioRequest.callSync()
                            val trackingRequest = ComponentBus.with("Statistics", "saveCxTracking")
                            trackingRequest.params["cxTrackingBean"] = buildArticleLogJson(
                                "click_special",
                                index + 1,
                                ArticleInfo().apply {
                                    ex1 = info.url
                                    // Copies tabFrom, impPosition and sourceSessionId from the
                                    // bound item's articleInfo, so binding.item must be set before
                                    // any click.
                                    tabFrom = binding.item!!.articleInfo.tabFrom
                                    impPosition = binding.item!!.articleInfo.impPosition
                                    sourceSessionId = binding.item!!.articleInfo.sourceSessionId
                                },
                                binding.item!!.articleInfo.appChannel ?: "",
                                true
                            )
                            trackingRequest.callSync()
                            // Navigation runs in App.state rather than lifecycleScope, so it is
                            // not cancelled if this owner is destroyed right after the click.
                            App.state.launch {
                                val routerRequest = ComponentBus.with("Router", "urlResolve")
                                routerRequest.params["activity"] = ActivityTracker.currentActivity.get() as Activity
                                routerRequest.params["url"] = info.url as String
                                routerRequest.call()
                            }
                        }
                    }
                }
            }
            // Binds items to pooled views by position; the tag set here is what the click handler
            // reads later.
            exclusiveList.forEachIndexed { flipperIndex, it ->
                val childView = exclusiveViews[flipperIndex]
                childView.findViewById<TextView>(R.id.title).text = it.title
                childView.tag = it
                binding.flipper.addView(childView)
            }
            // The flipper advances every 5000 ms, which is five seconds.
            binding.flipper.flipInterval = 5000
            binding.flipper.startFlipping()
        }
    }

    private fun applyTitleTheme(view: View, theme: ThemeColors) {
        view.findViewById<TextView>(R.id.title)
            .setTextColor(theme.pick("#FF181818", "#FFE0E0E0"))
    }

    fun observeIndexList() {
        binding.labelsContainer.removeAllViews()
        // Labels cached by an earlier call are attached again; only newer ones are added below.
        indexViews.forEach { binding.labelsContainer.addView(it) }
        // Removing earlier observers first keeps repeated calls from stacking several observers on
        // indexList.
        indexList.removeObservers(lifecycleOwner)
        indexList.observe(lifecycleOwner) {
            // Reuses the same grow-only pooling as the flipper; for example a list of 4 with 4
            // pooled views inflates nothing.
            val extraCount = it.size - indexViews.size
            if (extraCount > 0) {
                repeat(extraCount) { index ->
                    val itemView = View.inflate(binding.contentLayout.context, R.layout.item_data_index_label, null)
                    indexViews.add(itemView)
                    ThemeState.observe(lifecycleOwner) {
                        applyIndexItemTheme(itemView, it)
                    }
                    // Clicks are taken on the background child, not the whole label.
                    itemView.findViewById<View>(R.id.background).setOnClickListener {
                        ClickTracker.track(it)
                        VdsAgent.lambdaOnClick(it)

                        (itemView.tag as? DataIndexInfo)?.let { info ->
                            val trackingRequest = ComponentBus.with("Statistics", "saveCxTracking")
                            trackingRequest.params["cxTrackingBean"] = buildArticleLogJson(
                                "click_special",
                                index + 1,
                                ArticleInfo().apply {
                                    // The details link is built the same way here, for the gio
                                    // event and for the content request, so all three format calls
                                    // must change together.
                                    ex1 = String.format(
                                        "https://stock.newsapp.example/m/exponent/details/%s",
                                        info.indUniCode
                                    )
                                    ex2 = info.indShortName
                                    tabFrom = binding.item!!.articleInfo.tabFrom
                                    // Uses a fixed impPosition, unlike the flipper's handler,
                                    // which copies it from articleInfo.
                                    impPosition = "op_data"
                                    sourceSessionId =
                                        binding.item!!.articleInfo.sourceSessionId
                                },
                                binding.item!!.articleInfo.appChannel ?: "",
                                true
                            )
                            trackingRequest.callSync()
                            val gioRequest = ComponentBus.with("Statistics", "gioEvent")
                            gioRequest.params["eventId"] = "dataExclusiveStockClick"
                            gioRequest.params["map"] = LinkedHashMap<String, Any>().apply {
                                put("entranceOrder_var", (index + 1).toString())
                                put("contentTitle_var", info.indShortName)
                                put(
                                    "contentLink_var",
                                    String.format(
                                        "https://stock.newsapp.example/m/exponent/details/%s",
                                        info.indUniCode
                                    )
                                )
                                put(
                                    "appChannelName_var",
                                    if (binding.item!!.channelInfo != null) binding.item!!.channelInfo!!.name
                                    else ""

                                )
                            }
                            gioRequest.callSync()
                            App.state.launch {
                                val contentRequest = ComponentBus.with("Content", "showContent")
                                contentRequest.params["activity"] = ActivityTracker.currentActivity.get() as Activity
                                contentRequest.params["target"] = "outline"
                                contentRequest.params["url"] = String.format(
                                    "https://stock.newsapp.example/m/exponent/details/%s", info.indUniCode
                                )
                                contentRequest.params["isCanGoBack"] = true
                                contentRequest.params["isAd"] = false
                                contentRequest.params["isShowMoreAction"] = true
                                contentRequest.params["isClose"] = false
                                contentRequest.call()
                            }
                        }
                    }
                    // Only newly inflated views are attached here; views that were already pooled
                    // were attached at the top of observeIndexList.
                    binding.labelsContainer.addView(itemView)
                }
            }
            // The rate-color observers from the previous list are dropped first, so a reused label
            // is never recolored from stale changeRate values.
            themeObservers.forEach { observer -> ThemeState.removeObserver(observer) }
            themeObservers.clear()
            it.forEachIndexed { itemIndex, info ->
                val itemView = indexViews[itemIndex]
                val name = itemView.findViewById<TextView>(R.id.title)
                // Shows the formatted current price, then a space, then the signed percentage
                // change.
                val rateContainer = itemView.findViewById<TextView>(R.id.rateContainer)
                name.text = info.indShortName
                rateContainer.text = NumberFormatter.formatDecimal(info.curPrice)
                rateContainer.append(" ")
                rateContainer.append(NumberFormatter.formatSignedPercent(info.changeRate))
                val themeObserver = Observer<ThemeColors> { theme ->
                    val isDown = info.changeRate < 0
                    rateContainer.setTextColor(
                        if (isDown) theme.pick("#FF25BE3C", "#FF1F7B2D")
                        else theme.pick("#FFFF5349", "#FFA23B35")
                    )
                }
                themeObservers.add(themeObserver)
                // Registers the new observer on ThemeState and tracks it in themeObservers, so the
                // next update can remove it.
                ThemeState.observe(lifecycleOwner, themeObserver)
                itemView.tag = info
            }
            binding.labelsContainer.invalidate()
        }
    }


    private fun applyIndexItemTheme(view: View, theme: ThemeColors) {
        // The shadow is applied later, through the view's message queue, so it runs after the
        // background and title colors set below.
        view.post { applyShadowTheme(view, theme) }
        val circleView = view.findViewById<View>(R.id.background)
        circleView.applyBackground(
            null, theme.pick("#FFFFFFFF", "#FF1F1F1F"), 2f,
            null, null, null, null, null, null, null,
            0, 0, 0f, 0f, 0f
        )
        view.findViewById<TextView>(R.id.title)
            .setTextColor(theme.pick("#FF181818", "#FFE0E0E0"))
    }

    private fun applyShadowTheme(view: View, theme: ThemeColors) {
        val shadowLayout: View = view.findViewById<View>(R.id.shadow)
        shadowLayout.setShadow(
            2f, 2f, 2f, 2f, 9.5f,
            theme.pick("#26133660", "#26133660"),
            0f, 1f, 0f
        )
    }

    fun postHint(hint: String) {
        // Uses postValue, so the value is delivered to observers later on the main thread, and the
        // caller's thread does not matter.
        this.hint.postValue(hint)
    }

    // Loads the index quotes, then reloads them every minute until the lifecycle owner is destroyed.
    fun startGetIndexData() {
        // The loop is tied to lifecycleScope, and the cancellable delay ends it; each call starts
        // a separate loop.
        lifecycleOwner.lifecycleScope.launch {
            getIndexData()

            while (true) {
                delay(60000)
                getIndexData()
            }
        }
    }

    private suspend fun getIndexData() {
        val builder = GetBuilder<ApiResult<List<DataIndexInfo>>>(
            "https://gateway.newsapp.example/api/index/IndexRealTimeDataNew",
            "获取行情指数"
        )
        // The TypeToken supplies the full generic type of the response, including the list element
        // type, to the builder.
        builder.setType(object : TypeToken<ApiResult<List<DataIndexInfo>>>() {}.type)
        builder.addHeaders(NetConfig.commonHeaders())
        for ((key, value) in NetConfig.commonParams()) {
            builder.addParam(key, value)
        }
        // Derives a client from the shared okClient with a 10-second timeout on the whole call,
        // leaving the shared client's own settings unchanged.
        val apiResult = builder.client(
            NetConfig.okClient.newBuilder().callTimeout(10, TimeUnit.SECONDS).build()
        ).build()
            .getOrElse { ApiResult<List<DataIndexInfo>>(msg = it.stackTraceToString()) }
        // On failure or missing data nothing is posted, so the labels keep showing the last
        // successful list.
        if (apiResult.isSuccessAndDataNotNull()) {
            indexList.postValue(apiResult.data!!)
        }
    }


}
