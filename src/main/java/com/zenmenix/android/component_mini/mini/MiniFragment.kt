/*
 * Shows a channel browser: a data-bound layout, a ViewPager2 of channel pages and a TabLayout with
 * custom tab views, built from a JSON channel list that the view model delivers. Each toolbar
 * action (close, search, settings, share, customize channels) is sent through ComponentBus to
 * another component, usually with a statistics event. The page-change callback, selectChannel and
 * the theme observer share selectedPosition, so the current tab's indicator can be restored after
 * the tabs are rebuilt. Tabs are built only once the JSON parses, and an optional "channelId"
 * argument then picks the first page.
 */
package com.zenmenix.android.component_mini.mini

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.viewpager2.widget.ViewPager2
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_mini.info.ChannelInfo
import com.zenmenix.android.lib_core.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.json.JsonUtils
import app.json.TypeToken
import app.init.LibInitializer
import app.util.DimensionUtils
import app.util.ThrottleGate
import mini.ChannelBindingIds
import mini.MiniBrIds
import mini.databinding.ChannelItemBinding
import mini.databinding.MiniBinding
import mini2.ChannelPagerAdapter
import mini2.MiniViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MiniFragment : BaseFragment("MiniFragment") {
    /**
     * Assigned in onCreateView; reading it before then throws, since it is lateinit.
     */
    lateinit var mBinding: MiniBinding

    /**
     * Reassigned for every tab that is configured, so afterwards it refers to the binding of the
     * last configured tab only.
     */
    lateinit var itemBinding: ChannelItemBinding

    private val viewModel by viewModels<MiniViewModel>()

    private var pagerAdapter: ChannelPagerAdapter? = null

    /**
     * The last parsed channel list; selectChannel looks up ids here, and while it is null any id
     * maps to page 0.
     */
    var channelInfos: List<ChannelInfo>? = null

    private var tabMediator: TabLayoutMediator? = null

    /**
     * Index of the tab whose indicator is shown; written by the page callback and selectChannel,
     * read by the theme observer.
     */
    private var selectedPosition: Int = 0

    /**
     * A back press runs the same path as the close button: the statistic is sent, then the
     * activity finishes.
     */
    override fun onBackPressed() {
        clickClose()
    }

    companion object {
        fun newInstance(): MiniFragment {
            return MiniFragment()
        }

        /**
         * The id is stored under "channelId", which setupTabs reads once channels have loaded.
         */
        fun newInstanceWithChannel(channelId: String): MiniFragment {
            val fragment = MiniFragment()
            val arguments = Bundle()
            arguments.putString("channelId", channelId)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            MiniBrIds.miniLayout,
            container,
            false
        )

        // These bindings let layout expressions call the click methods and read view model state,
        // and lifecycleOwner lets bound LiveData refresh the views.
        mBinding.setFragment(this)
        mBinding.setViewModel(this.viewModel)
        mBinding.lifecycleOwner = this

        return mBinding.root
    }

    override fun onDestroyView() {
        tabMediator?.detach()
        // The mediator is detached and the callback removed before super, so the pager and tab
        // layout stop driving this fragment's views.
        mBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBackPressed()

        (activity as AppCompatActivity).setSupportActionBar(mBinding.toolbar)
        // Both casts need the host to be an AppCompatActivity, otherwise a ClassCastException is
        // thrown.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)

        // The observer is tied to the view lifecycle, and each non-null JSON string that parses
        // rebuilds all tabs.
        viewModel.miniChannelLiveData.observe(this.viewLifecycleOwner) {
            it?.let {
                // 解析频道列表
                val type = object :
                    TypeToken<List<ChannelInfo>>() {}.type
                val channelList = type?.let { listType ->
                    JsonUtils.getGson().adapter<List<ChannelInfo>>(listType).fromJson(it)
                }
                // When parsing yields null, the earlier tabs and channelInfos stay as they were.
                if (channelList != null) {
                    channelInfos = channelList
                    Log.d(sign, "tab变化：" + channelList.size)
                    setupTabs(channelList)
                }
            }
        }

        //  板块显示
        val boardRequest = ComponentBus.with("Board", "showPositionBoard")
        boardRequest.params["activity"] = activity as Activity
        boardRequest.params["showPosition"] = 12
        boardRequest.callSync()

        //  获取我的页面是否显示未读小红点
        val readShowResult = ComponentBus.with("Mine", "getMiniShowReadLiveData").callSync()
        if (readShowResult.isSuccessAndDataNotNull()) {
            (readShowResult.data!! as LiveData<Boolean>).observe(this.viewLifecycleOwner, Observer {
                mBinding.menuIcon.visibility = if(it) View.VISIBLE else View.GONE
            })
        }

        // 分享按钮显示
        LibInitializer.getAppMiniInfo()?.let {
            // The default is "0", so sharing is enabled only when the value is exactly "1"; if
            // there is no app info, setEnabled is not called.
            val isShowShare = it.optString("miniHomePageIsShowShareBtn", "0")
            mBinding.setEnabled(isShowShare == "1")
        }
    }

    /**
     * Shows the indicator inside the selected tab's custom view and hides it in all others;
     * INVISIBLE keeps their layout space.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The range includes tabCount itself; getTabAt returns null there and the let block
            // skips it.
            val tabIndexRange = 0..mBinding.tabLayout.tabCount
            for (i in tabIndexRange) {
                val tabAt: TabLayout.Tab? = mBinding.tabLayout.getTabAt(i)
                tabAt?.let { tab ->
                    val tabView = tab.customView
                    val indicatorView: View? = tabView?.findViewById(ChannelBindingIds.indicator)
                    if(tab.position == position) {
                        selectedPosition = position
                        indicatorView?.visibility = View.VISIBLE
                    } else {
                        indicatorView?.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    fun setupTabs(list:List<ChannelInfo>) {
        // The adapter gets childFragmentManager and this fragment's lifecycle, so page fragments
        // are children of this fragment.
        pagerAdapter = ChannelPagerAdapter(childFragmentManager, lifecycle, list)
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // The old mediator is detached before being replaced, so it stops syncing the tab layout
        // with the pager.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, object :
            TabLayoutMediator.TabConfigurationStrategy {
            // Runs for each page position on attach and builds a new tab view bound to
            // list[position] and the view model.
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                // 自定义Tab样式
                itemBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    MiniBrIds.channelItemLayout,
                    null,
                    false
                )
                itemBinding.setViewModel(viewModel)
                itemBinding.lifecycleOwner = this@MiniFragment
                itemBinding.setChannel(list[position])
                tab.setCustomView(itemBinding.root)

                // The tab view wraps its width and has a fixed height of 40 converted by dpToPx.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    DimensionUtils.dpToPx(40).toInt()
                )
                // customView is non-null here because it was set just above.
                tab.customView!!.layoutParams = layoutParams

                // A blank icon (empty or whitespace) removes the image view; otherwise Glide loads
                // it as a bitmap, tied to this fragment's lifecycle.
                if (list[position].icon.isBlank()) {
                    itemBinding.icon.visibility = View.GONE
                } else  {
                    itemBinding.icon.visibility = View.VISIBLE
                    Glide.with(this@MiniFragment).asBitmap()
                        .load(list[position].icon)
                        .into(itemBinding.icon)
                }
            }
        })

        tabMediator?.attach()

        // 重新绑定 Tab 并刷新指示器
        viewModel.theme.observe(this.viewLifecycleOwner) {
            tabMediator?.detach()
            tabMediator?.attach()

            val tabIndexRange = 0..mBinding.tabLayout.tabCount
            for (i in tabIndexRange) {
                val tabAt: TabLayout.Tab? = mBinding.tabLayout.getTabAt(i)
                tabAt?.let { tab ->
                    val tabView = tab.customView
                    val indicatorView: View? = tabView?.findViewById(ChannelBindingIds.indicator)

                    if(tab.position == selectedPosition) {
                        (indicatorView)?.visibility = View.VISIBLE
                    } else {
                        (indicatorView)?.visibility = View.INVISIBLE
                    }
                }
            }
        }

        // Runs after the adapter is set, so setCurrentItem has pages to move to.
        arguments?.let { arguments ->
            arguments.getString("channelId")?.let {
                selectChannel(it)
            }
        }
    }

    fun selectChannel(channelId: String) {
        // Example: with ids a, b, c, "c" gives 2, while "z" gives -1 and then 0; a null
        // channelInfos also ends at 0.
        var index = channelInfos?.indexOfFirst {
            return@indexOfFirst it.id == channelId
        } ?: -1

        if (index < 0) {
            index = 0
        }

        mBinding.viewPager.setCurrentItem(index)
        // Recorded here as well, so the theme observer uses this index even when no page-change
        // callback fires.
        selectedPosition = index
    }

    /**
     * Sends a click statistic, opens the custom channel page in a coroutine, then waits for a
     * position to jump to.
     */
    fun clickCustomizeChannel() {
        val statisticsRequest = ComponentBus.with("Statistics","gioEvent")
        statisticsRequest.params["eventId"] = "miniCustomizeChannelClick"
        statisticsRequest.callSync()
        //  自定义板块
        lifecycleScope.launch {
            val customChannelRequest =
                ComponentBus.with("CustomChannel", "showCustomChannelPage")
            customChannelRequest.params["type"] = 1
            customChannelRequest.call()
        }

        //  关闭自定义板块页之后的回调
        viewModel.switchPositionLiveData.removeObservers(viewLifecycleOwner)
        var ready = false
        viewModel.switchPositionLiveData.observe(viewLifecycleOwner, Observer {
            // A value delivered while the observer is being registered is an earlier one and is
            // ignored.
            if (!ready) return@Observer
            if (it != null && it >= 0) {
                //  跳转到对应position
                mBinding.viewPager.setCurrentItem(it)
            }
        })
        // Example: if the LiveData still holds 3 from before, observe delivers 3 while ready is
        // false and it is dropped; a later 1 moves the pager to page 1, and null or negative
        // values never move it.
        ready = true
    }

    fun clickClose() {
        // The statistic is sent synchronously first, then the activity finishes on the main
        // dispatcher with the navigator's pop animations.
        val statisticsRequest = ComponentBus.with("Statistics", "gioEvent")
        statisticsRequest.params["eventId"] = "miniOffButtonClick"
        statisticsRequest.callSync()
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.apply {
                finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(this)
            }
        }
    }

    fun clickSearch() {
        // When tryAcquire returns false the click does nothing, not even the statistic; otherwise
        // the search page opens before the statistic is sent.
        if (ThrottleGate.instance.tryAcquire()) {
            ComponentBus.with("Search", "showSearchPage")
                .params("searchType", "APP_MINI_SEARCH")
                .callSync()

            val statisticsRequest = ComponentBus.with("Statistics", "gioEvent")
            statisticsRequest.params["eventId"] = "miniSearchEntryClick"
            statisticsRequest.callSync()
        }
    }

    fun clickSettings() {
        // The suspend call runs in lifecycleScope, so it is cancelled if the fragment's lifecycle
        // is destroyed.
        if (ThrottleGate.instance.tryAcquire()) {
            //  跳转设置
            lifecycleScope.launch {
                ComponentBus.with("Mine", "openSettingPageSuspend")
                    .call()
            }
        }
    }

    /**
     * Not throttled; childFragmentManager is passed so the share dialog can be shown as a child of
     * this fragment.
     */
    fun clickShare() {
        //  跳转转发页
        lifecycleScope.launch {
            val shareRequest = ComponentBus.with("Share","showShareDialog")
            shareRequest.params["platforms"] = arrayListOf("Wechat", "WechatMoments", "SinaWeibo")
            shareRequest.params["shareType"] = 23
            shareRequest.params["fragmentManager"] = childFragmentManager
            shareRequest.params["redPacket"] = 0
            shareRequest.call()
        }
    }
}
