/*
 * Shows search results as category tabs over a pager, with a filter panel holding a grid of filter
 * tags and a grid of sort options for the selected category. onViewCreated reads the keyword and
 * search type, builds the tabs and both grids, then asks the view model for channels, and
 * onSearchResult fills resultList and the pager. Selecting a tab runs selectCategoryInfo, which
 * loads that category's tags and sort options and restores positions kept per category id. Taps in
 * the panel only move filterPosition and sortPosition; confirming stores them in the per-category
 * maps and passes them to the pager through setFilterValue.
 */
package com.zenmenix.android.component_search.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.GridLayoutManager
import com.zenmenix.android.component_search.search.service.FiltrateInfo
import com.zenmenix.android.component_search.search.service.SearchResultInfo
import com.zenmenix.android.component_search.search.service.SortInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.zenmenix.android.lib_depend.widgets.tab.TabLayout
import adapter.core.ItemBinder
import app.search.binding.BaseFiltrateBinding
import app.search.binding.SearchResultBinding
import app.search.binding.SortHeaderBinding
import decoration.SpaceItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.json.ConnectionState
import app.json.NetworkMonitor
import resources.R
import com.zenmenix.android.lib_depend.widgets.tab.TabLayout.TabAdapter
import com.zenmenix.android.lib_depend.widgets.tab.TabLayout.TabItem
import app.util.DimensionUtils
import adapter.ItemViewHolder
import app.search.SearchHotViewModel
import app.search.SearchResultPagerAdapter
import app.search.SearchResultViewModel

/**
 * Pending and committed selections are kept apart: filterPosition and sortPosition are what the
 * panel highlights now, while filterSelections and sortSelections hold the confirmed positions for
 * each category id.
 */
class SearchResultFragment : BaseFragmentExtendStatus() {
    private val viewModel by viewModels<SearchResultViewModel>()
    private lateinit var pagerAdapter: SearchResultPagerAdapter

    private lateinit var mBinding: SearchResultBinding

    /**
     * Toggles the label and panel flags by posting the negation of their current values, which
     * throws if either LiveData has no value yet. It then drops unconfirmed taps: if the category
     * has a stored position that differs from the pending one, the pending one is reset and the
     * items re-marked. For example, with filter 2 stored and tag 3 tapped but closed without
     * confirming, reopening goes back to 2.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onFilterButtonClick(v: View) {
        val filterSelected = viewModel.filterSelected.value
        viewModel.filterSelected.postValue(!filterSelected!!)
        val panelVisible = viewModel.filterPanelVisible.value
        viewModel.filterPanelVisible.postValue(!panelVisible!!)
        if (filterSelections.containsKey(categoryId)) {
            if(filterPosition != filterSelections[categoryId]) {
                filterPosition = filterSelections[categoryId]!!
                applyFilterSelection(categoryId!!)
            }
        }
        if (sortSelections.containsKey(categoryId)) {
            if (sortPosition != sortSelections[categoryId]) {
                sortPosition = sortSelections[categoryId]!!
                applySortSelection(categoryId!!)
            }
        }
        // Handler() with no argument uses the calling thread's Looper, which a click callback on
        // the main thread has; both grids are refreshed 100 ms later.
        Handler().postDelayed({
            tagAdapter.notifyDataSetChanged()
            sortAdapter.notifyDataSetChanged()
        }, 100)
    }

    /**
     * Closes the panel without touching the pending positions; any unconfirmed taps are reset the
     * next time onFilterButtonClick runs.
     */
    private fun onBackdropClick(v: View) {
        viewModel.filterSelected.postValue(false)
        val panelVisible = viewModel.filterPanelVisible.value
        viewModel.filterPanelVisible.postValue(!panelVisible!!)
    }

    private fun onCloseClick(v: View) {
        viewModel.filterSelected.postValue(false)
        val panelVisible = viewModel.filterPanelVisible.value
        viewModel.filterPanelVisible.postValue(!panelVisible!!)
    }

