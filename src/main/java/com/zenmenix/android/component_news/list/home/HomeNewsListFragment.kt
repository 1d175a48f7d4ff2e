/*
 * Shows the home tab's news feed as a pull-to-refresh list of mixed item types, and reports which
 * items users see and tap. List pages come from the view model's listLiveData: page 1 replaces the
 * adapter contents, and later pages are appended. Several other LiveData streams insert extra rows
 * at fixed positions once the list is long enough. A sticky header at position 0 shows the view
 * model's promotion hint, styled by theme, and sends click and impression tracking through
 * ComponentBus. refreshId is shared state passed to every load, ad and mini-news call, and
 * refreshOffset changes it before each pull.
 */
package com.zenmenix.android.component_news.list.home

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.KeyStore
import app.util.Logger2
import app.util.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.info.ArticleInfo
import com.zenmenix.android.component_news.info.HomePageMsgInfo
import com.zenmenix.android.component_news.info.MiniListInfo
import com.zenmenix.android.component_news.list.base.BaseNewsListFragment
import com.zenmenix.android.lib_core.refresh.NewsListRefreshFooter
import com.zenmenix.android.lib_core.refresh.NewsListRefreshHeader
import adapter.core.MultiTypeAdapter
import decoration.StickyHeaderSection
import kotlinx.coroutines.launch
import app.init.MiniAppInit
import org.json.JSONObject
import resources.BackgroundDrawables
import resources.Layouts
import app.binding5.HomeNewsListBinding
import app.binding5.ThemeItemBinding
import app.json.JsonUtils
import app.json.TypeToken
import app.article.AdItemProvider
import app.article.AdVideoViewBinder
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
import home.HomeNewsListViewModel
import theme.ThemeColors
import kotlinx.coroutines.Dispatchers

class HomeNewsListFragment @JvmOverloads constructor(sign: String = "") : BaseNewsListFragment(sign) {

    /**
     * Assigned in onCreateView. Every later use, including loadData and scrollToTop, needs
     * onCreateView to have run first.
     */
    private lateinit var mBinding: HomeNewsListBinding

    /**
     * Scoped to this fragment, so list data, page index and exposure sets outlive view recreation
     * but not fragment destruction.
     */
    private val viewModel: HomeNewsListViewModel by viewModels()
    /**
     * Starts at 0 so the first refreshOffset call picks 2000. It is passed to every view-model
     * load and ad load made from this fragment.
     */
    private var refreshId = 0
    /**
     * Makes onResume post the exposure trigger only once. Later exposure reports come from
     * scrolling and tab changes.
     */
    private var isFirstResume = true

    /**
     * Records the tab source and posts true to msgLiveData, which makes the observer in
     * onViewCreated report the rows now visible. The isAdded check skips this for a fragment not
     * yet attached.
     */
    override fun onTabFrom(tabFrom: String) {
        super.onTabFrom(tabFrom)
        if (isAdded) {
            viewModel.tabFrom = tabFrom
            viewModel.msgLiveData.postValue(true)
        }
    }

