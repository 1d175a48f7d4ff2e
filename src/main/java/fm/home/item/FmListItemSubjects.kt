/*
 * Renders the horizontal subjects strip for items flagged isSubject. Each holder gets one
 * SubjectsData state at creation, built from the binding and the lifecycle owner, together with a
 * label click that opens the subjects page. Binding then only swaps the view model and pushes the
 * item's subject list into that kept state.
 */
package fm.home.item

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding2.ScrollTabsBinding
import app.generated2.LayoutIds
import app.util.ActivityTracker
import cn.britelor.component_bus.ComponentBus
import kotlinx.coroutines.launch

class FmListItemSubjects(private val lifecycleOwner: LifecycleOwner) : ItemDelegate2<FmInfoOptions> {

    @Override
    override fun onHolderCreated(adapter: MultiTypeAdapter<FmInfoOptions>, holder: ItemViewHolder) {
        DataBindingUtil.bind<ScrollTabsBinding>(holder.itemView)?.apply {
            // This state lives on the binding for the holder's whole lifetime, so a recycled
            // holder reuses it across items.
            state = SubjectsData(this, this@FmListItemSubjects.lifecycleOwner)
            lifecycleOwner = this@FmListItemSubjects.lifecycleOwner
            label.setOnClickListener {
                this@FmListItemSubjects.lifecycleOwner.lifecycleScope.launch {
                    ComponentBus.with("Fm", "showSubjectsPage").apply {
                        // The activity is looked up when the label is tapped, so the page opens
                        // from whichever activity is current then.
                        params["activity"] = ActivityTracker.currentActivity.get() as Activity
                    }.call()
                }
            }
        }
    }

    @Override
    override fun getItemLayoutId() = LayoutIds.fm_list_item_subjects

    @Override
    override fun isForItemType(item: FmInfoOptions, position: Int): Boolean {
        return item.audioInfo.isSubject
    }

    @Override
    override fun onBindHolder(
        adapter: MultiTypeAdapter<FmInfoOptions>,
        holder: ItemViewHolder,
        item: FmInfoOptions,
        position: Int
    ) {
        DataBindingUtil.getBinding<ScrollTabsBinding>(holder.itemView)?.apply {
            viewModel = item
            this.state?.apply {
                // A null subjectsList skips setSubjects, leaving whatever subjects the state held
                // from an earlier bind.
                item.audioInfo.subjectsList?.let { setSubjects(it) }
            }
            executePendingBindings()
        }
    }

}