    /**
     * Only categories that already have a key in the maps are committed; applyFilterSelection and
     * applySortSelection add that key when the grid is first filled.
     */
    private fun onConfirmClick(v: View) {
        viewModel.filterSelected.postValue(false)
        val panelVisible = viewModel.filterPanelVisible.value
        viewModel.filterPanelVisible.postValue(!panelVisible!!)
        if (filterSelections.containsKey(categoryId)) {
            if (filterPosition != filterSelections[categoryId]) {
                filterSelections[categoryId!!] = filterPosition
                // Active whenever either pending position is not the first item, e.g. filter 0 and
                // sort 1 gives true.
                viewModel.filterActive.postValue(filterPosition != 0 || sortPosition != 0)
                // Both current items are read because setFilterValue takes the filter id and the
                // sort value together.
                val filterInfo: FiltrateInfo? = if (tagAdapter.getData().isNotEmpty()) {
                    tagAdapter.getItem(filterPosition)
                } else {
                    null
                }
                val sortInfo: SortInfo? = if (sortAdapter.getData().isNotEmpty()) {
                    sortAdapter.getItem(sortPosition)
                } else {
                    null
                }
                // With no tags, the name falls back to the "all" text resource.
                val categoryName = filterInfo?.name ?: getString(R.string.component_search_all_text)
                SearchResultViewModel.setFiltrateName(categoryName)
                pagerAdapter.setFilterValue(categoryId!!, filterInfo?.id, sortInfo?.value)

                SearchHotViewModel.setFiltrateName(filterInfo?.name ?: getString(R.string.component_search_all_text))
                SearchHotViewModel.setFiltrateId(filterInfo?.id ?: "")
            }
        }
        // This block runs even if the filter block above ran, so when both changed setFilterValue
        // is called twice with the same ids; unlike the filter block, it publishes no filter name
        // to the view models.
        if (sortSelections.containsKey(categoryId)) {
            if (sortPosition != sortSelections[categoryId]) {
                sortSelections[categoryId!!] = sortPosition
                viewModel.filterActive.postValue(filterPosition != 0 || sortPosition != 0)
                val filterInfo: FiltrateInfo? = if (tagAdapter.getData().isNotEmpty()) {
                    tagAdapter.getItem(filterPosition)
                } else {
                    null
                }
                val sortInfo: SortInfo? = if (sortAdapter.getData().isNotEmpty()) {
                    sortAdapter.getItem(sortPosition)
                } else {
                    null
                }
                pagerAdapter.setFilterValue(categoryId!!, filterInfo?.id, sortInfo?.value)
            }
        }
    }

    /**
     * Index into tagAdapter's data that is highlighted in the panel; not stored for the category
     * until confirmed.
     */
    private var filterPosition = 0
    private var sortPosition = 0
    private lateinit var tagAdapter: ItemBinder<FiltrateInfo>
    private lateinit var sortAdapter: ItemBinder<SortInfo>
    /**
     * Id of the currently selected tab's category, set in selectCategoryInfo; null until a tab has
     * been selected with data present.
     */
    private var categoryId: String? = null
    private var categoryName: String? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun onSearchResult(result: ApiResult<List<SearchResultInfo>>) {
        dismissLoadingDialog()
        hasResult = result.isSuccess && result.data != null
        if (result.isSuccess && result.data != null) {
            viewModel.networkError.postValue(false)
            resultList.addAll(result.data!!)
            pagerAdapter.clearData()
            pagerAdapter.addData(result.data!!)
            pagerAdapter.notifyDataSetChanged()
            mBinding.tabLayout.adapter?.notifyDataSetChanged()
        } else if (NetworkMonitor.value == ConnectionState.Disconnected) {
            viewModel.networkError.postValue(true)
        }
    }

