/*
 * Shows a shelf of weekly issues in two grids: gridOne lists every issue page by page, and gridTwo
 * lists the issues of one year picked from a popup. The first page arrives through
 * WeeklyFragmentViewModel.weeklyListLiveData. Later pages arrive through nextPageLiveData when the
 * user scrolls to the bottom or taps the footer, and a year's issues arrive through
 * yearDataLiveData. viewModel.weeklyList holds the real items, then one placeholder with page -1
 * if their count is odd, then one trailing placeholder; appends and reinserts strip these before
 * changing items and rebuild them after. The newest issue is held apart in a Ref and moved in or
 * out of the list when the page-count status changes. isLoading and hasNextPage gate paging, and
 * tapping an issue opens a detail activity, or a fragment from the Download component when the
 * network is disconnected.
 */
package com.zenmenix.android.component_weekly.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.json.ConnectionState
import app.json.NetworkMonitor
import app.weekly.WeeklyFragmentViewModel
import app.weekly2.WeeklyShelfItemAdapter
import app.weekly2.YearWeeklyGridAdapter
import app.environment.AppUrlConfig
import tracking.ClickTracker
import adapter.core.MultiTypeAdapter
import com.bumptech.glide.Glide
import com.zenmenix.android.component_weekly.WeeklyDetailActivity
import com.zenmenix.android.component_weekly.info.WeeklyInfo
import com.zenmenix.android.component_weekly.info.WeeklyListInfo
import com.zenmenix.android.component_weekly.info.Year
import com.zenmenix.android.component_weekly.widget.FooterView
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import com.growingio.android.sdk.autoburry.VdsAgent

import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import theme.ThemeState

import app.util.AppUtils
import app.util.DimensionUtils
import app.util.KeyStore
import app.util.ScreenUtils
import app.util.ToastUtils

import weekly.ResDrawable
import weekly.LayoutIds
import weekly.WeeklyColors
import weekly.WeeklyDimens
import weekly.WeeklyStrings
import weekly.databinding.WeeklyIndexBindingBase
import weekly.databinding.WeeklyShelfBinding
import weekly.delegate.WeeklyItemDelegate
import weekly.delegate.YearItemDelegate
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.CropTransformation

class WeeklyShelfFragment : BaseFragment("WeeklyShelfFragment") {
    private var scrollState : Boolean = false  //记录grid滑动状态
    /**
     * Key under which scrollState is saved in onSaveInstanceState and read back in onCreate.
     */
    private val gridScrollKey : String = "BUNDLE_GRID_SCROLL"
    /**
     * Set false by an empty page or a page without a next link, and true again by a non-empty page
     * or a first page that links a next one; the scroll listener and onReachBottom only load while
     * it is true.
     */
    private var hasNextPage = true  //当前有没有下一页，滑到底部加载，没有下一页的话显示没有更多
    /**
     * Set by loadNextPage and loadMagazine, and cleared when a next page succeeds or fails and
     * when a year result arrives, so onReachBottom does not start a second request over one
     * already running.
     */
    private var isLoading = false //用来记录正在加载中，防止反复加载
    private lateinit var mAllWeeklyAdapter: WeeklyShelfItemAdapter   //全部期刊的adapter
    protected lateinit var mYearWeeklyAdapter: YearWeeklyGridAdapter  //按年份查询的adapter
    /**
     * Index in popupYearAdapter of the current choice: 0 for all issues, higher for a year. The
     * popup click copies it into selectedYearIndex before overwriting it, so a failed year load
     * can roll back.
     */
    private var lastPosition : Int = 0 //当前选中年份的位置

    /**
     * Scoped to the activity, so weeklyList, yearList and yearWeeklyList are shared with other
     * users of this view model in the same activity and outlive this fragment's view.
     */
    private val viewModel: WeeklyFragmentViewModel by activityViewModels()  //初始化viewmodel

    /**
     * postValue may be called from any thread; observers receive the value on the main thread.
     */
    fun clearSearchResult() {  //清除searchResult的value值
        WeeklyFragmentViewModel.mTitleLiveData.postValue("")
    }

    fun showPopWindow() {  //弹出popup列表
        initPopWindow()
    }

    /**
     * The URL comes from KeyStore, where onLatestWeeklyResult and onNextPageResult store each
     * non-null next_page_url; the answer comes back through nextPageLiveData to onNextPageResult.
     */
    fun loadNextPage() {  //加载下一页数据
        isLoading = true
        viewModel.loadNextPage(KeyStore.getString("next_page_url_weekly", ""))
    }

