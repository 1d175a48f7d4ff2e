/*
 * Shows one tab of a related topic as a paged, grouped list in one of two modes, chosen by the
 * "isOther" argument. In topic mode the rows go into a MultiTypeAdapter built here; in article
 * mode the adapter is obtained and fed through ComponentBus "News" calls. Page results arrive
 * through the view model's LiveData, and each response's groups are flattened into rows that carry
 * their group's id and name. The view model's hasMore flag then decides whether the list is
 * rebuilt or the page is appended. Sticky headers and footers come from those group fields, and in
 * article mode they read articleList, a copy parsed back from the adapter after every change.
 * Impressions of the visible range are reported after each load, when scrolling stops, and
 * whenever loadingState turns true.
 */
package com.zenmenix.android.component_related_topic.pager

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_related_topic.RelatedTopicFragment
import com.zenmenix.android.component_related_topic.info.ArticleInfo
import com.zenmenix.android.component_related_topic.info.RelatedTopicItemInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.growingio.android.sdk.autoburry.VdsAgent
import app.json.ConnectionState
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.relatedtopic.databinding.RelatedTopicListBinding
import databinding.TopicGroupFooterBinding
import databinding.TopicGroupHeaderBinding
import decoration.StickyHeaderDecoration
import relatedtopic.item.RelatedTopicCompanyDelegate
import relatedtopic.item.RelatedTopicItemDelegate
import relatedtopic.item.RelatedTopicPersonDelegate
import kotlinx.coroutines.launch
import org.json.JSONObject
import adapter.core.MultiTypeAdapter
import relatedtopic.R
import app.relatedtopic.RelatedTopicViewModel
import app.device.IdGenerator
import theme.ThemeColors
import app.util.ToastUtils
import tracking.ClickTracker
import pager.RelatedTopicListViewModel

/**
 * Reads the arguments "topicId", "tabName", "url" and "isOther" in onViewCreated. A missing string
 * becomes empty, a missing flag selects article mode, and a missing url means no first request is
 * made.
 */
class RelatedTopicListFragment : BaseFragmentExtendStatus() {

    /**
     * Set in onCreateView and read by every callback below, including the decoration and scroll
     * callbacks created later.
     */
    private lateinit var mBinding: RelatedTopicListBinding

    /**
     * Scoped to this fragment and holding the paging state (nextPageUrl, hasMore), both result
     * LiveData objects, the theme, showMoreMap and the impression keys.
     */
    private val viewModel by viewModels<RelatedTopicListViewModel>()
    /**
     * Article-mode adapter returned by the "getNewListAdapterSuspend" bus call. Its element type
     * is unknown here, so its rows are read back as JSON through getAdapterData rather than cast.
     */
    private var adapter: MultiTypeAdapter<*>? = null
    /**
     * Topic-mode adapter, replaced by a new instance each time setAdapter runs in that mode.
     */
    private var otherAdapter: MultiTypeAdapter<RelatedTopicItemInfo>? = null

    /**
     * Replaced only by getAdapterData, so it lags behind the adapter until that parse finishes.
     * The article decoration and article impressions index into it by adapter position.
     */
    private var articleList: List<ArticleInfo> = emptyList() // 文章列表
    /**
     * Lets onResume post loadingState only on the first resume, so the automatic impression report
     * happens once per instance.
     */
    private var needsRefresh = true

    /**
     * Picks which LiveData is observed, which adapter is built, which decoration is installed and
     * which tracking call is made.
     */
    private var isOther = false

