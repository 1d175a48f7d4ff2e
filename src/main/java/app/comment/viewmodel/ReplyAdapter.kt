/*
 * Binds reply rows for the comment list dialog and shows only the first itemLimit entries of
 * replies. Each holder gets its binding and click listeners once; at click time the listeners look
 * up the row's current position and hand off to like, dislike or the fragment's reply dialog. like
 * and dislike check login through ComponentBus, change the reply's flag and count in place,
 * refresh the row, send a statistics event and then ask the view model to save the new state.
 * onBindItem loads the user's logo with Glide and shows the delete control only on the current
 * user's own replies.
 */
package app.comment.viewmodel

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import app.resources4.CommentLayoutConstants
import app.resources4.DrawableRes
import app.resources4.ResStrings
import app.util.AppUtils
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.zenmenix.android.component_comment.dialog.CommentListDialog
import com.zenmenix.android.component_comment.source.service.Reply
import com.zenmenix.android.lib_core.base.BaseDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import comment.databinding.AbstractReplyItemBinding
import tracking.ClickTracker
import kotlinx.coroutines.launch

class ReplyAdapter(
    var replies: MutableList<Reply>,
    val viewModel: DialogListViewModel,
    val fragment: CommentListDialog
) : ItemBinder<Reply>(CommentLayoutConstants.reply_item, replies) {
    
    /**
     * Caps getItemCount and starts at 2, so only two replies show until setItemLimit raises it;
     * with 5 replies the count is 2.
     */
    private var itemLimit = 2
    
    override fun onViewHolderCreated(holder: ItemViewHolder) {
        // Runs once per holder, so the listeners read bindingAdapterPosition when clicked instead
        // of keeping a position, which stays correct after rows shift.
        DataBindingUtil.bind<AbstractReplyItemBinding>(holder.itemView)?.run {
            this.viewModel = this@ReplyAdapter.viewModel
            itemLayout.setOnClickListener { onDislikeClick(holder, it) }
            contentLayout.setOnClickListener { onLikeClick(holder, it) }
            root.setOnClickListener { onReplyClick(holder, it) }
        }
    }
    
    private fun onDislikeClick(holder: ItemViewHolder, v: View) {
        ClickTracker.onViewClicked(v)
        VdsAgent.lambdaOnClick(v)
        val position = holder.bindingAdapterPosition
        // The holder has no position while its row is being removed or before layout, so such a
        // click is ignored.
        if (position == RecyclerView.NO_POSITION) return
        // If getItem yields null, the click ends silently.
        dislike(getItem(position) ?: return, position)
    }
    
    private fun onLikeClick(holder: ItemViewHolder, v: View) {
        ClickTracker.onViewClicked(v)
        VdsAgent.lambdaOnClick(v)
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        like(getItem(holder.bindingAdapterPosition)!!, holder.bindingAdapterPosition)
    }
    
    private fun onReplyClick(holder: ItemViewHolder, v: View) {
        ClickTracker.onViewClicked(v)
        VdsAgent.lambdaOnClick(v)
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        // Needs a non-null user and user_name on the reply, since the !! operators throw
        // otherwise.
        fragment.openReplyDialog(
            getItem(holder.bindingAdapterPosition)!!.comment_id.toString(),
            getItem(holder.bindingAdapterPosition)!!.user!!.user_name!!
        )
    }
    
    private fun like(item: Reply, position: Int) {
        // Runs in the fragment's lifecycleScope, so the login check and toggle are cancelled when
        // that lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            //检测登录
            val result = ComponentBus.with("Usercenter", "userInfo").call()
            // Login counts only when the call succeeds and returns data; in any other case the
            // login page is opened instead.
            if (result.isSuccess() && result.data != null) {
                if (item.like) {
                    item.like = false
                    // ap_count is kept as a string, so it is parsed, changed and written back; "7"
                    // becomes "6" here and "8" in the else branch.
                    item.ap_count = (item.ap_count.toInt() - 1).toString()
                } else {
                    item.like = true
                    item.ap_count = (item.ap_count.toInt() + 1).toString()
                    // The like event is tracked only when a like is added, not when it is taken
                    // back.
                    fragment.trackEvent("comment_like")
                }
                // The reply was changed in place, so the row is refreshed right away to show the
                // new count before the server call finishes.
                notifyItemChanged(position, 300)
                
                // The statistics call runs in its own coroutine so it does not hold up
                // toggleApprove below.
                fragment.lifecycleScope.launch {
                    val umData = ComponentBus.with("Statistics", "umEvent")
                    umData.params["eventId"] = "UpvoteClick"
                    umData.call()
                }
                
                // Passes the state after the flip, so true means the reply is now liked.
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
    
    private fun dislike(item: Reply, position: Int) {
        fragment.lifecycleScope.launch {
            //检测登录
            val result = ComponentBus.with("Usercenter", "userInfo").call()
            if (result.isSuccess() && result.data != null) {
                // Follows the same steps as like, using dislike, op_count, the DownvoteClick event
                // and toggleOppose.
                if (item.dislike) {
                    item.dislike = false
                    item.op_count = (item.op_count.toInt() - 1).toString()
                } else {
                    item.dislike = true
                    item.op_count = (item.op_count.toInt() + 1).toString()
                    fragment.trackEvent("comment_dislike")
                }
                notifyItemChanged(position, 300)
                
                fragment.lifecycleScope.launch {
                    val umData = ComponentBus.with("Statistics", "umEvent")
                    umData.params["eventId"] = "DownvoteClick"
                    umData.call()
                }
                
                viewModel.toggleOppose(
                    fragment.objectId,
                    item.comment_id.toString(),
                    item.dislike
                )
            } else {
                ComponentBus.with("Usercenter", "showLoginPage").call()
            }
        }
    }
    
    
    override fun onBindItem(holder: ItemViewHolder, item: Reply, position: Int) {
        DataBindingUtil.getBinding<AbstractReplyItemBinding>(holder.itemView)?.run {
            this.reply = item
            val adapterViewModel = this@ReplyAdapter.viewModel
            // Placeholder and error drawables come from the current theme value and are null when
            // themeColors holds none. The signature from getAvatarSignature makes Glide reload a
            // cached avatar once that value changes.
            Glide.with(fragment).load(item.user!!.user_logo)
                .placeholder(adapterViewModel.themeColors.value?.themeDrawable(DrawableRes.avatar_placeholder, DrawableRes.avatar_placeholder_night))
                .error(adapterViewModel.themeColors.value?.themeDrawable(DrawableRes.avatar_placeholder, DrawableRes.avatar_placeholder_night))
                .apply(adapterViewModel.circleCropOptions)
                .signature(ObjectKey(fragment.getAvatarSignature()))
                .into(likeIcon)
            
            
            // Checks the user on every bind. The delete listener is attached only when the control
            // is visible.
            avatarView.visibility = if (isCurrentUser(item.user!!.user_id!!)) {
                avatarView.setOnClickListener { showDeleteDialog(item, it) }
                View.VISIBLE
            } else View.GONE
            // Applies the new reply to the views now, so the row is drawn with this item's data
            // during this bind.
            executePendingBindings()
        }
    }
    
    private fun isCurrentUser(userId: String): Boolean {
        
        val result = ComponentBus.with("Usercenter", "userInfo").callSync()
        val uid = if (result.isSuccessAndDataNotNull()) {
            (result.data!! as Map<*, *>)["uid"] as? String ?: ""
        } else ""
        return uid == userId
        
    }
    
    override fun getItemCount(): Int {
        // Returns the smaller of the limit and the list size; with a limit of 2 and one reply it
        // returns 1.
        return itemLimit.coerceAtMost(replies.size)
    }
    
    fun setItemLimit(itemLimit: Int) {
        this.itemLimit = itemLimit
        // Full refresh, since a new limit changes how many rows exist.
        notifyDataSetChanged()
    }
    
    /**
     * A single stateless callback for the cancel button that only closes the dialog.
     */
    private object DismissCallback : (BaseDialog) -> Unit {
        override fun invoke(dialog: BaseDialog) {
            dialog.dismiss()
        }
    }
    
    private fun showDeleteDialog(item: Reply, v: View) {
        ClickTracker.onViewClicked(v)
        VdsAgent.lambdaOnClick(v)
        ComponentBus.with("Dialog", "showSelectDialog")
            .apply {
                params["fragmentManager"] = fragment.childFragmentManager
                params["title"] = AppUtils.appContext.resources.getString(ResStrings.component_comment_hint)
                params["content"] = AppUtils.appContext.resources.getString(ResStrings.component_comment_delete)
                params["startButton"] = AppUtils.appContext.resources.getString(ResStrings.component_comment_cancel)
                params["endButton"] = AppUtils.appContext.resources.getString(ResStrings.component_comment_ok)
                params["startCallback"] = DismissCallback
                // The confirm button deletes through replyToComment with true for the reply
                // captured when this row was bound, then closes the dialog.
                params["endCallback"] = { dialog: BaseDialog ->
                    fragment.replyToComment(item.comment_id.toString(), true)
                    dialog.dismiss()
                }
            }.callSync()
    }
}
