/*
 * Builds the data screen: a toolbar with a theme-dependent animated logo, a five-column product
 * card grid, a channel ViewPager2 bound to a TabLayout, and two auto-scrolling strips for indexes
 * and hot words. DataViewModel LiveData results flow through observers into the adapters. On first
 * load and on pull-to-refresh, a product result triggers the channel fetch through refreshTabs, so
 * channels follow products. Statistics, routing, content pages, sharing and authority checks go
 * through ComponentBus calls named by module and action. The AppBar offset listener and the
 * page-change callback animate the tab strip's height, guarded by the view model's isAnimating and
 * isShowExpand flags.
 */
package com.zenmenix.android.component_data.data

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import app.resource.DataComponent
import com.zenmenix.android.component_data.R
import com.zenmenix.android.component_data.calvavio.dialog.CalvaVioPushDialog
import com.zenmenix.android.component_data.info.ProductInfo
import com.zenmenix.android.component_data.news.DataTabPagerNewsFragment
import com.zenmenix.android.lib_core.base.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.util.ActivityTracker
import app.util.Logger2
import app.util.dpToPx
import app.environment.AppUrlConfig
import databinding.DataFragmentBinding
import databinding.TabItemBaseBinding
import decoration.ItemDecoration
import app.data.AppBarOffsetListener
import app.data.TabListHolder
import app.data.TrackingReporter
import app.tabs.DataIndexAdapter
import app.tabs.DataViewModel
import app.tabs.GridSpacingDecoration
import app.tabs.HotWordsAdapter
import app.tabs.ProductAdapter
import app.tabs.TabPagerAdapter
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.device.IdGenerator
import page.ResumeHelper
import res.R as ResR
import theme.ThemeColors
import theme.ThemeState

class DataFragment : BaseFragment("Data") {
    /**
     * Set in onCreateView. Every method that touches views depends on it, so none of them may run
     * before the view is created.
     */
    private lateinit var mBinding: DataFragmentBinding
    private lateinit var productAdapter: ProductAdapter
    /**
     * Null until setupTabs first runs, so callers use null-checked calls; the channel observer
     * swaps its tabInfos when it does not rebuild it.
     */
    private var tabPagerAdapter: TabPagerAdapter? = null
    /**
     * Kept so it can be detached in onDestroyView and before each rebuild; the theme observer
     * detaches and reattaches it to re-run the tab configuration lambda.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Kept so setupTabs can unregister the previous callback before registering a new one;
     * otherwise every rebuild would add a callback and each page selection would send the channel
     * event once per callback.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var shouldRefreshState = false

    // 自动轮播适配器
    private lateinit var autoPollAdapter: DataIndexAdapter
    /**
     * Assigned on the first non-empty hot-words result. The click lambda reads its hotWords list
     * at click time, so items appended later by addData are reachable.
     */
    private lateinit var autoHotWordsPollAdapter: HotWordsAdapter

    /**
     * Scoped to the fragment, not the view, so flags such as isExpand and curState survive view
     * recreation and are read back in onViewCreated.
     */
    private val viewModel: DataViewModel by viewModels()

    /**
     * Reset for each new view in onViewCreated. onResume hands it refreshAll, and the helper
     * decides whether that refresh runs.
     */
    private val resumeHelper = ResumeHelper()

    /**
     * 产品数据加载成功后是否重新拉取频道列表
     */
    private var shouldRefresh = true
    /**
     * 是否是首次加载数据指数
     */
    private var isFirstIndexLoad = true
    /**
     * 是否是首次加载热门词汇
     */
    private var isFirstHotWordsLoad = true