    /**
     * Unlocks paging and sets the footer to STATUS_NORMAL, which is the one status
     * onAllAdapterClick treats as a tap to retry.
     */
    fun onLoadFailed() {  //加载失败
        isLoading = false
        mAllWeeklyAdapter.showFooter = true
        mAllWeeklyAdapter.setFooterStatus(FooterView.STATUS_NORMAL)
        mAllWeeklyAdapter.notifyDataSetChanged()
        ToastUtils.show(requireActivity().getString(WeeklyStrings.component_weekly_load_failed))
    }

    /**
     * Called for each further page. Example: 5 shown issues are stored as 5 items, a pad and a
     * trailing placeholder, 7 in all; a page of 3 drops the trailing item (6), then the pad (5),
     * adds 3 (8, even, so no pad) and ends with a new trailing placeholder (9).
     */
    fun appendWeeklyList(list: List<WeeklyInfo>) {  //添加每周精选列表
        //清除footer占用的项
        if (mAllWeeklyAdapter.showFooter) {  //True 显示footer
            // The footer takes the trailing placeholder, so it goes first while showFooter is
            // true; the next check then finds the odd-count pad if there is one.
            viewModel.weeklyList.remove(viewModel.weeklyList[viewModel.weeklyList.size - 1])
        }
        //清除之前可能存在的占位项
        val lastItem = viewModel.weeklyList[viewModel.weeklyList.size - 1]
        if (lastItem.page == -1) {  //如果最后一个item的page值为-1
            viewModel.weeklyList.remove(viewModel.weeklyList[viewModel.weeklyList.size - 1])  //移除这个值为-1的item
        }
        // An empty page ends paging, but the list still gets its pad and trailing placeholder so
        // the footer can show the all-loaded state.
        if (list.isEmpty()) {  //如果返回的值为空，没有更多数据
            hasNextPage = false
            if (viewModel.weeklyList.size % 2 == 1) {  //如果列表中数据为奇数项，补占位项
                viewModel.weeklyList.add(WeeklyInfo("", "", "0", "", -1, 0, 0))
            }
            //添加最后一个占位项
            viewModel.weeklyList.add(WeeklyInfo("", "", "0", "", -1, 0, 0))
            mAllWeeklyAdapter.showFooter = true
            mAllWeeklyAdapter.setFooterStatus(FooterView.STATUS_ALL_LOADED)
        } else {
            hasNextPage = true
            viewModel.weeklyList.addAll(list)
            if (viewModel.weeklyList.size % 2 == 1) {  //如果列表中数据为奇数项，补占位项
                viewModel.weeklyList.add(WeeklyInfo("", "", "0", "", -1, 0, 0))
            }
            viewModel.weeklyList.add(WeeklyInfo("", "", "0", "", -1, 0, 0))
            mAllWeeklyAdapter.showFooter = true
        }
        mAllWeeklyAdapter.notifyDataSetChanged()
    }

    /**
     * Builds the year URL from the base URL; for example, year 2021 gives the base followed by
     * magazinev5/2021.json. The loading dialog shown here is dismissed, and isLoading cleared, in
     * onWeeklyListResult.
     */
    private fun loadMagazine(year: String) {
        isLoading = true
        showLoadingDialog(requireActivity().getString(WeeklyStrings.loading_message), true)
        val magazineUrl = AppUrlConfig.getBaseUrl() + "magazinev5/$year.json"
        viewModel.loadYearData(magazineUrl)
    }

    /**
     * Needs mBinding from onCreateView. The scroll listener also uses mYearWeeklyAdapter, which
     * initYearAdapter sets right after this in onViewCreated.
     */
    fun initAllWeeklyAdapter() {  //初始化全部每周精选的适配器
        mAllWeeklyAdapter = WeeklyShelfItemAdapter(
            viewModel,
            requireActivity(),
            viewModel.weeklyList
        ) { position, isShelf ->
            val id = viewModel.weeklyList[position].id
            // Rows whose id is null or blank open nothing.
            if (id == null || id.isBlank()) {
                return@WeeklyShelfItemAdapter
            }
            openMagazine(id, isShelf)
        }
        //加上footer的点击事件
        mAllWeeklyAdapter.footerClickListener = (View.OnClickListener { v ->
            onAllAdapterClick(v)
        })
        //设置适配器
        mBinding.gridOne.adapter = mAllWeeklyAdapter
        // The grid starts disabled; onLoadingStateChanged enables it for a non-zero status and
        // disables it again for status 0.
        mBinding.gridOne.setGridViewEnabled(false)
        mBinding.gridOne.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }

