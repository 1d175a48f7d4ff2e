/*
 * Shows the detail screen for one topic: it asks the view model for the topic, fills in the header
 * (summary, image, tag bar) and builds a single list of articles from the topic's categories, with
 * ad rows placed after each category. The list goes to an adapter obtained through ComponentBus.
 * The adapter's contents are then read back into articleList. The sticky group headers, the tag
 * jumps and the impression reports all look up rows in articleList by adapter position, so it must
 * stay in step with the adapter. A later page for one category comes back through
 * categoryListLiveData and is inserted after that category's last row. The share and poster flows
 * send their statistics through trackShare.
 */
package com.zenmenix.android.component_topic

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.isGoogleMarket
import app.json.ConnectionState
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.util.AppUtils
import app.util.ChannelStore
import app.util.Logger2
import app.util.ScreenUtils
import app.util.ToastUtils
import widget.AppBarStateChangeListener
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_topic.info.AdInfo
import com.zenmenix.android.component_topic.info.ArticleInfo
import com.zenmenix.android.component_topic.info.TopicInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.google.android.material.appbar.AppBarLayout
import decoration.StickyHeaderDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import adapter.core.MultiTypeAdapter as NewsListAdapter
import org.json.JSONObject
import theme.ThemeColors
import theme.ThemeState
import topic.TopicDetailViewModel
import topic.detail.TopicArticleBinding
import topic.detail.TopicCategoryBinding
import topic.detail.TopicHeaderBinding as TopicCategoryHeaderBinding
import topic.detail.TopicDetailBinding

class TopicDetailFragment : BaseFragmentExtendStatus() {
    /**
     * Scoped to this fragment through viewModels(), so it outlives view recreation. onResume
     * checks its topicListLiveData to decide whether the loading layout is still needed.
     */
    internal val viewModel: TopicDetailViewModel by viewModels()
    /**
     * Read from the arguments in onViewCreated. When it is null, no request is made from this
     * fragment.
     */
    private var topicId: String? = null
    private var fromRelation: String? = null
    private var isFromPushMi = false
    private var isFromPushJ = false
    /**
     * Only isFromRecommand changes behaviour in this file: it switches the share statistics to
     * entity_type "9" and adds a channel_id.
     */
    private var isFromRecommand = false

    /**
     * Assigned in onCreateView. Every method that touches it, including the observers and
     * decoration callbacks, must run after the view has been created.
     */
    private lateinit var mBinding: TopicDetailBinding

    /**
     * 话题数据流
     * Topic data flow
     */
    var articleList: List<ArticleInfo> = emptyList()
        /**
         * Replaced as a whole by getAdapterData, which copies in the adapter's current data. Its
         * indices are treated as adapter positions by the header decoration, the tag clicks and
         * the impression reports.
         */
        private set

