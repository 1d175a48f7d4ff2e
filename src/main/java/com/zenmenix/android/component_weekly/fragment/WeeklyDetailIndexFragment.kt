/*
 * Shows a weekly issue's articles in a vertical RecyclerView and rebuilds the list whenever the
 * shared detail LiveData on WeeklyDetailViewModel emits a successful WeeklyDetailInfo. Each
 * rebuild creates a fresh MultiTypeAdapter with two item delegates. Their click callbacks send a
 * content statistic, a click tracking record and a router request through ComponentBus, in that
 * order. Impressions are reported 500 ms after each rebuild and whenever scrolling stops, by
 * comparing the visible positions with those of the previous check. Positions already reported are
 * skipped by a set that lives as long as the fragment. A theme observer swaps the static color
 * state lists that the view model exposes.
 */
package com.zenmenix.android.component_weekly.fragment

import adapter.core.MultiTypeAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.stats.UtilsWeekly
import app.util.Logger2
import app.weekly.CommentLauncher
import app.weekly.WeeklyDetailViewModel
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_weekly.info.ArticleBean
import com.zenmenix.android.component_weekly.info.WeeklyDetailInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.ThemeColors
import theme.ThemeState
import weekly.LayoutIds
import weekly.ResDrawable
import weekly.WeeklyUtils
import weekly.databinding.WeeklyDetailIndexBindingBase
import weekly.delegate.WeeklyDetailItemDelegate
import weekly.delegate.WeeklyDetailItemDelegateOnlyText

/**
 * Holds the exposure bookkeeping and the current scroll listener across detail emissions, so a
 * later emission can replace the listener of an earlier list.
 */
class WeeklyDetailIndexFragment : BaseFragment("WeeklyDetailIndexFragment") {
    private lateinit var mBinding: WeeklyDetailIndexBindingBase
    private val viewModel: WeeklyDetailViewModel by viewModels()