            // Hands the raw scroll state to both adapters, so their rows can be drawn differently
            // while moving or idle, before checking for the bottom.
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                mAllWeeklyAdapter.viewType = scrollState
                mYearWeeklyAdapter.setStyle(scrollState)
                //判断是否滚动到列表底部
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.lastVisiblePosition == view.count - 1) {
                    //如果有下一页，加载下一页
                    if (hasNextPage) {
                        // Bottom means idle with the last row visible; onReachBottom still skips
                        // the request while one is loading.
                        onReachBottom()
                    }
                }
            }
        })
    }

    /**
     * Footer taps are reported through ClickTracker and VdsAgent first. Only a footer in
     * STATUS_NORMAL, as left by onLoadFailed, retries the page load.
     */
    private fun onAllAdapterClick(v: View) {
        ClickTracker.trackClick(v)
        VdsAgent.lambdaOnClick(v)
        if (mAllWeeklyAdapter.footer != null && mAllWeeklyAdapter.footer!!.getStatus() == FooterView.STATUS_NORMAL) {
            onReachBottom()
        }
    }

    /**
     * Dismiss listener of the year popup, so it also runs when onStop dismisses it; it undoes the
     * opened icon and the image that initPopWindow loaded into iconTwo.
     */
    fun restoreBackground() { //popup列表隐藏的时候恢复标题栏样式
        mBinding.iconOne.setBackgroundResource(ResDrawable.pop_closed_icon)
        mBinding.iconTwo.setVisibility(View.GONE)
    }

    /**
     * Fed by weeklyPowerLiveData; the !! throws on a null value, so the observed value must be
     * non-null.
     */
    fun setFlagValue(value: Boolean?) { //更改viewModel中weeklyFlag的值
        WeeklyFragmentViewModel.setWeeklyFlag(value!!)
        // the rows show read or try/subscribe by this flag: redraw them with it
        mAllWeeklyAdapter.notifyDataSetChanged()
        mYearWeeklyAdapter.notifyDataSetChanged()
    }

    /**
     * latestWeeklyRef is the holder shared with onLatestWeeklyResult. Status 0 takes the newest
     * issue out of the list, scrolls to the top and locks the grid; any other status puts it back
     * at index 0 and unlocks the grid. Both paths end by showing gridOne and resetting the title,
     * mCurrentPage and lastPosition.
     */
    private fun onLoadingStateChanged(latestWeeklyRef: Ref<WeeklyInfo>, status: Int?) {
        if (status == 0) {
            mBinding.headerLayout.setBackgroundResource(ResDrawable.header_background_top)
            mBinding.shadowTop.setVisibility(View.GONE)
            VdsAgent.onSetViewVisibility(mBinding.shadowTop, View.GONE)
            if (latestWeeklyRef.value == null && viewModel.weeklyList.size > 0) {  //将第一期数据取出来作为latestWeekly
                // Only when the Ref is empty, for example after a non-zero status has put the
                // newest issue back into the list.
                latestWeeklyRef.value = viewModel.weeklyList.removeAt(0)
                //清除footer占用的项
                if (mAllWeeklyAdapter.showFooter && viewModel.weeklyList.size > 0) {
                    viewModel.weeklyList.remove(viewModel.weeklyList[viewModel.weeklyList.size - 1])
                }
                //清除可能存在的占位项
                if (viewModel.weeklyList.size > 0) {
                    val lastItem = viewModel.weeklyList[viewModel.weeklyList.size - 1]
                    if (lastItem.page == -1) {
                        viewModel.weeklyList.remove(viewModel.weeklyList[viewModel.weeklyList.size - 1])
                    }
                }
                //添加占位符以保持网格结构
                if (viewModel.weeklyList.size % 2 == 1) {
                    viewModel.weeklyList.add(
                        WeeklyInfo(
                            "",
                            "",
                            "0",
                            "",
                            -1,
                            0,
                            0
                        )
                    )
                }
                viewModel.weeklyList.add(WeeklyInfo("", "", "0", "", -1, 0, 0))
                mAllWeeklyAdapter.showFooter = true
                mAllWeeklyAdapter.notifyDataSetChanged()
            }
            mBinding.gridOne.smoothScrollToPositionFromTop(0, 0, 10)
            mBinding.gridOne.setGridViewEnabled(false)
        } else {
            mBinding.headerLayout.setBackgroundResource(ResDrawable.header_background_default)
            mBinding.shadowTop.setVisibility(View.VISIBLE)
            VdsAgent.onSetViewVisibility(mBinding.shadowTop, View.VISIBLE)
            //最新一期不在列表首位时插回列表
            if (latestWeeklyRef.value != null && viewModel.weeklyList.size > 0 && viewModel.weeklyList[0] !== latestWeeklyRef.value) {
                if (viewModel.weeklyList.size > 0) {
                    if (mAllWeeklyAdapter.showFooter) {
                        viewModel.weeklyList.remove(viewModel.weeklyList[viewModel.weeklyList.size - 1])
                    }
                }
                if (viewModel.weeklyList.size > 0) {
                    val lastItem =
                        viewModel.weeklyList[viewModel.weeklyList.size - 1]
                    if (lastItem.page == -1) {
                        viewModel.weeklyList.remove(viewModel.weeklyList[viewModel.weeklyList.size - 1])
                    }
                }
                viewModel.weeklyList.add(0, latestWeeklyRef.value!!)
                // Cleared so that a later status 0 takes the first item out again.
                latestWeeklyRef.value = null
                //插回最新一期，保持网格结构
                if (viewModel.weeklyList.size % 2 == 1) {
                    viewModel.weeklyList.add(
                        WeeklyInfo(
                            "",
                            "",
                            "0",
                            "",
                            -1,
                            0,
                            0
                        )
                    )
                }
                viewModel.weeklyList.add(WeeklyInfo("", "", "0", "", -1, 0, 0))
                mAllWeeklyAdapter.showFooter = true
                mAllWeeklyAdapter.notifyDataSetChanged()
            }
            mBinding.gridOne.setGridViewEnabled(true)
        }
        // Item 0 of the popup is the all-issues entry, so the title returns to it;
        // popupYearAdapter stays null until the popup has been opened once.
        if (popupYearAdapter != null) {
            mBinding.titleText.setText(popupYearAdapter!!.getItemAt(0).year)
        }
        WeeklyFragmentViewModel.mCurrentPage = 0
        mBinding.gridOne.visibility = View.VISIBLE  //默认显示列表一
        VdsAgent.onSetViewVisibility(mBinding.gridOne, View.VISIBLE)
        mBinding.gridTwo.visibility = View.GONE  //显示年份的列表二隐藏
        VdsAgent.onSetViewVisibility(mBinding.gridTwo, View.GONE)
        lastPosition = 0
    }

    /**
     * When offline, asks the Download component for a fragment for this id and stacks it over this
     * fragment's root view id; a null answer ends in a no-network toast. When online, starts
     * WeeklyDetailActivity with the id, passing isShelf as isCatalogue.
     */
    private fun openMagazine(id: String, isShelf: Boolean) {
        if (NetworkMonitor.value == ConnectionState.Disconnected) {  //判断是否断网
            val request = ComponentBus.with("Download" ,"MagaIndexFragmentSuspend")
            request.params["magazineId"] = id  //存入刊的id
            // The bus result's data is cast to BaseFragment?, so null means there is no offline
            // page, and data of another type would throw ClassCastException.
            val url = request.callSync().data as BaseFragment?
            if (url != null) {
                // The back stack entry is named after the fragment class, so Back removes the
                // added fragment and shows the shelf again.
                requireActivity().supportFragmentManager.beginTransaction()
                    .addToBackStack(url.javaClass.simpleName)
                    .run {
                        val targetId = mBinding.root.id
                        val transaction = this.add(targetId, url)
                        VdsAgent.onFragmentTransactionAdd(this, targetId, url, transaction)
                        transaction
                    }.commit() //显示详情页
            } else {
                ToastUtils.show(requireActivity().getString(app.R.string.lib_toast_no_network))
            }
        } else {
            val intent = Intent(context, WeeklyDetailActivity::class.java)
            intent.putExtra("id", id) //周刊id
            intent.putExtra("isCatalogue", isShelf)
            requireActivity().startActivity(intent)  //打开详情页
        }
    }

    /**
     * Shows the loading footer at once, even when paging is closed or a request is already
     * running.
     */
    private fun onReachBottom() {
        mAllWeeklyAdapter.setFooterStatus(FooterView.STATUS_LOADING)
        if (hasNextPage && !isLoading) {
            loadNextPage()
        }
    }

    fun scrollListsToTop() {  //滚动到顶部 实现返回顶部
        //判断哪个列表是可见的 并滚动列表一
        if (mBinding.gridOne.visibility == View.VISIBLE) {
            // Jumping to item 20 first when the list is further down limits how far the 10 ms
            // smooth scroll has to travel.
            if (mBinding.gridOne.getLastVisiblePosition() > 20) {
                mBinding.gridOne.setSelection(20)  // 先快速跳转到第20项
            }
            mBinding.gridOne.smoothScrollToPositionFromTop(0, 0, 10) //平滑滚动到顶部
        }
        //滚动列表二
        if (mBinding.gridTwo.visibility == View.VISIBLE) {
            if (mBinding.gridTwo.getLastVisiblePosition() > 20) {
                mBinding.gridTwo.setSelection(20) // 先快速跳转到第20项
            }
            mBinding.gridTwo.smoothScrollToPositionFromTop(0, 0, 10) //平滑滚动到顶部
        }
    }

    /**
     * Null until initPopWindow first runs, then rebuilt on each popup with "全部" at 0, "search" at
     * 1, and the years from viewModel.yearList after them.
     */
    private var popupYearAdapter: MultiTypeAdapter<Year>? = null
    @SuppressLint("ResourceAsColor")
    fun initPopWindow() {  //初始化Pop列表 弹出年份列表
        val footerLayout: LayoutInflater = LayoutInflater.from(requireActivity())
        val elementType: Int = LayoutIds.popup_year_list
        val popBinding: WeeklyIndexBindingBase = DataBindingUtil.inflate(footerLayout, elementType, null, false)
        popBinding.setViewModel(viewModel)
        //创建 PopupWindow 实例，用于显示一个弹出式界面。
        // 这里的宽度和高度设置为 WRAP_CONTENT，意味着窗口的大小将根据其内容自动调整。
        yearPopWindow = PopupWindow(popBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Each call builds a new popup and adapter, swaps the header icon and shows the list under
        // shadowTop; both year branches below record the previous choice and dismiss the popup.
        mBinding.iconOne.setBackgroundResource(ResDrawable.pop_opened_icon)
        yearPopWindow!!.setOnDismissListener { restoreBackground() }
        // A placeholder color is drawn as a 90x90 cropped bitmap into iconTwo, which
        // restoreBackground hides again.
        val transformation = CropTransformation(90, 90)
        Glide.with(requireActivity())
            .asBitmap() //显式地请求 Glide 将加载的对象转换为 Bitmap。
            .load(ColorDrawable(WeeklyColors.placeholder_color))
            .apply(
                RequestOptions()
                    .transform(transformation)
            )
            .into(mBinding.iconTwo)
        mBinding.iconTwo.visibility = View.VISIBLE
        mBinding.shadowTop.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(mBinding.shadowTop, View.VISIBLE)
        popupYearAdapter = MultiTypeAdapter<Year>()
            .registerDelegate(WeeklyItemDelegate(viewModel) { year, index ->
                if (index == 0) {  //index=0表示选择的是全部，即显示选择列表一
                    mBinding.titleText.setText(year)  //显示选中的年份
                    mBinding.gridOne.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(mBinding.gridOne, View.VISIBLE)
                    mBinding.gridOne.adapter = mAllWeeklyAdapter
                    mBinding.gridTwo.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(mBinding.gridTwo, View.GONE)
                    // The old position is kept before lastPosition takes the new one, so
                    // onWeeklyListResult can restore the title if the load fails.
                    selectedYearIndex = lastPosition
                    lastPosition = index
                    if (yearPopWindow!!.isShowing) {
                        yearPopWindow!!.dismiss()
                    }
                } else {  //选择按每年查询
                    // Starts the request before switching grids, so gridTwo shows its earlier
                    // items until onWeeklyListResult sets the new ones.
                    loadMagazine(year)
                    mBinding.titleText.setText(year)
                    mBinding.gridOne.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(mBinding.gridOne, View.GONE)
                    mBinding.gridTwo.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(mBinding.gridTwo, View.VISIBLE)
                    selectedYearIndex = lastPosition
                    lastPosition = index
                    if (yearPopWindow!!.isShowing) {
                        yearPopWindow!!.dismiss()
                    }
                }
                // Both branches store the popup position in the shared mCurrentPage, which
                // onLoadingStateChanged and onViewCreated reset to 0.
                WeeklyFragmentViewModel.mCurrentPage = index
            })
            //搜索项点击
            .registerDelegate(YearItemDelegate(viewModel) {
                // Runs on lifecycleScope: it logs a statistics event, then opens the search page
                // with APP_SEARCH.
                lifecycleScope.launch {
                    val request = ComponentBus.with("Statistics", "umEvent")
                    request.params["eventId"] = "IndexSearchSettings"
                    request.callSync()
                    ComponentBus.with("Search", "showSearchPage")
                        .params("searchType","APP_SEARCH")
                        .callSync()
                }
            })
        //添加全部和搜索项
        popupYearAdapter!!.addData(Year("全部"))
        popupYearAdapter!!.addData(Year("search"))
        //添加从接口拿下来的数据
        popupYearAdapter!!.addData(viewModel.yearList)
        popBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        popBinding.recyclerView.adapter = popupYearAdapter
        yearPopWindow!!.setBackgroundDrawable(BitmapDrawable())
        yearPopWindow!!.isOutsideTouchable = false   //设置是否点击外部关闭
        // Being focusable lets the popup take touches and the Back key, while outside touches do
        // not dismiss it.
        yearPopWindow!!.isFocusable = true  //设置是否可获得焦点
        val anchor = mBinding.shadowTop
        val offsetX = DimensionUtils.dp2px(15).toInt()
        // The popup is shown 15 dp right of and 20 dp above the bottom-left corner of shadowTop,
        // and VdsAgent is given the same placement.
        val offsetY = -DimensionUtils.dp2px(20).toInt()
        yearPopWindow!!.showAsDropDown(anchor, offsetX, offsetY)
        VdsAgent.showAsDropDown(
            yearPopWindow,
            anchor,
            offsetX,
            offsetY
        )
    }

    /**
     * Set in onCreateView; updateScrollState checks isInitialized because it may be called before
     * that.
     */
    lateinit var mBinding : WeeklyShelfBinding
    private var yearPopWindow: PopupWindow? = null

    fun isTablet(): Boolean{
        //屏幕宽度
        val screenWidth = ScreenUtils.getScreenWidth()
        //分为两种模式 大屏和小屏，屏幕宽度大于该尺寸视为平板
        val largePadding = AppUtils.getApp().resources.getDimensionPixelSize(
            WeeklyDimens.tablet_min_width
        )
        // Compares the screen width in pixels with the tablet_min_width dimension; wider screens
        // get three grid columns instead of two.
        return screenWidth > largePadding
    }

    // 按年份查询的期刊列表适配器
    fun initYearAdapter() {
        val footerLayout = requireActivity()
        // Uses the same click rule as gridOne, but ids are read from viewModel.yearWeeklyList at
        // the adapter position.
        mYearWeeklyAdapter = YearWeeklyGridAdapter(viewModel, footerLayout) {
            position: Int, isShelf: Boolean ->
            val id = viewModel.yearWeeklyList[position].id
            if (id == null || id.isBlank()) {
                return@YearWeeklyGridAdapter
            }
            openMagazine(id, isShelf)
        }
        mBinding.gridTwo.adapter = mYearWeeklyAdapter
    }

    //上一次选中年份的位置
    var selectedYearIndex : Int = 0
    //周刊 最新一期信息引用
    private class Ref<T> {var value: T? = null}
    /**
     * Only the grid scroll flag is restored here; the lists live in the activity-scoped view
     * model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // 恢复保存的滑动状态
            this.scrollState = savedInstanceState.getBoolean(gridScrollKey)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_weekly_shelf, container, false
        )
        //设置数据绑定类的生命周期所有者
        mBinding.lifecycleOwner = this
        //将当前Fragment绑定到布局
        mBinding.setFragment(this)
        // The layout receives this fragment and the view model as variables; lifecycleOwner lets
        // it observe LiveData only while the view lives.
        mBinding.setViewModel(viewModel)
        return mBinding.root
    }

    /**
     * Saves the last value set by updateScrollState or restored in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(gridScrollKey, this.scrollState)
    }

    //页面停止时关闭Pop列表
    override fun onStop() {
        super.onStop()
        // Dismissing the popup triggers restoreBackground through its dismiss listener.
        if(yearPopWindow != null && yearPopWindow!!.isShowing){
            yearPopWindow!!.dismiss()
        }
    }
    /**
     * Columns and scroll state are set and both adapters created before any observer is attached,
     * since every observer touches the adapters. A fresh Ref per view links onLatestWeeklyResult
     * and onLoadingStateChanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WeeklyFragmentViewModel.mCurrentPage = 0 //设置当前页为第一页 也就是全部列表
        //设置了 GridView 的列数。如果设备是平板，则设置为3列，否则设置为2列
        val grid = mBinding.gridOne
        val tab = isTablet()
        grid.setNumColumns(if(tab) 3 else 2)
        //恢复保存的滑动状态
        mBinding.gridOne.setScrollState(scrollState)
        val grid2 = mBinding.gridTwo
        //设置了 GridView 的列数。如果设备不是平板，则设置为2列，否则设置为3列
        grid2.setNumColumns(if(!isTablet()) 2 else 3)
        initAllWeeklyAdapter()
        initYearAdapter()
        //用于保存最近一期的杂志信息。
        val refWeekly = Ref<WeeklyInfo>()
        // LiveData replays its latest value to a new observer, so results loaded before this view
        // existed are applied right away.
        viewModel.weeklyPowerLiveData.observe(viewLifecycleOwner
        ) { aBoolean: Boolean? -> setFlagValue(aBoolean) }
        //获取周刊数据，并将最新一期保存到refWeekly。
        WeeklyFragmentViewModel.weeklyListLiveData.observe(viewLifecycleOwner
        ) { weeklyListInfoApiResult: ApiResult<WeeklyListInfo>? ->
            onLatestWeeklyResult(
                weeklyListInfoApiResult, refWeekly
            )
        }
        //获取下一页数据并更新列表
        viewModel.nextPageLiveData.observe(viewLifecycleOwner
        ) { weeklyListInfoApiResult: ApiResult<WeeklyListInfo>? ->
            onNextPageResult(
                weeklyListInfoApiResult
            )
        }
        // Each status change moves the newest issue between the Ref and the list.
        WeeklyFragmentViewModel.mWeeklyPageCountLiveData.observe(viewLifecycleOwner
        ) { status: Int? -> onLoadingStateChanged(refWeekly, status) }
        // 获取权限信息
        lifecycleScope.launch {
            // The bus calls run in lifecycleScope, and the unchecked casts assume each component
            // returns a Result of LiveData; a failed result adds no observer.
            val power = ComponentBus.with("Authority", "getPowerLiveData")
                .call() as Result<LiveData<String>>
            if(power.isSuccess){
                // Every power change redraws both grids and asks the view model to check weekly
                // power again.
                power.data?.observe(viewLifecycleOwner) { value ->
                    notifyAdapters(value)
                }
            }
            //获取是否登录
            val loginResult = ComponentBus.with("Usercenter",
                "isLoginLiveData").call() as Result<LiveData<Boolean>>
            if(loginResult.isSuccess){
                loginResult.data?.observe(viewLifecycleOwner) {
                    mAllWeeklyAdapter.notifyDataSetChanged()
                    mYearWeeklyAdapter.notifyDataSetChanged()
                }
            }
        }
        //按年份获取期刊
        viewModel.yearDataLiveData.observe(viewLifecycleOwner
        ) { weeklyListInfoApiResult: ApiResult<WeeklyListInfo>? ->
            onWeeklyListResult(
                weeklyListInfoApiResult
            )
        }
        //监听主题
        lifecycleScope.launch(Dispatchers.Main) {
            // A theme change reattaches both adapters through refreshGrids.
            ThemeState.themeLiveData.observe(viewLifecycleOwner
            ) { newTheme: Any? ->
                refreshGrids(
                    newTheme
                )
            }
        }
    }

    fun notifyAdapters(v : Any?){
        mAllWeeklyAdapter.notifyDataSetChanged()
        //年刊
        mYearWeeklyAdapter.notifyDataSetChanged()
        viewModel.checkWeeklyPower()
    }

    //重新设置适配器
    fun refreshGrids(v : Any?){
        //列表一
        val grid = mBinding.gridOne
        val adapter = mAllWeeklyAdapter
        // Reattaching the same adapter rebuilds every row view with the new theme. The first
        // visible position is read before and restored after, so the user keeps their place.
        var position = grid.firstVisiblePosition
        mBinding.gridOne.adapter = adapter
        mBinding.gridOne.setSelection(position)
        //列表二
        val grid2 = mBinding.gridTwo
        val adapter2 = mYearWeeklyAdapter
        position = grid2.firstVisiblePosition
        mBinding.gridTwo.adapter = adapter2
        mBinding.gridTwo.setSelection(position)
    }

    /**
     * Any non-null result closes the loading dialog from loadMagazine and clears isLoading.
     * Success with items replaces gridTwo's items, and an empty list only shows a toast. Failure
     * shows a toast and rolls the title and lastPosition back to the previous choice.
     */
    fun onWeeklyListResult (weeklyResult: ApiResult<WeeklyListInfo>?){
        if (weeklyResult != null) {
            dismissLoadingDialog()
            isLoading = false
            if (weeklyResult.isSuccess) {
                //使用安全调用符来避免空指针异常
                val response = weeklyResult.data ?: return
                if (response.list.isNotEmpty()){
                    val weeklyList = response.list
                    // The cast needs the parsed list to be an ArrayList; another List type would
                    // throw ClassCastException.
                    viewModel.cachedWeeklyList = weeklyList as ArrayList<WeeklyInfo>
                    mYearWeeklyAdapter.setItems(response.list)
                    // Setting the adapter again returns gridTwo to its first row for the new year.
                    mBinding.gridTwo.adapter = mYearWeeklyAdapter
                } else {
                    ToastUtils.show(requireActivity().getString(WeeklyStrings.component_weekly_year_no_data))
                }
            } else {
                ToastUtils.show(requireActivity().getString(WeeklyStrings.component_weekly_load_failed))
                //加载失败后，恢复之前的选择索引
                if (popupYearAdapter != null) {
                    mBinding.titleText.setText(popupYearAdapter!!.getItemAt(selectedYearIndex).year)
                    lastPosition = selectedYearIndex
                }
            }
        }
    }

    /**
     * Failures and null data are ignored. Because the list is cleared and refilled, no placeholder
     * stripping is needed, and the first item goes into the Ref as the newest issue. Example: 7
     * issues leave 6 once the newest is taken, which is even, so only the trailing placeholder is
     * added (7).
     */
    private fun onLatestWeeklyResult(weeklyResult: ApiResult<WeeklyListInfo>?, refWeekly: Ref<WeeklyInfo>) {
        if (weeklyResult != null && weeklyResult.isSuccess) {
            val data: WeeklyListInfo = weeklyResult.data ?: return
            // Only a non-null link is stored; otherwise KeyStore keeps its old value, but
            // hasNextPage is false, so that value is not used.
            if (data.next_page_url != null) {
                KeyStore.putString("next_page_url_weekly", data.next_page_url)
            }
            //清空全部期刊列表后重新填充
            viewModel.weeklyList.clear()
            viewModel.weeklyList.addAll(data.list)
            // yearList supplies the popup's year rows, which follow its two fixed entries.
            viewModel.yearList.clear()
            for (s in data.year) {
                viewModel.yearList.add(Year(s))
            }
            //获取第一项作为最新一期
            if (viewModel.weeklyList.size > 0) {
                refWeekly.value = viewModel.weeklyList.removeAt(0)
            }
            //添加占位项以保持网格结构
            if (viewModel.weeklyList.size % 2 == 1) {
                viewModel.weeklyList.add(WeeklyInfo("", "", "0", "", -1, 0, 0))
            }
            viewModel.weeklyList.add(WeeklyInfo("", "", "0", "", -1, 0, 0))
            // A fresh first page allows loading more, even after an earlier empty page, when it
            // links a next page.
            hasNextPage = data.next_page_url != null
            mAllWeeklyAdapter.showFooter = true
            mAllWeeklyAdapter.notifyDataSetChanged()
            // A fresh first page always returns the visible grids to the top.
            scrollListsToTop()
        }
    }

    /**
     * isLoading is cleared once data is present. appendWeeklyList reopens paging for a non-empty
     * page, and the missing-link check below may close it again.
     */
    fun onNextPageResult(weeklyResult: ApiResult<WeeklyListInfo>?) {
        if (weeklyResult != null) {
            if (weeklyResult.isSuccess) {
                val data: WeeklyListInfo = weeklyResult.data ?: return
                isLoading = false

                if (data.next_page_url != null) {
                    KeyStore.putString("next_page_url_weekly", data.next_page_url)
                }
                appendWeeklyList(data.list)
                // Without a next link this page was the last one; the stored link would fetch it
                // again.
                if (data.next_page_url == null) {
                    hasNextPage = false
                    mAllWeeklyAdapter.setFooterStatus(FooterView.STATUS_ALL_LOADED)
                }
            } else {
                onLoadFailed()
            }
        }
    }

    /**
     * Updates the grid scroll flag that onSaveInstanceState saves; it is applied to gridOne now if
     * the view exists, or in onViewCreated otherwise.
     */
    fun updateScrollState(scroll: Boolean) {
        scrollState = scroll
        if (this::mBinding.isInitialized) {
            mBinding.gridOne.setScrollState(scrollState)
        }
    }
}