    /**
     * Registered only for APP_SEARCH; the scroll offsets are ignored and the strip is queried
     * directly.
     */
    private fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Show the "more" indicator only while the tab strip can still scroll to the right
        val hasMore = mBinding.tabLayout.canScrollHorizontally(1)
        if (hasMore) {
            mBinding.iconView.visibility = View.VISIBLE
        } else {
            mBinding.iconView.visibility = View.GONE
        }
    }

    /**
     * resumed lives in the companion, so it is shared by every instance of the fragment and
     * reflects whichever instance last paused or resumed.
     */
    companion object {
        private var resumed = false
        fun isResumed(): Boolean {
            return resumed
        }
    }

    /**
     * Indexed by tab position in selectCategoryInfo, so its order has to match pagerAdapter's
     * items.
     */
    private val resultList = ArrayList<SearchResultInfo>()

    /**
     * Category ids for which the filter entry stays hidden; filled by addSearchHistory and cleared
     * when a new search starts.
     */
    private val selectedCategoryIds = ArrayList<String>()

    /**
     * Confirmed positions keyed by category id; a missing key means the category's grid has not
     * yet been filled by applyFilterSelection or applySortSelection.
     */
    private val filterSelections = HashMap<String, Int>()
    private val sortSelections = HashMap<String, Int>()

    @SuppressLint("NotifyDataSetChanged")
    fun addSearchHistory(searchHistory: String?) {
        searchHistory?.let { selectedCategoryIds.add(it) }
        viewModel.filterEntryVisible.postValue(false)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applyFilterSelection(id: String) {
        val previousSelection: Int = if (filterSelections.containsKey(id)) {
            filterSelections[id]!!
        } else {
            filterSelections[id] = 0
            0
        }
        for (index in tagAdapter.getData().indices) {
            val filterInfo = tagAdapter.getData()[index]
            filterInfo.isSelect = index == previousSelection
        }
        tagAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applySortSelection(id: String) {
        val previousSelection: Int = if (sortSelections.containsKey(id)) {
            sortSelections[id]!!
        } else {
            sortSelections[id] = 0
            0
        }
        for (index in sortAdapter.getData().indices) {
            val sortItem = sortAdapter.getData()[index]
            sortItem.isSelect = index == previousSelection
        }
        sortAdapter.notifyDataSetChanged()
    }

    /**
     * Called from onViewCreated and again from the search-text listener, which first removes the
     * observers added here so they do not pile up on viewLifecycleOwner. Each call creates a new
     * pager adapter for the current keyword.
     */
    private fun setupViewPager() {
        pagerAdapter = SearchResultPagerAdapter(this, keyword)
        val viewPager = mBinding.resultPager
        viewPager.adapter = pagerAdapter
        val tabLayout = mBinding.tabLayout
        tabLayout.setIndicatorHeight(DimensionUtils.dpToPx(3).toInt())
        tabLayout.setIndicatorLeftMargin(DimensionUtils.dpToPx(8).toInt())
        tabLayout.setIndicatorRightMargin(DimensionUtils.dpToPx(8).toInt())
        viewModel.indicatorColor.observe(viewLifecycleOwner) { color ->
            tabLayout.setIndicatorColor(color)
        }
        tabLayout.setAdapter(object : TabAdapter() {
            // Starts at 0 for each new adapter; the colour observers compare it with their tab's
            // position, so a tab only takes the colour matching its selected state.
            private var selectedPosition = 0

            override fun getCount(): Int {
                return pagerAdapter.itemCount
            }

            override fun createTabView(
                parent: ViewGroup,
                position: Int
            ): View {
                // position is captured by the click listener and both observers below, tying each
                // view to its tab index.
                val searchResultInfo = pagerAdapter.getItem(position)
                val textView = TextView(parent.context)
                val dp8 = DimensionUtils.dpToPx(8).toInt()
                textView.setPadding(dp8, dp8, dp8, dp8)
                textView.setOnClickListener {
                    if(mBinding.resultPager.currentItem!=position) {
                        mBinding.resultPager.currentItem = position
                    }
                }
                textView.text = searchResultInfo.name
                textView.gravity = Gravity.CENTER
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                searchResultInfo.textColorSelected.observe(this@SearchResultFragment.viewLifecycleOwner) {
                    if (selectedPosition == position) {
                        textView.setTextColor(it)
                    }
                }
                searchResultInfo.textColor.observe(this@SearchResultFragment.viewLifecycleOwner) {
                    if (selectedPosition != position) {
                        textView.setTextColor(it)
                    }
                }
                return textView
            }

            // The category state is updated before the content fragment is refreshed. If the pager
            // has not created that category's fragment yet, the refresh is skipped.
            override fun onTabSelected(item: TabItem) {
                selectedPosition = item.position
                val searchResultInfo = pagerAdapter.getItem(item.position)
                searchResultInfo.textColorSelected.value?.let {
                    (item.view as? TextView)?.setTextColor(it)
                }
                selectCategoryInfo(item.position)
                val fragment = pagerAdapter.getFragmentByCategoryId(searchResultInfo.id)
                    ?: return
                (fragment as SearchListContentFragment).refreshIfAdded()
            }

            override fun onTabUnselected(item: TabItem) {
                // Restores the unselected colour; nothing changes if the LiveData holds no value
                // yet.
                val color = pagerAdapter.getItem(item.position).textColor.value
                if (color != null) {
                    (item.view as? TextView)?.setTextColor(color)
                }
            }

            override fun onTabEnter(item: TabItem, fraction: Float, isFront: Boolean) {

            }

            override fun onTabLeave(item: TabItem, fraction: Float, isFront: Boolean) {

            }
        })

        // Links pager paging and tab selection in both directions, which is what triggers
        // onTabSelected.
        TabLayout.bindViewPager(viewPager, tabLayout)
    }

    private fun setupFilterList() {
        // Four columns with a 10 dp spacing decoration; the same layout is used for the sort grid.
        mBinding.historyList.layoutManager = GridLayoutManager(context, 4)
        mBinding.historyList.addItemDecoration(SpaceItemDecoration(DimensionUtils.dpToPx(10).toInt(), 0))
        tagAdapter = object : ItemBinder<FiltrateInfo>(R.layout.base_filtrate, null) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onViewHolderCreated(holder: ItemViewHolder) {
                val itemBinding = DataBindingUtil.bind<BaseFiltrateBinding>(holder.itemView)
                if (itemBinding != null) {
                    itemBinding.setViewModel(viewModel)
                    itemBinding.lifecycleOwner = this@SearchResultFragment
                    itemBinding.root.setOnClickListener {
                        // A tap only changes the pending position and the highlight; nothing
                        // reaches the pager until onConfirmClick.
                        filterPosition = holder.bindingAdapterPosition
                        // map is used only for its side effect: every item is cleared, then the
                        // tapped one is set.
                        getData().map {
                            it.isSelect = false
                        }
                        getItem(holder.bindingAdapterPosition)!!.isSelect = true
                        notifyDataSetChanged()
                    }
                }
            }

            override fun onBindItem(
                holder: ItemViewHolder,
                item: FiltrateInfo,
                position: Int
            ) {
                // Fetches the binding created in onViewHolderCreated instead of binding the view
                // again.
                val itemBinding = DataBindingUtil.findBinding<BaseFiltrateBinding>(holder.itemView)
                if (itemBinding != null) {
                    itemBinding.setFiltrate(item)
                    itemBinding.executePendingBindings()
                }
            }
        }
        mBinding.historyList.adapter = tagAdapter
    }

    private fun setupSortList() {
        mBinding.resultList.layoutManager = GridLayoutManager(context, 4)
        mBinding.resultList.addItemDecoration(SpaceItemDecoration(DimensionUtils.dpToPx(10).toInt(), 0))
        sortAdapter = object : ItemBinder<SortInfo>(R.layout.search_sort_header, null) {

            @SuppressLint("NotifyDataSetChanged")
            override fun onViewHolderCreated(holder: ItemViewHolder) {
                val itemBinding = DataBindingUtil.bind<SortHeaderBinding>(holder.itemView)
                if (itemBinding != null) {
                    itemBinding.setViewModel(viewModel)
                    itemBinding.lifecycleOwner = this@SearchResultFragment
                    itemBinding.root.setOnClickListener {
                        sortPosition = holder.bindingAdapterPosition
                        getData().map {
                            it.isSelect = false
                        }
                        getItem(holder.bindingAdapterPosition)!!.isSelect = true
                        notifyDataSetChanged()
                    }
                }
            }

            override fun onBindItem(
                holder: ItemViewHolder,
                item: SortInfo,
                position: Int
            ) {
                val itemBinding = DataBindingUtil.findBinding<SortHeaderBinding>(holder.itemView)
                if (itemBinding != null) {
                    itemBinding.setSortInfo(item)
                    itemBinding.executePendingBindings()
                }
            }
        }
        mBinding.resultList.adapter = sortAdapter
    }

    private fun selectCategoryInfo(position: Int) {
        // Tabs can be selected before any data has arrived; nothing is set up then.
        if (resultList.isEmpty()) {
            return
        }
        val searchResultInfo = resultList[position]
        categoryId = searchResultInfo.id
        categoryName = searchResultInfo.name
        // Pending positions start from the stored ones, or 0 for a category seen for the first
        // time.
        filterPosition = if (filterSelections.containsKey(categoryId)) {
            filterSelections[categoryId]!!
        } else {
            0
        }
        sortPosition = if (sortSelections.containsKey(categoryId)) {
            sortSelections[categoryId]!!
        } else {
            0
        }
        viewModel.filterActive.postValue(filterPosition != 0 || sortPosition != 0)
        // Switching tabs always resets the filter label to unselected.
        viewModel.filterSelected.postValue(false)
        val isChildrenEmpty = searchResultInfo.childrenList.isNullOrEmpty()
        // For ids added by addSearchHistory, the entry is hidden and both grids keep their
        // previous contents.
        if (selectedCategoryIds.contains(categoryId)) {
            viewModel.filterEntryVisible.postValue(false)
        } else {
            val isSortEmpty = searchResultInfo.sortList.isNullOrEmpty()
            // The filter entry appears when the category has either tags or sort options.
            val isShowDrawer = !isChildrenEmpty || !isSortEmpty
            viewModel.filterEntryVisible.postValue(isShowDrawer)
            if (isChildrenEmpty) {
                viewModel.tagListVisible.postValue(false)
                tagAdapter.clearData()
                tagAdapter.notifyDataSetChanged()
            } else {
                viewModel.tagListVisible.postValue(true)
                tagAdapter.clearData()
                tagAdapter.addData(searchResultInfo.childrenList!!)
                // With an empty or null id no item is marked selected; the grid is just refreshed.
                if (categoryId != null && categoryId!!.isNotEmpty()) {
                    applyFilterSelection(categoryId!!)
                } else {
                    tagAdapter.notifyDataSetChanged()
                }
            }
            if (!isSortEmpty) {
                viewModel.sortListVisible.postValue(true)
                sortAdapter.clearData()
                sortAdapter.addData(searchResultInfo.sortList!!)
                if (categoryId != null && categoryId!!.isNotEmpty()) {
                    applySortSelection(categoryId!!)
                } else {
                    sortAdapter.notifyDataSetChanged()
                }
            } else {
                viewModel.sortListVisible.postValue(false)
                sortAdapter.clearData()
                sortAdapter.notifyDataSetChanged()
            }
        }
            // This publishing step runs for every category, including those in
            // selectedCategoryIds.
            if (isChildrenEmpty) {
                SearchHotViewModel.setKeyword(keyword)
                if (categoryName != null && categoryName!!.isNotEmpty()) {
                    SearchHotViewModel.setCategoryName(categoryName!!)
                }
            if (categoryId != null && categoryId!!.isNotEmpty()) {
                SearchHotViewModel.setCategoryId(categoryId!!)
            }
        } else {
            // filterPosition comes from the stored map, which was filled from this category's own
            // tag list, or is 0.
            val filterInfo = searchResultInfo.childrenList!![filterPosition]
                SearchHotViewModel.setKeyword(keyword)
                SearchHotViewModel.setFiltrateName(filterInfo.name)
                SearchHotViewModel.setFiltrateId(filterInfo.id)
            if (categoryName != null && categoryName!!.isNotEmpty()) {
                SearchHotViewModel.setCategoryName(categoryName!!)
            }
            if (categoryId != null && categoryId!!.isNotEmpty()) {
                SearchHotViewModel.setCategoryId(categoryId!!)
            }
        }
    }

    private fun onClickBack() {
        // The lifecycleScope coroutine is cancelled when the fragment is destroyed, so finish and
        // the pop animation only run while it is alive.
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.let {
                it.finish()
                ActivityNavigator.applyPopAnimationsToPendingTransition(it)
            }
        }
    }

    fun onBackClick() {
        onClickBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.search_result,
            container,
            false
        )
        mBinding.setViewModel(viewModel)
        // The binding observes with the fragment as owner, while observers set up in code use
        // viewLifecycleOwner.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    private var keyword: String = ""
    private var searchType: String = ""

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys match those read in onViewCreated, so restored state and the initial arguments take
        // the same path.
        outState.putString("text", keyword)
        outState.putString("searchType", searchType)
    }

    /**
     * True only after the latest channel load succeeded with data.
     */
    private var hasResult = false

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideStatusViews()
        // Saved state takes priority over arguments; both must contain "text" and "searchType" or
        // the !! throws.
        val arguments = savedInstanceState ?: arguments
        if (arguments != null) {
            keyword = arguments.getString("text")!!
            searchType = arguments.getString("searchType")!!
        }

        setupViewPager()
        setupFilterList()
        setupSortList()

        viewModel.notAppSearch.postValue(!("APP_SEARCH" == searchType))
        mBinding.filterLabel.setOnClickListener { onFilterButtonClick(it) }
        mBinding.loadingMask.setOnClickListener { onBackdropClick(it) }
        mBinding.closeButton.setOnClickListener { onCloseClick(it) }
        mBinding.countText.setOnClickListener { onConfirmClick(it) }

        // Dismissed in onSearchResult whether the load succeeds or fails.
        showLoadingDialog()
        viewModel.loadSearchChannel(searchType)
        viewModel.searchChannelResult.observe(viewLifecycleOwner) { result: ApiResult<List<SearchResultInfo>> ->
            onSearchResult(
                result
            )
        }
        // Reloads when the text changed or the last load failed, resetting every per-category
        // selection and rebuilding the pager. Either way, it then passes the current pending
        // filter and sort to the current category, which may be stale until the new results
        // arrive.
        val listener: (String) -> Unit = { searchText: String ->
            if (searchText != keyword || !hasResult) {
                showLoadingDialog()
                keyword = searchText
                if (resultList.isNotEmpty()) {
                    resultList.clear()
                }
                selectedCategoryIds.clear()
                filterSelections.clear()
                sortSelections.clear()
                viewModel.indicatorColor.removeObservers(viewLifecycleOwner)
                for (index in 0 until pagerAdapter.itemCount) {
                    val info = pagerAdapter.getItem(index)
                    info.textColorSelected.removeObservers(viewLifecycleOwner)
                    info.textColor.removeObservers(viewLifecycleOwner)
                }
                pagerAdapter.clearData()
                setupViewPager()
                viewModel.loadSearchChannel(searchType)
            }

            val filterInfo: FiltrateInfo? = if (tagAdapter.getData().isNotEmpty()) {
                tagAdapter.getItem(filterPosition)
            } else {
                null
            }
            val sortInfo: SortInfo? = if (sortAdapter.getData().isNotEmpty()) {
                sortAdapter.getItem(sortPosition)
            } else {
                null
            }
            categoryId?.let { pagerAdapter.setFilterValue(it, filterInfo?.id, sortInfo?.value) }
        }
        // The listener is handed to SearchFragment through a companion-style call, so the search
        // screen can push new text into this fragment.
        SearchFragment.setListener(listener)
        // The "more" indicator tracking is wired only for APP_SEARCH.
        if ("APP_SEARCH" == searchType) {
            mBinding.tabLayout.setOnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
    }
}
