/*
 * Sets up each row's data binding once, with the shared TopicViewModel, the lifecycle owner and a
 * click handler. Each later bind only swaps in that row's TopicDownloadInfo.
 */
package topic2

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import app.databinding3.TopicDownloadItemBinding
import app.download2.ViewResIds
import com.zenmenix.android.component_download.database.info.TopicDownloadInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.ClickTracker

class TopicDownloadAdapter(
    private val layoutId: Int,
    items: MutableList<TopicDownloadInfo>?,
    private val viewModel: TopicViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (item: TopicDownloadInfo, bindingAdapterPosition: Int) -> Unit
) : ItemBinder<TopicDownloadInfo>(layoutId, items) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        // If the item view has no data binding layout, bind returns null and the row gets no view
        // model and no click listener.
        DataBindingUtil.bind<TopicDownloadItemBinding>(holder.itemView)?.apply {
            this.viewModel = this@TopicDownloadAdapter.viewModel
            this.lifecycleOwner = this@TopicDownloadAdapter.lifecycleOwner

            this.root.setOnClickListener { view ->
                ClickTracker.onClick(view)
                VdsAgent.lambdaOnClick(view)
                // Read at click time, not captured here, because the holder is reused for other
                // items; a removed or pending holder reports a negative position, which the next
                // line drops.
                val position = holder.bindingAdapterPosition
                if (position < 0) return@setOnClickListener
                onItemClick.invoke(
                    this@TopicDownloadAdapter.getItemAt(position),
                    position
                )
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, t: TopicDownloadInfo, position: Int) {
        // findBinding walks up from any view in the bound layout to its root; a null result leaves
        // the row showing its previous data.
        DataBindingUtil.findBinding<TopicDownloadItemBinding>(
            holder.getView(ViewResIds.primaryId)
        )?.apply {
            downloadInfo = t
            // Applies the new item at once instead of on the next frame, so a recycled row does
            // not flash the old item.
            executePendingBindings()
        }
    }
}
