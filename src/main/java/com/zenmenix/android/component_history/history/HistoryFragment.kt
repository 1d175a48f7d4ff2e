/*
 * Shows the paged reading-history list with date headers, multi-select deletion and delete-all.
 * onViewCreated builds the adapter and HeaderSection, then starts loading page one. An observer on
 * historyResult appends each page to both the local histories list and the adapter, or switches to
 * the empty, no-network or error layouts. Load-more raises viewModel.page until it reaches the
 * reported page count. Selection lives in each History's isSelect flag plus the view model's
 * checked and editing values, and deletion updates histories, the adapter and the header cache
 * together.
 */
package com.zenmenix.android.component_history.history

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_history.history.service.History
import com.zenmenix.android.lib_core.base.BaseDialog
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import app.StringRes
import app.binding.history.HistoryFragmentBaseBinding
import app.device.IdGenerator
import app.history.LayoutResIds
import app.history.ResStrings
import app.json.ConnectionState
import app.json.NetworkMonitor
import app.util.ThrottleGate
import app.util.ToastUtils
import history.ui.HistoryAdapter
import history.ui.HistoryViewModel
import decoration.StickyHeaderSection
import kotlinx.coroutines.launch
import theme.ThemeColors
import kotlinx.coroutines.Dispatchers

class HistoryFragment : BaseFragmentExtendStatus("ReadingHistory") {

