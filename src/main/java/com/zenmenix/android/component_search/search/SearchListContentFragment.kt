/*
 * Shows one tab of paged search results. The fragment reads its category, filter, keyword and tab
 * name from its arguments, builds a multi-type list, and asks its view model for page 1 on its
 * first resume. Each response arriving through resultLiveData is stamped with a user id and a
 * per-batch session id, appended to the adapter, and drives the footer, the empty state and the
 * statistics events. Load-more increments page and fetches again, while searchWith clears
 * everything and restarts at page 1. Exposure of visible items is reported whenever scrolling
 * stops or hasMore is posted, and item clicks go through startPage to the router and analytics.
 */
package com.zenmenix.android.component_search.search

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import adapter.core.MultiTypeAdapter
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_search.search.service.Article
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import app.search.binding.SearchListBinding
import decoration.ItemDecoration
import decoration.ItemDecoration.Direction
import decoration.ItemDecoration.ItemDecorationInfo
import app.device.IdGenerator
import java.math.RoundingMode
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.json.ConnectionState
import app.json.NetworkMonitor
import org.json.JSONObject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import res.SearchLayouts
import res.SearchStrings
import app.search.SearchDefaultArticleDelegate
import app.search.SearchListContentFragmentViewModel
import app.search.SearchPictureGroupDelegate
import app.search.SearchResultViewModel
import searchcore.SearchState.Companion.SEARCH_CONTENT
import searchcore.SearchState.Companion.SEARCH_OPTIONS
import searchcore.SearchState.Companion.SEARCH_RESULT_GS
import searchcore.SearchState.Companion.SEARCH_TYPE
import app.search.SearchTopicDelegate
import app.search.toCxLogJson
import app.search.trackArticle
import app.StringRes
import theme.ThemeColors
import app.util.DimensionUtils
import app.util.ToastUtils
import app.util.Utils

class SearchListContentFragment : BaseFragmentExtendStatus() {

