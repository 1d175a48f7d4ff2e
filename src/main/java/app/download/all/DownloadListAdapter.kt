/*
 * Binds each downloaded item to a data-binding row inside an ItemBinder. When a holder is created,
 * its binding gets the shared view model, the lifecycle owner and a click listener. Each later
 * bind finds that same binding, sets the item, applies the bindings at once and sets the divider's
 * visibility from DownloadManager.checkPowerSync.
 */
package app.download.all

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.DormeVioAllItemBinding
import app.download2.ViewResIds
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import download.manager.DownloadManager

/**
 * 功能简述: 下载文件适配器
 **/
class DownloadListAdapter(private val layoutId:Int,items: List<DormeVioInfo>, private val viewModel:AllDownloadViewModel, private val lifecycleOwner: LifecycleOwner, private val onItemClick: (DormeVioInfo, Int) -> Unit) :
    ItemBinder<DormeVioInfo>(layoutId = layoutId, dataList = items) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<DormeVioAllItemBinding>(holder.itemView)?.let { binding ->
            binding.setViewModel(viewModel)
            binding.lifecycleOwner = lifecycleOwner
            binding.root.setOnClickListener {
                // The position is read at click time because the holder may have moved since it
                // was bound. NO_POSITION means the row is pending or removed, so the click is
                // ignored.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClick(
                    getItemAt(position),
                    position
                )
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, t: DormeVioInfo, position: Int) {
        // Finds the binding attached in onViewHolderCreated. If none is found, the row is left
        // unchanged.
        DataBindingUtil.findBinding<DormeVioAllItemBinding>(holder.getView(ViewResIds.primaryId))?.apply {
            setArticleInfo(t)
            // Applies the new item immediately, so a reused row does not show the previous item
            // for a frame.
            executePendingBindings()
            // INVISIBLE hides the divider but keeps its space, so the row height stays the same.
            divider.visibility = if (DownloadManager.checkPowerSync(t)) View.INVISIBLE else View.VISIBLE
        }
    }
}
