/*
 * Shows one news tab as a vertical list and routes the user's taps on its rows to other modules
 * through ComponentBus calls to Router, Statistics, Share, Comment, Audio, Ad and Usercenter.
 * onCreateView reads the TabInfo argument and binds it. onViewCreated then builds the adapter and
 * observers and asks the view model for the first page. A successful newsResult replaces the
 * adapter data, tags each row with a session id and inserts ad rows. For news columns it also
 * requests a data-insert card, then switches to paged loading, where networkState appends further
 * pages. Idle scrolling and visibleRefresh both report the visible range to viewModel.exposeItems,
 * and vertical scroll deltas show or hide the parent fragment's banner.
 */
package com.zenmenix.android.component_data.news

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_data.data.DataFragment
import com.zenmenix.android.component_data.info.CalvaVioInfo
import com.zenmenix.android.component_data.info.DataNewsInfo
import com.zenmenix.android.component_data.info.TabInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import app.tabs.DataViewModel
import app.device.ChangeWatcher
import app.device.IdGenerator
import app.device.TimeFormatter
import app.device.ToastUtils
import databinding.TabPagerNewsBaseBinding
import decoration.ItemDecoration
import app.json.TypeToken
import app.json.JsonUtils
import app.news.viewmodel.DataTabPagerNewsViewModel
import app.news.viewmodel.NewsListAdapter
import res.R
import theme.ThemeColors
import theme.ThemeState
import app.data.NewsAudioJsonMapper
import app.data.TrackingReporter
import app.util.ActivityTracker
import app.util.DimensionUtils
import util.Logger
import app.util.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The parent fragment must be a DataFragment, because onScrollOffset casts parentFragment to it.
 */
class DataTabPagerNewsFragment : BaseFragment("Data") {
    private lateinit var mBinding: TabPagerNewsBaseBinding
    private var tabInfo: TabInfo? = null
    lateinit var dataTabPagerNewsAdapter: NewsListAdapter
    private val viewModel: DataTabPagerNewsViewModel by viewModels()
    /**
     * The page number sent to loadNews; handleNewsList requests the data-insert card only while it
     * equals 1.
     */
    private var pageIndex = 1