    /**
     * Only moves the list back to the top. The actual loading is driven by the refresh layout's
     * listeners.
     */
    override fun loadData() {
        mBinding.recyclerView.scrollToPosition(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through data binding and hands both the view model and this fragment to the
        // layout, so layout expressions can reach them.
        val binding = DataBindingUtil.inflate<HomeNewsListBinding>(
            inflater, Layouts.fragmentHomeNewsList, container, false
        )
        mBinding = binding
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        // The binding observes LiveData with the fragment itself as its lifecycle owner.
        binding.lifecycleOwner = this
        return mBinding.root
    }

    /**
     * Clears the view model's sets of reported and visible indexes, so a new instance of this
     * fragment reports exposures again from scratch.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.reportedIndexes.clear()
        viewModel.lastVisibleIndexes.clear()
    }

    override fun onResume() {
        super.onResume()
        // Posting the value goes through the main looper, so the msgLiveData observer registered
        // in onViewCreated handles it on the first resume.
        if (isFirstResume) {
            viewModel.msgLiveData.postValue(true)
            isFirstResume = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The channel's data_url is used as the view model's channelUrl for the loads below.
        val categoryId = mChannelInfo.data_url
        viewModel.channelUrl = categoryId

        // refreshLayout
        val refreshLayout = mBinding.refreshLayout
        refreshLayout.setRefreshHeader(NewsListRefreshHeader(refreshLayout.context))
        refreshLayout.setRefreshFooter(NewsListRefreshFooter(refreshLayout.context))
        // Load-more stays off while the rows don't fill the screen, and the footer follows the
        // content once no more data is marked.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        // 下拉刷新
        refreshLayout.setOnRefreshListener {
            // A refresh can fire after the view is gone, and viewLifecycleOwner throws when there
            // is no view, so both listeners skip the load in that case.
            if (this.view != null) {
                // Changes refreshId before each load: the first pull uses 2000 and later pulls use
                // a random value.
                refreshOffset()
                viewModel.resetAndLoad(viewLifecycleOwner, childFragmentManager, mChannelInfo, "", refreshId)
            }
        }

        // 上拉加载更多，code为111时不再加载
        refreshLayout.setOnLoadMoreListener {
            val value = viewModel.listLiveData.value
            // A stored result with code 111 ends load-more at once without asking for data. Any
            // other state asks the view model for the next batch with the same arguments as a
            // refresh.
            if (value != null && value.code == 111) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            } else if (this.view != null) {
                refreshOffset()
                viewModel.loadFirstPage(viewLifecycleOwner, childFragmentManager, mChannelInfo, "", refreshId)
            }
        }

        // 默认进入页面后就进行加载
        val list = viewModel.listLiveData.value
        // A ViewModel that survived view recreation still holds its last result. Re-observing
        // listLiveData below delivers that result to the new adapter, so auto-refresh only happens
        // when nothing was loaded yet.
        if (list == null) {
            refreshLayout.autoRefresh()
        }

        // Each registered delegate renders one kind of ArticleInfoOptions row. A type without a
        // delegate here cannot be shown by this adapter.
        val adapter = MultiTypeAdapter<ArticleInfoOptions>()
        adapter.registerDelegate(AdItemProvider(viewLifecycleOwner))
        adapter.registerDelegate(AdVideoViewBinder(viewLifecycleOwner))
        adapter.registerDelegate(AudiovisualViewBinder(viewLifecycleOwner))
        adapter.registerDelegate(BannerViewBinder(viewLifecycleOwner))
        adapter.registerDelegate(BigPicDelegate(viewLifecycleOwner))
        adapter.registerDelegate(EditorChooseDelegate(viewLifecycleOwner))
        adapter.registerDelegate(EntranceDelegate(viewLifecycleOwner))
        adapter.registerDelegate(AudioHomeDelegate(viewLifecycleOwner))
        adapter.registerDelegate(FocusDelegate(viewLifecycleOwner))
        adapter.registerDelegate(IndexDataDelegate(viewLifecycleOwner))
        adapter.registerDelegate(RollingNewsDelegate(viewLifecycleOwner))
        adapter.registerDelegate(MultiPicDelegate(viewLifecycleOwner))
        adapter.registerDelegate(TextDelegate(viewLifecycleOwner))
        adapter.registerDelegate(PhotosDelegate(viewLifecycleOwner))
        adapter.registerDelegate(RightPicDelegate(viewLifecycleOwner))
        adapter.registerDelegate(SummaryDelegate(viewLifecycleOwner))
        adapter.registerDelegate(VideoItemProvider(viewLifecycleOwner))
        adapter.registerDelegate(SpecialItemProvider(viewLifecycleOwner))

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Exposure is reported only when scrolling stops. The count is last minus
                    // first plus one; for example, visible positions 3..7 give start 3 and count
                    // 5.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val linearLayoutManager = layoutManager as LinearLayoutManager
                        viewModel.reportExposure(
                            adapter.getData(),
                            linearLayoutManager.findFirstVisibleItemPosition(),
                            linearLayoutManager.findLastVisibleItemPosition() - linearLayoutManager.findFirstVisibleItemPosition() + 1,
                            mChannelInfo.name
                        )
                    }
                }
            })
        }

        setupScrollListener(mBinding.recyclerView, 1)

        // The loading layout stays until the first delivery of listLiveData, whether that result
        // succeeds or fails.
        showLoadingLayout()

        viewModel.listLiveData.observe(viewLifecycleOwner) { result ->
            removeLoadingLayout()

            // 根据页码结束刷新或加载状态
            val pageIndex = viewModel.pageIndex
            // Page 1 means a refresh has just finished. For any other page, an empty nextPageUrl
            // marks the footer as having no more data; otherwise it just ends the load-more.
            if (pageIndex == 1) {
                refreshLayout.finishRefresh()
            } else {
                val nextPageUrl = viewModel.nextPageUrl
                if (nextPageUrl.isNullOrEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout.finishLoadMore()
                }
            }

            if (result.isSuccess && result.data != null) {
                // Adapter changes run on the main dispatcher within the fragment's lifecycle
                // scope, so the work stops when the fragment is destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    val list = result.data
                    if (list != null) {
                        if (viewModel.pageIndex == 1) {
                            // The update tip compares the new page with the rows still in the
                            // adapter. It must run before clearData, or there would be nothing old
                            // to compare against.
                            val updateTip: String = buildUpdateTip(result.data!!, adapter.getData())
                            showMsgNotify(updateTip, mBinding.emptyText)
                            adapter.clearData()
                            adapter.addData(list)
                            adapter.notifyDataSetChanged()
                            // Runs on the IO dispatcher after the first page is in the adapter,
                            // with the same channel and refreshId as the page load.
                            launch(Dispatchers.IO) {
                                viewModel.getOtherData(
                                    viewLifecycleOwner, childFragmentManager, mChannelInfo, "", refreshId
                                )
                            }
                        } else {
                            // The old count is the start of the inserted range. For example, 20
                            // rows plus a page of 10 notifies positions 20..29, and then ads from
                            // articleList are placed again.
                            val itemCount = adapter.itemCount
                            adapter.addData(list)
                            adapter.notifyItemRangeInserted(itemCount, list.size)
                            removeExpiredAds(adapter)
                        }
                    }
                    // Set on every result, success or failure, so scrollToTop may scroll once any
                    // load has answered.
                    viewModel.loadEnabled = true
                }
            } else {
                // Page index 0 after a failure shows the error layout. Its retry swaps back to the
                // loading layout and starts a full reload.
                if (viewModel.pageIndex == 0) {
                    showErrorLayout {
                        removeErrorLayout()
                        showLoadingLayout()
                        viewModel.resetAndLoad(viewLifecycleOwner, childFragmentManager, mChannelInfo, "", refreshId)
                    }
                } else if (result.code == 111) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // Set even on failure, so a failed load does not block scrolling to the top.
                viewModel.loadEnabled = true
            }
        }

        viewModel.msgLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                // The isInitialized check keeps the reflection-free property check on mBinding.
                // Nothing is reported for an empty adapter.
                if (this::mBinding.isInitialized && adapter.getData().isNotEmpty()) {
                    val linearLayoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager
                    viewModel.reportExposure(
                        adapter.getData(),
                        linearLayoutManager.findFirstVisibleItemPosition(),
                        linearLayoutManager.findLastVisibleItemPosition() - linearLayoutManager.findFirstVisibleItemPosition() + 1,
                        mChannelInfo.name
                    )
                }
            }
        }

        viewModel.indexLiveData.observe(viewLifecycleOwner) {
            // With at least 6 rows, position 6 is valid; exactly 6 rows means the index row is
            // appended at the end. A null value inserts nothing.
            if (adapter.itemCount >= 6) {
                adapter.addData(6, it ?: return@observe)
            }
        }

        viewModel.carouselLiveData.observe(viewLifecycleOwner) {
            // Needs more than 6 rows so that getItem(6) exists. If row 6 is already index data,
            // the carousel goes after it at 7; otherwise it takes position 6.
            if (adapter.itemCount > 6) {
                val itemInfo: ArticleInfo = adapter.getItem(6)!!.articleInfo
                if (itemInfo.isIndexData()) {
                    adapter.addData(7, it ?: return@observe)
                } else {
                    adapter.addData(6, it ?: return@observe)
                }
            }
        }

        // Mini-news config arrives as a JSON string from a shared LiveData and is parsed in
        // loadMiniNews.
        MiniAppInit.miniInfoLiveData.observe(viewLifecycleOwner) {
            loadMiniNews(adapter, it)
        }

        viewModel.entranceLiveData.observe(viewLifecycleOwner) {
            // The entrance row goes right after the first row, and only once the list has at least
            // one row.
            if (adapter.itemCount > 0) {
                adapter.addData(1, it ?: return@observe)
            }
        }

        viewModel.fmLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Position 10 is valid only with at least 10 rows. Ads are placed again even when
                // the value is null.
                if (adapter.itemCount > 9) {
                    adapter.addData(10, it)
                }
            }
            removeExpiredAds(adapter)
        }

        // 消息头部装饰，重写onBindSectionInfo和onCreateSectionInfo方法
        val msgDecoration = object : StickyHeaderSection(mBinding.recyclerView, false) {

            override fun bindSection(location: StickyHeaderSection.Location, info: StickyHeaderSection.SectionInfo, i: Int) {
                // The header only appears at position 0, while a promotion hint exists and the
                // stored MsgUserDenied flag is not true. createSection checks the same conditions.
                if (location == StickyHeaderSection.Location.Header && i == 0
                    && viewModel.promotionHintsLiveData.value != null) {
                    if (!KeyStore.getBoolean("MsgUserDenied", false)) {
                        // Gets the ThemeItemBinding that createSection attached to the header
                        // view; if none was found, nothing is styled.
                        DataBindingUtil.findBinding<ThemeItemBinding>(info.view)?.let {
                            // Day theme and every other theme value get different background, text
                            // colours and close icons.
                            if (viewModel.themeLiveData.value == ThemeColors.Day) {
                                //白天模式
                                it.item.setBackgroundColor(Color.parseColor("#FFE4F3FF"))
                                it.itemTitle.setTextColor(Color.parseColor("#FF2C9EFF"))
                                it.icon.setImageDrawable(requireActivity().getDrawable(BackgroundDrawables.icMsgCloseDay))
                            } else {
                                //黑夜模式
                                it.item.setBackgroundColor(Color.parseColor("#FF1A2935"))
                                it.itemTitle.setTextColor(Color.parseColor("#FF2368A2"))
                                it.icon.setImageDrawable(requireActivity().getDrawable(BackgroundDrawables.icMsgCloseNight))
                            }
                            it.itemTitle.text = viewModel.promotionHintsLiveData.value!!.title
                            it.itemTitle.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    val data = viewModel.promotionHintsLiveData.value
                                    if (data != null) {
                                        // Records the click (isClick true) before any navigation
                                        // starts.
                                        onMsgNotifyData(true, data)

                                        // Action 1 with a non-blank id opens the weekly detail
                                        // screen by id. Both statistics events send the id as the
                                        // link.
                                        if (data.action == 1 && data.id.isNotBlank()) {
                                            ComponentBus.with("Statistics", "gioEvent").also {
                                                it.params["eventId"] = "innerPushClick"
                                                it.params["map"] = mutableMapOf<String, Any?>(
                                                    "innerPushTitle_var" to data.title,
                                                    "innerPushLink_var" to data.id,
                                                    "articleType_var" to "周刊"
                                                )
                                            }.callSync()
                                            ComponentBus.with("Statistics", "umEvent").also {
                                                it.params["eventId"] = "innerPushClick"
                                                it.params["map"] = mutableMapOf<String, Any?>(
                                                    "innerPushTitle_var" to data.title,
                                                    "innerPushLink_var" to data.id,
                                                    "articleType_var" to "周刊"
                                                )
                                            }.callSync()

                                            lifecycleScope.launch {
                                                ComponentBus.with("Weekly", "openWeeklyDetailActivity").also {
                                                    it.params["context"] = this@HomeNewsListFragment.activity as Activity
                                                    it.params["magazineId"] = data.id
                                                    it.params["isCatalogue"] = false
                                                }.call()
                                            }
                                        } else {
                                            // Otherwise the event link is the url for article_type
                                            // 6 and the id for other types. articleType_var is
                                            // added only when getArticleTypeName knows the type.
                                            if (data.article_type == 6) {
                                                ComponentBus.with("Statistics", "gioEvent").also {
                                                    it.params["eventId"] = "innerPushClick"
                                                    it.params["map"] = mutableMapOf<String, Any?>(
                                                        "innerPushTitle_var" to data.title,
                                                        "innerPushLink_var" to data.url
                                                    ).apply {
                                                        getArticleTypeName(data.article_type)?.let { name -> put("articleType_var", name) }
                                                    }
                                                }.callSync()
                                                ComponentBus.with("Statistics", "umEvent").also {
                                                    it.params["eventId"] = "innerPushClick"
                                                    it.params["map"] = mutableMapOf<String, Any?>(
                                                        "innerPushTitle_var" to data.title,
                                                        "innerPushLink_var" to data.url
                                                    ).apply {
                                                        getArticleTypeName(data.article_type)?.let { name -> put("articleType_var", name) }
                                                    }
                                                }.callSync()
                                            } else {
                                                ComponentBus.with("Statistics", "gioEvent").also {
                                                    it.params["eventId"] = "innerPushClick"
                                                    it.params["map"] = mutableMapOf<String, Any?>(
                                                        "innerPushTitle_var" to data.title,
                                                        "innerPushLink_var" to data.id
                                                    ).apply {
                                                        getArticleTypeName(data.article_type)?.let { name -> put("articleType_var", name) }
                                                    }
                                                }.callSync()
                                                ComponentBus.with("Statistics", "umEvent").also {
                                                    it.params["eventId"] = "innerPushClick"
                                                    it.params["map"] = mutableMapOf<String, Any?>(
                                                        "innerPushTitle_var" to data.title,
                                                        "innerPushLink_var" to data.id
                                                    ).apply {
                                                        getArticleTypeName(data.article_type)?.let { name -> put("articleType_var", name) }
                                                    }
                                                }.callSync()
                                            }


                                            // Opens the item through the Router component with its
                                            // id, url, type and isHttp flag.
                                            lifecycleScope.launch {
                                                ComponentBus.with("Router", "startPage").also {
                                                    it.params["activity"] = this@HomeNewsListFragment.activity as Activity
                                                    it.params["id"] = data.id
                                                    it.params["url"] = data.url
                                                    it.params["article_type"] = data.article_type
                                                    it.params["isHttp"] = data.isHttp
                                                }.call()
                                            }
                                        }
                                    }

                                    // The hint is dismissed after every title click, even when no
                                    // data was present.
                                    viewModel.dismissMsg()
                                }
                            })
                            // The close icon only dismisses the hint; it sends no tracking.
                            it.icon.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    viewModel.dismissMsg()
                                }
                            })
                            it.executePendingBindings()
                        }
                    }
                }
            }

            // Synchronized on the decoration object, so two section creations never inflate the
            // header at the same time.
            @Synchronized
            override fun createSection(location: StickyHeaderSection.Location, position: Int): StickyHeaderSection.SectionInfo? {
                if (location == StickyHeaderSection.Location.Header && position == 0
                    && viewModel.promotionHintsLiveData.value != null) {
                    if (!KeyStore.getBoolean("MsgUserDenied", false)) {
                        val headerView = LayoutInflater.from(this@HomeNewsListFragment.context)
                            .inflate(Layouts.itemHomeMsg, mBinding.recyclerView, false)
                        // Binds the header view and gives it the view model, so bindSection can
                        // later find this binding through findBinding.
                        val binding = DataBindingUtil.bind<ThemeItemBinding>(headerView)
                        binding?.viewModel = viewModel
                        return StickyHeaderSection.SectionInfo(headerView)
                    }
                }
                // Returning null means no header for this location or position.
                return null
            }
        }
        // A null hint clears the decoration's sections. A new hint records an impression unless
        // the user has denied messages. Both cases rebind row 0 so the header is rebuilt or
        // removed.
        viewModel.promotionHintsLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                msgDecoration.clear()
            } else if (!KeyStore.getBoolean("MsgUserDenied", false)) {
                onMsgNotifyData(false, it)
            }
            adapter.notifyItemChanged(0)
        }

        // A theme change rebinds row 0 only while a hint is shown, so the header colours are set
        // again.
        viewModel.themeLiveData.observe(viewLifecycleOwner) {
            if (viewModel.promotionHintsLiveData.value != null) {
                adapter.notifyItemChanged(0)
            }
        }

        // This is the fragment's own msgLiveData, not the view model's. Any emission hides the
        // update tip shown in emptyText.
        msgLiveData.observe(viewLifecycleOwner) {
            hideMsgNotify(mBinding.emptyText)
        }

        // Any change from the Authority component triggers a full rebind of the adapter. If the
        // call fails or returns null, nothing is observed.
        ComponentBus.with("Authority", "getPowerChangeLiveData").callSync().also {
            if (it.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                (it.data as LiveData<String>?)?.observe(viewLifecycleOwner) {
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // Subscribes to A/B config updates, which rewrite title groups across the list.
        onAb(adapter)
    }

    /**
     * Maps an article_type code to the label sent as articleType_var. Unknown codes return null,
     * and callers then leave that key out.
     */
    private fun getArticleTypeName(article_type: Int): String? {
        return when (article_type) {
            9 -> "一线"
            100 -> "音频"
            1 -> "文章"
            2 -> "视频"
            3 -> "图集"
            4 -> "博客"
            5 -> "专题"
            6 -> "外链"
            else -> null
        }
    }

    /**
     * Re-places ads listed in viewModel.articleList. The walk stops as soon as bannerLoading is
     * true, which is checked before each item.
     */
    private fun removeExpiredAds(adapter: MultiTypeAdapter<ArticleInfoOptions>) {
        // Works on the view model's articleList. Entries removed here are not placed back in that
        // list; they become new adapter rows.
        val iterator = viewModel.articleList.listIterator()
        while (iterator.hasNext()) {
            if (viewModel.bannerLoading) {
                break
            }
            val item = iterator.next()
            // Integer.parseInt throws on a non-numeric ad_position. A missing position becomes -1
            // and is skipped, as is any position past the current row count.
            val index = item.adBean?.ad_position?.let { Integer.parseInt(it) } ?: -1
            if (index < 0 || index > adapter.itemCount) {
                continue
            }
            // 删除原有广告
            iterator.remove()
            // 1.创建广告对象 2.再次刷新广告，如果有值显示，无则不显示并删除当前的adapter对象
            val newOption = ArticleInfoOptions(
                item, viewLifecycleOwner, childFragmentManager, mChannelInfo, "", listType = 1
            )
            // Each ad gets a new ArticleInfoOptions bound to this view's lifecycle, and its load
            // state is observed through the returned LiveData.
            newOption.loadAdData(refreshId)?.observe(newOption.lifecycleOwner) { adState ->
                when (adState.first) {
                    "Success" -> {
                        newOption.contentView = adState.third
                        // The ad goes one row after its position. For example, position 3 with 10
                        // rows inserts at index 4. If the row count is no longer above the
                        // position, only the full refresh happens.
                        if (adapter.itemCount > index) {
                            adapter.addData(index + 1, newOption)
                        }
                        adapter.notifyDataSetChanged()
                    }
                    "Click" -> {
                        val code = adState.second
                        if (code is String) {
                        }
                    }
                    "Completion", "LoadFail" -> {
                        // On completion or load failure, ad_type "8" removes the row. Ad_type "9"
                        // asks the Ad component to show the image at full screen width with a
                        // height of a quarter of that width, for example 1080 wide gives 270 high,
                        // then refreshes the list.
                        if (item.adBean?.ad_type == "8") {
                            adapter.removeData(newOption)
                            adapter.notifyDataSetChanged()
                        } else if (item.adBean?.ad_type == "9") {
                            // 使用代码是9并且有图片的时候也要完整刷新
                            lifecycleScope.launch {
                                ComponentBus.with("Ad", "showAdImage").let {
                                    it.params["adView"] = adState.third
                                    it.params["width"] = ScreenUtils.getWidth()
                                    it.params["height"] = (ScreenUtils.getWidth() / 4)
                                    it.call()
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses the mini-news config inside the lifecycle scope. JSONObject throws on malformed JSON.
     * A missing mininewsPosition defaults to 5.
     */
    private fun loadMiniNews(adapter: MultiTypeAdapter<ArticleInfoOptions>, json: String) {
        lifecycleScope.launch {
            val jsonObject = JSONObject(json)
            val mininews = jsonObject.optString("mininews", "")
            val mininewsPosition = jsonObject.optInt("mininewsPosition", 5)
            val type = object : TypeToken<MiniListInfo>() {}.type
            val miniInfos: MiniListInfo? = type?.let { JsonUtils.getGson().adapter<MiniListInfo>(it).fromJson(mininews) }
            // Adds no row unless both articleList and rollingArticleNews are non-empty.
            if (miniInfos == null || miniInfos.articleList.isNullOrEmpty() || miniInfos.rollingArticleNews.isNullOrEmpty()) {
                return@launch
            }

            // A ui_type of "15" selects the mini-news row type. All three session fields share the
            // view model's sessionId.
            val info = ArticleInfo().apply {
                ui_type = "15"
                this.miniInfos = miniInfos
                record_id = viewModel.sessionId
                sessionId = viewModel.sessionId
                sourceSessionId = viewModel.sessionId
                tabFrom = viewModel.tabFrom
                appChannel = mChannelInfo.id
                impPosition = "op_mini"
            }

            val rollingIndexBean = ArticleInfoOptions(
                info, viewLifecycleOwner, childFragmentManager, mChannelInfo, "", listType = 1
            )
            val rollingIndexOption = rollingIndexBean.mapItem(refreshId)
            // With at least as many rows as the position, the row is inserted there; with exactly
            // that many, it is appended.
            if (adapter.itemCount >= mininewsPosition) {
                adapter.addData(mininewsPosition, rollingIndexOption)
            }
        }
    }

    /**
     * Runs on the main dispatcher because it mutates item data that the adapter is bound to and
     * then rebinds every row.
     */
    private fun updateAbTestItems(adapter: MultiTypeAdapter<ArticleInfoOptions>) {
        lifecycleScope.launch(Dispatchers.Main) {
            // Sets the A/B title group of every row, and of each banner entry of banner rows, before
            // one full refresh.
            adapter.getData().map { item ->
                if (item.articleInfo.isBanner()) {
                    item.articleInfo.bannerList?.map { bannerInfo ->
                        bannerInfo.titleGroup = viewModel.getAbTestGroup(bannerInfo)
                    }
                }
                item.articleInfo.titleGroup = viewModel.getAbTestGroup(item.articleInfo)
            }
            adapter.notifyDataSetChanged()
            Logger2.log("onRemoteAbConfigGet notifyDataSetChanged()", "ABtest")
        }
    }

    /**
     * Sends one notice tracking record. The uid comes from the user-center map's uid entry, or is
     * an empty string if the call fails or the entry isn't a String.
     */
    private fun onMsgNotifyData(isClick: Boolean, data: HomePageMsgInfo) {
        //数据上报
        val response = ComponentBus.with("Usercenter", "userInfo").callSync()
        val uid = if (response.isSuccessAndDataNotNull) {
            val info = response.data as Map<*, *>
            info["uid"] as? String ?: ""
        } else ""

        // The session key depends on the event: a click sends the hint's sessionId as
        // source_session_id, and an impression sends it as session_id.
        val trackingInfo = mapOf(
            "uid" to uid,
            "tab_from" to "homepage",
            "app_channel" to mChannelInfo.id,
            "event_id" to if (isClick) "click_notice" else "imp_notice",
            (if (isClick) "source_session_id" else "session_id") to data.sessionId,
            "ex1" to data.url,
            "ex2" to data.action,
            "ex3" to data.id
        )
        val logType = object : TypeToken<Map<String, Any?>>() {}.type
        // If the type token is null, the let gives null and toString() turns it into the text
        // "null", which is then logged and sent.
        Logger2.info(logType?.let { JsonUtils.getGson().adapter<Map<String, Any?>>(it).toJson(trackingInfo) }.toString())
        ComponentBus.with("Statistics", "saveCxTracking").also {
            val beanType = object : TypeToken<Map<String, Any?>>() {}.type
            it.params["cxTrackingBean"] =
                beanType?.let { type -> JsonUtils.getGson().adapter<Map<String, Any?>>(type).toJson(trackingInfo) }.toString()
        }.callSync()
    }

    /**
     * Scrolls to the top only after some load has answered, but always starts an auto-refresh,
     * which runs the refresh listener.
     */
    fun scrollToTop() {
        val enable = viewModel.loadEnabled
        if (enable) {
            mBinding.recyclerView.scrollToPosition(0)
        }
        mBinding.refreshLayout.autoRefresh()
    }

    // 首次刷新使用2000，之后使用随机值
    fun refreshOffset() {
        // From 0 this gives 2000. Any later call, including the one after 2000, picks a random
        // value from ScreenUtils.randomInt(2000, 999999).
        refreshId = if (refreshId != 0) ScreenUtils.randomInt(2000, 999999) else 2000
    }

    /**
     * Called once per view from onViewCreated. Each config emission from the AbTest component
     * reassigns title groups and refreshes the adapter; a failed call adds no observer.
     */
    fun onAb(adapter: MultiTypeAdapter<ArticleInfoOptions>) {
        ComponentBus.with("AbTest", "remoteAbConfigGetLiveData").callSync().also {
            if (it.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                (it.data as LiveData<JSONObject>?)?.observe(viewLifecycleOwner) {
                    updateAbTestItems(adapter)
                }
            }
        }
    }
}
