/*
 * Shows a paged list of topics in a RecyclerView inside a refresh layout that only loads more
 * pages and never refreshes. onCreateView inflates the binding and gives it the fragment and view
 * model. onViewCreated builds the adapter, requests the first page and observes topicListData,
 * appending each page or switching to the no-more-data footer or the empty state. Load-more bumps
 * the view model's pageNumber before reloading, and the observer reads that counter to decide on
 * the empty state.
 */
package com.zenmenix.android.component_focus.focus

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.StringRes
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_focus.focus.service.TopicInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import app.databinding.FocusTopicBinding
import focus.FocusTopicAdapter
import focus.FocusTopicViewModel
import app.focus.LayoutIds
import app.json.NetworkMonitor
import theme.ThemeColors
import app.device.ToastUtils

class FocusTopicFragment : BaseFragmentExtendStatus() {
    lateinit var mBinding: FocusTopicBinding
    val viewModel: FocusTopicViewModel by viewModels()
    lateinit var topicListAdapter: FocusTopicAdapter

    companion object Factory {
        /**
         * Puts pageIndex in the fragment arguments under "pageIndex", so it is kept when the
         * fragment is recreated.
         */
        fun newInstance(pageIndex: Int): FocusTopicFragment {
            return FocusTopicFragment().apply {
                arguments = Bundle().apply {
                    putInt("pageIndex", pageIndex)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.focusTopicFragment,
            container,
            false
        )
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        // Lets LiveData bound in the layout update the views while this fragment is alive.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        topicListAdapter = FocusTopicAdapter(
            layoutId = LayoutIds.focusTopicItem,
            null,
            viewModel = viewModel,
            lifecycleOwner = this,
            onItemClick = { topicInfo -> openRelatedTopic(topicInfo) },
            onFocusBtClick = { topicInfo, position ->
                toggleFollow(topicInfo, position)
            }
        )
        mBinding.recyclerView.adapter = topicListAdapter

        // Pull-to-refresh is off, so pages are only ever appended and the list is never replaced.
        mBinding.refreshLayout.setEnableRefresh(false)

        showLoadingLayout()
        viewModel.loadTopicList()

        // A successful non-empty page is appended, and one under 15 items ends paging. A
        // successful empty page ends paging and shows the empty state only when pageNumber is 1.
        // For example, an empty page 3 keeps the existing rows. A failure on any page falls
        // through and shows the empty state.
        viewModel.topicListData.observe(viewLifecycleOwner) {
            // Runs on every result, including failures, so the loading layout shown before the
            // first request is always removed.
            removeLoadingLayout()
            mBinding.refreshLayout.finishLoadMore()
            if (it.isSuccess) {
                if (it.data?.data != null && it.data!!.data!!.size > 0) {
                    topicListAdapter.addData(it.data!!.data!!)
                    topicListAdapter.notifyDataSetChanged()
                    // fewer items than a full page means there is nothing more to load
                    if (it.data!!.data!!.size < 15) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    return@observe
                }
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                if (viewModel.pageNumber != 1) {
                    return@observe
                }
            }
            viewModel.emptyState.postValue(true)
        }

        // refreshLayout
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        mBinding.refreshLayout.setEnableLoadMore(true)
        // The theme is read once here, so a later theme change does not recolour the footer.
        mBinding.footer.setAccentColor(
            if (viewModel.theme.value == ThemeColors.Day) {
                Color.parseColor("#FF999999")
            } else {
                Color.parseColor("#FF747474")
            }
        )
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Stops the spinner without touching pageNumber, so the next attempt asks for the same
            // page.
            if (!NetworkMonitor.isConnected) {
                it.finishLoadMore()
                ToastUtils.show(getString(StringRes.noNetwork))
                return@setOnLoadMoreListener
            }
            viewModel.pageNumber++
            viewModel.loadTopicList()
        }
    }


    /**
     * Passes 1 for a followed topic and 0 otherwise, flips isFollowed at once without waiting for
     * a result, and redraws only that row.
     */
    fun toggleFollow(topicInfo: TopicInfo, position: Int) {
        if (topicInfo.isFollowed) {
            viewModel.cancelFollowTopic(topicInfo.tagId, 1)
            topicInfo.isFollowed = false
        } else {
            viewModel.cancelFollowTopic(topicInfo.tagId, 0)
            topicInfo.isFollowed = true
        }
        topicListAdapter.notifyItemChanged(position)
    }

    private fun openRelatedTopic(topicInfo: TopicInfo) {
        // Calls the "RelatedTopic" component synchronously and sends the topic's tagId under the
        // "topicId" key.
        val relatedTopicRequest = ComponentBus.with("RelatedTopic", "showRelatedTopicDetail")
        relatedTopicRequest.params.put("topicId", topicInfo.tagId)
        relatedTopicRequest.callSync()
    }
}
