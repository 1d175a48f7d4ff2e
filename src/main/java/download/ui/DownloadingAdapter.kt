/*
 * Binds rows of DormeVioInfo entries to DownloadArticleItemBindingBase through ItemBinder. The
 * binding is made once per holder with the DownloadingViewModel and lifecycle owner. Each bind
 * looks it up and sets that row's entry, and a click passes the entry and its current position to
 * the callback.
 */
package download.ui

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding3.DownloadArticleItemBindingBase
import app.util.ThrottleGate
import com.zenmenix.android.component_download.database.info.DormeVioInfo

class DownloadingAdapter(
    private val layoutId: Int,
    private val list: List<DormeVioInfo>,
    private val viewModel: DownloadingViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (DormeVioInfo, Int) -> Unit
) : ItemBinder<DormeVioInfo>(layoutId, list) {
    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<DownloadArticleItemBindingBase>(holder.itemView)?.apply {
            setViewModel(this@DownloadingAdapter.viewModel)
            setLifecycleOwner(this@DownloadingAdapter.lifecycleOwner)
            root.setOnClickListener {
                // A click goes on only when ThrottleGate.tryAcquire returns true.
                if (ThrottleGate.tryAcquire()) {
                    // The range check drops NO_POSITION, which is -1, and any index past the end
                    // of items.
                    if (holder.bindingAdapterPosition in items.indices) {
                        val item = getItemAt(holder.bindingAdapterPosition)
                        onItemClick(item, holder.bindingAdapterPosition)
                    }
                }
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, t: DormeVioInfo, position: Int) {
        DataBindingUtil.findBinding<DownloadArticleItemBindingBase>(holder.itemView)?.apply {
            setDownloadInfo(t)
            executePendingBindings()
        }
    }
}