    /**
     * sync() is called in onViewCreated, and watch() with a reload block is called on every
     * onResume, so sync always runs first in a view's lifecycle.
     */
    private val exposureTracker = ChangeWatcher()
    /**
     * Makes onResume fire the forced exposure refresh once per fragment instance, not on every
     * return to the screen.
     */
    private var firstResume: Boolean = true
    /**
     * The row index just after the last pinned item of the current first page, where
     * handleDataInsert places its card; 0 means no pinned items.
     */
    private var topIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, app.resource.LayoutIds.component_data_tab_pager_news_layout, container, false)
        mBinding.setFragment(this@DataTabPagerNewsFragment)
        mBinding.setPagerViewModel(viewModel)
        mBinding.lifecycleOwner = this
        // requireArguments throws when the fragment was created without arguments, so instances
        // should come from newInstance; a missing key yields a null tabInfo, and later calls then
        // fall back to empty strings.
        tabInfo = requireArguments().getParcelable("tabInfo")
        // The view model needs the column flag before onViewCreated, because handleNewsList and
        // handleDataInsert test viewModel.columnFlag rather than tabInfo.
        viewModel.updateColumnFlag(tabInfo?.columnFlag)
        mBinding.setTabInfo(tabInfo)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view model's exposure bookkeeping. The same sets are also cleared each time a
        // new first page arrives.
        viewModel.exposedItems.clear()
        viewModel.reportedItems.clear()
    }

    override fun onResume() {
        super.onResume()
        // The watched block reloads the current page through the same path as the initial load in
        // onViewCreated.
        exposureTracker.watch {
            loadNewsPage()
        }

        if (firstResume) {
            // Posts visibleRefresh true so the rows already visible are reported once after the
            // first resume.
            triggerRefresh()
            firstResume = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        exposureTracker.sync()
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.layoutManager = layoutManager
        val columnFlag = tabInfo?.columnFlag ?: ""

        dataTabPagerNewsAdapter = NewsListAdapter(
            this,
            columnFlag,
            null,
            viewModel,
            this,
            onButtonClick = { url: String?, urlTitle: String?, articleTitle: String?, articleId: String? ->
                if ("jx" != tabInfo?.columnFlag) {
                    ComponentBus.with("Statistics", "event").apply {
                        params["eventId"] = "YixianRelatedNewsClick"
                        callSync()
                    }
                }
                Log.d(javaClass.simpleName, "url:$url")
                if (url != null) {
                    // The navigation runs in lifecycleScope, so it is cancelled if the fragment is
                    // destroyed first; the Statistics calls stay synchronous.
                    lifecycleScope.launch {
                        ComponentBus.with("Router", "urlResolve").apply {
                            params["activity"] = activity as Activity
                            params["url"] = url
                            call()
                        }
                    }
                    if ("jx" == tabInfo?.columnFlag) {
                        ComponentBus.with("Statistics", "gioEvent").apply {
                            params["eventId"] = "click_selectedArticle_cx"
                            params["map"] = HashMap<String, String>().apply {
                                // Only non-null values are put into the map, so the event can
                                // carry from one to four keys; the url key is always present in
                                // this branch.
                                articleTitle?.let { put("selected_ArticleTitle", it) }
                                put("selected_Url", url)
                                urlTitle?.let { put("selected_Urltitle", it) }
                                articleId?.let { put("selected_ID", it) }
                            }
                            callSync()
                        }
                    }
                }
            },
            onShareClick = { id: String?, shareType: Int?, title: String? ->
                if (id != null) {
                    // 点击事件 GrowingIO
                    ComponentBus.with("Statistics", "gioEvent").apply {
                        params["eventId"] = "click_selectedShareButtom_cx"
                        params["map"] = HashMap<String, String>().apply {
                            title?.let {
                                put("selected_title", it)
                                put("selectedshare_title", it)
                            }
                        }
                        callSync()
                    }

                    // The dialog receives two callbacks. onShareClick fires when a platform is
                    // picked, and shareCallback fires with the share result.
                    lifecycleScope.launch {
                        ComponentBus.with("Share", "showShareDialog").apply {
                            params["shareType"] = shareType
                            params["redPacket"] = 0
                            params["id"] = id
                            params["fragmentManager"] = childFragmentManager
                            params["onShareClick"] = { platformName: String ->
                                if ("Email" == platformName || "More" == platformName) {
                                    lifecycleScope.launch {
                                        if (ComponentBus.with("Usercenter", "isLogin")
                                                .callSync().data == true
                                        ) {
                                            ComponentBus.with("Usercenter", "sendUserPointSuspend")
                                                .apply {
                                                    params["code"] = "cxArticleShare"
                                                    params["entityId"] = id
                                                    params["platform"] = platformName
                                                    call()
                                                }
                                        }
                                    }
                                } else {
                                    // The lambda has to return something in both branches, so the
                                    // else branch yields Unit explicitly.
                                    Unit
                                }
                            }
                            params["shareCallback"] =
                                { apiResult: ApiResult<Unit>, platformName: String ->
                                    if ("jx" != tabInfo?.columnFlag) {
                                        // 分享上报
                                        reportCensus(id)
                                    }
                                    lifecycleScope.launch {
                                        if (apiResult.isSuccess()) {
                                            if (ComponentBus.with("Usercenter", "isLogin")
                                                    .callSync().data == true
                                            ) {
                                                ComponentBus.with("Usercenter", "sendUserPointSuspend")
                                                    .apply {
                                                        params["code"] = "cxArticleShare"
                                                        params["entityId"] = id
                                                        params["platform"] = platformName
                                                        call()
                                                    }
                                            }
                                        }
                                    }
                                }
                            call()
                        }
                    }
                }
            },
            onItemClick = { itemView: View, url: String?, title: String? ->
                if ("kx" != tabInfo?.columnFlag) {
                    Log.d(javaClass.simpleName, "url:$url")
                    if (url != null) {
                        lifecycleScope.launch {
                            ComponentBus.with("Router", "urlResolve").apply {
                                params["activity"] = activity as Activity
                                params["url"] = url
                                call()
                            }
                        }
                    }
                }
                if ("sd" == tabInfo?.columnFlag || "tj" == tabInfo?.columnFlag || "zk" == tabInfo?.columnFlag) {
                    ComponentBus.with("Statistics", "gioEvent").apply {
                        params["eventId"] = "click_otherArticles_cx"
                        params["map"] = HashMap<String, String>().apply {
                            title?.let { put("databe_otherAriticlesTitle", it) }
                        }
                        callSync()
                    }
                }
            },
            onLabelClick = { url: String? ->
                Log.d(javaClass.simpleName, "url:$url")
                if (url != null) {
                    lifecycleScope.launch {
                        ComponentBus.with("Router", "urlResolve").apply {
                            params["activity"] = activity as Activity
                            params["url"] = url
                            call()
                        }
                    }
                }
            },
            onCommentClick = { info: DataNewsInfo? ->
                if (info != null) {
                    // 点击评论
                    ComponentBus.with("Statistics", "event").apply {
                        params["eventId"] = "ListCommentClick"
                        callSync()
                    }
                    lifecycleScope.launch {
                        ComponentBus.with("Comment", "showCommentListDialog").apply {
                            params["appId"] = info.appId
                            params["sourceId"] = info.sourceId
                            params["fragmentManager"] = childFragmentManager
                            call()
                        }
                    }
                }
            },
            onAudioClick = { list: List<DataNewsInfo>?, position: Int ->
                if (!viewModel.playingArticleId.isNullOrEmpty() &&
                    viewModel.playingArticleId == list?.get(position)?.articleId &&
                    arrayOf(1, 2).contains(viewModel.playState)
                ) {
                    // 音频正在播放或是暂停
                    lifecycleScope.launch {
                        ComponentBus.with("Audio", "playOrPause").call()
                    }
                } else if (list != null) {
                    // 播放
                    lifecycleScope.launch {
                        ComponentBus.with("Audio", "playAudioList").apply {
                            // The whole visible list is mapped to JSON, and index picks the
                            // starting track. For example, tapping row 3 of a 20-row list queues
                            // all 20 rows and starts at the fourth.
                            params["listId"] = "data_online"
                            params["index"] = position
                            params["audioJson"] = NewsAudioJsonMapper.data(list)
                            params["context"] = requireContext()
                            params["fragmentManager"] = childFragmentManager
                            call()
                        }
                    }
                }
            },
            logItem = { data: DataNewsInfo?, position: Int ->
                if (data != null) {
                    // Positions are sent 1-based, so the first row is reported as 1.
                    TrackingReporter.reportArticleEvent(
                        data,
                        position + 1,
                        tabInfo,
                        true
                    )
                }
            })

        mBinding.recyclerView.adapter = dataTabPagerNewsAdapter

        // 列表项装饰
        if (mBinding.recyclerView.itemDecorationCount == 0) {
            mBinding.recyclerView.addItemDecoration(object : ItemDecoration() {
                override fun onDecorate(
                    direction: ItemDecoration.Direction,
                    itemDecorationInfo: ItemDecoration.ItemDecorationInfo,
                    position: Int
                ) {
                }

                // Only bottom edges get a divider, and every row except the last adapter position
                // gets one; other directions return null and get no decoration.
                override fun getDecorationInfo(
                    direction: ItemDecoration.Direction,
                    position: Int
                ): ItemDecoration.ItemDecorationInfo? {
                    var info: ItemDecoration.ItemDecorationInfo? = null
                    if (direction == ItemDecoration.Direction.Bottom) {
                        if (position != dataTabPagerNewsAdapter.itemCount - 1) {
                            info = ItemDecoration.ItemDecorationInfo().apply {
                                setBackground(ColorDrawable(Color.parseColor("#1A000820")))
                                // Rounds the half-dp height up to a whole pixel, so the line never
                                // rounds down to zero. For example, 1.375 px becomes 2 px.
                                setSpace(BigDecimal(DimensionUtils.dpToPx(0.5f).toString())
                                    .setScale(0, RoundingMode.UP)
                                    .toInt())
                            }
                        }
                    }
                    return info
                }
            })
        }

        // 垂直滑动监听
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is reported only when scrolling settles, not on every frame. The count
                // is last minus first plus one; for example, visible rows 3 to 7 give a count of
                // 5.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.exposeItems(
                        dataTabPagerNewsAdapter.dataList,
                        (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(),
                        ((mBinding.recyclerView.layoutManager as LinearLayoutManager)
                            .findLastVisibleItemPosition()
                                - (mBinding.recyclerView.layoutManager as LinearLayoutManager)
                            .findFirstVisibleItemPosition() + 1),
                        tabInfo
                    )
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 触发滚动偏移
                onScrollOffset(dy)

                // For "kx" the header tracks the first visible row and shows the "today" string
                // for items dated today, otherwise the row's own date. The bounds check skips the
                // -1 returned while nothing is laid out.
                if ("kx" == tabInfo?.columnFlag) {
                    val pos = layoutManager.findFirstVisibleItemPosition()
                    if (pos >= 0 && pos < layoutManager.itemCount) {
                        val info = dataTabPagerNewsAdapter.getItem(pos)
                        info?.let {
                            mBinding.descriptionText.text =
                                if (TimeFormatter.isToday(it.ts)) {
                                    getString(R.string.news_today)
                                } else {
                                    it.date
                                }
                        }
                    }
                }
            }
        })

        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // registered again on the next onViewCreated.
        viewModel.newsResult.observe(viewLifecycleOwner, Observer { result ->
            handleNewsList(result)
        })

        viewModel.tabInfos.observe(viewLifecycleOwner, Observer {
            // Replaces tabInfo with the fresh tab whose flag matches this column and rebinds it;
            // if several tabs match, the last one in the list wins.
            it.forEach { tab ->
                if (tab.columnFlag == viewModel.columnFlag) {
                    mBinding.setTabInfo(tab)
                    tabInfo = tab
                }
            }
        })

        viewModel.toggleState.observe(viewLifecycleOwner, Observer {
            handleToggle(it)
        })

        // 换肤
        ThemeState.observe(viewLifecycleOwner, Observer {
            applyThemeButtonColor(it)
        })

        viewModel.visibleRefresh.observe(viewLifecycleOwner, Observer {
            handleVisibleRefresh(it)
        })

        viewModel.dataInsertResult.observe(viewLifecycleOwner, Observer {
            handleDataInsert(it)
        })

        // Requests page pageIndex for this column; the result arrives through newsResult and
        // handleNewsList.
        loadNewsPage()
    }

    /**
     * Handles the first-page response. A success resets exposure tracking, rebuilds the list and
     * starts paging; code -1 is only logged; any other failure is shown to the user as a toast.
     */
    private fun handleNewsList(result: ApiResult<List<DataNewsInfo>>) {
        if (result.isSuccess()) {
            val data = result.data
            data?.let {
                viewModel.exposedItems.clear()
                viewModel.reportedItems.clear()

                // Server rows flagged "ad" are dropped here, and ad rows are added only through
                // loadAds as type-999 items.
                val filteredList = it.filter { info -> info.flag != "ad" }

                // All rows from one response share one session id, so their later events can be
                // grouped by load.
                val viewSessionId = IdGenerator.newUniqueId()
                topIndex = 0
                filteredList.forEachIndexed { index, info ->
                    // 置顶
                    if (viewModel.columnFlag.contains("news") && info.top) {
                        // Keeps the index after the last pinned row. For example, if rows 0 and 1
                        // are pinned, topIndex becomes 2, and the insert card later lands in the
                        // third slot.
                        topIndex = index + 1
                    }

                    info.sessionId = viewSessionId
                }

                dataTabPagerNewsAdapter.replaceData(filteredList.toMutableList())
                // The adapter and the view model each receive the same filtered list, so both see
                // the same rows.
                viewModel.setNewsList(filteredList)

                // 加载和初始化广告位
                loadAds(filteredList.size)

                if (viewModel.columnFlag.contains("news") && pageIndex == 1) {
                    viewModel.loadDataInsert()
                }

                // After the first page succeeds, further pages come through pagedNews and
                // networkState.
                observeViewModel()
            }
        } else if (result.code == -1) {
            Logger.log("首页Tab页(${tabInfo?.name})请求接口出现问题：${result.msg}")
        } else {
            ToastUtils.show("code: ${result.code}; msg: ${result.msg}")
        }
    }

    /**
     * Loads every type-3 ad for this tab's channel whose adPosition lies between fromPosition and
     * listSize inclusive. fromPosition defaults to the adapter's item count at call time.
     */
    private fun loadAds(listSize: Int, fromPosition: Int = dataTabPagerNewsAdapter.itemCount) {
        // DataViewModel.adList is read from a shared companion-level list, so every tab filters
        // the same ads by channel.
        if (DataViewModel.adList.isNullOrEmpty().not()) {
            val adInfo = DataViewModel.adList!!.filter { it.adType == 3 }
            if (adInfo.isNotEmpty()) {
                adInfo.forEach { ad ->
                    if (tabInfo?.channelId == ad.channelId.toString() && ad.adPosition <= listSize && ad.adPosition >= fromPosition) {
                        // 加载和初始化广告位
                        val request = ComponentBus.with("Ad", "loadAdForId")
                        ActivityTracker.currentActivity.get()?.let {
                            request.params["activity"] = it
                        }
                        val width = ScreenUtils.getScreenWidth()
                        request.params["width"] = width
                        // The ad height keeps the ad's proportion at full screen width. For
                        // example, width 1080 and proportion 0.5625 give 607.5, which toInt
                        // truncates to 607.
                        request.params["height"] = (width * ad.proportion.toDouble()).toInt()
                        request.params["id"] = ad.adId.toString()
                        (request.callSync().data as LiveData<Triple<String, Any?, View?>>?)
                            ?.observe(viewLifecycleOwner, Observer { adEvent ->
                                when (adEvent.first) {
                                    "Success" -> {
                                        // Only a "Success" event changes the list: it inserts a
                                        // type-999 row carrying the loaded view at the ad's
                                        // configured position. The other events leave the rows as
                                        // they are.
                                        dataTabPagerNewsAdapter.insertData(
                                            ad.adPosition,
                                            DataNewsInfo(type = 999).apply {
                                                adView = adEvent.third
                                            })
                                    }
                                    "Click" -> {
                                        adEvent.second as? String
                                    }
                                    "Completion", "LoadFail" -> {
                                    }
                                }
                            })
                    }
                }
            }
        }
    }

    private fun handleDataInsert(result: ApiResult<Any>?) {
        // The card is inserted only for successful non-null results in a "news" column, at
        // topIndex, so it never goes above pinned rows.
        if (result != null && result.isSuccessAndDataNotNull()) {
            val columnFlag = viewModel.columnFlag
            if (columnFlag.contains("news")) {
                dataTabPagerNewsAdapter.insertData(
                    topIndex,
                    DataNewsInfo().apply {
                        flag = "DATA_INSERT"
                        dataInsert = result.data as CalvaVioInfo
                    }
                )
                // When the card lands at the very top, the list scrolls to it so it is in view.
                if (topIndex == 0) mBinding.recyclerView.scrollToPosition(0)
            }
        }
    }

    private fun handleVisibleRefresh(it: Boolean) {
        // The binding check is needed because visibleRefresh can be posted before onCreateView has
        // set mBinding. An empty list is not reported.
        if (it && ::mBinding.isInitialized) {
            if (!dataTabPagerNewsAdapter.dataList.isNullOrEmpty()) {
                viewModel.exposeItems(
                    dataTabPagerNewsAdapter.dataList,
                    (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(),
                    ((mBinding.recyclerView.layoutManager as LinearLayoutManager)
                        .findLastVisibleItemPosition()
                            - (mBinding.recyclerView.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition() + 1),
                    tabInfo
                )
            }
        }
    }

    private fun handleToggle(show: Boolean) {
        viewModel.onToggleChanged(show)
    }

    private fun loadNewsPage() {
        // A missing tabInfo sends an empty url, and the view model decides how to handle it.
        viewModel.loadNews(tabInfo?.columnUrl ?: "", pageIndex)
    }

    private fun observeViewModel() {
        // The paged source uses the same column url as the first-page request.
        viewModel.initPagedList(tabInfo?.columnUrl ?: "")
        viewModel.pagedNews.observe(viewLifecycleOwner, Observer { paging ->
            dataTabPagerNewsAdapter.submitList(paging)
        })
        // The adapter shows the network state, and any rows carried in that state are appended
        // below the current data.
        viewModel.networkState.observe(viewLifecycleOwner, Observer { state ->
            dataTabPagerNewsAdapter.setNetworkState(state)
            state?.let {
                (it.items as List<DataNewsInfo>?)?.let { list ->
                    if (list.isNotEmpty()) {
                        // Appended pages get the same "ad" filtering and a fresh session id of
                        // their own, just like the first page.
                        val filteredList = list.filter { info -> info.flag != "ad" }

                        val viewSessionId = IdGenerator.newUniqueId()
                        filteredList.forEach { info ->
                            info.sessionId = viewSessionId
                        }

                        dataTabPagerNewsAdapter.addData(filteredList.toMutableList())

                        // 加载和初始化广告位: only positions within the appended page, the footer row left out
                        val listEnd = dataTabPagerNewsAdapter.itemCount - if (dataTabPagerNewsAdapter.shouldShowFooter()) 1 else 0
                        loadAds(listEnd, listEnd - filteredList.size + 1)
                    }

                    // Posting the current visibleRefresh value again after 500 ms re-runs exposure
                    // once the new rows are laid out. If the value is false, handleVisibleRefresh
                    // does nothing.
                    mBinding.recyclerView.postDelayed({
                        viewModel.visibleRefresh.postValue(viewModel.visibleRefresh.value)
                    }, 500L)
                }
            }
        })
    }

    /**
     * 未登录时打开登录页，已登录时打开购买链接
     */
    fun goTo() {
        // The login check and the routing run on the main thread inside lifecycleScope. Without a
        // buyUrl, a logged-in tap does nothing.
        lifecycleScope.launch(Dispatchers.Main) {
            if (viewModel.isLogin().not()) {
                ComponentBus.with("Usercenter", "showLoginPage").call()
            } else {
                tabInfo?.buyUrl?.let { url ->
                    ComponentBus.with("Router", "urlResolve").apply {
                        params["activity"] = activity as Activity
                        params["url"] = url
                        call()
                    }
                }
            }
        }
    }

    fun hideLoading() {
        mBinding.container.visibility = View.GONE
    }

    /**
     * 强制刷新
     */
    private fun triggerRefresh() {
        // Skipped when the fragment is not attached. postValue delivers the value on the main
        // thread later, not at once.
        if (isAdded) viewModel.visibleRefresh.postValue(true)
    }

    /**
     * 滚动偏移
     */
    fun onScrollOffset(dy: Int) {
        // Movements within 10 dp either way leave the banner alone. For example, with a 30 px
        // threshold, dy 40 hides the banner, dy -40 shows it, and dy 20 changes nothing.
        val offset = dy.toFloat()
        when {
            offset > DimensionUtils.dpToPx(10f) -> {
                (parentFragment as DataFragment).toggleBanner(false)
            }
            offset + DimensionUtils.dpToPx(10f) < 0f -> {
                (parentFragment as DataFragment).toggleBanner(true)
            }
        }
    }

    /**
     * Page-view logging reuses the forced refresh, so it reports the rows currently visible.
     */
    fun logPageView() = triggerRefresh()

    fun scrollToTop() {
        // Does nothing when called before the view has been inflated.
        if (::mBinding.isInitialized) {
            mBinding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * 换肤
     */
    private fun applyThemeButtonColor(themeStatus: ThemeColors) {
        // With no tab colour the button keeps its layout colour in both themes.
        if (tabInfo?.buttonColor.isNullOrEmpty()) {
            return
        }
        mBinding.actionButton.setBackgroundColor(
            Color.parseColor(
                if (themeStatus == ThemeColors.Day) {
                    // The Day theme uses the tab's own colour string; every other theme uses a
                    // fixed colour.
                    tabInfo?.buttonColor ?: ""
                } else {
                    "#CCA092EC"
                }
            )
        )
    }

    private fun reportCensus(entityId: String) {
        val map = LinkedHashMap<String, String>()
        map["entity_id"] = entityId
        map["entity_type"] = "7"
        map["visit_type"] = "4"
        // The log time is in whole seconds since the epoch, not milliseconds.
        map["log_time"] = (System.currentTimeMillis() / 1000).toString()
        ComponentBus.with("Statistics", "saveCensusBean").apply {
            val type = object : TypeToken<Map<String, Any>>() {}.type
            // The map is serialised with Moshi as a generic Map<String, Any>, and the resulting
            // JSON string is stored synchronously.
            params["censusBean"] =
                (if (type != null) JsonUtils.getMoshi().adapter<Any>(type).toJson(map) else null).toString()
            callSync()
        }
    }

    companion object {
        /**
         * Stores tabInfo under the "tabInfo" key that onCreateView reads back with
         * requireArguments.
         */
        fun newInstance(tabInfo: TabInfo): DataTabPagerNewsFragment =
            DataTabPagerNewsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("tabInfo", tabInfo)
                }
            }
    }
}
