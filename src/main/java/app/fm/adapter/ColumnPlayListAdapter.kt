/*
 * Binds ColumnPlayList entries into rows whose binding gets the shared FmViewModel, the owning
 * fragment and that fragment's view lifecycle owner once per created holder; each bind only sets
 * the play list and flushes it.
 */
package app.fm.adapter

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.databinding.DataBindingUtil
import app.binding2.ColumnPlayListBinding2
import app.generated2.FmViewModel
import com.zenmenix.android.component_fm.playlist.info.ColumnPlayList
import com.zenmenix.android.component_fm.playlist.pager.ColumnPlayListFragment

class ColumnPlayListAdapter(
    layoutId: Int,
    list: MutableList<ColumnPlayList>?,
    val viewModel: FmViewModel,
    val fragment: ColumnPlayListFragment,
) : ItemBinder<ColumnPlayList>(layoutId, list) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<ColumnPlayListBinding2>(holder.itemView)?.apply {
            viewModel = this@ColumnPlayListAdapter.viewModel
            fragment = this@ColumnPlayListAdapter.fragment
            // The view lifecycle owner is used rather than the fragment, so bound observers follow
            // the view, which can be destroyed while the fragment lives on.
            lifecycleOwner = this@ColumnPlayListAdapter.fragment.viewLifecycleOwner
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: ColumnPlayList, position: Int) {
        DataBindingUtil.findBinding<ColumnPlayListBinding2>(holder.itemView)?.apply {
            setColumnPlayList(item)
            executePendingBindings()
        }
    }
}
