/*
 * Binds each magazine download record to a data-bound row. The binding is created once per holder,
 * together with the shared view model and lifecycle owner. Each later bind swaps only the row's
 * magazineInfo.
 */
package app.magazine

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding3.MagazineDownloadItemBinding
import app.download2.ViewResIds
import app.util.ThrottleGate
import com.zenmenix.android.component_download.database.info.MagazineDownloadInfo

class MagazineListAdapter(
    private val layoutId: Int,
    private val item: MutableList<MagazineDownloadInfo>?,
    private val viewModel: MagazineViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (MagazineDownloadInfo, Int) -> Unit
) : ItemBinder<MagazineDownloadInfo>(layoutId, item) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<MagazineDownloadItemBinding>(holder.itemView)?.apply {
            this.viewModel = this@MagazineListAdapter.viewModel
            this.lifecycleOwner = this@MagazineListAdapter.lifecycleOwner
            root.setOnClickListener {
                // The position is read when the click happens because holders are reused.
                // bindingAdapterPosition is -1 while a row is being removed, so the range check
                // keeps getItemAt in bounds. ThrottleGate is consulted before the position checks.
                if (ThrottleGate.tryAcquire() && holder.bindingAdapterPosition >= 0 && holder.bindingAdapterPosition < itemCount) {
                    onItemClick(getItemAt(holder.bindingAdapterPosition), holder.bindingAdapterPosition)
                }
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: MagazineDownloadInfo, position: Int) {
        DataBindingUtil.findBinding<MagazineDownloadItemBinding>(holder.getView(ViewResIds.primaryId))
            ?.apply {
                magazineInfo = item
                // Applies the new item at once, so a recycled row does not briefly show its
                // previous magazine.
                this.executePendingBindings()
            }
    }
}