    lateinit var mBinding: HistoryFragmentBaseBinding
    val viewModel: HistoryViewModel by viewModels()
    /**
     * Kept in step with the adapter's data. toggleSelect, onClickSelectAll and deleteSelected read
     * selection from this list, so any change must be applied to both.
     */
    private val histories = mutableListOf<History>()
    lateinit var historyAdapter: HistoryAdapter
    /**
     * Assigned in onViewCreated. deleteSelected clears it so headers are rebuilt for the shortened
     * list.
     */
    lateinit var section: StickyHeaderSection
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, LayoutResIds.emptyLayoutId, container, false)
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }
    override fun getContentGroup(): ViewGroup = mBinding.contentLayout
    override fun onDestroy() {
        super.onDestroy()
        viewModel.selectedIds.clear()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        val viewModel: HistoryViewModel = viewModel
        // In checked mode a tap toggles the item's selection. Otherwise, if ThrottleGate allows,
        // the tap opens the article through the Router component using the item's newsId and type.
        val historyItemCallback: (History, Int) -> Unit = { info, position ->
            if (viewModel.checked.value == true) {
                toggleSelect(info, position)
            } else if (ThrottleGate.instance.tryAcquire()) {
                ComponentBus.with("Router", "startPage").apply {
                    params["activity"] = requireActivity()
                    params["id"] = info.newsId
                    params["article_type"] = info.type
                }.callSync()
            }
        }
        historyAdapter = HistoryAdapter(
            LayoutResIds.footerLayoutId,
            null,
            viewModel,
            this,
            historyItemCallback
        )
        mBinding.recyclerView.adapter = historyAdapter
        // Must come after the adapter is assigned, because HeaderSection reads
        // fragment.historyAdapter when creating and binding headers.
        section = HeaderSection(this, mBinding.recyclerView)

        // Only load-more is active; pull-to-refresh and over-scroll are turned off.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        mBinding.refreshLayout.setEnableLoadMore(true)

        // 开始加载
        showLoadingLayout()
        viewModel.loadHistoryList()

        // Every result, success or failure, first removes the loading layout and ends the
        // load-more state before branching.
        viewModel.historyResult.observe(viewLifecycleOwner) { result ->
            removeLoadingLayout()
            mBinding.refreshLayout.finishLoadMore()
            if (result.isSuccess) {
                if (result.data != null && result.data?.list != null && result.data?.list!!.isNotEmpty()) {
                    // 数据处理
                    //设置session
                    val session = IdGenerator.instance.newUniqueId()
                    for (history in result.data!!.list!!) {
                        history.sessionId = session
                        history.tabFrom = "user"
                        history.impPosition = "list_channel"
                    }

                    histories.addAll(result.data!!.list as MutableList<History>)
                    historyAdapter.addData(result.data!!.list!!)

                    //切换主题
                    viewModel.theme.observe(viewLifecycleOwner) {
                        historyAdapter.notifyDataSetChanged()
                    }

                    // 判断是否加载完毕
                    if (result.data!!.list!!.size < 20) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    // An empty result on page 1 means there is no history, so editing is disabled
                    // and the empty layout is shown. On later pages an empty result only ends
                    // paging.
                    if (viewModel.page == 1) {
                        // 无历史数据
                        viewModel.enabled.postValue(false)
                        showEmptyLayout()
                    }
                }
            } else {
                // When disconnected, the no-network layout is shown. Otherwise the error layout's
                // retry reloads the current page.
                if (NetworkMonitor.value == ConnectionState.Disconnected) {
                    showNoNetworkLayout()
                } else {
                    showErrorLayout {
                        removeErrorLayout()
                        showLoadingLayout()
                        viewModel.loadHistoryList()
                    }
                }
            }
        }

        // The footer colour is chosen once, when the view is created, from the current theme:
        // lighter grey for Day and darker grey otherwise.
        mBinding.footer.setAccentColor(
            Color.parseColor(
                if (viewModel.theme.value == ThemeColors.Day) "#FF999999" else
                    "#FF747474"
            )
        )

        mBinding.refreshLayout.setOnLoadMoreListener {
            if (NetworkMonitor.isConnected) {
                // Compares against pages from the last result. With pages = 3 and page = 2 it
                // loads page 3; with page = 3 it marks that there is no more data.
                if ((viewModel.historyResult.value?.data?.pages!!) > viewModel.page) {
                    viewModel.page = viewModel.page + 1
                    viewModel.loadHistoryList()
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // Without a network, the spinner stops and a toast is shown; page is not advanced.
                it.finishLoadMore()
                ToastUtils.instance.show(getString(StringRes.lib_status_no_network))
            }
        }
    }


    /**
     * Returns true at position 0, and wherever an item's formatted date differs from the previous
     * item's, so items from the same day share one header. Any exception, such as a position
     * outside the data or an item that is not a History, yields false.
     */
    fun shouldShowHeader(position: Int): Boolean {
        return try {
            if (position == 0) {
                true
            } else {
                val time = viewModel.formatDate((historyAdapter.getItem(position) as History).time)
                val timeBefore = viewModel.formatDate((historyAdapter.getItem(position - 1) as History).time)
                time != timeBefore
            }
        } catch (e: Exception) {
            false
        }
    }
    /**
     * Selecting any item sets editing to true. Editing goes back to false only when no item in
     * histories is still selected.
     */
    private fun toggleSelect(info: History, position: Int) {
        info.isSelect = if (info.isSelect) {
            false
        } else {
            true
        }
        if (info.isSelect) {
            viewModel.editing.postValue(true)
        } else {
            if (histories.filter { !it.isSelect }.size == histories.size) {
                viewModel.editing.postValue(false)
            }
        }
        historyAdapter.notifyItemChanged(position)
    }
    fun onClickBack() {
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.finish()
            activity?.run { ActivityNavigator.applyPopAnimationsToPendingTransition(this) }
        }
    }
    override fun onBackPressed() {
        onClickBack()
    }
    fun onClickSelectAll() {
        // postValue applies later on the main thread, so the check below still sees the old value.
        // As a result, the clearing branch runs when checked was true, that is, when this call
        // turns select mode off.
        viewModel.checked.postValue(!viewModel.checked.value!!)
        if (viewModel.checked.value == true) {
            histories.forEach {
                it.isSelect = false
            }
            historyAdapter.notifyDataSetChanged()
            viewModel.editing.postValue(false)
        }
    }
    fun deleteSelected() {
        // Ids are passed to the view model first, then each selected item is removed from both the
        // local list and the adapter.
        val selected = histories.filter { it.isSelect }
        val selectedIds = mutableListOf<String>()
        for (history in selected) {
            selectedIds.add(history.id)
        }
        viewModel.deleteSelected(selectedIds)
        for (history in selected) {
            histories.remove(history)
            historyAdapter.removeData(history)
        }
        // Date groups may shift after removal, so the cached headers are dropped and rebuilt.
        section.clear()
        historyAdapter.notifyDataSetChanged()
        viewModel.editing.postValue(false)
        ToastUtils.instance.show(getString(ResStrings.component_history_delete_successful))
        // If nothing remains, select mode and editing are switched off and the empty layout is
        // shown.
        if (historyAdapter.itemCount == 0) {
            viewModel.checked.postValue(false)
            viewModel.enabled.postValue(false)
            showEmptyLayout()
        }
    }
    /**
     * Shows a confirmation dialog through the Dialog component. Cancel only dismisses the dialog,
     * while confirm deletes everything in the view model, clears both the local list and the
     * adapter, and shows the empty layout.
     */
    fun onClickAllDelete() {
        lifecycleScope.launch {
            ComponentBus.with("Dialog", "showSelectDialog").apply {
                params["fragmentManager"] = childFragmentManager
                params["title"] = getString(ResStrings.component_history_sure_delete)
                params["startButton"] = getString(ResStrings.component_history_title_cancle)
                params["endButton"] = getString(ResStrings.component_history_all_delete_clear)
                params["startCallback"] = { dialog: BaseDialog -> dialog.dismiss() }
                params["styleEnd"] = 2
                params["endCallback"] = { dialog: BaseDialog ->
                    viewModel.deleteAll()
                    viewModel.checked.postValue(false)
                    viewModel.enabled.postValue(false)
                    histories.clear()
                    historyAdapter.clearData()
                    showEmptyLayout()
                    dialog.dismiss()
                }
            }.call()

        }
    }

}
