/*
 * Shows the recommended news feed in a RecyclerView inside a pull-to-refresh layout.
 * Pull-to-refresh and load-more both call loadNews, which sends the view model a key built from
 * the loaded article ids plus a fresh seed. The newsListData observer then replaces or appends
 * rows, and inserts pending ad articles from viewModel.articles once their ad views load. A sticky
 * header decoration shows a login prompt above item 0 while the user is logged out, reading a
 * login flag that is shared with the login LiveData observer. onCreateView must run before
 * onViewCreated, and onViewCreated must run before loadNews, because both set lateinit fields that
 * loadNews uses.
 */
package com.zenmenix.android.component_news.list.recommend

import android.annotation.SuppressLint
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
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.list.base.BaseNewsListFragment
import com.zenmenix.android.lib_core.refresh.NewsListRefreshFooter
import com.zenmenix.android.lib_core.refresh.NewsListRefreshHeader
import decoration.StickyHeaderSection
import decoration.StickyHeaderSection.SectionInfo
import decoration.StickyHeaderSection.Location
import kotlinx.coroutines.launch
import resources.Layouts
import app.binding5.RecommendNewsListBaseBinding
import databinding.HeaderBinding
import adapter.core.MultiTypeAdapter
import app.article.ArticleInfoOptions
import app.article.AdItemProvider
import app.article.AdVideoViewBinder
import app.article.AudiovisualViewBinder
import app.article.BannerViewBinder
import app.article.BigPicDelegate
import app.article.EditorChooseDelegate
import app.article.EntranceDelegate
import app.article.AudioHomeDelegate
import app.article.FocusDelegate
import app.article.IndexDataDelegate
import app.article.RollingNewsDelegate
import app.article.MultiPicDelegate
import app.article.TextDelegate
import app.article.PhotosDelegate
import app.article.RightPicDelegate
import app.article.SummaryDelegate
import app.article.VideoItemProvider
import app.article.SpecialItemProvider
import app.util.ScreenUtils
import news.recommend.RecommendNewsListViewModel

/**
 * 推荐新闻列表
 */
class RecommendNewsListFragment(sign: String = "") : BaseNewsListFragment(sign) {

    /**
     * Set in onCreateView. Besides the fragment, LoginHeaderDecoration.createSection reads it to
     * get the list as the parent for the inflated header.
     */
    private lateinit var binding: RecommendNewsListBaseBinding

    /**
     * Scoped to the fragment, not its view, so newsListData keeps its value when the view is
     * recreated. This is why onViewCreated only auto-refreshes when the value is null.
     */
    private val viewModel: RecommendNewsListViewModel by viewModels()

    /**
     * Cleared by the login observer when the user logs in, and by the header's own close button
     * through the fragment reference.
     */
    private lateinit var loginDecoration: LoginHeaderDecoration

    /**
     * Created in onViewCreated. Calling loadNews before that throws, because loadNews reads its
     * data.
     */
    private lateinit var adapter: MultiTypeAdapter<ArticleInfoOptions>

    //加载请求携带的随机数
    private var refreshSeed: Int = 0


    //更新随机数
    fun updateRefreshSeed() {
        // The first call gives 2000. Every later call gives a random value between 2000 and 999999
        // from ScreenUtils, so a sequence runs 0 -> 2000 -> random.
        refreshSeed = if (refreshSeed == 0) {
            2000
        } else {
            ScreenUtils.randomInt(2000, 999999)
        }
    }

