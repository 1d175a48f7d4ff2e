/*
 * Displays a paged list of authors, each with a follow toggle and a tap that opens the author's
 * blog. The view inflates a data-bound layout and binds the fragment and view model to it. It asks
 * the view model for the first page, then observes authorListData to append each page, advance the
 * cursor and decide between more data, end of list and the empty state. The load-more listener
 * requests further pages only while the network is connected.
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
import com.zenmenix.android.component_focus.focus.service.AuthorInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import app.databinding.FocusListBinding
import app.device.ToastUtils
import focus.FocusAuthorAdapter
import focus.FocusAuthorViewModel
import app.focus.LayoutIds
import app.json.NetworkMonitor
import theme.ThemeColors

class FocusListFragment : BaseFragmentExtendStatus() {

    private lateinit var mBinding: FocusListBinding
    val viewModel: FocusAuthorViewModel by viewModels()
    private lateinit var authorListAdapter: FocusAuthorAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater, LayoutIds.focusListFragment, container,
            false
        )
        mBinding.setFocusListFragment(this)
        mBinding.setFocusListState(viewModel)
        // Makes LiveData-backed binding expressions follow this fragment's lifecycle.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        authorListAdapter = FocusAuthorAdapter(
            LayoutIds.focusAuthorItem, null, viewModel,
            this,
            AuthorClickListener
        ) { info, position ->
            if (info.isFollowed) {
                // Both directions call the same view-model method: the last argument is 1 when the
                // author is currently followed and 2 otherwise. The local flag flips at once,
                // without waiting for the request to finish.
                viewModel.cancelFollowAuthor(info.author, info.author_id.toString(), 1)
                info.isFollowed = false
            } else {
                viewModel.cancelFollowAuthor(info.author, info.author_id.toString(), 2)
                info.isFollowed = true
            }
            // Redraws only the tapped row.
            authorListAdapter.notifyItemChanged(position)
        }

        mBinding.recyclerView.adapter = authorListAdapter
        // Paging happens only through load-more, since pull-to-refresh is switched off.
        mBinding.refreshLayout.setEnableRefresh(false)

        // Each observed result removes this loading layout, whether the request succeeded or
        // failed.
        showLoadingLayout()
        viewModel.loadAuthorList()
        viewModel.authorListData.observe(viewLifecycleOwner, { result ->
            removeLoadingLayout()
            mBinding.refreshLayout.finishLoadMore()
            if (result.isSuccess && !result.data?.list.isNullOrEmpty()) {
                // Pages are appended to what is already shown, never replaced.
                authorListAdapter.addData(result.data?.list!!)
                authorListAdapter.notifyDataSetChanged()

                // The next page starts after the newest article of the last loaded author
                if (result.data?.list!!.last().news_list!!.isNotEmpty()) {
                    // If the last author's news_list is empty, the cursor keeps its previous
                    // value.
                    viewModel.authorCursor = (
                        result.data?.list!!.last().news_list!![0].time
                    )
                }

                // A page with fewer than 15 authors counts as the last one. For example, 12 items
                // ends paging, while 15 leaves load-more enabled.
                if (result.data?.list!!.size < 15)
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else if (result.isSuccess) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()

                // An empty page with the cursor still at 0L means no page has ever set it, so the
                // empty state is shown. Otherwise it just marks the end of the list.
                if (viewModel.authorCursor == 0L) {
                    viewModel.emptyState.postValue(true)
                }
            } else {
                // A failed request shows the empty state even if earlier pages are already on
                // screen.
                viewModel.emptyState.postValue(true)
            }

        })

        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        mBinding.refreshLayout.setEnableLoadMore(true)

        // The footer colour is picked once, from the theme value when the view is created.
        mBinding.footer.setAccentColor(Color.parseColor(if (viewModel.themeMode.value == ThemeColors.Day) "#FF999999" else "#FF747474"))

        mBinding.refreshLayout.setOnLoadMoreListener {
            // While offline, the load-more spinner is stopped and a toast is shown instead of
            // sending a request.
            if (!NetworkMonitor.isConnected) {
                it.finishLoadMore()
                ToastUtils.show(getString(StringRes.networkError))
                return@setOnLoadMoreListener
            } else {
                viewModel.loadAuthorList()
            }
        }
    }

    /**
     * A single shared instance is handed to the adapter. A tap opens the author's blog through a
     * synchronous component-bus call, passing the id as a string.
     */
    object AuthorClickListener : (AuthorInfo) -> Unit {
        override fun invoke(authorInfo: AuthorInfo) {
            showAuthorBlog(authorInfo)
        }

        private fun showAuthorBlog(item: AuthorInfo) {
            val request = ComponentBus.with("Content", "showBlogAuthor")
            request.params["authorId"] = item.author_id.toString()
            request.callSync()
        }
    }
    companion object {

        /**
         * Stores the index in the arguments under "pageIndex".
         */
        fun newInstance(index: Int): FocusListFragment {
            val fragment = FocusListFragment()
            val args = Bundle()
            args.putInt("pageIndex", index)
            fragment.arguments = args
            return fragment
        }
    }
}