    /**
     * Both are set in onViewCreated and copied onto every main row as ex3 and appChannel; reading
     * them earlier throws.
     */
    private lateinit var topicId: String
    private lateinit var tabName: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RelatedTopicListBinding.inflate(inflater, container, false)
        // The layout receives the view model and this fragment as variables. LiveData inside it
        // follows the fragment's own lifecycle, not viewLifecycleOwner.
        mBinding.viewModel = viewModel
        mBinding.listFragment = this
        mBinding.lifecycleOwner = this

        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the impression keys held by the view model when this fragment is destroyed.
        viewModel.impressionKeys.clear()
    }

    override fun onResume() {
        super.onResume()
        // The loadingState observer is registered in onViewCreated, which runs before the first
        // onResume, so this posted true reaches it and triggers one report.
        if (needsRefresh) {
            viewModel.loadingState.postValue(true)
            needsRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("tabId")
        // orEmpty turns a missing argument into an empty string, so the lateinit fields are always
        // initialized past this point.
        topicId = arguments?.getString("topicId").orEmpty()
        tabName = arguments?.getString("tabName").orEmpty()
        // A null url skips the first request at the bottom of this method.
        val url = arguments?.getString("url")

        // 根据主题设置颜色
        mBinding.footer.setAccentColor(
            Color.parseColor(
                when (viewModel.theme.value) {
                    // Only ThemeColors.Day takes the first grey; any other value, null included,
                    // takes the second. The theme is read once here, so a later theme change does
                    // not recolor this footer.
                    ThemeColors.Day -> "#FF999999"  // 白天模式颜色
                    else -> "#FF747474"             // 夜间模式颜色（默认）
                }
            )
        )

        val refreshLayout = mBinding.refreshLayout
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableOverScrollDrag(false)
        refreshLayout.setEnableLoadMore(false)

        // On each load-more request, an offline state shows a toast and an empty nextPageUrl ends
        // paging. Otherwise the next page is requested with false as the second argument, unlike
        // the true passed for the first url.
        refreshLayout.setOnLoadMoreListener {
            val connected = NetworkMonitor.value

            if (connected == ConnectionState.Disconnected) {
                ToastUtils.show(getString(R.string.component_related_topic_net_fail))
            } else {
                if (viewModel.nextPageUrl.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    lifecycleScope.launch {
                        viewModel.getListData(viewModel.nextPageUrl, false)
                    }
                }
            }
        }

        isOther = arguments?.getBoolean("isOther") ?: false

        if (isOther) {
            // Topic mode. After each result the footer state follows nextPageUrl, and then the
            // rows are built inside a coroutine.
            viewModel.topicListResult.observe(viewLifecycleOwner) { result ->
                removeLoadingLayout()
                if (viewModel.nextPageUrl.isEmpty()) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
                lifecycleScope.launch {
                    val groupInfo = result.data?.groupList

                    // Example: a group with three main items and two other items yields four rows.
                    // The first three are the main items tagged with the group's id and name; the
                    // fourth is one ui_type "19" row holding the two others.
                    val dataList = arrayListOf<RelatedTopicItemInfo>()
                    // One id is generated per response, so every row built from it shares this
                    // sessionId.
                    val sessionId = IdGenerator.newUniqueId()
                    groupInfo!!.forEach { info ->
                        // 每组先加入主要数据,若有其它数据再追加一个 ui_type 为 19 的条目
                        val mainList = info.mainList
                        for (relatedTopicItemInfo in mainList) {
                            relatedTopicItemInfo.category_id = info.id
                            relatedTopicItemInfo.category_name = info.name
                            dataList.add(relatedTopicItemInfo)
                        }
                        val otherList = info.otherList
                        if (!otherList.isNullOrEmpty()) {
                            val relatedTopicItemInfo = RelatedTopicItemInfo()
                            relatedTopicItemInfo.category_id = info.id
                            relatedTopicItemInfo.category_name = info.name
                            relatedTopicItemInfo.otherList = otherList
                            relatedTopicItemInfo.ui_type =
                                "19" //增加一个对象类型
                            dataList.add(relatedTopicItemInfo)
                        }

                    }

                    // 设置UI类型和其他字段
                    dataList.forEach { info ->
                        // 设置ArticleType
                        info.articleType = when {
                            info.ui_type == "201" -> "11"
                            else -> {
                                info.ex1 = info.web_url
                                "6"
                            }
                        }
                        // 设置Ex3和appChannel
                        info.ex3 = topicId
                        info.appChannel = tabName
                        info.sessionId = sessionId
                    }


                    // When hasMore is true the adapter is rebuilt and filled from scratch.
                    // Otherwise the page is appended to the existing otherAdapter, and nothing is
                    // added if that adapter was never created.
                    if (viewModel.hasMore) {
                        // The null list is ignored in topic mode. setAdapter only builds a fresh
                        // otherAdapter here, so the rows below go into that new instance.
                        setAdapter(null)
                        setupTopicDecoration()
                        otherAdapter?.clearData()
                        // 添加新数据
                        otherAdapter?.addData(dataList)
                        // 刷新
                        otherAdapter?.notifyDataSetChanged()

                    } else {
                        // 只添加新数据
                        otherAdapter?.addData(dataList)
                        // 局部刷新新增数据
                        otherAdapter?.itemCount?.let {
                            // The range starts at the old size. With 10 rows and a 5-row page,
                            // itemCount is 15 after addData, so rows 10 to 14 are announced.
                            otherAdapter?.notifyItemRangeInserted(
                                it - dataList.size,
                                dataList.size
                            )
                        }
                    }
                    // The 500 ms delay lets the new rows lay out before the visible range is read.
                    // The count is last minus first plus one, so positions 2 to 6 report 5 rows.
                    mBinding.recyclerView.postDelayed({
                        // 起始位置,结束位置,上报曝光
                        val firstVisibleItemPosition =
                            (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        val lastVisibleItemPosition =
                            (mBinding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        viewModel.trackTopicImpressions(
                            otherAdapter?.getData(),
                            firstVisibleItemPosition,
                            lastVisibleItemPosition - firstVisibleItemPosition + 1
                        )
                    }, 500)
                }
            }

        } else {
            // Article mode. It uses the same footer logic as topic mode, but a null or empty
            // nextPageUrl ends paging.
            viewModel.newsListResult.observe(viewLifecycleOwner) { result ->
                removeLoadingLayout()
                if (viewModel.nextPageUrl.isNullOrEmpty()) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
                lifecycleScope.launch {
                    val groupInfo = result.data?.groupList

                    val dataList = arrayListOf<ArticleInfo>()
                    val sessionId = IdGenerator.newUniqueId()
                    groupInfo!!.forEach { info ->
                        // 每组先加入主要数据,若有其它数据再追加一个 ui_type 为 19 的条目
                        val mainList = info.mainList
                        for (articleInfo in mainList) {
                            articleInfo.category_id = info.id
                            articleInfo.category_name = info.name
                            // uiTypeTransform runs on each main row before its article_type is
                            // checked below.
                            articleInfo.uiTypeTransform()
                            articleInfo.sessionId = sessionId
                            // Only main rows get the session ids, ex1, ex3 and appChannel. The
                            // synthetic "19" row carries just the group fields and otherList.
                            articleInfo.sourceSessionId = sessionId
                            // Only rows with article_type "6" copy web_url into ex1.
                            if( articleInfo.article_type=="6"){
                                articleInfo.ex1 = articleInfo.web_url
                            }
                            articleInfo.ex3 = topicId
                            articleInfo.appChannel = tabName
                            dataList.add(articleInfo)
                        }
                        val otherList = info.otherList
                        if (!otherList.isNullOrEmpty()) {
                            val articleInfo = ArticleInfo()
                            articleInfo.category_id = info.id
                            articleInfo.category_name = info.name
                            // toMutableList gives the synthetic row its own list, separate from
                            // the group's list.
                            articleInfo.otherList = otherList.toMutableList()
                            articleInfo.ui_type =
                                "19" //增加一个对象类型
                            dataList.add(articleInfo)
                        }

                    }
                    if (viewModel.hasMore) {

                        // First page: rows are numbered 0 to n-1 and the decoration is installed
                        // before the adapter is built. The adapter itself arrives later, from a
                        // coroutine inside setAdapter.
                        dataList.forEachIndexed { index, it -> it.index = index }

                        setupArticleDecoration()

                        setAdapter(dataList)
                    } else {
                        // A later page is skipped entirely if the article adapter has not been
                        // created yet.
                        adapter?.let {
                            // 新数据的 index 接在已有条目之后
                            val startSize = it.itemCount

                            dataList.forEachIndexed { index, it ->
                                it.index = index + startSize
                            }

                            // Example: with 20 rows and a 5-row page, the new rows get index 20 to
                            // 24, and position 19, the last existing row, is passed on.
                            addAdapterData(dataList, startSize - 1)
                        }
                    }
                }
            }

        }

        url?.let {
            // The true flag goes with the first request; the paging requests in the load-more
            // listener pass false.
            viewModel.getListData(it, true)
        }

        // Runs only for true values, posted by onResume or requestExposureReport, and reports the
        // currently visible range for the active mode.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it && ::mBinding.isInitialized) {
                // 起始位置,结束位置,上报曝光
                if (!isOther) {
                    // Article mode checks the adapter's data for emptiness but reports against
                    // articleList, the parsed copy indexed by position.
                    adapter?.getData()?.let { data ->
                        if (data.isNotEmpty()) {
                            val firstVisibleItemPosition =
                                (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            val lastVisibleItemPosition =
                                (mBinding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                            viewModel.trackArticleImpressions(
                                articleList,
                                firstVisibleItemPosition,
                                lastVisibleItemPosition - firstVisibleItemPosition + 1
                            )
                        }
                    }
                }
                if (isOther) {
                    // Topic mode reports straight from otherAdapter's data, using the same
                    // first-plus-count range.
                    otherAdapter?.getData()?.let { data ->
                        if (data.isNotEmpty()) {
                            viewModel.trackTopicImpressions(
                                otherAdapter?.getData(),
                                (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(),
                                (mBinding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                                        - (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1

                            )
                        }
                    }
                }
            }
        }
    }

    // 视图已添加时触发一次曝光上报
    fun requestExposureReport() {
        // isAdded stops a detached fragment from posting. The report itself happens in the
        // loadingState observer, which exists only once onViewCreated has run.
        if (isAdded) {
            viewModel.loadingState.postValue(true)
        }
    }

    /**
     * Builds the adapter for the current mode, attaches it with a fresh LinearLayoutManager, and
     * adds an idle-scroll impression listener. In article mode adapterList must be non-null; in
     * topic mode it is ignored.
     */
    private fun setAdapter(adapterList: List<ArticleInfo>?) {
        if (!isOther) {
            // Each article goes through JsonUtils into a JSONObject, the form passed to the bus as
            // "data".
            val articleJsonList = adapterList!!.map { article ->
                JSONObject(JsonUtils.toJson(article))
            }
            lifecycleScope.launch {
                // This suspends until the "News" component returns a result; on success, that
                // result's data is the adapter.
                val result = ComponentBus.with("News", "getNewListAdapterSuspend").run {
                    params["viewLifecycleOwner"] = viewLifecycleOwner
                    params["fragmentManager"] = childFragmentManager
                    params["data"] = articleJsonList
                    val channelInfo = JSONObject()
                    channelInfo.put("id", "话题列表(非专题)")
                    params["channelInfo"] = channelInfo.toString()
                    params["listType"] = 6
                    call()
                }

                // On failure, adapter keeps its previous value, and the RecyclerView below is
                // still given that value.
                if (result.isSuccess) {
                    adapter = result.data!! as MultiTypeAdapter<*>

                    // This runs before the RecyclerView gets the adapter. Its exposure report is
                    // posted 500 ms later, after the attachment below.
                    getAdapterData()
                }

                // 配置 RecyclerView
                mBinding.recyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                    // Qualified with this@ because inside apply the bare name adapter refers to
                    // the RecyclerView's own property.
                    adapter = this@RelatedTopicListFragment.adapter
                }


            }
        } else {
            // Activity-scoped view model shared by the three delegates. This local shadows the
            // fragment's viewModel only inside this branch, so the scroll listener below still
            // uses the fragment's.
            val viewModel = ViewModelProvider(requireActivity()).get(RelatedTopicViewModel::class.java)

            // A fresh adapter with three delegates, each given viewLifecycleOwner and the
            // activity-scoped view model.
            otherAdapter =
                MultiTypeAdapter<RelatedTopicItemInfo>().apply {
                    registerDelegate(
                        RelatedTopicItemDelegate(
                            viewLifecycleOwner,
                            viewModel,
                        )
                    )
                    registerDelegate(
                        RelatedTopicCompanyDelegate(
                            viewLifecycleOwner,
                            viewModel,
                        )
                    )
                    registerDelegate(
                        RelatedTopicPersonDelegate(
                            viewLifecycleOwner,
                            viewModel,
                        ),
                    )
                }

            mBinding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = otherAdapter
            }
        }


        // Added on every setAdapter call. It reports against otherAdapter's data in topic mode and
        // against articleList in article mode.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // 只在滚动停止时进行检查和操作
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisibleItemPosition =
                        (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val lastVisibleItemPosition =
                        (mBinding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (isOther) {
                        viewModel.trackTopicImpressions(
                            otherAdapter?.getData(),
                            firstVisibleItemPosition,
                            lastVisibleItemPosition - firstVisibleItemPosition + 1
                        )
                    } else {
                        viewModel.trackArticleImpressions(
                            getArticleList(),
                            firstVisibleItemPosition,
                            lastVisibleItemPosition - firstVisibleItemPosition + 1
                        )
                    }
                }
            }
        })
    }

    // 按分类名为 otherAdapter 的列表添加分组头和分组尾
    private fun setupTopicDecoration() {
        // Groups are rows that share a category_name. Every callback rescans otherAdapter's data,
        // so rows with the same name anywhere in the list count as one group.
        object : StickyHeaderDecoration(mBinding.recyclerView, true) {
            /**
             * Example: names A, A, A, B, B give 2 for positions 0 to 2 and 4 for positions 3 and
             * 4. Negative positions or missing data give -1.
             */
            override fun getGroupLastPosition(position: Int): Int {
                if (position >= 0) {
                    val info = otherAdapter?.getItem(position)
                    val data = otherAdapter?.getData()
                    if (data != null) {
                        return data.indexOfLast { it.category_name == info?.category_name }
                    }
                }
                return -1
            }

            override fun isGroupLast(position: Int): Boolean {
                // Positions outside 0 until itemCount are never a group end, and otherAdapter must
                // exist when this is called.
                if (position < otherAdapter!!.itemCount && position >= 0) {
                    val info = otherAdapter?.getItem(position)
                    val lastIndex =
                        otherAdapter?.getData()?.indexOfLast { it.category_name == info?.category_name }
                    if (lastIndex != null && position == lastIndex) {
                        return true
                    }
                }
                return false
            }

            /**
             * A row starts a group only if it is the first with its name and that name is
             * non-empty, so unnamed rows never get a header. For names A, A, B, positions 0 and 2
             * start groups and 1 does not.
             */
            override fun isGroupFirst(position: Int): Boolean {
                if (position < otherAdapter!!.itemCount && position >= 0) {
                    val info = otherAdapter?.getItem(position)
                    val firstIndex =
                        otherAdapter?.getData()?.indexOfFirst { it.category_name == info?.category_name }
                    if (firstIndex != null && firstIndex == position) {
                        if (otherAdapter?.getData()?.get(firstIndex)?.category_name?.isNotEmpty() == true) {
                            return true
                        }
                    }
                }
                return false
            }

            /**
             * Builds a new footer view on every call; negative positions get the empty layout
             * instead.
             */
            override fun getFooterView(position: Int): View {
                if (position >= 0) {
                    val view = LayoutInflater.from(context).inflate(
                        R.layout.component_related_topic_group_footer, mBinding.recyclerView, false
                    )
                    val footerBinding = DataBindingUtil.bind<TopicGroupFooterBinding>(view)
                    footerBinding?.viewModel = viewModel
                    val moreLayout = view.findViewById<View>(R.id.more_layout)
                    val moreText = view.findViewById<TextView>(R.id.more_text)
                    val footerLayout = view.findViewById<View>(R.id.footer_layout)
                    // Colors follow the theme LiveData: Night gets the dark pair, and any other
                    // value gets the light pair.
                    viewModel.theme.observe(viewLifecycleOwner) { theme ->
                        footerLayout.background = ColorDrawable(
                            Color.parseColor(
                                when (theme) {
                                    ThemeColors.Night -> "#FF121212"
                                    else -> "#FFF5F6F8"
                                }
                            )
                        )
                        moreText.setTextColor(
                            Color.parseColor(
                                when (theme) {
                                    ThemeColors.Night -> "#FFE0E0E0"
                                    else -> "#FF181818"
                                }
                            )
                        )
                    }
                    val info = otherAdapter?.getItem(position)
                    // The "more" entry shows only when showMoreMap holds true for the row's
                    // category_id; a missing key counts as not true.
                    if (viewModel.showMoreMap[info?.category_id] == true) {
                        moreLayout.visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(moreLayout, View.VISIBLE)
                        // A click records the click and sends the "SubjectShowMoreClick"
                        // statistics event synchronously. It then asks a RelatedTopicFragment
                        // parent to switch to the tab whose id is this category_id; other parents
                        // only see the event.
                        moreLayout.setOnClickListener { clicked ->
                            ClickTracker.trackClick(clicked)
                            VdsAgent.lambdaOnClick(clicked)
                            ComponentBus.with("Statistics", "event").apply {
                                params["eventId"] = "SubjectShowMoreClick"
                            }.callSync()
                            if (parentFragment is RelatedTopicFragment) {
                                (parentFragment as RelatedTopicFragment?)?.selectTabById(info!!.category_id)
                            }
                        }
                    } else {
                        moreLayout.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(moreLayout, View.GONE)
                    }
                    return view
                }
                return LayoutInflater.from(context)
                    .inflate(R.layout.component_related_topic_group_empty, mBinding.recyclerView, false)
            }

            override fun getHeaderView(position: Int): View {
                if (position >= 0) {
                    val info = otherAdapter?.getItem(position)
                    // A header appears only on the first row of a named group, checked through
                    // isGroupFirst; all other positions get the empty layout.
                    if (info?.category_name?.isNotEmpty() == true && isGroupFirst(position)) {
                        val view = LayoutInflater.from(context).inflate(
                            R.layout.component_related_topic_group_header, mBinding.recyclerView, false
                        )
                        val headerBinding = DataBindingUtil.bind<TopicGroupHeaderBinding>(view)
                        headerBinding?.viewModel = viewModel
                        val groupTitle = view.findViewById<TextView>(R.id.group_title)
                        val groupDivider = view.findViewById<View>(R.id.group_divider)
                        val groupLayout = view.findViewById<RelativeLayout>(R.id.group_layout)
                        // Night gives a dark background, light title and dark divider; any other
                        // theme gives the light set.
                        viewModel.theme.observe(viewLifecycleOwner) { theme ->
                            groupLayout.background = ColorDrawable(
                                Color.parseColor(
                                    when (theme) {
                                        ThemeColors.Night -> "#FF1F1F1F"
                                        else -> "#FFFFFFFF"
                                    }
                                )
                            )
                            groupTitle.setTextColor(
                                Color.parseColor(
                                    when (theme) {
                                        ThemeColors.Night -> "#FFE0E0E0"
                                        else -> "#FF181818"
                                    }
                                )
                            )
                            groupDivider.background = ColorDrawable(
                                Color.parseColor(
                                    when (theme) {
                                        ThemeColors.Night -> "#2D2D30"
                                        else -> "#FFF1F3FA"
                                    }
                                )
                            )
                        }
                        groupTitle.text = info?.category_name
                        return view
                    }
                }
                return LayoutInflater.from(context)
                    .inflate(R.layout.component_related_topic_group_empty, mBinding.recyclerView, false)
            }
        }
    }

    // 按分类 id 为文章列表添加分组头和分组尾
    private fun setupArticleDecoration() {
        // Same decoration for articles, but grouped by category_id over articleList while the
        // bounds come from adapter's itemCount. Rows past the end of articleList resolve to null.
        object : StickyHeaderDecoration(mBinding.recyclerView, true) {
            override fun getGroupLastPosition(position: Int): Int {
                if (position >= 0) {
                    val info = getArticleAtPosition(position)
                    // Example: ids 5, 5, 7 give 1 for positions 0 and 1 and 2 for position 2.
                    return getArticleList().indexOfLast { it.category_id == info?.category_id }
                }
                return -1
            }

            override fun isGroupLast(position: Int): Boolean {
                // Positions outside 0 until the adapter's itemCount are never a group end, and
                // adapter must exist when this is called.
                if (position < adapter!!.itemCount && position >= 0) {
                    val info = getArticleAtPosition(position)
                    val lastIndex = getArticleList().indexOfLast { it.category_id == info?.category_id }
                    return position == lastIndex
                }
                return false
            }

            override fun isGroupFirst(position: Int): Boolean {
                if (position < adapter!!.itemCount && position >= 0) {
                    val info = getArticleAtPosition(position)
                    val firstIndex = getArticleList().indexOfFirst { it.category_id == info?.category_id }
                    // The && short-circuits, so [firstIndex] never runs with -1, because position
                    // is at least 0 here. For ids 5, 5, 7, positions 0 and 2 start groups if their
                    // names are non-empty.
                    return firstIndex == position && getArticleList()[firstIndex].category_name.isNotEmpty()
                }
                return false
            }

            override fun getFooterView(position: Int): View {
                if (position >= 0) {
                    val view = LayoutInflater.from(context).inflate(
                        R.layout.component_related_topic_group_footer, mBinding.recyclerView, false
                    )
                    val footerBinding = DataBindingUtil.bind<TopicGroupFooterBinding>(view)
                    footerBinding?.viewModel = viewModel
                    val moreLayout = view.findViewById<View>(R.id.more_layout)
                    val moreText = view.findViewById<TextView>(R.id.more_text)
                    val footerLayout = view.findViewById<View>(R.id.footer_layout)
                    viewModel.theme.observe(viewLifecycleOwner) { theme ->
                        footerLayout.background = ColorDrawable(
                            Color.parseColor(
                                when (theme) {
                                    ThemeColors.Night -> "#FF121212"
                                    else -> "#FFF5F6F8"
                                }
                            )
                        )
                        moreText.setTextColor(
                            Color.parseColor(
                                when (theme) {
                                    ThemeColors.Night -> "#FFE0E0E0"
                                    else -> "#FF181818"
                                }
                            )
                        )
                    }
                    val info = getArticleAtPosition(position)
                    // The "more" entry is keyed by category_id, as in the topic footer; a missing
                    // key hides it.
                    if (viewModel.showMoreMap[info?.category_id] == true) {
                        moreLayout.visibility = View.VISIBLE
                        VdsAgent.onSetViewVisibility(moreLayout, View.VISIBLE)
                        // Sends the same click tracking and statistics event as the topic footer,
                        // then switches a RelatedTopicFragment parent to this row's category_id
                        // tab.
                        moreLayout.setOnClickListener { clicked ->
                            ClickTracker.trackClick(clicked)
                            VdsAgent.lambdaOnClick(clicked)
                            ComponentBus.with("Statistics", "event").apply {
                                params["eventId"] = "SubjectShowMoreClick"
                            }.callSync()
                            if (parentFragment is RelatedTopicFragment) {
                                (parentFragment as RelatedTopicFragment?)?.selectTabById(info!!.category_id)
                            }
                        }
                    } else {
                        moreLayout.visibility = View.GONE
                        VdsAgent.onSetViewVisibility(moreLayout, View.GONE)
                    }
                    return view
                }
                return LayoutInflater.from(context)
                    .inflate(R.layout.component_related_topic_group_empty, mBinding.recyclerView, false)
            }

            override fun getHeaderView(position: Int): View {
                if (position >= 0) {
                    val info = getArticleAtPosition(position)
                    // No header for banner rows, for rows whose category_id is "0", or for rows
                    // past the end of articleList, where info is null and isBanner() == false
                    // fails.
                    if (info?.isBanner() == false && info?.category_id != "0" && isGroupFirst(position)) {
                        val view = LayoutInflater.from(context).inflate(
                            R.layout.component_related_topic_group_header, mBinding.recyclerView, false
                        )
                        val headerBinding = DataBindingUtil.bind<TopicGroupHeaderBinding>(view)
                        headerBinding?.viewModel = viewModel
                        val groupTitle = view.findViewById<TextView>(R.id.group_title)
                        val groupDivider = view.findViewById<View>(R.id.group_divider)
                        val groupLayout = view.findViewById<RelativeLayout>(R.id.group_layout)
                        viewModel.theme.observe(viewLifecycleOwner) { theme ->
                            groupLayout.background = ColorDrawable(
                                Color.parseColor(
                                    when (theme) {
                                        ThemeColors.Night -> "#FF1F1F1F"
                                        else -> "#FFFFFFFF"
                                    }
                                )
                            )
                            groupTitle.setTextColor(
                                Color.parseColor(
                                    when (theme) {
                                        ThemeColors.Night -> "#FFE0E0E0"
                                        else -> "#FF181818"
                                    }
                                )
                            )
                            groupDivider.background = ColorDrawable(
                                Color.parseColor(
                                    when (theme) {
                                        ThemeColors.Night -> "#2D2D30"
                                        else -> "#FFF1F3FA"
                                    }
                                )
                            )
                        }
                        // The title shows the group's name, even though the group itself is keyed
                        // by category_id.
                        groupTitle.text = info?.category_name
                        return view
                    }
                }
                return LayoutInflater.from(context)
                    .inflate(R.layout.component_related_topic_group_empty, mBinding.recyclerView, false)
            }
        }
    }

    private fun getArticleAtPosition(position: Int): ArticleInfo? {
        // Positions at or past articleList.size give null.
        return articleList.getOrNull(position)
    }

    // 获取列表（根据位置）
    fun getArticleList(): List<ArticleInfo> {
        // Returns the copy set by getAdapterData; it stays empty until the first successful parse.
        return articleList
    }

    /**
     * Appends a page through the "News" bus, sending the list as one JSON string along with
     * startPosition, the last existing index. Callers run this inside adapter?.let, so adapter is
     * set when the coroutine reads it.
     */
    private fun addAdapterData(
        list: List<ArticleInfo>,
        startPosition: Int
    ) {
        lifecycleScope.launch {
            val result =
                ComponentBus.with("News", "addAdapterDataSuspend").run {
                    params["adapter"] = adapter!!
                    params["viewLifecycleOwner"] = viewLifecycleOwner
                    params["fragmentManager"] = childFragmentManager
                    params["data"] = JsonUtils.toJson(list)!!
                    val channelInfo = JSONObject()
                    channelInfo.put("id", "话题列表(非专题)")
                    params["channelInfo"] = channelInfo.toString()
                    params["listType"] = 6
                    params["position"] = startPosition
                    call()
                }

            // Success re-reads the adapter, so articleList picks up the new rows and impressions
            // are reported.
            if (result.isSuccess) {
                getAdapterData()
            }
        }
    }

    /**
     * Asks the "News" component for the adapter's rows as a JSON string and parses them into a
     * List<ArticleInfo>. A null parse keeps the old articleList, but the delayed report still runs
     * while the string is non-null; a failed call or a null string does neither.
     */
    private suspend fun getAdapterData() {
        val result = ComponentBus.with("News", "getAdapterData").run {
            params["adapter"] = adapter!!
            call()
        }

        if (result.isSuccess) {
            val adapterData = result.data as String?
            adapterData?.let {
                val data: List<ArticleInfo>? = JsonUtils.fromJson(
                    JsonUtils.newParameterizedType(List::class.java, ArticleInfo::class.java),
                    it
                )
                data?.let {
                    articleList = data
                }

                // The 500 ms delay lets the RecyclerView lay out the rows before the visible range
                // is read.
                mBinding.recyclerView.postDelayed({
                    reportExposure()
                }, 500)

            }
        }
    }

    /**
     * Reports the visible range against articleList. The count is last minus first plus one, so
     * rows 0 to 3 give start 0 and count 4.
     */
    private fun reportExposure() {
        // 起始位置,结束位置,上报曝光
        val firstVisibleItemPosition =
            (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisibleItemPosition =
            (mBinding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        viewModel.trackArticleImpressions(
            articleList,
            firstVisibleItemPosition,
            lastVisibleItemPosition - firstVisibleItemPosition + 1
        )
    }
}
