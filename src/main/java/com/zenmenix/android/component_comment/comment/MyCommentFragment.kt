/*
 * Shows the user's comments page by page in a list that supports load-more but not
 * pull-to-refresh. onViewCreated builds the adapter, makes load-more raise the view model's
 * pageNum and reload, and observes two results. A comment page appends rows or ends paging, and a
 * delete result removes the adapter's current row. Both results post to loading whether the list
 * is now empty. Opening an article or the message page goes through ComponentBus calls launched on
 * the fragment's lifecycle scope.
 */
package com.zenmenix.android.component_comment.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.mycomment.CommentAdapter
import app.mycomment.CommentViewModel
import app.resources4.CommentLayoutConstants
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_comment.comment.service.CommentInfo
import com.zenmenix.android.lib_core.base.BaseFragment
import comment.databinding.MyCommentFragmentBinding
import kotlinx.coroutines.launch

/**
 * 我的评论：the signed-in user's comments, page by page; a row opens its article, the trash icon
 * deletes the comment.
 */
class MyCommentFragment : BaseFragment() {

    private val viewModel by viewModels<CommentViewModel>()
    private lateinit var binding: MyCommentFragmentBinding
    private lateinit var adapter: CommentAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, CommentLayoutConstants.component_comment_fragment_layout, container, false)
        binding.fragment = this
        binding.viewModel = viewModel
        // Ties the binding's LiveData observers to the view's lifecycle, so they stop when the
        // view is destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        // Both click callbacks open the comment's article; the first ignores its second argument.
        adapter = CommentAdapter(
            CommentLayoutConstants.component_comment_fragment_item_layout,
            mutableListOf(),
            viewModel,
            this,
            { comment, _ -> openArticle(comment) },
            { comment -> openArticle(comment) }
        )
        binding.commentList.layoutManager = LinearLayoutManager(context)
        binding.commentList.adapter = adapter
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            // Each load-more raises pageNum before requesting. The first load, made when the view
            // is created, uses pageNum as the view model already holds it.
            viewModel.pageNum++
            viewModel.loadUserComments()
        }
        viewModel.userCommentResult.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishLoadMore()
            val list = it.data?.list
            // Rows are appended only when code is 0 and the page has entries. For example, an
            // empty page 3 or any error code ends paging.
            if (it.code == 0 && !list.isNullOrEmpty()) {
                adapter.addData(list)
                adapter.notifyDataSetChanged()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                // The message is shown only for the first page. An empty first page shows 暂无评论 and
                // a failed first page shows the server's msg; later pages end without a message.
                if (viewModel.pageNum == 1) {
                    viewModel.messageLiveData.postValue(if (it.code == 0) "暂无评论" else it.msg)
                }
            }
            // loading is posted as true exactly when the adapter holds no rows, whether the load
            // succeeded or not.
            viewModel.loading.postValue(adapter.itemCount == 0)
        }
        viewModel.deleteResult.observe(viewLifecycleOwner) {
            // The row removed is whichever one the adapter marked as current; the delete result's
            // content is not read.
            adapter.removeCurrentItem()
            viewModel.loading.postValue(adapter.itemCount == 0)
        }
        viewModel.loadUserComments()
    }

    override fun onBackPressed() {
        onClickBack()
    }

    fun onClickBack() {
        activity?.finish()
    }

    fun onClickMessage() {
        lifecycleScope.launch {
            ComponentBus.with("Message", "showMessagePage").call()
        }
    }

    private fun openArticle(comment: CommentInfo) {
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                // activity is read when the coroutine runs and is null if the fragment has already
                // been detached by then.
                params["activity"] = activity
                params["url"] = comment.web_url
                params["articleId"] = comment.article_id
                // articleType is sent as a String, not as its original type.
                params["articleType"] = comment.article_type.toString()
            }.call()
        }
    }
}
