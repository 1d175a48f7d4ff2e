/*
 * Shows a topic detail screen: it reads launch arguments, asks the view model for the topic, then
 * fills a header and builds one ViewPager2 page and one custom tab per topic tab. The view model's
 * topicInfo result drives everything after loading: it stores the topic, binds the header,
 * attaches the pager adapter, page callback and TabLayoutMediator, then sends a visit census. An
 * app bar listener switches toolbar visibility and icon tints between the expanded and collapsed
 * states, and the page callback restyles every tab on each selection. Public click handlers reach
 * the layout through setFragment, and all statistics leave as JSON through ComponentBus calls.
 */
package com.zenmenix.android.component_related_topic

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.viewpager2.widget.ViewPager2
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.zenmenix.android.component_related_topic.info.RelatedTopicInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import app.relatedtopic.databinding.BindingBase
import app.relatedtopic.databinding.TopicTitleBaseBinding
import device.isGoogleMarket
import app.json.ConnectionState
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.json.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import relatedtopic.R
import app.relatedtopic.RelatedTopicPagerAdapter
import app.relatedtopic.RelatedTopicViewModel
import theme.ThemeColors
import theme.ThemeState
import util.AppUtils
import app.util.ChannelStore
import util.Logger
import app.util.ScreenUtils
import widget.AppBarStateChangeListener

class RelatedTopicFragment : BaseFragmentExtendStatus() {

    /**
     * Assigned in onCreateView, so touching it before the view exists throws.
     */
    private lateinit var binding: BindingBase
    private val viewModel by viewModels<RelatedTopicViewModel>()

    /**
     * Comes from the "topicId" argument; when null no load starts, and the later uses with !!
     * would throw.
     */
    private var topicId: String? = null
    /**
     * Set only after a successful load; selectTabById and reportCensus dereference it with !!, so
     * they need a loaded topic.
     */
    private var topicInfo: RelatedTopicInfo? = null

    private var isFromPush: Boolean = false
    private var isFromPushMi: Boolean = false
    private var isFromRecommend: Boolean = false

    /**
     * Read from the "is_from_relation" argument and sent unchanged as parent_entity_id in every
     * census.
     */
    private var parentEntityId = ""

    private var pagerAdapter: RelatedTopicPagerAdapter? = null
    /**
     * Reassigned for each tab by the configuration strategy, so afterwards it holds only the last
     * tab's binding.
     */
    private lateinit var itemBinding: TopicTitleBaseBinding
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Scans every tab and moves the pager to each match, so with duplicate ids the last match
     * wins; it throws if the topic or its tabs are not loaded yet.
     */
    fun selectTabById(targetId: String) {
        val topicTabs = topicInfo?.tabs!!
        for (index in 0 until topicTabs.size) {
            val item = topicTabs[index]
            if (targetId == item.id) {
                binding.viewPager.currentItem = index
            }
        }

    }

    fun bindTopicInfo(info: RelatedTopicInfo) {
        // Any ".gif" substring in the lowercased URL selects GIF decoding, e.g. "A.GIF?x=1"; every
        // other URL loads as a plain drawable.
        val topDrawable: RequestBuilder<*> = if (info.pics.lowercase()
                .contains(".gif")
        ) Glide.with(AppUtils.appContext).asGif()
            .load(info.pics) else Glide.with(AppUtils.appContext).asDrawable().load(info.pics)
        topDrawable.into(binding.topPic)
        // The banner height is a third of the screen width, e.g. a 1080 px wide screen gives 360
        // px.
        val params = LinearLayout.LayoutParams(
            MATCH_PARENT,
            ScreenUtils.getScreenWidth() / 3,
        )
        binding.topPic.layoutParams = params

        binding.titleView.text = info.name

        binding.toolbarTitle.text = info.name

        binding.infoView.text = info.info
        // This only hides the description; nothing here sets it back to visible.
        if (info.info.isEmpty()) {
            binding.infoView.visibility = GONE
        }
    }

