/*
 * Binds Comment items into a RecyclerView inside a CommentListDialog, handling like, dislike,
 * reply and delete taps and nesting a reply list under each comment. onViewHolderCreated attaches
 * the tap listeners once per holder, and each listener looks up its item by bindingAdapterPosition
 * at tap time. onBindItem fills in each row's data. Like and dislike first check login through
 * ComponentBus, then flip the item's flag and count string locally, report the change to the view
 * model, and refresh the row. Deletion takes two steps: the confirm callback records
 * removePosition, and removeCurrentItem later removes that row.
 */
package app.comment.viewmodel

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources4.CommentLayoutConstants
import app.resources4.DrawableRes
import app.resources4.ResStrings
import app.util.Utils
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.zenmenix.android.component_comment.dialog.CommentListDialog
import com.zenmenix.android.component_comment.source.service.Comment
import com.zenmenix.android.lib_core.base.BaseDialog
import comment.databinding.AbstractCommentItemBinding
import kotlinx.coroutines.launch

class CommentAdapter(comments: MutableList<Comment>?,
                     private val viewModel: DialogListViewModel,
                     private val fragment: CommentListDialog
) : ItemBinder<Comment>(CommentLayoutConstants.layoutId, comments)
{
    /**
     * Row index read by removeCurrentItem. It is set in the delete dialog's confirm callback and
     * starts at 0, so an earlier call would target the first row.
     */
    private var removePosition = 0
    var comments = comments

    fun setRemovePosition(pos : Int)
    {
        removePosition = pos
    }

    /**
     * Each listener reads bindingAdapterPosition when tapped rather than when bound, so it still
     * finds the right item after rows above it are inserted or removed. A NO_POSITION result, such
     * as during a pending adapter update, makes the tap do nothing.
     */
    override fun onViewHolderCreated(holder: ItemViewHolder) {
        val binding = DataBindingUtil.bind<AbstractCommentItemBinding>(holder.itemView)
        binding?.let {
            it.viewModel = this.viewModel
            it.itemLayout.setOnClickListener {
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                dislike(
                    getItem(holder.bindingAdapterPosition)!!,
                    holder.bindingAdapterPosition
                )
            }

            it.contentLayout.setOnClickListener {
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                like(
                    getItem(holder.bindingAdapterPosition)!!,
                    holder.bindingAdapterPosition
                )
            }

            // The comment's user and user_name are force-unwrapped here, so a comment without them
            // throws when tapped.
            it.root.setOnClickListener {
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                fragment.openReplyDialog(
                    getItem(holder.bindingAdapterPosition)!!.comment_id.toString(),
                    getItem(holder.bindingAdapterPosition)!!.user!!.user_name!!
                )
            }
        }
    }

    /**
     * 踩
     */
    fun dislike(item: Comment, position: Int) {
        // Runs in the fragment's lifecycleScope, so the suspending userInfo call and the updates
        // after it are cancelled when that lifecycle ends.
        fragment.lifecycleScope.launch {
            val userInfoResult = ComponentBus.with("Usercenter", "userInfo").call()

            // A user counts as logged in only when the call succeeds with non-null data. Otherwise
            // the login page opens and the item is left unchanged.
            if (userInfoResult.isSuccess() && userInfoResult.data != null) {
                // 取消踩
                if (item.dislike) {
                    item.dislike = false
                    // op_count is stored as a string, so it is parsed, adjusted and written back,
                    // for example "4" becomes "3". Text that is not a number throws
                    // NumberFormatException.
                    item.op_count = (item.op_count.toInt() - 1).toString()
                } else {
                    // 踩
                    item.dislike = true
                    item.op_count = (item.op_count.toInt() + 1).toString()
                    fragment.trackEvent("comment_dislike")
                }
                // Receives the flag after the flip, so it carries the new dislike state.
                viewModel.toggleOppose(fragment.objectId, item.comment_id.toString(), item.dislike)
                // With a non-null payload, RecyclerView's default animator reuses the same holder
                // instead of cross-fading the row.
                notifyItemChanged(position, 300) // 随便添加一个 payload
                // 点击踩按钮-统计
                fragment.lifecycleScope.launch {
                    ComponentBus.with("Statistics", "umEvent").apply {
                        params["eventId"] = "DownvoteClick" // 事件ID
                    }.call()
                }
            } else {
                ComponentBus.with("Usercenter", "showLoginPage").call()
            }
        }
    }

    /**
     * 点赞
     */
    fun like(item: Comment, position: Int) {
        fragment.lifecycleScope.launch {
            val userInfoResult = ComponentBus.with("Usercenter", "userInfo").call()
            if (userInfoResult.isSuccess() && userInfoResult.data != null) {
                // 取消点赞
                if (item.like) {
                    item.like = false
                    item.ap_count = (item.ap_count.toInt() - 1).toString()
                } else {
                    // 点赞
                    item.like = true
                    item.ap_count = (item.ap_count.toInt() + 1).toString()
                    fragment.trackEvent("comment_like")
                }
                // Unlike dislike, this path waits for the statistics call to finish before
                // toggleApprove runs.
                notifyItemChanged(position, 300) // 随便添加一个 payload

                // 点击赞按钮-统计
                ComponentBus.with("Statistics", "umEvent").apply {
                    params["eventId"] = "UpvoteClick" // 事件ID
                }.call()

                viewModel.toggleApprove(
                    fragment.objectId,
                    item.comment_id.toString(),
                    item.like
                )
            } else {
                ComponentBus.with("Usercenter", "showLoginPage").call()
            }
        }
    }

    /**
     * Uses the position recorded when deletion was confirmed, not the current one, so it must run
     * after setRemovePosition.
     */
    fun removeCurrentItem()
    {
        removeData(removePosition)
        notifyItemRemoved(removePosition)
    }

    /**
     * callSync runs on the calling thread. onBindItem calls this once per bound row.
     */
    fun isCurrentUser(userId: String): Boolean {
        val userInfoResult = ComponentBus.with("Usercenter", "userInfo").callSync()

        // The uid falls back to "" when the call fails, data has no "uid", or the value is not a
        // String. A logged-out user then matches only an empty userId.
        val uid = if (userInfoResult.isSuccessAndDataNotNull()) {
            (userInfoResult.data!! as Map<*, *>)["uid"] as? String ?: ""
        } else ""
        return uid == userId
    }

    override fun onBindItem(holder: ItemViewHolder, item: Comment, position: Int) {
        val binding = DataBindingUtil.getBinding<AbstractCommentItemBinding>(holder.itemView)
        binding?.let {
            it.comment = item
            val user = item.user!!
            val userId = user.user_id!!
            // The trash icon shows only on comments whose user_id equals the logged-in uid.
            it.trashIcon.visibility = if (isCurrentUser(userId)) View.VISIBLE else View.GONE
            it.trashIcon.setOnClickListener {
                ComponentBus.with("Dialog", "showSelectDialog").apply {
                    params["fragmentManager"] = fragment.childFragmentManager
                    params["title"] = Utils.appContext.resources.getString(ResStrings.component_comment_hint)
                    params["content"] = Utils.appContext.resources.getString(ResStrings.component_comment_delete)
                    params["startButton"] = Utils.appContext.resources.getString(ResStrings.component_comment_cancel)
                    params["endButton"] = Utils.appContext.resources.getString(ResStrings.component_comment_ok)
                    params["startCallback"] = { dialog: BaseDialog ->
                        dialog.dismiss()
                    }
                    // Confirming records the row position for removeCurrentItem, then passes the
                    // comment id and false to replyToComment.
                    params["endCallback"] = { dialog: BaseDialog ->
                        setRemovePosition(holder.bindingAdapterPosition)
                        fragment.replyToComment(item.comment_id.toString(), false)
                        dialog.dismiss()
                    }
                }.callSync()
            }

            // Holds null until themeColors has a value, which leaves the placeholder and error
            // drawables unset.
            val preColor = viewModel.themeColors.value
            Glide.with(fragment)
                .load(user.user_logo)
                .placeholder(preColor?.themedDrawable(DrawableRes.avatarLight, DrawableRes.avatarDark))
                .error(preColor?.themedDrawable(DrawableRes.avatarLight, DrawableRes.avatarDark))
                .apply(viewModel.circleCropOptions)
                .signature(ObjectKey(fragment.getAvatarSignature()))
                .into(it.avatarView)

            // A local counter that the "more" listener captures, starting from the item's current
            // showReplySize.
            var visibleReplies = item.showReplySize
            val items = item.sub_comments
            val isNotEmpty = !items.isNullOrEmpty()
            // 有回复内容
            if (isNotEmpty) {
                it.replyList.visibility = View.VISIBLE
                it.replyList.layoutManager = LinearLayoutManager(fragment.context)
                // Each bind creates a new ReplyAdapter from a copy of sub_comments and limits it
                // to showReplySize rows.
                val adapter = ReplyAdapter(item.sub_comments!!.toMutableList(), viewModel, fragment)
                it.replyList.adapter = adapter
                adapter.setItemLimit(item.showReplySize)

                val showReplySize = item.showReplySize
                val subSize = item.sub_comments!!.size

                if (subSize > showReplySize) {
                    it.replyCountView.visibility = View.VISIBLE
                    // Below 7, the text gives the number of hidden replies, for example 10 replies
                    // with 3 shown gives 7. From 7 up, it shows the show-all text instead.
                    if (item.showReplySize < 7) {
                        val curString =  Utils.appContext.resources
                            .getString(ResStrings.component_comment_more_text01)
                        it.replyCountView.text = String.format(
                            curString, subSize - showReplySize)
                    }
                    else
                    {
                        it.replyCountView.text = Utils.appContext.resources
                            .getString(ResStrings.component_comment_show_all)
                    }

                    // Each tap shows 5 more replies. For example, with 10 replies and 3 shown, the
                    // first tap gives 8 and switches to the show-all text. The next tap reaches
                    // 13, which is clamped to 10, and the button hides. The count is saved to
                    // item.showReplySize so a later bind keeps it.
                    it.replyCountView.setOnClickListener { _ ->
                        visibleReplies += 5
                        it.replyCountView.text = Utils.appContext.resources
                            .getString(ResStrings.component_comment_show_all)
                        // 全部展示
                        if (visibleReplies >= item.sub_comments!!.size) {
                            visibleReplies = item.sub_comments!!.size
                            it.replyCountView.isVisible = false
                        }
                        item.showReplySize = visibleReplies
                        adapter.setItemLimit(item.showReplySize)
                        // Runs after the reply list grows, so the fragment can recheck whether the
                        // list now scrolls.
                        fragment.hideBottomBarIfScrollable()
                    }
                } else {
                    it.replyCountView.isVisible = false
                }
            } else {
                // With no replies, both the list and the "more" control are hidden, so a recycled
                // row does not keep another comment's replies visible.
                it.replyList.isVisible = false
                it.replyCountView.isVisible = false
            }

            // Applies the pending data-binding changes right away, so the row is measured with
            // this item's data rather than on the next frame.
            it.executePendingBindings()
        }
    }
}
