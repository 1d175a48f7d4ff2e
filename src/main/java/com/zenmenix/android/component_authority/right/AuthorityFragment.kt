/*
 * Shows a horizontal strip of goods-type tabs over a ViewPager that holds one RightsFragment page
 * per tab, with a triangle marker kept under the selected tab. Data arrives as rightsInfo, either
 * through the constructor or from rightsObserver, and updateRights rebuilds the pager first and
 * the tabs second, because setupPager sets the selectedIndex and defaultIndex that setupCategories
 * reads. selectedIndex is shared by the tab click handler, the page listener and the marker math.
 * isScrolling tells apart page changes started by code from user swipes. The layout's click
 * bindings call the onClick methods, which reach other components through ComponentBus.
 */
package com.zenmenix.android.component_authority.right

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import authority.AuthorityPagerAdapter
import authority.AuthorityViewModel
import authority.GoodsTypeAdapter
import app.authority.binding.AuthorityFragmentBinding
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_authority.right.service.GoodsTypeInfo
import com.zenmenix.android.component_authority.right.service.RightsInfo
import com.zenmenix.android.component_authority.widget.TriangleView
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import app.authority.AuthorityComponent
import app.authority.ScreenUtils as LayoutUtils
import component.R
import app.json.ConnectionState
import app.json.JsonUtils
import app.json.NetworkMonitor
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.AppUtils
import app.util.DimensionUtils
import app.util.Logger2
import app.authority.ScreenUtils
import app.util.ThrottleGate
import app.util.ToastUtils

/**
 * showUserRights is passed to fetchGoodsTypeList only while a user is stored, and it becomes
 * "showUserRights" after a successful subscription; a null or empty channel is replaced in
 * onViewCreated.
 */
