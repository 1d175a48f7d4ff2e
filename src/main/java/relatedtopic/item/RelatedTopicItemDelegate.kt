/*
 * Shows related-topic rows with ui_type "201" in the topic_header_base data-binding layout and
 * opens the topic's detail on tap. It follows the same pattern as the company and person
 * delegates: initHolder binds the view with the lifecycle owner and view model, and convert reuses
 * that binding for each item. Unlike them, navigation is a synchronous component call keyed by
 * dataCode, not a URL.
 */
package relatedtopic.item

import adapter.ItemDelegate2
import adapter.ItemViewHolder
import adapter.core.MultiTypeAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.relatedtopic.BindingLayouts
import app.relatedtopic.RelatedTopicViewModel
import app.relatedtopic.databinding.TopicHeaderBaseBinding
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_related_topic.info.RelatedTopicItemInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import tracking.ClickTracker

class RelatedTopicItemDelegate(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: RelatedTopicViewModel
) : ItemDelegate2<RelatedTopicItemInfo> {

    private val layoutId: Int = BindingLayouts.topic_header_base

    override fun getItemLayoutId(): Int = layoutId

    override fun isForItemType(item: RelatedTopicItemInfo, position: Int): Boolean {
        return item.ui_type == "201"
    }

    override fun convert(
        adapter: MultiTypeAdapter<RelatedTopicItemInfo>,
        holder: ItemViewHolder,
        item: RelatedTopicItemInfo,
        position: Int
    ) {
        //绑定UI
        DataBindingUtil.getBinding<TopicHeaderBaseBinding>(holder.itemView)?.let {
            it.setInfo(item)
            it.root.setOnClickListener { view ->
                ClickTracker.onViewClicked(view)
                VdsAgent.lambdaOnClick(view)
                openTopicDetail(item)
            }
            it.executePendingBindings()
        }
    }

    override fun initHolder(
        adapter: MultiTypeAdapter<RelatedTopicItemInfo>,
        holder: ItemViewHolder
    ) {
        //使用 DataBinding的ViewHolder
        DataBindingUtil.bind<TopicHeaderBaseBinding>(holder.itemView)?.let {
            // Lets LiveData expressions in the layout follow this owner's lifecycle.
            it.lifecycleOwner = lifecycleOwner
            it.setViewModel(viewModel)
        }
    }

    /**
     * Navigates with callSync directly in the click handler, without a coroutine, passing dataCode
     * as topicId.
     */
    private fun openTopicDetail(info: RelatedTopicItemInfo) {
        //跳转至话题详情
        ComponentBus.with("RelatedTopic", "showRelatedTopicDetail").apply {
            params["topicId"] = info.dataCode
        }.callSync()
    }

}
