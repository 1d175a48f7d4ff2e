package focus

import adapter.ItemViewHolder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import adapter.core.ItemBinder
import com.zenmenix.android.component_focus.focus.service.TopicInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import app.databinding.TopicItemBinding
import tracking.ClickTracker

/**
 * 功能描述：话题列表适配器
 */
class FocusTopicAdapter(
    layoutId: Int,
    list: MutableList<TopicInfo>?,
    private val viewModel: FocusTopicViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (TopicInfo) -> Unit,
    private val onFocusBtClick: (TopicInfo, Int) -> Unit,
) : ItemBinder<TopicInfo>(layoutId, list) {

    /**
     * Listeners are set once per holder, not on every bind. The item is looked up from
     * bindingAdapterPosition at click time, so it follows rows that moved after binding.
     */
    override fun onViewHolderCreated(holder: ItemViewHolder) {
        val itemView = holder.itemView
        val binding = DataBindingUtil.bind<TopicItemBinding>(itemView)

        binding?.apply {
            setViewModel(this@FocusTopicAdapter.viewModel)
            this.lifecycleOwner = this@FocusTopicAdapter.lifecycleOwner
            root.setOnClickListener {
                ClickTracker.trackViewClick(it)
                VdsAgent.lambdaOnClick(it)
                onItemClick(getItem(holder.bindingAdapterPosition) ?: return@setOnClickListener)
            }
            imageView.setOnClickListener {
                ClickTracker.trackViewClick(it)
                VdsAgent.lambdaOnClick(it)
                onFocusBtClick(getItem(holder.bindingAdapterPosition) ?: return@setOnClickListener, holder.bindingAdapterPosition)
            }
        }
    }

    override fun onBindItem(holder: ItemViewHolder, item: TopicInfo, position: Int) {
        val binding = DataBindingUtil.findBinding<TopicItemBinding>(holder.itemView)

        // findBinding reuses the binding created in onViewHolderCreated. executePendingBindings
        // applies topicInfo at once, so a recycled row does not briefly show the previous topic.
        binding?.apply {
            setTopicInfo(item)
            executePendingBindings()
        }
    }
}
