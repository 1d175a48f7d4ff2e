/*
 * Shows DormeVioInfo entries in rows bound to DormeVioBinding2. The binding is made once per
 * holder, where the view model, lifecycle owner and click handler are attached. Each bind looks
 * that binding up again and pushes in that row's entry.
 */
package download.ui

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.DormeVioBinding2
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import download.manager.DownloadManager

class CompletedAdapter(
    private val layoutId: Int,
    private val list: List<DormeVioInfo>,
    private val viewModel: MyDownloadViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (DormeVioInfo) -> Unit
) : ItemBinder<DormeVioInfo>(layoutId, list) {
    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<DormeVioBinding2>(holder.itemView)?.apply {
            setViewModel(this@CompletedAdapter.viewModel)
            setLifecycleOwner(this@CompletedAdapter.lifecycleOwner)
            root.setOnClickListener {
                // The position is read at click time, so a reused holder reports its current row.
                // NO_POSITION means the holder has no row, and the click is dropped.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(getItemAt(position))
                }
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, t: DormeVioInfo, position: Int) {
        DataBindingUtil.findBinding<DormeVioBinding2>(holder.itemView)?.apply {
            setDownloadInfo(t)
            // The divider is hidden but keeps its space when checkPowerSync returns true for the
            // entry.
            divider.visibility = if (DownloadManager.checkPowerSync(t)) View.INVISIBLE else View.VISIBLE
            executePendingBindings()
        }
    }
}
