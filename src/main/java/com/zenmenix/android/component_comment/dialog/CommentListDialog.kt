/*
 * Shows a bottom sheet listing the comments on one object, and pages through them with
 * DialogListViewModel and CommentAdapter. onViewCreated sets up the binding, the adapter, the
 * observers and the load-more listener, then asks for the first page. Each page comes back through
 * commentsResult to handleCommentsResult, which appends the rows and decides whether paging ends.
 * Delete and reply outcomes come back on replyText as a string. onCommentActionResult then either
 * removes one row or reloads the list, chosen by the isReply flag that replyToComment sets before
 * the request.
 */
package com.zenmenix.android.component_comment.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_comment.source.service.CommentsInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import comment.databinding.CommentListBinding
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.json.TypeToken
import kotlinx.coroutines.launch
import app.resources4.CommentLayoutConstants
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.json.JSONObject
import app.DialogStyles
import app.DrawableIds
import app.StringRes
import theme.ThemeColors
import app.util.Logger2
import app.util.ToastUtils
import app.comment.viewmodel.CommentAdapter
import app.comment.viewmodel.DialogListViewModel

/**
 * 评论列表对话框Fragment
 */
class CommentListDialog(sign: String = "") : BaseBottomDialog(sign) {

    /**
     * Assigned in onCreateView, so every method that touches the views must run after that.
     */
    private lateinit var mBinding: CommentListBinding
    private lateinit var commentAdapter: CommentAdapter
    /**
     * Scoped to this fragment, so the adapter and the layout share one view model instance through
     * the binding.
     */
    private val viewModel: DialogListViewModel by viewModels()