    /**
     * Scoped to this fragment, so the exposure position sets cleared below belong to this tab
     * alone.
     */
    private val viewModel: SearchListContentFragmentViewModel by viewModels()
    private lateinit var searchContentAdapter: MultiTypeAdapter<Article>
    /**
     * These start as "" but are overwritten from arguments in onViewCreated, where a missing key
     * makes them null; every request passes them on as they are.
     */
    var childId: String? = ""
    var filterId: String? = ""
    var filterValue: String? = ""
    var keyWord: String? = ""
    var tabName: String? = ""
    /**
     * One-based page index. It is incremented by load-more and reset to 1 by searchWith.
     */
    private var page: Int = 1
    private lateinit var mBinding: SearchListBinding
    /**
     * Makes onResume fetch only the first time the fragment resumes, not on every return to it.
     */
    private var firstLoad: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Bound here, but the list, observers and refresh layout are wired in onViewCreated;
        // searchWith and searchIfEmpty touch mBinding and the adapter, so they must not run before
        // that.
        mBinding = DataBindingUtil.inflate(inflater, SearchLayouts.component_search_fragment_list_content, container, false)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
        return mBinding.root

    }

    /**
     * Clears the view model's exposure bookkeeping so that stale positions are not kept once the
     * fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.exposedPositions.clear()
        viewModel.lastPositions.clear()
    }

    override fun onResume() {
        super.onResume()
        // The first fetch is deferred to the first resume, which comes after onViewCreated has
        // filled childId, filterId and the other fields from arguments.
        if (firstLoad) {
            viewModel.exposedPositions.clear()
            viewModel.lastPositions.clear()
            showLoadingLayout()
            // Stores the localized "all" text that the failure branch of the result observer
            // compares against before it records search history.
            SearchResultViewModel.searchAllText = Utils.appContext.getString(SearchStrings.component_search_all_text)
            viewModel.getResultData(childId, filterId, keyWord, page, filterValue)
            // Posting true triggers the hasMore observer, which reports exposure once the adapter
            // has data.
            viewModel.hasMore.postValue(true)
            firstLoad = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childId = arguments?.getString("categoryId")
        filterId = arguments?.getString("filterId")
        filterValue = arguments?.getString("value")
        keyWord = arguments?.getString("keyWord")
        tabName = arguments?.getString("tabName")
        searchContentAdapter = MultiTypeAdapter<Article>().apply {
            // All three delegates share startPage as their click callback, so every item type is
            // opened and tracked the same way.
            registerDelegate(SearchDefaultArticleDelegate(this@SearchListContentFragment, viewModel, ::startPage))
                .registerDelegate(SearchTopicDelegate(this@SearchListContentFragment, viewModel, ::startPage))
        }
        searchContentAdapter.registerDelegate(SearchPictureGroupDelegate(this, viewModel, ::startPage))
        mBinding.resultList.addItemDecoration(object : ItemDecoration() {
            override fun onDecorate(direction: Direction, item: ItemDecorationInfo, itemViewType: Int) {}
            override fun getDecorationInfo(direction: Direction, position: Int): ItemDecorationInfo? {
                // Only bottom dividers are drawn; returning null for other directions leaves those
                // edges undecorated.
                if (direction == Direction.Bottom) {
                    val style = ItemDecorationInfo()
                    style.drawable =
                        ColorDrawable(viewModel.theme.value!!.select("#1A000820", "#14F1F3FA"))
                    // The half-dp height is rounded up through BigDecimal, so a positive fraction
                    // such as 0.75 becomes 1 px instead of truncating to 0 and hiding the divider.
                    style.height = DimensionUtils.dpToPx(0.5f).toString()
                        .toBigDecimal()
                        .setScale(0, RoundingMode.UP)
                        .toInt()
                    style.leftMargin = DimensionUtils.dpToPx(15.0f).toInt()
                    style.rightMargin = DimensionUtils.dpToPx(15.0f).toInt()
                    return style
                }
                return null
            }
        })
        mBinding.resultList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)

        mBinding.resultList.adapter = searchContentAdapter
        // A true loading value hides the load-more footer; the empty and failure branches below
        // post true to remove it.
        viewModel.loading.observe(viewLifecycleOwner) { it ->
            mBinding.refreshFooter.visibility = if (it) View.GONE else View.VISIBLE
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            val apiResult = result ?: return@observe
            removeLoadingLayout()
            // Called on both success and failure so the footer stops spinning after any response.
            mBinding.refreshLayout.finishLoadMore()
            if (apiResult.isSuccess() && apiResult.data != null) {
                if (childId == "1") {
                    ComponentBus.with("AbTest", "getAbConfig")
                        .params("key", "SearchPR")
                        .callSync()
                }
                viewModel.loading.postValue(false)
                viewModel.noData.postValue(false)
                // 添加分页数据
                val articleList = apiResult.data!!.articleList
                if (!articleList.isNullOrEmpty()) {
                    // One session id per response: every article in this batch shares it, and the
                    // next page gets a new one.
                    val sessionId: String = IdGenerator.newUniqueId()
                    // The uid is read from the user-center component's map result, falling back to
                    // "" when the call fails or the uid is not a String.
                    val userId = ComponentBus.with("Usercenter", "userInfo")
                        .callSync()
                        .let { result ->
                            if (result.isSuccessAndDataNotNull()) {
                                (result.getData()!! as Map<*, *>)["uid"] as? String
                            } else {
                                return@let null
                            }
                        } ?: ""
                    // Tracking fields are stamped before addData so that the delegates and
                    // exposure reporting read them from each article.
                    for (article in articleList) {
                        article.uid = userId
                        article.sessionId = sessionId
                        article.tabFrom = "search"
                        article.impPosition = "search_result"
                    }
                    searchContentAdapter.addData(articleList)
                    searchContentAdapter.notifyDataSetChanged()
                    // Fewer than 20 items is treated as the last page. For example, a response of
                    // 12 items stops further load-more until resetNoMoreData is called in
                    // searchWith.
                    if (articleList.size < 20) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // Re-posting the current hasMore value after 500 ms re-runs its observer once
                    // the new rows are laid out, so exposure uses the updated visible range;
                    // nothing is reported if the value is false.
                    mBinding.resultList.postDelayed({
                        viewModel.hasMore.postValue(viewModel.hasMore.value)
                    }, 500)
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    // An empty later page only ends paging, while an empty first page also shows
                    // the no-data texts.
                    if (page == 1) {
                        viewModel.loading.postValue(true)
                        mBinding.countText.text = getString(SearchStrings.component_search_no_data)
                        mBinding.subtitleText.text = getString(SearchStrings.component_search_no_data_tip)
                    }
                }
                // Any successful first-page response reports 1, even an empty one. The failure
                // branch reports 0 on every page.
                if (page == 1) sendSearchResultEvent(1)
            } else {
                viewModel.loading.postValue(true)
                mBinding.countText.text = getString(SearchStrings.component_search_no_data)
                mBinding.subtitleText.text = getString(SearchStrings.component_search_no_data_tip)
                // With code 2 and a message, the message is rendered as HTML into the subtitle by
                // the web component and noData is set. Every other failure clears noData.
                if (apiResult.code == 2) {
                    if (!apiResult.msg.isNullOrEmpty()) {
                        viewModel.noData.postValue(true)
                        lifecycleScope.launch {
                            ComponentBus.with("Web", "setHtml")
                                .params("tv", mBinding.subtitleText)
                                .params("html", apiResult.msg!!)
                                .call()
                        }
                    } else {
                        viewModel.noData.postValue(false)
                    }
                } else {
                    viewModel.noData.postValue(false)
                    // When offline, a first-page failure replaces the count text and blanks the
                    // subtitle; searchIfEmpty later looks for that blank subtitle. On later pages
                    // the list stays and only a toast is shown.
                    if (NetworkMonitor.getValue() == ConnectionState.Disconnected) {
                        if (page == 1) {
                            mBinding.countText.text = getString(SearchStrings.component_search_net_fail)
                            mBinding.subtitleText.text = ""
                        } else {
                            ToastUtils.show(getString(SearchStrings.component_search_net_fail))
                        }
                    }
                }
                // History is recorded only when the stored "all" text still matches the localized
                // string set in onResume and the network is linked.
                if (getString(SearchStrings.component_search_all_text) == SearchResultViewModel.searchAllText && NetworkMonitor.getValue() == ConnectionState.Linked) {
                    getSearchResultFragment()?.addSearchHistory(childId)
                }
                sendSearchResultEvent(0)
            }
        }
        // Pull-to-refresh and auto load-more are off, so new pages come only from the user pulling
        // the footer; onRefresh is therefore left empty.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableAutoLoadMore(false)
        mBinding.refreshLayout.setEnableLoadMore(true)
        // The Day theme gets one footer accent color and any other theme gets the other.
        val refreshFooterColor = if (viewModel.theme.value == ThemeColors.Day) {
            Color.parseColor("#FF999999")
        } else {
            Color.parseColor("#FF747474")
        }
        mBinding.refreshFooter.setAccentColor(refreshFooterColor)

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // When offline, the footer is stopped and page is left unchanged, so the next
                // attempt asks for the same page.
                if (!NetworkMonitor.isConnected) {
                    refreshLayout.finishLoadMore()
                    ToastUtils.show(getString(StringRes.lib_status_no_network))
                    return
                }
                page++
                viewModel.getResultData(childId, filterId, keyWord, page, filterValue)
            }
        })
        // Reports exposure for the current visible range whenever true is posted and the adapter
        // has data.
        viewModel.hasMore.observe(viewLifecycleOwner) { it ->
            if (it && this::mBinding.isInitialized) {
                if (!searchContentAdapter.getData().isNullOrEmpty()) {
                    viewModel.exposeArticles(
                        searchContentAdapter.getData(),
                        (mBinding.resultList.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition(),
                        (mBinding.resultList.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findLastVisibleItemPosition() - (mBinding.resultList.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition() + 1,
                        tabName ?: "",
                        keyWord ?: ""
                    )
                }
            }
        }
        mBinding.resultList.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            // Exposure is reported only when scrolling settles, not on every scroll frame. The
            // count is last minus first plus one; for example, rows 3 to 7 visible give a start of
            // 3 and a count of 5.
            override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.exposeArticles(
                        searchContentAdapter.getData(),
                        (mBinding.resultList.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition(),
                        (mBinding.resultList.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findLastVisibleItemPosition() - (mBinding.resultList.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition() + 1,
                        tabName ?: "",
                        keyWord ?: ""
                    )
                }
            }
        })
    }

    /**
     * Returns the parent only when it is a SearchResultFragment, so history recording is skipped
     * under any other parent.
     */
    private fun getSearchResultFragment(): SearchResultFragment? {
        return if (parentFragment != null && parentFragment is SearchResultFragment) parentFragment as SearchResultFragment else null
    }

    /**
     * ifHasSearchResult is sent as its string form; the other search fields come from the shared
     * SearchState constants.
     */
    private fun sendSearchResultEvent(ifHasSearchResult: Int) {
        ComponentBus.with("Statistics", "event")
            .params(
                "map", mutableMapOf(
                    "ifHasSearchResult_var" to ifHasSearchResult.toString(),
                    "searchFactors_var" to "按内容查找",
                    "searchContent_var" to SEARCH_CONTENT,
                    "searchType_var" to SEARCH_TYPE,
                    "searchOptions_var" to SEARCH_OPTIONS
                )
            )
            .params("eventId", "searchResultView")
            .callSync()
    }

    /**
     * position is zero-based from the adapter; every rank sent below adds one, so the first row
     * reports 1.
     */
    private fun startPage(position: Int, article: Article) {
        val appArticleType = article.appArticleType
        // Items without a type or a URL cannot be routed, so the click does nothing at all, not
        // even analytics.
        if (appArticleType.isNullOrEmpty()) return
        val url = article.url
        if (url.isNullOrEmpty()) return

        lifecycleScope.launch {
            // 类型 9 为一行新闻，以 source 作为 id
            ComponentBus.with("Content", "addContentTongJiInfo")
                .params("articleId", (if (article.appArticleType!!.toInt() == 9) article.source else article.articleId) ?: "")
                .params("json", toCxLogJson(
                    article.tabFrom,
                    article.impPosition,
                    article.sessionId,
                    position + 1,
                    tabName
                ) as String)
                .callSync()
            // The router call follows the statistics and tracking calls inside the same coroutine.
            trackArticle(keyWord, tabName, position + 1, article, true)
            ComponentBus.with("Router", "startPage")
                .params("activity", activity as Activity)
                .apply {
                    // For type 9, source is sent as id and articleId as oneLineNewsCode. Other
                    // types send articleId as id.
                    if (article.appArticleType!!.toInt() == 9) {
                        article.source?.let { params("id", it) }
                        article.articleId?.let { params("oneLineNewsCode", it) }
                    } else {
                        article.articleId?.let { params("id", it) }
                    }
                }
                .params("url", article.url!!)
                .params("article_type", article.appArticleType!!.toInt())
                .call()
        }

        // The view model click, the statistics event and the optional A/B log are issued outside
        // the coroutine and do not wait for navigation.
        viewModel.clickItem(article.title, article.articleId)
        ComponentBus.with("Statistics", "event")
            .params("map", mutableMapOf<String, Any>().apply {
                put("searchFactors_var", "按内容查找")
                put("searchContent_var", SEARCH_CONTENT)
                put("searchType_var", SEARCH_TYPE)
                put("searchOptions_var", SEARCH_OPTIONS)
                // The title and id keys are added only when non-empty, so the event map may lack
                // them.
                if (!article.titleNoFont.isNullOrEmpty()) {
                    put("articleTitle_var", article.titleNoFont!!)
                }
                if (!article.articleId.isNullOrEmpty()) {
                    put("articleId_var", article.articleId!!)
                }
            })
            .params("eventId", "searchResultClick")
            .callSync()

        // The A/B title-click log is sent only when SEARCH_RESULT_GS equals "1".
        if (SEARCH_RESULT_GS == "1") {
            val ablog = JSONObject().apply {
                article.articleId?.let { put("articleId", it) }
                put("articleTitle", article.title)
                put("title_rank", position + 1)
                put("search_type", SEARCH_TYPE)
                put("search_words", SEARCH_CONTENT)
            }
            ComponentBus.with("AbTest", "sendHuoShanData")
                .params("event", "article_title_click")
                .params("json", ablog)
                .callSync()
        }
    }

    /** Reloads the list with another filter (from the result page's filter panel). */
    fun applyFilter(filterId: String?, value: String?) = searchWith(filterId, value)

    /** Reloads the list with another sort order. */
    fun applySort(sortId: String?, value: String?) = searchWith(filterId, value)

    /**
     * Posting true re-runs exposure reporting for the visible rows, for example when this tab
     * becomes visible again.
     */
    fun refreshIfAdded() {
        // 添加检查，确保 Fragment 已经被添加到 Activity
        if (isAdded) {
            // Skipped when the fragment is not attached, since the view model and the observers
            // would not be usable then.
            viewModel.hasMore.postValue(true)
        }
    }

    /**
     * Full restart: the exposure sets and adapter are cleared before page resets to 1, and
     * resetNoMoreData re-enables a footer that a short page had marked as finished.
     */
    fun searchWith(filterId: String?, filterValue: String?) {
        viewModel.exposedPositions.clear()
        viewModel.lastPositions.clear()
        searchContentAdapter.clearData()
        this.filterId = filterId
        this.filterValue = filterValue
        page = 1
        showLoadingLayout()
        mBinding.refreshLayout.resetNoMoreData()
        viewModel.getResultData(
            childId,
            this.filterId,
            keyWord,
            page,
            this.filterValue
        )
    }

    /**
     * Retries only while linked and only when the subtitle is blank, which is the state the
     * offline first-page failure in the result observer leaves.
     */
    fun searchIfEmpty(filterId: String?, filterValue: String?) {
        if (NetworkMonitor.getValue() == ConnectionState.Linked) {
            if (mBinding.subtitleText.text == "") {
                searchWith(filterId, filterValue)
            }
        }
    }
}