    /**
     * Inflates with attachToParent false because the fragment manager attaches the root. It then
     * gives the layout the fragment and the view model for its binding expressions.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.component_data_layout, container, false
        )
        mBinding.setDataFragment(this)
        mBinding.viewModel = viewModel
        // Lets LiveData used in the layout expressions update the views. The owner is the fragment
        // itself, not viewLifecycleOwner.
        mBinding.lifecycleOwner = this@DataFragment

        return mBinding.root
    }

    /**
     * Detaches the mediator before super so the TabLayout stops following this view's pager. The
     * field is nulled so the theme observer's null check skips it until setupTabs builds a new
     * one.
     */
    override fun onDestroyView() {
        // 解绑TabLayoutMediator
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs synchronously on every resume, before the resume helper gets the chance to refresh.
        ComponentBus.with("Authority", "asyncPower").callSync() // 更新权限

        resumeHelper.onResume {
            refreshAll()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Clears the helper's state for each new view, before any resume of that view.
        resumeHelper.reset()
        
        // 设置工具栏
        (activity as AppCompatActivity).setSupportActionBar(mBinding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        ThemeState.theme.observe(viewLifecycleOwner) { theme ->
            theme?.let {
                // Night selects the night logo; every other theme value, Day included, selects the
                // day logo. A null theme leaves both views unchanged.
                val logoResId = when (it) {
                    ThemeColors.Night -> ResR.drawable.logo_night
                    else -> ResR.drawable.logo_day
                }
                Glide.with(this@DataFragment)
                    .asGif()
                    .load(logoResId)
                    .into(mBinding.searchIcon)
                Glide.with(this@DataFragment)
                    .asGif()
                    .load(logoResId)
                    .into(mBinding.headerImage)
            }
        }

        // Starting values, partly overwritten: resetState near the end of this method sets
        // firstInitTab back to true, so the first channel result builds the tabs. isShowExpand
        // true with bannerHeight 0 treats the strip as shown, so expandBanner returns early until
        // a collapse happens.
        viewModel.setFirstInitTab(false)
        viewModel.setIsShowExpand(true)
        viewModel.setIsAnimating(false)
        viewModel.setBannerHeight(0)
        // EXPANDED marks the bar expanded and shows the strip, but sends no icon update. COLLAPSED
        // marks it not expanded and tells Main false. IDLE tells Main true without touching
        // isExpand, so isExpand keeps its last EXPANDED or COLLAPSED value.
        mBinding.appBar.addOnOffsetChangedListener(object : AppBarOffsetListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: AppBarOffsetListener.ScrollState
            ) {
                if (state == AppBarOffsetListener.ScrollState.EXPANDED) {
                    viewModel.setIsExpand(true)
                    expandBanner()
                }
                if (state == AppBarOffsetListener.ScrollState.COLLAPSED) {
                    viewModel.setIsExpand(false)
                    ComponentBus.with("Main", "updateDataTabIcon").params("isExpanded", false).callSync()
                } else if (state == AppBarOffsetListener.ScrollState.IDLE){
                    ComponentBus.with("Main", "updateDataTabIcon").params("isExpanded", true).callSync()
                }
                Logger2.d("isExpand: " + viewModel.isExpand() + "; state: " + state?.name)
            }
        })
        viewModel.loadProvincialData()
        
        // Only a pair with both values false expands the bar and refreshes the pager's fragments;
        // any other pair, or null, is ignored.
        DataComponent.setTopLiveData.observe(viewLifecycleOwner) {
            it?.let { state ->
                if (!state.first && !state.second) {
                    mBinding.appBar.setExpanded(true)
                    tabPagerAdapter?.refreshFragments()
                }
            }
        }
        
        // Restores the expansion saved in the fragment-scoped view model, so a recreated view
        // opens in the same state.
        mBinding.appBar.setExpanded(viewModel.isExpand())

        // 产品卡片之间的间距，最后一项（更多）不加
        if (mBinding.productRecycler.getItemDecorationCount() == 0) {
            mBinding.productRecycler.addItemDecoration(object : ItemDecoration() {
                override fun onDecorate(
                    direction: ItemDecoration.Direction,
                    info: ItemDecoration.ItemDecorationInfo,
                    position: Int
                ) {
                }

                override fun getDecorationInfo(
                    direction: ItemDecoration.Direction,
                    position: Int
                ): ItemDecoration.ItemDecorationInfo? {
                    if (direction === ItemDecoration.Direction.Right) {
                        // Compared with the adapter's current itemCount at layout time. Example: 5
                        // products plus More gives 6 items, so positions 0–4 get the gap and
                        // position 5 gets none.
                        if (position != productAdapter.itemCount - 1) {
                            val decoration = ItemDecoration.ItemDecorationInfo()
                            decoration.drawable = ColorDrawable(Color.TRANSPARENT)
                            decoration.size = dpToPx(9f).toInt()
                            return decoration
                        }
                    }
                    return null
                }
            })
        }

        // 宫格间距及偏移设置
        val space = GridSpacingDecoration()
        mBinding.productRecycler.addItemDecoration(space)
        // Five cards per row, laid out vertically.
        val gridLayoutManager = GridLayoutManager(
            context, 5, GridLayoutManager.VERTICAL, false
        )
        mBinding.productRecycler.layoutManager = gridLayoutManager

        // The last position is always the More card appended by the product observer; a click
        // there opens the CalvaVio page. Any other card sends a synchronous stats event, then
        // continues in a coroutine.
        productAdapter = ProductAdapter(
            R.layout.component_data_product_card_item, null,
            viewModel, this
        ) { item, position ->
            if (position != productAdapter.itemCount - 1) {
                item?.let {
                    ComponentBus.with("Statistics", "gioEvent").apply {
                        params["eventId"] = "cheak_database_cx"
                        params["map"] = hashMapOf(
                            "databasename" to item.name
                        )
                    }.callSync()
                    // lifecycleScope follows the fragment's lifecycle, not the view's, so this
                    // work is cancelled only when the fragment itself is destroyed.
                    lifecycleScope.launch {
                        ComponentBus.with("Statistics", "setGioEvar").apply {
                            params["eventId"] = "subscriberEntry_evar"
                            params["value"] = "数据产品卡片-${it.name}"
                        }.call()
                        TrackingReporter.reportProductClick(position, it)

                        // A card with isShow opens CalvaVioPushDialog on the child fragment
                        // manager; otherwise its url is handed to the Router. The cast throws if
                        // url is null.
                        if (item.isShow) {
                            val dialog = CalvaVioPushDialog(item)
                            dialog.show(childFragmentManager, "CalvaVioPushDialog")
                        } else {
                            val request = ComponentBus.with("Router", "urlResolve")
                            request.params["activity"] = activity as Activity
                            request.params["url"] = it.url as String
                            request.call()
                        }
                    }
                }
            } else {
                ComponentBus.with("Data", "showCalvaVioPage").callSync()
            }
        }
        mBinding.productRecycler.adapter = productAdapter
        // Hides the loading indicator whatever the outcome. On success with null data, the
        // existing cards stay in place. On failure, the refresh layout is hidden and the error
        // view is shown.
        viewModel.productCenterLiveData.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.productLoadingVisibility.set(View.GONE)
                if (it.isSuccess) {
                    mBinding.refreshLayout.visibility = View.VISIBLE

                    it.data?.let {
                        // 设置推广卡片 session Id
                        val sessionId = IdGenerator.newUniqueId()
                        it.forEach {
                            it.sessionId = sessionId
                        }
                        // 推荐卡片滚动曝光埋点
                        TrackingReporter.reportProductExposures(it)

                        productAdapter.clearData()
                        // The More card is appended last. The spacing decoration and the click
                        // handler both rely on it being at itemCount - 1.
                        val list = it.toMutableList()
                        list.add(
                            ProductInfo(
                                name = "更多"
                            ).apply {
                                viewType = viewModel.moreViewType
                                placeholderDrawable =
                                    ContextCompat.getDrawable(context!!, R.drawable.data_product_more)
                            }
                        )
                        // 加载推广卡片列表
                        productAdapter.addData(list)
                        productAdapter.notifyDataSetChanged()
                    }

                    // True at start and after pull-to-refresh, so channels reload after products.
                    // The VIP and tab-list observers set it false, so their product reload does
                    // not fetch channels a second time.
                    if (shouldRefresh) {
                        refreshTabs()
                    }
                } else {
                    mBinding.refreshLayout.visibility = View.GONE
                    viewModel.productErrorVisibility.set(View.VISIBLE)
                }
            }
        }
        viewModel.getChannelListLiveData.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.tabLoadingVisibility.set(View.GONE)

                if (it.isSuccess) {
                    it.data?.let { tabs ->
                        viewModel.setTabInfos(tabs)
                        // resetState sets the flag back to true, so a channel result after any
                        // refreshAll rebuilds the adapter. The update branch runs only when no
                        // resetState has happened since the last build.
                        if (viewModel.isFirstInitTab()) {
                            setupTabs()
                            viewModel.setFirstInitTab(false)
                        } else {
                            tabPagerAdapter?.tabInfos = tabs
                            tabPagerAdapter?.notifyDataSetChanged()
                        }

                        // 检查是否有指定跳转的 channelId，有则切换到对应频道
                        if (DataViewModel.adState.first && DataViewModel.adState.second.isNotEmpty()) {
                            for (tab in tabs) {
                                if (tab.channelId.orEmpty().startsWith(DataViewModel.adState.second)) {
                                    viewModel.setCurState(tabs.indexOf(tab))
                                    DataViewModel.adState = Pair(false, "") // 重置跳转状态
                                    break
                                }
                            }
                        }
                        // Runs even without a pending jump, so a rebuilt pager returns to the
                        // previously selected tab.
                        mBinding.viewPager.setCurrentItem(viewModel.getCurState())
                        TabListHolder.setTabInfos(tabs)
                    }
                    // Ends the pull-to-refresh indicator on both paths. The product path never
                    // ends it, so the indicator waits for this channel result.
                    mBinding.refreshLayout.finishRefresh(true)
                } else {
                    viewModel.tabErrorVisibility.set(View.VISIBLE)
                    mBinding.refreshLayout.finishRefresh(false)
                }
            }
        }
        // Reloads products without chaining a channel fetch, fetches channels directly, then
        // rechecks the VIP state.
        viewModel.getVipTypeLiveData.observe(viewLifecycleOwner) {
            shouldRefresh = false
            refreshAll()
            refreshTabs()
            checkVipType()
        }
        // Reloads products only; shouldRefresh false keeps the product observer from fetching
        // channels.
        viewModel.tabListLiveData.observe(viewLifecycleOwner) {
            shouldRefresh = false // 重置刷新状态
            refreshAll()
        }

        // Setting shouldRefresh true makes the product result trigger a channel fetch, and that
        // channel result ends the indicator.
        mBinding.refreshLayout.setOnRefreshListener {
            shouldRefresh = true
            refreshAll()
        }
        // Starts the first product fetch after all the observers above are in place.
        resetState(false)

        viewModel.themeLiveData.observe(
            viewLifecycleOwner
        ) {
            // Re-running the configuration lambda inflates each tab view again, so tabs pick up
            // the new theme. It is skipped until setupTabs has built a mediator.
            if (tabLayoutMediator != null) {
                tabLayoutMediator?.detach()
                tabLayoutMediator?.attach()
            }
        }

        // 切换到指定频道
        DataComponent.channelIdLiveData.observe(viewLifecycleOwner) { channelId ->
            if (!viewModel.getTabInfos().isNullOrEmpty()) {
                for (info in viewModel.getTabInfos()) {
                    if (info.channelId.orEmpty().startsWith(channelId)) {
                        viewModel.setCurState(viewModel.getTabInfos().indexOf(info))
                        break
                    }
                }
                mBinding.viewPager.setCurrentItem(viewModel.getCurState())
            }
        }
        
        // Reset for each new view so the new RecyclerViews get fresh adapters instead of appending
        // to the previous view's adapters.
        isFirstIndexLoad = true
        isFirstHotWordsLoad = true
        // 初始化数据指数
        initIndexes()
        // 初始化热门词汇
        initHotWords()

        // Observes only if the call succeeds. The data is cast to LiveData<String> without a
        // check. Each emission, including a current value delivered when the observer becomes
        // active, rechecks the VIP state.
        val result = ComponentBus.with("Authority", "getPowerLiveData").callSync()
        if (result.isSuccess) {
            (result.data as LiveData<String>?)
                ?.observe(
                    viewLifecycleOwner
                ) {
                    checkVipType() // 权益改变时，更新VIP状态
                }

        }
    }

    /**
     * Requires the view model's tab infos to be set first; the channel observer stores them before
     * calling this. The old mediator and callback are released before the new adapter is built
     * from that list.
     */
    private fun setupTabs() {
        tabLayoutMediator?.detach()
        pageChangeCallback?.let { mBinding.viewPager.unregisterOnPageChangeCallback(it) }
        tabPagerAdapter = TabPagerAdapter(childFragmentManager, lifecycle, viewModel.getTabInfos())
        mBinding.viewPager.adapter = tabPagerAdapter

        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Compared before setCurState; afterwards the two values would always be equal.
                // Example: curState 0 with the strip hidden, user swipes to page 2, so the strip
                // expands.
                if (viewModel.getCurState() != position && !viewModel.isShowExpand()) {
                    expandBanner()
                }
                viewModel.setCurState(position)
                
                // 频道切换埋点
                ComponentBus.with("Statistics", "gioEvent").apply {
                    params["eventId"] = "check_articleChannel_cx"
                    // Indexes the same list the adapter was built from, so position is within
                    // range.
                    params["map"] = hashMapOf(
                        "datachannel" to viewModel.getTabInfos()[position].name
                    )
                }.callSync()

                // postValue delivers later on the main thread, after curState already holds the
                // new position; the observer below logs that page.
                DataComponent.pageLogLiveData.postValue(Unit)
            }
        }
        pageChangeCallback = callback
        mBinding.viewPager.registerOnPageChangeCallback(callback)

        // Runs for each tab when the mediator attaches or repopulates. It inflates a fresh tab
        // view and shows the icon only when pic is not blank.
        tabLayoutMediator = TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager
        ) { tab, position ->
            val tabBinding: TabItemBaseBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.component_data_tab_item_layout, null, false
            )
            tabBinding.viewModel = viewModel
            tabBinding.tabInfo = viewModel.getTabInfos()[position]

            if (viewModel.getTabInfos()[position].pic.isBlank()) {
                tabBinding.iconView.visibility = View.GONE
            } else {
                tabBinding.iconView.visibility = View.VISIBLE
                Glide.with(this@DataFragment).asDrawable().load(viewModel.getTabInfos()[position].pic)
                    .into(tabBinding.iconView)
            }

            tab.customView = tabBinding.root
        }
        tabLayoutMediator?.attach()

        // Replaced each time the tabs are built; fires on every page selection.
        DataComponent.pageLogLiveData.removeObservers(viewLifecycleOwner)
        // Only DataTabPagerNewsFragment pages log a view; other page types, or a fragment not yet
        // created, are ignored.
        DataComponent.pageLogLiveData.observe(viewLifecycleOwner) {
            tabPagerAdapter?.getFragment(viewModel.getCurState())?.let { fragment ->
                if (fragment is DataTabPagerNewsFragment) fragment.logPageView()
            }
        }
    }

    /**
     * AppBar 未展开时，展开或收起频道栏
     */
    fun toggleBanner(expand: Boolean) {
        // Ignored while isExpand is true, which holds from the last EXPANDED state until a
        // COLLAPSED one.
        if (viewModel.isExpand()) return
        if (expand) {
            expandBanner()
        } else {
            collapseBanner()
        }
    }

    /**
     * Marks the tabs for a rebuild on the next channel result, clears the error and tab-loading
     * flags, then fetches products. The channel fetch follows only if shouldRefresh is true when
     * the product result arrives.
     */
    fun resetState(needResetAll: Boolean) {
        shouldRefreshState = needResetAll
        viewModel.setFirstInitTab(true)
        viewModel.productErrorVisibility.set(View.GONE)
        viewModel.tabLoadingVisibility.set(View.GONE)
        viewModel.tabErrorVisibility.set(View.GONE)

        viewModel.fetchProductCenterData()
    }

    /**
     * 检查VIP类型并更新UI
     * 
     * 先将VIP状态置为false，再通过Authority模块获取商品类型，
     * vipType == 4 时将vipTypeLiveData置为true。
     */
    private fun checkVipType() {
        // Posting false first means a failed call, null data or unparseable JSON all leave the
        // state false. The exception is caught silently. A missing key reads as 0.
        viewModel.vipTypeLiveData.postValue(false)
        // 通过ComponentBus调用Authority模块获取商品类型
        val result = ComponentBus.with("Authority", "getGoodsType").callSync()
        val goodsType = if(result.isSuccessAndDataNotNull) result.data as String? else null
        goodsType?.let {
            try {
                val vipType = JSONObject(it).optInt("vipType", 0)
                if (vipType == 4)
                    viewModel.vipTypeLiveData.postValue(true)
                else 
                    viewModel.vipTypeLiveData.postValue(false)
            } catch (e: Exception) {
                // 解析失败时保持非专业版状态
            }
        }
    }

    fun search() {
        lifecycleScope.launch {
            // Opens the search page, built from AppUrlConfig.cxdataUrl, as a non-ad page with the
            // more-actions menu shown.
            val request = ComponentBus.with("Content", "showOutLine")
            request.params["url"] = "${AppUrlConfig.cxdataUrl}search"
            request.params["isAd"] = false
            request.params["isShowMoreAction"] = true
            request.call()
        }
    }

    fun share() {
        lifecycleScope.launch {
            // Uses childFragmentManager so the dialog belongs to this fragment; the other params
            // are passed through unchanged.
            val request = ComponentBus.with("Share", "showShareDialog")
            request.params["platforms"] = ArrayList<String>()
            request.params["shareType"] = 0x10
            request.params["redPacket"] = 0
            request.params["id"] = "it"
            request.params["fragmentManager"] = childFragmentManager
            request.call()
        }
    }

    fun expandBanner() {
        // Returns while an animation runs or the strip is already shown, so overlapping expand and
        // collapse animations cannot start.
        if (viewModel.isAnimating() || viewModel.isShowExpand()) return

        // Reset so the first frame's delta is measured from the animator's start value of 0.
        viewModel.setBannerHeight(0)
        // Made visible first because a finished collapse leaves the strip GONE.
        mBinding.tabLayout.visibility = View.VISIBLE
        val heightAnim = ValueAnimator.ofInt(
            0,
            resources.getDimensionPixelSize(R.dimen.data_tab_height)
        )
        heightAnim.duration = 400

        heightAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                viewModel.setIsAnimating(true)
            }

            override fun onAnimationEnd(animation: Animator) {
                viewModel.setIsAnimating(false)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        heightAnim.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val params = mBinding.tabLayout.layoutParams
            // Adds only the change since the previous frame, clamped to full height. Example: with
            // a height of 120px and frames 0, 30, 80, 120, the strip grows by 30, 50 and 40 and
            // ends at 120.
            params.height += (value - viewModel.getBannerHeight())
            if (params.height > resources.getDimensionPixelSize(R.dimen.data_tab_height)) {
                params.height = resources.getDimensionPixelSize(R.dimen.data_tab_height)
            }
            mBinding.tabLayout.requestLayout()
            viewModel.setBannerHeight(value)
        }
        heightAnim.start()
        // Set when the animation starts, not when it ends. A second call during the animation
        // returns early even before onAnimationStart has set isAnimating.
        viewModel.setIsShowExpand(true)
    }

    private fun collapseBanner() {
        // Mirror of expandBanner: it returns while hidden or animating.
        if (!viewModel.isShowExpand() || viewModel.isAnimating()) return

        val heightAnim = ValueAnimator.ofInt(
            0,
            resources.getDimensionPixelSize(R.dimen.data_tab_height)
        )
        heightAnim.duration = 400

        heightAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                viewModel.setIsAnimating(true)
            }
            override fun onAnimationEnd(animation: Animator) {
                viewModel.setIsAnimating(false)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // Reset before start so deltas are measured from 0, just as in expandBanner.
        viewModel.setBannerHeight(0)
        heightAnim.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val params = mBinding.tabLayout.layoutParams
            // Subtracts the change since the previous frame and floors at 0. Example: from 120px,
            // frames 0, 30, 80, 120 shrink it to 90, 40, 0.
            params.height -= (value - viewModel.getBannerHeight())
            if (params.height < 0) {
                params.height = 0
            }
            mBinding.tabLayout.requestLayout()
            // Hidden once it reaches 0. expandBanner makes it visible again before growing it.
            if (params.height == 0) {
                mBinding.tabLayout.visibility = View.GONE
            }
            viewModel.setBannerHeight(value)
        }
        heightAnim.start()
        // Set immediately, so isShowExpand is already false while the shrink animation runs.
        viewModel.setIsShowExpand(false)
    }

    private fun refreshTabs() {
        // Clears a previous error first. The result arrives through the getChannelListLiveData
        // observer.
        viewModel.tabErrorVisibility.set(View.GONE)
        viewModel.fetchChannelList()
    }

    /**
     * 重置状态并重新加载产品数据
     */
    fun refreshAll() {
        // Whether channels follow the product reload depends on shouldRefresh when the product
        // result arrives.
        resetState(true)
    }

    /**
     * 初始化数据指数模块
     */
    fun initIndexes() {
        // 设置RecyclerView
        val layoutManager = LinearLayoutManager(context)
        // Horizontal so the index strip scrolls sideways.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        mBinding.autoPollView.layoutManager = layoutManager

        // 加载数据
        viewModel.loadIndexes()

        // 观察数据变化
        viewModel.indexes.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess && result.data != null) {
                // The first successful result creates the adapter and starts polling. Later
                // successful results append through addData. Failures and null data are ignored.
                if (isFirstIndexLoad) {
                    val adapter = DataIndexAdapter(
                        result.data!!.toMutableList(),
                        this,
                    ) { i ->
                        val list = autoPollAdapter.mData
                        // The position is wrapped by the adapter's current list size; for example,
                        // position 9 in a 4-item list opens item 1.
                        val item = list[i % list.size]
                        ComponentBus.with("Statistics", "gioEvent").apply {
                            params["eventId"] = "click_stockindex"
                            params["map"] = hashMapOf(
                                "databasename" to item.indShortName
                            )
                        }.callSync()
                        lifecycleScope.launch {
                            TrackingReporter.reportIndexExposure(i % list.size, item)
                            val request = ComponentBus.with("Content", "showContent")
                            // Uses the tracked current activity rather than this fragment's host.
                            // The cast throws if it is null.
                            request.params["activity"] = ActivityTracker.currentActivity.get() as Activity
                            request.params["target"] = "outline"
                            // Builds the detail page address from the item's indUniCode.
                            request.params["url"] = String.format(
                                "https://stock.news.example/m/exponent/details/%s",
                                item.indUniCode
                            )
                            request.params["isCanGoBack"] = true
                            request.params["isAd"] = false
                            request.params["isShowMoreAction"] = true
                            request.params["isClose"] = false
                            request.call()
                        }
                    }
                    autoPollAdapter = adapter
                    mBinding.autoPollView.adapter = adapter
                    mBinding.autoPollView.start()

                    isFirstIndexLoad = false

                    // 设置曝光会话ID
                    val sessionId = IdGenerator.newUniqueId()
                    // The session id is set after the adapter is built. toMutableList copies only
                    // the list, not the items, so the adapter's items carry the id too.
                    result.data!!.forEach { item ->
                        item.sessionId = sessionId
                    }
                    TrackingReporter.reportIndexExposures(result.data!!)
                } else {
                    // 非首次加载，直接添加数据到adapter
                    autoPollAdapter.addData(result.data!!)
                }
            }
        }

        // 监听主题变化
        viewModel.themeLiveData.observe(viewLifecycleOwner) { theme ->
            when (theme) {
                ThemeColors.Night -> {
                    mBinding.headerLayout.setBackgroundResource(R.drawable.data_index_bg_night)
                }
                ThemeColors.Day -> {
                    mBinding.headerLayout.setBackgroundResource(R.drawable.data_index_bg_day)
                }
                else -> {}
            }
        }
    }
    
    /**
     * 初始化热门词汇模块
     */
    fun initHotWords() {
        // 设置RecyclerView
        val layoutManager = LinearLayoutManager(context)
        // Horizontal so the hot-words strip scrolls sideways.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        mBinding.hotWordsPollView.layoutManager = layoutManager
        
        // 加载数据
        viewModel.loadHotWords()

        // 观察数据变化
        viewModel.hotWordsData.observe(viewLifecycleOwner) { result ->
            if (result.isSuccessAndDataNotNull && result.data!!.isNotEmpty()) {
                // 显示热门词汇区域
                mBinding.bottomLayout.visibility = View.VISIBLE
                
                // As with the indexes, only the first non-empty result creates the adapter and
                // starts polling; later results are appended.
                if (isFirstHotWordsLoad) {
                    val hotWordsItems = result.data!!.toMutableList()
                    
                    // 创建新的adapter
                    val adapter = HotWordsAdapter(hotWordsItems) { i ->
                        val list = autoHotWordsPollAdapter.hotWords
                        // Wrapped by the current hotWords size, so a position past the end maps
                        // back into the list.
                        val item = list[i % list.size]
                        ComponentBus.with("Statistics", "gioEvent").apply {
                            params["eventId"] = "click_word"
                            params["map"] = hashMapOf(
                                "databasename" to item.name
                            )
                        }.callSync()
                        lifecycleScope.launch {
                            val request = ComponentBus.with("Router", "urlResolve")
                            request.params["activity"] = activity as Activity
                            request.params["url"] = item.detailUrl
                            request.call()
                        }
                    }
                    autoHotWordsPollAdapter = adapter
                    // 设置adapter到RecyclerView
                    mBinding.hotWordsPollView.adapter = adapter
                    // 启动自动轮播
                    mBinding.hotWordsPollView.start()

                    isFirstHotWordsLoad = false
                } else {
                    // 非首次加载，直接添加数据到adapter
                    autoHotWordsPollAdapter.addData(result.data!!)
                }
            } else {
                // 请求失败或数据为空时隐藏热门词汇区域
                mBinding.hotWordsPollView.stop()
                // A failed, null or empty result stops polling and hides the whole hot-words
                // section.
                mBinding.bottomLayout.visibility = View.GONE
            }
        }
    }
    
}
