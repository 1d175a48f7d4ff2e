/*
 * Shows one news channel as a pull-to-refresh list, with rows drawn by many registered item
 * delegates and fed by the view model's recommendResult LiveData. Pulling down calls resetNewsList
 * and pulling up calls refreshNewsList, each after a new requestNonce is made. The result observer
 * either replaces the rows (pageIndex 1) or appends them, then inserts pending ads from
 * viewModel.articleList. Two channel-info observers drive a bottom bar that is either hidden (auth
 * power 1) or offers login or a product purchase through ComponentBus. Idle scrolling and true
 * loadingState values both report the visible row range to handleExposure.
 */
package com.zenmenix.android.component_news.list.common

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import app.binding5.NewsListBinding
import app.json.JsonUtils
import app.json.TypeToken
import app.util.KeyStore
import app.util.ScreenUtils
import util.dp
import adapter.core.MultiTypeAdapter
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.info.NewsListInfo
import com.zenmenix.android.component_news.list.base.BaseNewsListFragment
import com.zenmenix.android.lib_core.refresh.NewsListRefreshFooter
import com.zenmenix.android.lib_core.refresh.NewsListRefreshHeader
import news.CommonNewsListViewModel
import resources.BackgroundDrawables
import resources.Layouts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * sign is only passed on to BaseNewsListFragment. mBinding is set in onCreateView, so every other
 * member that touches the views relies on that having run first.
 */
class CommonNewsListFragment(sign: String = "") : BaseNewsListFragment(sign) {
    /**
     * Lateinit: any read before onCreateView throws, which is why the loadingState observer checks
     * isInitialized.
     */
    private lateinit var mBinding: NewsListBinding

    private val viewModel: CommonNewsListViewModel by viewModels()

    /**
     * Stays 0 until the first regenerateNonce call; the same value goes to every list request and
     * to each ad's loadAdData.
     */
    private var requestNonce = 0

    /**
     * Makes onResume post loadingState true only on the first resume of this fragment instance.
     */
    private var firstResume = true

    /**
     * The isAdded guard keeps the viewModels() delegate from being read while the fragment is
     * detached, where it would throw.
     */
    override fun onTabFrom(tabFrom: String) {
        super.onTabFrom(tabFrom)
        if (isAdded) {
            // Posting true runs the loadingState observer, which reports exposure for the rows on
            // screen.
            viewModel.loadingState.postValue(true)
        }
    }

    /**
     * Only scrolls to the top; fetching is driven by the refresh layout instead.
     */
    override fun loadData() {
        mBinding.recyclerView.scrollToPosition(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, Layouts.commonNewsList, container, false)
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        mBinding.lifecycleOwner = this

        return mBinding.root
    }