class AuthorityFragment(var rightsInfo: RightsInfo? = null,
                        var showUserRights: String = "",
                        var channel: String? = "",
                        private val extData: String? = ""
) : BaseFragment("Rights") {

    private lateinit var mBinding: AuthorityFragmentBinding
    /**
     * Created once by setupPager and refilled on later rebuilds; page index equals tab index.
     */
    private var fragments: MutableList<Fragment>? = null
    private var pagerAdapter : AuthorityPagerAdapter? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Index into goodsTypeList of the highlighted tab and the current page, set from the entry
     * with isDefault == 1 in setupPager and updated in onPageSelected.
     */
    private var selectedIndex = 0
    /**
     * Entry with isBtnOpen == 1; onClickSubscribe switches to it when the current tab's id is 1.
     */
    private var defaultIndex = 0
    /**
     * Distance between the old and new selection in the last onPageSelected; onPageScrolled
     * animates tabs only while it is at most 1.
     */
    private var previousIndex = 0
    /**
     * True while a page change was started by code; it suppresses per-frame tab updates in
     * onPageScrolled, makes onPageSelected move the marker in one step, and is cleared when the
     * pager goes idle.
     */
    private var isScrolling = false
    /**
     * Stays false for the first 3000 ms, so power-change events arriving before that are ignored.
     */
    private var isAutoScrollEnabled = false
    private lateinit var categoryAdapter: GoodsTypeAdapter
    private val viewModel by viewModels<AuthorityViewModel>()

    /**
     * Running sum of horizontal scroll of the tab list in pixels, subtracted from marker positions
     * so the marker follows the tab on screen.
     */
    private var scrollOffsetX = 0

    companion object {
        /**
         * Lives in the companion, so its value is shared by every instance; onViewCreated raises
         * it to 5 on wide screens.
         */
        private var maxItemCount = 4
        /**
         * Set by setupCategories to min(list size, maxItemCount) and read by updateIndicator for
         * centering.
         */
        private var shownItemCount = 3
    }

    /**
     * Failed or null results keep the current rightsInfo; a success replaces it, even with null
     * data, and rebuilds both the pager and the tabs.
     */
    private val rightsObserver = Observer<ApiResult<RightsInfo?>> { result ->
        if (result?.isSuccess == true) {
            rightsInfo = result.data
            updateRights()
        }
    }

    private fun observeLoginChange() {
        // Each emission with a user refreshes the nickname and the list; a null emission shows the
        // subtitle placeholder instead.
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) { userInfo ->
            userInfo?.let { info ->
                lifecycleScope.launch(Dispatchers.Main) {
                    // The come-from value is used only when the call succeeds, and it is cast to a
                    // nullable String.
                    val comeFrom = ComponentBus.with("Usercenter", "getUserComeFrom").call().run {
                        if (isSuccess) data as String? else null
                    }
                    comeFrom?.let {
                        viewModel.updateNickname(info, it)
                    }
                }
                // Sends an empty string when no user is stored, otherwise showUserRights; every
                // emission adds another observation of the returned LiveData.
                viewModel.fetchGoodsTypeList(if(viewModel.userInfoLiveData.value == null) "" else showUserRights)
                    .observe(viewLifecycleOwner,rightsObserver)
            } ?: run {
                viewModel.nicknameText.postValue(
                    SpannableString(AppUtils.appContext.getString(R.string.stringSubtitle))
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment and the view model are exposed to the layout so its click bindings can
        // reach the onClick methods.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.authority_fragment, container, false)
        mBinding.fragment = this
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()

        // The channel is later sent as payChannel in the subscription JSON.
        if (channel.isNullOrEmpty()) channel = "1023"
        //如果为平板，修改默认显示item为5个
        if (ScreenUtils.isWideScreen(requireActivity())) {
            maxItemCount = 5
        }

        // Login observation starts before updateRights, so data passed through the constructor is
        // shown at once and replaced when the fetch returns.
        observeLoginChange()
        updateRights()
        // Refetches with the same rule as observeLoginChange, but only after enableAutoScroll has
        // run.
        AuthorityComponent.getPowerChangeData().observe(viewLifecycleOwner) {
            if (isAutoScrollEnabled) {
                viewModel.fetchGoodsTypeList(if(viewModel.userInfoLiveData.value == null) "" else showUserRights)
                        .observe(viewLifecycleOwner, rightsObserver)
            }
        }
        mBinding.root.postDelayed({ enableAutoScroll() }, 3000)
    }

    private fun enableAutoScroll() {
        isAutoScrollEnabled = true
    }


    /**
     * Adds each dx and moves the marker. Example: selectedIndex 2, item width 240, a 9 dp constant
     * of 27 px and 100 px scrolled give 480 + 120 - 27 - 100 = 473.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollOffsetX += dx
            Logger2.log("totalScrollX :  $scrollOffsetX", "AuthorityFragment  ##  addOnScrollListener")
            updateIndicator(
                mBinding.triangleView,
                selectedIndex * getItemWidth() + (getItemWidth() / 2) - DimensionUtils.dpToPx(9).toInt() - scrollOffsetX
            )
        }
    }

    private fun setupCategories(goodsTypes: MutableList<GoodsTypeInfo>) {
        //shownItemCount:要展示的item个数  maxItemCount:最多展示的item个数，默认4个
        // 主要是为了处理每个item各自得偏移值，来移动三角形图标的位置
        shownItemCount = if (goodsTypes.size > maxItemCount)  maxItemCount else  goodsTypes.size
        if (shownItemCount < maxItemCount){
            //重新居中布局
            val padding = (maxItemCount - shownItemCount) * getItemWidth() / 2
            mBinding.rightsList.setPadding( padding, 0,  padding, 0)
        }else{
            mBinding.rightsList.setPadding( 0, 0,  0, 0)
        }
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rightsList.layoutManager = linearLayoutManager
        // isScrolling is set before the selection so the pager change it causes skips the
        // per-frame animation.
        categoryAdapter = GoodsTypeAdapter(R.layout.item_category,this, goodsTypes,viewModel, this) { position ->
            isScrolling = true
            onCategorySelected(position, goodsTypes)
        }
        mBinding.rightsList.adapter = categoryAdapter
        // A selection past the last visible slot is shifted by size - maxItemCount. Example: six
        // tabs, max 4 and selected 5 give slot 3.
        updateIndicator(mBinding.triangleView,
            ((if (selectedIndex > maxItemCount - 1) selectedIndex - (goodsTypes.size - maxItemCount) else selectedIndex ) * getItemWidth()) + (getItemWidth() / 2) - DimensionUtils.dpToPx(9).toInt())
        mBinding.pager.currentItem = selectedIndex
        // The color string must be one Color.parseColor accepts; otherwise that call throws.
        goodsTypes[selectedIndex].ingertestFontColor?.let {
            if (it.isNotEmpty()) viewModel.color.postValue(Color.parseColor(it.toString()))
        }
        //非平板时
        if (!ScreenUtils.isWideScreen(requireActivity())) {
            // The offset restarts because the list was just rebuilt; removing before adding keeps
            // one listener across repeated setups.
            scrollOffsetX = 0
            //先移除再添加
            mBinding.rightsList.removeOnScrollListener(scrollListener)
            mBinding.rightsList.addOnScrollListener(scrollListener)
            //选中项刚超出默认展示个数时，滚动到选中项
            if (selectedIndex ==  maxItemCount){
                scrollOffsetX = getItemWidth() / 2
                mBinding.rightsList.scrollToPosition(selectedIndex)
            }
        }
    }

    /**
     * Wide screens split the content width by maxItemCount; other screens use two ninths of it.
     * Example: 1080 px gives 240.
     */
    fun getItemWidth(): Int  {
        return if (ScreenUtils.isWideScreen(requireActivity())){
                LayoutUtils.getContentWidth()/ maxItemCount
        } else {
                LayoutUtils.getContentWidth()*2/9
        }
    }
    /**
     * Clears the old tab and marks the new one, swapping the _s/_n logo suffix, then sets the
     * color, refreshes the page and moves the pager. selectedIndex itself is changed later in
     * onPageSelected, triggered by the pager move.
     */
    private fun onCategorySelected(index: Int,list:  MutableList<GoodsTypeInfo>) {
        val old = selectedIndex
        if (old != index) {
            list[old].run {
                isDefault = 0
                positionOffset = 0f
                isScrool = false
                logoUrl?.apply {
                    logoUrl = if (endsWith("_s.png")) {
                        replace("_s.png", "_n.png")
                    } else {
                        this
                    }
                }
                // old equals selectedIndex here, so the object is written back to its own slot.
                list[selectedIndex] = this
            }
            categoryAdapter.notifyItemChanged(selectedIndex)

            list[index].run {
                isDefault = 1
                positionOffset = 1f
                isScrool = false
                logoUrl?.apply {
                    logoUrl = if (endsWith("_n.png")) {
                        replace("_n.png", "_s.png")
                    } else {
                        this
                    }
                }
                list[index] = this
            }
            categoryAdapter.notifyItemChanged(index)
            list[index].ingertestFontColor?.let {
                if (it.isNotEmpty()) viewModel.color.postValue(Color.parseColor(list[index].ingertestFontColor.toString()))
            }
            // The page is refreshed only when a fragment exists for that index.
            if (fragments!!.size > index){
                (fragments!![index] as RightsFragment).refreshAdapter()
            }
            mBinding.pager.currentItem = index
        }
    }


    fun onClickBack() {
        // Finishes the activity, then applies its pop transition.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.let {
                it.finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(it)
            }
        }
    }

    /**
     * Opens the login page only while no user is stored.
     */
    fun onClickLogin() {
        if (viewModel.userInfoLiveData.value == null) {
            lifecycleScope.launch {
                ComponentBus.with("Usercenter", "showLoginPage").call()
            }
        }
    }

    /**
     * Two statistics events are sent synchronously before routing: to login when no user is
     * stored, otherwise to the permission page.
     */
    fun onClickMyPermission() {
        ComponentBus.with("Statistics", "umEvent").apply {
            params["eventId"] = "MyRightsClick"
        }.callSync()
        ComponentBus.with("Statistics", "setGioEvar").apply {
            params["eventId"] = "subscriberEntry_evar"
            params["value"] = "我的页我的权限"
        }.callSync()
        if (viewModel.userInfoLiveData.value == null) {
            lifecycleScope.launch {
                ComponentBus.with("Usercenter", "showLoginPage").call()
            }
        } else {
            lifecycleScope.launch {
                ComponentBus.with("Content", "showContent").apply {
                    params["activity"] = requireActivity()
                    params["target"] = "outline"
                    params["url"] = "https://account.example/web/permission"
                    params["isShowMoreAction"] = false
                    params["isCanGoBack"] = false
                }.call()
            }
        }
    }

    fun onClickShare() {
        lifecycleScope.launch {
            ComponentBus.with("Share", "showShareDialog").apply {
                params["platforms"] = arrayListOf("Wechat", "WechatMoments", "SinaWeibo")
                params["shareType"] = 13
                params["fragmentManager"] = childFragmentManager
                params["redPacket"] = 0
            }.call()

        }
    }


    fun onClickSubscribe() {
        // Runs only when ThrottleGate.tryAcquire returns true.
        if (ThrottleGate.tryAcquire()) {
            //1.校验网络
            if (NetworkMonitor.value == ConnectionState.Disconnected) {
                ToastUtils.show(R.string.stringHint)
                return
            }
            val goodsTypes = rightsInfo?.goodsTypeList
            // 2. 防御性判断
            goodsTypes ?: return
            // A tab with id 1 does not open payment; the selection switches to defaultIndex
            // instead.
            if (goodsTypes[selectedIndex].id?.equals(1) == true) {
                // The list copy is shallow, so the entries changed here are the same objects held
                // by rightsInfo.
                onCategorySelected(defaultIndex,goodsTypes.toMutableList())
                return
            }
            if (viewModel.userInfoLiveData.value == null) {
                lifecycleScope.launch {
                     ComponentBus.with("Usercenter", "showLoginPage").call()
                }
            } else {
                lifecycleScope.launch {
                    // productInfo is added only while the list is non-empty, and is built from the
                    // selected tab's codes and paysourceid.
                    val callResult =  ComponentBus.with("Pay", "showProductSelectShowTab").apply {
                        params["activity"]= activity as Activity
                        if (!rightsInfo?.goodsTypeList.isNullOrEmpty()){
                            params["productInfo"]= toSubscribeParamsJson(
                                getSubscribeCodes(), "", "", "",
                                rightsInfo?.goodsTypeList!![selectedIndex].paysourceid,channel,""
                            )
                        }
                    }.call()
                    if (callResult.isSuccess) {
                        // A result with code 0 switches the fetch to showUserRights and reloads;
                        // isScrolling keeps the rebuilt pager from animating tabs.
                        val liveData = callResult.data as LiveData<ApiResult<*>>?
                        liveData?.observe(viewLifecycleOwner) {
                            if (it.code == 0) {
                                showUserRights = "showUserRights"
                                viewModel.fetchGoodsTypeList(showUserRights).observe(viewLifecycleOwner, rightsObserver)
                                isScrolling = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a map and serializes it. An empty code list, a null uid, a null channel and a null
     * paySourceId are left out, while the other keys stay even when null. A null serialization
     * result returns an empty string.
     */
    suspend fun toSubscribeParamsJson(codeList: List<String>?, articlesId: String?, categoryId: String?,
                                      entitled: String?, paySourceId: Int?,payChannel:String?,channelSource: String?): String {
        val array = codeList?.takeIf { it.isNotEmpty() }?.toTypedArray()

        val map = ArrayMap<String, Any?>()
        map["articleId"] = articlesId
        payChannel?.apply {
            map["channel"] = this
        }
        // A uid that is missing or not a String is left out.
        val uid = ComponentBus.with("Usercenter", "userInfo").call().run {
            if (isSuccess) data?.let { (it as Map<String, Any>)["uid"] as? String } else null
        }
        uid?.apply { map["uid"] = this }
        if (array?.isNotEmpty() == true) {
            map["productCodeList"] = array
        }
        map["categoryId"] = categoryId
        map["channelSource"] = channelSource
        paySourceId?.apply { map["paySourceId"] = this }
        map["entityId"] = entitled
        return JsonUtils.toJson<Map<String, Any?>>(map.toMap()) ?: ""
    }

    /**
     * Splits the selected entry's code on commas, so "A,B" gives [A, B]; a missing list or an
     * empty code gives an empty list.
     */
    fun getSubscribeCodes(): List<String> {
        return rightsInfo?.goodsTypeList?.takeIf { it.isNotEmpty() }?.get(selectedIndex)?.code?.takeIf { it.isNotEmpty() }?.split(",") ?: emptyList()
    }

    override fun onBackPressed() {
        onClickBack()
    }

    /**
     * showBtn "1" shows the button; any other value hides it and pins the arrow to the parent's
     * right. The pager is built before the tabs because setupPager sets selectedIndex. Each
     * builder gets its own list copy, but both share the entry objects.
     */
    private fun updateRights() {
        rightsInfo?.let {
            if (!it.showBtn.isNullOrEmpty() && it.showBtn.equals("1")) {
                viewModel.visible.postValue(true)
            } else {
                viewModel.visible.postValue(false)
                // The cast requires the arrow's parent to be a RelativeLayout.
                val params = mBinding.arrowImage.layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                mBinding.arrowImage.layoutParams = params
            }
            if (!it.goodsTypeList.isNullOrEmpty()){
                setupPager(it.goodsTypeList!!.toMutableList())
                setupCategories(it.goodsTypeList!!.toMutableList())
            }
        }
    }
    /**
     * 计算三角图标位移
     */
    private fun updateIndicator(view: TriangleView, left: Int) {
        // Adds the centering padding when there are fewer tabs than slots. Example: two of four
        // slots at width 240 add 240 px. The start margin then becomes this value plus the marker
        // width.
        var objectLeft = left
        //计算把要显示的item变成中间的时候，图标需要偏移的距离
        if (shownItemCount<maxItemCount){
            objectLeft +=  (maxItemCount - shownItemCount) * getItemWidth() / 2
        }
        // The layout params are copied only to read the marker's width.
        val markerLayoutParams = ViewGroup.MarginLayoutParams(view.layoutParams)
        // Clones the root constraints, reconnects the marker's start edge and applies them back.
        ConstraintSet().run {
            clone(mBinding.rootLayout)
            connect(
                mBinding.triangleView.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,ConstraintSet.START,
                objectLeft + markerLayoutParams.width
            )
            applyTo(mBinding.rootLayout)
        }
    }

    private fun setupPager(goodsTypes: MutableList<GoodsTypeInfo>) {
        var update = false
        // The first call creates the pages. Later calls refill the existing RightsFragments in
        // page order and add any that are missing.
        if (fragments == null) {
            fragments = ArrayList()
        } else {
            update = true
        }
        run {
            var i = 0
            var page = 0
            val size = goodsTypes.size
            while (i < size) {
                // Every entry gets a page, so page and tab indexes match; one without an
                // interestList gets an empty page and is never picked as selectedIndex or defaultIndex.
                (goodsTypes[i].interestList ?: emptyList()).let {
                    // Existing pages are refilled in order; pages beyond the current count are
                    // appended.
                    if (update && page < fragments!!.size) {
                        (fragments!![page] as RightsFragment).setInterestList(it.toMutableList())
                    } else {
                        fragments?.add(RightsFragment(it.toMutableList()))
                    }
                    page++
                    if (goodsTypes[i].interestList != null && goodsTypes[i].isDefault == 1) {
                        selectedIndex = i

                        goodsTypes[i].apply {
                            logoUrl = logoUrl?.takeIf { s -> s.endsWith("_n.png") }?.replace("_n.png", "_s.png")
                                    ?: logoUrl
                            goodsTypes[i] = this
                        }

                    }
                    // If several entries qualify, the last one wins; with none, the previous value
                    // stays.
                    if (goodsTypes[i].interestList != null && goodsTypes[i].isBtnOpen == 1) {
                        defaultIndex = i
                    }
                }
                i++
            }
        }

        // A rebuild only notifies the existing adapter; the first call creates it.
        if (update) {
            pagerAdapter?.notifyDataSetChanged()
        } else {
            fragments?.let {
                pagerAdapter = AuthorityPagerAdapter(childFragmentManager, it)
                mBinding.pager.adapter = pagerAdapter
            }
        }
        //非平板时
        if (!ScreenUtils.isWideScreen(requireActivity())){
            //选中项刚超出默认展示个数时，记录偏移
            if (selectedIndex ==  maxItemCount){
                scrollOffsetX = getItemWidth() / 2
            }
        }
        // The old listener is removed so only one is active, and it uses the goodsTypes of this
        // call.
        pageChangeListener?.let { mBinding.pager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // State 0 is idle, which ends a code-driven change.
                if (state == 0) {
                    isScrolling = false
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Animates only swipes to an adjacent page, with offsets in (0, 1].
                if (positionOffset > 0 && positionOffset <= 1 && previousIndex <= 1) {
                    if (isScrolling) return

                    if (position >= 0) {
                        goodsTypes[position].run {
                            // Example: offset 0.3 leaves 0.7 on this tab and gives 0.3 to the
                            // next; isScrool turns false once settled.
                            this.positionOffset = 1 - positionOffset
                            isScrool = this.positionOffset != 0f
                            goodsTypes[position] = this

                            // The marker x is the position relative to the first visible tab plus
                            // the fraction. Example: position 1, first 0, fraction 0.5 and width
                            // 240 give 360 + 120 - 27 - scroll.
                            categoryAdapter.notifyItemChanged(position)
                            //计算得到三角图标移动距离
                            updateIndicator(mBinding.triangleView,(((position - linearLayoutManager.findFirstVisibleItemPosition() + positionOffset) * getItemWidth()).toInt())+ (getItemWidth() / 2) - DimensionUtils.dpToPx(9).toInt()- scrollOffsetX)
                        }
                    }

                    if (position + 1 <= goodsTypes.size - 1) {
                        goodsTypes[position + 1].run {
                            this.positionOffset = positionOffset
                            isScrool = this.positionOffset != 1f
                            goodsTypes[position + 1] = this
                            categoryAdapter.notifyItemChanged(position + 1)
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                // Recorded before the selection changes and read by the next onPageScrolled.
                previousIndex = abs(selectedIndex - position)
                if (selectedIndex != position) {

                    // Code-driven changes skip onPageScrolled, so the marker jumps straight to the
                    // target here.
                    if (isScrolling) {
                        updateIndicator(mBinding.triangleView,(position - linearLayoutManager.findFirstVisibleItemPosition()) * getItemWidth()+ (getItemWidth() / 2) - DimensionUtils.dpToPx(9).toInt()- scrollOffsetX)
                    }

                    (categoryAdapter.getItem2(selectedIndex) as GoodsTypeInfo).run {
                        isDefault = 0
                        isScrool = true
                        logoUrl = logoUrl?.takeIf { it.endsWith("_s.png") }?.replace("_s.png", "_n.png")
                                ?: logoUrl
                    }
                    // The old tab is cleared through the adapter's items before the new one is
                    // marked.
                    categoryAdapter.notifyItemChanged(selectedIndex)

                    (categoryAdapter.getItem2(position) as GoodsTypeInfo).run {
                        isDefault = 1
                        isScrool = true
                        logoUrl = logoUrl?.takeIf { it.endsWith("_n.png") }?.replace("_n.png", "_s.png")
                                ?: logoUrl
                    }
                    categoryAdapter.notifyItemChanged(position)
                    // Updated only after both tabs have been notified.
                    selectedIndex = position

                    // Brings the selected tab into view; the scroll listener then keeps the offset
                    // and the marker in step.
                    mBinding.rightsList.smoothScrollToPosition(selectedIndex)

                    if (goodsTypes[position].ingertestFontColor.isNullOrEmpty().not())
                        viewModel.color.postValue(Color.parseColor(goodsTypes[selectedIndex].ingertestFontColor.toString()))

                    (fragments!!.get( selectedIndex) as RightsFragment).refreshAdapter()
                }
            }
        }
        // The non-null assertion holds because the listener was assigned just above.
        mBinding.pager.addOnPageChangeListener(pageChangeListener!!)
    }
}
