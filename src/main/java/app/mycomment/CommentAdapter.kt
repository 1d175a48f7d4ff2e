/*
 * Binds each CommentInfo to a data-bound row and sends row and card taps to the two callbacks with
 * the item found at tap time. The delete icon opens a confirmation dialog through ComponentBus.
 * Confirming records the row in selectedPosition and asks the view model to delete the comment.
 * removeCurrentItem then drops that row, so it should run only after a confirmation. Called
 * earlier, it removes position 0.
 */
package app.mycomment

import androidx.databinding.DataBindingUtil
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import app.resources4.ResStrings
import app.util.AppUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_comment.comment.MyCommentFragment
import com.zenmenix.android.component_comment.comment.service.CommentInfo
import com.zenmenix.android.lib_core.base.BaseDialog
import comment.databinding.CommentItemBinding2 as CommentItemBinding

class CommentAdapter(
    layoutId: Int,
    list: MutableList<CommentInfo>,
    val viewModel: CommentViewModel,
    private val fragment: MyCommentFragment,
    private val onItemClick: (comment: CommentInfo, position: Int) -> Unit,
    private val onItemTitleClick: (comment: CommentInfo) -> Unit,
) : ItemBinder<CommentInfo>(layoutId, list) {
    // Position of the item whose deletion was confirmed, removed by removeCurrentItem
    var selectedPosition = 0

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        // The binding is created once per holder so that onBindItem can find it again, and the
        // view model and lifecycle owner do not need resetting on rebind.
        DataBindingUtil.bind<CommentItemBinding?>(holder.itemView)?.apply {
            this.viewModel = this@CommentAdapter.viewModel
            lifecycleOwner = fragment.viewLifecycleOwner
            root.setOnClickListener {
                // bindingAdapterPosition is read at click time, not captured at creation, so the
                // callback gets the row's current index after inserts or removals.
                onItemClick(getItem(holder.bindingAdapterPosition)!!, holder.bindingAdapterPosition)
            }
            cardView.setOnClickListener {
                onItemTitleClick(getItem(holder.bindingAdapterPosition)!!)
            }
        }
    }

    fun removeCurrentItem() {
        // The same index goes to removeData and notifyItemRemoved, so the list and the
        // RecyclerView stay in step.
        removeData(selectedPosition)
        notifyItemRemoved(selectedPosition)
    }

    override fun onBindItem(
        holder: ItemViewHolder,
        item: CommentInfo,
        position: Int,
    ) {
        // findBinding returns the binding made in onViewHolderCreated; if there is none, the row
        // is left unbound.
        DataBindingUtil.findBinding<CommentItemBinding?>(holder.itemView)?.let { binding ->
            binding.commentInfo = item
            // Ask for confirmation before deleting the comment
            binding.likeIcon.setOnClickListener {
                // The listener is set again on every bind so it captures this row's item rather
                // than one from an earlier, recycled use of the holder.
                ComponentBus.with("Dialog", "showSelectDialog").apply {
                    params.put("fragmentManager", fragment.childFragmentManager)
                    params.put("title", AppUtils.appContext.resources.getString(ResStrings.component_comment_hint))
                    params.put("content", AppUtils.appContext.resources.getString(ResStrings.component_comment_delete))
                    params.put("startButton", AppUtils.appContext.resources.getString(ResStrings.component_comment_cancel))
                    params.put("endButton", AppUtils.appContext.resources.getString(ResStrings.component_comment_ok))
                    // Cancel only closes the dialog; selectedPosition and the data stay unchanged.
                    params.put("startCallback", DismissCallback)
                    params.put("endCallback") { dialog: BaseDialog ->
                        selectedPosition = holder.bindingAdapterPosition
                        viewModel.deleteComment(item.app_id.toString(), item.comment_id.toString())
                        dialog.dismiss()
                    }
                }.callSync()
            }
            // Applies commentInfo at once, so a recycled row does not briefly show the previous
            // item.
            binding.executePendingBindings()
        }
    }
}
