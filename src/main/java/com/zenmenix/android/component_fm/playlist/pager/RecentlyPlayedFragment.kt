/*
 * Shows a paged list of recently played columns, loaded through the view model and appended to a
 * ColumnAdapter as the user pulls for more. onViewCreated requests the current page and sends
 * every playedColumnResult value to onResultLoaded, which fills the list, shows the empty or error
 * state and closes the load-more footer. onRefresh advances the shared page counter before each
 * request, and onResultLoaded rolls it back when a later page fails, so page and totalPages must
 * stay in step across these methods.
 */
package com.zenmenix.android.component_fm.playlist.pager

import app.fm.adapter.ColumnAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding2.RecentlyPlayedBinding
import com.zenmenix.android.component_fm.playlist.PlayListContainerActivity
import com.zenmenix.android.component_fm.playlist.info.PlayedColumnInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import common.StringRes
import app.generated2.FmComponent
import app.generated2.FmViewModel
import app.generated2.LayoutIds
import app.generated2.StringRes as StringIds
import decoration.DividerItemDecoration as ItemDividerDecoration
import app.json.NetworkMonitor
import com.scwang.smart.refresh.layout.api.RefreshLayout
import theme.ThemeColors
import theme.ThemeState
import app.device.ToastUtils
import app.util.DimensionUtils
import app.util.ScreenUtils

class RecentlyPlayedFragment :
    BaseFragmentExtendStatus() {

    private val viewModel: FmViewModel by viewModels()

    private lateinit var mBinding: RecentlyPlayedBinding
    private lateinit var adapter: ColumnAdapter
    /**
     * One-based page number, raised by onRefresh before a request and lowered again only when a
     * later page fails.
     */
    private var page = 1
    /**
     * Refreshed from each successful response; onRefresh stops requesting once page reaches it.
     */
    private var totalPages = 1

    fun openPlayListPage() {
        PlayListContainerActivity.launchTarget(requireActivity(), 1)
    }

    /**
     * Used by the error view's retry; it requests the current page value, which stays 1 after a
     * first-page failure because page is only lowered for later pages.
     */
    fun loadFirstPage() {
        removeErrorLayout()
        showLoadingLayout()
        viewModel.getPlayedColumn(page)
    }

    // Whether the loaded items fill the visible list height
    private fun isFullPage(itemCount: Int): Boolean {
        // With a 2000px screen at density 3, 2000 - 489 = 1511 and the item height is 225, so 1511
        // / 225 = 6 items count as a full page.
        val listFullHeight = ScreenUtils.screenHeight() - DimensionUtils.dpToPx(163f).toInt()
        val itemHeight = DimensionUtils.dpToPx(75f).toInt()
        return itemCount >= listFullHeight / itemHeight
    }

    private fun showEmptyState() {
        // Closes a pending load-more footer before the empty layout replaces the content.
        mBinding.refreshLayout.finishLoadMore()
        showEmptyLayout(
            3,
            resources.getString(StringIds.playlist_empty)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RecentlyPlayedBinding.inflate(inflater, container, false).apply {
            viewModel = this@RecentlyPlayedFragment.viewModel
            fragment = this@RecentlyPlayedFragment
            lifecycleOwner = this@RecentlyPlayedFragment
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is off; only load-more is used, and it stays off while content is short
        // until the last page recalculates that.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        mBinding.refreshLayout.setEnableLoadMore(true)

        showLoadingLayout()
        viewModel.getPlayedColumn(page)

        viewModel.playedColumnResult.observe(viewLifecycleOwner) {
            onResultLoaded(it)
        }

        mBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            onRefresh(refreshLayout)
        }

        adapter = ColumnAdapter(
            LayoutIds.columnItem,
            null,
            viewModel,
            this
        ) { column, _ ->
            FmComponent.openAudioColumn(column.categoryId.toString())
        }

        // Divider colour follows the night theme.
        val color = if (ThemeState.current.value == ThemeColors.Night) {
            Color.parseColor("#14F1F3FA")
        } else {
            Color.parseColor("#1A000820")
        }

        val itemDecoration = ItemDividerDecoration(
            1,
            color
        )
        itemDecoration.setInset(DimensionUtils.dpToPx(84f).toInt())
        mBinding.recyclerView.addItemDecoration(itemDecoration)
        mBinding.recyclerView.adapter = adapter
    }

    override fun getContentGroup(): ViewGroup {
        return mBinding.container
    }

    private fun onResultLoaded(result: ApiResult<PlayedColumnInfo>) {
        removeLoadingLayout()
        removeEmptyLayout()
        if (result.isSuccess) {
            removeLoadingLayout()
            removeEmptyLayout()

            val data = result.data
            if (data != null) {
                totalPages = data.pages!!
                // Zero pages together with zero page size counts as no data at all, on any page.
                if (data.pages == 0 && data.pageSize == 0) {
                    showEmptyState()
                    return
                }
                val currentList = data.data
                if (currentList != null) {
                    // An empty list is the empty state only on page one; on later pages nothing is
                    // added and footer handling continues.
                    if (page == 1 && currentList.isEmpty()) {
                        showEmptyState()
                        return
                    }
                    mBinding.emptyView.visibility = View.GONE
                    // addData appends, so pages accumulate in the adapter.
                    adapter.addData(currentList)
                    adapter.notifyDataSetChanged()
                }
                // For example, with totalPages 3 and page 3 the footer is finished as having no
                // more data.
                if (page == totalPages) {
                    mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(isFullPage(adapter.itemCount))
                    mBinding.refreshLayout.finishLoadMore(0, true, true)
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
            } else {
                // Missing data shows the empty state only when it is the first page.
                if (page == 1) {
                    showEmptyState()
                }
            }
        } else {
            // A first-page failure shows a retry view; for a later page, lowering page makes the
            // next load-more ask for the same page again, e.g. a failed page 2 sets page to 1 and
            // the next pull requests 2.
            if (page == 1 || page == 0) {
                createErrorView {
                    reloadData(this@RecentlyPlayedFragment)
                }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                page -= 1
            }
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Offline, the footer is closed with a toast and page is left unchanged.
        if (NetworkMonitor.isConnected) {
            // Once page equals totalPages no request is sent.
            if (page < totalPages) {
                page += 1
                viewModel.getPlayedColumn(page)
            }
        } else {
            refreshLayout.finishLoadMore()
            ToastUtils.show(getString(StringRes.noNetwork))
        }
    }

    private fun reloadData(fragment: RecentlyPlayedFragment) {
        fragment.loadFirstPage()
    }
}