    /**
     * Positions seen on the previous exposure check; after each check handleExposure replaces it
     * with the positions seen on that check.
     */
    private var lastVisiblePositions = ArrayList<Int>()
    /**
     * Positions already reported as impressions; nothing here clears it, so a position is reported
     * at most once for this fragment instance.
     */
    private var exposedPositions = ArrayList<Int>()
    /** Scroll listener of the current list, replaced when the detail data is emitted again. */
    private var detailScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * After the base handling, the hosting activity is finished, so back always closes the whole
     * screen rather than popping only this fragment.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.weeklyDetailIndexFragment,
            container,
            false
        )
        // The binding needs a lifecycle owner so LiveData values referenced in the layout update
        // the views.
        mBinding.lifecycleOwner = this
        // Exposes this fragment and the view model to the layout's binding variables.
        mBinding.indexFragment = this
        mBinding.viewModel = viewModel
        return mBinding.root
    }

    /**
     * Every observer registered below uses the view lifecycle, so it stops when the view is
     * destroyed and is re-added when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeThemeMode()
        registerBackPressed()
        observeDetailData()
    }

    /**
     * ThemeColors.Night selects the night resources and any other theme value selects the day
     * ones; the results go into static fields on WeeklyDetailViewModel, so every holder of those
     * fields sees the change.
     */
    @SuppressLint("ResourceType", "UseCompatLoadingForColorStateLists")
    fun observeThemeMode() {
        viewModel.themeLiveData.observe(viewLifecycleOwner) {
            if (it == ThemeColors.Night) {
                WeeklyDetailViewModel.normalColor =
                    requireContext().resources.getColorStateList(ResDrawable.nightNormal)
                WeeklyDetailViewModel.selectedColor =
                    requireContext().resources.getColorStateList(ResDrawable.nightSelected)
            } else {
                WeeklyDetailViewModel.normalColor =
                    requireContext().resources.getColorStateList(ResDrawable.dayNormal)
                WeeklyDetailViewModel.selectedColor =
                    requireContext().resources.getColorStateList(ResDrawable.daySelected)
            }
        }
    }

    /**
     * A null result, a failed result, or data that is not a WeeklyDetailInfo leaves the current
     * list as it is; only a successful WeeklyDetailInfo rebuilds it.
     */
    private fun observeDetailData() {
        WeeklyDetailViewModel.detailLiveData.observe(viewLifecycleOwner) { result ->
            if (result?.isSuccess() == true) {

                (result.data as? WeeklyDetailInfo)?.let { data ->
                    val multiTypeAdapter: MultiTypeAdapter<ArticleBean> = MultiTypeAdapter<ArticleBean>()
                        .registerDelegate(
                            WeeklyDetailItemDelegate(
                                CommentLauncher(),
                                data,
                                viewLifecycleOwner,
                                this
                            ) {
                                // In the click callback, it is the tapped index into
                                // data.showList, and it + 1 is the 1-based position sent to
                                // tracking, so tapping the third row sends 2 as the index and 3 as
                                // the position.
                                ComponentBus.with(
                                    "Content",
                                    "addContentTongJiInfo"
                                ).apply {
                                    this.params.put(
                                        "articleId",
                                        data.showList[it].id
                                    )
                                    // Missing record_id, imp_position, category_name and magazine
                                    // id become empty strings and a missing index becomes 0 before
                                    // the JSON is built.
                                    this.params.put(
                                        "json", UtilsWeekly.buildCxLogJson(
                                            data.showList[it].record_id ?: "",
                                            data.showList[it].index ?: 0,
                                            data.magazine?.id ?: "",
                                            "weekly",
                                            data.showList[it].imp_position ?: "",
                                            data.showList[it].category_name ?: "",
                                            data.showList[it].record_id ?: "", it + 1
                                        ) as String
                                    )
                                    this.callSync()
                                }
                                // Sends a click_article tracking record, passing true as the final
                                // argument, before the page is opened.
                                ComponentBus.with(
                                    "Statistics",
                                    "saveCxTracking"
                                ).apply {
                                    this.params.put(
                                        "cxTrackingBean",
                                        WeeklyUtils.buildArticleTrackingJson(
                                            "click_article",
                                            it + 1,
                                            data.showList[it],
                                            true
                                        )
                                    )
                                }.callSync()
                                // Opens the article page; the activity is passed so the router can
                                // start the page from it.
                                ComponentBus.with(
                                    "Router",
                                    "startPage"
                                )
                                    .apply {
                                        this.params.put("activity", requireActivity())
                                        this.params.put("id", data.showList[it].id)
                                        this.params.put("url", data.showList[it].web_url as String)
                                        // isHttp and article_type are added only when present,
                                        // converted with toInt, so the router sees those keys only
                                        // for articles that carry them.
                                        data.showList[it].isHttp
                                            ?.let { isHttpValue ->
                                                this.params.put("isHttp", isHttpValue.toInt())
                                            }
                                        data.showList[it].article_type
                                            ?.let { type ->
                                                this.params.put(
                                                    "article_type",
                                                    type.toInt()
                                                )
                                            }
                                        this.params.put("tooltip", data.showList[it].tooltip as String)
                                        this.params.put(
                                            "recordId",
                                            data.showList[it].record_id ?: ""
                                        )
                                        this.params.put("index", data.showList[it].index ?: 0)
                                        // Tells the opened page that it was started from the
                                        // weekly list.
                                        this.params.put("isFromWeekly", true)
                                    }.callSync()
                            }
                        )
                        .registerDelegate(
                            WeeklyDetailItemDelegateOnlyText(
                                CommentLauncher(),
                                data,
                                viewLifecycleOwner,
                                this@WeeklyDetailIndexFragment
                            ) {
                                // The text-only delegate's callback sends the same content
                                // statistic, click tracking and router request as the first
                                // delegate, keyed by the tapped index.
                                ComponentBus.with(
                                    "Content",
                                    "addContentTongJiInfo"
                                ).apply {
                                    this.params.put(
                                        "articleId",
                                        data.showList[it].id
                                    )
                                    // Same JSON arguments as in the first delegate: empty strings
                                    // and 0 stand in for missing fields, and it + 1 is the
                                    // position.
                                    this.params.put(
                                        "json",
                                        UtilsWeekly.buildCxLogJson(
                                            data.showList[it].record_id ?: "",
                                            data.showList[it].index ?: 0,
                                            data.magazine?.id ?: "",
                                            "weekly",
                                            data.showList[it].imp_position ?: "",
                                            data.showList[it].category_name ?: "",
                                            data.showList[it].record_id ?: "", it + 1
                                        ) as String
                                    )
                                    this.callSync()
                                }
                                ComponentBus.with(
                                    "Statistics",
                                    "saveCxTracking"
                                ).apply {
                                    this.params.put(
                                        "cxTrackingBean",
                                        WeeklyUtils.buildArticleTrackingJson(
                                            "click_article",
                                            it + 1,
                                            data.showList[it],
                                            true
                                        )
                                    )
                                }.callSync()
                                ComponentBus.with(
                                    "Router",
                                    "startPage"
                                )
                                    .apply {
                                        this.params.put("activity", requireActivity())
                                        this.params.put("id", data.showList[it].id)
                                        this.params.put("url", data.showList[it].web_url as String)
                                        // Optional keys are added only when the article has them,
                                        // as in the first delegate.
                                        data.showList[it].isHttp
                                            ?.let { isHttpValue ->
                                                this.params.put(
                                                    "isHttp",
                                                    isHttpValue.toInt()
                                                )
                                            }
                                        data.showList[it].article_type
                                            ?.let { type ->
                                                this.params.put(
                                                    "article_type",
                                                    type.toInt()
                                                )
                                            }
                                        this.params.put(
                                            "tooltip",
                                            data.showList[it].tooltip as String
                                        )
                                        this.params.put(
                                            "recordId",
                                            data.showList[it].record_id ?: ""
                                        )
                                        this.params.put(
                                            "index",
                                            data.showList[it].index ?: 0
                                        )
                                        this.params.put("isFromWeekly", true)
                                    }.callSync()
                            }
                        )
                    // A new layout manager is created for each emission, and the reporting
                    // function below captures this one.
                    val linearLayoutManager =
                        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    mBinding.recyclerView.layoutManager = linearLayoutManager
                    mBinding.recyclerView.adapter = multiTypeAdapter
                    // Clearing before adding replaces the previous issue's items instead of
                    // appending to them; the whole list changes, so a full data-set notification
                    // follows.
                    multiTypeAdapter.clearData()
                    multiTypeAdapter.addData(data.showList)
                    multiTypeAdapter.notifyDataSetChanged()

                    // Local to this emission, so it reads this emission's adapter, layout manager
                    // and magazine id.
                    fun reportVisibleItems() {
                        val list = multiTypeAdapter.getData()
                        val firstVisibleItem =
                            linearLayoutManager.findFirstVisibleItemPosition()
                        // For example, with first visible 3 and last visible 7 the count is 5;
                        // with nothing laid out both are -1, giving count 1 and first -1, which
                        // handleExposure ignores.
                        val visibleItemCount =
                            linearLayoutManager.findLastVisibleItemPosition() -
                                    linearLayoutManager.findFirstVisibleItemPosition() + 1
                        handleExposure(
                            list,
                            firstVisibleItem,
                            visibleItemCount,
                            data.magazine?.id ?: ""
                        )
                    }

                    // The delay gives the list time to lay out, so the first report sees real
                    // visible positions instead of -1.
                    mBinding.recyclerView.postDelayed({
                        reportVisibleItems()
                    }, 500)
                    // Removes the previous emission's listener so scrolling does not also drive
                    // the old adapter's title and exposure logic.
                    detailScrollListener?.let { mBinding.recyclerView.removeOnScrollListener(it) }
                    mBinding.recyclerView.addOnScrollListener(object :
                        RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // Exposure is checked only once scrolling settles, not on every scroll
                            // frame.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                reportVisibleItems()
                            }
                        }

                        // Keeps the header title equal to the category of the topmost visible
                        // article.
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            if (mBinding.recyclerView.layoutManager is LinearLayoutManager) {
                                val layoutManager =
                                    mBinding.recyclerView.layoutManager as LinearLayoutManager
                                val firstVisibleItemPosition =
                                    layoutManager.findFirstVisibleItemPosition()
                                // The bounds check skips -1 when nothing is visible and any
                                // position outside the current data.
                                if (firstVisibleItemPosition >= 0 &&
                                    firstVisibleItemPosition < multiTypeAdapter.getData().size
                                ) {
                                    mBinding.titleText.text =
                                        multiTypeAdapter.getItem2(firstVisibleItemPosition).category_name
                                }

                            }
                        }
                    }.also { detailScrollListener = it })

                    // A theme change rebinds every row so the rows pick up the new colors.
                    lifecycleScope.launch(Dispatchers.Main) {
                        ThemeState.observe(viewLifecycleOwner) {
                            multiTypeAdapter.notifyDataSetChanged()
                        }
                    }
                }

            }

        }
    }

    /**
     * Reports impressions only for positions that are newly visible since the previous check and
     * that have not been reported before.
     */
    fun handleExposure(
        dataList: List<ArticleBean>,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        channelId: String
    ) {
        Logger2.log(
            "firstVisibleItem: ${firstVisibleItem};visibleItemCount: ${visibleItemCount}",
            "WeeklyDetailIndexFragment"
        )
        if (firstVisibleItem >= 0) {
            // Builds the consecutive visible positions, e.g. first 4 and count 3 give 4, 5, 6.
            val currentPositions = ArrayList<Int>(visibleItemCount)
            for (i in firstVisibleItem until firstVisibleItem + visibleItemCount) {
                currentPositions.add(i)
            }
            // Both the current positions and the previous check's positions are passed to
            // WeeklyUtils.excludeIds, and only its result is considered for reporting.
            val fullScreenPlusList =
                WeeklyUtils.excludeIds(currentPositions, lastVisiblePositions)
            for (position in fullScreenPlusList) {
                // Skips positions beyond the list, negative positions, and positions already
                // reported.
                if (position < dataList.size && position >= 0
                    && !exposedPositions.contains(position)
                ) {
                    try {
                        val item = dataList[position]
                        // Articles without a record id are skipped and not marked as exposed, so
                        // they are checked again on later passes.
                        if (item.record_id.isNullOrBlank()) {
                            continue
                        }
                        // This statistics call runs on a background coroutine tied to the fragment
                        // lifecycle and uses the suspending call().
                        lifecycleScope.launch(Dispatchers.Default) {
                            ComponentBus.with(
                                "Statistics",
                                "saveWeBankCensusSuspend"
                            ).apply {
                                this.params.put(
                                    "weBankBean",
                                    WeeklyUtils.buildDislikeParams(item, channelId, 2, 0)
                                )
                            }.call()
                        }
                        // The impression tracking record is sent synchronously, with a 1-based
                        // position, e.g. position 0 is sent as 1.
                        ComponentBus.with(
                            "Statistics",
                            "saveCxTracking"
                        ).apply {
                            this.params.put(
                                "cxTrackingBean",
                                WeeklyUtils.buildArticleTrackingJson(
                                    "imp_article",
                                    position + 1,
                                    item
                                )
                            )
                        }.callSync()
                        // A position is marked only after both requests are built and dispatched;
                        // if building throws, the catch leaves it unmarked so a later check can
                        // retry it.
                        exposedPositions.add(position)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }
            // The current positions become the baseline for the next comparison.
            lastVisiblePositions.clear()
            lastVisiblePositions.addAll(currentPositions)
            currentPositions.clear()
        }
    }

    /**
     * An empty companion object that declares no members.
     */
    companion object
}