    /**
     * 列表适配器
     * List adapter
     */
    private lateinit var mAdapter: NewsListAdapter<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Fires on every onCreateView, so the event is sent again whenever the view is recreated,
        // for example when the fragment comes back from the back stack.
        ComponentBus.with("Statistics", "event").apply {
            params["eventId"] = "SubjectClick"
        }.callSync<Any>()

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_topic,
            container,
            false
        )
        // Makes the fragment and the view model available to the layout's binding expressions.
        // Setting lifecycleOwner lets LiveData-bound expressions refresh on their own.
        mBinding.fragment = this
        mBinding.viewModel = viewModel

        mBinding.lifecycleOwner = this

        if (activity != null) {
            // Registered only while the fragment is attached to an activity. Only EXPANDED and
            // COLLAPSED are handled, so while the bar is between the two the last tint and date
            // visibility stay as they were.
            mBinding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State) {
                    // The theme is read at each state change, so a theme switch is only reflected
                    // in the icons at the next expand or collapse.
                    val night = ThemeState.value == ThemeColors.Night

                    when (state) {
                        AppBarStateChangeListener.State.EXPANDED -> {
                            mBinding.dateLabel.isVisible = false
                            // In day mode the expanded icons are lightGrey and the collapsed ones
                            // mainTintColor. Night mode swaps the two colours.
                            mBinding.leftIcon.setColorFilter(resources.getColor(if (night) R.color.mainTintColor else R.color.lightGrey))
                            mBinding.rightIcon.setColorFilter(resources.getColor(if (night) R.color.mainTintColor else R.color.lightGrey))
                            mBinding.shareIcon.setColorFilter(resources.getColor(if (night) R.color.mainTintColor else R.color.lightGrey))
                        }

                        AppBarStateChangeListener.State.COLLAPSED -> {
                            mBinding.dateLabel.isVisible = true
                            mBinding.leftIcon.setColorFilter(resources.getColor(if (night) R.color.lightGrey else R.color.mainTintColor))
                            mBinding.rightIcon.setColorFilter(resources.getColor(if (night) R.color.lightGrey else R.color.mainTintColor))
                            mBinding.shareIcon.setColorFilter(resources.getColor(if (night) R.color.lightGrey else R.color.mainTintColor))
                        }
                        else -> Unit
                    }
                }
            })
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three push and recommend flags default to false when the key is absent.
        topicId = arguments?.getString("topicId")
        fromRelation = arguments?.getString("is_from_relation")
        isFromPushJ = arguments?.getBoolean("is_from_push_j", false)!!
        isFromPushMi = arguments?.getBoolean("is_from_push_mi", false)!!
        isFromRecommand = arguments?.getBoolean("is_from_recommand", false)!!
        topicId?.let {
            requestTopic(it)
        }

        // The loading layout is removed first. The header is bound whenever the response carries a
        // topic, even if the call failed. The article list is built only on success with non-null
        // data.
        viewModel.topicListLiveData.observe(viewLifecycleOwner) { resource ->
            removeLoadingLayout()
            var adTag: String? = null
            // adTag comes from the topic and is reused both for the inline ad rows and for the
            // header and bottom ads.
            resource.data?.topic?.also {
                bindTopic(it)
                adTag = it.adtag
            }
            if (resource.isSuccess && resource.data != null) {
                lifecycleScope.launch {
                    // 数据流
                    // Data flow
                    val articleList = mutableListOf<ArticleInfo>()
                    // Categories are flattened in order, and each news item is stamped with its
                    // category's id and name so the list can later be grouped. Example: category A
                    // with 3 items, category B with 2, and an ad whose ad_position is 0 give A1,
                    // A2, A3, ad (category A), B1, B2.
                    resource.data?.list?.run {
                        for (i in indices) {
                            val category = this[i]
                            category.news_list?.forEach { item ->
                                item.category_id = category.category_id
                                item.category_name = category.category_name
                                item.uiTypeTransform()
                                articleList.add(item)
                            }
                            // Only the first ad whose ad_position equals the category index is
                            // used. Ads at -1 and -2 never match an index and are handled by
                            // loadAds instead.
                            resource.data?.android_ad?.firstOrNull { it.ad_position == i }?.also {
                                // The ad row takes the category id of the category it follows, so
                                // the header decoration groups it with that category. Its tag is
                                // written onto the AdInfo itself.
                                val articleInfo = ArticleInfo().apply {
                                    this.category_id = category.category_id
                                    it.tag = adTag
                                    this.adBean = it
                                    this.ui_type = "8"
                                }
                                articleList.add(articleInfo)
                            }
                        }
                    }
                    resource.data?.android_ad?.run {
                        loadAds(this, adTag)
                    }

                    // 这里开始展示列表
                    // Here to show a list
                    setupRecyclerView()
                    setAdapter(articleList)
                }
            }
        }

        // Handles one extra page for a single category. The dialog shown by the "show more" footer
        // is dismissed here whether or not the load succeeded.
        viewModel.categoryListLiveData.observe(viewLifecycleOwner) {
            dismissLoadingDialog()
            removeLoadingLayout()
            if (it.isSuccess && it.data != null) {
                lifecycleScope.launch {
                    val data = it.data
                    // The new rows go after the last existing row of that category. Example: if
                    // category B's last row is at 5 and two items arrive, their index fields
                    // become 5 and 6, and 5 is passed as the insertion position.
                    val topicLabelIndex =
                        articleList.indexOfLast { topic -> topic.category_id == data?.category_id }
                    // map changes the items in place and returns the same objects, each stamped
                    // with the category id and name.
                    data?.news_list?.map {
                        it.category_id = data.category_id
                        it.category_name = data.category_name
                        it.uiTypeTransform()
                        it
                    }?.also {
                        // When the category is not found in articleList (index -1), the page is
                        // dropped.
                        if (topicLabelIndex != -1) {
                            it.forEachIndexed { index, articleInfo ->
                                articleInfo.index = index + topicLabelIndex
                            }
                            addAdapterData(it, topicLabelIndex)
                        }
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // A null value means no topic response has arrived yet, as on the first resume right after
        // onViewCreated sends the request.
        if (viewModel.topicListLiveData.value == null) {
            showLoadingLayout()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only in onDestroy and not on view destruction, so exposed ids survive a view
        // recreated from the back stack.
        viewModel.exposedIds.clear()
    }

    /**
     * 请求话题
     * Request topic
     */
    fun requestTopic(topicId: String) {
        // When offline, no request is sent. The retry action calls this method again, so a retry
        // while still offline shows the error layout again.
        if (NetworkMonitor.value == ConnectionState.Disconnected) {
            showErrorLayout {
                removeErrorLayout()
                showLoadingLayout()
                requestTopic(topicId)
            }
        } else {
            viewModel.loadTopic(topicId)
        }
    }

    fun onClickBack() {
        // The pop animations are applied after finish so that the activity's exit uses the
        // navigator's pop transition.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.run {
                finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        }
    }

    fun onDownloadClick() {
        // Does nothing until a topic has been loaded.
        viewModel.topicListLiveData.value?.data?.topic?.let { topic ->
            lifecycleScope.launch(block = DownloadChooserCoroutine(topic, this@TopicDetailFragment))
        }
    }

    fun onShareClick() {
        // Does nothing until a topic has been loaded. The platform list is built fresh for each
        // dialog.
        viewModel.topicListLiveData.value?.data?.topic?.also { topic ->
            val shareView = ComponentBus.with("Share", "showShareDialog")
            val platforms = mutableListOf<String>().apply {
                // Five extra platforms are listed first only when the channel is the Google
                // market. The rest follow for every channel.
                if (ChannelStore.isGoogleMarket()) {
                    add("Twitter")
                    add("Facebook")
                    add("WhatsApp")
                    add("Instagram")
                    add("LinkedIn")
                }
                add("Wechat")
                add("WechatMoments")
                add("SinaWeibo")
                add("QQ")
                // The generated-image option appears only when hasListImgLiveData holds true. A
                // null value counts as false.
                if (viewModel.hasListImgLiveData.value == true) {
                    add("GeneratedImage")
                }
                add("Email")
                add("More")
            }

            shareView.apply {
                params["platforms"] = platforms
                // Runs once a platform reports a result. Each call fires the TopicsShare event,
                // saves a census record and tracks the share with status 1 on success or 2 on
                // failure.
                params["shareCallback"] = { apiResult: ApiResult<Unit>, platformName: String ->
                    // 分享出去的海报图
                    if (platformName == "GeneratedImage") {
                        // This platform only shows up when hasListImgLiveData is true, which is
                        // also what generatePoster reads.
                        generatePoster(topic.id, topic.title)
                    }

                    ComponentBus.with("Statistics", "event").apply {
                        params["eventId"] = "TopicsShare"
                    }.callSync<Any>()

                    val isSuccess = apiResult.isSuccess
                    val map = mutableMapOf<String, Any?>()
                    var entity_type = "2"
                    if (isFromRecommand) {
                        // Recommended entries report channel "134" and entity_type "9". All others
                        // keep entity_type "2" with no channel_id.
                        map["channel_id"] = "134"
                        entity_type = "9"
                    }
                    map["entity_id"] = topic.id
                    map["entity_title"] = topic.title
                    map["entity_type"] = entity_type
                    map["parent_entity_id"] = isFromRecommand
                    map["visit_type"] = "4"
                    map["log_time"] = (System.currentTimeMillis() / 1000).toString()

                    ComponentBus.with("Statistics", "saveCensusBean").apply {
                        params["censusBean"] = "${JsonUtils.toJson(map)}"
                    }.callSync<Any>()

                    trackShare(
                        topic.id,
                        if (isSuccess) 1 else 2,
                        platformName
                    )
                }
                params["id"] = topic.id
                params["shareType"] = 3 // 分享的类型
                params["fragmentManager"] = childFragmentManager
                params["redPacket"] = 0
                // A platform tap is tracked with status 0, which trackShare leaves out of the
                // record.
                params["onShareClick"] = { platformName: String ->
                    trackShare(topic.id, 0, platformName)
                }
            }.callSync<Any>()
        }
    }

    /**
     * 加载广告 Load ads
     */
    private fun loadAds(androidAdList: List<AdInfo>, adTag: String?) {
        // The header container takes the ad at position -1 and the bottom container the ad at -2.
        mBinding.apply {
            loadAd(androidAdList, headerContainer, -1, adTag)
            loadAd(androidAdList, bottomContainer, -2, adTag)
        }
    }

    private fun loadAd(
        androidAdList: List<AdInfo>,
        container: FrameLayout,
        position: Int,
        adTag: String?
    ) {
        // Only the first ad with a matching position is used. With none, the container is left
        // untouched.
        val adInfo = androidAdList.firstOrNull { it.ad_position == position }
        adInfo?.also {
            lifecycleScope.launch {
                val adResult = ComponentBus.with("Ad", "loadAdForId").apply {
                    params["activity"] = this@TopicDetailFragment.requireActivity()
                    // The ad fills the screen width, and its height comes from the proportion. For
                    // example, a width of 1080 and a proportion of 0.5 give a height of 540.
                    val width = ScreenUtils.getScreenWidth()
                    params["width"] = width
                    params["height"] = (width * it.proportion.toDouble()).toInt()
                    params["id"] = it.ad_id
                    params["adTag"] = adTag.orEmpty()
                }.call<LiveData<Triple<String, Any?, View?>>>()
                if (adResult.isSuccessAndDataNotNull()) {
                    // The result is observed on the view lifecycle. "Success" adds the ad view
                    // centred and makes the container visible, and "Failed" only logs.
                    adResult.data!!.observe(viewLifecycleOwner) { resource ->
                        when (resource.first) {
                            "Success" -> {
                                container.addView(
                                    resource.third as View,
                                    FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.WRAP_CONTENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT
                                    ).apply { gravity = Gravity.CENTER }
                                )
                                container.isVisible = true
                            }
                            "Click" -> (resource.second as? String)?.also {

                            }
                            "Failed" -> Logger2.print("content", "adFailed")
                        }
                    }
                }
            }
        }
    }


    /**
     * The parameter shadows the articleList property. The index numbering below changes the passed
     * items, and the property is only replaced later, by getAdapterData.
     */
    private suspend fun setAdapter(articleList: List<ArticleInfo>) {
        // Only rows with a non-empty sessionId are numbered, counting among themselves. Example:
        // news (sid), ad (no sid), news (sid) get indexes 0 and 1, and the ad keeps its old index.
        articleList.filter { it.sessionId.isNotEmpty() }
            .forEachIndexed { index, articleInfo -> articleInfo.index = index }

        // Each row is turned into a JSONObject by serialising it to JSON and parsing it back.
        val listMap = articleList.map {
            JSONObject(JsonUtils.toJson(it))
        }

        val result = ComponentBus.with("News", "getNewListAdapterSuspend").apply {
            params["viewLifecycleOwner"] = viewLifecycleOwner
            params["fragmentManager"] = childFragmentManager
            params["data"] = listMap
            val channelInfo = JSONObject().apply {
                put("id", "话题列表")
            }
            params["channelInfo"] = channelInfo.toString()
            params["listType"] = 8
        }.call<NewsListAdapter<*>>()

        // On success the adapter is stored and articleList is synced from it. If the request fails
        // and no earlier adapter exists, the method returns and the list stays empty. If an
        // earlier adapter exists, it is reused.
        if (result.isSuccess) {
            mAdapter = result.data!!
            getAdapterData()
        }
        if (!::mAdapter.isInitialized) {
            return
        }

        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // 停止滚动后上报可见条目
                    // Report the visible items once scrolling stops
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Reports the rows visible when scrolling stops as a start plus a count.
                        // For example, first 3 and last 7 report a count of 5.
                        val manager = this@run.layoutManager as LinearLayoutManager
                        val first = manager.findFirstVisibleItemPosition()
                        viewModel.reportImpressions(this@TopicDetailFragment.articleList, first, manager.findLastVisibleItemPosition() - first + 1)
                    }
                }
            })
        }
    }

    /**
     * 绑定话题数据
     * Binding topic data
     */
    private fun bindTopic(topicInfo: TopicInfo) {
        mBinding.expandableText.text = topicInfo.summary
        (if (topicInfo.image_url.lowercase().endsWith(".gif")) {
            Glide.with(AppUtils.getAppContext()).asGif().load(topicInfo.image_url)
        } else {
            Glide.with(AppUtils.getAppContext()).asDrawable().load(topicInfo.image_url)
        }).into(mBinding.backIcon)

        mBinding.backIcon.apply {
            // The image is as tall as one third of the screen width; for example, 1080 gives 360.
            layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth() / 3)
        }

        // 动态添加 标签 目录导航区域
        // Dynamic Add Tag Directory Navigation Area
        mBinding.tagContainer.removeAllViews()
        // The container is cleared first so that binding again, when the observer fires again,
        // does not duplicate tags. Each tag's key is matched against category_id and its value is
        // the label shown.
        if (topicInfo.tags.isNotEmpty()) {
            topicInfo.tags.entries.forEach {
                val headerView = View.inflate(mBinding.root.context, R.layout.topic_category_header, null)
                DataBindingUtil.bind<TopicCategoryHeaderBinding>(headerView)?.apply {
                    viewModel = this@TopicDetailFragment.viewModel
                    // Each header view adds its own theme observer on the view lifecycle, so its
                    // colours follow later theme changes.
                    this@TopicDetailFragment.viewModel.theme.observe(viewLifecycleOwner) {
                        this.titleView.setTextColor(Color.parseColor(if (it == ThemeColors.Night) "#FF747474" else "#FF999999"))
                        this.titleView.setBackgroundColor(Color.parseColor(if (it == ThemeColors.Night) "#FF2F2F2F" else "#FFF0F0F0"))
                    }
                }

                headerView.findViewById<TextView>(R.id.tagTextView).apply {
                    text = it.value
                    setOnClickListener { view ->
                        val juPosition =
                            articleList.indexOfFirst { article -> article.category_id == it.key }
                        (mBinding.recyclerView.layoutManager as LinearLayoutManager).also {
                            // Collapses the app bar and puts the first row of the tapped category
                            // at the top of the list.
                            mBinding.appBar.setExpanded(false)
                            it.scrollToPositionWithOffset(juPosition, 0)
                        }
                    }
                }
                mBinding.tagContainer.addView(headerView)
            }
            mBinding.tagContainer.invalidate()
        }
    }

    private fun setupRecyclerView() {
        // Groups rows into sticky sections by category_id, looking up positions in articleList.
        object : StickyHeaderDecoration(
            mBinding.recyclerView,
            true
        ) {
            /**
             * 分组最后一项的位置
             * Position of the last item in the group
             */
            override fun getGroupLastPosition(position: Int): Int {
                if (position < 0) {
                    return -1
                }

                val itemBean = getArticleAt(position)
                // 从列表末尾往前查找同一分组的条目
                // Search backwards for an entry of the same group
                val listIter = articleList.listIterator(articleList.size)
                while (listIter.hasPrevious()) {
                    if (listIter.previous().category_id == itemBean?.category_id) {
                        return listIter.nextIndex()
                    }
                }
                return -1
            }

            /**
             * 判断是不是分组末尾
             * Determine whether it is the last item of the group
             */
            override fun isGroupLast(position: Int): Boolean {
                // Positions outside the adapter's item count are never a group end. Inside it, a
                // row is the group end when it is the last row in articleList with its
                // category_id.
                if (position >= mAdapter.itemCount || position < 0) {
                    return false
                }

                val itemBean = getArticleAt(position)
                val lastItem = articleList.indexOfLast { itemBean?.category_id == it.category_id }
                return position == lastItem
            }

            /**
             * 判断是不是分组首位
             * Judging whether it is the first item of the group
             */
            override fun isGroupFirst(position: Int): Boolean {
                // A row starts its group when no earlier row in articleList has the same
                // category_id.
                if (position >= mAdapter.itemCount || position < 0) {
                    return false
                }

                val itemBean = getArticleAt(position)
                val firstItem = articleList.indexOfFirst { itemBean?.category_id == it.category_id }
                return firstItem == position
            }

            /**
             * 查看更多布局
             * View with the show-more entry
             */
            override fun getFooterView(position: Int): View {
                // A negative position gets an empty holder. Otherwise a footer view is inflated,
                // and its colours follow the theme.
                return if (position >= 0) {
                    val view = LayoutInflater.from(context).inflate(R.layout.topic_article, mBinding.recyclerView, false)
                    val itemBinding = DataBindingUtil.bind<TopicArticleBinding>(view)
                    itemBinding?.viewModel = viewModel
                    val partingLine = view.findViewById<View>(R.id.partingLine)
                    val showMordBtn = view.findViewById<TextView>(R.id.showMordBtn)
                    val showMordContainer = view.findViewById<View>(R.id.showMordContainer)
                    viewModel.theme.observe(viewLifecycleOwner) {
                        showMordContainer.background = ColorDrawable(Color.parseColor(if (it == ThemeColors.Night) "#FF121212" else "#FFF5F6F8"))
                        showMordBtn.setTextColor(Color.parseColor(if (it == ThemeColors.Night) "#FFE0E0E0" else "#FF181818"))
                    }

                    val articleInfo = getArticleAt(position)
                    // categoryPages maps a category id to a pair. Its first value is the page
                    // passed to loadMoreData, and a second value of 1 makes the "show more" line
                    // visible and clickable.
                    val categoryArticleParams = viewModel.categoryPages[articleInfo?.category_id]
                    // 第二项为 1 时显示查看更多
                    // Show the more entry when the second value is 1
                    if (categoryArticleParams?.second == 1) {
                        partingLine.visibility = View.VISIBLE
                        partingLine.setOnClickListener {
                            ComponentBus.with("Statistics", "event").apply {
                                params["eventId"] = "SubjectShowMoreClick"
                            }.callSync<Any>()
                            // The page values are read again at click time, not when the footer
                            // was built, so a newer page is used if the map has changed since.
                            topicId?.also { id ->
                                viewModel.categoryPages[articleInfo?.category_id]?.also { pageParams ->
                                    val currentPage = pageParams.first

                                    articleInfo?.also {
                                        // When offline, only a toast is shown. Otherwise a loading
                                        // dialog is shown, and the categoryListLiveData observer
                                        // dismisses it when the page arrives.
                                        if (NetworkMonitor.value == ConnectionState.Disconnected) {
                                            ToastUtils.show(getString(R.string.component_topic_net_fail))
                                        } else {
                                            showLoadingDialog()
                                            viewModel.loadMoreData(id, it.category_id, it.category_name, currentPage)
                                        }
                                    }
                                }
                            }

                        }
                    } else {
                        partingLine.visibility = View.GONE
                    }
                    view
                } else {
                    LayoutInflater.from(context).inflate(R.layout.feeds_empty_holder, mBinding.recyclerView, false)
                }
            }

            /**
             * 分组标题视图
             * Group title view
             */
            override fun getHeaderView(position: Int): View {

                // A negative position also gets the empty holder.
                return if (position >= 0) {
                    val articleInfo = getArticleAt(position)
                    // A header view is built only for the first row of a group, and not for
                    // banners or rows whose category_id is "0". Every other row gets an empty
                    // holder, as does a position past articleList.
                    if (articleInfo != null && !articleInfo.isBanner && articleInfo.category_id != "0") {
                        if (isGroupFirst(position)) {
                            val view = LayoutInflater.from(context).inflate(R.layout.topic_category, mBinding.recyclerView, false)
                            DataBindingUtil.bind<TopicCategoryBinding>(view)?.viewModel = viewModel
                            val topicTitle = view.findViewById<TextView>(R.id.topicTitle)
                            val navigatorContainer = view.findViewById<View>(R.id.navigatorContainer)
                            val juRootContainer = view.findViewById<RelativeLayout>(R.id.juRootContainer)

                            // The group title's colours follow the theme for as long as the view
                            // lifecycle lasts.
                            viewModel.theme.observe(viewLifecycleOwner) {
                                juRootContainer.background = ColorDrawable(Color.parseColor(if (it == ThemeColors.Night) "#FF1F1F1F" else "#FFFFFFFF"))
                                topicTitle.setTextColor(Color.parseColor(if (it == ThemeColors.Night) "#FFE0E0E0" else "#FF181818"))
                                navigatorContainer.background = ColorDrawable(Color.parseColor(if (it == ThemeColors.Night) "#2D2D30" else "#FFF1F3FA"))
                            }

                            topicTitle.text = articleInfo.category_name
                            view
                        } else {
                            LayoutInflater.from(context)
                                .inflate(R.layout.feeds_empty_holder, mBinding.recyclerView, false)
                        }
                    } else {
                        LayoutInflater.from(context).inflate(R.layout.feeds_empty_holder, mBinding.recyclerView, false)
                    }
                } else {
                    LayoutInflater.from(context).inflate(R.layout.feeds_empty_holder, mBinding.recyclerView, false)
                }
            }
        }
    }

    /**
     * Positions at or past articleList.size give null.
     */
    private fun getArticleAt(position: Int): ArticleInfo? {
        // getOrNull returns null for negative positions as well.
        return articleList.getOrNull(position)
    }

    /**
     * Unlike setAdapter, the rows are sent as a single JSON string, together with the insertion
     * position chosen by the categoryListLiveData observer.
     */
    private suspend fun addAdapterData(data: List<ArticleInfo>, position: Int) {
        val response = ComponentBus.with("News", "addAdapterDataSuspend").apply {
            params["adapter"] = mAdapter
            params["viewLifecycleOwner"] = viewLifecycleOwner
            params["fragmentManager"] = childFragmentManager
            params["data"] = JsonUtils.toJson(data)!!
            val channelInfo = JSONObject().apply {
                put("id", "话题列表")
            }
            params["channelInfo"] = channelInfo.toString()
            params["listType"] = 8
            params["position"] = position
        }.call<Any>()
        // On failure articleList is not synced, so it keeps its earlier rows.
        if (!response.isSuccess) {
            return
        }
        getAdapterData()
    }

    private suspend fun getAdapterData() {
        val result = ComponentBus.with("News", "getAdapterData").apply {
            params["adapter"] = mAdapter
        }.call<String>()
        // articleList is replaced only when both the fetch and the parse succeed. A null parse
        // result keeps the old list.
        if (result.isSuccess) {
            result.data?.also {
                JsonUtils.fromJson<List<ArticleInfo>>(
                    JsonUtils.newParameterizedType(List::class.java, ArticleInfo::class.java),
                    it
                )?.also {
                    articleList = it
                }
            }
        }

        // Runs after 500 ms so that the rows have been laid out before the visible range is
        // measured. It runs even when the fetch failed, using the list as it stands.
        mBinding.recyclerView.postDelayed({
            viewModel.reportImpressions(articleList, (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(), (mBinding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() - (mBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1)
        }, 500)
    }

    /**
     * 分享时打分享点
     */
    private fun trackShare(articleId: String?, status: Int, platform: String?) {
        val map = mutableMapOf<String, Any?>()
        val userInfo = ComponentBus.with("Usercenter", "userInfo").callSync<Map<String, Any?>>()
        // The uid is added only when user info succeeds and its "uid" value is a String.
        if (userInfo.isSuccessAndDataNotNull()) {
            (userInfo.data!!["uid"] as? String)?.also {
                map["uid"] = it
            }
        }
        map["event_id"] = "article_share"
        map["article_id"] = articleId
        map["article_type"] = "5"
        map["imp_positions"] = "page_topics"
        // Status is recorded only when it is positive, so taps tracked with 0 carry no status.
        if (status > 0) {
            map["status"] = status
        }
        platform?.let {
            // Known platform names map to codes; for example, "Wechat" becomes "3". Any other
            // name, such as "Twitter" or "GeneratedImage", is stored as it is.
            map["ex2"] = when (it) {
                "Wechat" -> "3"
                "WechatMoments" -> "4"
                "QQ" -> "1"
                "More" -> "6"
                "Email" -> "5"
                "SinaWeibo" -> "2"
                else -> it
            }
        }
        map["ex3"] = "3"

        Logger2.printJson("${JsonUtils.toJson(map)}")
        // The same map is logged and then saved, each time serialised on its own.
        ComponentBus.with("Statistics", "saveCxTracking").apply {
            params["cxTrackingBean"] = "${JsonUtils.toJson(map)}"
        }.callSync<Any>()
    }

    /**
     * 生成话题海报图 Generate topic poster map
     */
    fun generatePoster(id: String, title: String) {
        ComponentBus.with("Poster", "generatePoster").apply {
            params["id"] = id
            params["sourceId"] = ""
            params["isRedpack"] = false
            params["share_type"] = 3
            // In this file it is only reached from the share callback for the generated-image
            // platform, which is listed only when this value is true.
            params["isCanGreate"] = viewModel.hasListImgLiveData.value!! // 是否可以生成
            params["isFormContent"] = true
            params["isShotScreen"] = false
            params["fragmentManager"] = childFragmentManager
            // Tracks the poster share like a normal share: status 1 on success, 2 on failure.
            params["shareCallback"] = { apiResult: ApiResult<Unit>, platformName: String ->
                trackShare(id, if (apiResult.isSuccess) 1 else 2, platformName)
            }
        }.callSync<Any>()
    }
}
