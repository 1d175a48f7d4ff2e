/*
 * Shows related-topic rows with ui_type "203" in the topic_item_base data-binding layout and opens
 * their web_url on tap, the same way the company delegate does. initHolder binds the holder's view
 * with the lifecycle owner and view model. convert looks that binding up, sets the item and click
 * listener, and flushes it. A tap goes to ClickTracker, then VdsAgent, then the router.
 */
package relatedtopic.item

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.relatedtopic.BindingLayouts
import app.relatedtopic.RelatedTopicViewModel
import app.relatedtopic.databinding.TopicItemBaseBinding
import app.util.ActivityTracker
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_related_topic.info.RelatedTopicItemInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.ClickTracker
import kotlinx.coroutines.launch

class RelatedTopicPersonDelegate(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: RelatedTopicViewModel
) : ItemDelegate2<RelatedTopicItemInfo> {

    private val layoutId: Int = BindingLayouts.topic_item_base

    override fun getItemLayoutId(): Int = layoutId

    override fun isForItemType(item: RelatedTopicItemInfo, position: Int): Boolean {
        // Only "203" matches, so rows with "201" or "202" go to the header and company delegates.
        return item.ui_type == "203"
    }

    override fun convert(
        adapter: MultiTypeAdapter<RelatedTopicItemInfo>,
        holder: ItemViewHolder,
        item: RelatedTopicItemInfo,
        position: Int
    ) {
        //绑定UI
        DataBindingUtil.getBinding<TopicItemBaseBinding>(holder.itemView)?.let {
            it.setInfo(item)
            it.root.setOnClickListener { view ->
                ClickTracker.onViewClicked(view)
                VdsAgent.lambdaOnClick(view)
                openItemUrl(item)
            }
            it.executePendingBindings()
        }
    }

    override fun initHolder(
        adapter: MultiTypeAdapter<RelatedTopicItemInfo>,
        holder: ItemViewHolder
    ) {
        //使用 DataBinding的ViewHolder
        DataBindingUtil.bind<TopicItemBaseBinding>(holder.itemView)?.let {
            it.lifecycleOwner = lifecycleOwner
            // The view model is set on the binding here rather than per item, since this delegate
            // uses the same one for every row.
            it.setViewModel(viewModel)
        }
    }

    /**
     * 使用Url Resolve跳转至对应页面
     */
    private fun openItemUrl(info: RelatedTopicItemInfo) {
        lifecycleOwner.lifecycleScope.launch {

            ComponentBus.with("Router", "urlResolve").apply {
                // Reads the current activity from ActivityTracker when the coroutine runs, and
                // passes it along with the row's web_url.
                params["activity"] = ActivityTracker.getCurrentActivity().get() as Activity
                params["url"] = info.web_url
            }.call()
        }
    }

}