    /**
     * The exposure index sets are cleared when the fragment is destroyed, not its view, so they
     * survive a view being recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.run {
            exposedIndexes.clear()
            visibleIndexes.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            viewModel.loadingState.postValue(true)
            firstResume = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The view model's url must be set before the first request below can run.
        viewModel.url = mChannelInfo.data_url
        if (mChannelInfo.isFreePage()) {
            ComponentBus.with("Statistics", "gioEvent")
                .apply { params["eventId"] = "xianmianChannel" }
                .callSync<Any>()
        } else if (mChannelInfo.isEditorChoicePage()) {
            ComponentBus.with("Statistics", "gioEvent")
                .apply { params["eventId"] = "bjjxChannel" }
                .callSync<Any>()
        }
        mBinding.refreshLayout.also {
            it.setRefreshHeader(NewsListRefreshHeader(it.context))
            val refreshFooter = NewsListRefreshFooter(it.context)
            // Only the free and editor-choice pages get the 56dp spacer in the footer.
            if (mChannelInfo.isFreePage() || mChannelInfo.isEditorChoicePage()) {
                refreshFooter.setSpaceView(56.dp.toInt())
            }
            it.setRefreshFooter(refreshFooter)
            it.setEnableLoadMore(false)
            it.setEnableOverScrollDrag(true)
            it.setOnRefreshListener {
                // A refresh can fire after the view is gone, and viewLifecycleOwner throws when
                // there is no view.
                if (this@CommonNewsListFragment.view == null) return@setOnRefreshListener
                // The nonce is renewed before the request so that this response and its ads are
                // tied to the new value.
                regenerateNonce()
                viewModel.resetNewsList(
                    viewLifecycleOwner,
                    childFragmentManager,
                    mChannelInfo,
                    "",
                    requestNonce
                )
            }
            it.setOnLoadMoreListener {
                val articleData = viewModel.recommendResult.value
                // Code 111 in the last result ends paging: the footer shows no more data and no
                // request is sent.
                if (articleData?.code == 111) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    return@setOnLoadMoreListener
                }
                if (this@CommonNewsListFragment.view == null) return@setOnLoadMoreListener
                regenerateNonce()
                viewModel.refreshNewsList(
                    viewLifecycleOwner,
                    childFragmentManager,
                    mChannelInfo,
                    "",
                    requestNonce
                )
            }
        }

        // Auto refresh only when the view model has no result yet; on a recreated view the
        // observer below is given the cached result instead.
        if (viewModel.recommendResult.value == null) {
            mBinding.refreshLayout.autoRefresh()
        }

        // A new adapter is built for each view; rows are refilled from the result observer.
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

        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mBinding.recyclerView.adapter = adapter
        // The visible count is last minus first plus one: with rows 3 to 7 on screen,
        // handleExposure gets start 3 and count 5.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.handleExposure(
                        adapter.getData(),
                        (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(),
                        (mBinding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() - (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1,
                        mChannelInfo.name,
                    )
                }
            }
        })

        setupScrollListener(mBinding.recyclerView, 1)

        // The loading layout stays until the first result reaches the observer below.
        showLoadingLayout()

        // The refresh or load-more state is closed first, on success and on failure alike.
        // pageIndex 1 means a first page; otherwise an empty nextPageUrl means paging has ended.
        viewModel.recommendResult.observe(viewLifecycleOwner) { articleData ->
            removeLoadingLayout()
            if (viewModel.pageIndex == 1) {
                mBinding.refreshLayout.finishRefresh()
            } else if (viewModel.nextPageUrl.isNullOrEmpty()) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }

            if (articleData.isSuccess() && articleData.data != null) {
                // The row update runs in lifecycleScope on the main thread, so it is cancelled
                // when the fragment is destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    articleData.data?.let {
                        if (viewModel.pageIndex == 1) {
                            // The tip is built before clearData, so it compares the new page with
                            // the rows still shown.
                            val updateTip = buildUpdateTip(articleData.data!!, adapter.getData())
                            showMsgNotify(updateTip, mBinding.footerText)
                            adapter.clearData()
                            adapter.addData(it)
                            adapter.notifyDataSetChanged()
                            // After 500 ms the current loadingState is posted again; LiveData
                            // notifies observers even for an unchanged value, so exposure is
                            // recomputed once layout has settled.
                            mBinding.recyclerView.postDelayed({
                                viewModel.loadingState
                                    .postValue(viewModel.loadingState.value)
                            }, 500)
                        } else {
                            // For appended pages, startPos is the old count: 20 rows plus 10 new
                            // ones gives notifyItemRangeInserted(20, 10).
                            val startPos = adapter.itemCount
                            adapter.addData(it)
                            adapter.notifyItemRangeInserted(startPos, it.size)
                        }
                    }

                    // Pending ads are loaded once their position lies within the list
                    val infoList = viewModel.articleList.listIterator()
                    // A ListIterator is used so entries can be removed from articleList while it
                    // is being walked.
                    while (infoList.hasNext()) {
                        val info = infoList.next()
                        val adBean = info.adBean
                        // A missing ad bean or position becomes -1, which the range check below
                        // skips.
                        val dataPosition = adBean?.ad_position?.toInt() ?: -1
                        // Positions from 0 to itemCount inclusive qualify: with 15 rows, position
                        // 15 is loaded now and 16 waits for a later page.
                        if (dataPosition >= 0 && dataPosition <= adapter.itemCount) {
                            // Removing the entry stops a later page from loading the same ad
                            // twice.
                            infoList.remove()
                            val adItem = ArticleInfoOptions(
                                info,
                                viewLifecycleOwner,
                                childFragmentManager,
                                mChannelInfo,
                                "",
                                listType = 1
                            )
                            // The ad request carries the current nonce; if loadAdData returns
                            // null, nothing is observed for this ad.
                            val adLiveData = adItem.loadAdData(requestNonce)
                            adLiveData?.observe(adItem.lifecycleOwner) { adResult ->
                                when (adResult.first) {
                                    "Success" -> {
                                        adItem.contentView = adResult.third
                                        // The row count is checked again when the ad arrives,
                                        // since a refresh may have shrunk the list after the
                                        // request.
                                        if (adapter.itemCount > dataPosition - 1) {
                                            adapter.addData(dataPosition, adItem)
                                        }
                                        adapter.notifyDataSetChanged()
                                    }

                                    "Click" -> (adResult.second as? String)?.let { hitId ->
                                    }

                                    "Completion", "LoadFail" -> {
                                        // On completion or failure, ad type 8 removes its row,
                                        // while type 9 shows the ad view as an image at full
                                        // screen width and a quarter of that height (1080 gives
                                        // 270).
                                        if (info.adBean?.ad_type == "8") {
                                            adapter.removeData(adItem)
                                            adapter.notifyDataSetChanged()
                                        } else if (info.adBean?.ad_type == "9") {
                                            lifecycleScope.launch {
                                                ComponentBus.with("Ad", "showAdImage")
                                                    .apply {
                                                        params["adView"] = adResult.third
                                                        params["width"] = ScreenUtils.getScreenWidth()
                                                        params["height"] = ScreenUtils.getScreenWidth() / 4
                                                    }
                                                    .call<Any>()
                                                adapter.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // loadEnabled is set only after the rows and pending ads have been handled;
                    // scrollToTopAndRefresh reads it.
                    viewModel.loadEnabled = true
                }
            } else {
                if (viewModel.pageIndex == 0) {
                    // The retry action swaps the error layout for the loading layout and reloads
                    // with the existing nonce, without renewing it.
                    showErrorLayout {
                        removeErrorLayout()
                        showLoadingLayout()
                        viewModel.resetNewsList(
                            viewLifecycleOwner,
                            childFragmentManager,
                            mChannelInfo,
                            "",
                            requestNonce
                        )
                    }
                } else if (articleData.code == 111) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                // loadEnabled is set on the failure path too, so a failed request does not leave
                // it unset.
                viewModel.loadEnabled = true
            }
        }

        // This bar appears for any auth power other than 1; otherwise it is hidden.
        viewModel.freeNewsListLiveData.observe(viewLifecycleOwner) { newsListInfo ->
            if (newsListInfo.auth.power != 1) {
                mBinding.container.visibility = View.VISIBLE
                mBinding.container.setOnClickListener {
                    // Only a successful check reporting logged out leads to the login page, with a
                    // flag stored in KeyStore. A failed check falls through to the purchase path.
                    val login = ComponentBus.with("Usercenter", "isLogin").callSync<Boolean>()
                    val result = if (login.isSuccess() && login.data == false) {
                        KeyStore.put(
                            "switch_login_from_free_channel",
                            true
                        )
                        ComponentBus.with("Usercenter", "showLoginPage")
                    } else {
                        val productCodeList = ArrayList<String>()
                        // bottombtncode is a comma-separated list, so "a,b" gives [a, b]; a blank
                        // value leaves the list empty, and buildPayParams then omits it.
                        if (newsListInfo.txtgroup.bottombtncode.isNotBlank()) {
                            newsListInfo.txtgroup.bottombtncode.split(",").also {
                                productCodeList.addAll(it)
                            }
                        }

                        val productInfo = buildPayParams(
                            productCodeList,
                            newsListInfo.txtgroup.bottombtnchannelsource,
                            newsListInfo.txtgroup.bottombtnid,
                            newsListInfo.txtgroup.bottombtnchannelid,
                        )

                        // The product dialog is launched in a coroutine, while the statistics
                        // calls below run at once.
                        lifecycleScope.launch {
                            ComponentBus.with("Pay", "showProductSelect")
                                .apply {
                                    params["activity"] = activity as Activity
                                    params["productInfo"] = productInfo!!
                                }
                                .call<Any>()
                        }

                        ComponentBus.with("Statistics", "gioSubscriberEntry")
                            .apply { params["value"] = newsListInfo.txtgroup.bottombtngiotext }
                            .callSync<Any>()

                        ComponentBus.with("Statistics", "gioEvent")
                            .apply { params["eventId"] = "btnXianmianSubscribe" }
                    }
                    // result holds whichever ComponentBus request was chosen above, either the
                    // login page or the subscribe event, and runs it here.
                    result.callSync<String>()
                }
                mBinding.footerText.text = newsListInfo.txtgroup.bottomtext
                mBinding.titleText.text = newsListInfo.txtgroup.bottombtn
            } else {
                mBinding.container.visibility = View.GONE
            }
        }

        // Each channel-info update redraws the bottom bar through refreshAuthInfo.
        viewModel.newsListLiveData.observe(viewLifecycleOwner) { newsListInfo ->
            refreshAuthInfo(newsListInfo)
        }

        // Any message on msgLiveData hides the update notice, whatever its value.
        msgLiveData.observe(viewLifecycleOwner) { integer ->
            hideMsgNotify(mBinding.footerText)
        }

        // The power-change LiveData is observed only if the Authority call succeeds; each emission
        // reloads the list with the current nonce.
        ComponentBus.with("Authority", "getPowerChangeLiveData").callSync<LiveData<String>>()
            .takeIf { it.isSuccess() }?.data?.observe(viewLifecycleOwner) {
                viewModel.resetNewsList(
                    viewLifecycleOwner,
                    childFragmentManager,
                    mChannelInfo,
                    "",
                    requestNonce
                )

            }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            // Exposure is reported only for a true value and a non-empty adapter; the
            // isInitialized check guards against a missing binding.
            if (it && this::mBinding.isInitialized && adapter.getData().isNotEmpty()) {
                viewModel.handleExposure(
                    adapter.getData(),
                    (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(),
                    (mBinding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() - (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1,
                    mChannelInfo.name,
                )
            }
        }
    }

    /**
     * Power 1 hides the bar. Any other value shows it with its background. For power 2, the footer
     * shows the bottomjxtag text with the remaining days; for other values, it shows bottomjxtext.
     */
    private fun refreshAuthInfo(newsListInfo: NewsListInfo) {
        when (newsListInfo.auth.power) {
            1 -> {
                mBinding.container.visibility = View.GONE
            }

            else -> {
                mBinding.container.visibility = View.VISIBLE
                mBinding.container.background = ResourcesCompat.getDrawable(
                    resources,
                    BackgroundDrawables.bottomBarBackground,
                    null
                )
                when (newsListInfo.auth.power) {
                    2 -> {
                        if (newsListInfo.txtgroup.bottomjxtag.isNotBlank()) {
                            // The "XX" index is taken from the tag before replacement, and the
                            // text before it is unchanged. For "Left XX days" with endTimeDay 5,
                            // startIndex is 5, the text becomes "Left 5 days", and the spans cover
                            // index 5 to 6.
                            val startIndex = newsListInfo.txtgroup.bottomjxtag.indexOf("XX")
                            val dayText = newsListInfo.auth.endTimeDay.toString()
                            val spanText = SpannableString(
                                newsListInfo.txtgroup.bottomjxtag.replace(
                                    "XX",
                                    dayText
                                )
                            )
                            // With no "XX" in the tag, startIndex is -1 and the text is shown
                            // without styling.
                            if (startIndex >= 0) {
                            spanText.setSpan(
                                AbsoluteSizeSpan(20, true),
                                startIndex,
                                startIndex + dayText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spanText.setSpan(
                                StyleSpan(Typeface.BOLD),
                                startIndex,
                                startIndex + dayText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            }
                            mBinding.footerText.text = spanText
                        }
                    }

                    else -> {
                        mBinding.footerText.text = newsListInfo.txtgroup.bottomjxtext
                    }
                }
                // A blank button text leaves the title as it was.
                if (newsListInfo.txtgroup.bottomjxbtn.isNotBlank()) {
                    mBinding.titleText.text = newsListInfo.txtgroup.bottomjxbtn
                }

                // Same flow as the free-channel bar, but with no KeyStore flag and with the
                // bottomjx fields and a different event id.
                mBinding.container.setOnClickListener {
                    val login = ComponentBus.with("Usercenter", "isLogin").callSync<Boolean>()
                    val result = if (login.isSuccess() && login.data == false) {
                        ComponentBus.with("Usercenter", "showLoginPage")
                    } else {
                        val productCodeList = ArrayList<String>()
                        if (newsListInfo.txtgroup.bottomjxbtncode.isNotBlank()) {
                            newsListInfo.txtgroup.bottomjxbtncode.split(",").also {
                                productCodeList.addAll(it)
                            }
                        }
                        val productInfo = buildPayParams(
                            productCodeList,
                            newsListInfo.txtgroup.bottomjxbtnchannelsource,
                            newsListInfo.txtgroup.bottomjxbtnid,
                            newsListInfo.txtgroup.bottomjxbtnchannelid,
                        )
                        lifecycleScope.launch {
                            ComponentBus.with("Pay", "showProductSelect")
                                .apply {
                                    params["activity"] = activity as Activity
                                    params["productInfo"] = productInfo!!
                                }
                                .call<Any>()
                        }

                        ComponentBus.with("Statistics", "gioSubscriberEntry")
                            .apply { params["value"] = newsListInfo.txtgroup.bottomjxbtngiotext }
                            .callSync<Any>()

                        ComponentBus.with("Statistics", "gioEvent")
                            .apply { params["eventId"] = "btnBjjxSubscribe" }
                    }
                    result.callSync<String>()
                }

                // The board request runs on every call with a power other than 1, so each
                // channel-info update makes a new one.
                ComponentBus.with("Board", "showPositionBoard")
                    .apply {
                        params["activity"] = activity as Activity
                        params["showPosition"] = 11
                    }
                    .callSync<Any>()
            }
        }
    }

    /**
     * The scroll happens only once a load has finished (loadEnabled), but the refresh is started
     * in every case.
     */
    fun scrollToTopAndRefresh() {
        if (viewModel.loadEnabled) {
            mBinding.recyclerView.scrollToPosition(0)
        }
        mBinding.refreshLayout.autoRefresh()
    }

    // The first reload uses 2000, later ones a random nonce
    private fun regenerateNonce() {
        // Because requestNonce starts at 0, the first call yields 2000 and every later call draws
        // from ScreenUtils with bounds 2000 and 999999.
        requestNonce =
            if (requestNonce != 0) ScreenUtils.getRandomNumber(
                2000,
                999999
            ) else 2000
    }

    /**
     * Builds the pay request as JSON. The channel, channelSource and paySourceId keys are always
     * set, even when null. uid is added only when the user-info call succeeds with data, and
     * productCodeList is added only when it is non-empty.
     */
    private fun buildPayParams(
        productCodeList: ArrayList<String>?,
        channelSource: String?,
        paySourceId: String?,
        payChannel: String?,
    ): String? {
        val jsonMap = mutableMapOf<String, Any?>()
        jsonMap["channel"] = payChannel
        val userInfo = ComponentBus.with("Usercenter", "userInfo").callSync<Map<String, Any>>()
        if (userInfo.isSuccess() && userInfo.data != null) {
            val uid = userInfo.data!!["uid"]
            jsonMap["uid"] = uid as String
        }
        if (!productCodeList.isNullOrEmpty()) {
            jsonMap["productCodeList"] = productCodeList
        }
        jsonMap["channelSource"] = channelSource
        jsonMap["paySourceId"] = paySourceId
        // The TypeToken supplies the Map<String, Any?> type that the Moshi adapter lookup needs.
        val properties = object : TypeToken<Map<String, Any?>>() {}.type
        return if (properties != null) JsonUtils.moshi.adapter<Map<String, Any?>>(properties).toJson(jsonMap) else null
    }
}
