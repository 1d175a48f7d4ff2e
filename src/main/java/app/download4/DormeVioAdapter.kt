package app.download4

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import app.databinding3.ItemOfflineArticleBinding
import app.download2.ViewResIds
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import download.manager.DownloadManager
import tracking.ClickTracker

/**
 * 文章下载列表的 Item 适配器。
 *
 * 将 [DormeVioInfo] 数据绑定到布局 [layoutId]，
 * 并通过 Data Binding 将 ViewModel 和 LifecycleOwner 注入每个 Item View。
 *
 * @param layoutId 列表 Item 的布局资源 ID
 * @param dataList 列表数据源
 * @param viewModel 注入到每个 Item View 的 [DeleteViewModel]
 * @param lifecycleOwner Data Binding 使用的 LifecycleOwner
 * @param onItemClick Item 点击回调（带数据和位置）
 */
class DormeVioAdapter(
    private val layoutId: Int,
    private val dataList: List<DormeVioInfo>?,
    private val viewModel: DeleteViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (DormeVioInfo, Int) -> Unit,
) : ItemBinder<DormeVioInfo>(layoutId, dataList) {

    /**
     * Runs once per holder, not per bind, so the view model, lifecycle owner and click listener
     * are attached a single time.
     */
    override fun onViewHolderCreated(holder: ItemViewHolder) {
        // If no binding is produced, the item gets neither the view model nor a click listener.
        val binding = DataBindingUtil.bind<ItemOfflineArticleBinding>(holder.itemView)
        binding?.let {
            // 配置Data Binding
            binding.setViewModel(viewModel)
            binding.lifecycleOwner = lifecycleOwner

            // 配置View
            binding.root.setOnClickListener {
                ClickTracker.trackViewClick(it)
                VdsAgent.lambdaOnClick(it)
                // The position is read when the click happens, so it follows items that moved
                // after this holder was created.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClick(getItemAt(position), position)
            }
        }
    }

    override fun onBindItem(
        holder: ItemViewHolder,
        t: DormeVioInfo,
        i: Int
    ) {
        // 从holder 获取ItemView, 从ItemView 中获取DataBinding
        val binding = DataBindingUtil.findBinding<ItemOfflineArticleBinding>(
            holder.getView<View>(ViewResIds.primaryId),
        )
        binding?.let {
            // 绑定 DataBinding 的数据
            binding.setArticleInfo(t)
            // Applies articleInfo immediately so a recycled row does not show the previous item
            // until the next frame.
            binding.executePendingBindings()
            val divider = binding.divider
            // INVISIBLE rather than GONE keeps the divider's space, so row height stays the same
            // whether or not checkPowerSync(t) is true.
            val visibility = if (DownloadManager.checkPowerSync(t)) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            divider.visibility = visibility
            // The visibility change is also reported to the analytics agent.
            VdsAgent.onSetViewVisibility(divider, visibility)
        }
    }
}
