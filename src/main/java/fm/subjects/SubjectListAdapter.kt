/*
 * Binds a list of SubjectInfo items into data-bound rows. When a holder is created, its binding
 * gets the shared view model and the lifecycle owner. Each bind then sets the row's item and a
 * click listener. A click stores the item's lastUpdated under a key built from its id, then asks
 * the component bus, from the owner's lifecycle scope, to open the audio column page for its
 * subjectId.
 */
package fm.subjects

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding2.SubjectItemBase
import app.presenter.SubjectListViewModel
import app.util.DefaultHandler
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.home.info.SubjectInfo
import kotlinx.coroutines.launch

class SubjectListAdapter(
    id: Int, list: List<SubjectInfo>, val viewModel: SubjectListViewModel, val lifecycleOwner: LifecycleOwner
) : ItemBinder<SubjectInfo>(id, list) {

    override fun onViewHolderCreated(holder: ItemViewHolder) {
        // bind attaches the binding to itemView, which lets findBinding in onBindItem get the same
        // binding back for recycled holders.
        val binding = DataBindingUtil.bind<SubjectItemBase>(holder.itemView)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = lifecycleOwner
    }

    override fun onBindItem(
        holder: ItemViewHolder,
        t: SubjectInfo,
        position: Int
    ) {
        val binding = DataBindingUtil.findBinding<SubjectItemBase>(holder.itemView)
        binding?.subjectInfo = t
        // Applies the new item now, so a recycled row does not show the previous item's data for a
        // frame.
        binding?.executePendingBindings()
        // The listener is replaced on every bind, so a click always uses the item bound last.
        binding?.root?.setOnClickListener {
            openAudioColumn(t,this,it)
        }
    }

    private fun openAudioColumn(subjectInfo: SubjectInfo,adapter: SubjectListAdapter, view: View) {
        // Example: an item with id 42 writes its lastUpdated under the key
        // "audio_home_recommend_42".
        DefaultHandler.instance.putLong(
            "audio_home_recommend_" + subjectInfo.id,
            subjectInfo.lastUpdated
        )
        val lifeOwner = adapter.lifecycleOwner
		// The bus call runs in the owner's lifecycle scope, so it is cancelled if the owner is
		// destroyed before it runs.
		lifeOwner.lifecycleScope.launch {
            ComponentBus.with("Fm", "showAudioColumnPage")
                .apply { params["columnId"] = subjectInfo.subjectId }
                .call()
        }
    }


}
