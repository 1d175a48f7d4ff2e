/*
 * Shows each Pair<Drawable, File?> as an image through data binding and sends taps back to
 * FeedbackActivity. Tapping the last item when it has no file opens the picture chooser; tapping
 * any other item asks to remove it.
 */
package com.zenmenix.android.component_feedback

import android.graphics.drawable.Drawable
import androidx.databinding.DataBindingUtil
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import com.growingio.android.sdk.autoburry.VdsAgent
import feedback.binding.ImageBindingBase
import tracking.ClickTracker
import java.io.File

internal class PicAdapter(
    private val activity: FeedbackActivity,
    layout: Int
) : ItemBinder<Pair<Drawable, File?>>(layout) {

    override fun onViewHolderCreated(viewHolder: ItemViewHolder) {
        val binding = DataBindingUtil.bind<ImageBindingBase>(viewHolder.itemView)
        binding?.let {
            binding.lifecycleOwner = activity
            binding.root.setOnClickListener { view ->
                ClickTracker.trackClick(view)
                VdsAgent.lambdaOnClick(view)
                // Read at tap time, because pictures inserted at index 0 shift every existing item
                // after its view holder is created.
                val position = viewHolder.absoluteAdapterPosition
                // the last item without a file is the add-picture button
                if(getItem2(position).second == null && position == itemCount - 1){
                    activity.openPic()
                }else{
                    activity.removePic(position)
                }
            }
        }
    }

    override fun onBindItem(viewHolder: ItemViewHolder, item: Pair<Drawable, File?>, position: Int) {
        DataBindingUtil.findBinding<ImageBindingBase>(viewHolder.itemView)?.let { binding ->
            binding.setIcon(item.first)
            binding.executePendingBindings()
        }
    }
}
