/*
 * Binds PlayList entries into rows; each created holder's binding gets the FmViewModel as handler,
 * the owning MyPlayListFragment and its view lifecycle owner, and each bind sets the play list.
 */
package app.fm.adapter

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.databinding.DataBindingUtil
import app.binding2.MyPlayListBinding3
import app.generated2.FmViewModel
import com.zenmenix.android.component_fm.playlist.info.PlayList
import com.zenmenix.android.component_fm.playlist.pager.MyPlayListFragment

class MyPlayListAdapter(
    layoutId: Int,
    list: MutableList<PlayList>?,
    val viewModel: FmViewModel,
    val fragment: MyPlayListFragment,
) : ItemBinder<PlayList>(layoutId, list) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<MyPlayListBinding3>(holder.itemView)?.apply {
            handler = this@MyPlayListAdapter.viewModel
            playListFragment = this@MyPlayListAdapter.fragment
            lifecycleOwner = this@MyPlayListAdapter.fragment.viewLifecycleOwner
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: PlayList, position: Int) {
        DataBindingUtil.findBinding<MyPlayListBinding3>(holder.itemView)?.apply {
            setPlayList(item)
            // Runs pending bindings now, so a recycled row shows this play list's values at once
            // instead of on the next frame.
            executePendingBindings()
        }
    }
}
