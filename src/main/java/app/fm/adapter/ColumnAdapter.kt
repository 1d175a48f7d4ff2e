/*
 * Binds Column entries into rows wired once to the shared FmViewModel and lifecycle owner, passing
 * taps to onItemClick. The listener is made once per holder and looks up the item when tapped,
 * while each bind only swaps in the Column.
 */
package app.fm.adapter

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.binding2.ColumnInfoBinding
import app.generated2.FmViewModel
import com.zenmenix.android.component_fm.playlist.info.Column

class ColumnAdapter(
    layoutId: Int,
    list: MutableList<Column>?,
    val viewModel: FmViewModel,
    val lifecycleOwner: LifecycleOwner,
    val onItemClick: (Column, Int) -> Unit,
) : ItemBinder<Column>(layoutId, list) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<ColumnInfoBinding>(holder.itemView)?.apply {
            info = this@ColumnAdapter.viewModel
            lifecycleOwner = this@ColumnAdapter.lifecycleOwner
            root.setOnClickListener {
                // The position is read at tap time because the holder is reused; a negative value,
                // such as -1 while the row is being removed, means there is no item, so the tap is
                // dropped.
                val position = holder.bindingAdapterPosition
                if (position < 0) return@setOnClickListener
                val item = getItem(position) ?: return@setOnClickListener
                onItemClick(item, position)
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: Column, position: Int) {
        DataBindingUtil.findBinding<ColumnInfoBinding>(holder.itemView)?.apply {
            setColumn(item)
            executePendingBindings()
        }
    }
}
