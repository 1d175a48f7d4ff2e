/*
 * Binds subject entries into rows whose binding gets the shared SubjectListViewModel and lifecycle
 * owner once per created holder. Each bind sets the subject; a tap stores its lastUpdated under a
 * key built from its id and, in the owner's coroutine scope, asks the component bus to open the
 * column page for its subjectId.
 */
package app.fm.adapter

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding2.SubjectItemBase
import app.presenter.SubjectListViewModel
import app.util.DefaultHandler
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.home.info.SubjectInfo
import kotlinx.coroutines.launch

class AlbumListAdapter(
    layoutId: Int,
    list: MutableList<SubjectInfo>?,
    val viewModel: SubjectListViewModel,
    val lifecycleOwner: LifecycleOwner
) : ItemBinder<SubjectInfo>(layoutId, list) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        // If bind yields null here, findBinding in onBindItem finds nothing too and that row is
        // never filled.
        DataBindingUtil.bind<SubjectItemBase>(holder.itemView)?.apply {
            viewModel = this@AlbumListAdapter.viewModel
            lifecycleOwner = this@AlbumListAdapter.lifecycleOwner
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: SubjectInfo, position: Int) {
        DataBindingUtil.findBinding<SubjectItemBase>(holder.itemView)?.apply {
            subjectInfo = item
            executePendingBindings()
            // The listener is set on every bind so its closure captures this row's current item,
            // not one from an earlier recycled use.
            root.setOnClickListener {
                // Remember the last update time seen for this subject, then open its column page
                DefaultHandler.instance.putLong("audio_home_recommend_${item.id}", item.lastUpdated)
                this@AlbumListAdapter.lifecycleOwner.lifecycleScope.launch {
                    ComponentBus.with("Fm", "showAudioColumnPage").run {
                        params.put("columnId", item.subjectId)
                        call()
                    }
                }
            }
        }
    }
}
