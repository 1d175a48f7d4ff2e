/*
 * Shows a paged list of comments for one sourceId and lets the user write, reply, upvote or
 * downvote, sending a tracking event for each action. onCreateView must run first: it inflates the
 * binding and hands it this fragment and the view model. onViewCreated then builds the adapter
 * with like, dislike and reply callbacks and requests the first page. It also observes
 * commentResult, appending each page and switching between loading, empty, error and no-network
 * layouts. Load-more bumps viewModel.pageNum and requests the next page, and back presses either
 * pop this fragment or finish the host activity.
 */
package com.zenmenix.android.component_comment.source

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
import com.zenmenix.android.component_comment.dialog.CommentDialog
import com.zenmenix.android.component_comment.source.service.CommentInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import app.comment.adapter.CommentAdapter
import comment.databinding.FragmentSourceIdCommentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.resources4.CommentLayoutConstants
import app.util.Logger2
import app.StringRes
import theme.ThemeColors
import app.device.ToastUtils
import app.json.ConnectionState
import app.json.NetworkMonitor
import util.json
import app.comment.SourceIdCommentViewModel

/**
 *  sourceId 评论
 *  @sourceId
 *  @appId 平台id
 *  @popOnBack 要求能够按返回关闭
 * */
class SourceIdCommentFragment(
    private val sourceId: String = "",
    private val appId: String = "100",
    private val popOnBack: Boolean = false,
    private var articleId: String? = "",
    private var articleType: String? = "",
    private var cxLogTabFrom: String? = "",
    private var cxLogImpPosition: String? = "",
    private var cxLogIndex: Int? = 1,
    private var cxLogAppChannel: String? = "",
    private var readSessionId: String? = "",
) : BaseFragmentExtendStatus(
    "Comment"
) {

    /**
     * Back presses go through onClickBack, so popOnBack decides what closing means.
     */
    override fun onBackPressed() {
        onClickBack()
    }

    private val viewModel by viewModels<SourceIdCommentViewModel>()

    /**
     * 埋点
     */
    private fun trackEvent(eventId: String) {
        // The map mixes the user id with the article fields, and each null field falls back to ""
        // (or 1 for index).
        val eventMap = mutableMapOf<String, Any>()
        //获取用户id
        val userInfo = ComponentBus.with("Usercenter", "userInfo").callSync<Map<String, Any>>()
        if (userInfo.isSuccessAndDataNotNull()) {
            // A uid that is missing or not a String is left out of the map rather than failing.
            val userId = userInfo.data!!["uid"] as? String
            userId?.let {
                eventMap["uid"] = it
            }
        }
        eventMap["event_id"] = eventId
        eventMap["article_id"] = articleId ?: ""
        eventMap["article_type"] = articleType ?: ""
        eventMap["tab_from"] = cxLogTabFrom ?: ""
        eventMap["imp_positions"] = cxLogImpPosition ?: ""
        eventMap["index"] = cxLogIndex ?: 1
        eventMap["session_id"] = readSessionId ?: ""
        eventMap["app_channel"] = cxLogAppChannel ?: ""
        Logger2.i(eventMap.json().toString())
        // The same map is serialized again here and posted synchronously as a JSON string under
        // cxTrackingBean.
        ComponentBus.with("Statistics", "saveCxTracking").apply {
            params["cxTrackingBean"] = eventMap.json().toString()
        }.callSync<Any>()
    }


    /**
     * 返回
     */
    fun onClickBack() {
        // With popOnBack the fragment is removed from its parent's back stack; otherwise the whole
        // activity finishes on the main dispatcher, and pop animations are applied after finish().
        if (popOnBack)
            parentFragmentManager.popBackStack()
        else {
            lifecycleScope.launch(Dispatchers.Main) {
                activity?.run {
                    finish()
                    ActivityNavigator.applyPopAnimationsToPendingTransition(this)
                }
            }
        }
    }

    /**
     * 弹出写评论dialog
     */
    fun showWriteDialog() {
        trackEvent("comment_write")
        // No parentId is set, so the dialog posts a top-level comment on sourceId, with appId
        // passed as circleId.
        val dialog = CommentDialog()
        dialog.circleId = appId
        dialog.sourceId = sourceId
        dialog.show(childFragmentManager, "CommentDialog")
    }

    /**
     * 弹出回复评论dialog
     */
    fun showReplyDialog(commentInfo: CommentInfo) {
        trackEvent("comment_reply")
        val dialog = CommentDialog()
        dialog.circleId = appId
        dialog.sourceId = sourceId
        // Setting parentId to the tapped comment's id turns the same dialog into a reply.
        dialog.parentId = commentInfo.comment_id
        dialog.show(childFragmentManager, "CommentDialog")
    }

    /**
     * Both are lateinit: binding is set in onCreateView and adapter in onViewCreated, so touching
     * either earlier throws.
     */
    private lateinit var binding: FragmentSourceIdCommentBinding
    private lateinit var adapter: CommentAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, CommentLayoutConstants.fragmentSourceIdComment, container, false
        )
        binding.apply {
            // Layout expressions can reach the fragment and view model, and LiveData bindings
            // follow this fragment's lifecycle.
            fragment = this@SourceIdCommentFragment
            viewModel = this@SourceIdCommentFragment.viewModel
            lifecycleOwner = this@SourceIdCommentFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        // priCallback sends opFlag "1" (like) and stampCallback sends "0" (dislike), both through
        // spOrOp.
        adapter = CommentAdapter(
            layoutId = CommentLayoutConstants.itemSourceIdComment,
            null,
            fragment = this,
            viewModel = viewModel,
            priCallback = { item, position ->
                spOrOp(item, position, "1")
            },
            stampCallback = { item, position ->
                spOrOp(item, position, "0")
            },
            replyCallback = { item, _ ->
                showReplyDialog(item)
            }
        )
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SourceIdCommentFragment.context)
            adapter = this@SourceIdCommentFragment.adapter
        }
        // Pull-to-refresh is off; the list only grows through load-more.
        binding.refreshLayout.setEnableRefresh(false)
        //初始化load layout
        showLoadingLayout()
        //加载数据
        viewModel.loadUserCommentList(sourceId, appId)
        // Each successful result is appended, never replaced, so pages accumulate in the adapter.
        // A page with fewer than 10 items ends paging; for example, 7 new items trigger
        // finishLoadMoreWithNoMoreData. An empty page shows the empty layout only when pageNum is
        // 1; on later pages it just stops load-more.
        viewModel.commentResult.observe(viewLifecycleOwner) {
            removeLoadingLayout()
            binding.refreshLayout.finishLoadMore()
            if (it.code == 0) {
                if (!(it.data?.new.isNullOrEmpty())) {
                    adapter.addData(it.data!!.new!!)
                    adapter.notifyDataSetChanged()
                    if (it.data!!.new!!.size < 10) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    if (viewModel.pageNum == 1) {
                        showEmptyLayout()
                    }
                }
            } else {

                //断网展示网络异常页面
                if (NetworkMonitor.value == ConnectionState.Disconnected) {
                    showNoNetworkLayout()
                } else {
                    showErrorView {
                        removeErrorLayout()
                        showLoadingLayout()
                        viewModel.loadUserCommentList(sourceId, appId)
                    }
                }
            }
        }
        binding.refreshLayout.setEnableOverScrollDrag(false)
        binding.refreshLayout.setEnableLoadMore(true)
        // The footer colour is picked once from the theme value at view creation.
        binding.footer.setAccentColor(
            Color.parseColor(
                if (viewModel.theme
                        .value == ThemeColors.Day
                ) "#FF999999" else "#FF747474"
            )
        )
        //加载更多，已加载条数未达到评论总数时请求下一页
        binding.refreshLayout.setOnLoadMoreListener {
            // When offline, the spinner is stopped and pageNum stays unchanged, so the same page
            // is requested next time.
            if (!NetworkMonitor.isConnected) {
                it.finishLoadMore()
                ToastUtils.show(getString(StringRes.noNetwork))
                return@setOnLoadMoreListener
            }
            // Paging continues while the adapter holds fewer items than the latest comment_count.
            // For example, 20 loaded of "35" requests page pageNum+1, while 35 of "35" falls
            // through to no more data.
            if (viewModel.commentResult.value?.data?.comment_count != null
                && adapter.itemCount < viewModel.commentResult.value?.data?.comment_count!!.toInt()
            ) {
                viewModel.pageNum++
                viewModel.loadUserCommentList(sourceId, appId)
                return@setOnLoadMoreListener
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     *  点赞，点踩
     */
    private fun spOrOp(item: CommentInfo, position: Int, opFlag: String) {
        // The vote is applied optimistically before the server call: spFlag or opFlag becomes 2
        // and the count string goes up by one, for example sp "4" becomes "5". The item is also
        // disabled, which blocks a second vote.
        if (opFlag == "1") {
            trackEvent("comment_like")
        } else {
            trackEvent("comment_dislike")
        }
        if (opFlag == "1") {
            item.spFlag = 2
            item.sp = (item.sp.toInt() + 1).toString()
        } else {
            item.opFlag = 2
            item.op = (item.op.toInt() + 1).toString()
        }
        item.isEnable = false
        // The payload 300 requests a partial rebind of just this row instead of a full redraw.
        adapter.notifyItemChanged(position, 300)
        lifecycleScope.launch {
            // The analytics event is sent in a coroutine, so it does not block the supportOrOppose
            // request below.
            ComponentBus.with("Statistics", "umEvent").apply {
                params["eventId"] = if (opFlag == "1") "UpvoteClick" else "DownvoteClick"
            }.call<Any>()
        }
        viewModel.supportOrOppose(item.comment_id, opFlag)
    }
    /**
     * Returns the binding's emptyContainer, so this only works after onCreateView has set binding.
     */
    override fun getContentGroup(): ViewGroup = binding.emptyContainer
}
