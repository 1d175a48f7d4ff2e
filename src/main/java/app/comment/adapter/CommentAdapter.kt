/*
 * Binds comment rows in a list, wiring each row to a shared view model and to the hosting
 * fragment's lifecycle. Listeners are set once, when a holder is created, while per-item data is
 * pushed on each bind. Two of the row's tap targets briefly show a label that an animation then
 * hides, and the matching callback receives the tapped comment and its position.
 */
package app.comment.adapter

import adapter.core.ItemBinder
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.zenmenix.android.component_comment.source.SourceIdCommentFragment
import com.zenmenix.android.component_comment.source.service.CommentInfo
import comment.databinding.CommentItemBinding4 as CommentItemBinding
import comment.databinding.CommentItemBindingImpl3
import commentres.R
import app.comment.SourceIdCommentViewModel
import adapter.ItemViewHolder

class CommentAdapter(
    private val layoutId: Int,
    list: MutableList<CommentInfo>?,
    private val fragment: SourceIdCommentFragment,
    private val viewModel: SourceIdCommentViewModel,
    private val priCallback: (CommentInfo, Int) -> Unit,
    private val stampCallback: (CommentInfo, Int) -> Unit,
    private val replyCallback: (CommentInfo, Int) -> Unit
) : ItemBinder<CommentInfo>(layoutId, list) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        val bind: CommentItemBinding? = DataBindingUtil.bind(holder.itemView)
        if (bind != null) {
            bind.commentViewModel = viewModel
            bind.lifecycleOwner = fragment
            bind.footerLayout.setOnClickListener {
                bind.addSp.visibility = View.VISIBLE
                animateHide(bind.addSp)
                // The position is read at tap time rather than captured at creation, so a recycled
                // or moved holder reports the comment it currently shows.
                priCallback.invoke(getItem(holder.bindingAdapterPosition)!!, holder.bindingAdapterPosition)
            }
            bind.replyLayout.setOnClickListener {
                bind.addOp.visibility = View.VISIBLE
                animateHide(bind.addOp)
                stampCallback.invoke(getItem(holder.bindingAdapterPosition)!!, holder.bindingAdapterPosition)
            }
            bind.replyButton.setOnClickListener {
                replyCallback.invoke(getItem(holder.bindingAdapterPosition)!!, holder.bindingAdapterPosition)

            }
        }

    }

    fun animateHide(view: TextView) {
        // Clearing first lets a quick second tap restart the animation instead of stacking on the
        // running one.
        view.clearAnimation()
        val animation = AnimationUtils.loadAnimation(
            fragment.context,
            R.anim.anim_comment_srcipt
        )
        animation.setAnimationListener(AnimationEndListener(view))
        view.startAnimation(animation)
    }

    private class AnimationEndListener internal constructor(private val view: TextView) :
        Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
        }

        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            // INVISIBLE keeps the label's space in the layout, so the row does not shift when the
            // label disappears.
            view.visibility = View.INVISIBLE
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: CommentInfo, position: Int) {
        val binding = DataBindingUtil.getBinding<CommentItemBinding>(holder.itemView)
        // Only the row at position 0 shows the extra view, and only when the binding is
        // CommentItemBindingImpl3. Every other row hides it, which also resets recycled holders.
        binding?.apply {
            this.commentInfo = item
            // Flushing now makes the new comment appear before the row is drawn, rather than
            // waiting for the scheduled binding pass.
            executePendingBindings()
            (this as? CommentItemBindingImpl3)?.mboundView18?.isVisible = position == 0
        }
    }
}