    /**
     * objectId and objectType go into every loadComments call and into each CommentDialog, so they
     * must be set before the view is created.
     */
    var objectId: String = ""
    var objectType: String = ""
    /**
     * These fields, along with the ones below up to sessionId, are only copied into the tracking
     * map built by trackEvent.
     */
    var articleId: String = ""
    var articleType: String = ""
    var tabFrom: String = ""
    var appChannel: String = ""
    var impPositions: String = ""
    var index: Int = -1
    var sessionId: String = ""
    /**
     * Set by replyToComment and read when the action result arrives: true reloads the whole list,
     * false removes only the current row.
     */
    private var isReply = false
    /**
     * Stays 0 unless the user info call returns a Long under avatarSignature; it is read through
     * getAvatarSignature.
     */
    private var avatarSignature: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, DialogStyles.BottomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before inflating so the base dialog can size the sheet to full height.
        fullHeight = true
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        dialog?.setCanceledOnTouchOutside(true)
        // The binding gets this dialog, the view model and a lifecycle owner, so layout
        // expressions can call methods here and observe LiveData.
        mBinding = DataBindingUtil.inflate(inflater, CommentLayoutConstants.commentListDialog, container, false)
        mBinding.dialog = this
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Together with peekHeight 0, this lets the sheet be dragged fully away instead of
        // stopping at a collapsed height.
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.peekHeight = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commentAdapter = CommentAdapter(null, viewModel, this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = commentAdapter
        // Pull-to-refresh is off; the refresh layout is used only for load-more at the bottom.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setNestedScrollingEnabled(false)
        // The loading GIF is picked once, from the theme value at view creation: Night gets the
        // night GIF, any other value the day GIF.
        Glide.with(this).asGif().load(if (viewModel.theme.value == ThemeColors.Night) DrawableIds.gifNight else DrawableIds.gifDay).into(mBinding.imageView)

        viewModel.loginState.observe(this.viewLifecycleOwner) {
            onReloadRequested(it)
        }

        viewModel.replyText.observe(this.viewLifecycleOwner) {
            onCommentActionResult(it)
        }

        // The request is made before commentsResult is observed; LiveData still delivers the
        // latest value when the observer attaches.
        viewModel.loadComments(objectType, objectId)

        viewModel.commentsResult.observe(this.viewLifecycleOwner) {
            handleCommentsResult(it)
        }

        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        mBinding.refreshLayout.setEnableLoadMore(true)

        // A transparent drawable hides the footer arrow while keeping the footer itself.
        mBinding.footerView.setArrowDrawable(ColorDrawable(0))
        // The Day theme gets one grey accent and every other theme the darker one.
        mBinding.footerView.setAccentColor((if (viewModel.theme.value == ThemeColors.Day) {
            Color.parseColor("#FF999999")
        } else {
            Color.parseColor("#FF747474")
        }))
        mBinding.refreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        mBinding.recyclerView.setOnScrollChangeListener { view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onListScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        // Runs asynchronously; pageSize is updated only when the bus returns a non-null Int.
        lifecycleScope.launch {
            val result = ComponentBus.with("Comment", "getCommentTipsSuspend").call()
            (result.data as Int?)?.let {
                viewModel.pageSize?.postValue(it)
            }
        }
        // Synchronous call; avatarSignature is kept only when the map value is a Long.
        val commentUserInfoResult = ComponentBus.with("Usercenter", "userInfo").callSync()
        if (commentUserInfoResult.isSuccessAndDataNotNull()) {
            var map = commentUserInfoResult.data as Map<String, Any?>
            map["avatarSignature"]?.let {
                    if (it is Long) {
                        avatarSignature = it
                    }
            }
        }
    }


    /**
     * Records isReply first, because the outcome of deleteComment comes back later on replyText
     * and onCommentActionResult reads the flag then.
     */
    fun replyToComment(commentId: String, isChecked: Boolean) {
        isReply = isChecked
        viewModel.deleteComment(objectId, commentId)
    }

    fun getAvatarSignature(): Long {
        return avatarSignature
    }

    /**
     * The footer is hidden only when the list overflows; onListScrolled shows it again once the
     * bottom is reached.
     */
    fun hideBottomBarIfScrollable() {
        if (isScrollable()) {
            mBinding.footerView.visibility = View.INVISIBLE
        }
    }

    fun isScrollable(): Boolean {
        // For example, a scroll range of 1800 against a height of 1200 counts as scrollable, while
        // 900 does not.
        return mBinding.recyclerView.computeVerticalScrollRange() > mBinding.recyclerView.height
    }

    fun close() {
        dismissSheet()
    }

    fun openCommentDialog() {
        trackEvent("comment_write")
        val commentDialog = CommentDialog()
        commentDialog.circleId = objectId.toString()
        commentDialog.sourceId = objectType.toString()
        commentDialog.show(childFragmentManager, "CommentDialog")
    }

    /**
     * parentId and replyUserName turn the same CommentDialog into a reply to one comment.
     */
    fun openReplyDialog(commentId: String, replyUserName: String) {
        trackEvent("comment_reply")
        val commentDialog = CommentDialog()
        commentDialog.circleId = objectId.toString()
        commentDialog.sourceId = objectType.toString()
        commentDialog.parentId = commentId
        commentDialog.replyUserName = replyUserName
        commentDialog.show(childFragmentManager, "CommentDialog")
    }

    private fun handleCommentsResult(result: ApiResult<CommentsInfo>) {
        viewModel.idle.postValue(false)
        mBinding.refreshLayout.finishLoadMore()
        // A page with fewer than 10 comments is treated as the last one: 7 rows ends paging, while
        // 10 leaves load-more enabled.
        if (result.isSuccess && result.data?.comments?.isNotEmpty() == true) {
            commentAdapter.addData(result.data!!.comments!!)
            commentAdapter.notifyDataSetChanged()
            if (result.data?.comments?.size!! < 10) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            // A successful empty page ends paging; a failed one leaves load-more on so the user
            // can retry.
            if (result.isSuccess) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            if (!result.isSuccess || viewModel.pageIndex == 1) {
                // 请求失败，或第一页请求不到数据时，显示请求失败状态
                viewModel.submitting.postValue(true)
            }
        }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // When offline, the spinner is stopped and a toast is shown, leaving pageIndex unchanged.
        val networkAvailable: Boolean = NetworkMonitor.isConnected
        if (!networkAvailable) {
            refreshLayout.finishLoadMore()
            ToastUtils.show(getString(StringRes.lib_status_no_network))
            return
        }
        // Stops paging when comment_count is missing or -1, or the adapter already holds that many
        // items, for example 30 loaded of 30.
        if ((((viewModel.commentsResult.value?.data?.comment_count ?: -1) == -1) ||
                    (commentAdapter.itemCount >= viewModel.commentsResult.value?.data?.comment_count!!))
        ) {
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            return
        }
        // pageIndex is advanced before the request, and handleCommentsResult compares it with 1 to
        // recognise the first page.
        viewModel.pageIndex += 1
        viewModel.loadComments(objectType, objectId)
    }

    private fun onListScrolled(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Reaching the bottom brings back the footer that hideBottomBarIfScrollable may have
        // hidden.
        if (!mBinding.recyclerView.canScrollVertically(1)) { // 无法向下滚动即代表到达了底部
            if (mBinding.footerView.visibility == View.INVISIBLE) {
                mBinding.footerView.visibility = View.VISIBLE
            }
        }
    }

    fun reloadComments() {
        // The adapter is cleared first so the fetched page replaces the old rows instead of being
        // appended after them.
        commentAdapter.clearData()
        commentAdapter.notifyDataSetChanged()
        viewModel.idle.postValue(true)
        viewModel.loadComments(objectType, objectId)
    }

    private fun onReloadRequested(it: Boolean) {
        // Reloads only when the login state is true and the lifecycle is in any state other than
        // STARTED, for example RESUMED or CREATED.
        if (lifecycle.currentState != Lifecycle.State.STARTED) {  // 非被显示状态时，直接拉取最新的评论
            if (it) {
                reloadComments()
            }
        }
    }

    private fun onCommentActionResult(it: String) {
        // The literal fail marks a request that got no response; any other string is parsed as a
        // JSON object.
        if (it == "fail") {
            ToastUtils.show(getString(StringRes.lib_toast_no_network))
        } else {
            val jsonObject = JSONObject(it)
            // A missing error field yields -1 and counts as failure, and a missing message falls
            // back to the network toast text.
            val errno = jsonObject.optInt("error", -1)
            val errorMessage = jsonObject.optString("message", getString(StringRes.lib_toast_no_network))
            if (errno == 0) {
                // A plain delete removes only the current row, with a full reload when that leaves
                // the list empty; a reply always reloads.
                if (!isReply) {
                    commentAdapter.removeCurrentItem()
                    if (commentAdapter.itemCount == 0) {
                        reloadComments()
                    }
                } else {
                    reloadComments()
                }
                ToastUtils.show(errorMessage)
            } else {
                ToastUtils.show(errorMessage)
            }
        }
    }

    fun trackEvent(eventId: String) {
        // uid is added only when the user info map holds it as a String; the remaining keys come
        // from the public fields.
        val map = mutableMapOf<String, Any?>()
        val commentUserInfoResult = ComponentBus.with("Usercenter", "userInfo").callSync()
        if (commentUserInfoResult.isSuccessAndDataNotNull()) {
            var uuid = commentUserInfoResult.data as Map<String, Any?>
            (uuid["uid"] as? String)?.let { map["uid"] = it }
        }
        map["event_id"] = eventId
        map["article_id"] = articleId //文章id
        map["article_type"] =   articleType
        map["tab_from"] =   tabFrom
        map["app_channel"] =   appChannel
        map["imp_positions"] =   impPositions
        map["index"] =   index
        map["session_id"] =   sessionId

        // The map is serialised with the shared Gson instance into a JSON string, which is logged
        // and then sent.
        val mapBean = object : TypeToken<Map<String, Any>>(){}.type?.let { JsonUtils.instance.gson.adapter<Any>(it).toJson(map) }
        Logger2.i(mapBean.toString())

        // The JSON string is passed as the cxTrackingBean parameter, and the call blocks until the
        // statistics component returns.
        val result = ComponentBus.with("Statistics", "saveCxTracking")
        result.params["cxTrackingBean"] = mapBean.toString()
        result.callSync()
    }

}
