/*
 * Hosts the news home screen: a ViewPager2 of channel lists tied to a custom tab strip, a row of
 * top menus and a header that animates between zero and its laid-out height. onCreateView inflates
 * the data binding, and onViewCreated wires the pager, tabs and every LiveData observer to the
 * view lifecycle. The header animators are built only after the first layout pass, and expand or
 * collapse calls before that do nothing. The companion LiveData objects are shared by all
 * instances, so other screens can collapse or expand the header, ask the visible list to scroll or
 * refresh, and get told about a channel switch. Channel lookups, selection state and text colours
 * pass through the pager adapter and its channel info objects.
 */
package com.zenmenix.android.component_news.pager

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.binding5.ImageLabelBinding
import app.binding5.NewsPagerBinding
import app.binding5.TopRightMenuBinding
import app.device.isGoogleMarket
import app.device.ChangeWatcher
import app.newspager.NewsPagerAdapter
import app.newspager.NewsPagerViewModel
import app.util.ChannelStore
import app.util.DimensionUtils
import app.util.KeyStore
import app.util.Logger2
import app.util.SlideAnimator
import app.util.ThrottleGate
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenmenix.android.component_news.list.base.BaseNewsListFragment
import com.zenmenix.android.component_news.list.common.CommonNewsListFragment
import com.zenmenix.android.component_news.list.home.HomeNewsListFragment
import com.zenmenix.android.component_news.pager.info.TopRightMenuInfo
import com.zenmenix.android.lib_core.base.BaseFragment
import com.zenmenix.android.lib_depend.widgets.tab.TabLayout
import decoration.ItemDecoration
import com.zenmenix.android.lib_depend.widgets.tab.TabLayout.TabItem
import com.zenmenix.android.lib_depend.widgets.tab.TabLayout.TabAdapter
import tracking.ClickTracker
import kotlinx.coroutines.launch
import resources.Layouts

class NewsPagerFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so it survives view recreation while the fragment lives.
     */
    private val viewModel: NewsPagerViewModel by viewModels()

    /**
     * Measured header height in pixels, set once the tab layout's posted runnable runs and 0 until
     * then; collapseHeader only starts when the current height equals it.
     */
    private var maxHeight: Int = 0
    /**
     * Both animators stay null until startHeightAnimation runs, so the safe calls in
     * expandHeaderIfCollapsed and collapseHeader are no-ops before the first layout.
     */
    private var expandAnimator: ValueAnimator? = null
    private var collapseAnimator: ValueAnimator? = null

    /**
     * sync is called in onViewCreated and watch in onResume, and the watch callback posts
     * refreshLiveData.
     */
    private val changeWatcher = ChangeWatcher()

    /********** 系统方法 **********/
    override fun onHiddenChanged(hidden: Boolean) {
        // Fires on show and hide transactions, not on pause and resume, so both paths repeat the
        // header and title handling.
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Restores the header on the way out so the page is not shown collapsed when it comes
            // back.
            expandHeaderIfCollapsed()
        } else {
            // The new rotation item reaches titleText through the currentRotationItem observer in
            // initTopMenu.
            viewModel.rotateRotationItem()
            ComponentBus
                    .with<Unit>("Statistics", "pageStart")
                    .params("pageName", "News")
                    .callSync()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page always restores a full-height header.
        expandHeaderIfCollapsed()
    }

    override fun onResume() {
        super.onResume()
        viewModel.rotateRotationItem()

        changeWatcher.watch {
            refreshLiveData.postValue(Unit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before any observer is attached, and the matching watch happens in onResume.
        changeWatcher.sync()
        // Posted so the header is already measured; measuring now could give 0, and both animators
        // would then run from 0 to 0.
        binding.tabLayout.post { startHeightAnimation() }

        initTopMenu()

        /********** 初始化ViewPage2 **********/
        val pagerAdapter = NewsPagerAdapter(this@NewsPagerFragment)
        binding.viewPager.adapter = pagerAdapter
        // Keeps up to two pages on each side alive, which makes getCachedFragment more likely to
        // find neighbouring lists.
        binding.viewPager.offscreenPageLimit = 2

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Read later by the refreshLiveData and homeRefreshLiveData observers to find the
                // visible list.
                viewModel.currentIndex = position

                // postValue delivers on the main thread later, and several posts before delivery
                // merge into one onTabFrom call.
                homeRefreshLiveData.postValue(Unit)

                // May be null when the page fragment has not been created yet; then only the page
                // name is reported.
                val cacheFragment = pagerAdapter.getCachedFragment(position)

                ComponentBus
                        .with<Unit>("Statistics", "setGioPage")
                        .apply {
                            if (cacheFragment != null) {
                                params("fragment", cacheFragment)
                            }

                            // For a channel with id 12 the page name becomes "yaowen--12".
                            params("pageName", "yaowen--${pagerAdapter.getChannelInfo(position).id}")
                        }
                        .callSync()

                ComponentBus
                        .with<Unit>("Board", "showChannelBoard")
                        .params("activity", activity as Activity)
                        .params("channelId", pagerAdapter.getChannelInfo(position).id)
                        .callSync()
            }
        })


        /********** 初始化tab **********/
        val tab = binding.tabLayout
        tab.apply {
            // Indicator is 3dp tall with 8dp inset on each side, and tabs keep their natural width
            // instead of filling the strip.
            setIndicatorHeight(DimensionUtils.dpToPx(3).toInt())
            setIndicatorLeftMargin(DimensionUtils.dpToPx(8).toInt())
            setIndicatorRightMargin(DimensionUtils.dpToPx(8).toInt())
            setTabFillContainer(false)
        }

        // Keeps the indicator in the toolbar text colour, and a null colour leaves the last one in
        // place.
        viewModel.toolbarTextColor.observe(viewLifecycleOwner) { textColor ->
            if (textColor != null) {
                tab.setIndicatorColor(textColor)
            }
        }

        tab.setAdapter(object : TabAdapter() {
            // Remembers the last selected tab so tab views rebuilt after a reset start with the
            // correct isSelected value.
            var selectedPosition = 0

            override fun getCount() = pagerAdapter.itemCount

            override fun createTabView(parent: ViewGroup, position: Int): View {

                val channelInfo = pagerAdapter.getChannelInfo(position)

                // Given the view model's loggedIn value before the textColor observer below is
                // attached.
                channelInfo.initTextColor(viewModel.loggedIn)

                val inflater = LayoutInflater.from(requireActivity())

                // Inflated with no parent and not attached, because the tab layout adds the
                // returned root itself.
                val binding = DataBindingUtil.inflate<ImageLabelBinding>(inflater, Layouts.imageLabel, null, false)
                val label = binding.label
                // Clicks go through onTabClick so a tap on the current tab reloads the list
                // instead of reselecting it.
                label.setOnClickListener {
                    onTabClick(position, pagerAdapter, tab, it)
                }
                label.text = channelInfo.name
                label.gravity = Gravity.CENTER
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

                // Icons are sized at 45 by 45 raw pixels, not dp, with a 3dp gap before the label.
                if (!channelInfo.ad_icon.isBlank()) {
                    val params = LinearLayout.LayoutParams(45, 45)
                    params.rightMargin = DimensionUtils.dpToPx(3).toInt()
                    binding.icon.layoutParams = params
                    binding.icon.visibility = View.VISIBLE
                    Glide.with(requireActivity())
                            .asDrawable()
                            .load(channelInfo.ad_icon)
                            .into(binding.icon)

                } else {
                    binding.icon.visibility = View.GONE
                }
                // Set synchronously with value, not postValue, so the state is ready before the
                // colour observer below first fires.
                channelInfo.isSelected.value = selectedPosition == position

                // Each created tab view adds one observer that lives until the fragment's view is
                // destroyed.
                channelInfo
                        .textColor
                        .observe(viewLifecycleOwner) {
                            if (it != null) {
                                label.setTextColor(it)
                            }
                        }

                return binding.root
            }

            override fun onTabUnselected(item: TabItem) {
                pagerAdapter.getChannelInfo(item.position).isSelected.postValue(false)
            }

            override fun onTabLeave(item: TabItem, fraction: Float, isFront: Boolean) {
            }

            override fun onTabEnter(item: TabItem, fraction: Float, isFront: Boolean) {
            }

            // A failure in the channel lookup is logged and leaves selectedPosition at its old
            // value, since the assignment comes after the lookup.
            override fun onTabSelected(item: TabItem) {
                try {
                    val channelInfo = pagerAdapter.getChannelInfo(item.position)
                    selectedPosition = item.position
                    channelInfo.isSelected.postValue(true)
                } catch (e: Exception) {
                    Logger2.logError(e.stackTraceToString())
                }
            }

        })

        // Links tab selection and pager scrolling in both directions.
        TabLayout.setupWithViewPager(binding.viewPager, binding.tabLayout)

        // Indexes at or beyond itemCount are dropped; with 5 channels, index 5 is ignored while 4
        // selects the last page.
        NewsPagerViewModel.switchChannelIndex.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it < pagerAdapter.itemCount) {
                    binding.viewPager.setCurrentItem(it)
                }
            }
        }

        // The adapter is always cleared, so a null list leaves the pager empty, and then tabs and
        // pager are both reset to page 0 without animation.
        viewModel.channelList.observe(viewLifecycleOwner) { list ->
            pagerAdapter.clearData()
            list?.let { pagerAdapter.addData(it) }

            with(tab) {
                reset()
                binding.viewPager.setCurrentItem(0, false)
                setScrollPosition(0, 0f)
                selectTab(0)
                pagerAdapter.notifyDataSetChanged()
                adapter?.notifyDataSetChanged()
            }
        }

        // Only 0 collapses the header, and any other value, null included, expands it.
        heightStateLiveData.observe(viewLifecycleOwner) {
            if (it != null && it == 0) {
                collapseHeader()
            } else {
                expandHeaderIfCollapsed()
            }
        }

        // Home lists only scroll to top, common lists scroll and refresh, and any other page or a
        // missing cached fragment is ignored.
        refreshLiveData.observe(viewLifecycleOwner) {
            val fragment = pagerAdapter.getCachedFragment(viewModel.currentIndex)
            when (fragment) {
                is HomeNewsListFragment -> {
                    fragment.scrollToTop()
                }
                is CommonNewsListFragment -> {
                    fragment.scrollToTopAndRefresh()
                }
            }
        }

        // 重置免费频道登录切换标记
        KeyStore.putBoolean("switch_login_from_free_channel", false)

        // Only a true login state triggers the check, and false or null do nothing.
        viewModel.isLogin.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel.checkFreeChannelSwitch()
            }
        }

        /********** 接收定制频道页面的切换频道index **********/
        val result = ComponentBus.with<Any>("CustomChannel", "switchChannelPosition").callSync()
        // The returned data is cast to MutableLiveData<Int>, and only non-negative indexes are
        // forwarded; the upper bound is enforced by the switchChannelIndex observer above.
        if (result.isSuccessAndDataNotNull()) {
            (result.data!! as MutableLiveData<Int>).observe(viewLifecycleOwner) { index ->
                if (null != index && index >= 0) {
                    NewsPagerViewModel.switchChannelIndex.postValue(index)
                }
            }
        }

        /********** 初始化个人中心未读红点 **********/
        ComponentBus.with<Unit>("Mine", "getRedPointLiveData").callSync()

        homeRefreshLiveData.observe(viewLifecycleOwner) {
            val fragment = pagerAdapter.getCachedFragment(viewModel.currentIndex)
            when (fragment) {
                is HomeNewsListFragment -> {
                    fragment.onTabFrom("homepage")
                }

                is CommonNewsListFragment -> {
                    fragment.onTabFrom("homepage")
                }
            }
        }

        // A non-empty list outside the Google market build binds its first menu to rightIcon and
        // posts loggedIn true; every other case falls through to post false.
        viewModel.topLeftMenus.observe(viewLifecycleOwner) {
            if (it != null && it.isNotEmpty() && !ChannelStore.isGoogleMarket()) {
                viewModel.loggedIn.postValue(true)
                
                // 添加点击事件
                val menu = it[0]
                val rightMenu = binding.rightIcon
                rightMenu.setOnClickListener { v ->
                    ClickTracker.trackClick(v)
                    ComponentBus.with<Unit>("Statistics", "gioEvent")
                        .params("eventId", menu.tongji)
                        .callSync()

                    // The route call runs in the fragment's lifecycleScope, so it is cancelled
                    // once that lifecycle is destroyed.
                    lifecycleScope.launch {
                        ComponentBus.with<Unit>("Router", "urlResolve")
                            .params("activity", activity as Activity)
                            .params("url", menu.url)
                            .call()
                    }
                }
                // Skips the loggedIn false post below.
                return@observe
            }

            viewModel.loggedIn.postValue(false)
        }
    }

    /********** DatBinding配置与视图绑定 **********/
    private lateinit var binding: NewsPagerBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The fragment and view model are exposed to layout expressions, which is how the public
        // click methods below are reached, and the lifecycle owner is the fragment, not
        // viewLifecycleOwner.
        binding = DataBindingUtil.inflate<NewsPagerBinding>(inflater, Layouts.newsPager, container, false)
        binding.setPager(this)
        binding.setPagerModel(viewModel)
        binding.lifecycleOwner = this

        return binding.root
    }

    /**
     * Binds the horizontal top-right menu row, with one TopRightMenuBinding per item view.
     */
    private inner class MenuAdapter(layoutId: Int) : ItemBinder<TopRightMenuInfo>(layoutId, null) {

        override fun onViewHolderCreated(holder: ItemViewHolder) {
            // Bound once per holder, and the click listener reads the item by
            // bindingAdapterPosition when clicked, so a recycled holder reports its current item.
            val binding = DataBindingUtil.bind<TopRightMenuBinding>(holder.itemView)
            if (binding != null) {
                binding.lifecycleOwner = viewLifecycleOwner

                holder.itemView.setOnClickListener { v ->
                    ClickTracker.trackClick(v)
                    ComponentBus.with<Unit>("Statistics", "gioEvent")
                            .params("eventId", getItem2(holder.bindingAdapterPosition).tongji)
                            .callSync()

                    lifecycleScope.launch {
                        ComponentBus.with<Unit>("Router", "urlResolve")
                                .params("activity", activity as Activity)
                                .params("url", getItem2(holder.bindingAdapterPosition).url)
                                .call()
                    }
                }
            }
        }

        /**
         * Applies the item's image size to the layout params and then runs executePendingBindings
         * so the bound values take effect at once.
         */
        override fun onBindItem(holder: ItemViewHolder, item: TopRightMenuInfo, position: Int) {
            val binding = DataBindingUtil.findBinding<TopRightMenuBinding>(holder.itemView)
            if (binding != null) {
                binding.topRightMenu = item
                binding.imageView.layoutParams.width = item.menuImageWidth
                binding.imageView.layoutParams.height = item.menuImageHeight
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Builds both animators from one measured height and expects the header to be laid out
     * already.
     */
    private fun startHeightAnimation() {
        maxHeight = binding.headerContainer.height

        val heightArr = floatArrayOf(0f, maxHeight.toFloat())

        expandAnimator = ValueAnimator.ofFloat(*heightArr).apply {
            addUpdateListener(this@NewsPagerFragment::onExpandUpdate)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                    // A cancelled expand snaps the header fully open, so an interrupted animation
                    // never leaves it at an in-between height.
                    setHeaderHeight(maxHeight.toFloat())
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // Runs from maxHeight down to 0, the reverse of the expand animator.
        collapseAnimator = ValueAnimator.ofFloat(heightArr[1], heightArr[0]).apply {
            addUpdateListener(this@NewsPagerFragment::onCollapseUpdate)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                    // A cancelled collapse snaps to 0, which expandHeaderIfCollapsed depends on
                    // right after cancelling.
                    setHeaderHeight(0f)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    private fun onExpandUpdate(valueAnimator: ValueAnimator) {
        val currentHeight = valueAnimator.animatedValue as Float
        // Float heights are truncated to whole pixels in setHeaderHeight.
        setHeaderHeight(currentHeight)
    }

    private fun onCollapseUpdate(valueAnimator: ValueAnimator) {
        val currentHeight = valueAnimator.animatedValue as Float
        setHeaderHeight(currentHeight)
    }

    // 点击当前选中的tab时交给列表处理, 否则切换到对应页面
    private fun onTabClick(position: Int, pagerAdapter: NewsPagerAdapter, tab: TabLayout, view: View) {
        // Tapping the current page reloads its list when it is a BaseNewsListFragment, and a
        // position outside 0 until itemCount is only logged.
        ClickTracker.trackClick(view)
        if (binding.viewPager.currentItem == position) {
            if (pagerAdapter.getCachedFragment(position) is BaseNewsListFragment) {
                (pagerAdapter.getCachedFragment(position) as BaseNewsListFragment).loadData()
            }
        } else if (position >= 0 && position < pagerAdapter.itemCount) {
            // Jumps without animation and moves the indicator and selection straight to the target
            // tab.
            binding.viewPager.setCurrentItem(position, false)
            tab.setScrollPosition(position, 0f)
            tab.selectTab(position)
        } else {
            Logger2.log("NewsPagerFragment Tab Index OutOfBoundsException---$position")
        }
    }

    fun openSearchPage() {
        // Repeated taps are dropped while ThrottleGate refuses.
        if (!ThrottleGate.tryAcquire()) return

        // The current rotating title text is passed as the search hint data.
        ComponentBus.with<Unit>("Search", "showSearchPage")
                .params("hotData", binding.titleText.text.toString())
                .params("searchType", "APP_SEARCH")
                .callSync()
    }

    fun showMessageNotify() {
        // Both views slide out and are hidden together.
        SlideAnimator.slideOutAndHide(binding.tabCountView)
        SlideAnimator.slideOutAndHide(binding.backIcon)
    }

    fun onClickChannelEdit() {
        // Repeated taps are dropped while ThrottleGate refuses.
        if (!ThrottleGate.tryAcquire()) return

        // Clears the edit red dot before the channel page opens.
        viewModel.hideChannelEditPoint()

        lifecycleScope.launch {
            ComponentBus.with<Unit>("CustomChannel", "showCustomChannelPage")
                    .params("type", 0)
                    .call()
        }
    }

    /********** 公用方法 **********/
    fun expandHeaderIfCollapsed() {
        // Cancelling a running collapse sets the height to 0 through its cancel listener, so the
        // check then passes and the header expands from 0 to maxHeight; a fully open header is
        // left alone.
        collapseAnimator?.cancel()
        // The isInitialized check covers hide, pause and LiveData events that arrive before the
        // view is created.
        if (this::binding.isInitialized && binding.headerContainer.layoutParams.height == 0) expandAnimator?.start()
    }

    private fun setHeaderHeight(height: Float) {
        // Truncates, so 123.9f becomes 123 pixels, and requestLayout is needed because changing
        // layout params alone does not relayout.
        binding.headerContainer.layoutParams.height = height.toInt()
        binding.headerContainer.requestLayout()
    }

    fun collapseHeader() {
        // Cancelling a running expand snaps the header to maxHeight, so the equality check then
        // starts a full collapse; a partly open header does not collapse.
        expandAnimator?.cancel()
        if (this::binding.isInitialized && binding.headerContainer.layoutParams.height == maxHeight) {
            collapseAnimator?.start()
        }
    }

    /**
     * Sets up the top menus, the red image and the rotating title, all observed on the view
     * lifecycle.
     */
    private fun initTopMenu() {

        val menuAdapter = MenuAdapter(Layouts.topRightMenu)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(object : ItemDecoration() {
            override fun onDecorate(
                    direction: ItemDecoration.Direction,
                    info: ItemDecoration.ItemDecorationInfo,
                    position: Int
            ) {
            }

            override fun getDecorationInfo(direction: ItemDecoration.Direction, position: Int): ItemDecoration.ItemDecorationInfo? {
                // Adds a 13dp left gap before every item except the first and no other spacing.
                if (direction == ItemDecoration.Direction.Left) {
                    if (position != 0) {
                        return ItemDecoration.ItemDecorationInfo(
                                color = null,
                                size = DimensionUtils.dpToPx(13).toInt())
                    }
                }
                return null
            }
        })
        binding.recyclerView.adapter = menuAdapter
        viewModel.topRightMenus.observe(viewLifecycleOwner) {
            if (null != it) {
                menuAdapter.run {
                    addData(
                            if (ChannelStore.isGoogleMarket()) {
                                it.filter {
                                    !it.url.startsWith("podcast://")
                                }
                            } else it
                    )
                    notifyDataSetChanged()

                }
            } else {
                binding.recyclerView.visibility = View.GONE
            }
        }
        // An empty or null image clears it and posts loggedIn false; otherwise Glide's result sets
        // loggedIn true on success and false on failure.
        viewModel.redFlutterImage.observe(viewLifecycleOwner) {
            if (it == null || it.isEmpty()) {
                binding.redFlutterImage.setImageDrawable(null)
                viewModel.loggedIn.postValue(false)
            } else {
                Glide.with(this)
                        .load(it)
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                            ): Boolean {
                                viewModel.loggedIn.postValue(true)
                                // Returning false lets Glide still put the image into the target.
                                return false
                            }

                            override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                            ): Boolean {
                                viewModel.loggedIn.postValue(false)
                                return false
                            }
                        })
                        .into(binding.redFlutterImage)
            }
        }
        // A null or empty rotation item keeps the previous title.
        viewModel.currentRotationItem.observe(viewLifecycleOwner) {
            if (it != null && it.isNotEmpty()) {
                binding.titleText.setText(it)
            }
        }
    }

    /**
     * These LiveData objects are static and shared by every instance, and as LiveData they replay
     * their last value to each new observer, so a new view applies the last header state at once.
     */
    companion object {
        /********** 静态属性 **********/
        // 首页伸展状态监听, 为 0 时收起头部
        val heightStateLiveData = MutableLiveData<Int>()
        // 通知当前频道列表刷新
        val refreshLiveData = MutableLiveData<Unit>()
        // 切换频道后通知当前频道列表
        val homeRefreshLiveData = MutableLiveData<Unit>()
    }
}