    /**
     * Only scrolls the list to the top; it starts no fetch.
     */
    override fun loadData() {
        binding.listView.scrollToPosition(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false so the fragment returns the root itself; the two setters expose
        // this fragment and the view model to layout expressions.
        binding = DataBindingUtil.inflate(inflater, Layouts.fragment_recommend_news_list, container, false)
        binding.setFragment(this)
        binding.setListState(viewModel)
        // Without a lifecycle owner, LiveData used in the layout bindings would not update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Suppresses the lint warning for the several full notifyDataSetChanged calls below.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made on each view creation. The new observer on newsListData then
        // receives the current value again, since LiveData redelivers it.
        adapter = MultiTypeAdapter()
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
        binding.listView.layoutManager = LinearLayoutManager(binding.listView.context)
        binding.listView.adapter = adapter

        //下拉刷新/加载更多
        binding.refreshLayout.setRefreshHeader(NewsListRefreshHeader(binding.refreshLayout.context))
        binding.refreshLayout.setRefreshFooter(NewsListRefreshFooter(binding.refreshLayout.context))
        // Load-more is off while the rows do not fill the screen, and the footer follows the last
        // row once there is no more data.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true)
        binding.refreshLayout.setOnRefreshListener {
            // Refresh callbacks can arrive after the view is gone, and loadNews reads
            // viewLifecycleOwner, which throws when there is no view.
            if (this@RecommendNewsListFragment.view != null) {
                // Refresh resets pageIndex to 0 before loading; load-more keeps the current index.
                viewModel.pageIndex = 0
                loadNews(false)
            }
        }
        binding.refreshLayout.setOnLoadMoreListener {

            if (this@RecommendNewsListFragment.view != null) {
                loadNews(false)
            }
        }

        if (viewModel.newsListData.value == null) {
            binding.refreshLayout.autoRefresh()
        }

        setupScrollListener(binding.listView, 1)
        // The loading layout stays until the first newsListData result reaches the observer below.
        showLoadingLayout()
        viewModel.newsListData.observe(viewLifecycleOwner) { result ->
            removeLoadingLayout()
            // A result that arrives while pageIndex is 1 is treated as a refresh and closes the
            // header; any other index closes the footer.
            if (viewModel.pageIndex == 1) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            if (result.isSuccess && result.data != null) {
                // Launched on the fragment's lifecycleScope, not the view's.
                lifecycleScope.launch {
                    result.data?.let { dataList ->
                        if (viewModel.pageIndex == 1) {
                            //下拉刷新提示有关新闻的数目
                            val updateTip = buildUpdateTip(result.data!!, adapter.getData())
                            // The tip was built from the old adapter data, so it must come before
                            // clearData.
                            showMsgNotify(updateTip, binding.emptyText)
                            adapter.clearData()
                            adapter.addData(dataList)
                            adapter.notifyDataSetChanged()
                        } else {
                            // Example: with 20 rows and 10 new ones, rows 20 to 29 are reported as
                            // inserted.
                            val oldLastPosition = adapter.itemCount
                            adapter.addData(dataList)
                            adapter.notifyItemRangeInserted(
                                oldLastPosition,
                                dataList.size
                            )
                        }
                    }
                    // Each pending ad article with ad_position in 0..itemCount is taken out of
                    // viewModel.articles so a later result cannot insert it again. Example:
                    // ad_position 25 with 20 rows stays pending until the list has at least 25
                    // rows. A null ad_position maps to -1 and the article is never inserted.
                    viewModel.articles.listIterator().apply {
                        while (hasNext()) {
                            val item = next()
                            val adPosition = item.adBean?.ad_position?.toInt() ?: -1
                            if (adPosition >= 0 && adPosition <= adapter.itemCount) {
                                remove()
                                val options = ArticleInfoOptions(
                                    item,
                                    viewLifecycleOwner,
                                    childFragmentManager,
                                    mChannelInfo,
                                    "",
                                    listType = 1
                                )
                                options.loadAdData(refreshSeed)
                                    ?.observe(options.lifecycleOwner) { event ->
                                        when (event.first as String) {
                                            "Success" -> {
                                                // Only a Success event inserts the row, using the
                                                // view carried in event.third; the other events
                                                // leave the list unchanged.
                                                options.contentView = event.third
                                                adapter.addData(adPosition, options)
                                                // Inserting at adPosition shifts every later row
                                                // down by one, so the whole list is rebound.
                                                adapter.notifyDataSetChanged()
                                            }
                                            "Click" -> {
                                                val link = event.second as? String
                                            }
                                            "Completion" -> {}
                                            "LoadFail" -> {}
                                        }
                                    }
                            }
                        }
                    }
                }
            } else {
                // The error layout appears only for the first page; a failed load-more just closes
                // the footer.
                if (viewModel.pageIndex == 0 || viewModel.pageIndex == 1) {
                    showErrorLayout {
                        removeErrorLayout()
                        showLoadingLayout()
                        // The retry passes true so the view model can tell it apart from a normal
                        // refresh or load-more.
                        loadNews(true)
                    }
                }
            }
        }
        // A one-element array is used as a mutable holder that both the decoration lambda and the
        // login observer capture.
        val isLogin = booleanArrayOf(false)
        isLogin[0] = ComponentBus.with("Usercenter", "isLogin").callSync().data as Boolean
        loginDecoration = LoginHeaderDecoration(
            { isLogin[0] },
            this,
            binding.listView
        )
        val liveData =
            ComponentBus.with("Usercenter", "isLoginLiveData").callSync()
        // The login LiveData is observed only when the bus call succeeded and returned data.
        if (liveData.isSuccessAndDataNotNull) {
            val loginLiveData = liveData.data as LiveData<Boolean>
            loginLiveData.observe(viewLifecycleOwner) { it ->
                if (it) {
                    isLogin[0] = true
                    // On login the sticky header is cleared. In both cases row 0 is refreshed so
                    // the decoration checks the login state again.
                    loginDecoration.clear()
                } else {
                    isLogin[0] = false
                }
                adapter.notifyItemChanged(0)
            }
        }
        // Any message on msgLiveData hides the notify text.
        msgLiveData.observe(viewLifecycleOwner) { it ->
            hideMsgNotify(binding.emptyText)
        }
        val theme = ComponentBus.with("Authority", "getPowerChangeLiveData").callSync()
        // Every value from this LiveData triggers a full rebind; a null value skips observing.
        if (theme.isSuccess) {
            val data = theme.data as LiveData<String>?
            data?.observe(viewLifecycleOwner) {
                adapter.notifyDataSetChanged()
            }
        }
        // Runs after all observers are attached, so none of its results are missed.
        viewModel.initData()
    }

    /**
     * 加载新闻
     *
     */

    fun loadNews(isRetry: Boolean) {
        //更新随机数
        updateRefreshSeed()
        //上拉载入新闻id
        val pageKey = StringBuilder()
        // Example: rows with ids 11 and 12 give the key "11`12`", with a trailing backtick. A
        // refresh also sends the ids of the rows currently shown.
        if (adapter.getData().isNotEmpty()) {
            for (item in adapter.getData()) {
                pageKey.append("${item.articleInfo.id}`")
            }
        }
        // Passes the seed that updateRefreshSeed has just changed.
        viewModel.fetchNewsList(
            viewLifecycleOwner,
            childFragmentManager,
            mChannelInfo,
            pageKey.toString(),
            isRetry,
            refreshSeed
        )
    }

    /**
     * Reads the login state through a lambda so it sees later changes to the shared array. It
     * holds the fragment to reach the fragment's private binding, viewModel, adapter and
     * loginDecoration.
     */
    private class LoginHeaderDecoration(
        //存储登陆状态的引用
        private val logined: () -> Boolean,
        //拿到RecommendNewsListFragment这个引用
        private val fragment: RecommendNewsListFragment,
        view: RecyclerView
    ) : StickyHeaderSection(view, false) {

        /**
         * Wires the header only at Location.Header, for recyclerViewId 0, while logged out.
         * Tapping the header opens the login page, and tapping close removes the header and
         * refreshes row 0.
         */
        override fun bindSection(position: Location, header: SectionInfo, recyclerViewId: Int) {
            if (position == Location.Header && recyclerViewId == 0 && !logined()) {
                // 分隔条的 header
                val binding: HeaderBinding? =
                    DataBindingUtil.findBinding(header.view)
                binding?.let {
                    it.root.setOnClickListener {
                        ComponentBus.with("Usercenter", "showLoginPage").callSync()
                    }
                    it.close.setOnClickListener {
                        fragment.loginDecoration.clear()
                        fragment.adapter.notifyItemChanged(0)
                    }
                    it.executePendingBindings()
                }
            }
        }

        /**
         * Returns a section only for item 0 while logged out; returning null means no header is
         * drawn.
         */
        @Synchronized
        override fun createSection(position: Location, itemPosition: Int): SectionInfo? {
            // 创建分隔条的 header
            return if (position == Location.Header && itemPosition == 0 && !logined()) {
                val headerView = LayoutInflater.from(fragment.context).inflate(
                    Layouts.item_recommend_login_header,
                    fragment.binding.listView, false
                )
                // If no binding is found the header is still shown, but without the view model
                // attached.
                val binding: HeaderBinding? = DataBindingUtil.bind(headerView)

                binding?.item = fragment.viewModel
                SectionInfo(headerView)

            } else {

                null
            }

        }
    }
}