    // tab切换监听
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // This drops every theme observer this owner holds, including the ones added for each
            // tab on the previous selection, so each selection leaves one observer per tab instead
            // of piling them up.
            viewModel.themeLiveData().removeObservers(viewLifecycleOwner)
            // Sends an exposure report for the page just shown, if the adapter returns a fragment
            // for it.
            pagerAdapter?.getFragment(position)?.requestExposureReport()
            // The range includes tabCount itself; getTabAt returns null for that index, so the let
            // block skips it.
            for (i in 0..binding.tabLayout.tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                tab?.let {
                    val divider = it.customView?.findViewById<View>(R.id.divider)
                    val title = it.customView?.findViewById<TextView>(R.id.tabTitle)
                    if (it.position == position) {
                        divider?.visibility = VISIBLE
                        title?.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                        title?.textSize = 20f
                        // The selected title keeps a fixed color whatever the theme; the observer
                        // only reapplies it on each emission.
                        viewModel.themeLiveData().observe(viewLifecycleOwner) {
                            title?.setTextColor(Color.parseColor("#FF1E90FF"))
                        }
                    } else {
                        divider?.visibility = INVISIBLE
                        title?.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                        title?.textSize = 16f
                        // Unselected titles follow the theme, with one color for Night and another
                        // for any other value.
                        viewModel.themeLiveData().observe(viewLifecycleOwner) { themeColor ->
                            title?.setTextColor(
                                when (themeColor) {
                                    ThemeColors.Night -> Color.parseColor("#FFE0E0E0")
                                    else -> Color.parseColor("#FF181818")
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding's lifecycle owner is the fragment, so LiveData used in the layout updates
        // while the fragment is active.
        binding = DataBindingUtil.inflate(inflater, R.layout.related_topic_detail, container, false)
        binding.setFragment(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        if (activity != null) {
            binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                    // The theme is read on every state change, so the tints match the current
                    // theme, not the one at creation.
                    val isNightMode = ThemeState.value == ThemeColors.Night
                    // Expanded hides the compact toolbar and collapsed shows it, and the icon tint
                    // resources swap between the two states and again under night mode; any other
                    // state leaves the views as they are.
                    if (state == State.EXPANDED) {
                        binding.toolbarContainer.visibility = GONE
                        binding.toolbarTitle.visibility = GONE
                        binding.backIcon.setColorFilter(
                            resources.getColor(
                                if (isNightMode) R.color.colorPrimary else R.color.colorAccent
                            )
                        )
                        binding.shareIcon.setColorFilter(
                            resources.getColor(
                                if (isNightMode) R.color.colorPrimary else R.color.colorAccent
                            )
                        )
                    } else if (state == State.COLLAPSED) {
                        binding.toolbarContainer.visibility = VISIBLE
                        binding.toolbarTitle.visibility = VISIBLE
                        binding.backIcon.setColorFilter(
                            resources.getColor(
                                if (isNightMode) R.color.colorAccent else R.color.colorPrimary
                            )
                        )
                        binding.shareIcon.setColorFilter(
                            resources.getColor(
                                if (isNightMode) R.color.colorAccent else R.color.colorPrimary
                            )
                        )
                    }
                }
            });
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each `arguments?.…!!` below throws if the fragment has no arguments bundle.
        topicId = arguments?.getString("topicId")
        parentEntityId = arguments?.getString("is_from_relation", "")!!
        isFromPush = arguments?.getBoolean("is_from_push_j", false)!!
        isFromPushMi = arguments?.getBoolean("is_from_push_mi", false)!!
        isFromRecommend = arguments?.getBoolean("is_from_recommand", false)!!


        // Loading starts only when an id was passed.
        topicId?.let {
            loadTopic(it)
        }

        // Loading is removed for every result, but a failed or empty result does nothing else.
        viewModel.topicInfo.observe(viewLifecycleOwner) { result ->
            removeLoadingLayout()
            if (result.isSuccess && result.data != null) {
                // lifecycleScope runs on Dispatchers.Main.immediate, and this block never
                // suspends, so topicInfo is set before reportTopicVisit below reads it.
                lifecycleScope.launch {
                    val topicInfo = result.data

                    topicInfo?.let {
                        this@RelatedTopicFragment.topicInfo = it

                        bindTopicInfo(it)
                    }

                    // topicId is non-null here, because loading only starts from a non-null id.
                    topicInfo?.tabs?.let {
                        pagerAdapter =
                            RelatedTopicPagerAdapter(
                                childFragmentManager,
                                lifecycle,
                                it,
                                viewModel,
                                topicId!!,
                            )

                        binding.viewPager.adapter = pagerAdapter
                        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

                        // The mediator runs this once per tab, giving each tab its own inflated
                        // view titled with that tab's name.
                        val tabConfigurationStrategy: TabConfigurationStrategy =
                            TabConfigurationStrategy { tab, position ->
                                itemBinding = DataBindingUtil.inflate(
                                    layoutInflater,
                                    R.layout.related_topic_tab_item, null, false
                                )
                                itemBinding.setViewModel(viewModel)
                                itemBinding.setTitle(it[position].name)
                                tab.setCustomView(itemBinding.root)
                            }

                        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, tabConfigurationStrategy)
                        tabLayoutMediator?.attach()
                    }
                }

                reportTopicVisit()
            }
        }
    }

    /**
     * Sends "1" when the view model says the topic is followed and "0" otherwise; the view model
     * decides what each value means.
     */
    fun onClickFollow() {
        viewModel.attention(topicId, if (viewModel.attentionState.value == true) "1" else "0")
    }

    /**
     * These TypeToken subclasses capture the Map type that the JSON adapters below are built for.
     */
    class ShareParamsType : TypeToken<Map<String?, Any?>?>()

    class CxTrackingType : TypeToken<Map<String?, Any?>?>()

    class CensusType : TypeToken<Map<String?, Any?>?>()

    /**
     * Finishes the host activity, then applies its pop animations to the pending transition.
     */
    fun onClickBack() {
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.let {
                it.finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(it)
            }
        }
    }


    /**
     * Five extra platforms go first when isGoogleMarket is true; the six after them are always
     * added.
     */
    fun showShareDialog() {
        val platforms: MutableList<String> = ArrayList<String>()
        if (isGoogleMarket(ChannelStore)) {
            platforms.add("Twitter")
            platforms.add("Facebook")
            platforms.add("WhatsApp")
            platforms.add("Instagram")
            platforms.add("LinkedIn")
        }
        platforms.add("Wechat")
        platforms.add("WechatMoments")
        platforms.add("SinaWeibo")
        platforms.add("QQ")
        platforms.add("Email")
        platforms.add("More")

        // The params map is filled in place and the dialog opens through callSync at the end.
        val request = ComponentBus.with(
            "Share",
            "showShareDialog"
        )
        val params = request.params
        params["platforms"] = platforms
        // The id must be present here; the dialog gets it as a string next to shareType 21.
        params["id"] = topicId!!
        params["shareType"] = 21
        // On any share outcome, reports a census visit of type "4" once the topic has loaded, and a
        // share event with status 1 for success, 2 otherwise.
        params["shareCallback"] = { apiResult: ApiResult<Unit>, platformName: String ->
            if (topicInfo != null) {
                reportCensus("4")
            }
            reportShareEvent(
                topicId!!,
                if (apiResult.isSuccess) 1 else 2,
                platformName
            )
        }
        params["fragmentManager"] = childFragmentManager
        params["redPacket"] = 0
        request.callSync()
    }

    fun loadTopic(topicId: String) {
        // When offline, the retry callback swaps the error for loading and calls loadTopic again,
        // so every retry checks connectivity afresh.
        if (NetworkMonitor.value == ConnectionState.Disconnected) {
            showErrorLayout {
                removeErrorLayout()
                showLoadingLayout()
                loadTopic(topicId)
            }
        } else {
            viewModel.getRelatedTopic(topicId)
        }
    }

    fun reportTopicVisit() {
        if (topicInfo != null) {
            // The push flag is checked first, e.g. when both push flags are true the type is "6";
            // with neither it is "1".
            reportCensus(if (isFromPush) "6" else if (isFromPushMi) "7" else "1")
        }
    }

    /**
     * 发送统计
     */
    fun reportCensus(visitType: String) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        val entityType: String
        // Only the recommend path adds channel_id, and it changes entity_type.
        if (isFromRecommend) {
            val channelId = "134"
            map["channel_id"] = channelId
            entityType = "9"
        } else {
            entityType = "12"
        }

        // Requires both topicId and topicInfo. The share callback also lands here, but only once
        // the topic has loaded.
        map["entity_id"] = topicId!!
        map["entity_title"] = topicInfo!!.name
        map["entity_type"] = entityType
        map["parent_entity_id"] = parentEntityId
        map["visit_type"] = visitType
        // Seconds as a string, e.g. 12345678 ms becomes "12345".
        map["log_time"] = "" + System.currentTimeMillis() / 1000
        val request = ComponentBus.with("Statistics", "saveCensusBean")
        val censusType = CensusType().type
        // If the token has no type, null.toString() sends the text "null".
        request.params["censusBean"] =
            (if (censusType != null) JsonUtils.gson.adapter<Any>(censusType).toJson(map) else null).toString()
        request.callSync()
    }


    fun reportShareEvent(articleId: String, status: Int, platfromString: String?) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        // A synchronous user lookup; uid is added only when the data is a map holding a String
        // uid, and data that is not a map makes the cast throw.
        val userInfoResult = ComponentBus.with("Usercenter", "userInfo").callSync()
        if (userInfoResult.isSuccessAndDataNotNull) {
            val uid = (userInfoResult.data as Map<*, *>)["uid"] as? String
            uid?.let {
                map["uid"] = it
            }
        }
        map["event_id"] = "article_share"
        map["article_id"] = articleId
        map["article_type"] = "11"
        map["imp_positions"] = "page_huati"

        // Callers here pass 1 or 2, so status is always sent; zero or less would leave it out.
        if (status > 0) {
            map["status"] = status
        }

        platfromString?.let {
            // Known platform names map to short codes, and any other name, such as one of the
            // extra platforms, is sent unchanged.
            val ex2 = when (it) {
                "QQ" -> "1"
                "SinaWeibo" -> "2"
                "Wechat" -> "3"
                "WechatMoments" -> "4"
                "Email" -> "5"
                "More" -> "6"
                else -> it
            }
            map["ex2"] = ex2
        }

        map["ex3"] = "21"
        val shareParamsType = ShareParamsType().type
        // The same JSON is logged before it is sent, built from a separate token of the same map
        // type.
        Logger.info(
            (if (shareParamsType != null) JsonUtils.gson.adapter<Any>(shareParamsType).toJson(map) else null).toString()
        )
        val request = ComponentBus.with("Statistics", "saveCxTracking")
        val cxTrackingType = CxTrackingType().type
        request.params["cxTrackingBean"] =
            (if (cxTrackingType != null) JsonUtils.gson.adapter<Any>(cxTrackingType).toJson(map) else null).toString()
        request.callSync()
    }
}
